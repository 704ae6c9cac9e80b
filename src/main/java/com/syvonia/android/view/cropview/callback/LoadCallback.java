package com.syvonia.android.view.cropview.callback;

/**
 * Callback for loading a bitmap from URI.
 */
public interface LoadCallback extends Callback {

    /**
     * Takes no arguments, so nothing loaded is handed over here.
     */
    public void onSuccess();
    public void onError();
}
