/*
 * Keeps the views of the audio extraction screen in step with six observable values and one click
 * listener object. Setters and observable change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose mask has a set bit. Each observable is registered under a local slot number that
 * onFieldChange uses to find its handler, so the slot passed to updateRegistration and the case
 * numbers must agree. Clicks on six views reach _internalCallbackOnClick by source number and are
 * forwarded to whichever listener is current at that moment.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Audio-from-video page: file name and times come from the ObservableField variables; play
 * and pause swap with playing; save and saved swap with saveStatus.
 */
public class ActivityExtractAudioBindingImpl extends ActivityExtractAudioBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no binding expression to slots 11 and 12, which the
        // constructor hands to the base class as the seek bar and the video player.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerProgress, 11);
        sViewsWithIds.put(R.id.videoPlayer, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Views reached only through this class; the constructor fills them from bindings slots 0 to 9
     * and clears their tags, which mapBindings used to find them.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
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

    /**
     * Scans root into a 13-slot array, one slot per view the layout makes known, and passes it to
     * the private constructor.
     */
    public ActivityExtractAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityExtractAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId cases 0 to 5 in
        // onFieldChange; slots 10 to 12 fill the base class's banner, seek bar and player fields.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (com.syvonia.android.view.VideoPlayer) bindings[12]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // bannerLayout belongs to the base class but still has its tag cleared here, because its
        // visibility is bound to videoFullscreen.
        this.bannerLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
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
        // The second argument is the source number that _internalCallbackOnClick switches on; the
        // callbacks are made once and kept for the life of the binding.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        // The field initializer has set every dirty bit, but this overwrites them with 0x2000
        // alone; that bit is in every mask in executeBindings, so the first pass fills all views
        // and attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2000 stands for a full refresh; other bits can be dropped because that bit alone
        // selects every update.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids change nothing and return false; a known id with a value of the wrong type
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (100 == variableId) {
            setVideoFullscreen((androidx.databinding.ObservableBoolean) variable);
        }
        else if (7 == variableId) {
            setAudioFilename((androidx.databinding.ObservableField) variable);
        }
        else if (6 == variableId) {
            setAudioDuration((androidx.databinding.ObservableField) variable);
        }
        else if (69 == variableId) {
            setPlaying((androidx.databinding.ObservableBoolean) variable);
        }
        else if (8 == variableId) {
            setAudioPlayTime((androidx.databinding.ObservableField) variable);
        }
        else if (79 == variableId) {
            setSaveStatus((androidx.databinding.ObservableInt) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.VideoExtractAudioActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoFullscreen(@Nullable androidx.databinding.ObservableBoolean VideoFullscreen) {
        // Moves the change listener in slot 5 onto the new object, so later value changes come in
        // through onChangeVideoFullscreen; the bit set below records that the object itself was
        // replaced.
        updateRegistration(5, VideoFullscreen);
        this.mVideoFullscreen = VideoFullscreen;
        synchronized(this) {
            // 0x40 marks a replaced object, while 0x20 from onChangeVideoFullscreen marks a
            // changed value; executeBindings tests both with mask 0x2060.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setAudioFilename(@Nullable androidx.databinding.ObservableField<java.lang.String> AudioFilename) {
        // Slot numbers differ from the setter order: audioFilename 0, audioPlayTime 1,
        // audioDuration 2, playing 3, saveStatus 4, videoFullscreen 5, and each must match its
        // case in onFieldChange.
        updateRegistration(0, AudioFilename);
        this.mAudioFilename = AudioFilename;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setAudioDuration(@Nullable androidx.databinding.ObservableField<java.lang.String> AudioDuration) {
        updateRegistration(2, AudioDuration);
        this.mAudioDuration = AudioDuration;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPlaying(@Nullable androidx.databinding.ObservableBoolean Playing) {
        updateRegistration(3, Playing);
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setAudioPlayTime(@Nullable androidx.databinding.ObservableField<java.lang.String> AudioPlayTime) {
        updateRegistration(1, AudioPlayTime);
        this.mAudioPlayTime = AudioPlayTime;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setSaveStatus(@Nullable androidx.databinding.ObservableInt SaveStatus) {
        updateRegistration(4, SaveStatus);
        this.mSaveStatus = SaveStatus;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.VideoExtractAudioActivity Listener) {
        // No updateRegistration here, since the listener is a plain object and not an observable.
        // Bit 0x1000 appears in no executeBindings mask, so no view is redrawn; the click
        // callbacks read mListener when fired and so use the new listener at once.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioFilename((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioPlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSaveStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVideoFullscreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioFilename(androidx.databinding.ObservableField<java.lang.String> AudioFilename, int fieldId) {
        // Field id 0 is what ObservableField, ObservableBoolean and ObservableInt send from set,
        // so a new value lands here; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPlayTime(androidx.databinding.ObservableField<java.lang.String> AudioPlayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioDuration(androidx.databinding.ObservableField<java.lang.String> AudioDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.databinding.ObservableBoolean Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveStatus(androidx.databinding.ObservableInt SaveStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoFullscreen(androidx.databinding.ObservableBoolean VideoFullscreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear the bits inside the lock, so a change that arrives while views are
        // updating sets fresh bits and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of objects for the whole pass even if a setter runs
        // on another thread meanwhile.
        androidx.databinding.ObservableBoolean videoFullscreen = mVideoFullscreen;
        androidx.databinding.ObservableField<java.lang.String> audioFilename = mAudioFilename;
        androidx.databinding.ObservableField<java.lang.String> audioDuration = mAudioDuration;
        androidx.databinding.ObservableBoolean playing = mPlaying;
        androidx.databinding.ObservableField<java.lang.String> audioPlayTime = mAudioPlayTime;
        androidx.databinding.ObservableInt saveStatus = mSaveStatus;
        com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
        // Defaults for absent observables: null text, false for the booleans and 0 for saveStatus,
        // which leaves the play button, the save button and the banner shown.
        java.lang.String audioFilenameGetValue = null;
        java.lang.String audioPlayTimeGetValue = null;
        java.lang.String audioDurationGetValue = null;
        boolean playingGetValue = false;
        int saveStatusGetValue = 0;
        boolean videoFullscreenGetValue = false;

        // Example: audioFilename.set sets 0x1, setAudioFilename sets 0x80 and invalidateAll sets
        // 0x2000; any of these inside 0x2081 rereads the name, while a change to audioPlayTime
        // alone (0x2) skips it.
        if ((dirtyFlags & 0x2081L) != 0) {
                if (audioFilename != null) {
                    // read audioFilename.get()
                    audioFilenameGetValue = audioFilename.get();
                }
        }

        if ((dirtyFlags & 0x2402L) != 0) {
                if (audioPlayTime != null) {
                    // read audioPlayTime.get()
                    audioPlayTimeGetValue = audioPlayTime.get();
                }
        }

        if ((dirtyFlags & 0x2104L) != 0) {
                if (audioDuration != null) {
                    // read audioDuration.get()
                    audioDurationGetValue = audioDuration.get();
                }
        }

        if ((dirtyFlags & 0x2208L) != 0) {
                if (playing != null) {
                    // read playing.get()
                    playingGetValue = playing.get();
                }
        }

        if ((dirtyFlags & 0x2810L) != 0) {
                if (saveStatus != null) {
                    // read saveStatus.get()
                    saveStatusGetValue = saveStatus.get();
                }
        }

        // Bits 0x20 and 0x40 both point to videoFullscreen, one for a new value and one for a new
        // object, so the banner rule below reuses the same 0x2060 mask.
        if ((dirtyFlags & 0x2060L) != 0) {
                if (videoFullscreen != null) {
                    // read videoFullscreen.get()
                    videoFullscreenGetValue = videoFullscreen.get();
                }
        }
        // Click handlers are attached only with the full-refresh bit, because the callbacks never
        // change after construction.
        if ((dirtyFlags & 0x2000L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView9, mCallback6, 0);
        }
        if ((dirtyFlags & 0x2060L) != 0) {
            // The banner is hidden while videoFullscreen is true and shown otherwise, including
            // when no observable has been set.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(this.bannerLayout, !videoFullscreenGetValue);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, audioFilenameGetValue);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, audioDurationGetValue);
        }
        if ((dirtyFlags & 0x2208L) != 0) {
            // Exactly one of play and pause is visible: play when playing is false or absent,
            // pause when it is true.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView4, !playingGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView5, playingGetValue);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, audioPlayTimeGetValue);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // Save shows for status 0, saved for 2 and resave for 3; status 1 or any other value
            // hides all three. The continue view, mboundView9, has no visibility rule here.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView6, saveStatusGetValue == 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView7, saveStatusGetValue == 2);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView8, saveStatusGetValue == 3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 to 6 follows the callbacks on views 4 to 9 in order: play, pause, save,
        // saved, resave and continue. Each case reads mListener once, so a concurrent setListener
        // cannot null it between the check and the call; with no listener the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onPlayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onPauseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSaveClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onSavedAudioClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onResaveClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoExtractAudioActivity listener = mListener;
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
        flag 0 (0x1L): audioFilename
        flag 1 (0x2L): audioPlayTime
        flag 2 (0x4L): audioDuration
        flag 3 (0x8L): playing
        flag 4 (0x10L): saveStatus
        flag 5 (0x20L): videoFullscreen
        flag 6 (0x40L): videoFullscreen
        flag 7 (0x80L): audioFilename
        flag 8 (0x100L): audioDuration
        flag 9 (0x200L): playing
        flag 10 (0x400L): audioPlayTime
        flag 11 (0x800L): saveStatus
        flag 12 (0x1000L): listener
        flag 13 (0x2000L): null
    flag mapping end*/
    //end
}
