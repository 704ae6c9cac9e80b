/*
 * Keeps the extracted-video screen in step with an ExtractVideoViewModel and sends its fourteen
 * tap targets to an ExtractConfirmVideoActivity. Setting vm or listener, or a change in title,
 * copywriter, homeToolShow or downloadState, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits and refreshes only the views whose mask overlaps
 * them. The title and copywriter fill text views, homeToolShow toggles the homeTools panel, and
 * downloadState picks the download or saved button. Each tap goes through a numbered callback into
 * _internalCallbackOnClick, which calls the matching activity method.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Extracted video page: title and copywriter follow the ExtractVideoViewModel; the home tools
 * show with vm.homeToolShow.
 */
public class ActivityExtractConfirmVideoBindingImpl extends ActivityExtractConfirmVideoBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other bound layouts are included here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression. mapBindings places them at indices 18, 19 and
     * 20, and the constructor passes those to the superclass as banner, loading view and player.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 18);
        sViewsWithIds.put(R.id.loadingView, 19);
        sViewsWithIds.put(R.id.videoPlayer, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Walks the view tree once into a 21-slot array covering indices 0 to 20. All of those indices
     * are read by the private constructor.
     */
    public ActivityExtractConfirmVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExtractConfirmVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3; the two must change
        // together. bindings[16] is homeTools and bindings[17] is more, and both are used through
        // the superclass fields below.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageButton) bindings[17]
            , (com.syvonia.android.view.VideoPlayer) bindings[20]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the view. Every bound view, including
        // homeTools and more, gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.homeTools.setTag(null);
        this.more.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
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
        // Links this binding to its root view so the binding can be found from it later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Callbacks are numbered 1 to 14, and each number is a case in _internalCallbackOnClick.
        // executeBindings attaches them in order, to views 2, 3, 4, then 6 through 15, and finally
        // more.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.syvonia.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.syvonia.android.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.syvonia.android.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.syvonia.android.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.syvonia.android.generated.callback.OnClickListener(this, 12);
        mCallback13 = new com.syvonia.android.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.syvonia.android.generated.callback.OnClickListener(this, 14);
        // Runs after every field and callback is set. It swaps the all-ones starting mask for the
        // single 0x20 bit, which is in every mask and so redraws everything on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x20 is the full-refresh bit. It is the only bit that attaches click
                // handlers, and it is part of 0x29, 0x2a, 0x2c and 0x68.
                mDirtyFlags = 0x20L;
        }
        // Defers the actual binding, so several changes before the next pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any change until executeBindings clears the mask.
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
        // 103 goes to setVm and 57 to setListener. Other ids return false and change nothing,
        // while a value of the wrong type fails at the cast.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExtractVideoViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ExtractConfirmVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.ExtractVideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all four field masks, so a new vm makes every observable reread and
            // re-registered. A null vm unregisters them and yields null text, false and 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.ExtractConfirmVideoActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view mask tests 0x10. Taps read mListener when they happen, so the new listener
            // needs no view refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for title, 1 for copywriter, 2
        // for homeToolShow and 3 for downloadState. A true return schedules a rebind; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCopywriter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHomeToolShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDownloadState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, sets the bit. Other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCopywriter(androidx.databinding.ObservableField<java.lang.String> VmCopywriter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHomeToolShow(androidx.databinding.ObservableBoolean VmHomeToolShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownloadState(androidx.databinding.ObservableInt VmDownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Download state takes bit 0x40, above the vm, listener and full-refresh bits.
                    // Its mask is therefore 0x68, which is 0x40 | 0x20 | 0x8.
                    mDirtyFlags |= 0x40L;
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
            // Copies and clears the mask under the setters' lock. A change during the pass sets a
            // fresh bit for a later pass.
            mDirtyFlags = 0;
        }
        // Locals keep one vm and one listener for the whole pass, even if a setter runs on another
        // thread.
        com.syvonia.android.vm.ExtractVideoViewModel vm = mVm;
        com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmCopywriter = null;
        java.lang.String vmCopywriterGetValue = null;
        androidx.databinding.ObservableBoolean vmHomeToolShow = null;
        boolean vmHomeToolShowGetValue = false;
        androidx.databinding.ObservableInt vmDownloadState = null;
        int vmDownloadStateGetValue = 0;

        // 0x29 is 0x20 full refresh, plus 0x8 vm, plus 0x1 title. The title is reread on a full
        // redraw, on a vm swap, or when vm.title fires.
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Re-registering moves the listener from the old vm's field to the new one. A null
                // argument drops it, and the title becomes null.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGetValue = vmTitle.get();
                }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.copywriter
                    vmCopywriter = vm.getCopywriter();
                }
                updateRegistration(1, vmCopywriter);
                if (vmCopywriter != null) {
                    // read vm.copywriter.get()
                    vmCopywriterGetValue = vmCopywriter.get();
                }
        }

        // 0x2c is 0x20 | 0x8 | 0x4 homeToolShow. With no vm it reads false, so homeTools is
        // hidden.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.homeToolShow
                    vmHomeToolShow = vm.getHomeToolShow();
                }
                updateRegistration(2, vmHomeToolShow);
                if (vmHomeToolShow != null) {
                    // read vm.homeToolShow.get()
                    vmHomeToolShowGetValue = vmHomeToolShow.get();
                }
        }

        // With no vm, downloadState reads 0, so the download button (view 11) is the one shown.
        if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.downloadState
                    vmDownloadState = vm.getDownloadState();
                }
                updateRegistration(3, vmDownloadState);
                if (vmDownloadState != null) {
                    // read vm.downloadState.get()
                    vmDownloadStateGetValue = vmDownloadState.get();
                }
        }
        // Click handlers are attached only on a full refresh, because the callbacks are final and
        // look up mListener at tap time.
        if ((dirtyFlags & 0x20L) != 0) {
            // Views 2, 3 and 4 copy the title, copy the url and extract copywriter. Views 6 to 10
            // restore, recover, copy copywriter, rechange and retry. Views 11 and 12 download or
            // open saved, view 13 continues extraction, views 14 and 15 open and close home tools,
            // and more calls onMoreClick.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView9, mCallback7, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView10, mCallback8, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView11, mCallback9, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView12, mCallback10, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView13, mCallback11, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView14, mCallback12, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView15, mCallback13, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.more, mCallback14, 0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // View 5 is an EditText. This binding only writes vm.copywriter into it and installs
            // nothing that copies edits back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, vmCopywriterGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // homeTools, bindings[16], follows vm.homeToolShow. The open and close taps on views
            // 14 and 15 go to the activity, which decides whether to change that flag.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.homeTools, vmHomeToolShowGetValue);
        }
        // Example: the download finishes and the vm sets downloadState to 2. That sets 0x40, 0x40
        // & 0x68 is non-zero, so view 11 hides and view 12 shows.
        if ((dirtyFlags & 0x68L) != 0) {
            // 0 not saved, 1 saving (neither button), 2 saved
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView11, vmDownloadStateGetValue == 0);
            // View 11 calls onDownloadClick and view 12 calls onSavedClick. Any value other than 0
            // or 2 hides both.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView12, vmDownloadStateGetValue == 2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mListener once and skips the call while no listener is set. A sourceId
        // outside 1 to 14 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyTitleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyUrlClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onExtractCopywriterClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRestoreClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRecoveryCopywriterClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyCopywriterClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRechangeClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onRetryClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onDownloadClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSavedClick();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onContinueExtractClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onOpenHomeTool();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCloseHomeTool();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmVideoActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onMoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.copywriter
        flag 2 (0x4L): vm.homeToolShow
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.downloadState
    flag mapping end*/
    //end
}
