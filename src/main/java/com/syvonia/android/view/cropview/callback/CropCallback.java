package com.syvonia.android.view.cropview.callback;

import android.graphics.Bitmap;

/**
 * Callback for cropping a bitmap
 */
public interface CropCallback extends Callback {

    public void onError();
    /**
     * Receives the cropped bitmap; failures arrive through onError instead.
     */
    public void onSuccess(Bitmap cropped);

}
