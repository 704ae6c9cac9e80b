/*
 * Declares the bindable Colors value and AdjustColorAdapter listener for the
 * layout_adjust_color_item layout. The static factories either inflate that layout or bind an
 * existing view to this type. The setters are abstract, and the getters return the protected
 * fields, which are null until set.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.AdjustColorAdapter;
import com.syvonia.android.bean.Colors;

public abstract class LayoutAdjustColorItemBinding extends ViewDataBinding {
  @Bindable
  protected Colors mColor;

  /**
   * The listener is typed as the AdjustColorAdapter itself, so the layout can call methods on that
   * adapter.
   */
  @Bindable
  protected AdjustColorAdapter mListener;

  protected LayoutAdjustColorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColor(Colors color);

  public Colors getColor() {
    return mColor;
  }

  public abstract void setListener(AdjustColorAdapter listener);

  public AdjustColorAdapter getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutAdjustColorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and passes control to the deprecated overload,
    // which inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdjustColorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller adds the view later.
    return ViewDataBinding.<LayoutAdjustColorItemBinding>inflateInternal(inflater, R.layout.layout_adjust_color_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdjustColorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdjustColorItemBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item view comes back detached.
    return ViewDataBinding.<LayoutAdjustColorItemBinding>inflateInternal(inflater, R.layout.layout_adjust_color_item, null, false, component);
  }

  public static LayoutAdjustColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdjustColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_adjust_color_item, because the binding is cast to this
    // type.
    return (LayoutAdjustColorItemBinding)bind(component, view, R.layout.layout_adjust_color_item);
  }
}
