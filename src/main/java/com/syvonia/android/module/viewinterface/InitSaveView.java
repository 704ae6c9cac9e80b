/*
 * FreeNumView that also receives a saved-video result as SaveVideoBean.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.SaveVideoBean;

public interface InitSaveView extends FreeNumView{
    void saveView(SaveVideoBean saveVideoBean);
}
