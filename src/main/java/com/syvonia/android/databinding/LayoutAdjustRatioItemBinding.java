/*
 * Binding class for the layout_adjust_ratio_item layout. It holds one TextView and three bindable
 * variables: a CanvasSize ratio, an AdjustRatioAdapter listener and a Boolean selected flag. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * non-deprecated ones pass DataBindingUtil's default component. The setters are abstract, and each
 * getter returns its protected field as it stands.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.AdjustRatioAdapter;
import com.syvonia.android.bean.CanvasSize;

public abstract class LayoutAdjustRatioItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  @Bindable
  protected CanvasSize mRatio;

  @Bindable
  protected AdjustRatioAdapter mListener;

  @Bindable
  protected Boolean mSelected;

  /**
   * The item view is stored in a final field, so it stays the same TextView for the binding's
   * whole life.
   */
  protected LayoutAdjustRatioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  public abstract void setRatio(@Nullable CanvasSize ratio);

  @Nullable
  public CanvasSize getRatio() {
    return mRatio;
  }

  public abstract void setListener(@Nullable AdjustRatioAdapter listener);

  @Nullable
  public AdjustRatioAdapter getListener() {
    return mListener;
  }

  /**
   * The parameter is a boxed Boolean, so null is a legal value distinct from false; unboxing a
   * null result throws a NullPointerException.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static LayoutAdjustRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutAdjustRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdjustRatioItemBinding>inflateInternal(inflater, R.layout.layout_adjust_ratio_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdjustRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutAdjustRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutAdjustRatioItemBinding>inflateInternal(inflater, R.layout.layout_adjust_ratio_item, null, false, component);
  }

  @NonNull
  public static LayoutAdjustRatioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutAdjustRatioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for this layout id.
    return (LayoutAdjustRatioItemBinding)bind(component, view, R.layout.layout_adjust_ratio_item);
  }
}
