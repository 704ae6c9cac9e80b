/*
 * Shows a swipeable preview of media items and lets the user toggle each one into a selection,
 * with a separate cap per media type. getExtraDatas reads the start position, a save flag and
 * three selection lists. initDataBindingConfig passes the save flag to the view model, and
 * initView seeds the view model and starts loading items, which arrive through onImageLoaded into
 * viewModel.images. Each emission rebuilds one fragment per item, and every page change recomputes
 * the isSelected and isMax flags. onSelectedClick routes taps through addSelect, which updates the
 * lists, flags and button text. Completing returns all three lists with RESULT_OK; backing out
 * returns the image and video lists with RESULT_CANCELED.
 */
package net.torvetor.photopicker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.utils.StatusBarUtil;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.ImagePicker;
import net.torvetor.photopicker.ImagePickerDomain;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.adapter.PreviewViewPagerAdapter;
import net.torvetor.photopicker.activity.listener.ActivityImagePreviewListener;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.databinding.ActivityImagePreviewBinding;
import net.torvetor.photopicker.utils.FilesUtils;
import net.torvetor.photopicker.vm.ImagePreviewViewModel;

public class ImagePreviewActivity extends BaseActivity implements ActivityImagePreviewListener
        , ImagePickerDomain.OnLocalReccentListener {

    /**
     * The SELECTED, VIDEOSELECTED and GIFSELECTED keys serve both for reading the input bundle and
     * for the result intent.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String SELECTED = "selected";
    private static final String VIDEOSELECTED = "videoSelected";
    private static final String GIFSELECTED = "gifSelected";
    private static final String EXTRA_SAVE = "save";
    private boolean save;
    @AVM
    private ImagePreviewViewModel viewModel;
    private ViewPager2 viewPager;
    private PreviewViewPagerAdapter pagerAdapter;
    /**
     * Stays null until the first images emission, which is why onPageSelected checks it.
     */
    private List<PreviewItemFragment> fragments;
    /**
     * Starting page from the intent, 0 when absent; the images observer always jumps back to this
     * value, not to the page last shown.
     */
    private int position = 0;
    private ArrayList<ImageModel> selecteds;
    private ArrayList<ImageModel> videoSelecteds;
    private ArrayList<ImageModel> gifSelecteds;

    @Override
    protected void getExtraDatas(Intent intent) {
        save = intent.getBooleanExtra(EXTRA_SAVE, false);
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // The intent must carry a Bundle under "bundle", or this line throws. Each list read from
        // it is later used with size(), so all three are expected to be present.
        Bundle bundle = intent.getBundleExtra("bundle");
        selecteds = bundle.getParcelableArrayList(SELECTED);
        videoSelecteds = bundle.getParcelableArrayList(VIDEOSELECTED);
        gifSelecteds = bundle.getParcelableArrayList(GIFSELECTED);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The save flag goes into the view model here so that it is already set when the layout
        // binds BR.vm.
        viewModel.save.set(save);
        return new DataBindingConfig(R.layout.activity_image_preview, BR.vm, viewModel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(mActivity, R.color.Color1D1D1D);
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        viewModel.selected.set(selecteds);
        viewModel.videoSelected.set(videoSelecteds);
        viewModel.gifSelected.set(gifSelecteds);
        viewModel.position.set(position);
        // Loading finishes later, and its result comes back through viewModel.images rather than a
        // return value.
        viewModel.loadImages(mActivity);
        viewPager = ((ActivityImagePreviewBinding) mBinding).viewPager;
        pagerAdapter = new PreviewViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);

        // Every emission replaces the whole fragment list, with one PreviewItemFragment per item
        // in list order, so fragment index equals image index.
        viewModel.images.observe(this, list -> {
            fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                fragments.add(PreviewItemFragment.newInstance(list.get(i)));
            }
            pagerAdapter.setmFragmentList(fragments);
            pagerAdapter.notifyDataSetChanged();
            // Posted 50 ms later, after the adapter update, and without smooth scrolling, so the
            // pager jumps straight to the start position.
            viewPager.postDelayed(() -> viewPager.setCurrentItem(position, false), 50);
            // The button text comes from the current image and video counts plus the item at the
            // view model's position, which must be within the new list.
            viewModel.btnMessage.set(FilesUtils.btnMessage(viewModel.selected.get().size(), viewModel.videoSelected.get().size(), list.get(viewModel.position.get())));
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the view model's position in step with the pager, so that onCompletedClick
                // acts on the item on screen.
                viewModel.position.set(position);
                if (fragments != null) {
                    fragments.get(position).initVideo();
                }

                // When isVisible is true the check mark is cleared. Otherwise it reflects whether
                // this item's original path is in the list for its type (ALL_SLIGEN) or in the
                // single selected list.
                if (FilesUtils.isVisible(viewModel.isSingle.get(), viewModel.images.getValue().get(position), viewModel.canGifSelect.get(), viewModel.canAllSelect.get(), viewModel.canImageSelect.get(), viewModel.canVideoSelect.get(), viewModel.selected, viewModel.videoSelected, viewModel.gifSelected)) {
                    viewModel.isSelected.set(false);
                } else {
                    if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
                        if (viewModel.images.getValue().get(position).getType() == ImagePicker.IMAGE) {
                            viewModel.isSelected.set(FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath()));
                        } else if (viewModel.images.getValue().get(position).getType() == ImagePicker.GIF) {
                            viewModel.isSelected.set(FilesUtils.isContains(viewModel.gifSelected, viewModel.images.getValue().get(position).getOriginalPath()));
                        } else {
                            viewModel.isSelected.set(FilesUtils.isContains(viewModel.videoSelected, viewModel.images.getValue().get(position).getOriginalPath()));
                        }
                    } else {
                        viewModel.isSelected.set(FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath()));
                    }
                }

                // In ALL_SLIGEN the first non-empty list decides, in the order images, gifs,
                // videos. An item of another type gets false; with all three lists empty, every
                // item gets true. Within the deciding list, the result is true if the item is
                // already in it or the count is not at its cap. Example: with a cap of 9, eight
                // chosen images give true and nine give false for an unchosen image.
                if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
                    if (viewModel.selected.get().size() > 0) {
                        if (viewModel.images.getValue().get(position).getType() == ImagePicker.IMAGE) {
                            if (FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath())) {
                                viewModel.isMax.set(true);
                            } else {
                                viewModel.isMax.set(viewModel.selected.get().size() != ImagePicker.getInstance().getMaxImageCount());
                            }
                        } else {
                            viewModel.isMax.set(false);
                        }
                    } else {
                        if (viewModel.gifSelected.get().size() > 0) {
                            if (viewModel.images.getValue().get(position).getType() == ImagePicker.GIF) {
                                if (FilesUtils.isContains(viewModel.gifSelected, viewModel.images.getValue().get(position).getOriginalPath())) {
                                    viewModel.isMax.set(true);
                                } else {
                                    viewModel.isMax.set(viewModel.gifSelected.get().size() != ImagePicker.getInstance().getMaxGifCount());
                                }
                            } else {
                                viewModel.isMax.set(false);
                            }
                        } else {
                            if (viewModel.videoSelected.get().size() > 0) {
                                if (viewModel.images.getValue().get(position).getType() == ImagePicker.VIDEO) {
                                    if (FilesUtils.isContains(viewModel.videoSelected, viewModel.images.getValue().get(position).getOriginalPath())) {
                                        viewModel.isMax.set(true);
                                    } else {
                                        viewModel.isMax.set(viewModel.videoSelected.get().size() != ImagePicker.getInstance().getMaxVideoCount());
                                    }
                                } else {
                                    viewModel.isMax.set(false);
                                }
                            } else {
                                viewModel.isMax.set(true);
                            }
                        }
                    }
                } else if (ImagePicker.getInstance().getType() == ImagePicker.IMAGE) {
                    if (FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath())) {
                        viewModel.isMax.set(true);
                    } else {
                        viewModel.isMax.set(viewModel.selected.get().size() != ImagePicker.getInstance().getMaxImageCount());
                    }
                } else if (ImagePicker.getInstance().getType() == ImagePicker.VIDEO) {
                    if (FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath())) {
                        viewModel.isMax.set(true);
                    } else {
                        viewModel.isMax.set(viewModel.selected.get().size() != ImagePicker.getInstance().getMaxVideoCount());
                    }
                } else if (ImagePicker.getInstance().getType() == ImagePicker.GIF) {
                    if (FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath())) {
                        viewModel.isMax.set(true);
                    } else {
                        viewModel.isMax.set(viewModel.selected.get().size() != ImagePicker.getInstance().getMaxGifCount());
                    }
                } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL) {
                    if (FilesUtils.isContains(viewModel.selected, viewModel.images.getValue().get(position).getOriginalPath())) {
                        viewModel.isMax.set(true);
                    } else {
                        viewModel.isMax.set(viewModel.selected.get().size() != ImagePicker.getInstance().getMaxCount());
                    }
                }
            }
        });
    }

    @Override
    public void onCompletedClick(View view) {
        // When nothing is chosen, the item on screen is added so the result holds at least one
        // entry. In ALL_SLIGEN this happens only when the image and video lists are both empty,
        // and the item goes into the list for its type; a gif is added only if the gif list is
        // empty too.
        if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
            if (viewModel.selected.get().size() == 0 && viewModel.videoSelected.get().size() == 0) {
                if (viewModel.images.getValue().get(viewModel.position.get()).getType() == ImagePicker.IMAGE) {
                    if (viewModel.selected.get().size() == 0) {
                        viewModel.selected.get().add(viewModel.images.getValue().get(viewModel.position.get()));
                    }
                } else {
                    if (viewModel.images.getValue().get(viewModel.position.get()).getType() == ImagePicker.GIF) {
                        if (viewModel.gifSelected.get().size() == 0) {
                            viewModel.gifSelected.get().add(viewModel.images.getValue().get(viewModel.position.get()));
                        }
                    } else {
                        if (viewModel.videoSelected.get().size() == 0) {
                            viewModel.videoSelected.get().add(viewModel.images.getValue().get(viewModel.position.get()));
                        }
                    }
                }
            }
        } else {
            if (viewModel.selected.get().size() == 0) {
                viewModel.selected.get().add(viewModel.images.getValue().get(viewModel.position.get()));
            }
        }
        // The selected, videoSelected and gifSelected lists go into the result.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SELECTED, viewModel.selected.get());
        intent.putParcelableArrayListExtra(VIDEOSELECTED, viewModel.videoSelected.get());
        intent.putParcelableArrayListExtra(GIFSELECTED, viewModel.gifSelected.get());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSelectedClick(ImageModel model, int pos) {
        // In single mode, taps on the selection control change nothing.
        if (!ImagePicker.getInstance().isSingle()) {
            if (ImagePicker.getInstance().getType() == ImagePicker.IMAGE) {
                addSelect(model, ImagePicker.getInstance().getMaxImageCount(), viewModel.canImageSelect, viewModel.selected);
            } else if (ImagePicker.getInstance().getType() == ImagePicker.GIF) {
                addSelect(model, ImagePicker.getInstance().getMaxGifCount(), viewModel.canGifSelect, viewModel.selected);
            } else if (ImagePicker.getInstance().getType() == ImagePicker.VIDEO) {
                addSelect(model, ImagePicker.getInstance().getMaxVideoCount(), viewModel.canVideoSelect, viewModel.selected);
            } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL) {
                addSelect(model, ImagePicker.getInstance().getMaxCount(), viewModel.canAllSelect, viewModel.selected);
            } else if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
                if (model.getType() == ImagePicker.IMAGE) {
                    addSelect(model, ImagePicker.getInstance().getMaxImageCount(), viewModel.canImageSelect, viewModel.selected);
                } else if (model.getType() == ImagePicker.GIF) {
                    addSelect(model, ImagePicker.getInstance().getMaxGifCount(), viewModel.canGifSelect, viewModel.gifSelected);
                } else {
                    addSelect(model, ImagePicker.getInstance().getMaxVideoCount(), viewModel.canVideoSelect, viewModel.videoSelected);
                }
            }
        }
    }

    /**
     * Toggles model in the given list by original path. A null list becomes a new list holding
     * just model. A path already in the list is removed. A new path is appended only while below
     * the cap. observableBoolean then records whether the cap is reached. Example with a cap of 3:
     * two entries plus a new tap gives three and sets the flag; a further unchosen item leaves the
     * list as it is.
     */
    private void addSelect(ImageModel model, int maxCount, ObservableBoolean observableBoolean, ObservableField<ArrayList<ImageModel>> selectes) {
        ArrayList<ImageModel> temp = selectes.get();
        if (temp == null) {
            temp = new ArrayList<>();
            temp.add(model);
        } else {
            if (FilesUtils.isContains(selectes, model.getOriginalPath())) {
                int rePos = -1;
                // The loop keeps scanning to the end, so the last entry with a matching path is
                // the one removed.
                for (int i = 0; i < temp.size(); i++) {
                    if (temp.get(i).getOriginalPath().equals(model.getOriginalPath())) {
                        rePos = i;
                    }
                }
                if (rePos != -1) {
                    temp.remove(rePos);
                }
            } else {
                if (temp.size() < maxCount) {
                    temp.add(model);
                }
            }
        }
        observableBoolean.set(temp.size() >= maxCount);
        selectes.set(temp);
        // The same list instance is set back, and ObservableField does not notify when the value
        // is the same object, so a change event is forced here.
        selectes.notifyChange();

        // A list only passes its cap if it was already over the cap when it arrived, because
        // addSelect never appends at the cap. In every other case isMax becomes true.
        if (temp.size() > maxCount) {
            if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
                viewModel.isMax.set(observableBoolean.get() && FilesUtils.isContains(model.getType() == ImagePicker.IMAGE ? viewModel.selected : viewModel.videoSelected, model.getOriginalPath()));
            } else {
                viewModel.isMax.set(observableBoolean.get() && FilesUtils.isContains(viewModel.selected, model.getOriginalPath()));
            }
        } else {
            viewModel.isMax.set(true);
        }
        // The check mark for the tapped item is recomputed by the same rules onPageSelected uses.
        if (FilesUtils.isVisible(viewModel.isSingle.get(), model, viewModel.canGifSelect.get(), viewModel.canAllSelect.get(), viewModel.canImageSelect.get(), viewModel.canVideoSelect.get(), viewModel.selected, viewModel.videoSelected, viewModel.gifSelected)) {
            viewModel.isSelected.set(false);
        } else {
            if (ImagePicker.getInstance().getType() == ImagePicker.ALL_SLIGEN) {
                if (model.getType() == ImagePicker.IMAGE) {
                    viewModel.isSelected.set(FilesUtils.isContains(viewModel.selected, model.getOriginalPath()));
                } else if (model.getType() == ImagePicker.GIF) {
                    viewModel.isSelected.set(FilesUtils.isContains(viewModel.gifSelected, model.getOriginalPath()));
                } else if (model.getType() == ImagePicker.VIDEO) {
                    viewModel.isSelected.set(FilesUtils.isContains(viewModel.videoSelected, model.getOriginalPath()));
                }
            } else {
                viewModel.isSelected.set(FilesUtils.isContains(viewModel.selected, model.getOriginalPath()));
            }
        }
        // The button text is refreshed from the new image and video counts.
        viewModel.btnMessage.set(FilesUtils.btnMessage(viewModel.selected.get().size(), viewModel.videoSelected.get().size(), model));
    }

    @Override
    public void onBackClick(View view) {
        // Reports RESULT_CANCELED but still passes the image and video lists back. The
        // onBackPressed call below then sets the same result again before the activity closes.
        Intent data = new Intent();
        data.putParcelableArrayListExtra(SELECTED, viewModel.selected.get());
        data.putParcelableArrayListExtra(VIDEOSELECTED, viewModel.videoSelected.get());
        setResult(RESULT_CANCELED, data);
        finish();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(SELECTED, viewModel.selected.get());
        data.putParcelableArrayListExtra(VIDEOSELECTED, viewModel.videoSelected.get());
        setResult(RESULT_CANCELED, data);
        super.onBackPressed();
    }

    /**
     * postValue delivers the list to the main-thread observer in initView, so this callback may
     * run on any thread.
     */
    @Override
    public void onImageLoaded(List<ImageModel> list) {
        viewModel.images.postValue(list);
    }
}
