/*
 * Binds the speed-tool layout. It hands the player, play and replay buttons, time label, progress
 * view and speed bar to the base binding by view id. It routes taps on two bound views to the
 * screen's back and export handlers. setListener only stores the handler. Each tap reads mListener
 * at that moment, so the click wiring done by executeBindings after invalidateAll never needs
 * redoing.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Speed tool page: back and export go to the VideoSpeedActivity listener.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put at fixed slots; for example
        // R.id.speedSeek lands at index 8, which the private constructor casts to the speed bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ijkPlayer, 3);
        sViewsWithIds.put(R.id.playAction, 4);
        sViewsWithIds.put(R.id.playTime, 5);
        sViewsWithIds.put(R.id.progressView, 6);
        sViewsWithIds.put(R.id.replayAction, 7);
        sViewsWithIds.put(R.id.speedSeek, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityVideoSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: indexes 0 to 2 are the tagged bound views and 3 to 8 the id-mapped
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means the binding watches no observable fields, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (com.syvonia.android.view.video.SuperVideoView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.syvonia.android.view.touch.VideoDragProgress) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (com.syvonia.android.view.SpeedSeekBar) bindings[8]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings located these views by their binding tags; clearing each tag afterwards
        // leaves the view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, which wires the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the one-time setup flag; the listener flag is not needed
                // because the callbacks read mListener only when tapped.
                mDirtyFlags = 0x2L;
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
        if (57 == variableId) {
            setListener((com.syvonia.android.module.view.tool.VideoSpeedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.module.view.tool.VideoSpeedActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings only tests 0x2, so this flag changes no view; taps still reach the
            // new listener because _internalCallbackOnClick reads mListener each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by a setter while views are
            // being updated is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.module.view.tool.VideoSpeedActivity listener = mListener;
        if ((dirtyFlags & 0x2L) != 0) {
            // Done only after invalidateAll: mCallback1 goes on mboundView1 and mCallback2 on
            // mboundView2.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each generated OnClickListener got in the constructor: 1 is the
        // back tap, 2 the export tap; a null listener makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoSpeedActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.VideoSpeedActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onExportClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
