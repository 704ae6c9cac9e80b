/*
 * Callbacks for image preview: selecting an image with its position, plus back and completed
 * clicks.
 */
package net.torvetor.photopicker.activity.listener;

import android.view.View;

import androidx.annotation.NonNull;

import net.torvetor.photopicker.bean.ImageModel;

public interface ActivityImagePreviewListener {
	void onSelectedClick(@NonNull ImageModel model,int position);
	void onBackClick(View v);
	void onCompletedClick(View v);
}
