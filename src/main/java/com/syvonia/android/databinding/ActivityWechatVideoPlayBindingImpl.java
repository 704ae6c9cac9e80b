/*
 * Binds the video player screen. It hands the player view to the base binding by id and wires six
 * tappable views. The incomplete tip's visibility follows the incomplete boolean, and
 * mboundView4's selected state follows md5. Both booleans are observed, so a set on either marks a
 * dirty bit through onFieldChange and schedules executeBindings. A tap on mboundView4 flips md5
 * itself, which loops back through that path to reselect the view. The other taps call the
 * listener.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * WeChat video player page: the incomplete tip shows with incomplete; the md5 switch follows md5
 * and a tap on it turns md5 on or off; its help opens from the question mark beside it.
 */
public class ActivityWechatVideoPlayBindingImpl extends ActivityWechatVideoPlayBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player is found by id. It sits in slot 6, so the last text view is mboundView7
        // and the array needs 8 slots.
        sViewsWithIds.put(R.id.ijkPlayer, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityWechatVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWechatVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for incomplete and 1 for md5, the ids the setters pass to
        // updateRegistration.
        super(bindingComponent, root, 2
            , (com.syvonia.android.view.JiaoZiVideoPlay) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the one-time flag 0x20. It lies in both masks 0x29 and 0x26, so a full
                // pass reads both booleans and wires all clicks.
                mDirtyFlags = 0x20L;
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
        // Each id picks one setter; any other id returns false to tell the caller this layout has
        // no such variable.
        if (61 == variableId) {
            setMd5((androidx.databinding.ObservableBoolean) variable);
        }
        else if (45 == variableId) {
            setIncomplete((androidx.databinding.ObservableBoolean) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMd5(@Nullable androidx.databinding.ObservableBoolean Md5) {
        // Registering before storing makes later set calls on this ObservableBoolean reach
        // onFieldChange as slot 1; passing null removes the watch on the previous object.
        updateRegistration(1, Md5);
        this.mMd5 = Md5;
        synchronized(this) {
            // 0x4 marks a new md5 object, apart from 0x2, which marks a new value inside the
            // current one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setIncomplete(@Nullable androidx.databinding.ObservableBoolean Incomplete) {
        updateRegistration(0, Incomplete);
        this.mIncomplete = Incomplete;
        synchronized(this) {
            // Likewise 0x8 marks a new incomplete object, and 0x1 a value change in it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is incomplete and slot 1 is md5, matching the setters' updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeIncomplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMd5((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncomplete(androidx.databinding.ObservableBoolean Incomplete, int fieldId) {
        // Only the whole-value change, field id 0, marks the flag; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMd5(androidx.databinding.ObservableBoolean Md5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.databinding.ObservableBoolean md5 = mMd5;
        androidx.databinding.ObservableBoolean incomplete = mIncomplete;
        com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
        boolean incompleteGetValue = false;
        boolean md5GetValue = false;

        // 0x29 combines incomplete's value flag, its object flag and the one-time flag; a null
        // incomplete reads as false.
        if ((dirtyFlags & 0x29L) != 0) {
                if (incomplete != null) {
                    // read incomplete.get()
                    incompleteGetValue = incomplete.get();
                }
        }

        // 0x26 is the same combination for md5; a null md5 reads as false.
        if ((dirtyFlags & 0x26L) != 0) {
                if (md5 != null) {
                    // read md5.get()
                    md5GetValue = md5.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback5, 0);
            // mCallback6 goes on mboundView7 because slot 6 holds the player.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback6, 0);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // mboundView4 is selected exactly when md5 is true, and unselected when md5 is null.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView4, md5GetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The tip in mboundView3 shows only while incomplete is true.
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView3, incompleteGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Callback numbers match the constructor: 1 back, 2 home, 3 incomplete tip, 5 save and 6
        // md5 help, each handed the tapped view and skipped when no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onHomeClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onIncompleteTipClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                androidx.databinding.ObservableBoolean md5 = mMd5;
                if ((md5) != (null)) {
                    md5.set(!md5.get());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onSaveClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onMD5HelpClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incomplete
        flag 1 (0x2L): md5
        flag 2 (0x4L): md5
        flag 3 (0x8L): incomplete
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
