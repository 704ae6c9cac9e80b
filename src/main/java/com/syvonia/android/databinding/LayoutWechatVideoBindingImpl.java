/*
 * Binds one video-list tile, made of a root frame, a cover image and a selection mark, to six
 * variables. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings then reads and clears those bits in one locked step and updates only the views
 * the set bits cover. A tap on the cover reports the current video to the listener, and a tap on
 * the mark reports position and video to the adapter. Both taps read the fields at tap time, so
 * changing the listener or adapter needs no view update.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One WeChat video tile: the cover (a frame of the video) opens it through onVideoItemClick, the
 * mark toggles its selection through the adapter, and a newly found tile blinks.
 */
public class LayoutWechatVideoBindingImpl extends LayoutWechatVideoBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutWechatVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views (root, cover, mark) into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutWechatVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots; this layout watches none, so onFieldChange
        // never has a case to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x40 bit, so the first pass binds every view and attaches the click
        // wrappers, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 is part of every mask executeBindings
                // tests, so it forces every update without setting any per-variable bit.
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
        // Ids the layout does not declare fall through to false, so the caller can tell the
        // variable was not applied; a value of the wrong type for a known id fails at the cast.
        if (70 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (56 == variableId) {
            setLight((java.lang.Boolean) variable);
        }
        else if (99 == variableId) {
            setVideo((java.io.File) variable);
        }
        else if (83 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.syvonia.android.activity.adapter.WechatVideoAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of this binding, then schedule a rebind. The bit must be set before requestRebind
     * so that the pass finds it.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setLight(@Nullable java.lang.Boolean Light) {
        this.mLight = Light;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setVideo(@Nullable java.io.File Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, because the cover's click path reads
            // mListener only when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syvonia.android.activity.adapter.WechatVideoAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing under the lock means a setter on another thread either lands
            // before the copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Boolean light = mLight;
        java.io.File video = mVideo;
        java.lang.Boolean selected = mSelected;
        com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
        com.syvonia.android.activity.adapter.WechatVideoAdapter adapter = mAdapter;
        java.lang.String videoAbsolutePath = null;
        // 0x44 means the video bit or the full-refresh bit. A null video leaves the path null, and
        // the cover adapter receives null.
        if ((dirtyFlags & 0x44L) != 0) {
                if (video != null) {
                    // read video.getAbsolutePath()
                    videoAbsolutePath = video.getAbsolutePath();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only under the full-refresh bit, which the constructor and invalidateAll
            // set, since the wrappers never change.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: setLight(true) sets 0x2, and 0x2 & 0x42 is nonzero, so among the view
            // updates only this call runs. safeUnbox turns a null light into false.
            com.syvonia.android.binding_adapter.IBindingAdapter.videoCover(mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(light));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.syvonia.android.binding_adapter.IBindingAdapter.videoCover(mboundView1, videoAbsolutePath);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null selected unboxes to false, so the mark shows as unselected.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(selected));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener listener = mListener;
                java.io.File video = mVideo;
                if ((listener) != (null)) {
                    listener.onVideoItemClick(video);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.WechatVideoAdapter adapter = mAdapter;
                java.lang.Integer position = mPosition;
                java.io.File video = mVideo;
                if ((adapter) != (null)) {
                    // A null position unboxes to 0 before it reaches the adapter.
                    adapter.onSelectedClick(androidx.databinding.ViewDataBinding.safeUnbox(position), video);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): light
        flag 2 (0x4L): video
        flag 3 (0x8L): selected
        flag 4 (0x10L): listener
        flag 5 (0x20L): adapter
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
