/*
 * Binds the main page's root layout, a ViewPager (handed to the base class as viewPager) and a
 * TabLayout to one MainAdapter variable. setAdapter sets bit 0x1 and invalidateAll sets bit 0x2.
 * Either bit makes executeBindings call MainActivity.setupWithViewPager with the TabLayout and the
 * current adapter. No observable fields are tracked.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Main page: the tab bar's binding adapter (MainActivity.setupWithViewPager) gives the pager the
 * MainAdapter and sets up the tabs.
 */
public class DbMainBindingImpl extends DbMainBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.tabs.TabLayout mboundView2;
    // variables
    // values
    // listeners

    public DbMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of binding slots: bindings[0] is the root, bindings[1] is the
        // ViewPager and bindings[2] is the TabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DbMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewPager goes to the superclass constructor, so it is reached through the inherited
        // viewPager field rather than a private field here.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.tabs.TabLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the adapter, matching notifyPropertyChanged(1) in setAdapter.
        if (1 == variableId) {
            setAdapter((com.syvonia.android.adapter.MainAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.syvonia.android.adapter.MainAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.syvonia.android.adapter.MainAdapter adapter = mAdapter;
        // 0x3 covers both bits, so the first pass runs even before any adapter is set and passes
        // null. Every later setAdapter call, even with the same adapter, sets 0x1 and runs
        // setupWithViewPager again on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.syvonia.android.activity.MainActivity.setupWithViewPager(this.mboundView2, adapter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
