/*
 * Callback that AlbumListDialog calls with the tapped AlbumModel before dismissing itself.
 */
package net.torvetor.photopicker.activity.listener;

import net.torvetor.photopicker.bean.AlbumModel;

public interface DialogAlbumListListener {
	void onAlbumItemClick(AlbumModel model);
}
