/*
 * Callbacks for an image selector: clicking an image at a position, opening the camera, and
 * previewing from a position, with isClickCheckbox telling whether the checkbox was hit.
 */
package net.torvetor.photopicker.activity.listener;

import android.view.View;

import androidx.annotation.NonNull;

import net.torvetor.photopicker.bean.ImageModel;

public interface OnImageSelectorListener {
	void onImageSelectorItemClick(@NonNull ImageModel model, int position);
	void onOpenCameraClick(View view);
	void onPreviewClick(boolean isClickCheckbox, int position);
}
