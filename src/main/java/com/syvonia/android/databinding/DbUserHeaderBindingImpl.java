/*
 * Binds a user header layout to a view model and a click listener. Thirteen views are captured
 * once from the inflated root, and executeBindings copies the view model's seven observable values
 * into them and attaches three click handlers. setVm, setListener and changes reported by the
 * registered observables each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Observable slots 0 to 6 are the local field ids used by both updateRegistration and
 * onFieldChange, and bit n of the flags matches slot n; bit 0x80 marks a new view model, 0x100 a
 * new listener, and 0x200 a full refresh that every mask includes.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.syvonia.android.BR;
import com.syvonia.android.R;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class DbUserHeaderBindingImpl extends DbUserHeaderBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-index table for this
     * layout.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl mListenerOnLoginClickAndroidViewViewOnClickListener;
    /**
     * The three cached click adapters are created on first use in executeBindings and reused
     * afterwards, each pointed at the current listener through setValue.
     */
    private OnClickListenerImpl1 mListenerOnBuyVipClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnSaveTimesTipsClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.login
        flag 1 (0x2L): vm.vip
        flag 2 (0x4L): vm.userid
        flag 3 (0x8L): vm.nickname
        flag 4 (0x10L): vm.freeNum
        flag 5 (0x20L): vm.avatar
        flag 6 (0x40L): vm.buyTips
        flag 7 (0x80L): vm
        flag 8 (0x100L): listener
        flag 9 (0x200L): null
    flag mapping end*/
    //end

    public DbUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings reads 13 views out of the root into the bindings array, and indexes 0 to 12
        // are cast into the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DbUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with just the full-refresh bit 0x200 and
        // schedules the first executeBindings, so every view is filled once even before a view
        // model or listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough, because every mask tested in executeBindings
                // (0x2ff, 0x281 through 0x2c0, and 0x300) includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by an observable after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 and 57 are the same ids that setVm and setListener pass to notifyPropertyChanged. An
        // unknown id leaves both fields untouched and returns false. The casts throw
        // ClassCastException if a known id receives an object of another type.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.MeViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.FragmentUserListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvonia.android.vm.MeViewModel Vm) {
        // The field is assigned before the flag is raised, so the next executeBindings reads the
        // new model. The 0x80 bit makes each per-observable block run, which re-registers slots 0
        // to 6 against the new model's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.listeners.FragmentUserListener Listener) {
        // The 0x100 bit alone matches only the click-listener masks (0x300), so the view model
        // values are not re-read.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and the return
        // value reports whether the change marked this binding dirty. Ids outside 0 to 6 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmUserid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFreeNum((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmBuyTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLogin(androidx.databinding.ObservableBoolean VmLogin, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and notifications with any other
        // field id are ignored and return false. Each onChange method below follows the same rule
        // for its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVip(androidx.databinding.ObservableBoolean VmVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserid(androidx.databinding.ObservableField<java.lang.String> VmUserid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.databinding.ObservableField<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFreeNum(androidx.databinding.ObservableInt VmFreeNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatar(androidx.databinding.ObservableField<java.lang.String> VmAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBuyTips(androidx.databinding.ObservableField<java.lang.String> VmBuyTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change reported while the views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its observables is null:
        // false for the booleans, null for the strings and 0 for the coin count.
        java.lang.String vmAvatarGet = null;
        java.lang.String vmFreeNumJavaLangStringBaseR0String = null;
        boolean vmLoginGet = false;
        java.lang.String vmNicknameGet = null;
        com.syvonia.android.vm.MeViewModel vm = mVm;
        com.syvonia.android.activity.listeners.FragmentUserListener listener = mListener;
        boolean vmVipGetInverse = false;
        java.lang.String vmBuyTipsGet = null;
        android.graphics.drawable.Drawable vmVipGetR0DrawableIconVipInactiveMboundView2AndroidDrawableIconVipActive = null;
        java.lang.String vmUseridGet = null;
        int vmFreeNumJavaLangStringBaseTypeInt = 0;
        boolean vmLoginGetInverse = false;
        boolean vmVipGet = false;
        androidx.databinding.ObservableBoolean vmLogin = null;
        androidx.databinding.ObservableBoolean vmVip = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserid = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickname = null;
        androidx.databinding.ObservableInt vmFreeNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> vmBuyTips = null;

        // 0x2ff covers bits 0 to 7 plus 0x200, so when only the listener bit 0x100 is set this
        // whole section is skipped. Each inner mask pairs one observable's bit with 0x80 and
        // 0x200; for example, 0x281 = 0x200 | 0x80 | 0x1 for login.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                    if (vm != null) {
                        // read vm.login
                        vmLogin = vm.login;
                    }
                    // This binds slot 0 to the current login observable, or drops the slot when it
                    // is null, so later changes to it arrive through onFieldChange as local field
                    // 0.
                    updateRegistration(0, vmLogin);
                    if (vmLogin != null) {
                        // read vm.login.get()
                        vmLoginGet = vmLogin.get();
                    }
                    // read !vm.login.get()
                    vmLoginGetInverse = !vmLoginGet;
            }
            // With vip true, the active icon is loaded for mboundView2. With vip false, or with no
            // vm or observable, vmVipGet stays false and the inactive icon is loaded. The inverse
            // value drives mboundView11.
            if ((dirtyFlags & 0x282L) != 0) {
                    if (vm != null) {
                        // read vm.vip
                        vmVip = vm.vip;
                    }
                    updateRegistration(1, vmVip);
                    if (vmVip != null) {
                        // read vm.vip.get()
                        vmVipGet = vmVip.get();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(vmVipGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read !vm.vip.get()
                        vmVipGetInverse = !vmVipGet;
                    // read vm.vip.get() ? @drawable/icon_vip_active : @drawable/icon_vip_inactive
                    vmVipGetR0DrawableIconVipInactiveMboundView2AndroidDrawableIconVipActive = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), vmVipGet ? R.drawable.icon_vip_active : R.drawable.icon_vip_inactive);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    if (vm != null) {
                        // read vm.userid
                        vmUserid = vm.userid;
                    }
                    updateRegistration(2, vmUserid);
                    if (vmUserid != null) {
                        // read vm.userid.get()
                        vmUseridGet = vmUserid.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    if (vm != null) {
                        // read vm.nickname
                        vmNickname = vm.nickname;
                    }
                    updateRegistration(3, vmNickname);
                    if (vmNickname != null) {
                        // read vm.nickname.get()
                        vmNicknameGet = vmNickname.get();
                    }
            }
            // The count text is a fixed prefix followed by the int. For example, freeNum 5 yields
            // the prefix plus "5", and a null vm or freeNum yields the prefix plus "0" because the
            // int default stays 0.
            if ((dirtyFlags & 0x290L) != 0) {
                    if (vm != null) {
                        // read vm.freeNum
                        vmFreeNum = vm.freeNum;
                    }
                    updateRegistration(4, vmFreeNum);
                    if (vmFreeNum != null) {
                        // read vm.freeNum.get()
                        vmFreeNumJavaLangStringBaseTypeInt = vmFreeNum.get();
                    }
                    // read ("我的金币：") + (vm.freeNum.get())
                    vmFreeNumJavaLangStringBaseR0String = ("我的金币：") + (vmFreeNumJavaLangStringBaseTypeInt);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (vm != null) {
                        // read vm.avatar
                        vmAvatar = vm.avatar;
                    }
                    updateRegistration(5, vmAvatar);
                    if (vmAvatar != null) {
                        // read vm.avatar.get()
                        vmAvatarGet = vmAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (vm != null) {
                        // read vm.buyTips
                        vmBuyTips = vm.buyTips;
                    }
                    updateRegistration(6, vmBuyTips);
                    if (vmBuyTips != null) {
                        // read vm.buyTips.get()
                        vmBuyTipsGet = vmBuyTips.get();
                    }
            }
        }
        // batch finished
        android.view.View.OnClickListener listenerOnSaveTimesTipsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnBuyVipClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnLoginClickAndroidViewViewOnClickListener = null;

        // This runs on a new listener (0x100) or a full refresh (0x200). With a null listener the
        // three locals stay null, so the views receive null click handlers. Otherwise each cached
        // adapter is created once and then repointed at the current listener.
        if ((dirtyFlags & 0x300L) != 0) {

                if (listener != null) {
                        // read listener::onLoginClick
                        listenerOnLoginClickAndroidViewViewOnClickListener = (((mListenerOnLoginClickAndroidViewViewOnClickListener == null) ? (mListenerOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnLoginClickAndroidViewViewOnClickListener).setValue(listener));
                        // read listener::onBuyVipClick
                        listenerOnBuyVipClickAndroidViewViewOnClickListener = (((mListenerOnBuyVipClickAndroidViewViewOnClickListener == null) ? (mListenerOnBuyVipClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnBuyVipClickAndroidViewViewOnClickListener).setValue(listener));
                        // read listener::onSaveTimesTipsClick
                        listenerOnSaveTimesTipsClickAndroidViewViewOnClickListener = (((mListenerOnSaveTimesTipsClickAndroidViewViewOnClickListener == null) ? (mListenerOnSaveTimesTipsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnSaveTimesTipsClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2a0L) != 0) {

            // The avatar URL is passed with a default portrait drawable. A null URL, from a
            // missing vm or observable, is still passed through.
            IBindingAdapter.imageUrl(this.mboundView1, vmAvatarGet, AppCompatResources.getDrawable(mboundView1.getContext(),R.drawable.my_head_portrait_default), null, 0);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmBuyTipsGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // vip true shows mboundView12 and hides mboundView11, and vip false does the reverse.
            IBindingAdapter.visible(this.mboundView11, vmVipGetInverse);
            IBindingAdapter.visible(this.mboundView12, vmVipGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, vmVipGetR0DrawableIconVipInactiveMboundView2AndroidDrawableIconVipActive);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNicknameGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Logged in shows mboundView4 and mboundView6 and hides mboundView5, and logged out
            // does the opposite. mboundView4 also receives the user id text below, under its own
            // mask 0x284.
            IBindingAdapter.visible(this.mboundView4, vmLoginGet);
            IBindingAdapter.visible(this.mboundView5, vmLoginGetInverse);
            IBindingAdapter.visible(this.mboundView6, vmLoginGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUseridGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // mboundView5, the view shown only when logged out, gets the login handler.
            // mboundView7 gets the save-times handler and mboundView9 the buy-VIP handler, each
            // with a third argument of 0.
            IBindingAdapter.onClickWithDebouncing(this.mboundView5, listenerOnLoginClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView7, listenerOnSaveTimesTipsClickAndroidViewViewOnClickListener, 0);
            IBindingAdapter.onClickWithDebouncing(this.mboundView9, listenerOnBuyVipClickAndroidViewViewOnClickListener, 0);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmFreeNumJavaLangStringBaseR0String);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller gets no handler. A non-null listener
            // returns this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the listener stored by the last
            // setValue.
            value.onLoginClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to onBuyVipClick, and is bound
     * to mboundView9.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl1 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBuyVipClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to onSaveTimesTipsClick, and is
     * bound to mboundView7.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.syvonia.android.activity.listeners.FragmentUserListener value;
        public OnClickListenerImpl2 setValue(com.syvonia.android.activity.listeners.FragmentUserListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSaveTimesTipsClick(arg0); 
        }
    }
}
