/*
 * Two click callbacks, onManagerMattingClick and onSelectAlbumClick, each given the clicked View.
 */
package net.torvetor.photopicker.activity.listener;

import android.view.View;

public interface ActivityImageSelectorListener {
	void onManagerMattingClick(View view);
	void onSelectAlbumClick(View view);
}
