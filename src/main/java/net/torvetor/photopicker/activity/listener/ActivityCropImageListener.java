/*
 * Click callbacks for crop, back, restore and rotate, wired to buttons by
 * ActivityCropImageBindingImpl.
 */
package net.torvetor.photopicker.activity.listener;

import android.view.View;

public interface ActivityCropImageListener {
	void onCorpClick(View view);
	void onBackClick(View view);
	void onRestoreClick(View view);
	void onRotateClick(View view);
}
