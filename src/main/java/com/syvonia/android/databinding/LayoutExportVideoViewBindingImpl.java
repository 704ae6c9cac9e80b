/*
 * Binds a video player's control overlay. Nine setters store values, set dirty bits and schedule a
 * rebind. executeBindings later reads a snapshot of those bits and pushes only the changed values
 * to the views. The retry text and the play, pause, fullscreen and minimise buttons each get a
 * click callback that goes back through _internalCallbackOnClick to whichever ExportVideoPlayer
 * listener is current at click time. The seek bar takes its progress, max and change listener
 * directly from the bound values, and the TextureView is handed to the superclass unbound.
 * Dirty-bit reads and writes happen under the instance lock.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Player controls of ExportVideoPlayer: play/pause swap with isPlaying, the seek bar follows
 * seekProgress/seekMax, full screen and minimise swap with isFullscreen.
 */
public class LayoutExportVideoViewBindingImpl extends LayoutExportVideoViewBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The TextureView has an id but no bindings, so it is mapped here to slot 9 of the 10 view
        // slots; slots 0 to 8 are the bound views below.
        sViewsWithIds.put(R.id.textureView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.SeekBar mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1, each of these callbacks carries a fixed source id, 1 to 5, set in the
     * constructor; that id alone decides which listener method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutExportVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated root, using the layout's binding
        // tags and sViewsWithIds; sIncludes is null because this layout includes no other binding
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutExportVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to; none of its variables
        // is observed, which is why onFieldChange has no cases. bindings[9] is the TextureView
        // placed there by sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.TextureView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.SeekBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag ties this binding to the root view, so a later lookup of the binding for that
        // root finds this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        // invalidateAll has to come last: the first executeBindings wires clicks with the
        // callbacks and writes to every view, so both must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with only 0x200, the full-rebind bit. Every branch of
                // executeBindings masks with 0x200, so this one bit makes every view update run,
                // including the one-time click wiring.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or an invalidation has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a numeric variable id to its typed setter. An id this layout does not declare
        // returns false and changes nothing. A value of the wrong type for a known id fails its
        // cast with ClassCastException.
        if (58 == variableId) {
            setLoadError((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsFullscreen((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setCurrentPosition((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (82 == variableId) {
            setSeekProgress((java.lang.Integer) variable);
        }
        else if (81 == variableId) {
            setSeekMax((java.lang.Integer) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.view.ExportVideoPlayer) variable);
        }
        else if (80 == variableId) {
            setSeekListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadError(@Nullable java.lang.Boolean LoadError) {
        // Every setter follows the same order: store the value, set its own dirty bit under the
        // lock, notify property observers, then request a rebind. The views change later in
        // executeBindings, not here.
        this.mLoadError = LoadError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setIsFullscreen(@Nullable java.lang.Boolean IsFullscreen) {
        this.mIsFullscreen = IsFullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setCurrentPosition(@Nullable java.lang.String CurrentPosition) {
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setSeekProgress(@Nullable java.lang.Integer SeekProgress) {
        this.mSeekProgress = SeekProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setSeekMax(@Nullable java.lang.Integer SeekMax) {
        this.mSeekMax = SeekMax;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.view.ExportVideoPlayer Listener) {
        // Setting the listener marks bit 0x80, but no branch of executeBindings tests it. The
        // click callbacks read mListener when a click happens, so a new listener takes effect
        // without rewiring the views.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setSeekListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener SeekListener) {
        this.mSeekListener = SeekListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variable is registered (local field count 0), so a field change never
        // marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A setter that runs after
            // this point sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read into locals once, so every branch below sees the same snapshot even
        // if a setter runs meanwhile.
        java.lang.Boolean loadError = mLoadError;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isFullscreen = mIsFullscreen;
        java.lang.String currentPosition = mCurrentPosition;
        java.lang.String duration = mDuration;
        java.lang.Integer seekProgress = mSeekProgress;
        java.lang.Integer seekMax = mSeekMax;
        com.syvonia.android.view.ExportVideoPlayer listener = mListener;
        android.widget.SeekBar.OnSeekBarChangeListener seekListener = mSeekListener;
        // Click handlers are installed only on a full rebind. They need no reinstalling because
        // they look the listener up at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView8, mCallback5, 0);
        }
        // Each mask is the variable's own bit plus 0x200; for example, 0x201 runs when loadError
        // changed or on a full rebind. safeUnbox turns a null Boolean into false, so a null
        // loadError passes false to visible for the retry text.
        if ((dirtyFlags & 0x201L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(loadError));
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The play button (view 2) gets the negation of isPlaying and the pause button (view
            // 3) gets the value itself, so the two always receive opposite flags; null counts as
            // false.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView2, !androidx.databinding.ViewDataBinding.safeUnbox(isPlaying));
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(isPlaying));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Same pairing for screen mode: the fullscreen button (view 7) gets !isFullscreen and
            // the minimise button (view 8) gets isFullscreen.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView7, !androidx.databinding.ViewDataBinding.safeUnbox(isFullscreen));
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView8, androidx.databinding.ViewDataBinding.safeUnbox(isFullscreen));
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, currentPosition);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, duration);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // A null seekProgress or seekMax unboxes to 0. Progress and max are each applied only
            // when their own bit or the full-rebind bit is set.
            mboundView6.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(seekProgress));
        }
        if ((dirtyFlags & 0x240L) != 0) {
            mboundView6.setMax(androidx.databinding.ViewDataBinding.safeUnbox(seekMax));
        }
        // 0x300 is the seekListener bit plus the full-rebind bit; a null seekListener is passed
        // through as it is.
        if ((dirtyFlags & 0x300L) != 0) {
            mboundView6.setOnSeekBarChangeListener(seekListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 calls onRetryClick
        // (view 1), 2 onPlayClick (view 2), 3 onPauseClick (view 3), 4 onFullscreenClick (view 7)
        // and 5 onMinimizeClick (view 8). With no listener set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.view.ExportVideoPlayer listener = mListener;
                if ((listener) != (null)) {
                    listener.onRetryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.view.ExportVideoPlayer listener = mListener;
                if ((listener) != (null)) {
                    listener.onPlayClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.view.ExportVideoPlayer listener = mListener;
                if ((listener) != (null)) {
                    listener.onPauseClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.view.ExportVideoPlayer listener = mListener;
                if ((listener) != (null)) {
                    listener.onFullscreenClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.view.ExportVideoPlayer listener = mListener;
                if ((listener) != (null)) {
                    listener.onMinimizeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadError
        flag 1 (0x2L): isPlaying
        flag 2 (0x4L): isFullscreen
        flag 3 (0x8L): currentPosition
        flag 4 (0x10L): duration
        flag 5 (0x20L): seekProgress
        flag 6 (0x40L): seekMax
        flag 7 (0x80L): listener
        flag 8 (0x100L): seekListener
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
