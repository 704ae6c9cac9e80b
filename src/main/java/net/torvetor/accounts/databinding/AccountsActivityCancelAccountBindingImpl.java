/*
 * Keeps the log-off layout in step with a CancelAccountViewModel and a listener using dirty bits.
 * Changes to the view model or to its observed delaySecond set a bit and ask for a rebind.
 * executeBindings then updates the confirm button's label and enabled state, while the hint text
 * and click listeners are set only on the first pass. Clicks on the back and confirm views go
 * through one dispatcher to the listener that is current at click time.
 */
package net.torvetor.accounts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.torvetor.accounts.R;

/**
 * Binds the log-off screen to a CancelAccountViewModel and an ActivityCancelAccountListener.
 * The confirm button counts vm.delaySecond down and is enabled only when it reaches 0.
 */
public class AccountsActivityCancelAccountBindingImpl extends AccountsActivityCancelAccountBinding implements net.torvetor.accounts.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no extra view ids; mapBindings finds the four views by their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Shows the hint from AccountsConfig.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Confirm button; its label and enabled state follow vm.delaySecond.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    // Inverse Binding Event Handlers

    public AccountsActivityCancelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of tagged views collected into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountsActivityCancelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields tracked: delaySecond in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback242 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 1);
        mCallback243 = new net.torvetor.accounts.generated.callback.OnClickListener(this, 2);
        // Sets the 0x8 bit, which every block in executeBindings includes, so the first pass binds
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a rebind is waiting.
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
        // 57 selects the listener and 103 the view model; any other id returns false.
        if (57 == variableId) {
            setListener((net.torvetor.accounts.activity.listener.ActivityCancelAccountListener) variable);
        }
        else if (103 == variableId) {
            setVm((net.torvetor.accounts.vm.CancelAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.torvetor.accounts.activity.listener.ActivityCancelAccountListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings contains 0x2. A new listener needs no rebinding, because
            // clicks read mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVm(@Nullable net.torvetor.accounts.vm.CancelAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x4 is in mask 0xd, so a new view model re-reads delaySecond.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the delaySecond registration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDelaySecond((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDelaySecond(androidx.databinding.ObservableInt VmDelaySecond, int fieldId) {
        // Each tick of the countdown arrives as BR._all and sets bit 0x1.
        if (fieldId == net.torvetor.accounts.BR._all) {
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
        // The bits are taken and cleared under the lock, so a tick during binding is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.torvetor.accounts.activity.listener.ActivityCancelAccountListener listener = mListener;
        net.torvetor.accounts.vm.CancelAccountViewModel vm = mVm;
        androidx.databinding.ObservableInt vmDelaySecond = null;
        int vmDelaySecondGet = 0;

        // 0xd is delaySecond, vm and the first pass together. With no view model or field, the
        // value stays 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.delaySecond
                    vmDelaySecond = vm.delaySecond;
                }
                // Moves the observation to the current view model's delaySecond, or drops it when
                // that is null.
                updateRegistration(0, vmDelaySecond);

                if (vmDelaySecond != null) {
                    // read vm.delaySecond.get()
                    vmDelaySecondGet = vmDelaySecond.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The hint is read once from AccountsConfig.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, net.torvetor.accounts.config.AccountsConfig.getInstance().getCancelAccountHint());
            // The click listeners never change, so they are attached only on the first pass.
            this.mboundView1.setOnClickListener(mCallback242);
            this.mboundView3.setOnClickListener(mCallback243);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Log-off can be confirmed only once the countdown has run out.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDelaySecondGet > 0 ? "确认注销(" + vmDelaySecondGet + "s)" : "确认注销");
            // Enabled at 0 or below. For example, 3 shows the label with "(3s)" and stays
            // disabled, while 0 shows the plain label and is enabled.
            this.mboundView3.setEnabled(vmDelaySecondGet <= 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.torvetor.accounts.activity.listener.ActivityCancelAccountListener listener = mListener;

        // With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        // The listener is read when the click happens, so one set after binding still receives
        // clicks.
        if (listenerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    listener.onBackClick(callbackArg_0);
                    break;
                }
                case 2: {
                    listener.onCancelAccountClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.delaySecond
        flag 1 (0x2L): listener
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
