/*
 * Connects the mirror tool screen to a VideoMirroringActivity and an observable play-time string.
 * setPlayTime registers the ObservableField so that its later changes reach onFieldChange, which
 * sets a dirty bit and lets executeBindings copy the current string into the text view
 * mboundView2. The views mboundView1, mboundView3 and playAction get click callbacks on the
 * full-rebind bit, and each click reads the current listener. Four dirty bits, shared under this
 * object's lock, decide which of these steps a bind pass repeats.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Mirror tool page: playTime is shown as text; replay, play and next go to VideoMirroringActivity.
 */
public class ActivityVideoMirroringBindingImpl extends ActivityVideoMirroringBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are the only id-mapped views. Slot 4 is playAction, which gets a click
        // callback, and slots 0 to 3 are the private views.
        sViewsWithIds.put(R.id.textureView, 5);
        sViewsWithIds.put(R.id.videoDragProgressBar, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityVideoMirroringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoMirroringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observable fields, matching the single registration slot 0
        // used by setPlayTime.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.view.TextureView) bindings[5]
            , (com.syvonia.android.view.touch.VideoDragProgressBar) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.playAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit here. It replaces the all-ones starting value, so the
                // first pass attaches callbacks and sets the text.
                mDirtyFlags = 0x8L;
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
        // 68 selects setPlayTime and 57 selects setListener, while other ids return false. The raw
        // ObservableField cast is not checked against String.
        if (68 == variableId) {
            setPlayTime((androidx.databinding.ObservableField) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.VideoMirroringActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayTime(@Nullable androidx.databinding.ObservableField<java.lang.String> PlayTime) {
        // Registering under local id 0 replaces any earlier registration there, so only the newest
        // field's changes are followed; passing null stops following.
        updateRegistration(0, PlayTime);
        this.mPlayTime = PlayTime;
        synchronized(this) {
            // Bit 0x2 is in the 0xb mask, so the next pass rereads the text but leaves the
            // callbacks alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.VideoMirroringActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is outside both masks, so a listener change alone leaves the views
            // untouched; clicks read mListener themselves.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot setPlayTime registered, and returning true requests a
                // rebind.
                return onChangePlayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayTime(androidx.databinding.ObservableField<java.lang.String> PlayTime, int fieldId) {
        // fieldId 0 means the whole field changed, as ObservableField.set reports, and 0x1 then
        // makes the text refresh.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> playTime = mPlayTime;
        com.syvonia.android.activity.VideoMirroringActivity listener = mListener;
        java.lang.String playTimeGetValue = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full rebind, a new field, or a new value. After set() the
        // flags are 0x1, and 0x1 & 0xb = 0x1, so the string is read. After only setListener the
        // flags are 0x4, and 0x4 & 0xb = 0, so the read is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                // With no field set, playTimeGetValue stays null and the text view is given null.
                if (playTime != null) {
                    // read playTime.get()
                    playTimeGetValue = playTime.get();
                }
        }
        // Only a full rebind attaches the three callbacks.
        if ((dirtyFlags & 0x8L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.playAction, mCallback3, 0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, playTimeGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with: 1 replay on mboundView1, 2 next on
        // mboundView3, 3 play on playAction.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoMirroringActivity listener = mListener;
                // A click with no listener set is dropped.
                if ((listener) != (null)) {
                    listener.onReplayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoMirroringActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onNextClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.VideoMirroringActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onPlayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playTime
        flag 1 (0x2L): playTime
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
