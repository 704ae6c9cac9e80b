/*
 * Declares the abstract binding for the weight_reduction_menu layout, holding a weight and an
 * activity listener for a subclass to bind into the views. The static inflate overloads all
 * inflate that layout and return this type, and the bind overloads attach to a view already
 * inflated from it. The overloads without a component pass the default component from
 * DataBindingUtil to the deprecated ones that take it.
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

/**
 * Binding for R.layout.weight_reduction_menu, the reset/cancel/confirm bar of one adjustment.
 */
public abstract class WeightReductionMenuBinding extends ViewDataBinding {
  /**
   * Both fields are written by the subclass setters and read back by the getters below.
   */
  @Bindable
  protected com.syvonia.android.bean.WeightReduction mWeight;

  @Bindable
  protected com.syvonia.android.activity.WeightReductionActivity mListener;

  protected WeightReductionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWeight(@Nullable com.syvonia.android.bean.WeightReduction weight);

  @Nullable
  public com.syvonia.android.bean.WeightReduction getWeight() {
    return mWeight;
  }

  public abstract void setListener(@Nullable com.syvonia.android.activity.WeightReductionActivity listener);

  @Nullable
  public com.syvonia.android.activity.WeightReductionActivity getListener() {
    return mListener;
  }

  @NonNull
  public static WeightReductionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightReductionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root and, when attachToRoot is true, adds it
    // there.
    return ViewDataBinding.<WeightReductionMenuBinding>inflateInternal(inflater, R.layout.weight_reduction_menu, root, attachToRoot, component);
  }

  @NonNull
  public static WeightReductionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightReductionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<WeightReductionMenuBinding>inflateInternal(inflater, R.layout.weight_reduction_menu, null, false, component);
  }

  public static WeightReductionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightReductionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from weight_reduction_menu.
    return (WeightReductionMenuBinding)bind(component, view, R.layout.weight_reduction_menu);
  }
}
