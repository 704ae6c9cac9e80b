/*
 * Connects the triplicate-video layout to a TriplicateVideoActivity listener. The constructor
 * captures the root, the back button and a text view, creates two click callbacks, and requests a
 * full bind. executeBindings only attaches those callbacks, on the full-rebind pass; since no view
 * depends on a data value, nothing is observed and onFieldChange always returns false. Clicks
 * arrive in _internalCallbackOnClick, which reads the current listener and calls onBackClick or
 * onNextClick by callback id.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

public class ActivityTriplicateVideoBindingImpl extends ActivityTriplicateVideoBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding tag, so they are found by id and placed in slots 3 to
        // 5, after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.playTime, 4);
        sViewsWithIds.put(R.id.progressView, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityTriplicateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest one read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTriplicateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered, which matches the onFieldChange below that always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.syvonia.android.view.touch.VideoDragProgress) bindings[5]
            , (com.syvonia.android.view.video.SuperVideoView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Callback id 1 (mCallback57) goes with mboundView1 and onBackClick, and id 2
        // (mCallback58) with mboundView2 and onNextClick; the ids must match the switch in
        // _internalCallbackOnClick.
        mCallback57 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so setting it is what attaches the
                // click callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending listener bit 0x1 also counts, even though executeBindings does nothing for
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the only variable id this binding accepts; any other id returns false.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.TriplicateVideoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.TriplicateVideoActivity Listener) {
        // Bit 0x1 triggers a rebind that updates no view; the new listener still takes effect
        // because clicks read mListener when they happen.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.activity.TriplicateVideoActivity listener = mListener;
        // Only a full rebind attaches the callbacks; setting a listener alone leaves them as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {

            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView1, mCallback57, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback58, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.syvonia.android.activity.TriplicateVideoActivity listener = mListener;



        // With no listener, clicks are ignored; mListener is read once into a local so the check
        // and the call use the same object.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Ids other than 1 and 2 do nothing.
            switch(sourceId) {
                case 1: {
                    listener.onBackClick();
                    break;
                }
                case 2: {
                    listener.onNextClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
