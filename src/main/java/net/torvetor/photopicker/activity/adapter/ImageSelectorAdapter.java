/*
 * Drives the media grid of the picker and holds the current selection. Cells are bound to shared
 * observable lists and flags rather than per-item state, so a change made by addSelect reaches
 * every bound cell once the field notifies. When ImagePicker reports take-picture mode, position 0
 * is a camera cell and every data index is shifted by one. The mode and the limits are read from
 * the ImagePicker singleton on each call. In ALL_SLIGEN mode images, videos and GIFs go into
 * separate lists and only one kind may be chosen at a time; in the other modes everything goes
 * into selected.
 */
package net.torvetor.photopicker.activity.adapter;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import net.torvetor.framework.base.adapter.MulitViewAdapter;
import net.torvetor.framework.utils.ListUtil;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.listener.OnImageSelectorListener;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.listener.ImageSelectedListener;
import net.torvetor.photopicker.utils.FilesUtils;

public class ImageSelectorAdapter extends MulitViewAdapter<ImageModel> implements ImageSelectedListener {

    /**
     * Selection list for every mode, except for videos and GIFs under ALL_SLIGEN. The observable
     * wrapper lets bound cells refresh when it is replaced or notifyChange is called.
     */
    private ObservableField<ArrayList<ImageModel>> selected = new ObservableField<>(new ArrayList<>());
    private ObservableField<ArrayList<ImageModel>> videoSelected = new ObservableField<>(new ArrayList<>());
    private ObservableField<ArrayList<ImageModel>> gifSelected = new ObservableField<>(new ArrayList<>());
    /**
     * addSelect sets these flags to true once the matching selection has reached its limit.
     */
    private ObservableBoolean canImageSelect = new ObservableBoolean(false);
    private ObservableBoolean canGifSelect = new ObservableBoolean(false);
    private ObservableBoolean canVideoSelect = new ObservableBoolean(false);
    private ObservableBoolean canAllSelect = new ObservableBoolean(false);
    /**
     * Read once from the singleton when the adapter is built, so later changes to ImagePicker do
     * not reach these two values.
     */
    private ObservableBoolean isSingle = new ObservableBoolean(ImagePicker.getInstance().isSingle());
    private ObservableInt type = new ObservableInt(ImagePicker.getInstance().getType());
    private OnImageSelectorListener listener;

    /**
     * The camera view type is only returned for position 0 in take-picture mode.
     */
    private static final int view_type_camera = 0;
    private static final int view_type_image = 1;

