/*
 * Binds one canvas-ratio item, a TextView held in the inherited item field, to a CanvasSize, a
 * selected flag and an AdjustRatioAdapter. executeBindings writes the ratio's title as the text
 * and the flag as the view's selected state. On a full rebind it also attaches a click callback
 * that passes the current ratio to onChangeCanvasSize. Each setter sets its own bit (0x1 ratio,
 * 0x2 listener, 0x4 selected) and requests a rebind, and 0x8 marks a full rebind.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One canvas ratio: title text, selected state; a click calls onChangeCanvasSize.
 */
public class LayoutAdjustRatioItemBindingImpl extends LayoutAdjustRatioItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutAdjustRatioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds two slots: slot 0 is the root FrameLayout and slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAdjustRatioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView in slot 1 goes to the superclass, which holds it as item. Only slot 0 stays
        // in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // item's tag is cleared like the root's, since the tag only served to find it.
        this.item.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and each of the three masks includes it.
                mDirtyFlags = 0x8L;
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
        // Ids 75, 57 and 83 map to ratio, listener and selected. Unknown ids return false.
        if (75 == variableId) {
            setRatio((com.syvonia.android.bean.CanvasSize) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.AdjustRatioAdapter) variable);
        }
        else if (83 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRatio(@Nullable com.syvonia.android.bean.CanvasSize Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.adapter.AdjustRatioAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 means only the selected state is rewritten, not the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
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
        com.syvonia.android.bean.CanvasSize ratio = mRatio;
        com.syvonia.android.activity.adapter.AdjustRatioAdapter listener = mListener;
        java.lang.Boolean selected = mSelected;
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback is attached once per full rebind, so changing the listener does not
            // reattach it.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.item, mCallback1, 0);
        }
        // 0x9 is ratio or full rebind. A null ratio sets the text to null.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item, ((ratio) != (null) ? ratio.getTitle() : null));
        }
        // 0xc is selected or full rebind. safeUnbox turns a null into false, which leaves the item
        // unselected.
        if ((dirtyFlags & 0xcL) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(this.item, androidx.databinding.ViewDataBinding.safeUnbox(selected));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.AdjustRatioAdapter listener = mListener;
                // Read at click time, so the listener gets the ratio from the latest setRatio
                // call, which may be null.
                com.syvonia.android.bean.CanvasSize ratio = mRatio;
                // With no listener set, a click is ignored.
                if ((listener) != (null)) {
                    listener.onChangeCanvasSize(ratio);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratio
        flag 1 (0x2L): listener
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
