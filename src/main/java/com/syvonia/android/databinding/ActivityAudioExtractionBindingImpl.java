/*
 * Binds the audio extraction entry layout: the constructor keeps three clickable views, hands the
 * id-mapped banner container to the superclass, builds three click callbacks and schedules a first
 * pass. The one variable is the activity itself, set through setListener. executeBindings attaches
 * the click handlers on the initial pass, and _internalCallbackOnClick routes each click by source
 * id to that activity.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Audio extraction entry: help, from-link and from-video go to AudioExtractionActivity.
 */
public class ActivityAudioExtractionBindingImpl extends ActivityAudioExtractionBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner container is reached by id only and takes slot 4, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.bannerLayout, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAudioExtractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: slots 0 to 3 are bound views and slot 4 the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAudioExtractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 3 line up with mboundView1 to mboundView3, the ImageView and the two
        // LinearLayouts.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending listener bit is dropped; that bit is
                // tested by no block, so nothing is lost.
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
        // 57 is the only id this layout accepts; the variable is typed as AudioExtractionActivity
        // itself, so passing any other object makes the cast throw ClassCastException.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.AudioExtractionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.AudioExtractionActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so setting the listener does no rebinding
            // work; each callback reads mListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step so a bit set during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.AudioExtractionActivity listener = mListener;
        // 0x2 is set only by invalidateAll, so the three click handlers are attached on the first
        // pass and after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 to 3 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.AudioExtractionActivity listener = mListener;
                // A click before setListener, or after the listener is cleared with null, is
                // ignored.
                if ((listener) != (null)) {
                    listener.onHelpClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.AudioExtractionActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onUrlExtractClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.AudioExtractionActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onVideoExtractClick();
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
