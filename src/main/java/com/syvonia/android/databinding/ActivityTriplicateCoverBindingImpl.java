/*
 * Binds the triple-cover screen. A back button, a clip action and two tab labels send clicks
 * through numbered callbacks to the listener, and two RecyclerViews take their adapters from
 * gridAdapter and numAdapter. The selected tab comes from vm.tabIndex. Because vm itself is not
 * observed, executeBindings fetches the ObservableInt again whenever vm changes and registers it
 * in slot 0, so later set() calls return through onChangeVmTabIndex as bit 0x1. One index drives
 * both which label is selected and which list is visible, so each list shows only under its own
 * label.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Triple cover page: the two tabs select vm.tabIndex through onTabClick; each tab shows its list.
 */
public class ActivityTriplicateCoverBindingImpl extends ActivityTriplicateCoverBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover view is found by id, into slot 7. Slots 0 to 6 are the root, the four
        // clickable views and the two lists.
        sViewsWithIds.put(R.id.triplicateCover, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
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

    public ActivityTriplicateCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTriplicateCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; that one slot is used for vm.tabIndex.
        super(bindingComponent, root, 1
            , (com.syvonia.android.view.TriplicateCoverView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        // Callbacks 1 and 2 are back and clip. Callbacks 3 and 4 are the two tab labels, which
        // pass 0 and 1 to onTabClick.
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x20L is set. It lies in every mask executeBindings
                // tests, so the first pass does all of the binding work.
                mDirtyFlags = 0x20L;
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
        // 57 selects the listener, 103 vm, 40 gridAdapter and 64 numAdapter, matching the ids
        // their setters notify with. Any other id returns false.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.TriplicateCoverActivity) variable);
        }
        else if (103 == variableId) {
            setVm((com.syvonia.android.vm.TriplicateCoverViewModel) variable);
        }
        else if (40 == variableId) {
            setGridAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (64 == variableId) {
            setNumAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.TriplicateCoverActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2L is in no mask of executeBindings. The callbacks read mListener at click
            // time, so a new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVm(@Nullable com.syvonia.android.vm.TriplicateCoverViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4L makes executeBindings fetch the new vm's tabIndex and move the slot-0 watch
            // onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setGridAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter GridAdapter) {
        this.mGridAdapter = GridAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setNumAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter NumAdapter) {
        this.mNumAdapter = NumAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabIndex(androidx.databinding.ObservableInt VmTabIndex, int fieldId) {
        // fieldId 0 is what an ObservableInt reports from set(). Other ids leave the flags
        // unchanged and return false.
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
        com.syvonia.android.activity.TriplicateCoverActivity listener = mListener;
        com.syvonia.android.vm.TriplicateCoverViewModel vm = mVm;
        androidx.recyclerview.widget.RecyclerView.Adapter gridAdapter = mGridAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter numAdapter = mNumAdapter;
        androidx.databinding.ObservableInt vmTabIndex = null;
        int vmTabIndexGetValue = 0;

        // 0x25L is 0x1 | 0x4 | 0x20, meaning the tabIndex value changed, vm was replaced, or a
        // full rebind was requested. A null vm or a null tabIndex leaves the index at 0, so the
        // first tab shows.
        if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.tabIndex
                    vmTabIndex = vm.getTabIndex();
                }
                // Registration runs even when vmTabIndex is null. That replaces the old watch, so
                // a previous vm's tabIndex no longer marks this binding dirty.
                updateRegistration(0, vmTabIndex);
                if (vmTabIndex != null) {
                    // read vm.tabIndex.get()
                    vmTabIndexGetValue = vmTabIndex.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Worked case: tabIndex 1 selects mboundView4 and shows mboundView6, while mboundView3
            // and mboundView5 get false. A value other than 0 or 1 selects neither label and
            // passes false for both lists.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView3, vmTabIndexGetValue == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView4, vmTabIndexGetValue == 1);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView5, vmTabIndexGetValue == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView6, vmTabIndexGetValue == 1);
        }
        // 0x28L is gridAdapter's bit 0x8 or the full-rebind bit. The adapter is passed as it is,
        // null included.
        if ((dirtyFlags & 0x28L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView5, gridAdapter, null, null);
        }
        // 0x30L is numAdapter's bit 0x10 or the full-rebind bit, so changing one adapter leaves
        // the other list untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView6, numAdapter, null, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.TriplicateCoverActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.TriplicateCoverActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onClipClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.TriplicateCoverActivity listener = mListener;
                if ((listener) != (null)) {
                    // The binding never writes tabIndex itself. The selection moves only if the
                    // listener updates vm.tabIndex, and that change then comes back through
                    // onChangeVmTabIndex.
                    listener.onTabClick(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.TriplicateCoverActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onTabClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tabIndex
        flag 1 (0x2L): listener
        flag 2 (0x4L): vm
        flag 3 (0x8L): gridAdapter
        flag 4 (0x10L): numAdapter
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
