/*
 * Binds the text dialog layout to three strings and a DialogListener. The first string fills the
 * message view, and the other two label the cancel and confirm buttons. Each setter ORs its own
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes the bits under the lock
 * and rewrites only the views whose bit, or the full-invalidate bit 0x10L, is set. Clicks on the
 * two buttons reach the listener through _internalCallbackOnClick, which reads mListener at click
 * time. A listener set after the views are bound therefore still gets the clicks.
 */
package net.torvetor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of dialog_text: the message, and the cancel/confirm buttons (btnCancelText, btnOkText) with their texts and clicks to the DialogListener.
 */
public class DialogTextBindingImpl extends DialogTextBinding implements net.torvetor.framework.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public DialogTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapBindings collects. Indices 0 and 1 stay in this class,
        // and indices 2 and 3 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two TextViews passed here become the btnCancelText and btnOkText fields that are
        // used below. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnCancelText.setTag(null);
        this.btnOkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.torvetor.framework.generated.callback.OnClickListener(this, 1);
        mCallback2 = new net.torvetor.framework.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is bit 4, which is above all four variable bits. Every mask in
                // executeBindings includes it, so a full invalidate refreshes all three texts and
                // reattaches both click handlers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidate until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails the cast.
        if (27 == variableId) {
            setDialogTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setDialogConfirm((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setDialogCancel((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.framework.base.DialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            // Each setter owns one bit: title 0x1L, confirm 0x2L, cancel 0x4L, listener 0x8L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setDialogConfirm(@Nullable java.lang.String DialogConfirm) {
        this.mDialogConfirm = DialogConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setDialogCancel(@Nullable java.lang.String DialogCancel) {
        this.mDialogCancel = DialogCancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.framework.base.DialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x8L, so setting the listener rewrites no
            // view. The new listener is picked up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a concurrent setter marks a bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.String dialogConfirm = mDialogConfirm;
        java.lang.String dialogCancel = mDialogCancel;
        net.torvetor.framework.base.DialogListener listener = mListener;

        // The mask 0x11L means the title bit or the full invalidate. For example, after
        // setDialogTitle the flags are 0x1L, so 0x1L AND 0x11L is non-zero and only the message
        // view is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitle);
        }
        // The cancel text (bit 0x4L) goes on btnCancelText.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancelText, dialogCancel);
        }
        // The confirm text (bit 0x2L) goes on btnOkText. For example, flags 0x2L skip the two
        // blocks above and enter this one.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnOkText, dialogConfirm);
        }
        // The handlers are attached only on a full invalidate, since mCallback1 and mCallback2 are
        // fixed after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.btnCancelText, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.btnOkText, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.DialogListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // With no listener set, the click does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.DialogListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onConfirmClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTitle
        flag 1 (0x2L): dialogConfirm
        flag 2 (0x4L): dialogCancel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
