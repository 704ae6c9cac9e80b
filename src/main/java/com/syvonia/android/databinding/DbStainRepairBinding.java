/*
 * Holds typed references to the views of the db_stain_repair layout, plus the two variables that
 * the layout reads: a StainRepairViewModel and an ActivityStainRepairListener. Callers get an
 * instance through the static inflate or bind factories, which hand R.layout.db_stain_repair to
 * ViewDataBinding. A concrete subclass implements the setters; the getters return whatever those
 * setters stored. The view fields are final and assigned once in the constructor, so they point at
 * the same widgets for the life of the binding.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityStainRepairListener;
import com.syvonia.android.view.CoverPaintView;
import com.syvonia.android.vm.StainRepairViewModel;

/**
 * Base type for the stain-repair screen; its public view fields are the widgets in the layout that
 * callers can reach directly.
 */
public abstract class DbStainRepairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animation;

  @NonNull
  public final ImageButton contrastView;

  @NonNull
  public final SeekBar drawSeek;

  @NonNull
  public final ImageButton paintPen;

  @NonNull
  public final ImageButton paintRubber;

  @NonNull
  public final FrameLayout paintSwitch;

  @NonNull
  public final LinearLayout stainContainer;

  @NonNull
  public final CoverPaintView stainRepairView;

  /**
   * Protected so the subclass setter can store it; getVm returns null until a view model has been
   * set.
   */
  @Bindable
  protected StainRepairViewModel mVm;

  @Bindable
  protected ActivityStainRepairListener mListener;

  protected DbStainRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animation, ImageButton contrastView, SeekBar drawSeek, ImageButton paintPen,
      ImageButton paintRubber, FrameLayout paintSwitch, LinearLayout stainContainer,
      CoverPaintView stainRepairView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.contrastView = contrastView;
    this.drawSeek = drawSeek;
    this.paintPen = paintPen;
    this.paintRubber = paintRubber;
    this.paintSwitch = paintSwitch;
    this.stainContainer = stainContainer;
    this.stainRepairView = stainRepairView;
  }

  /**
   * Abstract: the concrete subclass decides how the new value is stored and when views pick it up.
   */
  public abstract void setVm(@Nullable StainRepairViewModel vm);

  @Nullable
  public StainRepairViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ActivityStainRepairListener listener);

  @Nullable
  public ActivityStainRepairListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbStainRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbStainRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return ViewDataBinding.<DbStainRepairBinding>inflateInternal(inflater, R.layout.db_stain_repair, root, attachToRoot, component);
  }

  @NonNull
  public static DbStainRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbStainRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<DbStainRepairBinding>inflateInternal(inflater, R.layout.db_stain_repair, null, false, component);
  }

  public static DbStainRepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbStainRepairBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a db_stain_repair layout for the cast to this type to hold.
    return (DbStainRepairBinding)bind(component, view, R.layout.db_stain_repair);
  }
}
