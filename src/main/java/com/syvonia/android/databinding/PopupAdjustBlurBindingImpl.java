/*
 * Binds a row of five blur choices to a source bitmap and an observable selection. The first image
 * shows the bitmap unchanged, and each of the other four gets it blurred by a radius derived from
 * one Blur value. A tap passes that image's value to the dialog's onChangeBlur. The selection is
 * an ObservableField registered in slot 0, so a change to its content marks the binding dirty
 * through onFieldChange, and the next pass re-marks the image that matches the current value.
 * Setters and observer callbacks only set dirty bits; executeBindings reads and clears them under
 * the lock and updates the views those bits cover.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Blur popup: one choice per Blur value, each showing the frame blurred by that value's radius
 * (NONE shows it as it is); a tap hands the value to AdjustBlurDialog.onChangeBlur, and the
 * selected one is marked.
 */
public class PopupAdjustBlurBindingImpl extends PopupAdjustBlurBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public PopupAdjustBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views: the root layout and five choice images, which the click and
        // selection bindings pair with NONE, B25, B50, B75 and B100 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupAdjustBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setSelected uses it through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 5 map one-to-one to NONE, B25, B50, B75 and B100 in _internalCallbackOnClick.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask executeBindings tests, so
                // the first pass sets the images, the clicks and the marks.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. setSelected expects the ObservableField itself, not a Blur, so
        // passing a bare value fails at the cast.
        if (10 == variableId) {
            setBitmap((android.graphics.Bitmap) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.dialog.AdjustBlurDialog) variable);
        }
        else if (83 == variableId) {
            setSelected((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBitmap(@Nullable android.graphics.Bitmap Bitmap) {
        this.mBitmap = Bitmap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.dialog.AdjustBlurDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No executeBindings mask includes 0x4; the dialog is read only when an image is
            // tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setSelected(@Nullable androidx.databinding.ObservableField<com.syvonia.android.bean.Blur> Selected) {
        // Moves the slot-0 observer from any previous field to this one, so only the field held
        // now triggers onChangeSelected.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            // 0x8 marks a new field object, while the 0x1 from onChangeSelected marks a new value
            // inside the same field. Either one re-runs the selection marks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, made by setSelected; any other slot returns
                // false, which schedules no rebind.
                return onChangeSelected((androidx.databinding.ObservableField<com.syvonia.android.bean.Blur>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField<com.syvonia.android.bean.Blur> Selected, int fieldId) {
        // fieldId 0 is the whole-object change the binding library reports when the
        // ObservableField's value is set. Returning true makes the base class schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap bitmap = mBitmap;
        androidx.databinding.ObservableField<com.syvonia.android.bean.Blur> selected = mSelected;
        com.syvonia.android.bean.Blur selectedGet = null;

        // 0x19 combines the value change 0x1, the field swap 0x8 and full refresh 0x10. With a
        // null field, selectedGet stays null, so every mark below gets false.
        if ((dirtyFlags & 0x19L) != 0) {
                if (selected != null) {
                    // read selected.get()
                    selectedGet = selected.get();
                }
        }
        // 0x12 is the bitmap bit or full refresh, so a new bitmap re-renders all five images,
        // while a selection change alone does not.
        if ((dirtyFlags & 0x12L) != 0) {
            mboundView1.setImageBitmap(bitmap);
            // Each radius is the value's ratio divided by 4; for example, a ratio of 100 would
            // give 25. The NONE image above skips blurring and shows the bitmap as set.
            com.syvonia.android.activity.dialog.AdjustBlurDialog.blurRadius(mboundView2, com.syvonia.android.bean.Blur.B25.getRatio() / 4, bitmap);
            com.syvonia.android.activity.dialog.AdjustBlurDialog.blurRadius(mboundView3, com.syvonia.android.bean.Blur.B50.getRatio() / 4, bitmap);
            com.syvonia.android.activity.dialog.AdjustBlurDialog.blurRadius(mboundView4, com.syvonia.android.bean.Blur.B75.getRatio() / 4, bitmap);
            com.syvonia.android.activity.dialog.AdjustBlurDialog.blurRadius(mboundView5, com.syvonia.android.bean.Blur.B100.getRatio() / 4, bitmap);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback5, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Each image is marked only when the current value is the very constant that image
            // stands for, compared with ==.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView1, selectedGet == com.syvonia.android.bean.Blur.NONE);
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView2, selectedGet == com.syvonia.android.bean.Blur.B25);
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView3, selectedGet == com.syvonia.android.bean.Blur.B50);
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView4, selectedGet == com.syvonia.android.bean.Blur.B75);
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView5, selectedGet == com.syvonia.android.bean.Blur.B100);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.AdjustBlurDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeBlur(com.syvonia.android.bean.Blur.NONE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.AdjustBlurDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeBlur(com.syvonia.android.bean.Blur.B25);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.AdjustBlurDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeBlur(com.syvonia.android.bean.Blur.B50);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.AdjustBlurDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeBlur(com.syvonia.android.bean.Blur.B75);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.dialog.AdjustBlurDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeBlur(com.syvonia.android.bean.Blur.B100);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): bitmap
        flag 2 (0x4L): listener
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
