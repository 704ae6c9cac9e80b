/*
 * Binds the image restoration screen to an ImageRestorationViewModel and an
 * ImageRestorationActivity. The view model's hasRecovery and hasRevoke ObservableBooleans are
 * registered as local fields 0 and 1; when either changes, onFieldChange sets its dirty bit and
 * executeBindings recomputes which views are shown. Setting vm marks 0x4 and reruns every
 * visibility rule. Setting the listener marks 0x8, which no view depends on, and the first pass,
 * flagged 0x10, also installs four debounced click handlers. Clicks read mListener when they fire
 * and call its back, save, revoke-step or recovery-step method.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ImageRestorationActivity;
import com.syvonia.android.generated.callback.OnClickListener;
import com.syvonia.android.vm.ImageRestorationViewModel;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class ActivityImageRestorationBindingImpl extends ActivityImageRestorationBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only restorationView and paintSeekBar are located by id. Slots 0 to 9, including
        // contrast at slot 9, come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restorationView, 10);
        sViewsWithIds.put(R.id.paintSeekBar, 11);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayoutCompat mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback134;

    public ActivityImageRestorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: 0 to 9 from binding tags, and 10 and 11 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImageRestorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches hasRecovery and slot 1 watches hasRevoke.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[11]
            , (com.syvonia.android.view.ImageRestorationView) bindings[10]
            );
        // contrast was located by tag like the private views, so its tag is cleared as well.
        this.contrast.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new OnClickListener(this, 3);
        mCallback136 = new OnClickListener(this, 4);
        mCallback133 = new OnClickListener(this, 1);
        mCallback134 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first pass hands them to the click adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. The first pass still evaluates every visibility rule, because
                // each mask it tests (0x15, 0x16 and 0x17) contains 0x10.
                mDirtyFlags = 0x10L;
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
        // 103: variable id of "vm", 57: variable id of "listener"
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ImageRestorationViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ImageRestorationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvonia.android.vm.ImageRestorationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 appears in masks 0x15, 0x16 and 0x17, so a new view model rereads both flags and
            // refreshes all visibility. updateRegistration then moves slots 0 and 1 from the old
            // observables to the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvonia.android.activity.ImageRestorationActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is in no mask that executeBindings tests, so this only affects clicks, which
            // read mListener directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 for hasRecovery and 1 for
        // hasRevoke. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasRecovery((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHasRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasRecovery(androidx.databinding.ObservableBoolean VmHasRecovery, int fieldId) {
        // 0: any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasRevoke(androidx.databinding.ObservableBoolean VmHasRevoke, int fieldId) {
        // fieldId 0 means the observable's value changed. Other property ids are ignored and
        // return false, so no rebind is requested.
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
            // Copy-and-clear under the lock: a flag change raised while views are being updated
            // stays set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageRestorationViewModel vm = mVm;
        ImageRestorationActivity listener = mListener;
        ObservableBoolean vmHasRecoveryGet = null;
        ObservableBoolean vmHasRevokeGet = null;
        boolean vmHasRecovery = false;
        boolean vmHasRevoke = false;
        boolean notVmHasRecovery = false;
        boolean notVmHasRevoke = false;
        boolean vmHasRevokeOrRecovery = false;

        // 0x17 covers hasRecovery, hasRevoke, vm and the initial flag. A listener-only change
        // (0x8) skips all of this work.
        if ((dirtyFlags & 0x17L) != 0) {
            // hasRecovery is read here only when its own bit, vm or the initial flag is set.
            // Otherwise it may still be read below under 0x20.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    vmHasRecoveryGet = vm.getHasRecovery();
                }
                // Runs even when vm is null, which clears any observable previously held in slot
                // 0.
                updateRegistration(0, vmHasRecoveryGet);
                if (vmHasRecoveryGet != null) {
                    vmHasRecovery = vmHasRecoveryGet.get();
                }
                notVmHasRecovery = !vmHasRecovery;
            }
            if (vm != null) {
                vmHasRevokeGet = vm.getHasRevoke();
            }
            updateRegistration(1, vmHasRevokeGet);
            if (vmHasRevokeGet != null) {
                vmHasRevoke = vmHasRevokeGet.get();
            }
            // hasRecovery is only needed for "hasRevoke ? true : hasRecovery" when hasRevoke is false
            if (vmHasRevoke) {
                // 0x40 and 0x20 are set only in the local copy, chosen by the current hasRevoke
                // value, and never stored back into mDirtyFlags.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // notVmHasRevoke is needed only by the revoke-dependent views updated under mask 0x16.
            if ((dirtyFlags & 0x16L) != 0) {
                notVmHasRevoke = !vmHasRevoke;
            }
        }
        // For example, if only 0x2 is dirty and hasRevoke is now false, mask 0x15 was not matched,
        // so hasRecovery is read here to give the OR below a real value. When hasRevoke is true,
        // 0x20 stays clear and this read is skipped, since the OR is already true.
        if ((dirtyFlags & 0x20L) != 0) {
            if (vm != null) {
                vmHasRecoveryGet = vm.getHasRecovery();
            }
            updateRegistration(0, vmHasRecoveryGet);
            if (vmHasRecoveryGet != null) {
                vmHasRecovery = vmHasRecoveryGet.get();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // For example, hasRevoke false and hasRecovery true gives true, while both false gives
            // false, which is the value passed for mboundView4.
            vmHasRevokeOrRecovery = vmHasRevoke ? true : vmHasRecovery;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // contrast and mboundView5 receive hasRevoke, and mboundView6 receives its negation,
            // so that pair is always driven by opposite values.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.contrast, vmHasRevoke);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView5, vmHasRevoke);
            IBindingAdapter.visible(this.mboundView6, notVmHasRevoke);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // mboundView1 sends source 1 (back), mboundView3 source 2 (save), mboundView5 source 3
            // (revoke step), and mboundView7 source 4 (recovery step).
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback133, 0);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView2, true);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback134, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback135, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView7, mCallback136, 0);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            IBindingAdapter.visible(this.mboundView4, vmHasRevokeOrRecovery);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // notVmHasRecovery is computed only under 0x15, so these two views update only then. A
            // hasRevoke-only change may read hasRecovery under 0x20 but leaves both views
            // untouched.
            IBindingAdapter.visible(this.mboundView7, vmHasRecovery);
            IBindingAdapter.visible(this.mboundView8, notVmHasRecovery);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time; while none is set, every source number does nothing.
        switch(sourceId) {
            case 1: {
                com.syvonia.android.activity.ImageRestorationActivity listener = mListener;
                boolean listenerOnBackClickJavaLangObjectNull = false;
                listenerOnBackClickJavaLangObjectNull = (listener!= null);
                if (listenerOnBackClickJavaLangObjectNull) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.syvonia.android.activity.ImageRestorationActivity listener = mListener;
                boolean listenerOnSaveClickJavaLangObjectNull = false;
                listenerOnSaveClickJavaLangObjectNull = (listener!= null);
                if (listenerOnSaveClickJavaLangObjectNull) {
                    listener.onSaveClick();
                }
                break;
            }
            case 3: {
                boolean listenerOnRevokeStepClickJavaLangObjectNull = false;
                com.syvonia.android.activity.ImageRestorationActivity listener1 = mListener;
                listenerOnRevokeStepClickJavaLangObjectNull = (listener1!= null);
                if (listenerOnRevokeStepClickJavaLangObjectNull) {
                    listener1.onRevokeStepClick();
                }
                break;
            }
            case 4: {
                boolean listenerOnRecoveryStepClickJavaLangObjectNull = false;
                com.syvonia.android.activity.ImageRestorationActivity listener2 = mListener;
                listenerOnRecoveryStepClickJavaLangObjectNull = (listener2!= null);
                if (listenerOnRecoveryStepClickJavaLangObjectNull) {
                    listener2.onRecoveryStepClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasRecovery
        flag 1 (0x2L): vm.hasRevoke
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.hasRevoke.get() is false
        flag 6 (0x40L): vm.hasRevoke.get() is true
    flag mapping end*/
}
