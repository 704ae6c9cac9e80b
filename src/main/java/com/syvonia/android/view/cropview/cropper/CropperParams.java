package com.syvonia.android.view.cropview.cropper;

/**
 * The crop settings a CropperHandler hands to the cropper. No caller reads a setting yet.
 */
public class CropperParams {
}
