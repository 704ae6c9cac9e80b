/*
 * Binds the video list screen. It gives the RecyclerView its adapter and item decoration and hooks
 * the refresh layout and five tappable views to one listener. It shows a count line and an empty
 * line driven by three observable fields of vm. Each setter raises its own dirty bit and schedules
 * executeBindings. That method compares the bits against fixed masks, so only the views that
 * depend on a change are updated. When vm's observables change, their registrations report through
 * onFieldChange and set further bits, and the same pass re-registers them against the current vm.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * WeChat video list: the list gets adapter and decoration; the buttons and the refresh layout go
 * to the listener; vm's selected and total counts and its empty line are shown above the list.
 */
public class ActivityWechatVideoNumberBindingImpl extends ActivityWechatVideoNumberBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every view here carries a binding expression, so mapBindings finds
        // all ten by their tags and none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityWechatVideoNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWechatVideoNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the updateRegistration ids 0, 1 and 2 used
        // for selected, total and showEmpty.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf0 sets flags 4 to 7 but not the vm flag. It still triggers the vm reads below
                // because 0xf0 & 0x61 = 0x60 and 0xf0 & 0x81 = 0x80 are both non-zero.
                mDirtyFlags = 0xf0L;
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
        // Each id picks one setter; any other id returns false to tell the caller this layout has
        // no such variable.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.WechatVideoViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener) variable);
        }
        else if (54 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 lies in both masks 0x61 and 0x81, so the next pass re-reads all three observables
     * from the new vm and moves the registrations onto them.
     */
    public void setVm(@Nullable com.syvonia.android.vm.WechatVideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each slot raises its own flag, so
        // only the bindings that read that field are redone.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCount(0x20L, fieldId);
            case 1 :
                return onChangeVmCount(0x40L, fieldId);
            case 2 :
                return onChangeVmCount(0x80L, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(long flag, int fieldId) {
        // Field id 0 is the whole-value change that ObservableInt and ObservableBoolean report
        // from set; any other id is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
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
        com.syvonia.android.vm.WechatVideoViewModel vm = mVm;
        com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.databinding.ObservableInt vmSelected = null;
        androidx.databinding.ObservableInt vmTotal = null;
        androidx.databinding.ObservableBoolean vmShowEmpty = null;
        // 0x61 covers a new vm, a change in vm.selected and a change in vm.total.
        if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.selected, vm.total
                    vmSelected = vm.selected;
                    vmTotal = vm.total;
                }
                // Called even when vm is null: passing null drops the watch on the previous vm's
                // field, so an old model can no longer trigger rebinds.
                updateRegistration(0, vmSelected);
                updateRegistration(1, vmTotal);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                if (vm != null) {
                    // read vm.showEmpty
                    vmShowEmpty = vm.showEmpty;
                }
                updateRegistration(2, vmShowEmpty);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Missing counts show as 0. Trace: vm.selected.set(3) reaches slot 0 and sets 0x20;
            // 0x20 & 0x61 is non-zero, so this text is rebuilt with 3 and the total, while 0x20 &
            // 0x81 = 0 leaves the empty line untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, "已选 "
                    + (vmSelected != null ? vmSelected.get() : 0) + " 个，共 " + (vmTotal != null ? vmTotal.get() : 0) + " 个视频");
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The empty line is visible only when showEmpty exists and is true, so a null vm hides
            // it.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView9, vmShowEmpty != null && vmShowEmpty.get());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // One-time wiring under flag 0x10: mCallback1 to mCallback5 go on mboundView1 to
            // mboundView5 in order.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback5, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 means a new listener or the one-time flag. The same listener fills both
            // listener arguments, followed by four fixed booleans.
            com.syvonia.android.binding_adapter.IBindingAdapter.smartRefresh(mboundView7, listener, listener, true, false, false, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Mask 0x1c redoes this when the adapter, the decoration or the one-time flag changes;
            // the third argument is null here.
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView6, adapter, null, itemDecoration);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Callback numbers match the constructor: 1 back, 2 help, 3 clear, 4 delete and 5
        // download, each handed the tapped view; with no listener set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onHelpClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onClearClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onDeleteClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onDownloadClick(callbackArg_0);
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
        flag 2 (0x4L): itemDecoration
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.selected
        flag 6 (0x40L): vm.total
        flag 7 (0x80L): vm.showEmpty
    flag mapping end*/
    //end
}
