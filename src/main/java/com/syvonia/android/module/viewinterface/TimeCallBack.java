/*
 * One no-argument callback, onTimeCallBack, matching the method in CallBack.
 */
package com.syvonia.android.module.viewinterface;

public interface TimeCallBack {
    void onTimeCallBack();

}
