/*
 * Wires the launcher layout to a LauncherActivity. The skip-ad text gets a debounced click that
 * calls the activity's onSkipAdClick, and a second text view is shown or hidden from
 * DataRepository's vip status. No fields are observed, so the only dirty bits are 0x1 from
 * setListener and 0x2 from invalidateAll. executeBindings clears these bits under the object lock
 * before it writes any view. The vip-based visibility is read only on a full invalidation, not
 * when only the listener changes.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.LauncherActivity;
import com.syvonia.android.datasource.DataRepository;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class DbLauncherBindingImpl extends DbLauncherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only adContainer has a plain id entry, in slot 3 of the 4-slot array. adSkip (slot 1)
        // and mboundView2 (slot 2) are bound through expressions and are picked out by slot
        // number.
        sViewsWithIds.put(R.id.adContainer, 3);
    }
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView2;
    // cached click listener
    private DbLauncherBindingImpl.OnClickListenerImpl skipAdClickListener;
    // 0x1: listener, 0x2: everything
    private long mDirtyFlags = -1L;

    public DbLauncherBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DbLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, which is why onFieldChange below can only return
        // false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.adSkip.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit and the 0x3 mask includes it, so both the click block
                // and the visibility block run on the next pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 57 is the same listener id used in notifyPropertyChanged; any other id is rejected with
        // false.
        if (57 == variableId) {
            setListener((LauncherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(LauncherActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // For example, setListener alone leaves the flags at 0x1, so executeBindings passes
            // the 0x3 test and rewires the click but fails 0x2 and leaves visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LauncherActivity listener = mListener;
        OnClickListenerImpl onSkipAdClick = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves onSkipAdClick null, and that null is what the click
                // binding then receives.
                if (listener != null) {
                    // read (listener)::onSkipAdClick
                    onSkipAdClick = (((skipAdClickListener == null) ? (skipAdClickListener = new DbLauncherBindingImpl.OnClickListenerImpl()) : skipAdClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read IBindingAdapter.onClickWithDebouncing(adSkip, (listener)::onSkipAdClick, 0)
            IBindingAdapter.onClickWithDebouncing(this.adSkip, onSkipAdClick, 0);
        }
        // The repository is queried only at bind time, so a later change to vip status appears
        // only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                // read IBindingAdapter.visible(mboundView2, DataRepository.getInstance().vip())
                IBindingAdapter.visible(mboundView2, DataRepository.getInstance().vip());
        }
    }

    /**
     * Bridges View.OnClickListener to LauncherActivity.onSkipAdClick. setValue returns null for a
     * null target, so the caller never gets an adapter without a target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LauncherActivity value;
        public OnClickListenerImpl setValue(LauncherActivity value) {
            this.value = value;
            return value == null? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSkipAdClick(arg0); 
        }
    }
}
