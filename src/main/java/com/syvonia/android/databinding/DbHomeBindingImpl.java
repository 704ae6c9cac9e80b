/*
 * Binds the home screen layout to a HomeViewModel and a FragmentHomeListener, and keeps the views
 * in step with both. Setting either variable, or a change to the model's vip flag or banner
 * string, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. The vip flag
 * picks the active or inactive icon, and the banner string drives an image view's visibility and
 * URL. The listener is wrapped in two reusable click adapters and also handed to the refresh
 * layout.
 */
package com.syvonia.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.FragmentHomeListener;
import com.syvonia.android.view.loop.LoopBanner;
import com.syvonia.android.view.main.HomeToolLayout;
import com.syvonia.android.vm.HomeViewModel;

import net.torvetor.framework.binding_adapter.Drawable.ViewAdapter;
import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.framework.utils.StringUtil;

public class DbHomeBindingImpl extends DbHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression take slots 6, 7 and 8 of the 9-slot array filled
        // by mapBindings; the private constructor passes them up as the tool layout, loop banner
        // and root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.loopBanner, 7);
        sViewsWithIds.put(R.id.homeToolLayout, 8);
    }
    // views
    private final FrameLayout mboundView0;
    private final View mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final SmartRefreshLayout mboundView4;
    private final ImageView mboundView5;
    // cached click listeners
    private DbHomeBindingImpl.OnClickListenerImpl signinClickListener;
    /**
     * Like signinClickListener, this is created the first time a non-null listener is bound and
     * then reused on later rebinds, with only its target swapped by setValue.
     */
    private DbHomeBindingImpl.OnClickListenerImpl1 buyVipClickListener;
    // 0x1: vm.vip, 0x2: vm.banner, 0x4: vm, 0x8: listener, 0x10: everything
    private long mDirtyFlags = -1L;

    public DbHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DbHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching slot 0 (vm.vip) and slot 1
        // (vm.banner) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (HomeToolLayout) bindings[8]
            , (LoopBanner) bindings[7]
            , (FrameLayout) bindings[6]
            );
        // Slots 0 to 5 are the views that executeBindings writes; clearing each tag leaves only
        // the root tag set by setRootTag.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view, including
        // the one-off background on mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "everything" bit and every mask tested in executeBindings includes
                // it, so assigning it rather than OR-ing still makes all blocks run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value of -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 103 and 57 are the binding ids for vm and listener, the same ones passed to
        // notifyPropertyChanged; any other id returns false to report that this layout has no such
        // variable.
        if (103 == variableId) {
            setVm((HomeViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((FragmentHomeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies under both the 0x16 and 0x15 masks, so a new model re-reads both banner
            // and vip and moves both observable registrations to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(FragmentHomeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 lies only under the 0x18 mask, so a new listener rebuilds the click bindings
            // and the refresh binding without touching the icon or the banner.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is vm.vip and 1 is vm.banner.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVip((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmBanner((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVip(ObservableBoolean Vm_vip, int fieldId) {
        // fieldId 0 means the observable's whole value changed, which is how set() on
        // ObservableBoolean and ObservableField reports a change; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only under the 0x15 and 0x17 masks, so a vip change recomputes the
                    // icon but skips the banner and listener work.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBanner(ObservableField<String> Vm_banner, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being written sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel vm = mVm;
        FragmentHomeListener listener = mListener;
        ObservableField<String> vmBanner = null;
        String vmBannerGet = null;
        boolean stringUtilIsStringVmBannerGet = false;
        Drawable drawableAppCompatResourcesGetDrawableMboundView2ContextVmVipGetIconVipActiveIconVipInactive = null;
        ObservableBoolean vmVip = null;
        boolean vmVipGet = false;
        OnClickListenerImpl onSigninClick = null;
        OnClickListenerImpl1 onBuyVipClick = null;

        // 0x17 covers vip, banner, vm and everything. For example, a banner change alone leaves
        // 0x2, which passes this test and the 0x16 test but fails 0x15, so the vip icon is not
        // reloaded.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.banner
                        vmBanner = vm.banner;
                    }
                    // This runs even when vmBanner is null, so the watch on slot 1 follows
                    // whatever the current vm holds rather than an earlier object.
                    updateRegistration(1, vmBanner);

                    if (vmBanner != null) {
                        // read vm.banner.get()
                        vmBannerGet = vmBanner.get();
                    }

                    // read StringUtil.isString(vm.banner.get())
                    stringUtilIsStringVmBannerGet = StringUtil.isString(vmBannerGet);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.vip
                        vmVip = vm.vip;
                    }
                    // Slot 0 tracks vm.vip the same way, so later set() calls on it reach
                    // onChangeVmVip.
                    updateRegistration(0, vmVip);

                    if (vmVip != null) {
                        // read vm.vip.get()
                        vmVipGet = vmVip.get();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmVipGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.vip ? @drawable/icon_vip_active : @drawable/icon_vip_inactive
                    drawableAppCompatResourcesGetDrawableMboundView2ContextVmVipGetIconVipActiveIconVipInactive = vmVipGet ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_vip_active) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_vip_inactive);
            }
        }

        // Listener work runs on 0x8 or on a full invalidation; a null listener leaves both click
        // values null.
        if ((dirtyFlags & 0x18L) != 0) {

                // The adapter object is built once and reused, and setValue points it at the
                // current listener.
                if (listener != null) {
                    // read (listener)::onSigninClick
                    onSigninClick = (((signinClickListener == null) ? (signinClickListener = new DbHomeBindingImpl.OnClickListenerImpl()) : signinClickListener).setValue(listener));
                }

                if (listener != null) {
                    // read (listener)::onBuyVipClick
                    onBuyVipClick = (((buyVipClickListener == null) ? (buyVipClickListener = new DbHomeBindingImpl.OnClickListenerImpl1()) : buyVipClickListener).setValue(listener));
                }

        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Every argument here is a constant, so the background is applied only on a full
            // invalidation (0x10) and never on partial rebinds.
            ViewAdapter.setViewBackground(mboundView1, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    -11174145, null, -12033806, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The icon drawable was loaded with this image view's own context through
            // AppCompatResources.
            ImageViewBindingAdapter.setImageDrawable(mboundView2, drawableAppCompatResourcesGetDrawableMboundView2ContextVmVipGetIconVipActiveIconVipInactive);
        }
        // Both click targets go through onClickWithDebouncing with a final argument of 0, while
        // the refresh layout receives the listener itself with fixed flags.
        if ((dirtyFlags & 0x18L) != 0) {
            // read IBindingAdapter.onClickWithDebouncing(mboundView3, (listener)::onSigninClick, 0)
            IBindingAdapter.onClickWithDebouncing(this.mboundView3, onSigninClick, 0);
            // read com.syvonia.android.binding_adapter.IBindingAdapter.smartRefresh(mboundView4, listener, null, true, false, false, false)
            com.syvonia.android.binding_adapter.IBindingAdapter.smartRefresh(this.mboundView4, listener, null, true, false, false, false);
            // read IBindingAdapter.onClickWithDebouncing(mboundView5, (listener)::onBuyVipClick, 0)
            IBindingAdapter.onClickWithDebouncing(this.mboundView5, onBuyVipClick, 0);
        }
        // Runs for banner, vm or full changes: the image view is shown or hidden by
        // StringUtil.isString of the banner string and is then given that same string as its image
        // URL.
        if ((dirtyFlags & 0x16L) != 0) {

                // read IBindingAdapter.visible(mboundView5, StringUtil.isString(vm.banner.get()))
                IBindingAdapter.visible(mboundView5, stringUtilIsStringVmBannerGet);
                IBindingAdapter.imageUrl(this.mboundView5, vmBannerGet, null, null, 0);
        }
    }

    /**
     * Adapts View.OnClickListener to FragmentHomeListener.onSigninClick, so one object can be
     * pointed at a new listener without a new allocation.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FragmentHomeListener value;
        /**
         * Returns null rather than itself when given null, so the caller gets no adapter that has
         * no target.
         */
        public OnClickListenerImpl setValue(FragmentHomeListener value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whatever listener setValue last received.
            this.value.onSigninClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but it forwards clicks to onBuyVipClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FragmentHomeListener value;
        public OnClickListenerImpl1 setValue(FragmentHomeListener value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBuyVipClick(arg0); 
        }
    }
}
