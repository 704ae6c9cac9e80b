/*
 * Data binding for the popup_adjust_color layout, with two bindable variables: the RecyclerView
 * adapter the popup shows and the AdjustColorDialog that handles its clicks. The setters are
 * abstract; an implementing class stores the value and schedules a rebind, and the getters return
 * whatever was last stored. Every static inflate or bind overload that takes no component uses
 * DataBindingUtil's default component, and the deprecated overloads pass the given component on to
 * ViewDataBinding with R.layout.popup_adjust_color.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.activity.dialog.AdjustColorDialog;

public abstract class PopupAdjustColorBinding extends ViewDataBinding {
  /**
   * Adapter for the popup's list; null until setAdapter is called.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Dialog that receives the popup's click; it may be null, so readers must check before calling
   * it.
   */
  @Bindable
  protected AdjustColorDialog mListener;

  protected PopupAdjustColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the adapter and mark it dirty, so the view changes in the next
   * executeBindings pass and not during this call.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable AdjustColorDialog listener);

  @Nullable
  public AdjustColorDialog getListener() {
    return mListener;
  }

  @NonNull
  public static PopupAdjustColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component was set, and null is accepted
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdjustColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<PopupAdjustColorBinding>inflateInternal(inflater, R.layout.popup_adjust_color, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAdjustColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdjustColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and no parent layout parameters.
    return ViewDataBinding.<PopupAdjustColorBinding>inflateInternal(inflater, R.layout.popup_adjust_color, null, false, component);
  }

  @NonNull
  public static PopupAdjustColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAdjustColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_adjust_color layout for ViewDataBinding.bind
    // to succeed; the cast assumes that layout's binding class.
    return (PopupAdjustColorBinding)bind(component, view, R.layout.popup_adjust_color);
  }
}
