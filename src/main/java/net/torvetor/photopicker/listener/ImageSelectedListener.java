package net.torvetor.photopicker.listener;

import net.torvetor.photopicker.bean.ImageModel;

/**
 * Clicks on one grid cell: the check mark toggles the item, the picture itself opens the preview
 * (or, in single mode, picks the item).
 */
public interface ImageSelectedListener {
    void onImageSelectedItemClick(ImageModel model, int position);

    void onImageSelectedPrivierClick(ImageModel model, int position);
}
