/*
 * Fills the header's two text views with the platform's list name and update-time string.
 * setPlatform stores the object, marks bit 0x1 and asks for a rebind. executeBindings takes and
 * clears the flags; when bit 0x1 or the full-refresh bit 0x2 is set, it reads both strings and
 * sets them. A null platform leaves both strings null, so both views are given null text.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHotItemHeaderBindingImpl extends LayoutHotItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutHotItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: index 0 is the root frame, and 1 and 2 are the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHotItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first bind, so the texts
        // are filled even before setPlatform is called.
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
        // 67 is the same id that setPlatform notifies with; any other id returns false.
        if (67 == variableId) {
            setPlatform((com.syvonia.android.bean.HotPlatform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlatform(@Nullable com.syvonia.android.bean.HotPlatform Platform) {
        this.mPlatform = Platform;
        // Bits are OR-ed together until executeBindings clears them, so several calls before a
        // bind leave a single set of pending bits.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a platform object shows only after
        // setPlatform is called again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a setter that runs during the bind set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.bean.HotPlatform platform = mPlatform;
        java.lang.String listNamePlatform = null;
        java.lang.String updateTimeStrPlatform = null;

        // Mask 0x3 covers both the platform bit and the full-refresh bit, so invalidateAll alone
        // also rereads both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                if (platform != null) {
                    // read Platform.listName
                    listNamePlatform = platform.getListName();
                    // read Platform.updateTimeStr
                    updateTimeStrPlatform = platform.getUpdateTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, listNamePlatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, updateTimeStrPlatform);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): platform
        flag 1 (0x2L): null
    flag mapping end
    */
}
