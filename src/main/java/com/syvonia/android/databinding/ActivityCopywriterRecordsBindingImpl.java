/*
 * Drives the copywriter records list screen. An observable boolean sets the visibility of an
 * empty-state view, the adapter and item decoration are pushed onto the RecyclerView, and the
 * activity serves as both click target and refresh listener. Setters raise bits in mDirtyFlags and
 * request a rebind; executeBindings clears them under the lock and runs only the blocks whose
 * masks match. emptyView is the only variable observed through a registration slot (slot 0), so a
 * set() on it shows up as bit 0x1 without a new setVariable call.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Copywriter records list: the empty view follows emptyView; the list gets adapter and
 * decoration from the variables.
 */
public class ActivityCopywriterRecordsBindingImpl extends ActivityCopywriterRecordsBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout and the web view have no binding expressions of their own and are
        // found by id into slots 5 and 6.
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCopywriterRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots hold bound views 0 to 4, with the recycler view in slot 4, plus the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCopywriterRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single registration slot is used, by emptyView only.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        // recyclerView is a superclass field filled from bindings[4] by the super call above, so
        // its tag can be cleared here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Leaves only 0x20 set, the bit in every mask of executeBindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 57, 32, 1 and 54 route to the four setters; any other id returns false and stores
        // nothing.
        boolean variableSet = true;
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.CopywriterRecordsActivity) variable);
        }
        else if (32 == variableId) {
            setEmptyView((androidx.databinding.ObservableBoolean) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (54 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reaches only the smartRefresh block (mask 0x22), so a new listener is rewired into
     * the refresh layout, while the click callbacks just read it at tap time.
     */
    public void setListener(@Nullable com.syvonia.android.activity.CopywriterRecordsActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setEmptyView(@Nullable androidx.databinding.ObservableBoolean EmptyView) {
        // Registering before storing moves slot 0 onto the new ObservableBoolean and unhooks the
        // old one; with null, observation stops and the empty view is handed false.
        updateRegistration(0, EmptyView);
        this.mEmptyView = EmptyView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Adapter (0x8) and decoration (0x10) share one block, so changing either one reapplies both
     * to the recycler view.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(androidx.databinding.ObservableBoolean EmptyView, int fieldId) {
        // Only fieldId 0, the notification ObservableBoolean sends on set(), marks the value dirty
        // and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes made during this pass for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.CopywriterRecordsActivity listener = mListener;
        androidx.databinding.ObservableBoolean emptyView = mEmptyView;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        boolean emptyViewGetValue = false;

        // 0x25 is 0x20 | 0x4 (new ObservableBoolean) | 0x1 (its value changed); e.g.
        // emptyView.set(true) sets only 0x1, 0x1 & 0x25 is nonzero, and only the visibility call
        // runs.
        if ((dirtyFlags & 0x25L) != 0) {
                if (emptyView != null) {
                    // read emptyView.get()
                    emptyViewGetValue = emptyView.get();
                }
        }
        // Handlers go on once: callback 1 on mboundView1 leads to onBackClick and callback 2 on
        // mboundView2 to onClearClick.
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView3, emptyViewGetValue);
        }
        // smartRefresh takes the listener directly, so it is redone whenever the listener changes.
        if ((dirtyFlags & 0x22L) != 0) {
            // 0x22 is 0x20 | 0x2, so this runs on the full pass and whenever setListener was
            // called.
            com.syvonia.android.binding_adapter.IBindingAdapter.smartRefresh(this.refreshLayout, listener, listener, true, false, false, false);
        }
        // 0x38 is 0x20 | 0x10 | 0x8, so this runs on a full pass, a new decoration or a new
        // adapter.
        if ((dirtyFlags & 0x38L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.recyclerView, adapter, null, itemDecoration);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor; while no listener is
        // set, either tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordsActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordsActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onClearClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): listener
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): adapter
        flag 4 (0x10L): itemDecoration
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
