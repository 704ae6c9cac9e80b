/*
 * Host for a crop flow: it supplies the activity and parameters, and receives a cancel, a failure
 * message or the result Uri.
 */
package com.syvonia.android.view.cropview.cropper;

import android.app.Activity;
import android.net.Uri;

public interface CropperHandler {

    Activity getActivity();

    CropperParams getParams();

    void onCropCancel();

    void onCropFailed(String message);

    void onCropped(Uri uri);
}
