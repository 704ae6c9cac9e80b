/*
 * Binds the picture-to-text screen's views to a CopywriterViewModel and a PictureToTextActivity
 * listener. Setters and observable-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then updates just the views whose
 * inputs changed. The EditText feeds typed text back into the view model's input field, and seven
 * click stubs all route through one numbered callback method to the listener. A full pass, started
 * by invalidateAll in the constructor, also installs the one-time click handlers, backgrounds and
 * text watcher.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

import net.torvetor.framework.binding_adapter.Drawable.ViewAdapter;
import net.torvetor.framework.binding_adapter.IBindingAdapter;

/**
 * Implements the generated click-callback listener so every click stub can call back into
 * _internalCallbackOnClick with its own id.
 */
public class ActivityPictureToTextBindingImpl extends ActivityPictureToTextBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expressions are found through this id-to-slot
        // table; bannerLayout lands in slot 15, which the private constructor passes on to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat view0;
    /**
     * Each viewN field holds slot N of the array that mapBindings returns.
     */
    @NonNull
    private final android.widget.ImageButton view1;
    @NonNull
    private final android.widget.TextView view10;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat view11;
    @NonNull
    private final android.widget.TextView view12;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat view13;
    @NonNull
    private final android.widget.TextView view14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when view3's text changes, once the full pass of executeBindings has installed the
        // watcher, and copies the current text into vm.input; this is the reverse direction of the
        // setText binding on view3.
        @Override
        public void onChange() {
            // Inverse of vm.input.value
            //         is vm.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view3);
            // localize variables for thread safety
            // vm.input.value != null
            boolean vmInputValueJavaLangObjectNull = false;
            // vm.input
            androidx.databinding.ObservableField<java.lang.String> vmInput = null;
            // vm
            com.syvonia.android.vm.CopywriterViewModel vm = mVm;


            // Either vm or vm.getInput() may be null, in which case the typed text is dropped
            // without error; the same flag is reused for both checks.
            vmInputValueJavaLangObjectNull = (vm) != (null);
            if (vmInputValueJavaLangObjectNull) {


                vmInput = vm.getInput();

                vmInputValueJavaLangObjectNull = (vmInput) != (null);
                if (vmInputValueJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onChangeVmInput
                    // through registration slot 1 and marks bit 0x2, so the next pass writes the
                    // value back to view3.
                    vmInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final android.widget.FrameLayout view2;
    @NonNull
    private final android.widget.EditText view3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat view4;
    @NonNull
    private final android.widget.FrameLayout view5;
    @NonNull
    private final android.widget.ImageButton view6;
    @NonNull
    private final android.widget.FrameLayout view7;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat view8;
    @NonNull
    private final android.widget.TextView view9;
    // Listener Stubs
    private final android.view.View.OnClickListener callback2;
    /**
     * Each stub keeps the id it was built with in the constructor and on a click calls
     * _internalCallbackOnClick with that id; the full pass in executeBindings attaches them to
     * their views.
     */
    private final android.view.View.OnClickListener callback5;
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback6;
    private final android.view.View.OnClickListener callback4;
    private final android.view.View.OnClickListener callback7;
    private final android.view.View.OnClickListener callback1;

    /**
     * Inflation entry point: mapBindings walks the root into a 16-slot array, slots 0 to 14 for
     * the bound views and 15 for bannerLayout, and the private constructor picks the views out of
     * it.
     */
    public ActivityPictureToTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPictureToTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[15]
            );
        this.view0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view is cast from its slot and then has its tag reset to null once the mapping has
        // located it.
        this.view0.setTag(null);
        this.view1 = (android.widget.ImageButton) bindings[1];
        this.view1.setTag(null);
        this.view10 = (android.widget.TextView) bindings[10];
        this.view10.setTag(null);
        this.view11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.view11.setTag(null);
        this.view12 = (android.widget.TextView) bindings[12];
        this.view12.setTag(null);
        this.view13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.view13.setTag(null);
        this.view14 = (android.widget.TextView) bindings[14];
        this.view14.setTag(null);
        this.view2 = (android.widget.FrameLayout) bindings[2];
        this.view2.setTag(null);
        this.view3 = (android.widget.EditText) bindings[3];
        this.view3.setTag(null);
        this.view4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.view4.setTag(null);
        this.view5 = (android.widget.FrameLayout) bindings[5];
        this.view5.setTag(null);
        this.view6 = (android.widget.ImageButton) bindings[6];
        this.view6.setTag(null);
        this.view7 = (android.widget.FrameLayout) bindings[7];
        this.view7.setTag(null);
        this.view8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.view8.setTag(null);
        this.view9 = (android.widget.TextView) bindings[9];
        this.view9.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        this.callback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 7 name the click source as wired in executeBindings: 1 view1, 2 view5, 3 view6,
        // 4 view9, 5 view10, 6 view12, 7 view14.
        this.callback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        this.callback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        this.callback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        this.callback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        this.callback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        this.callback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Marks everything for the first pass; 0x80 is also the bit that enables the one-time
        // setup block in executeBindings.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x80 instead of OR-ing it in, which is enough because every
     * mask tested in executeBindings includes 0x80; in the constructor this also replaces the
     * all-ones initial value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True between a setter or observable change and the next executeBindings, which zeroes
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter called by the library: 103 and 57 are the generated ids for vm and listener,
     * and any other id is ignored and reported as false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.CopywriterViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.PictureToTextActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x20, which is part of every mask that reads from vm, and
     * schedules a rebind; the next pass reads each observable from the new model and registers it
     * again.
     */
    public void setVm(@Nullable com.syvonia.android.vm.CopywriterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in mask 0xc0, so a new listener re-runs just the focus-change binding;
     * the click stubs read mListener at click time and need no rebind.
     */
    public void setListener(@Nullable com.syvonia.android.activity.PictureToTextActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Routes a change from the observable registered under localFieldId to its handler (0
     * aiOrcState, 1 input, 2 result, 3 isVip, 4 removeSpace), the same slots passed to
     * updateRegistration; returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAiOrcState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmRemoveSpace((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the id used for a change of the whole
     * observable, and sets one bit: 0x1 here, then 0x2, 0x4, 0x8 and 0x10 for input, result, isVip
     * and removeSpace.
     */
    private boolean onChangeVmAiOrcState(androidx.databinding.ObservableInt VmAiOrcState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInput(androidx.databinding.ObservableField<java.lang.String> VmInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(androidx.databinding.ObservableField<java.lang.String> VmResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVip(androidx.databinding.ObservableBoolean VmIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemoveSpace(androidx.databinding.ObservableBoolean VmRemoveSpace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x80 come from mDirtyFlags, while bits 0x100 to 0x2000 are added only to the
     * local copy during this pass to record which branch a condition took, so later blocks can
     * skip reads that would not change any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.CopywriterViewModel vm = mVm;
        com.syvonia.android.activity.PictureToTextActivity listener = mListener;
        int stateNO_CONTENT = 0;
        int stateFAIL = 0;
        int stateDEF = 0;
        int vmAiOrcStateGet = 0;
        boolean vmAiOrcStateGetStateNO_CONTENT = false;
        boolean vmAiOrcStateGetStateFAIL = false;
        boolean vmAiOrcStateGetStateDEF = false;
        java.lang.String vmInputValue = null;
        int vmInputValueLength = 0;
        boolean vmInputValueIsEmpty = false;
        boolean vmInputValueLengthGt0 = false;
        java.lang.String vmResultValue = null;
        boolean vmResultValueLengthGt0 = false;
        boolean VmIsVipGetNot = false;
        boolean vmRemoveSpaceGet = false;
        java.lang.String stateBUTTON_NAME = null;
        androidx.databinding.ObservableInt vmAiOrcState = null;
        androidx.databinding.ObservableField<java.lang.String> vmInput = null;
        androidx.databinding.ObservableField<java.lang.String> vmResult = null;
        androidx.databinding.ObservableBoolean vmIsVip = null;
        androidx.databinding.ObservableBoolean vmRemoveSpace = null;

        // 0xbf covers every source bit except 0x40, so a listener-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {



                // 0xa1 is 0x80 | 0x20 | 0x1 (full pass, new vm or aiOrcState change); the
                // NO_CONTENT and FAIL comparisons feed only the visibility block that uses the
                // same mask.
                if ((dirtyFlags & 0xa1L) != 0) {
                        // read AiOrcState.NO_CONTENT.getState()
                        stateNO_CONTENT = com.syvonia.android.vm.AiOrcState.NO_CONTENT.getState();
                        // read AiOrcState.FAIL.getState()
                        stateFAIL = com.syvonia.android.vm.AiOrcState.FAIL.getState();
                }
                // 0xa9 adds isVip's bit 0x8 to 0xa1, because the DEF comparison also decides
                // whether isVip is read.
                if ((dirtyFlags & 0xa9L) != 0) {

                        if (vm != null) {
                            // read vm.aiOrcState
                            vmAiOrcState = vm.getAiOrcState();
                        }
                        // Registering slot 0 makes later set calls on this observable reach
                        // onChangeVmAiOrcState; with a null vm or field the state value stays 0
                        // and is compared as 0.
                        updateRegistration(0, vmAiOrcState);

                        if (vmAiOrcState != null) {
                            // read vm.aiOrcState.get()
                            vmAiOrcStateGet = vmAiOrcState.get();
                        }

                        if ((dirtyFlags & 0xa1L) != 0) {
                                // read AiOrcState.NO_CONTENT.getState() == vm.aiOrcState.get()
                                vmAiOrcStateGetStateNO_CONTENT = (vmAiOrcStateGet) == (stateNO_CONTENT);
                                // read AiOrcState.FAIL.getState() == vm.aiOrcState.get()
                                vmAiOrcStateGetStateFAIL = (vmAiOrcStateGet) == (stateFAIL);
                        }
                            // read AiOrcState.DEF.getState()
                            stateDEF = com.syvonia.android.vm.AiOrcState.DEF.getState();
                                // read AiOrcState.DEF.getState() == vm.aiOrcState.get()
                                vmAiOrcStateGetStateDEF = (vmAiOrcStateGet) == (stateDEF);
                        // Records the DEF branch in the local flags, 0x200 when the state equals
                        // DEF and 0x100 otherwise; for example a DEF state sets 0x200, which lets
                        // the isVip block below run.
                        if((dirtyFlags & 0xa9L) != 0) {
                            if(vmAiOrcStateGetStateDEF) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                }
                // 0xa6 is 0x80 | 0x20 | 0x4 | 0x2; the input is read for its own bindings and also
                // because an empty input gates whether the result is read, so a result change
                // (0x4) re-reads it too.
                if ((dirtyFlags & 0xa6L) != 0) {

                        if (vm != null) {
                            // read vm.input
                            vmInput = vm.getInput();
                        }
                        updateRegistration(1, vmInput);

                        if (vmInput != null) {
                            // read vm.input.value
                            vmInputValue = vmInput.get();
                        }
                        // A null input keeps length 0 and so counts as empty.
                        if (vmInputValue != null) {
                            // read vm.input.value.length
                            vmInputValueLength = vmInputValue.length();
                        }
                        // read vm.input.value.length == 0
                        vmInputValueIsEmpty = (vmInputValueLength) == (0);

                        // 0x2000 marks an empty input and 0x1000 a non-empty one; only 0x2000 is
                        // tested later.
                        if((dirtyFlags & 0xa6L) != 0) {
                            if(vmInputValueIsEmpty) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read vm.input.value.length > 0
                        vmInputValueLengthGt0 = ((dirtyFlags & 0xa2L) != 0) && ((vmInputValueLength) > (0));
                }
                // 0xb0 is 0x80 | 0x20 | 0x10; removeSpace drives only view9's label, the first
                // string when it is true and the second when it is false or the field is missing.
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (vm != null) {
                            // read vm.removeSpace
                            vmRemoveSpace = vm.getRemoveSpace();
                        }
                        updateRegistration(4, vmRemoveSpace);

                        if (vmRemoveSpace != null) {
                            // read vm.removeSpace.get()
                            vmRemoveSpaceGet = vmRemoveSpace.get();
                        }

                            if((dirtyFlags & 0xb0L) != 0) {
                                if(vmRemoveSpaceGet) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }
                        // read vm.removeSpace.get() ? '恢复换行' : '删除换行'
                        stateBUTTON_NAME = ((vmRemoveSpaceGet) ? ("恢复换行") : ("删除换行"));
                }
        }
        // the result is only read while the input is empty
        if ((dirtyFlags & 0x2000L) != 0) {

                // For example, input "" with result "abc" gives length 3 > 0, so view4 is shown;
                // with input "x" bit 0x1000 is set instead and the result is not read at all.
                if (vm != null) {
                    // read vm.result
                    vmResult = vm.getResult();
                }
                // Slot 2 is registered only on passes that reach this block.
                updateRegistration(2, vmResult);

                if (vmResult != null) {
                    // read vm.result.get()
                    vmResultValue = vmResult.get();
                }
                // read vm.result.get().length > 0
                vmResultValueLengthGt0 = ((vmResultValue != null) ? (vmResultValue.length()) : (0)) > (0);
        }
        // the vip state is only read while the state is DEF
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.isVip
                    vmIsVip = vm.isVip();
                }
                // A missing isVip field counts as false, which makes VmIsVipGetNot true.
                updateRegistration(3, vmIsVip);

                // read !vm.isVip.get()
                VmIsVipGetNot = !((vmIsVip != null) ? (vmIsVip.get()) : (false));
        }
        // Forces false when the state block did not run or the state is not DEF, so view7 is shown
        // only for DEF together with a false isVip; a FAIL state with isVip false still yields
        // false here.
        if ((dirtyFlags & 0xa9L) == 0 || !vmAiOrcStateGetStateDEF) {
            VmIsVipGetNot = false;
        }
        // Same pattern for view4: it can be shown only while the input is empty and the result has
        // text.
        if ((dirtyFlags & 0xa6L) == 0 || !vmInputValueIsEmpty) {
            vmResultValueLengthGt0 = false;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            IBindingAdapter.onClickWithDebouncing(this.view1, callback1, 0);
            // This wiring runs only when 0x80 is set, that is after invalidateAll; every stub gets
            // the same 0 argument for onClickWithDebouncing.
            IBindingAdapter.onClickWithDebouncing(this.view10, callback5, 0);
            IBindingAdapter.onClickWithDebouncing(this.view12, callback6, 0);
            IBindingAdapter.onClickWithDebouncing(this.view14, callback7, 0);
            // Both background calls use fixed argument lists with no bound values, so they are
            // applied only on a full pass.
            ViewAdapter.setViewBackground(this.view2, 0, -986896, -3815995, 1.0F, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Installs textAttrChanged as view3's change hook, which is how typed text reaches
            // vm.input.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.view3, null, null, null, textAttrChanged);
            ViewAdapter.setViewBackground(this.view5, 0, -1, -4013374, 1.0F, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            IBindingAdapter.onClickWithDebouncing(this.view5, callback2, 0);
            IBindingAdapter.onClickWithDebouncing(this.view6, callback3, 0);
            IBindingAdapter.onClickWithDebouncing(this.view9, callback4, 0);
        }
        // FAIL shows view11, NO_CONTENT shows view13 and DEF shows view2 and view8; a state
        // matching none of them hides all four.
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            IBindingAdapter.visible(this.view11, vmAiOrcStateGetStateFAIL);
            IBindingAdapter.visible(this.view13, vmAiOrcStateGetStateNO_CONTENT);
            IBindingAdapter.visible(this.view2, vmAiOrcStateGetStateDEF);
            IBindingAdapter.visible(this.view8, vmAiOrcStateGetStateDEF);
        }
        // Hands the listener, which may be null, to the focus-change adapter on a full pass or
        // after setListener.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            IBindingAdapter.focusChange(this.view3, listener);
        }
        // 0xa2 leaves out the result bit, so a result-only change does not rewrite the EditText;
        // view6 is visible while the input has text.
        if ((dirtyFlags & 0xa2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view3, vmInputValue);
            IBindingAdapter.visible(this.view6, vmInputValueLengthGt0);
        }
        // view4 uses the wider 0xa6 mask because its value depends on both the input and the
        // result.
        if ((dirtyFlags & 0xa6L) != 0) {
            // api target 1

            IBindingAdapter.visible(this.view4, vmResultValueLengthGt0);
        }
        // view7 uses 0xa9 because its value depends on both the state and isVip.
        if ((dirtyFlags & 0xa9L) != 0) {
            // api target 1

            IBindingAdapter.visible(this.view7, VmIsVipGetNot);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view9, stateBUTTON_NAME);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 and 3 (view5 and view6) both call onRestoreClick and id 1 calls finish; a null
        // listener turns any click into a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is copied into a local first so a concurrent setListener cannot change
                // it between the null check and the call.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onRestoreClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onCopyContentClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onRestoreClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onRetryClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onChangeLineFeedClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onRechangeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.syvonia.android.activity.PictureToTextActivity listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
