/*
 * Shows one prohibited-words category as a clickable TextView. Its selected state depends on
 * whether the category's id appears in a shared observable list of selected ids. Three variables
 * feed it: the words item, the ObservableField holding the selected-id list, and the adapter that
 * receives clicks. The list holder is registered as an observed field, so when its value is
 * replaced onFieldChange marks bit 0x1 and the view rebinds without a setter call. A click goes
 * through mCallback1 to _internalCallbackOnClick, which passes the item's id to the adapter's
 * onChangeSelected.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One prohibited-word category: selected while its id is in the selected list.
 */
public class LayoutProhibitedWordsItemBindingImpl extends LayoutProhibitedWordsItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutProhibitedWordsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root LinearLayout at 0 and the title TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutProhibitedWordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the selected-id ObservableField
        // that setSelected registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask in executeBindings, so this alone redoes the click
                // listener, the title and the selected state.
                mDirtyFlags = 0x10L;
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
        if (107 == variableId) {
            setWords((com.syvonia.android.bean.ProhibitedWords) variable);
        }
        else if (83 == variableId) {
            setSelected((androidx.databinding.ObservableField) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.ProhibitedWordsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWords(@Nullable com.syvonia.android.bean.ProhibitedWords Words) {
        this.mWords = Words;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public void setSelected(@Nullable androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> Selected) {
        // This moves the change listener under local id 0 from the previous ObservableField to
        // this one, so that later set calls on the list reach onFieldChange.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.adapter.ProhibitedWordsAdapter Listener) {
        // The listener has its own bit 0x8, but no mask in executeBindings includes it. The
        // adapter is read at click time, so swapping it needs no view update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> Selected, int fieldId) {
        // Only field id 0, which ObservableField reports when its value is set, marks the view
        // dirty; any other id returns false.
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
        com.syvonia.android.bean.ProhibitedWords words = mWords;
        androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> selected = mSelected;
        com.syvonia.android.activity.adapter.ProhibitedWordsAdapter listener = mListener;
        java.util.ArrayList<java.lang.Integer> selectedGetValue = null;

        // Mask 0x17 covers the list contents (0x1), the words item (0x2), the list holder (0x4)
        // and invalidate (0x10). A listener change (0x8) on its own skips this read.
        if ((dirtyFlags & 0x17L) != 0) {
                if (selected != null) {
                    // read selected.get()
                    selectedGetValue = selected.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This runs only on a full invalidate. The callback reads the current listener and
            // words on each click, so the listener does not need reinstalling when they change.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, ((words) != (null) ? words.getTitle() : null));
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The view is selected when the list holds the item's id. For example, list [3, 7]
            // with words id 7 gives true, and a null list gives false. A null words item looks up
            // id 0.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView1, selectedGetValue != null && selectedGetValue.contains(((words) != (null) ? words.getId() : 0)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.ProhibitedWordsAdapter listener = mListener;
                com.syvonia.android.bean.ProhibitedWords words = mWords;
                if ((listener) != (null)) {
                    listener.onChangeSelected(words.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): words
        flag 2 (0x4L): selected
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
