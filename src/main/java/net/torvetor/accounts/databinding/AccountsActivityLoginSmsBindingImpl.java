/*
 * Keeps the SMS-login views in step with a LoginSmsViewModel and routes their clicks to an
 * ActivityLoginSmsListener. It uses six observable slots and flags 0x1 to 0x100. Setters and
 * change handlers OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and updates only the views whose masks match. Typing in inputPhone
 * flows back through inputPhoneandroidTextAttrChanged into vm.content, and clicks reach
 * _internalCallbackOnClick by source id and go to whatever listener is set at that moment.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the SMS-login screen to a LoginSmsViewModel and an ActivityLoginSmsListener. The
 * phone field is two-way bound to vm.content and also reports edits and focus to the
 * listener; the next button is enabled while vm.hasNext is true.
 */
public class AccountsActivityLoginSmsBindingImpl extends AccountsActivityLoginSmsBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds the 11 views with no included layouts and no id-only
     * lookups.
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
    /**
     * Each mboundViewN holds the view at index N of the mapBindings array. Index 2 is handed to
     * the superclass as inputPhone.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Shown only while vm.contentFocused is true, and its click goes to onClearTextClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * The next button, wired through mCallback212 (source id 3) to onNextClick.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Hidden unless vm.showOtherLoginMode is true. mboundView7 and mboundView8 have separate
     * visibility flags for WeChat and QQ.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    /**
     * mCallback210 to mCallback217 carry source ids 1 to 8 in field order, which
     * _internalCallbackOnClick maps to listener methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in inputPhone and stores the text in vm.content. The resulting
        // change notice on slot 0 marks flag 0x1 and schedules setText back onto inputPhone.
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            // localize variables for thread safety
            // vm
            net.torvetor.accounts.vm.LoginSmsViewModel vm = mVm;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // One boolean serves both null checks in turn: first vm, then vm.content.
            boolean vmContentJavaLangObjectNull = false;

            // Typing before the view model is set, or with its field null, stores nothing.
            vmContentJavaLangObjectNull = (vm) != (null);
            if (vmContentJavaLangObjectNull) {
                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings returns 11 slots, indexes 0 to 10, which the private constructor casts into the
     * view fields.
     */
    public AccountsActivityLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountsActivityLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the observable slots 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            );
        this.inputPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback211 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback212 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        mCallback213 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 4);
        mCallback214 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 5);
        mCallback215 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 6);
        mCallback216 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 7);
        mCallback217 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 8);
        // Called last, after every field and callback is assigned. It overwrites the all-ones
        // initial flags with 0x100.
        invalidateAll();
    }

    /**
     * Every mask in executeBindings includes 0x100, so the next pass rereads all six observables
     * and rewires the clicks and the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Routes id 103 to setVm and 57 to setListener. Any other id returns false, and a mismatched
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.LoginSmsViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityLoginSmsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40, which every read mask from 0x141 to 0x160 contains. All six observables are
     * then reread and re-registered without rewiring the clicks.
     */
    public void setVm(@Nullable net.torvetor.accounts.vm.LoginSmsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Sets flag 0x80, which only the 0x180 mask reads; that block hands the listener to
     * inputPhone. Click handling reads mListener at click time instead.
     */
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityLoginSmsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 content, 1 contentFocused, 2
     * hasNext, 3 showOtherLoginMode, 4 supportWechatLogin, 5 supportQQLogin. Other slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContentFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmShowOtherLoginMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmSupportWechatLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmSupportQQLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks 1 << slot (0x1 up to 0x20) and returns true only when fieldId equals
     * BR._all. Otherwise it leaves the flags unchanged and returns false.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentFocused(androidx.databinding.ObservableBoolean VmContentFocused, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 decides whether the next button is enabled.
     */
    private boolean onChangeVmHasNext(androidx.databinding.ObservableBoolean VmHasNext, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOtherLoginMode(androidx.databinding.ObservableBoolean VmShowOtherLoginMode, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportWechatLogin(androidx.databinding.ObservableBoolean VmSupportWechatLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportQQLogin(androidx.databinding.ObservableBoolean VmSupportQQLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a change arriving mid-pass sets a new
     * bit for the next pass. mVm and mListener are read once, so the pass uses one consistent
     * pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.accounts.vm.LoginSmsViewModel vm = mVm;
        net.torvetor.accounts.activity.listener.ActivityLoginSmsListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        androidx.databinding.ObservableBoolean vmContentFocused = null;
        boolean vmContentFocusedGet = false;
        androidx.databinding.ObservableBoolean vmHasNext = null;
        boolean vmHasNextGet = false;
        androidx.databinding.ObservableBoolean vmShowOtherLoginMode = null;
        boolean vmShowOtherLoginModeGet = false;
        androidx.databinding.ObservableBoolean vmSupportWechatLogin = null;
        boolean vmSupportWechatLoginGet = false;
        androidx.databinding.ObservableBoolean vmSupportQQLogin = null;
        boolean vmSupportQQLoginGet = false;

        // 0x141 is 0x100 (full pass) | 0x40 (vm replaced) | 0x1 (vm.content). For example, when
        // the user types, vm.content is set and the flags become 0x1. Only this read and the
        // setText under the same mask then run, and the other five views are untouched.
        if ((dirtyFlags & 0x141L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Runs even with a null vm, so slot 0 always tracks the current vm's content
                // field, or null.
                updateRegistration(0, vmContent);

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        // Slots 1 to 5 repeat the pattern with masks 0x142, 0x144, 0x148, 0x150 and 0x160.
        if ((dirtyFlags & 0x142L) != 0) {

                if (vm != null) {
                    // read vm.contentFocused
                    vmContentFocused = vm.contentFocused;
                }
                updateRegistration(1, vmContentFocused);

                if (vmContentFocused != null) {
                    // read vm.contentFocused.get()
                    vmContentFocusedGet = vmContentFocused.get();
                }
        }
        if ((dirtyFlags & 0x144L) != 0) {

                if (vm != null) {
                    // read vm.hasNext
                    vmHasNext = vm.hasNext;
                }
                updateRegistration(2, vmHasNext);

                if (vmHasNext != null) {
                    // read vm.hasNext.get()
                    vmHasNextGet = vmHasNext.get();
                }
        }
        if ((dirtyFlags & 0x148L) != 0) {

                if (vm != null) {
                    // read vm.showOtherLoginMode
                    vmShowOtherLoginMode = vm.showOtherLoginMode;
                }
                updateRegistration(3, vmShowOtherLoginMode);

                if (vmShowOtherLoginMode != null) {
                    // read vm.showOtherLoginMode.get()
                    vmShowOtherLoginModeGet = vmShowOtherLoginMode.get();
                }
        }
        if ((dirtyFlags & 0x150L) != 0) {

                if (vm != null) {
                    // read vm.supportWechatLogin
                    vmSupportWechatLogin = vm.supportWechatLogin;
                }
                updateRegistration(4, vmSupportWechatLogin);

                if (vmSupportWechatLogin != null) {
                    // read vm.supportWechatLogin.get()
                    vmSupportWechatLoginGet = vmSupportWechatLogin.get();
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {

                if (vm != null) {
                    // read vm.supportQQLogin
                    vmSupportQQLogin = vm.supportQQLogin;
                }
                updateRegistration(5, vmSupportQQLogin);

                if (vmSupportQQLogin != null) {
                    // read vm.supportQQLogin.get()
                    vmSupportQQLoginGet = vmSupportQQLogin.get();
                }
        }
        // Writes use the same masks as the reads, so each local is pushed to its view only in a
        // pass that filled it.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, vmContentGet);
        }
        // Runs on the full pass or after setListener. The listener object is passed as both text
        // watcher and focus listener, so its type must be a TextWatcher and a
        // View.OnFocusChangeListener.
        if ((dirtyFlags & 0x180L) != 0) {

            // The listener is set once, so the watcher is added once.
            this.inputPhone.addTextChangedListener(listener);
            this.inputPhone.setOnFocusChangeListener(listener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView3.setVisibility(vmContentFocusedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // A null vm or null field leaves vmHasNextGet false, so the button is disabled.
            this.mboundView4.setEnabled(vmHasNextGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView6.setVisibility(vmShowOtherLoginModeGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView7.setVisibility(vmSupportWechatLoginGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.mboundView8.setVisibility(vmSupportQQLoginGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Full pass only: installs the eight click callbacks and the content text watcher.
        // mboundView0 and mboundView6 get no click handler.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback210);
            this.mboundView3.setOnClickListener(mCallback211);
            this.mboundView4.setOnClickListener(mCallback212);
            this.mboundView5.setOnClickListener(mCallback213);
            this.mboundView7.setOnClickListener(mCallback214);
            this.mboundView8.setOnClickListener(mCallback215);
            this.mboundView9.setOnClickListener(mCallback216);
            this.mboundView10.setOnClickListener(mCallback217);
            // Only the attribute-changed hook is set, so edits reach vm.content through
            // inputPhoneandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivityLoginSmsListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Ids 1 to 8 follow mCallback210 to mCallback217. For example, id 4 comes from
            // mCallback213 on mboundView5 and calls onPasswordLoginClick. An unknown id matches no
            // case and does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onClearTextClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onNextClick(callbackArg_0);
                    break;
                }
                case 4: {
                    listener.onPasswordLoginClick(callbackArg_0);
                    break;
                }
                case 5: {
                    listener.onWechatLoginClick(callbackArg_0);
                    break;
                }
                case 6: {
                    listener.onQQLoginClick(callbackArg_0);
                    break;
                }
                case 7: {
                    listener.onUserAgreementClick(callbackArg_0);
                    break;
                }
                case 8: {
                    listener.onPrivacyPolicyClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.contentFocused
        flag 2 (0x4L): vm.hasNext
        flag 3 (0x8L): vm.showOtherLoginMode
        flag 4 (0x10L): vm.supportWechatLogin
        flag 5 (0x20L): vm.supportQQLogin
        flag 6 (0x40L): vm
        flag 7 (0x80L): listener
        flag 8 (0x100L): null
    flag mapping end*/
}
