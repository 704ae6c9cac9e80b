/*
 * Binds the online help layout: a TextView that shows the view model's work hours, three clickable
 * TextViews, and a RecyclerView that receives an adapter. Setting vm registers a listener on
 * vm.workHours, so later text changes set dirty bit 0x1 and trigger a rebind. setAdapter and
 * setListener each set their own bit. executeBindings snapshots and clears mDirtyFlags under the
 * instance lock, then updates only the views whose inputs changed. The three click callbacks carry
 * ids 1 to 3 and all lead into _internalCallbackOnClick, which reads mListener at tap time and
 * dispatches by id.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Online help page: the question list gets its adapter; the contact buttons go to
 * OnlineHelpActivity.
 */
public class ActivityOnlineHelpBindingImpl extends ActivityOnlineHelpBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityOnlineHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the TextViews, and 5 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is vm.workHours.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // mCallback1 to mCallback3 carry ids 1 to 3. These come back as sourceId in
        // _internalCallbackOnClick and pick the handler there, so changing an id here means
        // changing its case too.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first pass attaches the click handlers, shows the work
        // hours and sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone sets off every branch of executeBindings, because each mask tested
                // there contains it.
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
        // Unknown ids leave the binding unchanged and return false.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.OnlineHelpViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.OnlineHelpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.OnlineHelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Stores the adapter. It reaches the RecyclerView on the next executeBindings pass through bit
     * 0x4.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.OnlineHelpActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered against vm.workHours in executeBindings, which is
                // why the cast to ObservableField of String holds.
                return onChangeVmWorkHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWorkHours(androidx.databinding.ObservableField<java.lang.String> VmWorkHours, int fieldId) {
        // Only field id 0, the whole-value notice an ObservableField sends on set, marks the text
        // dirty. Other ids return false.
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
        com.syvonia.android.vm.OnlineHelpViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.syvonia.android.activity.OnlineHelpActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmWorkHours = null;
        java.lang.String vmWorkHoursGetValue = null;

        // 0x13 covers workHours (0x1), vm (0x2) and a full invalidate (0x10). The listener bit 0x8
        // is not tested anywhere in this method.
        if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.workHours
                    vmWorkHours = vm.getWorkHours();
                }
                // Passing null when vm or its field is missing unregisters the previous
                // ObservableField, so an old view model can no longer trigger rebinds.
                updateRegistration(0, vmWorkHours);
                if (vmWorkHours != null) {
                    // read vm.workHours.get()
                    vmWorkHoursGetValue = vmWorkHours.get();
                }
        }
        // Click handlers are attached only on a full invalidate. They never need re-attaching,
        // because each one reads mListener when it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null vm, a null field or a null value all end up passing null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, vmWorkHoursGetValue);
        }
        // 0x14 is the adapter (0x4) or a full invalidate (0x10). No item decoration is passed.
        if ((dirtyFlags & 0x14L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView5, adapter, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from mCallback1 on mboundView2, case 2 from mCallback2 on mboundView3, and
        // case 3 from mCallback3 on mboundView4.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.OnlineHelpActivity listener = mListener;
                // A null listener makes the tap do nothing, in this case and in the two below.
                if ((listener) != (null)) {
                    listener.onContactClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.OnlineHelpActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onWechetServiceClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.OnlineHelpActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onFeedbackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.workHours
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
