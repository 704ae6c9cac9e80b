package com.syvonia.android.view.cropview.callback;

import android.net.Uri;

/**
 * Callback for saving a bitmap to a URI
 */
public interface SaveCallback extends Callback {

    /**
     * Receives the URI the bitmap was written to.
     */
    public void onSuccess(Uri outputUri);

}
