/*
 * Binds a warning dialog layout: the plain String message fills the first TextView, and the second
 * and third TextViews pass clicks to the dialog's onCancelClick and onOkClick. With no observable
 * fields, only the two setters and invalidateAll mark work in mDirtyFlags, under the object lock.
 * executeBindings takes and clears those bits before updating the views they select. The listener
 * is never pushed to a view; it is read from mListener when a click arrives.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Warning dialog: message text; cancel and ok go to RecordWarnDialog.
 */
public class DialogRecordWarnBindingImpl extends DialogRecordWarnBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogRecordWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three TextViews at 1 to 3, cast by index in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecordWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the invalidate bit, so the first pass attaches
        // both callbacks and sets the message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and an object of the wrong class throws ClassCastException.
        if (62 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.dialog.RecordWarnDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable java.lang.String Message) {
        // The message is not observed, so the text only changes when setMessage is called again,
        // which sets bit 0x1.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.dialog.RecordWarnDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so setting the listener redraws nothing.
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
        java.lang.String message = mMessage;
        com.syvonia.android.dialog.RecordWarnDialog listener = mListener;
        // Attached only on the invalidate bit, because the callbacks are final and a new listener
        // is picked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
        }
        // 0x5 is message bit 0x1 plus invalidate 0x4. Example: a setMessage call after the first
        // pass leaves only 0x1, so mboundView1 is rewritten and the callbacks are not reattached;
        // a null message is passed to setText as is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, message);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.dialog.RecordWarnDialog listener = mListener;
                // A null listener makes the click a no-op, and other source ids match no case.
                if ((listener) != (null)) {
                    listener.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.dialog.RecordWarnDialog listener = mListener;
                if ((listener) != (null)) {
                    listener.onOkClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
