/*
 * Keeps the quick-login screen's views in step with a view model, an app name string and a click
 * listener. Each setter and each observable change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, rereads only the
 * view-model fields whose masks match, re-registers observers on them, and updates the views that
 * depend on them. Click listeners are attached once, on a full invalidation. They forward to
 * _internalCallbackOnClick, which reads whatever listener is current at click time.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the login hub to a QuickLoginViewModel, the app name and an
 * ActivityQuickLoginListener. The big button shows the recommended login mode; the icons
 * below offer the others. Every click goes through one shared callback with a source id.
 */
public class AccountsActivityQuickLoginBindingImpl extends AccountsActivityQuickLoginBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null and are passed to mapBindings, so no included layout and no
     * extra id-only view is mapped; every view is found through its binding tag.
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
     * Index 1 of the bindings array; it gets callback source id 1, which the click switch routes
     * to onBackClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The big button's container; its background follows the recommended mode's colour and its
     * clicks arrive as source id 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Phone-login icon; source id 3, and its visibility depends on the recommended mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Agreement checkbox image; its drawable is swapped on every change of vm.checkedAgreement.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    /**
     * Each callback field wraps this binding with a fixed source id (201 carries 1, up to 209
     * carrying 9), and that id is the only thing telling the clicks apart in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    // Inverse Binding Event Handlers

    public AccountsActivityQuickLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, so valid indices run from 0 to 13; the constructor
        // below casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountsActivityQuickLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable slots this binding registers (local field
        // ids 0 to 3 in onFieldChange); the view at index 9 goes to the base class instead of a
        // local field.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            );
        // The tags used to locate views during mapping are cleared once each view is captured.
        this.checkedAgreement.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // listeners
        mCallback201 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback202 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        mCallback203 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 3);
        mCallback204 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 4);
        mCallback205 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 5);
        mCallback206 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 6);
        mCallback207 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 7);
        mCallback208 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 8);
        mCallback209 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 9);
        // Sets only flag 0x80, which every mask in executeBindings includes, so the first pass
        // writes every view and wires every click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, including bits set by an observable
        // change that has not been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three declared variables returns false and changes nothing. A
        // known id paired with an object of the wrong type fails with a ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setAppname((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.QuickLoginViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityQuickLoginListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppname(@Nullable java.lang.String Appname) {
        // The field is stored before the bit is set, so a rebind that picks up the bit always sees
        // the new value. notifyPropertyChanged also tells observers of the binding itself, as a
        // BaseObservable, that the variable changed.
        this.mAppname = Appname;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVm(@Nullable net.torvetor.accounts.vm.QuickLoginViewModel Vm) {
        // Flag 0x20 is part of all four view-model masks, so replacing the view model rereads and
        // re-registers every observable it exposes. For example, setVm alone gives 0x20, which is
        // nonzero against 0xa3, 0xa4 and 0xa8, but not against 0x90 (the app name) or 0x80 (click
        // wiring).
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityQuickLoginListener Listener) {
        // Only the stored reference changes here; the click callbacks already in place read
        // mListener when clicked, so no rewiring is needed.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 recommendsLoginMode, 1
        // supportWechatLogin, 2 supportQQLogin, 3 checkedAgreement. An unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecommendsLoginMode((androidx.databinding.ObservableField<net.torvetor.accounts.LoginMode>) object, fieldId);
            case 1 :
                return onChangeVmSupportWechatLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmSupportQQLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCheckedAgreement((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecommendsLoginMode(androidx.databinding.ObservableField<net.torvetor.accounts.LoginMode> VmRecommendsLoginMode, int fieldId) {
        // Observable fields report changes under BR._all. A notification for any other property id
        // returns false and leaves the flags untouched.
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportWechatLogin(androidx.databinding.ObservableBoolean VmSupportWechatLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSupportQQLogin(androidx.databinding.ObservableBoolean VmSupportQQLogin, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckedAgreement(androidx.databinding.ObservableBoolean VmCheckedAgreement, int fieldId) {
        if (fieldId == net.torvetor.accounts.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appname = mAppname;
        net.torvetor.accounts.vm.QuickLoginViewModel vm = mVm;
        net.torvetor.accounts.activity.listener.ActivityQuickLoginListener listener = mListener;
        androidx.databinding.ObservableField<net.torvetor.accounts.LoginMode> vmRecommendsLoginMode = null;
        net.torvetor.accounts.LoginMode vmRecommendsLoginModeGet = null;
        androidx.databinding.ObservableBoolean vmSupportWechatLogin = null;
        boolean vmSupportWechatLoginGet = false;
        androidx.databinding.ObservableBoolean vmSupportQQLogin = null;
        boolean vmSupportQQLoginGet = false;
        androidx.databinding.ObservableBoolean vmCheckedAgreement = null;
        boolean vmCheckedAgreementGet = false;

        // 0xa3 combines full invalidation (0x80), view-model swap (0x20), wechat support (0x2) and
        // recommended mode (0x1). The recommended mode is therefore also reread when only wechat
        // support changes, because the wechat icon's visibility needs both values.
        if ((dirtyFlags & 0xa3L) != 0) {

                if (vm != null) {
                    // read vm.recommendsLoginMode
                    vmRecommendsLoginMode = vm.recommendsLoginMode;
                }
                // Moves the slot-0 observer onto the current observable. When vm or its field is
                // null the slot is emptied and the previous observable is no longer watched.
                updateRegistration(0, vmRecommendsLoginMode);

                if (vmRecommendsLoginMode != null) {
                    // read vm.recommendsLoginMode.get()
                    vmRecommendsLoginModeGet = vmRecommendsLoginMode.get();
                }
        }
        if ((dirtyFlags & 0xa3L) != 0) {

                if (vm != null) {
                    // read vm.supportWechatLogin
                    vmSupportWechatLogin = vm.supportWechatLogin;
                }
                updateRegistration(1, vmSupportWechatLogin);

                if (vmSupportWechatLogin != null) {
                    // read vm.supportWechatLogin.get()
                    vmSupportWechatLoginGet = vmSupportWechatLogin.get();
                }
        }
        // 0xa4 is the same pattern keyed on the QQ flag (0x4) alone, since the QQ icon depends on
        // nothing else.
        if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.supportQQLogin
                    vmSupportQQLogin = vm.supportQQLogin;
                }
                updateRegistration(2, vmSupportQQLogin);

                if (vmSupportQQLogin != null) {
                    // read vm.supportQQLogin.get()
                    vmSupportQQLoginGet = vmSupportQQLogin.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.checkedAgreement
                    vmCheckedAgreement = vm.checkedAgreement;
                }
                updateRegistration(3, vmCheckedAgreement);

                if (vmCheckedAgreement != null) {
                    // read vm.checkedAgreement.get()
                    vmCheckedAgreementGet = vmCheckedAgreement.get();
                }
        }
        // 0x90 is full invalidation plus appname. A view-model swap alone leaves the title text
        // untouched.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appname);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The recommended mode fills the big button; the phone icon shows only when the big
            // button offers something else.
            if (vmRecommendsLoginModeGet != null) {
                this.mboundView3.setBackgroundColor(vmRecommendsLoginModeGet.getColor());
                this.mboundView4.setImageResource(vmRecommendsLoginModeGet.getIcon());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRecommendsLoginModeGet.getName());
            }
            this.mboundView6.setVisibility(vmRecommendsLoginModeGet != net.torvetor.accounts.LoginMode.mobile ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // For example, supported wechat with a recommended wechat mode gives VISIBLE && false,
            // so GONE, because the big button already offers it. Unsupported wechat is GONE
            // whatever the recommended mode is.
            this.mboundView7.setVisibility(vmSupportWechatLoginGet && vmRecommendsLoginModeGet != net.torvetor.accounts.LoginMode.wechat ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Depends only on supportQQLogin, so this mask omits the recommended-mode bit.
            this.mboundView8.setVisibility(vmSupportQQLoginGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, vmCheckedAgreementGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView10.getContext(), R.drawable.sign_in_check_box_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView10.getContext(), R.drawable.sign_in_check_box));
        }
        // Runs only on full invalidation. The callbacks are final and look up the listener at
        // click time, so later listener changes never need this block again.
        if ((dirtyFlags & 0x80L) != 0) {

            // Source ids line up with these views: 1 back button, 2 big button, 3 phone, 4 wechat,
            // 5 QQ, 6 agreement row, 7 to 9 the three text links.
            this.mboundView1.setOnClickListener(mCallback201);
            this.mboundView3.setOnClickListener(mCallback202);
            this.mboundView6.setOnClickListener(mCallback203);
            this.mboundView7.setOnClickListener(mCallback204);
            this.mboundView8.setOnClickListener(mCallback205);
            this.checkedAgreement.setOnClickListener(mCallback206);
            this.mboundView11.setOnClickListener(mCallback207);
            this.mboundView12.setOnClickListener(mCallback208);
            this.mboundView13.setOnClickListener(mCallback209);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivityQuickLoginListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        // The listener is copied once into a local, so a concurrent setListener cannot swap it
        // between the null check and the call.
        if (listenerJavaLangObjectNull) {
            // A sourceId outside 1 to 9 matches no case and the click does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onQuickLoginClick(callbackArg_0);
                    break;
                }
                case 3: {
                    listener.onMobileLoginClick(callbackArg_0);
                    break;
                }
                case 4: {
                    listener.onWechatLoginClick(callbackArg_0);
                    break;
                }
                case 5: {
                    listener.onQQLoginClick(callbackArg_0);
                    break;
                }
                case 6: {
                    // Only forwards the click; checkbox state changes only when something updates
                    // vm.checkedAgreement, which then swaps the drawable through flag 0x8.
                    listener.onCheckChangeClick(callbackArg_0);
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
                case 9: {
                    listener.onProblemClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recommendsLoginMode
        flag 1 (0x2L): vm.supportWechatLogin
        flag 2 (0x4L): vm.supportQQLogin
        flag 3 (0x8L): vm.checkedAgreement
        flag 4 (0x10L): appname
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
    flag mapping end*/
}
