/*
 * Binds the db_buy_vip layout to five variables and no view fields: a BuyVipViewModel, a
 * VipGoodsAdapter with its RecyclerView.ItemDecoration, a BaseAdapter called permAdapter, and an
 * ActivityBuyVipListener. Callers inflate or bind, then supply each variable through its abstract
 * setter, which a subclass implements. The getters return the protected fields as they stand. The
 * factories all resolve R.layout.db_buy_vip through ViewDataBinding, with the default component
 * unless one is passed.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.VipGoodsAdapter;
import com.syvonia.android.activity.listeners.ActivityBuyVipListener;
import com.syvonia.android.vm.BuyVipViewModel;

public abstract class DbBuyVipBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected BuyVipViewModel mVm;

  @Bindable
  protected VipGoodsAdapter mGoodsAdapter;

  /**
   * Held apart from the goods adapter so the decoration can be swapped without replacing the
   * adapter.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mGoodsDecoration;

  /**
   * BaseAdapter belongs to the android.widget adapter family, not to RecyclerView, unlike the
   * goods adapter above.
   */
  @Bindable
  protected BaseAdapter mPermAdapter;

  @Bindable
  protected ActivityBuyVipListener mListener;

  /**
   * No views are exposed, so only the root view and the number of observed fields reach
   * ViewDataBinding.
   */
  protected DbBuyVipBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount) {
    super(dataBindingComponent, root, localFieldCount);
  }

  public abstract void setVm(@Nullable BuyVipViewModel vm);


  public @Nullable BuyVipViewModel getVm() {
    return mVm;
  }


  /**
   * Abstract: the subclass decides how the adapter reaches the layout. Null is accepted, so a
   * caller can clear a previously set adapter.
   */
  public abstract void setGoodsAdapter(@Nullable VipGoodsAdapter goodsAdapter);


  public @Nullable VipGoodsAdapter getGoodsAdapter() {
    return mGoodsAdapter;
  }


  /**
   * Takes any RecyclerView.ItemDecoration, not just one concrete type, so callers choose the
   * spacing or divider behaviour.
   */
  public abstract void setGoodsDecoration(@Nullable RecyclerView.ItemDecoration goodsDecoration);


  public @Nullable RecyclerView.ItemDecoration getGoodsDecoration() {
    return mGoodsDecoration;
  }


  /**
   * Accepts any BaseAdapter subclass; the binding does not fix the item type.
   */
  public abstract void setPermAdapter(@Nullable BaseAdapter permAdapter);


  public @Nullable BaseAdapter getPermAdapter() {
    return mPermAdapter;
  }


  public abstract void setListener(@Nullable ActivityBuyVipListener listener);


  /**
   * Like every getter here, returns null until the matching field has been assigned.
   */
  public @Nullable ActivityBuyVipListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DbBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false takes only layout parameters from it.
    return ViewDataBinding.<DbBuyVipBinding>inflateInternal(inflater, R.layout.db_buy_vip, root, attachToRoot, component);
  }
  @NonNull
  public static DbBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DbBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<DbBuyVipBinding>inflateInternal(inflater, R.layout.db_buy_vip, null, false, component);
  }
  public static DbBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DbBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast narrows the helper's general binding result, chosen by
    // the layout id.
    return (DbBuyVipBinding)bind(component, view, R.layout.db_buy_vip);
  }
}
