/*
 * Binds the activity_weight_reduction layout to seven views and two variables. The views are an
 * IndicatorSeekBar, four custom seek bars, a CuttingTimeView and a LinearLayoutCompat wrapper. The
 * variables are a WeightReductionViewModel and the WeightReductionActivity itself, acting as
 * listener. The views are fixed once in the constructor. The variables go in through abstract
 * setters that a subclass implements and come back out through plain getters. Inflating or binding
 * always resolves R.layout.activity_weight_reduction through ViewDataBinding, with the default
 * component unless the deprecated overloads are given one.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.WeightReductionActivity;
import com.syvonia.android.view.CuttingTimeView;
import com.syvonia.android.view.LightSeekBar;
import com.syvonia.android.view.SharpSeekBar;
import com.syvonia.android.view.SpeedSeekBar;
import com.syvonia.android.vm.WeightReductionViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityWeightReductionBinding extends ViewDataBinding {

  public final @NonNull IndicatorSeekBar borderSeek;

  public final @NonNull CuttingTimeView cuttingTimeView;

  public final @NonNull LightSeekBar lightSeek;

  public final @NonNull SharpSeekBar sharpSeek;

  public final @NonNull SpeedSeekBar speedSeek;

  /**
   * vagueSeek has the same SharpSeekBar type as sharpSeek, so only the field tells the two apart.
   */
  public final @NonNull SharpSeekBar vagueSeek;

  public final @NonNull LinearLayoutCompat videoWrapper;

  // variables
  @Bindable
  protected WeightReductionViewModel mVm;

  /**
   * The listener is typed as the concrete activity class, not as an interface, so only that
   * activity or a subclass of it can be bound here.
   */
  @Bindable
  protected WeightReductionActivity mListener;



  /**
   * The view arguments arrive in the same order as the fields. Swapping the two SharpSeekBar
   * arguments would still compile, but sharpSeek and vagueSeek would then point at each other's
   * views.
   */
  protected ActivityWeightReductionBinding(@NonNull Object dataBindingComponent,
      @NonNull View root, int localFieldCount,
      @NonNull IndicatorSeekBar borderSeek, @NonNull CuttingTimeView cuttingTimeView,
      @NonNull LightSeekBar lightSeek, @NonNull SharpSeekBar sharpSeek,
      @NonNull SpeedSeekBar speedSeek, @NonNull SharpSeekBar vagueSeek,
      @NonNull LinearLayoutCompat videoWrapper) {
    // The superclass must be set up before the view fields are assigned; it takes the root view
    // and the number of observed fields.
    super(dataBindingComponent, root, localFieldCount);

    this.borderSeek = borderSeek;
    this.cuttingTimeView = cuttingTimeView;
    this.lightSeek = lightSeek;
    this.sharpSeek = sharpSeek;
    this.speedSeek = speedSeek;
    this.vagueSeek = vagueSeek;
    this.videoWrapper = videoWrapper;
  }

  /**
   * Abstract: the implementing subclass decides how a new view model reaches the layout's
   * expressions.
   */
  public abstract void setVm(@Nullable WeightReductionViewModel vm);


  /**
   * Returns null until a view model has been stored, because the field has no initializer.
   */
  public @Nullable WeightReductionViewModel getVm() {
    return mVm;
  }


  public abstract void setListener(@Nullable WeightReductionActivity listener);


  public @Nullable WeightReductionActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityWeightReductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightReductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the inflated views join root at once; with false, root only
      // provides layout parameters.
      return ViewDataBinding.<ActivityWeightReductionBinding>inflateInternal(inflater, R.layout.activity_weight_reduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightReductionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightReductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent, so the caller must attach the root view itself, for example
      // through setContentView.
      return ViewDataBinding.<ActivityWeightReductionBinding>inflateInternal(inflater, R.layout.activity_weight_reduction, null, false, component);
  }

  public static ActivityWeightReductionBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightReductionBinding bind(@NonNull View view, @Nullable Object component) {
      // Reuses a view tree that is already inflated instead of building a new one; the layout id
      // picks the binding type before the cast.
      return (ActivityWeightReductionBinding)bind(component, view, R.layout.activity_weight_reduction);
  }


}
