/*
 * Binds the audio-from-link screen. Six clickable views send clicks through numbered callbacks to
 * the listener, a text view shows vm.extractHint, and an EditText is kept in step with vm.input in
 * both directions. Because vm itself is not observed, executeBindings fetches both
 * ObservableFields from it and registers them in slots 0 and 1; their later set() calls return
 * through onChangeVmExtractHint and onChangeVmInput as bits 0x1 and 0x2. Typing flows the other
 * way: the text watcher, attached on a full rebind, calls mboundView5androidTextAttrChanged, which
 * writes the text into vm.input. That write marks bit 0x2, so the value is pushed back to the
 * EditText.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Audio-from-link page: the input box is two-way bound to vm.input; the buttons go to
 * UrlExtractAudioActivity.
 */
public class ActivityUrlExtractAudioBindingImpl extends ActivityUrlExtractAudioBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner container and the web view are found by id into slots 9 and 10. Slots 0 to 8
        // are the views bound below.
        sViewsWithIds.put(R.id.bannerLayout, 9);
        sViewsWithIds.put(R.id.webView, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.input.get()
            //         is vm.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            com.syvonia.android.vm.ExtractAudioViewModel vm = mVm;
            // With no vm or no input field, the typed text is stored nowhere, though the EditText
            // still shows it.
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmInput = vm.getInput();
                if ((vmInput) != (null)) {
                    // This set fires vm.input's callbacks, which reach onChangeVmInput here. The
                    // next pass writes the same text back, and the library's setText skips
                    // unchanged text, so typing does not loop.
                    vmInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    public ActivityUrlExtractAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 8 hold the bound views, and 9 and 10 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUrlExtractAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for vm.extractHint and 1 for vm.input.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        // Numbers 1 to 6 are the sourceIds that _internalCallbackOnClick maps to onHelpClick,
        // onFreeCollectionClick, onOpenMemberClick, onClearInputClick, onCopyClick and
        // onExtractClick.
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is the full-rebind bit, and it lies in every mask executeBindings tests.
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
        // 103 selects vm and 57 the listener, matching the ids their setters notify with. Other
        // ids return false.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExtractAudioViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.UrlExtractAudioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.ExtractAudioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4L is in both field masks, so a new vm makes executeBindings fetch and
            // re-register both of its ObservableFields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.UrlExtractAudioActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8L appears in no mask, so a new listener redraws nothing; the callbacks read
            // mListener when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls in executeBindings: 0 is
                // the hint and 1 is the input. The casts rely on that pairing.
                return onChangeVmExtractHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmExtractHint(androidx.databinding.ObservableField<java.lang.String> VmExtractHint, int fieldId) {
        // fieldId 0 is the id an ObservableField reports from set(). Other ids leave the flags as
        // they were.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.ExtractAudioViewModel vm = mVm;
        com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmExtractHint = null;
        java.lang.String vmExtractHintGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmInput = null;
        java.lang.String vmInputGetValue = null;

        // 0x15L is 0x1 | 0x4 | 0x10, meaning the hint's value changed, vm was replaced, or a full
        // rebind was requested. A null vm or a null field leaves the hint text null.
        if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.extractHint
                    vmExtractHint = vm.getExtractHint();
                }
                // This is called even with null, so that a replaced vm's old hint field stops
                // marking this binding dirty.
                updateRegistration(0, vmExtractHint);
                if (vmExtractHint != null) {
                    // read vm.extractHint.get()
                    vmExtractHintGetValue = vmExtractHint.get();
                }
        }

        // 0x16L is 0x2 | 0x4 | 0x10, the same rule applied to vm.input. For example, typing raises
        // only 0x2, so this block runs and the hint block does not, because 0x2 & 0x15 is 0.
        if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.input
                    vmInput = vm.getInput();
                }
                updateRegistration(1, vmInput);
                if (vmInput != null) {
                    // read vm.input.get()
                    vmInputGetValue = vmInput.get();
                }
        }
        // Click handlers are attached only on a full rebind, because they read mListener at click
        // time and never need refreshing.
        if ((dirtyFlags & 0x10L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback6, 0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, vmExtractHintGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, vmInputGetValue);
        }
        // On the first pass the input text above is set before the watcher exists, so that initial
        // setText does not call back into vm.input.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                // A click with no listener set is ignored.
                if ((listener) != (null)) {
                    listener.onHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onFreeCollectionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onOpenMemberClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onClearInputClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.UrlExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onExtractClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.extractHint
        flag 1 (0x2L): vm.input
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
