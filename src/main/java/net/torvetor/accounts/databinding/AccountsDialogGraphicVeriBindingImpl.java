/*
 * Binds a six-view captcha dialog layout to two observable strings and a click listener. Setters
 * and observed field changes set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values into the views.
 * Typed text flows back into veriCode through a text watcher. The three clickable views share one
 * callback type that reports a source id, which _internalCallbackOnClick turns into a listener
 * call.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the image-captcha dialog. veriCode is two-way bound to the input, veriMessage is the
 * error line; tapping the image asks the listener for a new one.
 */
public class AccountsDialogGraphicVeriBindingImpl extends AccountsDialogGraphicVeriBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback244;
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputVeriCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of veriCode.get()
            //         is veriCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputVeriCode);
            // localize variables for thread safety
            // veriCode
            androidx.databinding.ObservableField<java.lang.String> veriCode = mVeriCode;
            boolean veriCodeJavaLangObjectNull = false;

            veriCodeJavaLangObjectNull = (veriCode) != (null);
            if (veriCodeJavaLangObjectNull) {
                veriCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public AccountsDialogGraphicVeriBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views, filling bindings[0] to bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccountsDialogGraphicVeriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed field slots, matching the registration ids 0 and 1 used by
        // setVeriCode and setVeriMessage; bindings[1] and bindings[2] become the image button and
        // the code input.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.graphicVeri.setTag(null);
        this.inputVeriCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback244 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback245 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback246 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which installs the click listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: bit 0x8 alone makes executeBindings refresh every
                // value and rewire the listeners, since both masks 0x9 and 0xa include it.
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
        // The ids are the bindable ids of veriCode, veriMessage and listener; any other id returns
        // false so the caller knows nothing was applied, and a value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (96 == variableId) {
            setVeriCode((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (97 == variableId) {
            setVeriMessage((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.DialogGraphicVeriListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVeriCode(@Nullable androidx.databinding.ObservableField<java.lang.String> VeriCode) {
        // Registering under slot 0 moves observation to the new field, so a later change to it
        // reaches onFieldChange case 0.
        updateRegistration(0, VeriCode);
        this.mVeriCode = VeriCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setVeriMessage(@Nullable androidx.databinding.ObservableField<java.lang.String> VeriMessage) {
        updateRegistration(1, VeriMessage);
        this.mVeriMessage = VeriMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.DialogGraphicVeriListener Listener) {
        // The listener is only stored, not observed; clicks read it when they happen, so bit 0x4
        // changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the returned boolean tells the
        // caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVeriCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVeriMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVeriCode(androidx.databinding.ObservableField<java.lang.String> VeriCode, int fieldId) {
        // Only a change reported as BR._all marks veriCode dirty; other field ids return false and
        // trigger no rebind.
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVeriMessage(androidx.databinding.ObservableField<java.lang.String> VeriMessage, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> veriCode = mVeriCode;
        androidx.databinding.ObservableField<java.lang.String> veriMessage = mVeriMessage;
        net.torvetor.accounts.activity.listener.DialogGraphicVeriListener listener = mListener;
        java.lang.String veriCodeGet = null;
        java.lang.String veriMessageGet = null;

        // 0x9 means veriCode changed or a full refresh is pending. After setVeriMessage alone the
        // flags are 0x2: 0x2 & 0x9 is 0, so the input keeps what the user typed, while 0x2 & 0xa
        // is 2 and only the message line updates.
        if ((dirtyFlags & 0x9L) != 0) {

                if (veriCode != null) {
                    // read veriCode.get()
                    veriCodeGet = veriCode.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (veriMessage != null) {
                    // read veriMessage.get()
                    veriMessageGet = veriMessage.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVeriCode, veriCodeGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, veriMessageGet);
        }
        // Done only on a full refresh, because the callbacks and the watcher are created once and
        // read state when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.graphicVeri.setOnClickListener(mCallback244);
            this.mboundView4.setOnClickListener(mCallback245);
            this.mboundView5.setOnClickListener(mCallback246);
            // The three text callbacks are null; the last argument makes every text change call
            // inputVeriCodeandroidTextAttrChanged, which writes back to veriCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputVeriCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputVeriCodeandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.DialogGraphicVeriListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Source ids come from the constructor: 1 is the captcha image, 2 the view in
            // bindings[4], 3 the view in bindings[5]; an unknown id does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onChangeGraphicVeriClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onCancelClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onConfirmClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): veriCode
        flag 1 (0x2L): veriMessage
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
