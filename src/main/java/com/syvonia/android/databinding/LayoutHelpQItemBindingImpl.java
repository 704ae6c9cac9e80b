/*
 * Binds one help question row. The question text is clickable, and the answer is shown only when
 * the row's position equals the value of a shared ObservableInt. Unlike the plain setters, the
 * selected-position holder is registered as observed slot 0, so a change to its value marks this
 * row dirty and triggers a rebind on its own. A click reports the row's position to the
 * HelpQuestionAdapter listener.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One help question: the answer shows while this position is the selected one.
 */
public class LayoutHelpQItemBindingImpl extends LayoutHelpQItemBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutHelpQItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHelpQItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used only for selectedPosition.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask in executeBindings includes it.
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
        // Variable ids map to the four setters; an undeclared id returns false and sets nothing.
        if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.HelpQuestionAdapter) variable);
        }
        else if (70 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (74 == variableId) {
            setQ((com.syvonia.android.bean.Q) variable);
        }
        else if (85 == variableId) {
            setSelectedPosition((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.syvonia.android.activity.adapter.HelpQuestionAdapter Listener) {
        // The listener bit 0x2 is never tested in executeBindings, because the click callback
        // reads mListener at the moment of the click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setQ(@Nullable com.syvonia.android.bean.Q Q) {
        this.mQ = Q;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setSelectedPosition(@Nullable androidx.databinding.ObservableInt SelectedPosition) {
        // updateRegistration puts the new ObservableInt into observed slot 0 in place of whatever
        // was there, so later value changes on it reach onFieldChange.
        updateRegistration(0, SelectedPosition);
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            // Bit 0x10 marks that a different holder was set, while 0x1 (set in
            // onChangeSelectedPosition) marks that the same holder's value changed; either one
            // reruns the selection update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other slot returns false.
                return onChangeSelectedPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedPosition(androidx.databinding.ObservableInt SelectedPosition, int fieldId) {
        // An ObservableInt reports field id 0 when its value is set. Returning true tells the base
        // class that this binding is now dirty and needs a rebind.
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
        com.syvonia.android.activity.adapter.HelpQuestionAdapter listener = mListener;
        java.lang.Integer position = mPosition;
        com.syvonia.android.bean.Q q = mQ;
        androidx.databinding.ObservableInt selectedPosition = mSelectedPosition;
        // Stays 0 when selectedPosition is null, so the row at position 0, or a row whose null
        // position unboxes to 0, then counts as matching.
        int selectedPositionGetValue = 0;

        // 0x35 combines 0x20 (full rebind), 0x10 (new holder), 0x4 (position) and 0x1 (value
        // change); a change to only the listener or q skips this read.
        if ((dirtyFlags & 0x35L) != 0) {
                if (selectedPosition != null) {
                    // read selectedPosition.get()
                    selectedPositionGetValue = selectedPosition.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null q passes null text to both the question and the answer view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, ((q) != (null) ? q.getQuestion() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, ((q) != (null) ? q.getAnswer() : null));
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Example: a row at position 2 with selectedPosition 2 passes true to both
            // viewSelected and visible, while the rows at positions 0 and 1 pass false to both.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(position) == selectedPositionGetValue);
            net.torvetor.framework.binding_adapter.IBindingAdapter.visible(mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(position) == selectedPositionGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.HelpQuestionAdapter listener = mListener;
                java.lang.Integer position = mPosition;
                if ((listener) != (null)) {
                    // A null position unboxes to 0, so the click then reports position 0.
                    listener.onSelectedPositionClick(androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPosition
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): q
        flag 4 (0x10L): selectedPosition
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
