/*
 * Keeps the password-login views in step with a LoginViewModel and forwards their clicks to an
 * ActivityLoginListener. Setters and observable-change handlers only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose masks match. Text typed into the two EditTexts flows back through the
 * inverse listeners into vm.account and vm.password. Their change notices then mark flag 0x1 or
 * 0x2 and rebind the text. Clicks arrive in _internalCallbackOnClick with a numeric source id and
 * go to whichever listener is set at click time.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the password-login screen to a LoginViewModel and an ActivityLoginListener. Account
 * and password are two-way bound; vm.checkPassword shows the password in clear.
 */
public class AccountsActivityLoginBindingImpl extends AccountsActivityLoginBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings gets both of these as null, so it finds the views with no included layouts and
     * no views located by id alone.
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
     * Each mboundViewN holds the view at index N of the array that mapBindings returns. Indexes 2
     * and 4 go to the superclass as its two EditText fields instead.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * mboundView3 and mboundView5 are shown only while vm.accountFocused or vm.passwordFocused is
     * true. Their clicks go to onClearPhoneClick and onClearPasswordClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * The drawable follows vm.checkPassword, and clicks go to onChangePasswordVisibleClick through
     * source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Hidden unless vm.showOtherLoginMode is true. mboundView11 and mboundView12 have their own
     * visibility flags for WeChat and QQ.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    /**
     * mCallback218 to mCallback228 are created once in the constructor with source ids 1 to 11 in
     * field order. _internalCallbackOnClick maps each id to one listener method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone EditText's text changes and stores that text in vm.account. The
        // field's change notice then comes back through onFieldChange slot 0, marks flag 0x1 and
        // schedules setText onto the same view.
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            //         is vm.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // vm
            net.torvetor.accounts.vm.LoginViewModel vm = mVm;
            // vm.account
            androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
            // One boolean serves both null checks in turn: first vm, then vm.account.
            boolean vmAccountJavaLangObjectNull = false;

            // Typing before the view model is set, or with its field null, stores nothing.
            vmAccountJavaLangObjectNull = (vm) != (null);
            if (vmAccountJavaLangObjectNull) {
                vmAccount = vm.account;

                vmAccountJavaLangObjectNull = (vmAccount) != (null);
                if (vmAccountJavaLangObjectNull) {
                    vmAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the phone handler for the password EditText. It writes into vm.password, so the
        // rebind path goes through slot 1 and flag 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // vm
            net.torvetor.accounts.vm.LoginViewModel vm = mVm;
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            boolean vmPasswordJavaLangObjectNull = false;

            // Typing before the view model is set, or with its field null, stores nothing.
            vmPasswordJavaLangObjectNull = (vm) != (null);
            if (vmPasswordJavaLangObjectNull) {
                vmPassword = vm.password;

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {
                    vmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and returns 15 view slots, indexed 0 to 14, which the private
     * constructor casts into the fields.
     */
    public AccountsActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountsActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up matches the observable slots 0 to 7 that executeBindings registers and
        // onFieldChange dispatches on. bindings[4] and bindings[2] are handed to the superclass as
        // its EditText fields.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.phone.setTag(null);
        this.password.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // listeners
        mCallback218 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback219 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback220 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        mCallback221 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 4);
        mCallback222 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 5);
        mCallback223 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 6);
        mCallback224 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 7);
        mCallback225 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 8);
        mCallback226 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 9);
        mCallback227 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 10);
        mCallback228 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 11);
        // Called last because the rebind it requests reads every field and callback assigned
        // above. It also replaces the all-ones initial value of mDirtyFlags with just 0x400.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, leaving exactly 0x400. Every mask in executeBindings
     * contains 0x400, so the next pass rereads all eight observables and rewires the clicks and
     * text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a setter or change handler marking a flag until
     * executeBindings clears them all.
     */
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
     * Routes by id: 103 goes to setVm and 57 to setListener, the same ids each setter passes to
     * notifyPropertyChanged. Any other id is ignored and reported as false. An object of the wrong
     * type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.LoginViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityLoginListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only flag 0x100, which every view-model mask from 0x501 to 0x580 contains, so all
     * eight observables are reread and re-registered. The click and text-watcher wiring under
     * 0x400 is left alone. With a null vm the next pass binds null text, hides the optional views
     * and masks the password.
     */
    public void setVm(@Nullable net.torvetor.accounts.vm.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Marks flag 0x200, which only the 0x600 mask reads, so only the focus listeners are replaced.
     * Click callbacks need no rewiring because _internalCallbackOnClick reads mListener at click
     * time.
     */
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityLoginListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 account, 1 password, 2
     * accountFocused, 3 passwordFocused, 4 checkPassword, 5 showOtherLoginMode, 6
     * supportWechatLogin, 7 supportQQLogin. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAccountFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmPasswordFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmCheckPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowOtherLoginMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmSupportWechatLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmSupportQQLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the eight handlers sets bit 1 << slot (0x1 here, up to 0x80 for slot 7) and returns
     * true, but only when fieldId equals BR._all. Any other fieldId leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeVmAccount(androidx.databinding.ObservableField<java.lang.String> VmAccount, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountFocused(androidx.databinding.ObservableBoolean VmAccountFocused, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordFocused(androidx.databinding.ObservableBoolean VmPasswordFocused, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 drives both the password transformation and the eye icon in executeBindings.
     */
    private boolean onChangeVmCheckPassword(androidx.databinding.ObservableBoolean VmCheckPassword, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOtherLoginMode(androidx.databinding.ObservableBoolean VmShowOtherLoginMode, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportWechatLogin(androidx.databinding.ObservableBoolean VmSupportWechatLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportQQLogin(androidx.databinding.ObservableBoolean VmSupportQQLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock, so a change that arrives while views are
     * being updated sets a fresh bit and causes another pass instead of being lost. mVm and
     * mListener are read once into locals, so the whole pass works with one pair of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.accounts.vm.LoginViewModel vm = mVm;
        net.torvetor.accounts.activity.listener.ActivityLoginListener listener = mListener;
        // Every local starts as null or false, and that default is what a view receives when vm or
        // the matching field is null.
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
        java.lang.String vmAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableBoolean vmAccountFocused = null;
        boolean vmAccountFocusedGet = false;
        androidx.databinding.ObservableBoolean vmPasswordFocused = null;
        boolean vmPasswordFocusedGet = false;
        androidx.databinding.ObservableBoolean vmCheckPassword = null;
        boolean vmCheckPasswordGet = false;
        androidx.databinding.ObservableBoolean vmShowOtherLoginMode = null;
        boolean vmShowOtherLoginModeGet = false;
        androidx.databinding.ObservableBoolean vmSupportWechatLogin = null;
        boolean vmSupportWechatLoginGet = false;
        androidx.databinding.ObservableBoolean vmSupportQQLogin = null;
        boolean vmSupportQQLoginGet = false;

        // 0x501 is 0x400 (full pass) | 0x100 (vm replaced) | 0x1 (vm.account changed). After setVm
        // the flags are 0x100, 0x100 & 0x501 is nonzero, and this block rereads vm.account. After
        // only a password edit the flags are 0x2, and the block is skipped.
        if ((dirtyFlags & 0x501L) != 0) {

                if (vm != null) {
                    // read vm.account
                    vmAccount = vm.account;
                }
                // Runs even when vm is null, so slot 0 is pointed at the current vm's account
                // field, or at null when there is none.
                updateRegistration(0, vmAccount);

                if (vmAccount != null) {
                    // read vm.account.get()
                    vmAccountGet = vmAccount.get();
                }
        }
        // The remaining blocks repeat this pattern with 0x500 | the slot bit, from 0x502 for
        // vm.password to 0x580 for vm.supportQQLogin.
        if ((dirtyFlags & 0x502L) != 0) {

                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(1, vmPassword);

                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        if ((dirtyFlags & 0x504L) != 0) {

                if (vm != null) {
                    // read vm.accountFocused
                    vmAccountFocused = vm.accountFocused;
                }
                updateRegistration(2, vmAccountFocused);

                if (vmAccountFocused != null) {
                    // read vm.accountFocused.get()
                    vmAccountFocusedGet = vmAccountFocused.get();
                }
        }
        if ((dirtyFlags & 0x508L) != 0) {

                if (vm != null) {
                    // read vm.passwordFocused
                    vmPasswordFocused = vm.passwordFocused;
                }
                updateRegistration(3, vmPasswordFocused);

                if (vmPasswordFocused != null) {
                    // read vm.passwordFocused.get()
                    vmPasswordFocusedGet = vmPasswordFocused.get();
                }
        }
        if ((dirtyFlags & 0x510L) != 0) {

                if (vm != null) {
                    // read vm.checkPassword
                    vmCheckPassword = vm.checkPassword;
                }
                updateRegistration(4, vmCheckPassword);

                if (vmCheckPassword != null) {
                    // read vm.checkPassword.get()
                    vmCheckPasswordGet = vmCheckPassword.get();
                }
        }
        if ((dirtyFlags & 0x520L) != 0) {

                if (vm != null) {
                    // read vm.showOtherLoginMode
                    vmShowOtherLoginMode = vm.showOtherLoginMode;
                }
                updateRegistration(5, vmShowOtherLoginMode);

                if (vmShowOtherLoginMode != null) {
                    // read vm.showOtherLoginMode.get()
                    vmShowOtherLoginModeGet = vmShowOtherLoginMode.get();
                }
        }
        if ((dirtyFlags & 0x540L) != 0) {

                if (vm != null) {
                    // read vm.supportWechatLogin
                    vmSupportWechatLogin = vm.supportWechatLogin;
                }
                updateRegistration(6, vmSupportWechatLogin);

                if (vmSupportWechatLogin != null) {
                    // read vm.supportWechatLogin.get()
                    vmSupportWechatLoginGet = vmSupportWechatLogin.get();
                }
        }
        if ((dirtyFlags & 0x580L) != 0) {

                if (vm != null) {
                    // read vm.supportQQLogin
                    vmSupportQQLogin = vm.supportQQLogin;
                }
                updateRegistration(7, vmSupportQQLogin);

                if (vmSupportQQLogin != null) {
                    // read vm.supportQQLogin.get()
                    vmSupportQQLoginGet = vmSupportQQLogin.get();
                }
        }
        // View writes reuse the masks of the reads above, so a value is pushed only in a pass that
        // actually read it. Otherwise the local would still hold its null or false default.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, vmAccountGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, vmPasswordGet);
        }
        // Runs on the full pass or after setListener. The listener object becomes the focus
        // listener of both EditTexts, so it must be a View.OnFocusChangeListener; a null listener
        // removes both.
        if ((dirtyFlags & 0x600L) != 0) {

            this.phone.setOnFocusChangeListener(listener);
            this.password.setOnFocusChangeListener(listener);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // For example, accountFocused true gives VISIBLE. False, a null vm or a null field
            // gives GONE, so the view takes no layout space.
            this.mboundView3.setVisibility(vmAccountFocusedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            this.mboundView5.setVisibility(vmPasswordFocusedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // A null transformation shows the password in clear.
            this.password.setTransformationMethod(vmCheckPasswordGet ? null : android.text.method.PasswordTransformationMethod.getInstance());
            // The same flag picks the eye icon, so the text masking and the icon stay in step.
            // Both drawables are resolved from mboundView6's own context on each pass that has
            // 0x10, 0x100 or 0x400 set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, vmCheckPasswordGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.common_password_visible) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.common_password_invisible));
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.mboundView10.setVisibility(vmShowOtherLoginModeGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView11.setVisibility(vmSupportWechatLoginGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.mboundView12.setVisibility(vmSupportQQLoginGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the full pass, including the one started from the constructor, installs the click
        // callbacks and the text watchers that feed the inverse listeners. setVm and setListener
        // never reinstall them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback218);
            this.mboundView3.setOnClickListener(mCallback219);
            this.mboundView5.setOnClickListener(mCallback220);
            this.mboundView6.setOnClickListener(mCallback221);
            this.mboundView7.setOnClickListener(mCallback222);
            this.mboundView8.setOnClickListener(mCallback223);
            this.mboundView9.setOnClickListener(mCallback224);
            this.mboundView11.setOnClickListener(mCallback225);
            this.mboundView12.setOnClickListener(mCallback226);
            this.mboundView13.setOnClickListener(mCallback227);
            this.mboundView14.setOnClickListener(mCallback228);
            // The before, on and after hooks are null, so the watcher only reports to
            // phoneandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivityLoginListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // Ids 1 to 11 follow the field order mCallback218 to mCallback228. For example, id 5
            // comes from mCallback222 on mboundView7 and calls onLoginClick. An id outside 1 to 11
            // matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onClearPhoneClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onClearPasswordClick(callbackArg_0);
                    break;
                }
                case 4: {
                    listener.onChangePasswordVisibleClick(callbackArg_0);
                    break;
                }
                case 5: {
                    listener.onLoginClick(callbackArg_0);
                    break;
                }
                case 6: {
                    listener.onRegisterClick(callbackArg_0);
                    break;
                }
                case 7: {
                    listener.onResetPasswordClick(callbackArg_0);
                    break;
                }
                case 8: {
                    listener.onWechatLoginClick(callbackArg_0);
                    break;
                }
                case 9: {
                    listener.onQQLoginClick(callbackArg_0);
                    break;
                }
                case 10: {
                    listener.onUserAgreementClick(callbackArg_0);
                    break;
                }
                case 11: {
                    listener.onPrivacyPolicyClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.account
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.accountFocused
        flag 3 (0x8L): vm.passwordFocused
        flag 4 (0x10L): vm.checkPassword
        flag 5 (0x20L): vm.showOtherLoginMode
        flag 6 (0x40L): vm.supportWechatLogin
        flag 7 (0x80L): vm.supportQQLogin
        flag 8 (0x100L): vm
        flag 9 (0x200L): listener
        flag 10 (0x400L): null
    flag mapping end*/
}
