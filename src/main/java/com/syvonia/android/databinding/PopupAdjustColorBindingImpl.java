/*
 * Binds the adjust-color popup: the constructor takes three views from mapBindings, creates a
 * click callback with id 1 and marks every binding as dirty. Setters OR a bit into mDirtyFlags
 * under the object lock and request a rebind. executeBindings takes and clears the flags, then
 * pushes the adapter into the RecyclerView when bit 0x1 or 0x4 is set, and registers the debounced
 * click on the ImageView only when 0x4 is set. A click reaches _internalCallbackOnClick, which
 * dismisses the current listener if there is one.
 */
package com.syvonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.binding_adapter.IBindingAdapter;

public class PopupAdjustColorBindingImpl extends PopupAdjustColorBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are found by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback188;

    public PopupAdjustColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, and indices 0 to 2 in the array match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupAdjustColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker once the view reference has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root view to this binding so the binding can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback188 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Sets the initial bit, so the first executeBindings runs both branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone passes both the 0x5 and the 0x4
                // tests, so it forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 57 are the property ids also used by notifyPropertyChanged; any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.dialog.AdjustColorDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps bits that are already pending, for example the initial 0x4 before the first
            // bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.dialog.AdjustColorDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new listener changes no
            // view; the click handler reads mListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a setter that runs during
            // the bind sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        com.syvonia.android.activity.dialog.AdjustColorDialog Listener = mListener;
        // Example: after only setAdapter, 0x1 & 0x5 = 0x1, so the adapter is set, and 0x1 & 0x4 =
        // 0, so the click is not registered again.
        if ((dirtyFlags & 0x5L) != 0) {

            net.torvetor.framework.binding_adapter.RecyclerView.ViewAdapter.setAdapter(this.mboundView1, Adapter, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the initial pass, since mCallback188 is final and never has to be
            // replaced.
            IBindingAdapter.onClickWithDebouncing(this.mboundView2, mCallback188, 0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.syvonia.android.activity.dialog.AdjustColorDialog listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // sourceId is not checked because this layout has only one callback.
            listener.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
