/*
 * Binds five views of dialog_common to the dialog state: a text view for the title, one for the
 * message, and a refuse view and an agree view whose clicks go back to the CommonDialog listener.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose masks match. Bit
 * 0x20 comes only from invalidateAll and is the only bit that attaches the two click callbacks.
 * Clicks look up mListener when they happen, so replacing the listener needs no rewiring.
 */
package net.torvetor.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-style binding of dialog_common: title and message shown only when non-empty, refuse and agree texts and clicks to the CommonDialog listener.
 */
public class DialogCommonBindingImpl extends DialogCommonBinding implements net.torvetor.framework.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public DialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views, root at index 0, into the array that the
        // private constructor unpacks; both include and id tables are null because the layout has
        // neither.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find each view, and setRootTag below records this binding on the
        // root so that bind can find it later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.torvetor.framework.generated.callback.OnClickListener(this, 1);
        mCallback2 = new net.torvetor.framework.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and callback field is set, and overwrites the all-ones start
        // value of mDirtyFlags with 0x20 for the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone makes every mask in executeBindings match,
                // because each mask includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter,
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id equals the one its setter passes to notifyPropertyChanged, for example 92 for
        // setTitle; an unknown id stores nothing and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (57 == variableId) {
            setListener((net.torvetor.framework.base.CommonDialog) variable);
        }
        else if (92 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAgree((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setRefuse((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.torvetor.framework.base.CommonDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so the rebind this triggers changes no view;
            // clicks already read mListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x22 is non-zero, so the title text and visibility
            // update, while 0x2 & 0x24 is zero and the message view is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setAgree(@Nullable java.lang.String Agree) {
        this.mAgree = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setRefuse(@Nullable java.lang.String Refuse) {
        this.mRefuse = Refuse;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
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
            // Taking and clearing the flags under the same lock the setters use means a setter
            // running during this pass sets a fresh bit that stays pending for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.framework.base.CommonDialog listener = mListener;
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;
        java.lang.String agree = mAgree;
        java.lang.String refuse = mRefuse;
        // These stay false when their masks do not match, but the branches that read them are then
        // skipped too.
        boolean titleIsEmptyNot = false;
        boolean messageIsEmptyNot = false;

        if ((dirtyFlags & 0x22L) != 0) {

                // TextUtils.isEmpty treats null and zero-length text alike, so a null title gives
                // false here.
                titleIsEmptyNot = !android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                messageIsEmptyNot = !android.text.TextUtils.isEmpty(message);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            // IBindingAdapter.visible receives true only for non-empty text; for example, the
            // title "Hi" gives true and null gives false.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView1, titleIsEmptyNot);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, message);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView2, messageIsEmptyNot);
        }
        // Refuse text goes to mboundView3, the view whose click reaches onRefuseClick; agree text
        // goes to mboundView4, which reaches onAgreeClick.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, refuse);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, agree);
        }
        // Because only invalidateAll sets 0x20, the callbacks are attached on a full invalidation
        // and not again on later single-value changes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView4, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.CommonDialog listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onRefuseClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                net.torvetor.framework.base.CommonDialog listener = mListener;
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
        flag 0 (0x1L): listener
        flag 1 (0x2L): title
        flag 2 (0x4L): message
        flag 3 (0x8L): agree
        flag 4 (0x10L): refuse
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
