/*
 * Binds an adapter, an item decoration and a click listener to a layout whose LinearLayout root
 * holds a TextView and a RecyclerView. Each setter stores its value, sets one dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object lock and pushes
 * only what changed. The text view gets a debounced click handler that calls the listener's
 * onSelectAlbumClick, and the recycler view gets the adapter and decoration together. The
 * constructor ends with invalidateAll, so the first pass applies every variable.
 */
package net.torvetor.photopicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.GridItemDecoration;
import net.torvetor.photopicker.activity.adapter.ImageSelectorAdapter;
import net.torvetor.photopicker.activity.listener.ActivityImageSelectorListener;

/**
 * Dirty bits: 0x1 adapter, 0x2 itemDecoration, 0x4 listener, 0x8 full invalidate.
 */
public class WidgetImageSelectorBindingImpl extends WidgetImageSelectorBinding {

  /**
   * Null, so no included layouts are wired in.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so no view is looked up by id; the three bound views come only from the bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final RecyclerView mboundView2;
  // listeners
  @Nullable
  private OnClickListenerImpl mListenerOnSelectAlbumClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows the
   * flags to 0x8.
   */
  private long mDirtyFlags = -1L;

  public WidgetImageSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of bound views; indices 0 to 2 are cast to their view types in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WidgetImageSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable fields this binding tracks, which is why onFieldChange
    // never has anything to handle.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each view's binding tag is cleared once the view is stored, so the tag no longer carries
    // layout markers.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 falls inside both masks that executeBindings tests, so it
        // already covers every earlier bit.
        mDirtyFlags = 0x8L;
    }
    // Schedules executeBindings rather than running it now, so several setter calls in a row
    // collapse into one pass.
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
    if (BR.adapter == variableId) {
      setAdapter((ImageSelectorAdapter) variable);
    }
    else if (BR.itemDecoration == variableId) {
      setItemDecoration((GridItemDecoration) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ActivityImageSelectorListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ImageSelectorAdapter Adapter) {
    // The field is written before the flag, so the snapshot in executeBindings never sees the bit
    // without the new value.
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the adapter changed; the views themselves change only
    // in the later pass.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setItemDecoration(@Nullable GridItemDecoration ItemDecoration) {
    this.mItemDecoration = ItemDecoration;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemDecoration);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ActivityImageSelectorListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no tracked observable fields, so no field change can mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock: a setter that runs during this pass sets a fresh bit and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageSelectorAdapter adapter = mAdapter;
    GridItemDecoration itemDecoration = mItemDecoration;
    ActivityImageSelectorListener listener = mListener;
    OnClickListenerImpl listenerOnSelectAlbumClickAndroidViewViewOnClickListener = null;

    // 0xc is the listener bit plus the full-invalidate bit. For example, after only setAdapter the
    // flags are 0x1, 0x1 & 0xc is 0 and the click handler is left alone, while 0x1 & 0xb is
    // non-zero and the adapter is rebound.
    if ((dirtyFlags & 0xcL) != 0) {
        if (listener != null) {
            // read listener::onSelectAlbumClick
            OnClickListenerImpl listenerImpl = mListenerOnSelectAlbumClickAndroidViewViewOnClickListener;
            // One OnClickListenerImpl is created lazily and reused across passes; only its target
            // is swapped.
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mListenerOnSelectAlbumClickAndroidViewViewOnClickListener = listenerImpl;
            }
            // setValue returns null for a null listener, so the handler passed below is null
            // whenever no listener is bound.
            listenerOnSelectAlbumClickAndroidViewViewOnClickListener = listenerImpl.setValue(listener);
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs with a null handler when the listener is null, which replaces any handler the text
        // view had before.
        IBindingAdapter.onClickWithDebouncing(this.mboundView1, listenerOnSelectAlbumClickAndroidViewViewOnClickListener, 0);
    }
    // The adapter and its decoration are applied together.
    if ((dirtyFlags & 0xbL) != 0) {
        // Runs when the adapter, the decoration or a full invalidate is dirty, and passes the
        // current values of both.
        net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.mboundView2, adapter, null, itemDecoration);
    }
  }

  /**
   * Holds the current listener and forwards each click on the bound view to its
   * onSelectAlbumClick.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private ActivityImageSelectorListener value;
    public OnClickListenerImpl setValue(ActivityImageSelectorListener value) {
      this.value = value;
      // Returning null for a null value lets the caller skip attaching a handler that would have
      // no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onSelectAlbumClick(arg0);
    }
  }
}
