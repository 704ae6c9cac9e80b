/*
 * Keeps the copywriter result screen in step with its view model: the model's input goes to a text
 * view, its result to an edit text, and nine clickable views forward taps to the activity. Setters
 * and field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match. vm.input
 * and vm.result are watched through registration slots 0 and 1, so a set() on either refreshes
 * only its own view. Callbacks read mListener when tapped, so a new listener needs no view update.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Copywriter result page: input and result follow the CopywriterResultViewModel; the buttons
 * go to CopywriterResultActivity.
 */
public class ActivityCopywriterResultBindingImpl extends ActivityCopywriterResultBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views without binding expressions are found by id into slots 12 to 16 and handed to
        // the superclass.
        sViewsWithIds.put(R.id.bannerLayout, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
        sViewsWithIds.put(R.id.videoPlayer, 14);
        sViewsWithIds.put(R.id.videoTitle, 15);
        sViewsWithIds.put(R.id.videoTitleCopy, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityCopywriterResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold bound views 0 to 11 plus the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCopywriterResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches registration slots 0 (input) and 1 (result), used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.syvonia.android.view.VideoPlayer) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view loses its binding tag once it has been picked up; the root is tagged
        // with this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Each listener's number is its source id in _internalCallbackOnClick; callback n is
        // paired with a view in executeBindings.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.syvonia.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.syvonia.android.generated.callback.OnClickListener(this, 9);
        // Leaves only 0x10 set, which every mask in executeBindings includes, so the first pass
        // reads both fields and attaches all nine click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x10 already covers every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A listener-only change (0x8) still counts as pending, although no block in
        // executeBindings tests that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 103 and 57 return false and store nothing; a wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.CopywriterResultViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.CopywriterResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both field masks (0x15, 0x16), so a new model re-reads input and result and
     * moves slots 0 and 1 onto its fields.
     */
    public void setVm(@Nullable com.syvonia.android.vm.CopywriterResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by no block, so this changes only what later taps call.
     */
    public void setListener(@Nullable com.syvonia.android.activity.CopywriterResultActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds vm.input and slot 1 vm.result; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInput(androidx.databinding.ObservableField<java.lang.String> VmInput, int fieldId) {
        // fieldId 0 is the whole-value notification ObservableField sends on set(); returning true
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResult(androidx.databinding.ObservableField<java.lang.String> VmResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model and one listener for the whole pass even if a setter runs
        // meanwhile.
        com.syvonia.android.vm.CopywriterResultViewModel vm = mVm;
        com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmInput = null;
        java.lang.String vmInputGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmResult = null;
        java.lang.String vmResultGetValue = null;

        // 0x15 is 0x10 (full) | 0x4 (new vm) | 0x1 (input changed); e.g. result.set("…") sets only
        // 0x2, and 0x2 & 0x15 is 0, so the input is not re-read.
        if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.input
                    vmInput = vm.getInput();
                }
                // With a null vm, slot 0 is cleared and the input text is set to null below.
                updateRegistration(0, vmInput);
                if (vmInput != null) {
                    // read vm.input.get()
                    vmInputGetValue = vmInput.get();
                }
        }

        // 0x16 is 0x10 | 0x4 | 0x2; continuing the example, 0x2 & 0x16 is nonzero, so the result
        // is re-read and set on mboundView5.
        if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.result
                    vmResult = vm.getResult();
                }
                updateRegistration(1, vmResult);
                if (vmResult != null) {
                    // read vm.result.get()
                    vmResultGetValue = vmResult.get();
                }
        }
        // The nine handlers are attached once on the full pass; the callbacks are final and look
        // up mListener themselves.
        if ((dirtyFlags & 0x10L) != 0) {
            // Callbacks 1 to 9 go in order to views 1, 3, 4, 6, 7, 8, 9, 10 and 11, which ties
            // them to online help, copy input, save link video, rechange, retry, restore, line
            // feed change, copy content and fullscreen play.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView9, mCallback7, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView10, mCallback8, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView11, mCallback9, 0);
        }
        // Uses the same mask as the read block, so a value is applied only when it was read in
        // this pass.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, vmInputGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The result EditText is fed one way; this class adds no watcher, so user edits are
            // not copied back into vm.result here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, vmResultGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on mboundView11 fires mCallback9, so case 9 calls onFullscreenPlay.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                // A tap while no listener is set does nothing.
                if ((listener) != (null)) {
                    listener.onlineHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyInputClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSaveLinkVideoClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRechangeClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRetryClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRestoreClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onChangeLineFeedClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyContentClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterResultActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onFullscreenPlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.input
        flag 1 (0x2L): vm.result
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
