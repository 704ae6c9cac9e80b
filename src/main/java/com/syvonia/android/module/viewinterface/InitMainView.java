/*
 * Error view that receives an InitData object through initView.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.beans.InitData;

public interface InitMainView extends HttpErrView {
    void initView(InitData initData);
}
