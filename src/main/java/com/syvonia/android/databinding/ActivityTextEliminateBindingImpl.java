/*
 * Binds the text-eliminate layout to a TextEliminateViewModel and a TextEliminateActivity
 * listener. The constructor looks up the views once, creates five click callbacks and marks
 * everything dirty. Setters and observable changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads only the view-model
 * values whose bits are set, and pushes them into enabled state, visibility and click wiring. The
 * view model's three ObservableBoolean fields are watched as local fields 0 to 2, so a change in
 * any of them comes back through onFieldChange as a dirty bit.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

public class ActivityTextEliminateBindingImpl extends ActivityTextEliminateBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textEliminateView carries no binding tag, so it is located by its id and placed in slot
        // 11, after the tagged slots 0 to 10.
        sViewsWithIds.put(R.id.textEliminateView, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ActivityTextEliminateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array must cover the highest slot read below, 11, so mapBindings is sized
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTextEliminateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers: hasEliminate, hasRecovery
        // and hasRevoke use slots 0, 1 and 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (com.syvonia.android.view.TextEliminateView) bindings[11]
            );
        // Each captured view has its binding tag cleared, including contrast, which the superclass
        // holds as a public field.
        this.contrast.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        mCallback96 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        // Together with mCallback96 above, each callback carries the id that
        // _internalCallbackOnClick switches on: 1 back on mboundView1, 2 save on mboundView3, 3
        // revoke step on mboundView5, 4 recovery step on mboundView7, 5 eliminate on mboundView10.
        mCallback94 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback92 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback95 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback93 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests against the incoming flags, so
                // it forces every view update, including the one-time click wiring that no other
                // bit triggers; assigning instead of OR-ing drops other pending bits, which 0x20
                // already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x10 that no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match the ones the setters pass to notifyPropertyChanged: 103 for the view model
        // and 57 for the listener; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.TextEliminateViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.TextEliminateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.TextEliminateViewModel Vm) {
        // Bit 0x8 is in every view-model mask, so a new view model re-reads and re-registers all
        // three observables; a null vm makes every value below fall back to false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.TextEliminateActivity Listener) {
        // Bit 0x10 is in no mask of executeBindings, so no view is rebound; the new listener is
        // used because clicks read mListener when they arrive.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHasEliminate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmHasRecovery((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmHasRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHasEliminate(androidx.databinding.ObservableBoolean VmHasEliminate, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, so only that id marks
        // hasEliminate (bit 0x1) dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasRecovery(androidx.databinding.ObservableBoolean VmHasRecovery, int fieldId) {
        // Same rule for hasRecovery, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasRevoke(androidx.databinding.ObservableBoolean VmHasRevoke, int fieldId) {
        // Same rule for hasRevoke, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while the views are
        // updating sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as false or null, so a null view model or null observable binds each
        // view as if its boolean were false.
        com.syvonia.android.vm.TextEliminateViewModel vm = mVm;
        boolean vmHasEliminateGetValue = false;
        androidx.databinding.ObservableBoolean vmHasEliminate = null;
        boolean vmHasRevokeGetValue = false;
        androidx.databinding.ObservableBoolean vmHasRevoke = null;
        com.syvonia.android.activity.TextEliminateActivity listener = mListener;
        androidx.databinding.ObservableBoolean vmHasRecovery = null;
        boolean vmHasRevokeGetValueBoolExpr = false;
        boolean vmHasRecoveryGetValueBoolExpr = false;
        boolean vmHasRecoveryGetValue = false;

        // 0x2f combines the three observable bits, the vm bit and the full-rebind bit; the
        // listener bit is left out because no view depends on it.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 = hasEliminate, vm and full rebind, the only bits that can change whether
            // mboundView10 is enabled.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (vm != null) {
                        // read Vm.hasEliminate
                        vmHasEliminate = vm.getHasEliminate();
                    }
                    // Registering even a null observable keeps slot 0 matched to the current view
                    // model and stops watching the previous one.
                    updateRegistration(0, vmHasEliminate);


                    if (vmHasEliminate != null) {
                        // read Vm.hasEliminate.get()
                        vmHasEliminateGetValue = vmHasEliminate.get();
                    }
            }
            // 0x2a = hasRecovery, vm and full rebind; both the value and its negation are computed
            // for mboundView7 and mboundView8.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (vm != null) {
                        // read Vm.hasRecovery
                        vmHasRecovery = vm.getHasRecovery();
                    }
                    updateRegistration(1, vmHasRecovery);


                    if (vmHasRecovery != null) {
                        // read Vm.hasRecovery.get()
                        vmHasRecoveryGetValue = vmHasRecovery.get();
                    }


                    // read !Vm.hasRecovery.get()
                    vmHasRecoveryGetValueBoolExpr = !vmHasRecoveryGetValue;
            }
            // 0x2e also includes the hasRecovery bit because mboundView4 depends on both
            // hasRecovery and hasRevoke.
            if ((dirtyFlags & 0x2eL) != 0) {


                    if (vm != null) {
                        // read Vm.hasRevoke
                        vmHasRevoke = vm.getHasRevoke();
                    }
                    updateRegistration(2, vmHasRevoke);


                    if (vmHasRevoke != null) {
                        // read Vm.hasRevoke.get()
                        vmHasRevokeGetValue = vmHasRevoke.get();
                    }
                // Records which branch of the mboundView4 expression applies: 0x80 when hasRevoke
                // is true, 0x40 when it is false and hasRecovery still has to be known.
                if((dirtyFlags & 0x2eL) != 0) {
                    if(vmHasRevokeGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !Vm.hasRevoke.get()
                    vmHasRevokeGetValueBoolExpr = !vmHasRevokeGetValue;
            }
        }


        // With hasRevoke false, mboundView4 needs hasRecovery, and a change to hasRevoke alone
        // (dirty 0x4) skips the 0x2a block, so it is read here. Example: dirty 0x4, hasRevoke now
        // false, hasRecovery true: 0x40 is set, hasRecovery reads true, mboundView4 gets true,
        // contrast and mboundView5 get false, mboundView6 gets true, and mboundView7 and
        // mboundView8 are not touched.
        if ((dirtyFlags & 0x40L) != 0) {


                if (vm != null) {
                    // read Vm.hasRecovery
                    vmHasRecovery = vm.getHasRecovery();
                }
                updateRegistration(1, vmHasRecovery);


                if (vmHasRecovery != null) {
                    // read Vm.hasRecovery.get()
                    vmHasRecoveryGetValue = vmHasRecovery.get();
                }
        }

        if ((dirtyFlags & 0x2eL) != 0) {

            // On the 0x80 path hasRevoke is true, so the || is true even if hasRecovery was never
            // read and still holds its false default.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView4, vmHasRecoveryGetValue || vmHasRevokeGetValue);
        }
        // 0x2c = hasRevoke, vm and full rebind; contrast and mboundView5 follow hasRevoke, and
        // mboundView6 follows its negation.
        if ((dirtyFlags & 0x2cL) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.contrast, vmHasRevokeGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView5, vmHasRevokeGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView6, vmHasRevokeGetValueBoolExpr);
        }
        // The click handlers and mediumText depend on no variable, so only a full rebind applies
        // them and later partial passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback92, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView10, mCallback96, 0);
            com.syvonia.android.binding_adapter.IBindingAdapter.mediumText(this.mboundView2, true);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView3, mCallback93, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView5, mCallback94, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView7, mCallback95, 0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // mboundView10, the eliminate trigger (callback id 5), is enabled only while
            // hasEliminate is true, and is disabled when there is no view model.
            this.mboundView10.setEnabled(vmHasEliminateGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // mboundView7, the recovery-step trigger (callback id 4), follows hasRecovery, and
            // mboundView8 follows its negation.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView7, vmHasRecoveryGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.mboundView8, vmHasRecoveryGetValueBoolExpr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.syvonia.android.activity.TextEliminateActivity listener = mListener;



        // With no listener set, clicks are dropped; mListener is read once into a local so the
        // null check and the call use the same object.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // sourceId is the id the callback was created with in the constructor; ids outside 1
            // to 5 do nothing.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick();
                    break;
                }
                case 2: {
                    listener.onSaveClick();
                    break;
                }
                case 3: {
                    listener.onRevokeStepClick();
                    break;
                }
                case 4: {
                    listener.onRecoveryStepClick();
                    break;
                }
                case 5: {
                    listener.onEliminateClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.hasEliminate
        flag 1 (0x2L): vm.hasRecovery
        flag 2 (0x4L): vm.hasRevoke
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.hasRevoke.get() is false, vm.hasRecovery.get() decides mboundView4
        flag 7 (0x80L): vm.hasRevoke.get() is true
    flag mapping end*/
}
