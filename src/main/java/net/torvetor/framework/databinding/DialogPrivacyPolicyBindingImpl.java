/*
 * Connects the privacy dialog layout to two variables: a SpannableStringBuilder shown in the first
 * TextView and a DialogPrivacyPolicyListener that receives the two button clicks. Each setter
 * records a dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the object lock and updates only the views whose bits were set. The click handlers are attached
 * once, on the full-invalidate bit, and _internalCallbackOnClick reads the current listener when a
 * click arrives.
 */
package net.torvetor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of dialog_privacy_policy: the consent text (privacyPolicyText) and the refuse/agree buttons, clicks to the DialogPrivacyPolicyListener.
 */
public class DialogPrivacyPolicyBindingImpl extends DialogPrivacyPolicyBinding implements net.torvetor.framework.generated.callback.OnClickListener.Listener {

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
    // Inverse Binding Event Handlers

    public DialogPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views mapBindings collects; the array it returns is indexed 0 to
        // 3 and read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; none are watched, which
        // is why onFieldChange returns false.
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
        mCallback1 = new net.torvetor.framework.generated.callback.OnClickListener(this, 1);
        mCallback2 = new net.torvetor.framework.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The constructor calls it, so the first pass sees
                // 0x4L and both sets the text and attaches the click handlers.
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
        // Any other id returns false. For a known id, a value of the wrong type fails the cast
        // with ClassCastException.
        if (72 == variableId) {
            setPrivacyPolicy((android.text.SpannableStringBuilder) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.framework.base.listener.DialogPrivacyPolicyListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrivacyPolicy(@Nullable android.text.SpannableStringBuilder PrivacyPolicy) {
        this.mPrivacyPolicy = PrivacyPolicy;
        synchronized(this) {
            // Bit 0x1L marks the text as changed. The setter only requests a rebind, so several
            // setters called in a row can be served by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.framework.base.listener.DialogPrivacyPolicyListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on bit 0x2L, because the listener is read only when a button is
            // clicked.
            mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during this pass marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder privacyPolicy = mPrivacyPolicy;
        net.torvetor.framework.base.listener.DialogPrivacyPolicyListener listener = mListener;

        // The mask 0x5L matches a new text (0x1L) or a full invalidate (0x4L). For example, after
        // setPrivacyPolicy alone the flags are 0x1L, so only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, privacyPolicy);
        }
        // The handlers are attached only on a full invalidate, because mCallback1 and mCallback2
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.listener.DialogPrivacyPolicyListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // With no listener set, the click is ignored instead of failing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onRefuseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.listener.DialogPrivacyPolicyListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onAgreeClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacyPolicy
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
