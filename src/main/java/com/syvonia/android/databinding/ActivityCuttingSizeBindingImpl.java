/*
 * Binds the frame-size tool layout to a CuttingSizeActivity listener. The constructor maps the
 * inflated views into an array, passes the views reached only by id to the superclass, and creates
 * two click callbacks. executeBindings attaches those callbacks to the back button and the export
 * text on any pass that carries bit 0x2. When a view is tapped, _internalCallbackOnClick reads
 * mListener at that moment, so setListener can replace or clear the listener without redrawing
 * anything. The setters and the binding pass share the dirty-flag word and guard it with the
 * object's lock.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * Frame-size tool page: back and export go to the CuttingSizeActivity listener.
 */
public class ActivityCuttingSizeBindingImpl extends ActivityCuttingSizeBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slots 3 to 10 hold
        // views reached only by id, which go to the superclass. Slots 0 to 2 hold the root, the
        // back button and the export text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cuttingSizeView, 3);
        sViewsWithIds.put(R.id.ijkPlayer, 4);
        sViewsWithIds.put(R.id.playAction, 5);
        sViewsWithIds.put(R.id.playTime, 6);
        sViewsWithIds.put(R.id.progressView, 7);
        sViewsWithIds.put(R.id.replayAction, 8);
        sViewsWithIds.put(R.id.selectView, 9);
        sViewsWithIds.put(R.id.toolBg, 10);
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

    public ActivityCuttingSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array for slots 0 to 10, and 10 is the highest index used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCuttingSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.syvonia.android.view.cuttingsize.CuttingSizeView) bindings[3]
            , (com.syvonia.android.view.video.SuperVideoView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.syvonia.android.view.touch.VideoDragProgress) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // The first three slots become private fields because only this class wires them; each one
        // has its tag reset once it has been picked up.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.syvonia.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which wires both click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2, the only
                // bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears the word, including the
            // listener bit that the pass ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 57 is accepted, and it goes to setListener. Any other id returns false. A value
        // of the wrong class under id 57 fails the cast with ClassCastException.
        if (57 == variableId) {
            setListener((com.syvonia.android.module.view.tool.CuttingSizeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.module.view.tool.CuttingSizeActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, because each click reads mListener
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This page registers no observable fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits that another thread sets
            // during the pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.android.module.view.tool.CuttingSizeActivity listener = mListener;
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only when bit 0x2 is set, as after invalidateAll. A call to setListener
            // alone sets just 0x1 and leaves the handlers as they are.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView2, mCallback2, 0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.CuttingSizeActivity listener = mListener;
                // With no listener set, the tap is ignored instead of failing.
                if ((listener) != (null)) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.module.view.tool.CuttingSizeActivity listener = mListener;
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
