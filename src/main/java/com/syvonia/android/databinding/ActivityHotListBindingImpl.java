/*
 * Binds the hot list screen's layout to a HotListViewModel and a HotListActivity, keeping one
 * view's visibility in step with the view model's observable showEmpty flag. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock, then pushes the current flag value into the
 * view. Every read and write of mDirtyFlags holds the same lock, so changes arriving from other
 * threads merge into one pass.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Hot list page: the empty view follows vm.showEmpty.
 */
public class ActivityHotListBindingImpl extends ActivityHotListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression; each number is a slot in the bindings
        // array that the constructor casts into the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // variables
    // values
    // listeners

    public ActivityHotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 and 1 are the views carrying expressions, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch; slot 0 is vm.showEmpty,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.syvonia.android.view.pagerecycler.PageRecyclerView) bindings[3]
            , (com.syvonia.android.view.tablayout.SmartTabLayout) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; flag 3 is inside the 0xb mask, so the next
                // pass re-reads everything.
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
        // Ids not matched here return false, so the caller can tell the variable does not belong
        // to this layout.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.HotListViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.HotListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.HotListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.HotListActivity Listener) {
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
                return onChangeVmShowEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowEmpty(androidx.databinding.ObservableBoolean VmShowEmpty, int fieldId) {
        // A whole-object change such as ObservableBoolean.set arrives as field id 0; any other id
        // is reported as unhandled.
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
        com.syvonia.android.vm.HotListViewModel vm = mVm;
        com.syvonia.android.activity.HotListActivity listener = mListener;
        androidx.databinding.ObservableBoolean vmShowEmpty = null;
        boolean vmShowEmptyGetValue = false;

        // 0xb is flags 0, 1 and 3: a showEmpty change, a new vm, or a full invalidation; setting
        // only the listener (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.showEmpty
                    vmShowEmpty = vm.getShowEmpty();
                }
                // Moves the slot 0 observer to the current showEmpty object and drops the old one,
                // so a replaced vm stops driving the view.
                updateRegistration(0, vmShowEmpty);
                if (vmShowEmpty != null) {
                    // read vm.showEmpty.get()
                    vmShowEmptyGetValue = vmShowEmpty.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null vm or a null showEmpty, the value passed is false.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView1, vmShowEmptyGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showEmpty
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
