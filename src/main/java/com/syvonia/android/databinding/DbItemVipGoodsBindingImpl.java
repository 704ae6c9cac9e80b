/*
 * Binds one goods item: a root layout, an inner clickable and selectable layout, and two TextViews
 * for the discount description and the price. Three variables feed it: a Goods, a VipGoodsAdapter
 * listener, and an ObservableInt selectedGoodsId that is registered as observable field 0. Each
 * setter ORs its own bit into mDirtyFlags, and an outside set() on the ObservableInt arrives
 * through onFieldChange as bit 0x1. executeBindings recomputes only the views whose mask matches
 * the pending bits. A click on the inner layout goes through callback id 1 to
 * listener.onVipGoodsItemClick with the current goods.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonia.android.R;

/**
 * One VIP goods item: selected while its id equals selectedGoodsId; a click goes to
 * VipGoodsAdapter.onVipGoodsItemClick.
 */
public class DbItemVipGoodsBindingImpl extends DbItemVipGoodsBinding implements com.syvonia.android.generated.callback.OnClickListener.Listener {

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
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DbItemVipGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DbItemVipGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the selectedGoodsId observable.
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
        setRootTag(root);
        // listeners
        mCallback1 = new com.syvonia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The masks for the texts (0x12) and the selection state (0x1b) both include 0x10,
                // so an invalidation refreshes the texts and selection as well as attaching the
                // click callback.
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
        // Ids 37, 57 and 84 match the notifyPropertyChanged calls in setGoods, setListener and
        // setSelectedGoodsId.
        if (37 == variableId) {
            setGoods((com.syvonia.android.beans.Goods) variable);
        }
        else if (57 == variableId) {
            setListener((com.syvonia.android.activity.adapter.VipGoodsAdapter) variable);
        }
        else if (84 == variableId) {
            setSelectedGoodsId((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable com.syvonia.android.beans.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setListener(@Nullable com.syvonia.android.activity.adapter.VipGoodsAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setSelectedGoodsId(@Nullable androidx.databinding.ObservableInt SelectedGoodsId) {
        // The field-0 registration moves to the new ObservableInt, so later set() calls on it
        // reach onFieldChange; the previous instance no longer marks this binding.
        updateRegistration(0, SelectedGoodsId);
        this.mSelectedGoodsId = SelectedGoodsId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedGoodsId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedGoodsId(androidx.databinding.ObservableInt SelectedGoodsId, int fieldId) {
        // Field id 0 is the whole-value change an ObservableInt reports from set(); any other id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // This is bit 0x1, not the setter's 0x8, but the selection mask 0x1b contains
                    // both bits, so either one re-evaluates the selection.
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
        com.syvonia.android.beans.Goods goods = mGoods;
        com.syvonia.android.activity.adapter.VipGoodsAdapter listener = mListener;
        androidx.databinding.ObservableInt selectedGoodsId = mSelectedGoodsId;
        int selectedGoodsIdGetValue = 0;

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1, which covers invalidation, a new observable, new goods,
        // or a changed value. A listener-only change (0x4) skips the read. If selectedGoodsId is
        // null, the value stays 0.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (selectedGoodsId != null) {
                    // read selectedGoodsId.get()
                    selectedGoodsIdGetValue = selectedGoodsId.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            net.torvetor.framework.binding_adapter.IBindingAdapter.onClickWithDebouncing(mboundView1, mCallback1, 0);
        }
        // 0x12 covers new goods or invalidation. With null goods the discount text is set to null
        // and a price of 0 is passed to MoneyUtil.roundingChangeF2YInt.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, ((goods) != (null) ? goods.getDiscount_desc() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, "￥" + com.syvonia.android.util.MoneyUtil.roundingChangeF2YInt(((goods) != (null) ? goods.getPrice() : 0)));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // The inner layout is selected when the goods id equals the current value. For
            // example, goods id 5 with selectedGoodsId 5 is selected; after set(7),
            // onChangeSelectedGoodsId sets 0x1 and this line compares 5 with 7, giving false. With
            // null goods and a null observable, both sides are 0, so the layout is marked
            // selected.
            net.torvetor.framework.binding_adapter.IBindingAdapter.viewSelected(mboundView1, ((goods) != (null) ? goods.getId() : 0) == selectedGoodsIdGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syvonia.android.activity.adapter.VipGoodsAdapter listener = mListener;
                // The goods is read at click time, so the current item is passed, even if it is
                // null.
                com.syvonia.android.beans.Goods goods = mGoods;
                if ((listener) != (null)) {
                    listener.onVipGoodsItemClick(goods);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedGoodsId
        flag 1 (0x2L): goods
        flag 2 (0x4L): listener
        flag 3 (0x8L): selectedGoodsId
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
