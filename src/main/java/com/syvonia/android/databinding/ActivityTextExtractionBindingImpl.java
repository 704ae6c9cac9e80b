/*
 * Binds the text-extraction screen. Three clickable rows send clicks through numbered callbacks to
 * the listener, and a hint text view is shown or hidden from an observable vip flag. setVip
 * registers the ObservableBoolean in slot 0, so later set() calls come back through onFieldChange
 * and onChangeVip as dirty bit 0x1. Replacing the vip object sets bit 0x4, and replacing the
 * listener sets bit 0x2. executeBindings reads the flags once, attaches click handlers only on a
 * full rebind, and reapplies the hint's visibility whenever any vip-related bit is set.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Text extraction entry: the non-VIP hint follows vip; the three entries go to TextExtractionActivity.
 */
public class ActivityTextExtractionBindingImpl extends ActivityTextExtractionBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner container is found by id, into slot 5. Slots 0 to 4 are the views bound
        // below.
        sViewsWithIds.put(R.id.bannerLayout, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityTextExtractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTextExtractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setVip's updateRegistration(0, ...) fills that
        // one slot.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // In _internalCallbackOnClick, callbacks 1 to 3 map to onVideoExtractClick,
        // onUrlExtractClick and onImageExtractClick.
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is the full-rebind bit. It is part of both masks tested in executeBindings,
                // so the first pass both attaches the clicks and sets the hint's visibility.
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
        // 57 selects the listener and 102 the vip flag, the same ids their setters notify with.
        // Any other id returns false.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.TextExtractionActivity) variable);
        }
        else if (102 == variableId) {
            setVip((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.TextExtractionActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setVip(@Nullable androidx.databinding.ObservableBoolean Vip) {
        // Registering first means a value change on the new ObservableBoolean reaches
        // onFieldChange. Registering null stops the watch on the previous object.
        updateRegistration(0, Vip);
        this.mVip = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVip(androidx.databinding.ObservableBoolean Vip, int fieldId) {
        // Only fieldId 0, the id an ObservableBoolean reports when set() changes it, marks the
        // binding dirty. Any other id returns false and schedules no pass.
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
        com.syvonia.android.activity.TextExtractionActivity listener = mListener;
        androidx.databinding.ObservableBoolean vip = mVip;
        boolean vipGetValue = false;

        // 0xdL is 0x1 | 0x4 | 0x8, meaning the value changed, a new vip object was set, or a full
        // rebind was requested. If vip is null, vipGetValue stays false.
        if ((dirtyFlags & 0xdL) != 0) {
                if (vip != null) {
                    // read vip.get()
                    vipGetValue = vip.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback3, 0);
        }
        // The hint receives !vipGetValue, which is true for a null vip as well as a false one.
        // Example: vip.set(true) raises bit 0x1, 0x1 & 0xd is nonzero, and visible receives false.
        if ((dirtyFlags & 0xdL) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView1, !vipGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.TextExtractionActivity listener = mListener;
                // With no listener set, the click is dropped.
                if ((listener) != (null)) {
                    listener.onVideoExtractClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.TextExtractionActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onUrlExtractClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.TextExtractionActivity listener = mListener;
                if ((listener) != (null)) {
                    listener.onImageExtractClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vip
        flag 1 (0x2L): listener
        flag 2 (0x4L): vip
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