    public ImageSelectorAdapter(Context context, OnImageSelectorListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getViewType(int position) {
        if (ImagePicker.getInstance().isTakePicture() && position == 0) {
            return view_type_camera;
        } else {
            return view_type_image;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == view_type_camera) {
            return R.layout.layout_image_selector_camera;
        } else {
            return R.layout.layout_image_selector_item;
        }
    }

    @Override
    protected int getCount() {
        // In take-picture mode the count includes the camera cell, so an empty list still shows
        // one cell, and 5 items give 6 positions.
        if (ImagePicker.getInstance().isTakePicture()) {
            return ListUtil.isEmpty(data) ? 1 : data.size() + 1;
        } else {
            return ListUtil.isEmpty(data) ? 0 : data.size();
        }
    }

    @Override
    protected void bindData(ViewDataBinding binding, int position, int viewType) {
        if (ImagePicker.getInstance().isTakePicture()) {
            if (viewType == view_type_image) {
                // Subtracts one for the camera cell: adapter position 3 binds data index 2, and
                // that index is also the position the cell passes back.
                binding.setVariable(BR.position, position - 1);
                binding.setVariable(BR.imageModel, data.get(position - 1));
                binding.setVariable(BR.selected, selected);
                binding.setVariable(BR.gifSelected, gifSelected);
                binding.setVariable(BR.videoSelected, videoSelected);
                binding.setVariable(BR.type, type);
                binding.setVariable(BR.canAllSelect, canAllSelect);
                binding.setVariable(BR.canImageSelect, canImageSelect);
                binding.setVariable(BR.canVideoSelect, canVideoSelect);
                binding.setVariable(BR.canGifSelect, canGifSelect);
                binding.setVariable(BR.listener, this);
                binding.setVariable(BR.isSingle, isSingle);
            } else {
                // The camera cell gets the outer OnImageSelectorListener directly, not this
                // adapter.
                binding.setVariable(BR.listener, listener);
            }
        } else {
            binding.setVariable(BR.isSingle, isSingle);
            binding.setVariable(BR.position, position);
            binding.setVariable(BR.imageModel, data.get(position));
            binding.setVariable(BR.selected, selected);
            binding.setVariable(BR.gifSelected, gifSelected);
            binding.setVariable(BR.canImageSelect, canImageSelect);
            binding.setVariable(BR.videoSelected, videoSelected);
            binding.setVariable(BR.canGifSelect, canGifSelect);
            binding.setVariable(BR.canVideoSelect, canVideoSelect);
            binding.setVariable(BR.type, type);
            binding.setVariable(BR.canAllSelect, canAllSelect);
            binding.setVariable(BR.listener, this);
        }
    }

    @Override
    public void onImageSelectedItemClick(ImageModel model, int position) {
        // Every mode except ALL_SLIGEN stores into selected, each with its own limit and flag; ALL
        // uses getMaxCount.
        if (ImagePicker.getInstance().getType() == ImagePicker.GIF) {
            addSelect(model, ImagePicker.getInstance().getMaxGifCount(), canGifSelect, position, selected);
        } else if (ImagePicker.getInstance().getType() == ImagePicker.IMAGE) {
            addSelect(model, ImagePicker.getInstance().getMaxImageCount(), canImageSelect, position, selected);
        } else if (ImagePicker.getInstance().getType() == ImagePicker.VIDEO) {
            addSelect(model, ImagePicker.getInstance().getMaxVideoCount(), canVideoSelect, position, selected);
        } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL) {
            addSelect(model, ImagePicker.getInstance().getMaxCount(), canAllSelect, position, selected);
        } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
            // Only one media kind may be selected at a time
            if (model.getType() == ImagePicker.IMAGE) {
                // A tap is dropped without any change when another kind already has entries; for
                // example, with one video selected, tapping an image does nothing.
                if (videoSelected.get().size() > 0 || gifSelected.get().size() > 0) {
                    return;
                }
                addSelect(model, ImagePicker.getInstance().getMaxImageCount(), canImageSelect, position, selected);
            } else if (model.getType() == ImagePicker.VIDEO) {
                if (selected.get().size() > 0 || gifSelected.get().size() > 0) {
                    return;
                }
                addSelect(model, ImagePicker.getInstance().getMaxVideoCount(), canVideoSelect, position, videoSelected);
            } else if (model.getType() == ImagePicker.GIF) {
                if (videoSelected.get().size() > 0 || selected.get().size() > 0) {
                    return;
                }
                addSelect(model, ImagePicker.getInstance().getMaxGifCount(), canGifSelect, position, gifSelected);
            }
        }
    }

    @Override
    public void onImageSelectedPrivierClick(ImageModel model, int position) {

        // In multi-select mode, whether anything is selected and the tapped position go to
        // onPreviewClick; in single mode the tap is reported as a pick of this model.
        if (!ImagePicker.getInstance().isSingle()) {
            listener.onPreviewClick(ListUtil.noEmpty(selected.get()), position);
        } else {
            listener.onImageSelectorItemClick(model, position);
        }
    }

    /**
     * Toggles the model in the list, matching on original path. If it is present it is removed; if
     * it is absent it is appended only while the list is below max. For example, with max 9 and 9
     * selected, a new item leaves the list unchanged and the flag stays true, while tapping a
     * selected item drops the count to 8 and clears the flag.
     */
    private void addSelect(ImageModel model, int max, ObservableBoolean maxModel, int position, ObservableField<ArrayList<ImageModel>> list) {
        ArrayList<ImageModel> selectList = list.get();
        // A null list is replaced by a fresh list holding only this model, which list.set stores
        // below.
        if (null == selectList) {
            selectList = new ArrayList<>();
            selectList.add(model);
        } else {
            // The loop keeps the last match, so if a path appears more than once only the last
            // entry is removed.
            if (FilesUtils.isContains(list, model.getOriginalPath())) {
                int index = -1;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getOriginalPath().equals(model.getOriginalPath())) {
                        index = i;
                    }
                }
                if (index != -1) {
                    selectList.remove(index);
                }
            } else {
                if (selectList.size() < max) {
                    selectList.add(model);
                }
            }
        }
        // Uses >=, so a list larger than max, such as one passed to setSelected, also counts as
        // full.
        maxModel.set(selectList.size() >= max);
        list.set(selectList);
        // ObservableField.set does not notify when given the same instance, which is the case
        // whenever the list was changed in place, so notifyChange forces the bound cells to
        // refresh.
        list.notifyChange();
    }

    /**
     * Replaces the whole selection, then recomputes the limit flag and rebinds every cell.
     */
    public void setSelected(ArrayList<ImageModel> selected) {
        this.selected.set(selected);
        isMaxSelected(this.selected.get());
        notifyDataSetChanged();
    }

    public void setVideoSelected(ArrayList<ImageModel> videoSelected) {
        this.videoSelected.set(videoSelected);
        isMaxSelected(this.videoSelected.get());
        notifyDataSetChanged();
    }

    public void setGifSelected(ArrayList<ImageModel> gifSelected) {
        this.gifSelected.set(gifSelected);
        isMaxSelected(this.gifSelected.get());
        notifyDataSetChanged();
    }

    /**
     * Returns a new empty list instead of null; otherwise it returns the adapter's own list, so
     * changes to it change the selection.
     */
    public ArrayList<ImageModel> getSelected() {
        if (selected.get() == null) {
            return new ArrayList<>();
        }
        return selected.get();
    }

    /**
     * Under ALL_SLIGEN the three lists are copied into a new list in image, video, GIF order.
     * Otherwise the live selected list is returned, and unlike getSelected, null is not replaced
     * here.
     */
    public ArrayList<ImageModel> getAllSelected() {
        if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
            ArrayList<ImageModel> list = new ArrayList<>();
            list.addAll(selected.get());
            list.addAll(videoSelected.get());
            list.addAll(gifSelected.get());
            return list;
        } else {
            return selected.get();
        }
    }

    public ArrayList<ImageModel> getVideoSelected() {
        if (videoSelected.get() == null) {
            return new ArrayList<>();
        }
        return videoSelected.get();
    }

    public ArrayList<ImageModel> getGifSelected() {
        if (gifSelected.get() == null) {
            return new ArrayList<>();
        }
        return gifSelected.get();
    }

    /**
     * Recomputes a limit flag with ==, where addSelect uses >=. Under ALL_SLIGEN the type of the
     * list's first item picks which flag to update, and an empty or null list changes nothing.
     */
    private void isMaxSelected(ArrayList<ImageModel> list) {
        if (ImagePicker.getInstance().getType() == ImagePicker.IMAGE) {
            canImageSelect.set(selected.get().size() == ImagePicker.getInstance().getMaxImageCount());
        } else if (ImagePicker.getInstance().getType() == ImagePicker.VIDEO) {
            canVideoSelect.set(selected.get().size() == ImagePicker.getInstance().getMaxVideoCount());
        } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL) {
            canAllSelect.set(selected.get().size() == ImagePicker.getInstance().getMaxCount());
        } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN && ListUtil.noEmpty(list)) {
            if (list.get(0).getType() == ImagePicker.IMAGE) {
                canImageSelect.set(selected.get().size() == ImagePicker.getInstance().getMaxImageCount());
            } else {
                canVideoSelect.set(videoSelected.get().size() == ImagePicker.getInstance().getMaxVideoCount());
            }
        }
    }
}
