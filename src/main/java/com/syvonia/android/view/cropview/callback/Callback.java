package com.syvonia.android.view.cropview.callback;

/**
 * Common callback for both saving and success loading.
 */
public interface Callback {

    /**
     * Called when there is an error
     */
    public void onError();

}
