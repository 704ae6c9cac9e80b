package net.torvetor.photopicker.utils;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.bean.ImageModel;

/**
 * Selection helpers shared by the grid cells and the preview screen.
 */
public class FilesUtils {

    /**
     * True when the list holds an item with this path.
     */
    public static boolean isContains(ObservableField<ArrayList<ImageModel>> list, String path) {
        if (list == null || list.get() == null || path == null) {
            return false;
        }
        for (ImageModel model : list.get()) {
            if (path.equals(model.getOriginalPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the item can not be picked now: its list is full (the can*Select flags hold
     * "size >= max") and the item is not in it, or, in ALL_SLIGEN, another kind is already picked.
     * Single mode picks by tapping, so nothing is ever blocked there.
     */
    public static boolean isVisible(boolean isSingle, ImageModel model, boolean canGifSelect, boolean canAllSelect,
                                    boolean canImageSelect, boolean canVideoSelect,
                                    ObservableField<ArrayList<ImageModel>> selected,
                                    ObservableField<ArrayList<ImageModel>> videoSelected,
                                    ObservableField<ArrayList<ImageModel>> gifSelected) {
        if (isSingle || model == null) {
            return false;
        }
        int type = ImagePicker.getInstance().getType();
        String path = model.getOriginalPath();
        if (type == ImagePicker.ALL_SLIGEN) {
            if (model.getType() == ImagePicker.IMAGE) {
                return size(videoSelected) > 0 || size(gifSelected) > 0 || (canImageSelect && !isContains(selected, path));
            } else if (model.getType() == ImagePicker.GIF) {
                return size(selected) > 0 || size(videoSelected) > 0 || (canGifSelect && !isContains(gifSelected, path));
            } else {
                return size(selected) > 0 || size(gifSelected) > 0 || (canVideoSelect && !isContains(videoSelected, path));
            }
        }
        boolean full;
        if (type == ImagePicker.IMAGE) {
            full = canImageSelect;
        } else if (type == ImagePicker.VIDEO) {
            full = canVideoSelect;
        } else if (type == ImagePicker.GIF) {
            full = canGifSelect;
        } else {
            full = canAllSelect;
        }
        return full && !isContains(selected, path);
    }

    /**
     * Text of the "done" button: "完成" while nothing is picked, otherwise "完成(count/max)" for the
     * list the given item belongs to.
     */
    public static String btnMessage(int selectedCount, int videoSelectedCount, ImageModel model) {
        ImagePicker picker = ImagePicker.getInstance();
        int type = picker.getType();
        int count = selectedCount;
        int max;
        if (type == ImagePicker.ALL_SLIGEN) {
            if (model != null && model.getType() == ImagePicker.VIDEO) {
                count = videoSelectedCount;
                max = picker.getMaxVideoCount();
            } else if (model != null && model.getType() == ImagePicker.GIF) {
                max = picker.getMaxGifCount();
            } else {
                max = picker.getMaxImageCount();
            }
        } else if (type == ImagePicker.IMAGE) {
            max = picker.getMaxImageCount();
        } else if (type == ImagePicker.VIDEO) {
            max = picker.getMaxVideoCount();
        } else if (type == ImagePicker.GIF) {
            max = picker.getMaxGifCount();
        } else {
            max = picker.getMaxCount();
        }
        if (count == 0) {
            return "完成";
        }
        return "完成(" + count + "/" + max + ")";
    }

    private static int size(ObservableField<ArrayList<ImageModel>> list) {
        return list == null || list.get() == null ? 0 : list.get().size();
    }
}
