/*
 * Binds one copywriter-record row. Three TextViews show a record's title, copy and time, the inner
 * LinearLayout gets a click and a long-click callback, and a fourth TextView gets a second click
 * callback. The row marks itself selected when its position equals the value of the ObservableInt
 * longClickPosition. That observable is watched as local field 0, so a set() on it reselects the
 * row without any setter running again. Clicks and long clicks go to a CopywriterRecordsAdapter
 * with the record and position read at event time, and the long-click result comes from the
 * adapter.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One copywriter record: title, text and time; click opens it, long click marks it.
 */
public class LayoutCopywriterRecordBindingImpl extends LayoutCopywriterRecordBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener, com.syvonia.android.generated.callback.OnLongClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutCopywriterRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds six slots: the root, the inner LinearLayout and four TextViews, in slots
        // 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCopywriterRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by longClickPosition as local field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 3 are handled by _internalCallbackOnClick and id 2 by
        // _internalCallbackOnLongClick. Each id must match a case in its method.
        mCallback2 = new com.syvonia.android.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new com.syvonia.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and each of the three masks in executeBindings
                // includes it.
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
        // Ids 77, 70, 59 and 57 map to record, position, longClickPosition and listener. Any other
        // id returns false.
        if (77 == variableId) {
            setRecord((com.syvonia.android.bean.CopywriterRecord) variable);
        }
        else if (70 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setLongClickPosition((androidx.databinding.ObservableInt) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.CopywriterRecordsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecord(@Nullable com.syvonia.android.bean.CopywriterRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 only affects the selection check, because the texts depend on bit 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setLongClickPosition(@Nullable androidx.databinding.ObservableInt LongClickPosition) {
        // updateRegistration moves the watch from the previous ObservableInt to this one, or drops
        // it when null is passed. Giving several rows the same instance lets one set() re-evaluate
        // all of them.
        updateRegistration(0, LongClickPosition);
        this.mLongClickPosition = LongClickPosition;
        synchronized(this) {
            // A new instance sets bit 0x8, while a value change on the same instance sets bit 0x1.
            // The selection mask covers both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.adapter.CopywriterRecordsAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is longClickPosition. A true result schedules the rebind that rechecks
            // selection.
            case 0 :
                return onChangeLongClickPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLongClickPosition(androidx.databinding.ObservableInt LongClickPosition, int fieldId) {
        // ObservableInt.set reports field id 0. Other ids are ignored and return false.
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
        com.syvonia.android.bean.CopywriterRecord record = mRecord;
        java.lang.Integer position = mPosition;
        androidx.databinding.ObservableInt longClickPosition = mLongClickPosition;
        com.syvonia.android.activity.adapter.CopywriterRecordsAdapter listener = mListener;
        // Stays 0 when longClickPosition is null, so the comparison then runs against 0.
        int longClickPositionGetValue = 0;

        // 0x2d is 0x1, 0x4, 0x8 and 0x20: value change, position, new instance and full rebind.
        if ((dirtyFlags & 0x2dL) != 0) {
                if (longClickPosition != null) {
                    // read longClickPosition.get()
                    longClickPositionGetValue = longClickPosition.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The callbacks are attached only on a full rebind. The same LinearLayout receives
            // both the click and the long-click callback.
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
            mboundView1.setOnLongClickListener(mCallback2);
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView5, mCallback3, 0);
        }
        // 0x22 is record or full rebind. A null record sets all three texts to null.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, ((record) != (null) ? record.getTitleStr() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, ((record) != (null) ? record.getCopywriterStr() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, ((record) != (null) ? record.getTimeStr() : null));
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Example: position 4 with longClickPosition holding 4 selects the row, and holding 7
            // unselects it. A null position unboxes to 0, so it matches a value of 0. A change to
            // the record alone does not recheck selection.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(position) == longClickPositionGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.CopywriterRecordsAdapter listener = mListener;
                com.syvonia.android.bean.CopywriterRecord record = mRecord;
                if ((listener) != (null)) {
                    listener.onItemClick(record);
                }
                break;
            }
            // Source 3 is the click on mboundView5, which sends the record to onRegetClick instead
            // of onItemClick.
            case 3: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.CopywriterRecordsAdapter listener = mListener;
                com.syvonia.android.bean.CopywriterRecord record = mRecord;
                if ((listener) != (null)) {
                    listener.onRegetClick(record);
                }
                break;
            }
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.CopywriterRecordsAdapter listener = mListener;
                com.syvonia.android.bean.CopywriterRecord record = mRecord;
                // Position is read at event time too, and a null position unboxes to 0.
                java.lang.Integer position = mPosition;
                if ((listener) != (null)) {
                    // The adapter's result is returned as is. True tells Android the long press
                    // was consumed, so no ordinary click follows when the finger lifts.
                    return listener.onItemLongClick(record, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                // With no listener set, this returns false, so the long press is not consumed.
                return false;
            }
        }
        // An unknown source id is treated as not consumed.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): longClickPosition
        flag 1 (0x2L): record
        flag 2 (0x4L): position
        flag 3 (0x8L): longClickPosition
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
