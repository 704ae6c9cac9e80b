/*
 * Binds a check-in card layout made of a LinearLayout root and three TextViews. The third TextView
 * shows a fixed prefix followed by the integer in the view model's freeNum, and the first two pass
 * clicks to the listener's onCheckInClick and onDoubleCheckInClick. Setters and the freeNum
 * observer only OR bits into mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits and updates just the views they select. The
 * observable freeNum is registered in executeBindings rather than in setVm, because it is reached
 * through the view model and must be re-read whenever the model is replaced.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Check-in card of the task centre, with the user's coin balance (vm.freeNum).
 */
public class DbTaskCenterCheckinBindingImpl extends DbTaskCenterCheckinBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DbTaskCenterCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root at index 0 and the three bound
        // TextViews at 1 to 3, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DbTaskCenterCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, slot 0, which updateRegistration and onFieldChange
        // use for vm.freeNum.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate bit, so
        // the first pass attaches both click callbacks and draws the coin text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, because 0x4 is part of both masks in
                // executeBindings (0xd for the text, 0x4 for clicks).
                mDirtyFlags = 0x4L;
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
        // The ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false, and an object of the wrong class throws ClassCastException at the cast.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.TaskCenterViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityTaskCenterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.TaskCenterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityTaskCenterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new listener redraws nothing; clicks
            // read mListener at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFreeNum((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFreeNum(androidx.databinding.ObservableInt VmFreeNum, int fieldId) {
        // Only a whole-object change notification marks the text dirty; any other field id returns
        // false, so the base class requests no rebind.
        if (fieldId == com.syvonia.android.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.TaskCenterViewModel vm = mVm;
        com.syvonia.android.activity.listeners.ActivityTaskCenterListener listener = mListener;
        // 0xd joins vm (0x1), invalidate (0x4) and vm.freeNum (0x8). Example: setVm with a model
        // whose freeNum holds 25 sets 0x1, and the text becomes the prefix followed by 25; a null
        // vm or a null freeNum shows 0.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableInt vmFreeNum = vm != null ? vm.freeNum : null;
            // Re-registering slot 0 moves the observer to the current model's freeNum and drops
            // the previous one; passing null just empties the slot.
            updateRegistration(0, vmFreeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, "我的金币：" + (vmFreeNum != null ? vmFreeNum.get() : 0));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityTaskCenterListener listener = mListener;
                // A null listener turns the click into a no-op, and a sourceId other than 1 or 2
                // matches no case and is ignored.
                if ((listener) != (null)) {
                    listener.onCheckInClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityTaskCenterListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onDoubleCheckInClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.freeNum
    flag mapping end*/
    //end
}
