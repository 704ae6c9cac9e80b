/*
 * Binds a hot-list page layout with a RecyclerView and a plain View inside a FrameLayout. The
 * empty flag shows one of the two and hides the other, and the given adapter is installed on the
 * list. Three setters store platform, empty and adapter, each setting its own dirty bit, notifying
 * observers and requesting a rebind. executeBindings then applies only the groups whose bits are
 * set. No observable fields are tracked, so onFieldChange has no cases and always returns false.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One hot-list platform page: the list gets its adapter; the empty view shows with empty.
 */
public class FragmentHotItemBindingImpl extends FragmentHotItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    // values
    // listeners

    public FragmentHotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three slots: slot 0 is the root FrameLayout, slot 1 the RecyclerView and
        // slot 2 the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because none of the three variables is observable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags served only to locate the views, so each one is cleared after its view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both masks in executeBindings include it, so the
                // first pass sets visibility and the adapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whatever variable set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 67, 31 and 1 map to platform, empty and adapter. Any other id returns false.
        if (67 == variableId) {
            setPlatform((com.syvonia.android.bean.HotPlatform) variable);
        }
        else if (31 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlatform(@Nullable com.syvonia.android.bean.HotPlatform Platform) {
        this.mPlatform = Platform;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a setter's bit that arrives during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        com.syvonia.android.bean.HotPlatform platform = mPlatform;
        java.lang.Boolean empty = mEmpty;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        // 0xa is empty (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // The list and the other view take opposite visibility from the same value. A null
            // empty unboxes to false, so the list shows and the other view is hidden.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView1, !androidx.databinding.ViewDataBinding.safeUnbox(empty));
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(empty));
        }
        // 0xc is adapter (0x4) or full rebind (0x8). A new adapter therefore reaches the list
        // without touching visibility.
        if ((dirtyFlags & 0xcL) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView1, adapter, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): platform
        flag 1 (0x2L): empty
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
