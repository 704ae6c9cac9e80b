/*
 * Concrete camera tile binding that wires clicks on the root SquareFrameLayout to the listener's
 * onOpenCameraClick. setListener stores the listener, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings later copies and clears these flags
 * under the object lock. It then hands the root view and a reusable OnClickListenerImpl, or null,
 * to IBindingAdapter.onClickWithDebouncing. The flag field is shared between the setters and the
 * bind pass, so after construction every read or write of it happens inside synchronized(this).
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.activity.listener.OnImageSelectorListener;
import net.torvetor.photopicker.widget.SquareFrameLayout;

public class LayoutImageSelectorCameraBindingImpl extends LayoutImageSelectorCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final SquareFrameLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mListenerOnOpenCameraClickAndroidViewViewOnClickListener;

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutImageSelectorCameraBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    // mapBindings collects a single view, the root, into bindings[0]; no included layouts or id
    // lookups are involved.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutImageSelectorCameraBindingImpl(DataBindingComponent _bindingComponent, View _root, @NonNull Object[] bindings) {
    super(_bindingComponent, _root, 0
        );
    this.mboundView0 = (SquareFrameLayout) bindings[0];
    // Clears the tag mapBindings used to find the view, then setRootTag links the root view to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Forces the first bind pass, which passes null to the click adapter until a listener is set.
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
    // Only the listener variable is accepted; any other id returns false so the caller knows it
    // was not applied.
    if (BR.listener == variableId) {
      setListener((OnImageSelectorListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable OnImageSelectorListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so field changes never trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnImageSelectorListener listener = mListener;
    OnClickListenerImpl listenerOnOpenCameraClickAndroidViewViewOnClickListener = null;

    // Example: after setListener(l) the flags are 0x1, so this block runs and setValue(l) returns
    // the cached instance; after setListener(null) the block still runs but the local stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (listener != null) {
            // reuse the cached click listener, creating it on first use
            OnClickListenerImpl listenerImpl = mListenerOnOpenCameraClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mListenerOnOpenCameraClickAndroidViewViewOnClickListener = listenerImpl;
            }
            listenerOnOpenCameraClickAndroidViewViewOnClickListener = listenerImpl.setValue(listener);
        }
    }
    // Runs for either bit, so a null listener also reaches the adapter.
    if ((dirtyFlags & 0x3L) != 0) {
        IBindingAdapter.onClickWithDebouncing(this.mboundView0, listenerOnOpenCameraClickAndroidViewViewOnClickListener, 0);
    }
  }

  /**
   * One reusable OnClickListener that forwards clicks to the stored listener; setValue returns
   * null for a null listener, so callers then bind no handler.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
      private OnImageSelectorListener value;
      public OnClickListenerImpl setValue(OnImageSelectorListener value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View view) {
        // Calls onOpenCameraClick on whichever listener setValue last stored.
        this.value.onOpenCameraClick(view);
      }
  }
}
