/*
 * Shows a platform's list name and update time in two TextViews under a LinearLayout. setPlatform,
 * or setVariable with id 67, stores the HotPlatform, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies getListName and getUpdateTimeStr into the two text views.
 * invalidateAll sets bit 0x2, which forces the same text update from whatever platform is stored.
 * A null platform blanks both texts.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Header of an empty hot list: platform name and update time.
 */
public class LayoutHotEmptyItemHeaderBindingImpl extends LayoutHotEmptyItemHeaderBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners

    public LayoutHotEmptyItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHotEmptyItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, yet the 0x3 mask in executeBindings still matches it,
                // so a full invalidate refreshes both texts.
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
        // Id 67 is the only variable accepted; any other id returns false and leaves the state
        // unchanged.
        if (67 == variableId) {
            setPlatform((com.syvonia.android.bean.HotPlatform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlatform(@Nullable com.syvonia.android.bean.HotPlatform Platform) {
        // The field is written before the flag is set, so a rebind that sees bit 0x1 reads the new
        // platform.
        this.mPlatform = Platform;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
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
        // The platform is read once into a local after the flags are taken, so both texts come
        // from the same object.
        com.syvonia.android.bean.HotPlatform platform = mPlatform;
        // Either bit triggers the update, for example dirtyFlags 0x1 & 0x3 = 0x1, which is
        // nonzero. With a null platform both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, ((platform) != (null) ? platform.getListName() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, ((platform) != (null) ? platform.getUpdateTimeStr() : null));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): platform
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
