/*
 * Concrete binding for db_task_center: it maps the inflated views, wires in the included check-in
 * layout, and pushes the view model, adapter and listener into views when bindings run. Each
 * setter sets a bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The nested check-in binding gets the same listener and view model, and it is
 * invalidated and executed together with this one, so both layouts stay in step.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TaskCenterAdapter;
import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.vm.TaskCenterViewModel;

import net.torvetor.framework.binding_adapter.IBindingAdapter;
import net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter;

public class DbTaskCenterBindingImpl extends DbTaskCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 root, 1 back button, 2 check-in container, 3 task list, 4
        // the included check-in binding (placed inside slot 2), and 5 refreshLayout, which is
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"db_task_center_checkin"},
            new int[] {4},
            new int[] {R.layout.db_task_center_checkin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final LinearLayout checkinContainer;
    /**
     * Registered with setContainedBinding, so this binding drives the child's execution along with
     * its own.
     */
    @NonNull
    private final DbTaskCenterCheckinBinding checkinBinding;
    @NonNull
    private final RecyclerView taskList;
    // listeners
    private OnClickListenerImpl onBackClickListener;
    /**
     * Starts at all ones so the binding counts as pending until the constructor's invalidateAll
     * sets it to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public DbTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the six slots, using sIncludes for the
        // included layout and sViewsWithIds for refreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DbTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing each tag removes the marker used while mapping, which frees the view's tag for
        // other use.
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.checkinContainer = (LinearLayout) bindings[2];
        this.checkinContainer.setTag(null);
        this.checkinBinding = (DbTaskCenterCheckinBinding) bindings[4];
        setContainedBinding(this.checkinBinding);
        this.taskList = (RecyclerView) bindings[3];
        this.taskList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every current value,
        // including nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside every mask executeBindings tests (0xc, 0x9, 0xa), so on its
                // own it makes every branch run.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        checkinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so waiting on this binding covers the
        // check-in part as well.
        if (checkinBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (103 == variableId) {
            setVm((TaskCenterViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((TaskCenterAdapter) variable);
        }
        else if (57 == variableId) {
            setListener((ActivityTaskCenterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TaskCenterViewModel Vm) {
        this.mVm = Vm;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a rebind still triggers a later pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; requestRebind then schedules the pass, and several
        // setters in a row lead to a single executeBindings.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable TaskCenterAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ActivityTaskCenterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware expressions in the included layout observe with the
        // same owner.
        checkinBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // view model never trigger a rebind; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, and a setter that runs after
            // this point schedules another pass.
            mDirtyFlags = 0;
        }
        TaskCenterViewModel vm = mVm;
        TaskCenterAdapter adapter = mAdapter;
        ActivityTaskCenterListener listener = mListener;
        OnClickListenerImpl backClickImpl = null;
        // Mask 0xc is the listener bit plus the full-rebind bit. For example, with dirtyFlags 0x4
        // and a non-null listener, the wrapper is retargeted; with a null listener, backClickImpl
        // stays null.
        if ((dirtyFlags & 0xcL) != 0 && listener != null) {
            if (this.onBackClickListener == null) {
                this.onBackClickListener = new OnClickListenerImpl();
            }
            backClickImpl = this.onBackClickListener.setValue(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs even when backClickImpl is null, so removing the listener passes null to the
            // click adapter.
            IBindingAdapter.onClickWithDebouncing(this.backButton, backClickImpl, 0);
            checkinBinding.setListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Mask 0x9 is the view-model bit plus the full-rebind bit; for example, a setVm call
            // alone (0x1) reaches this branch.
            checkinBinding.setVm(vm);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa is the adapter bit plus the full-rebind bit, so the list's adapter is reset
            // only after setAdapter or a full invalidate.
            ViewAdapter.setAdapter(this.taskList, adapter, null, null);
        }
        // Executes the included binding in the same pass, after its variables were set above.
        executeBindingsOn(checkinBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ActivityTaskCenterListener value;
        /**
         * Returns null for a null value, so the view gets no click wrapper rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(ActivityTaskCenterListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the listener's onBackClick.
            this.value.onBackClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
