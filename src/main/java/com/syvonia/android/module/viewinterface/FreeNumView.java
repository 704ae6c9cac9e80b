/*
 * HttpErrView that also receives a FreeNumBean result.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.FreeNumBean;

public interface FreeNumView extends HttpErrView {
    void freeNumView(FreeNumBean bean);
}
