/*
 * Wires the album sheet's three views to its two variables: the text view at index 1 gets a click
 * handler that calls the dialog's onDismiss, and the recycler view at index 2 gets the adapter.
 * Each setter records a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the object lock and touches only the views whose inputs changed. The click
 * wrapper is kept in a field and reused across rebinds, so switching dialogs only retargets it.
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
import net.torvetor.photopicker.activity.adapter.AlbumListAdapter;
import net.torvetor.photopicker.activity.dialog.AlbumListDialog;

/**
 * Dirty bits: 0x1 adapter, 0x2 listener, 0x4 full invalidate.
 */
public class DialogAlbumListBindingImpl extends DialogAlbumListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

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
  private OnClickListenerImpl mListenerOnDismissAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with the
   * full-invalidate bit before the first pass.
   */
  private long mDirtyFlags = -1L;

  public DialogAlbumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are looked up in the inflated tree; their order in the array fixes which field
    // each one fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogAlbumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero watched locals: neither variable is an observable, so onFieldChange never marks
    // anything dirty.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
        // Assigns instead of OR-ing, because 0x4 alone already satisfies every mask tested in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not applied.
    if (BR.adapter == variableId) {
      setAdapter((AlbumListAdapter) variable);
    }
    else if (BR.listener == variableId) {
      setListener((AlbumListDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable AlbumListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable AlbumListDialog Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared in one locked step; a setter that runs during the pass sets a
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumListAdapter adapter = mAdapter;
    AlbumListDialog listener = mListener;
    OnClickListenerImpl listenerOnDismissAndroidViewViewOnClickListener = null;

    // Mask 0x6 means a listener change or full invalidate; with a null dialog the handler stays
    // null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (listener != null) {
            // read listener::onDismiss
            OnClickListenerImpl listenerImpl = mListenerOnDismissAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mListenerOnDismissAndroidViewViewOnClickListener = listenerImpl;
            }
            // setValue returns null for a null dialog, so in that case the view receives no
            // handler.
            listenerOnDismissAndroidViewViewOnClickListener = listenerImpl.setValue(listener);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs under the same mask, so clearing the listener also replaces the earlier handler
        // with null.
        IBindingAdapter.onClickWithDebouncing(this.mboundView1, listenerOnDismissAndroidViewViewOnClickListener, 0);
    }
    // Mask 0x5 means an adapter change or full invalidate; the two trailing nulls go to the helper
    // unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
        net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.mboundView2, adapter, null, null);
    }
  }

  /**
   * Reusable wrapper: setValue swaps the dialog it forwards to and returns itself, or null when
   * given null.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private AlbumListDialog value;
    public OnClickListenerImpl setValue(AlbumListDialog value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // It is handed to a view only after a non-null setValue, so value is set whenever a click
      // arrives through this binding.
      this.value.onDismiss(arg0);
    }
  }
}
