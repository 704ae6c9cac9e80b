/*
 * Binds the account log-off layout, which has a root LinearLayoutCompat and one TextView that
 * works as the log-off button. Setting vm registers a listener on its delaySecond ObservableInt.
 * Each change to that value sets a dirty bit and schedules executeBindings, which enables the
 * button only when the count is zero or below. Taps go from the button through mCallback1 into
 * _internalCallbackOnClick, which forwards them to the current LogoutUserActivity listener.
 * Setters and observers only set bits in mDirtyFlags under the instance lock. executeBindings
 * takes and clears all of them in one step, so a change that arrives during a pass waits for the
 * next pass.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Account log-off page: the button is enabled once vm.delaySecond has run down.
 */
public class ActivityLogoutUserBindingImpl extends ActivityLogoutUserBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLogoutUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into a two-slot array: slot 0 is the root and slot 1 is the
        // button. The include and id-only tables are both null because this layout has neither.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding watches one observable, local field 0,
        // which is vm.delaySecond.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass attaches the click handler and
        // sets the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough because every mask tested
                // in executeBindings contains it.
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
        boolean variableSet = true;
        // Any id other than 103 or 57 returns false, which tells the caller that this layout has
        // no such variable.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.LogoutUserViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.LogoutUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.LogoutUserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.LogoutUserActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDelaySecond((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDelaySecond(androidx.databinding.ObservableInt VmDelaySecond, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableInt sends on set. Any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.LogoutUserViewModel vm = mVm;
        com.syvonia.android.activity.LogoutUserActivity listener = mListener;
        androidx.databinding.ObservableInt vmDelaySecond = null;
        int vmDelaySecondGetValue = 0;

        // 0xb is 0x1 | 0x2 | 0x8, meaning a new delay value, a new vm, or a full invalidate. A
        // listener change (0x4) alone skips this block, because taps read mListener when they
        // happen.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.delaySecond
                    vmDelaySecond = vm.getDelaySecond();
                }
                // This is called even with null, so that replacing or clearing vm drops the
                // listener on the old ObservableInt.
                updateRegistration(0, vmDelaySecond);
                if (vmDelaySecond != null) {
                    // read vm.delaySecond.get()
                    vmDelaySecondGetValue = vmDelaySecond.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a delaySecond of 5 disables the button, and 0 or -1 enables it. With no vm,
            // or no delaySecond, the value stays 0 and the button is enabled.
            mboundView1.setEnabled(vmDelaySecondGetValue <= 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.LogoutUserActivity listener = mListener;
                // With no listener set, the tap is dropped.
                if ((listener) != (null)) {
                    listener.onLogoutAccountClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.delaySecond
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
