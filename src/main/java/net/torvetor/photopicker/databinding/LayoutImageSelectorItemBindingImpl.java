/*
 * Binds one grid cell to an ImageModel and to shared selection state held in observables: three
 * selected lists, four permission flags, the single-pick flag and the selection type. These nine
 * are registered as watched locals, so a change inside any of them sets its own dirty bit through
 * onFieldChange and triggers a rebind, while the image model sets a bit only through its setter.
 * executeBindings derives the veil's visibility from FilesUtils.isVisible and the check mark from
 * FilesUtils.isContains over the matching list, and hides the check box area in single mode. The
 * two click callbacks read position, model and listener at click time and forward them to the
 * listener.
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.generated.callback.OnClickListener;
import net.torvetor.photopicker.listener.ImageSelectedListener;
import net.torvetor.photopicker.utils.FilesUtils;
import net.torvetor.photopicker.widget.SquareFrameLayout;

/**
 * One grid cell: the picture (tap: preview or single pick), the video length, a veil over items
 * that can not be picked any more, and the check box (tap: toggle) with its mark.
 */
public class LayoutImageSelectorItemBindingImpl extends LayoutImageSelectorItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final SquareFrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final View mboundView3;
  @NonNull
  private final FrameLayout mboundView4;
  @NonNull
  private final ImageView mboundView5;
  // callbacks
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Bits 0x1 to 0x100 follow the watched locals (local id n sets 1 << n), 0x200 is the image model
   * and 0x400 is full invalidate.
   */
  private long mDirtyFlags = -1L;

  public LayoutImageSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views are mapped; index 0 is the square root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutImageSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 observed locals: selected, videoSelected, gifSelected, canImageSelect, canVideoSelect,
    // canAllSelect, canGifSelect, isSingle, type.
    super(bindingComponent, root, 9
        );
    this.mboundView0 = (SquareFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 tell _internalCallbackOnClick whether the picture or the check box area
    // was tapped.
    this.mCallback2 = new OnClickListener(this, 1);
    this.mCallback3 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 alone drives every block in executeBindings, since each mask there includes it.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.showSelected == variableId) {
      setShowSelected((ObservableBoolean) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.canImageSelect == variableId) {
      setCanImageSelect((ObservableBoolean) variable);
    }
    else if (BR.canVideoSelect == variableId) {
      setCanVideoSelect((ObservableBoolean) variable);
    }
    else if (BR.canAllSelect == variableId) {
      setCanAllSelect((ObservableBoolean) variable);
    }
    else if (BR.canGifSelect == variableId) {
      setCanGifSelect((ObservableBoolean) variable);
    }
    else if (BR.isSingle == variableId) {
      setIsSingle((ObservableBoolean) variable);
    }
    else if (BR.type == variableId) {
      setType((ObservableInt) variable);
    }
    else if (BR.selected == variableId) {
      setSelected((ObservableField<ArrayList<ImageModel>>) variable);
    }
    else if (BR.videoSelected == variableId) {
      setVideoSelected((ObservableField<ArrayList<ImageModel>>) variable);
    }
    else if (BR.gifSelected == variableId) {
      setGifSelected((ObservableField<ArrayList<ImageModel>>) variable);
    }
    else if (BR.imageModel == variableId) {
      setImageModel((ImageModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ImageSelectedListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowSelected(@Nullable ObservableBoolean ShowSelected) {
    this.mShowSelected = ShowSelected;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Read only by the click callback, so storing it is enough.
    this.mPosition = Position;
  }

  @Override
  public void setSelected(@Nullable ObservableField<ArrayList<ImageModel>> Selected) {
    // updateRegistration stops watching the previous observable under local id 0 and watches the
    // new one, so later changes inside it reach onFieldChange as local 0.
    updateRegistration(0, Selected);
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setVideoSelected(@Nullable ObservableField<ArrayList<ImageModel>> VideoSelected) {
    updateRegistration(1, VideoSelected);
    this.mVideoSelected = VideoSelected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.videoSelected);
    super.requestRebind();
  }

  @Override
  public void setGifSelected(@Nullable ObservableField<ArrayList<ImageModel>> GifSelected) {
    updateRegistration(2, GifSelected);
    this.mGifSelected = GifSelected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.gifSelected);
    super.requestRebind();
  }

  @Override
  public void setCanImageSelect(@Nullable ObservableBoolean CanImageSelect) {
    updateRegistration(3, CanImageSelect);
    this.mCanImageSelect = CanImageSelect;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.canImageSelect);
    super.requestRebind();
  }

  @Override
  public void setCanVideoSelect(@Nullable ObservableBoolean CanVideoSelect) {
    updateRegistration(4, CanVideoSelect);
    this.mCanVideoSelect = CanVideoSelect;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.canVideoSelect);
    super.requestRebind();
  }

  @Override
  public void setCanAllSelect(@Nullable ObservableBoolean CanAllSelect) {
    updateRegistration(5, CanAllSelect);
    this.mCanAllSelect = CanAllSelect;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.canAllSelect);
    super.requestRebind();
  }

  @Override
  public void setCanGifSelect(@Nullable ObservableBoolean CanGifSelect) {
    updateRegistration(6, CanGifSelect);
    this.mCanGifSelect = CanGifSelect;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.canGifSelect);
    super.requestRebind();
  }

  @Override
  public void setIsSingle(@Nullable ObservableBoolean IsSingle) {
    updateRegistration(7, IsSingle);
    this.mIsSingle = IsSingle;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.isSingle);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable ObservableInt Type) {
    // Local id 8 pairs with bit 0x100, matching 1 << 8 in onFieldChange.
    updateRegistration(8, Type);
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setImageModel(@Nullable ImageModel ImageModel) {
    // The model is not watched: a change inside it shows only when setImageModel is called again.
    this.mImageModel = ImageModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.imageModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ImageSelectedListener Listener) {
    // Read only when a tap arrives, so no rebind is requested.
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every watched local sets its own bit (1 << localFieldId) on a whole-value change.
    if (localFieldId >= 0 && localFieldId <= 8 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared in one locked step so bits set by a concurrent change land in the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<ArrayList<ImageModel>> selected = mSelected;
    ObservableField<ArrayList<ImageModel>> videoSelected = mVideoSelected;
    ObservableField<ArrayList<ImageModel>> gifSelected = mGifSelected;
    ObservableBoolean canImageSelect = mCanImageSelect;
    ObservableBoolean canVideoSelect = mCanVideoSelect;
    ObservableBoolean canAllSelect = mCanAllSelect;
    ObservableBoolean canGifSelect = mCanGifSelect;
    ObservableBoolean isSingle = mIsSingle;
    ObservableInt type = mType;
    ImageModel imageModel = mImageModel;
    String imageModelOriginalPath = null;
    String imageModelVideoTime = null;
    int imageModelType = 0;
    boolean imageModelTypeIntValue1 = false;
    boolean isSingleGet = false;
    boolean filesUtilsIsVisible = false;
    boolean isContainsSelected = false;

    // Mask 0x7ff is any bit, so the model's path, time and type and the isSingle value are read on
    // every pass, and the later blocks rely on them. With a null model the type stays 0 and the
    // path null.
    if ((dirtyFlags & 0x7ffL) != 0) {
        if (imageModel != null) {
            // read imageModel.originalPath
            imageModelOriginalPath = imageModel.getOriginalPath();
            // read imageModel.videoTime
            imageModelVideoTime = imageModel.getVideoTime();
            // read imageModel.type
            imageModelType = imageModel.getType();
        }
        // read imageModel.type == 1
        imageModelTypeIntValue1 = imageModelType == 1;
        if (isSingle != null) {
            // read isSingle.get()
            isSingleGet = isSingle.get();
        }
    }
    // Mask 0x6ff is every input except type (0x100), the one value isVisible does not take. A null
    // flag counts as false, and isSingleGet is false when isSingle is null.
    if ((dirtyFlags & 0x6ffL) != 0) {
        // read FilesUtils.isVisible(isSingle.get(), imageModel, canGifSelect.get(), canAllSelect.get(),
        //     canImageSelect.get(), canVideoSelect.get(), selected, videoSelected, gifSelected)
        filesUtilsIsVisible = FilesUtils.isVisible(isSingleGet, imageModel,
            canGifSelect != null && canGifSelect.get(), canAllSelect != null && canAllSelect.get(),
            canImageSelect != null && canImageSelect.get(), canVideoSelect != null && canVideoSelect.get(),
            selected, videoSelected, gifSelected);
    }
    // Mask 0x707 covers the three lists, type, the model and full invalidate. Example: with type 3
    // and a model of type 4 the mark follows gifSelected; with any other type every model is
    // checked against selected.
    if ((dirtyFlags & 0x707L) != 0) {
        int typeGet = 0;
        if (type != null) {
            // read type.get()
            typeGet = type.get();
        }
        // In ALL_SLIGEN (3) each kind is marked from its own list, otherwise from selected.
        if (typeGet == 3) {
            isContainsSelected = imageModelType == 1 ? FilesUtils.isContains(videoSelected, imageModelOriginalPath)
                : (imageModelType == 4 ? FilesUtils.isContains(gifSelected, imageModelOriginalPath)
                : FilesUtils.isContains(selected, imageModelOriginalPath));
        } else {
            isContainsSelected = FilesUtils.isContains(selected, imageModelOriginalPath);
        }
    }
    // Mask 0x600 means only a new model or full invalidate reloads the picture and the video time;
    // the time label is visible only for models of type 1.
    if ((dirtyFlags & 0x600L) != 0) {
        net.torvetor.photopicker.binding_adapter.IBindingAdapter.imageUrl(this.mboundView1, imageModelOriginalPath,
            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.transpant),
            AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.transpant));
        TextViewBindingAdapter.setText(this.mboundView2, imageModelVideoTime);
        IBindingAdapter.visible(this.mboundView2, imageModelTypeIntValue1);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // Installed only on full invalidate: both callbacks are final and read their data at click
        // time.
        IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback2, 0);
        IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback3, 0);
    }
    if ((dirtyFlags & 0x6ffL) != 0) {
        // Shows or hides the veil view from the isVisible result.
        IBindingAdapter.visible(this.mboundView3, filesUtilsIsVisible);
    }
    if ((dirtyFlags & 0x680L) != 0) {
        // Mask 0x680: the check box area is hidden whenever isSingle is true; a null isSingle
        // counts as false and keeps it shown.
        IBindingAdapter.visible(this.mboundView4, !isSingleGet);
    }
    if ((dirtyFlags & 0x707L) != 0) {
        // The mark at index 5 shows only when the model's path is found in the chosen list.
        IBindingAdapter.visible(this.mboundView5, isContainsSelected);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    Integer position = mPosition;
    ImageModel imageModel = mImageModel;
    ImageSelectedListener listener = mListener;
    boolean listenerNotNull = (listener) != (null);
    // With no listener a tap does nothing, and a null position is passed as 0 by safeUnbox.
    switch(sourceId) {
        case 1: {
            if (listenerNotNull) {
                listener.onImageSelectedPrivierClick(imageModel, ViewDataBinding.safeUnbox(position));
            }
            break;
        }
        case 2: {
            if (listenerNotNull) {
                listener.onImageSelectedItemClick(imageModel, ViewDataBinding.safeUnbox(position));
            }
            break;
        }
    }
  }
}
