/*
 * Declares the binding for the VIP goods list item layout. It holds a Goods bean, a
 * VipGoodsAdapter used as the listener, and an ObservableInt for the selected goods id. Concrete
 * subclasses implement the three setters, and the getters return the protected fields those
 * setters store. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with the db_item_vip_goods layout, and uses DataBindingUtil's default component when none
 * is given.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.VipGoodsAdapter;
import com.syvonia.android.beans.Goods;

public abstract class DbItemVipGoodsBinding extends ViewDataBinding {

    // fields
    @Bindable
    protected Goods mGoods;
    @Bindable
    protected VipGoodsAdapter mListener;
    @Bindable
    protected ObservableInt mSelectedGoodsId;

    // setters
    public abstract void setGoods(Goods goods);
    public abstract void setListener(VipGoodsAdapter listener);
    public abstract void setSelectedGoodsId(ObservableInt selectedGoodsId);

    // getters
    public ObservableInt getSelectedGoodsId() { return mSelectedGoodsId; }
    public Goods getGoods() { return mGoods; }
    public VipGoodsAdapter getListener() { return mListener; }

    // inflate methods
    public static DbItemVipGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, LayoutInflater takes layout params from
        // root but does not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    public static DbItemVipGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DbItemVipGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_item_vip_goods, root, attachToRoot, component);
    }
    public static DbItemVipGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    public static DbItemVipGoodsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and unattached, so the caller must add the root view itself.
        return (DbItemVipGoodsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_item_vip_goods, null, false, component);
    }
    public static DbItemVipGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DbItemVipGoodsBinding bind(View view, Object component) {
        // The view is expected to be the root of an inflated db_item_vip_goods layout, since the
        // result is cast to this type.
        return (DbItemVipGoodsBinding)bind(component, view, R.layout.db_item_vip_goods);
    }

    protected DbItemVipGoodsBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        // localFieldCount is the number of observable fields the subclass will register, and it is
        // passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }
}
