/*
 * Defines the binding type for the triplicate-cover layout. It holds the triplicateCover view and
 * four bindable variables: a TriplicateCoverActivity listener, a TriplicateCoverViewModel, and two
 * RecyclerView.Adapter values, GridAdapter and NumAdapter. A subclass supplies the setters, and
 * each getter returns the protected field that setter writes. Inflation and binding go through
 * ViewDataBinding with R.layout.activity_triplicate_cover, and each overload without a component
 * argument uses DataBindingUtil's default component.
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
import com.syvonia.android.activity.TriplicateCoverActivity;
import com.syvonia.android.vm.TriplicateCoverViewModel;

public abstract class ActivityTriplicateCoverBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.syvonia.android.view.TriplicateCoverView triplicateCover;

  /**
   * triplicateCover is handed in by the subclass from the inflated views and, being final, stays
   * the same for the life of the binding.
   */
  protected ActivityTriplicateCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, com.syvonia.android.view.TriplicateCoverView triplicateCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.triplicateCover = triplicateCover;
  }
  public abstract void setListener(@Nullable TriplicateCoverActivity listener);
  @Nullable
  public TriplicateCoverActivity getListener() {
    return mListener;
  }
  public abstract void setVm(@Nullable TriplicateCoverViewModel Vm);
  @Nullable
  public TriplicateCoverViewModel getVm() {
    return mVm;
  }
  /**
   * Both adapter variables use the raw RecyclerView.Adapter type, so an adapter of any subtype is
   * accepted.
   */
  public abstract void setGridAdapter(@Nullable RecyclerView.Adapter GridAdapter);
  @Nullable
  public RecyclerView.Adapter getGridAdapter() {
    return mGridAdapter;
  }
  public abstract void setNumAdapter(@Nullable RecyclerView.Adapter NumAdapter);
  @Nullable
  public RecyclerView.Adapter getNumAdapter() {
    return mNumAdapter;
  }

  /**
   * These fields are written by the subclass setters and read back by the getters; each is null
   * until its setter runs.
   */
  @Bindable
  @Nullable
  protected TriplicateCoverActivity mListener;
  @Bindable
  @Nullable
  protected TriplicateCoverViewModel mVm;
  @Bindable
  @Nullable
  protected RecyclerView.Adapter mGridAdapter;
  @Bindable
  @Nullable
  protected RecyclerView.Adapter mNumAdapter;
    @NonNull
  public static ActivityTriplicateCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Parent and attachToRoot are passed through unchanged; with attachToRoot true the inflated
      // view is added to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTriplicateCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_triplicate_cover, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTriplicateCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityTriplicateCoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_triplicate_cover, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityTriplicateCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateCoverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_triplicate_cover.
    return (ActivityTriplicateCoverBinding)bind(bindingComponent, view, R.layout.activity_triplicate_cover);
  }
}
