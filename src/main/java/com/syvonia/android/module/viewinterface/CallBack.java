/*
 * One no-argument callback method, the same shape as TimeCallBack.
 */
package com.syvonia.android.module.viewinterface;

public interface CallBack {
    void onTimeCallBack();
}
