/*
 * Concrete preview page binding that chooses which of three content views is visible from the
 * ImageModel's type. setImageModel stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock and
 * reads the type once. It compares the type against 0, 4 and 1 and passes each result to
 * IBindingAdapter.visible for the zoom, image and video views.
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.widget.ZoomImageView;

public class PreviewItemBindingImpl extends PreviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.videoStart, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PreviewItemBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Five slots: 0 is the root FrameLayout, 1 the zoom view, 2 the image view, 3 the video view
    // and 4 videoStart, matching the casts in the private constructor.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private PreviewItemBindingImpl(DataBindingComponent _bindingComponent, View _root, @NonNull Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (VideoView) bindings[3]
        , (ZoomImageView) bindings[1]
        );
    // Tags are cleared only on views that carry binding expressions; videoStart, found by id, is
    // left untouched.
    this.imageView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.videoView.setTag(null);
    this.zoomImageView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only imageModel is a variable of this layout; other ids return false.
    if (BR.imageModel == variableId) {
      setImageModel((ImageModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageModel(@Nullable ImageModel ImageModel) {
    this.mImageModel = ImageModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside an ImageModel do not trigger a rebind
    // by themselves; setImageModel must be called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageModel imageModel = mImageModel;
    boolean boolImageModelGetTypeImageModelTypeZoomUseSvg0 = false;
    boolean boolImageModelGetTypeImageModelTypeZoomUseSvg4 = false;
    boolean boolImageModelGetTypeImageModelTypeZoomUseSvg1 = false;

    // Either bit 0x1 (new model) or bit 0x2 (invalidateAll) leads to recomputing the three flags.
    if ((dirtyFlags & 0x3L) != 0) {
                int intImageModelGetType = 0;
                // A null model leaves the type at 0, so the zoom view's flag is the only true one.
                if (imageModel != null) {
                    // read imageModel.getType()
                    intImageModelGetType = imageModel.getType();
                }

                // type 0 shows the zoom view, 4 the plain image view, 1 the video view
                boolImageModelGetTypeImageModelTypeZoomUseSvg0 = intImageModelGetType == 0;
                // Example: type 4 gives false, true, false for zoom, image and video; a type other
                // than 0, 1 or 4 gives three false flags.
                boolImageModelGetTypeImageModelTypeZoomUseSvg4 = intImageModelGetType == 4;
                boolImageModelGetTypeImageModelTypeZoomUseSvg1 = intImageModelGetType == 1;
    }
    // videoStart is not passed here, so this pass never changes it.
    if ((dirtyFlags & 0x3L) != 0) {
            IBindingAdapter.visible(this.imageView, boolImageModelGetTypeImageModelTypeZoomUseSvg4);
            IBindingAdapter.visible(this.videoView, boolImageModelGetTypeImageModelTypeZoomUseSvg1);
            IBindingAdapter.visible(this.zoomImageView, boolImageModelGetTypeImageModelTypeZoomUseSvg0);
    }
  }
}
