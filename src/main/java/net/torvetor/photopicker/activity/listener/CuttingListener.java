/*
 * Single callback that receives a Bitmap through getCuttingImage.
 */
package net.torvetor.photopicker.activity.listener;

import android.graphics.Bitmap;

public interface CuttingListener {
	void getCuttingImage(Bitmap image);
}
