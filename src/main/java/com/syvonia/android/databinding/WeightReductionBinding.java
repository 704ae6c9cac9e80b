/*
 * Data binding for the weight_reduction layout, with four bindable variables: a
 * WeightReductionViewModel, a WeightReduction bean, the WeightReductionActivity that receives
 * events, and an ObservableField<String> of tips. Each setter is abstract and left to an
 * implementing class, and each getter returns the last stored value, or null before it is set.
 * Static inflate and bind overloads use DataBindingUtil's default component unless a deprecated
 * overload is given one, and all of them resolve R.layout.weight_reduction.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.WeightReductionActivity;
import com.syvonia.android.bean.WeightReduction;
import com.syvonia.android.vm.WeightReductionViewModel;

public abstract class WeightReductionBinding extends ViewDataBinding {
  /**
   * View model variable, stored by setVm.
   */
  @Bindable
  protected WeightReductionViewModel mVm;

  /**
   * Bean with the weight data; a plain field, so changing its contents does not rebind on its own.
   */
  @Bindable
  protected WeightReduction mWeight;

  /**
   * Activity that handles the layout's events; null until set.
   */
  @Bindable
  protected WeightReductionActivity mListener;

  /**
   * Observable holder for tips text; replacing the holder is a separate event from changing its
   * string.
   */
  @Bindable
  protected ObservableField<String> mTips;

  /**
   * _localFieldCount is the number of observable values the implementing class tracks.
   */
  protected WeightReductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model and schedule a rebind, so views update in a later pass.
   */
  public abstract void setVm(@Nullable WeightReductionViewModel vm);

  @Nullable
  public WeightReductionViewModel getVm() {
    return mVm;
  }

  /**
   * Passing a new bean object is the way to push changed weight data to the views.
   */
  public abstract void setWeight(@Nullable WeightReduction weight);

  @Nullable
  public WeightReduction getWeight() {
    return mWeight;
  }

  public abstract void setListener(@Nullable WeightReductionActivity listener);

  @Nullable
  public WeightReductionActivity getListener() {
    return mListener;
  }

  /**
   * Accepts the holder itself; null is allowed.
   */
  public abstract void setTips(@Nullable ObservableField<String> tips);

  @Nullable
  public ObservableField<String> getTips() {
    return mTips;
  }

  @NonNull
  public static WeightReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view only takes root's layout parameters.
    return ViewDataBinding.<WeightReductionBinding>inflateInternal(inflater, R.layout.weight_reduction, root, attachToRoot, component);
  }

  @NonNull
  public static WeightReductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightReductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeightReductionBinding>inflateInternal(inflater, R.layout.weight_reduction, null, false, component);
  }

  @NonNull
  public static WeightReductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightReductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from weight_reduction for the binding lookup and the cast to work.
    return (WeightReductionBinding)bind(component, view, R.layout.weight_reduction);
  }
}
