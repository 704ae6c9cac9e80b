/*
 * Binds a four-view prompt layout to a SpannableStringBuilder and a click listener. Setters set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and sets the text when ssb or a full refresh is pending. It wires the movement method and
 * the two button callbacks only on a full refresh. Nothing is observed, so edits made to ssb after
 * setSsb reach the view only when setSsb is called again.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the agreement prompt: ssb is the message with its clickable spans, which need the
 * link movement method; the two buttons go to the listener.
 */
public class AccountsDialogLoginTipBindingImpl extends AccountsDialogLoginTipBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    // Inverse Binding Event Handlers

    public AccountsDialogLoginTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views fill bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountsDialogLoginTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed field slots: neither variable is an Observable, which is why onFieldChange
        // always returns false.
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
        mCallback247 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback248 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means a full refresh; it is part of the 0x5 text mask, so the
                // first pass also sets the text.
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
        // 88 is ssb and 57 is listener; other ids return false, and a value of the wrong type
        // fails the cast.
        if (88 == variableId) {
            setSsb((android.text.SpannableStringBuilder) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.DialogLoginTipListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSsb(@Nullable android.text.SpannableStringBuilder Ssb) {
        this.mSsb = Ssb;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.DialogLoginTipListener Listener) {
        // Only stored: clicks read mListener when they happen, so bit 0x2 updates no view.
        this.mListener = Listener;
        synchronized(this) {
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
            // Taking and zeroing the flags under the lock keeps a change made during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder ssb = mSsb;
        net.torvetor.accounts.activity.listener.DialogLoginTipListener listener = mListener;

        // 0x5 means ssb changed or a full refresh is pending; a listener-only change (0x2) skips
        // it, and a null ssb gives the text view null text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ssb);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Makes the clickable spans in ssb respond to taps; it is set once, on the full
            // refresh.
            this.mboundView1.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            this.mboundView2.setOnClickListener(mCallback247);
            this.mboundView3.setOnClickListener(mCallback248);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.DialogLoginTipListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // An unknown source id does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onCancelClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onConfirmClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssb
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
