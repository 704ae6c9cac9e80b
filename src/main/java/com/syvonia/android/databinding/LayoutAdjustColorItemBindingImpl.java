/*
 * Binds one colour item: a View inside a FrameLayout shows a Colors value as its background and,
 * when clicked, passes that value to an AdjustColorAdapter. setColor sets bit 0x1 and setListener
 * sets bit 0x2, and both request a rebind. executeBindings repaints the swatch when the colour
 * changes and attaches the click callback only on a full rebind. The click path reads mColor and
 * mListener when the click happens, so a new listener needs no view update.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One canvas colour: the swatch shows the colour; a click calls onChangeColor.
 */
public class LayoutAdjustColorItemBindingImpl extends LayoutAdjustColorItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final android.view.View mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutAdjustColorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds two slots: slot 0 is the root FrameLayout and slot 1 the swatch View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAdjustColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: neither variable is observed for changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks in executeBindings include it.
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
        // Id 16 goes to setColor and id 57 to setListener. Other ids return false.
        if (16 == variableId) {
            setColor((com.syvonia.android.bean.Colors) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.AdjustColorAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColor(@Nullable com.syvonia.android.bean.Colors Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.adapter.AdjustColorAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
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
        com.syvonia.android.bean.Colors color = mColor;
        com.syvonia.android.activity.adapter.AdjustColorAdapter listener = mListener;
        // The callback is attached once per full rebind, not on each colour or listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        // 0x5 is color (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // A null color gives 0, which as an ARGB int is fully transparent.
            mboundView1.setBackgroundColor(((color) != (null) ? color.getColor() : 0));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.AdjustColorAdapter listener = mListener;
                // Both values are read at click time, so the listener gets the colour from the
                // latest setColor call, which may be null.
                com.syvonia.android.bean.Colors color = mColor;
                // With no listener set, a click does nothing.
                if ((listener) != (null)) {
                    listener.onChangeColor(color);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
