/*
 * Binds the canvas tool layout: the constructor splits fifteen mapped views into ten bound views
 * and five handed to the superclass, builds seven click callbacks and schedules a first pass. Each
 * setter stores its variable, sets one dirty bit and requests a rebind. executeBindings snapshots
 * and clears the bits under the lock, then runs each block whose mask matches. Clicks come back
 * through _internalCallbackOnClick, which picks the listener method by source id and reads the
 * listener at click time.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Canvas tool page: the ratio list and colour list get their adapters from the variables; the
 * buttons go to the ActivityVideoListener.
 */
public class ActivityAdjustCanvasBindingImpl extends ActivityAdjustCanvasBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id take slots 10 to 14 of the bindings array; the constructor
        // hands those five to the superclass instead of keeping them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 10);
        sViewsWithIds.put(R.id.progressView, 11);
        sViewsWithIds.put(R.id.surfaceBackground, 12);
        sViewsWithIds.put(R.id.surfaceColorBackground, 13);
        sViewsWithIds.put(R.id.surfaceView, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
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

    public ActivityAdjustCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: slots 0 to 9 are the bound views and 10 to 14 the id-mapped ones,
        // so a new view in either group needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAdjustCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.syvonia.android.view.touch.ObservableScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.SurfaceView) bindings[14]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag drops the binding marker the layout used to locate this view; every
        // bound view gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 7 line up with mboundView1 to mboundView7 in executeBindings, so id n
        // dispatches the click of view n.
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.syvonia.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.syvonia.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.syvonia.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.syvonia.android.generated.callback.OnClickListener(this, 7);
        // Runs last so the first pass finds every view and callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the bits, but 0x20 is part of all three masks in
                // executeBindings, so no pending setter work is lost.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it at once, so several setter calls made
        // together fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the vm and listener bits that no block of
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the number the setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
        if (103 == variableId) {
            setVm((com.syvonia.android.vm.VideoViewModel) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.listeners.ActivityVideoListener) variable);
        }
        else if (76 == variableId) {
            setRatioAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (17 == variableId) {
            setColorAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (54 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvonia.android.vm.VideoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a pass that sees the
            // bit also sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.listeners.ActivityVideoListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks of executeBindings, so a new listener causes no
            // rebinding work; clicks still reach it because each callback reads mListener when it
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setRatioAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RatioAdapter) {
        this.mRatioAdapter = RatioAdapter;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x34, so the next pass gives mboundView8 the new adapter
            // together with the current decoration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setColorAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ColorAdapter) {
        this.mColorAdapter = ColorAdapter;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x28, so only mboundView9 is rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Bit 0x10 also falls in mask 0x34, so changing the decoration re-sets mboundView8's
            // adapter as well.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter called during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.vm.VideoViewModel vm = mVm;
        com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
        androidx.recyclerview.widget.RecyclerView.Adapter ratioAdapter = mRatioAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter colorAdapter = mColorAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        // Only invalidateAll sets 0x20, so click handlers are attached on the first pass and again
        // only after another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView3, mCallback3, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView4, mCallback4, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback5, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView6, mCallback6, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView7, mCallback7, 0);
        }
        // 0x28 is 0x8 (colorAdapter) plus 0x20 (initial pass); for example flags 0x08 match here
        // but not in the other two tests.
        if ((dirtyFlags & 0x28L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView9, colorAdapter, null, null);
        }
        // 0x34 is 0x4 (ratioAdapter), 0x10 (itemDecoration) and 0x20; ratio adapter and decoration
        // are set together, so a change to either re-applies both.
        if ((dirtyFlags & 0x34L) != 0) {
            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(mboundView8, ratioAdapter, null, itemDecoration);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 7 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                // With no listener set yet the click is dropped, not queued.
                if ((listener) != (null)) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onNextClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mboundView3, an ImageView.
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onVideoPlayOrPauseClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from the other ImageView.
            case 4: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onVideoResetClick(callbackArg_0);
                }
                break;
            }
            // Source ids 5 to 7 come from the three TextViews mboundView5 to mboundView7.
            case 5: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onUpdateImageClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onUpdateBlurClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.syvonia.android.activity.listeners.ActivityVideoListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onUpdateColorClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): listener
        flag 2 (0x4L): ratioAdapter
        flag 3 (0x8L): colorAdapter
        flag 4 (0x10L): itemDecoration
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
