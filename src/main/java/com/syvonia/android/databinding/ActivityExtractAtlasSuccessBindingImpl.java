/*
 * Binds the atlas result layout to an ExtractAtlasViewModel, a result-page listener, and the
 * grid's adapter and item decoration. Each setter stores its variable, sets its own dirty bit and
 * requests a rebind. The view model's title, selector text and download state are observables
 * registered in slots 0 to 2, and their change reports set further bits. executeBindings copies
 * and clears the bits, then re-reads and redraws only the parts whose mask they touch. Five click
 * callbacks are rewired only on a full invalidation and read the listener when tapped, so changing
 * the listener needs no redraw.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Atlas result page: title and selection text follow the ExtractAtlasViewModel; the grid
 * gets adapter and decoration from the variables.
 */
public class ActivityExtractAtlasSuccessBindingImpl extends ActivityExtractAtlasSuccessBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner container is reached purely by id, at slot 9. Slots 0 to 8 are the root,
        // the seven tagged child views and the grid.
        sViewsWithIds.put(R.id.bannerLayout, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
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

    public ActivityExtractAtlasSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExtractAtlasSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable slots, matching the local field ids 0 to 2 that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // The grid field belongs to the superclass, but its tag is reset here together with the
        // local views.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings. Setting only this bit
                // therefore re-reads and re-registers all three observables, rewires the five
                // clicks and reapplies the grid adapter.
                mDirtyFlags = 0x40L;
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
        // Ids 103, 57, 1 and 54 select the view model, listener, adapter and decoration setters.
        // An unknown id returns false and stores nothing. A value of the wrong class fails its
        // cast.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExtractAtlasViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ExtractAtlasSuccessActivity) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (54 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.ExtractAtlasViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in the title, selector-text and download-state masks, so a new view model
            // refreshes all three and moves each registration to that model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.ExtractAtlasSuccessActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no mask, so the listener is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x10 falls under mask 0x70, so the adapter and the decoration are reapplied
            // together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Because the decoration shares mask 0x70 with the adapter, changing only the
            // decoration passes the current adapter again as well.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 for title, 1 for selector
        // text, 2 for download state. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDownloadState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only field id 0, which is a change of the whole value, sets bit 0x1 and returns true.
        // Other ids change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectorText(androidx.databinding.ObservableField<java.lang.String> VmSelectorText, int fieldId) {
        // Same rule for the selector text, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownloadState(androidx.databinding.ObservableInt VmDownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Download state uses bit 0x80, above the six low bits, so it is picked up
                    // through mask 0xc4 together with the view-model and full-redraw bits.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock, so an observable that fires
            // during this pass sets a bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.ExtractAtlasViewModel vm = mVm;
        com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectorText = null;
        java.lang.String vmSelectorTextGetValue = null;
        androidx.databinding.ObservableInt vmDownloadState = null;
        int vmDownloadStateGetValue = 0;

        // Mask 0x45 combines the title, view-model and full-redraw bits. For example, a title
        // change sets 0x1. Then 0x1 & 0x45 is 1, so the title is re-read, while 0x1 & 0x46 is 0,
        // so the selector text is left alone.
        if ((dirtyFlags & 0x45L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // This runs even with no view model, registering null for slot 0. The title text
                // is then set to null as well.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGetValue = vmTitle.get();
                }
        }

        // Mask 0x46 is the selector-text, view-model and full-redraw bits. It works the same way
        // as the title.
        if ((dirtyFlags & 0x46L) != 0) {
                if (vm != null) {
                    // read vm.selectorText
                    vmSelectorText = vm.getSelectorText();
                }
                updateRegistration(1, vmSelectorText);
                if (vmSelectorText != null) {
                    // read vm.selectorText.get()
                    vmSelectorTextGetValue = vmSelectorText.get();
                }
        }

        // Mask 0xc4 is the download-state, view-model and full-redraw bits.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    // read vm.downloadState
                    vmDownloadState = vm.getDownloadState();
                }
                // Slot 2 always follows the current model's download state, or null when there is
                // no model.
                updateRegistration(2, vmDownloadState);
                if (vmDownloadState != null) {
                    // read vm.downloadState.get()
                    vmDownloadStateGetValue = vmDownloadState.get();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The five clicks go to the first image, the second image mboundView3, and the text
            // views 5, 6 and 7. mboundView2 and mboundView4 only display text.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback5, 0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // A null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, vmSelectorTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // 0 not saved, 1 saving (neither button), 2 saved
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView5, vmDownloadStateGetValue == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView6, vmDownloadStateGetValue == 2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Runs on a change to either the adapter or the decoration, or on a full redraw.
            // Either value may be null at this point.
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.recyclerView, adapter, null, itemDecoration);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener once, so the null check and the call use the same object. With
        // no listener the tap does nothing, and unknown source ids match no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyTitleClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onDownloadClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSavedClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractAtlasSuccessActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onContinueExtractClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.selectorText
        flag 2 (0x4L): vm
        flag 3 (0x8L): listener
        flag 4 (0x10L): adapter
        flag 5 (0x20L): itemDecoration
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.downloadState
    flag mapping end*/
    //end
}
