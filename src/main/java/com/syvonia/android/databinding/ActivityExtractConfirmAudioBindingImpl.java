/*
 * Keeps the audio result screen in step with an ExtractAudioViewModel and sends its taps to an
 * ExtractConfirmAudioActivity. Setting vm or listener, or a change in one of the seven observables
 * the binding is registered on, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask overlaps them. Texts
 * come from the vm's title, filename, play time and duration. The play and pause icons and the
 * download and save buttons appear according to vm.playing, vm.downloadState and vm.saveStatus.
 * Each tap reaches _internalCallbackOnClick through a numbered callback, and that method calls the
 * activity method for the number.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Link audio result page: titles and times follow the ExtractAudioViewModel; play and pause
 * swap with vm.playing.
 */
public class ActivityExtractConfirmAudioBindingImpl extends ActivityExtractConfirmAudioBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other bound layouts are included, so mapBindings has no included bindings to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings stores each one in the bindings
     * array at the index given here, which is why the constructor can pass bindings[15], [16] and
     * [17] to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 15);
        sViewsWithIds.put(R.id.playerProgress, 16);
        sViewsWithIds.put(R.id.videoPlayer, 17);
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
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

    /**
     * Walks the inflated view tree once into an 18-slot array and hands it to the private
     * constructor. Indices 0 to 17 are all read there, so the size must cover the highest index
     * used.
     */
    public ActivityExtractConfirmAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExtractConfirmAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldIds 0 to 6 in onFieldChange and
        // updateRegistration; raising one without the other breaks registration. bindings[14] is
        // the more button, which later gets callback 10.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.SeekBar) bindings[16]
            , (com.syvonia.android.view.VideoPlayer) bindings[17]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view. Every bound view below,
        // including more, gets the same treatment.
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
        this.more.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Each callback holds this binding and a fixed number from 1 to 10, and that number
        // becomes the sourceId that _internalCallbackOnClick switches on. Because the callbacks
        // are final, they are attached only once per full refresh.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.syvonia.android.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.syvonia.android.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.syvonia.android.generated.callback.OnClickListener(this, 10);
        // Runs last, after every view field and callback is assigned, so the first binding pass
        // finds everything it touches. It replaces the all-ones starting mask with the single 0x80
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. It appears in every mask in executeBindings (0xa1,
                // 0xa2, 0xa4, 0xa8, 0xb0, 0x1a0, 0x2a0) and on its own gates the click setup, so
                // this one bit redraws the whole screen.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass merge into a single refresh.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the executeBindings pass that clears the mask.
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
        // Routes by variable id: 103 goes to setVm and 57 to setListener. Any other id changes
        // nothing and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.ExtractAudioViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.ExtractConfirmAudioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.ExtractAudioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every vm-field mask, so a new vm makes executeBindings reread and
            // re-register all seven observables. A null vm unregisters them and feeds the views
            // null text, false and 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.ExtractConfirmAudioActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view mask tests bit 0x40. The callbacks read mListener at tap time, so a new
            // listener takes effect on the next tap without any view being rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. localFieldId is the slot given to
        // updateRegistration, from 0 for title to 6 for save status. A true return makes the
        // change schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVideoTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAudioFilename((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAudioPlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAudioDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmDownloadState((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmSaveStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVideoTitle(androidx.databinding.ObservableField<java.lang.String> VmVideoTitle, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what the set methods of
        // ObservableField, ObservableBoolean and ObservableInt report. Any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudioFilename(androidx.databinding.ObservableField<java.lang.String> VmAudioFilename, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudioPlayTime(androidx.databinding.ObservableField<java.lang.String> VmAudioPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudioDuration(androidx.databinding.ObservableField<java.lang.String> VmAudioDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlaying(androidx.databinding.ObservableBoolean VmPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownloadState(androidx.databinding.ObservableInt VmDownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Download state and save status use bits 0x100 and 0x200, above the vm,
                    // listener and full-refresh bits. Their masks are therefore 0x1a0 (0x100 |
                    // 0x80 | 0x20) and 0x2a0.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveStatus(androidx.databinding.ObservableInt VmSaveStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the same lock the setters use. A change that
            // arrives during the pass sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads fields into locals, so a setVm on another thread mid-pass cannot mix two models in
        // one refresh.
        com.syvonia.android.vm.ExtractAudioViewModel vm = mVm;
        com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmVideoTitle = null;
        java.lang.String vmVideoTitleGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmAudioFilename = null;
        java.lang.String vmAudioFilenameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmAudioPlayTime = null;
        java.lang.String vmAudioPlayTimeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmAudioDuration = null;
        java.lang.String vmAudioDurationGetValue = null;
        androidx.databinding.ObservableBoolean vmPlaying = null;
        boolean vmPlayingGetValue = false;
        androidx.databinding.ObservableInt vmDownloadState = null;
        int vmDownloadStateGetValue = 0;
        androidx.databinding.ObservableInt vmSaveStatus = null;
        int vmSaveStatusGetValue = 0;

        // 0xa1 is 0x80 full refresh, plus 0x20 vm, plus 0x1 title. The title is reread on a full
        // redraw, on a vm swap, or when vm.videoTitle itself fires.
        if ((dirtyFlags & 0xa1L) != 0) {
                if (vm != null) {
                    // read vm.videoTitle
                    vmVideoTitle = vm.getVideoTitle();
                }
                // Registering on every pass moves the listener from the old vm's field to the
                // current one. Passing null, when there is no vm or the field is null, drops the
                // listener and leaves the text null.
                updateRegistration(0, vmVideoTitle);
                if (vmVideoTitle != null) {
                    // read vm.videoTitle.get()
                    vmVideoTitleGetValue = vmVideoTitle.get();
                }
        }

        if ((dirtyFlags & 0xa2L) != 0) {
                if (vm != null) {
                    // read vm.audioFilename
                    vmAudioFilename = vm.getAudioFilename();
                }
                updateRegistration(1, vmAudioFilename);
                if (vmAudioFilename != null) {
                    // read vm.audioFilename.get()
                    vmAudioFilenameGetValue = vmAudioFilename.get();
                }
        }

        if ((dirtyFlags & 0xa4L) != 0) {
                if (vm != null) {
                    // read vm.audioPlayTime
                    vmAudioPlayTime = vm.getAudioPlayTime();
                }
                updateRegistration(2, vmAudioPlayTime);
                if (vmAudioPlayTime != null) {
                    // read vm.audioPlayTime.get()
                    vmAudioPlayTimeGetValue = vmAudioPlayTime.get();
                }
        }

        if ((dirtyFlags & 0xa8L) != 0) {
                if (vm != null) {
                    // read vm.audioDuration
                    vmAudioDuration = vm.getAudioDuration();
                }
                updateRegistration(3, vmAudioDuration);
                if (vmAudioDuration != null) {
                    // read vm.audioDuration.get()
                    vmAudioDurationGetValue = vmAudioDuration.get();
                }
        }

        // 0xb0 is 0x80 | 0x20 | 0x10 playing. With no vm, playing reads false, so the play icon
        // shows.
        if ((dirtyFlags & 0xb0L) != 0) {
                if (vm != null) {
                    // read vm.playing
                    vmPlaying = vm.getPlaying();
                }
                updateRegistration(4, vmPlaying);
                if (vmPlaying != null) {
                    // read vm.playing.get()
                    vmPlayingGetValue = vmPlaying.get();
                }
        }

        // With no vm, downloadState reads 0, which shows the download-video button. The same
        // default of 0 for saveStatus shows the save-audio button.
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (vm != null) {
                    // read vm.downloadState
                    vmDownloadState = vm.getDownloadState();
                }
                updateRegistration(5, vmDownloadState);
                if (vmDownloadState != null) {
                    // read vm.downloadState.get()
                    vmDownloadStateGetValue = vmDownloadState.get();
                }
        }

        if ((dirtyFlags & 0x2a0L) != 0) {
                if (vm != null) {
                    // read vm.saveStatus
                    vmSaveStatus = vm.getSaveStatus();
                }
                updateRegistration(6, vmSaveStatus);
                if (vmSaveStatus != null) {
                    // read vm.saveStatus.get()
                    vmSaveStatusGetValue = vmSaveStatus.get();
                }
        }
        // Click handlers are attached only on a full refresh. The callbacks are final and look up
        // mListener when tapped, so vm or listener changes do not need them attached again.
        if ((dirtyFlags & 0x80L) != 0) {
            // Views 2, 3 and 4 call copy title, download video and saved video. Views 8 and 9 call
            // play and pause. Views 10, 11 and 12 call save, resave and saved audio. View 13 calls
            // continue extract, and more calls onMoreClick.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView9, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView10, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView11, mCallback7, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView12, mCallback8, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView13, mCallback9, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.more, mCallback10, 0);
        }
        // Views 1, 5, 6 and 7 show title, filename, play time and duration. Each setText runs only
        // when its own field, the vm, or the full-refresh bit is set.
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, vmVideoTitleGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, vmAudioFilenameGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, vmAudioPlayTimeGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, vmAudioDurationGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Exactly one of play (view 8) and pause (view 9) is visible. With playing true only
            // the pause icon shows, so the tap available always reverses the current state.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView8, !vmPlayingGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView9, vmPlayingGetValue);
        }
        // View 3 calls onDownloadVideoClick and view 4 calls onSavedVideoClick. Any state other
        // than 0 or 2 hides both of them.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // 0 not saved, 1 saving (neither button), 2 saved
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView3, vmDownloadStateGetValue == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView4, vmDownloadStateGetValue == 2);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // 0 not saved, 1 saving, 2 saved, 3 failed (save again)
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView10, vmSaveStatusGetValue == 0);
            // Status 1 matches none of the three checks, so views 10, 11 and 12 all hide while
            // saving. Status 3 shows only view 11, whose tap calls onResaveAudioClick. Unknown
            // values hide all three.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView11, vmSaveStatusGetValue == 3);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView12, vmSaveStatusGetValue == 2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a callback was built with. Each case copies mListener once and
        // skips the call when no listener is set, so taps before setListener do nothing. Numbers
        // without a case are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onCopyTitleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onDownloadVideoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSavedVideoClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onPlayClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onPauseClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSaveAudioClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onResaveAudioClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSavedAudioClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onContinueExtractClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.syvonia.android.activity.ExtractConfirmAudioActivity listener = mListener;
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
        flag 0 (0x1L): vm.videoTitle
        flag 1 (0x2L): vm.audioFilename
        flag 2 (0x4L): vm.audioPlayTime
        flag 3 (0x8L): vm.audioDuration
        flag 4 (0x10L): vm.playing
        flag 5 (0x20L): vm
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.downloadState
        flag 9 (0x200L): vm.saveStatus
    flag mapping end*/
    //end
}
