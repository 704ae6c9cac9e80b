/*
 * Keeps the views of an SMS code entry screen in step with a SmsCaptchaViewModel and sends clicks,
 * edits and focus changes to an ActivitySmscaptchaListener. Setters and observable callbacks OR
 * bits into mDirtyFlags under the object lock and request a rebind; executeBindings takes and
 * clears the bits and updates only the matching views. Five observable model fields are watched in
 * slots 0 to 4, while bit 0x20 marks a new model, 0x40 a new listener and 0x80 a full rebind. No
 * inverse text listener is installed, so edits in the code field go only to the listener's text
 * watcher.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the SMS-code screen to a SmsCaptchaViewModel and an ActivitySmscaptchaListener. The
 * code field shows vm.verifyCode and reports edits and focus to the listener; the error
 * line shows vm.errorMessage while vm.verifyCodeError is true.
 */
public class AccountsActivitySmscaptchaBindingImpl extends AccountsActivitySmscaptchaBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no views found by id alone, both tables handed to mapBindings
     * are null.
     */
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
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    // Inverse Binding Event Handlers

    public AccountsActivitySmscaptchaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots; slots 3, 5 and 6 become the base class fields inputVeriCode,
        // nextAction and verificationErrorMessage, and the others are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountsActivitySmscaptchaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of watched observable fields, local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on every view once it has been taken from the bindings array.
        this.inputVeriCode.setTag(null);
        this.nextAction.setTag(null);
        this.verificationErrorMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback239 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 3 pick the case in _internalCallbackOnClick: back, send code, next.
        mCallback240 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback241 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        // Marks a full rebind so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, since every mask in executeBindings contains it, so one
                // pass rebinds everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 103 selects setVm and 57 setListener; any other id returns false and changes nothing.
        if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.SmsCaptchaViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable net.torvetor.accounts.vm.SmsCaptchaViewModel Vm) {
        // Bit 0x20 lies in masks 0xa1, 0xa2, 0xa4, 0xa8 and 0xb0, so a new model rereads and
        // re-registers all five fields but attaches no listeners.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener Listener) {
        // Bit 0x40 appears only in mask 0xc0, so a new listener is added as text watcher and focus
        // listener; click callbacks read mListener when clicked and need no rebinding.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 phoneMessage, 1 verifyCode, 2 time, 3
        // errorMessage, 4 verifyCodeError; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhoneMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmVerifyCodeError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhoneMessage(androidx.databinding.ObservableField<java.lang.String> VmPhoneMessage, int fieldId) {
        // Only a whole-object change notice marks the field dirty; other field ids return false
        // and mark nothing.
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMessage(androidx.databinding.ObservableField<java.lang.String> VmErrorMessage, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeError(androidx.databinding.ObservableBoolean VmVerifyCodeError, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals pin the model and listener for the whole pass, so a setter running meanwhile
        // cannot mix objects.
        net.torvetor.accounts.vm.SmsCaptchaViewModel vm = mVm;
        net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneMessage = null;
        java.lang.String vmPhoneMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
        java.lang.String vmVerifyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        java.lang.String vmTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmErrorMessage = null;
        java.lang.String vmErrorMessageGet = null;
        androidx.databinding.ObservableBoolean vmVerifyCodeError = null;
        boolean vmVerifyCodeErrorGet = false;

        // Mask 0xa1 is full bit 0x80, model bit 0x20 or phoneMessage bit 0x1. If only vm.time
        // changed, dirtyFlags is 0x4, so only the 0xa4 read and the text update of mboundView4
        // run.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.phoneMessage
                    vmPhoneMessage = vm.phoneMessage;
                }
                // Registration ties slot 0 to the current field object so its later changes reach
                // onFieldChange; with no model the value stays null.
                updateRegistration(0, vmPhoneMessage);

                if (vmPhoneMessage != null) {
                    // read vm.phoneMessage.get()
                    vmPhoneMessageGet = vmPhoneMessage.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.verifyCode
                    vmVerifyCode = vm.verifyCode;
                }
                updateRegistration(1, vmVerifyCode);

                if (vmVerifyCode != null) {
                    // read vm.verifyCode.get()
                    vmVerifyCodeGet = vmVerifyCode.get();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.time
                    vmTime = vm.time;
                }
                updateRegistration(2, vmTime);

                if (vmTime != null) {
                    // read vm.time.get()
                    vmTimeGet = vmTime.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.errorMessage
                    vmErrorMessage = vm.errorMessage;
                }
                updateRegistration(3, vmErrorMessage);

                if (vmErrorMessage != null) {
                    // read vm.errorMessage.get()
                    vmErrorMessageGet = vmErrorMessage.get();
                }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                if (vm != null) {
                    // read vm.verifyCodeError
                    vmVerifyCodeError = vm.verifyCodeError;
                }
                updateRegistration(4, vmVerifyCodeError);

                if (vmVerifyCodeError != null) {
                    // read vm.verifyCodeError.get()
                    vmVerifyCodeErrorGet = vmVerifyCodeError.get();
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPhoneMessageGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // setText skips an equal text, so the listener writing vm.verifyCode back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVeriCode, vmVerifyCodeGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The listener acts as text watcher and focus listener of the code field; this runs on
            // a full rebind or when a new listener is set.
            this.inputVeriCode.addTextChangedListener(listener);
            this.inputVeriCode.setOnFocusChangeListener(listener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // mboundView4 shows vm.time, and its click goes to onSendVeriCodeClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTimeGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The error text is set whatever the error flag; whether it is seen depends on the
            // next block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationErrorMessage, vmErrorMessageGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // INVISIBLE keeps the space of the error line, so the layout does not shift when
            // vm.verifyCodeError flips; a null model or field hides it.
            this.verificationErrorMessage.setVisibility(vmVerifyCodeErrorGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Click callbacks are attached only on a full rebind: mboundView1 goes to back,
            // mboundView4 to send code and nextAction to next.
            this.mboundView1.setOnClickListener(mCallback239);
            this.mboundView4.setOnClickListener(mCallback240);
            this.nextAction.setOnClickListener(mCallback241);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // An id outside 1 to 3 matches no case and makes no call.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onSendVeriCodeClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onNextClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phoneMessage
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm.time
        flag 3 (0x8L): vm.errorMessage
        flag 4 (0x10L): vm.verifyCodeError
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
    flag mapping end*/
}
