/*
 * Abstract data-binding type for the activity_adjust_canvas layout: it holds five views as final
 * fields and five @Bindable variables, namely a VideoViewModel, an ActivityVideoListener, two
 * RecyclerView adapters and an item decoration. The setters are abstract, so a concrete subclass
 * must store each value in its protected field, while the getters only read those fields and
 * return null until a value is set. Static inflate and bind factories create or attach the
 * binding, with the component-free overloads delegating to the default component.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityVideoListener;
import com.syvonia.android.view.touch.ObservableScrollView;
import com.syvonia.android.vm.VideoViewModel;

public abstract class ActivityAdjustCanvasBinding extends ViewDataBinding {
  @NonNull
  public final ObservableScrollView progressLayout;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView surfaceBackground;

  @NonNull
  public final View surfaceColorBackground;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * The bindable fields are assigned only by subclass setters; nothing in this class writes them.
   */
  @Bindable
  protected VideoViewModel mVm;

  @Bindable
  protected ActivityVideoListener mListener;

  /**
   * Declared as a raw RecyclerView.Adapter, so any adapter subclass can be passed.
   */
  @Bindable
  protected RecyclerView.Adapter mRatioAdapter;

  @Bindable
  protected RecyclerView.Adapter mColorAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  /**
   * The subclass passes the views in this order, and the constructor stores them without checks.
   */
  protected ActivityAdjustCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ObservableScrollView progressLayout, LinearLayout progressView,
      ImageView surfaceBackground, View surfaceColorBackground, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.progressView = progressView;
    this.surfaceBackground = surfaceBackground;
    this.surfaceColorBackground = surfaceColorBackground;
    this.surfaceView = surfaceView;
  }

  public abstract void setVm(@Nullable VideoViewModel vm);

  @Nullable
  public VideoViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ActivityVideoListener listener);

  @Nullable
  public ActivityVideoListener getListener() {
    return mListener;
  }

  public abstract void setRatioAdapter(@Nullable RecyclerView.Adapter ratioAdapter);

  @Nullable
  public RecyclerView.Adapter getRatioAdapter() {
    return mRatioAdapter;
  }

  public abstract void setColorAdapter(@Nullable RecyclerView.Adapter colorAdapter);

  @Nullable
  public RecyclerView.Adapter getColorAdapter() {
    return mColorAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static ActivityAdjustCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdjustCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAdjustCanvasBinding>inflateInternal(inflater, R.layout.activity_adjust_canvas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdjustCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdjustCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view carries no container layout parameters.
    return ViewDataBinding.<ActivityAdjustCanvasBinding>inflateInternal(inflater, R.layout.activity_adjust_canvas, null, false, component);
  }

  public static ActivityAdjustCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdjustCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_adjust_canvas.
    return (ActivityAdjustCanvasBinding)bind(component, view, R.layout.activity_adjust_canvas);
  }
}
