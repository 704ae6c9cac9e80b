/*
 * Keeps the record detail screen in step with its view model: the title, source URL and copywriter
 * text fill three text views, and seven clickable views forward taps to the activity. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Each observed field has its own registration slot (0 title, 1 source URL, 2 copywriter input),
 * so a set() on one of them marks only its own bit. Click callbacks read mListener at tap time, so
 * replacing the listener needs no view update.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Record detail page: title, link and copywriter text follow the CopywriterRecordViewModel;
 * the buttons go to CopywriterRecordDetailActivity.
 */
public class ActivityCopywriterRecordDetailBindingImpl extends ActivityCopywriterRecordDetailBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached only by id get a slot in the bindings array; the web view lands
        // in slot 11, which the constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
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

    public ActivityCopywriterRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 12 slots, indices 0 to 11: the
        // bound views read below from 0 to 10, plus the web view at 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCopywriterRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots this class uses, matching the ids
        // 0, 1 and 2 given to updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.webkit.WebView) bindings[11]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view loses its binding tag once it has been picked up from the array; the
        // root is tagged with this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on;
        // callback n is paired with a view in executeBindings.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        // Leaves only the 0x20 bit set, and every mask tested in executeBindings includes 0x20, so
        // the first pass binds all texts and all click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are dropped; 0x20 alone already selects
        // every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending until the next executeBindings clears the flags,
        // including a listener-only change (0x10) that no view depends on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and nothing is stored; a value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.CopywriterRecordViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.CopywriterRecordDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three field masks (0x29, 0x2a, 0x2c), so a new model causes all three
     * texts to be re-read and each slot to be moved onto the new model's fields.
     */
    public void setVm(@Nullable com.syvonia.android.vm.CopywriterRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask of executeBindings, so a new listener triggers no view work; taps
     * pick it up because each callback reads mListener when it fires.
     */
    public void setListener(@Nullable com.syvonia.android.activity.CopywriterRecordDetailActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 holds vm.title, slot 1
        // vm.sourceUrl and slot 2 vm.copywriterInput; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSourceUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCopywriterInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends on set(), marks
        // the title dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSourceUrl(androidx.databinding.ObservableField<java.lang.String> VmSourceUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCopywriterInput(androidx.databinding.ObservableField<java.lang.String> VmCopywriterInput, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model and one listener for the whole pass even if a setter runs
        // meanwhile.
        com.syvonia.android.vm.CopywriterRecordViewModel vm = mVm;
        com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmSourceUrl = null;
        java.lang.String vmSourceUrlGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmCopywriterInput = null;
        java.lang.String vmCopywriterInputGetValue = null;

        // 0x29 is 0x20 (full rebind) | 0x8 (new vm) | 0x1 (title changed); e.g. after
        // title.set("x") only 0x1 is set, 0x1 & 0x29 is nonzero, and the title is re-read while
        // the URL and copywriter blocks are skipped.
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Moves slot 0 onto the current title field and drops the observer on any previous
                // one; with a null vm the slot is emptied and the title text is set to null below.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGetValue = vmTitle.get();
                }
        }

        // 0x2a is 0x20 | 0x8 | 0x2, the last being the source URL's own bit.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.sourceUrl
                    vmSourceUrl = vm.getSourceUrl();
                }
                updateRegistration(1, vmSourceUrl);
                if (vmSourceUrl != null) {
                    // read vm.sourceUrl.get()
                    vmSourceUrlGetValue = vmSourceUrl.get();
                }
        }

        // 0x2c is 0x20 | 0x8 | 0x4, the last being the copywriter input's own bit.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.copywriterInput
                    vmCopywriterInput = vm.getCopywriterInput();
                }
                updateRegistration(2, vmCopywriterInput);
                if (vmCopywriterInput != null) {
                    // read vm.copywriterInput.get()
                    vmCopywriterInputGetValue = vmCopywriterInput.get();
                }
        }
        // Click handlers are attached only on the full pass, because the callbacks are final and
        // look up the listener themselves.
        if ((dirtyFlags & 0x20L) != 0) {
            // Callbacks 1 to 7 go in order to views 1, 2, 4, 6, 8, 9 and 10, which ties them to
            // back, more, copy title, copy link, restore copywriter, copy copywriter and reget.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView9, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView10, mCallback7, 0);
        }
        // Uses the same mask as the read block above, so the text is only set from a value read in
        // this pass and never from the initial null of a skipped field.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, vmSourceUrlGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The EditText only receives the model value; this class adds no text watcher, so
            // edits typed into it are not written back to vm.copywriterInput here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, vmCopywriterInputGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor; e.g. a tap on
        // mboundView4 fires mCallback3, so case 3 runs onCopyTitleClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                // A tap before setListener, or after the listener is set to null, does nothing.
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    // Only this case hands the tapped view to the activity; the other cases call
                    // methods that take no arguments.
                    listener.onMoreClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyTitleClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyLinkClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRestoreCopywriterClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyCopywriterClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.CopywriterRecordDetailActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRegetClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.sourceUrl
        flag 2 (0x4L): vm.copywriterInput
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
