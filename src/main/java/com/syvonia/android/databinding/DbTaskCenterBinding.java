/*
 * Declares the binding for the db_task_center layout. It exposes one view, a SmartRefreshLayout,
 * and three variables that the layout's expressions read: a view model, a list adapter and a
 * listener. The static inflate and bind factories pass R.layout.db_task_center to ViewDataBinding.
 * DbTaskCenterBindingImpl supplies the setters, which record the change, notify observers and
 * schedule a rebind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TaskCenterAdapter;
import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.vm.TaskCenterViewModel;

public abstract class DbTaskCenterBinding extends ViewDataBinding {
  /**
   * The refresh layout is the only public view; the other mapped views stay private in
   * DbTaskCenterBindingImpl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected TaskCenterViewModel mVm;

  /**
   * Reaches the task RecyclerView only when bindings run, not at the moment setAdapter is called.
   */
  @Bindable
  protected TaskCenterAdapter mAdapter;

  @Bindable
  protected ActivityTaskCenterListener mListener;

  protected DbTaskCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable TaskCenterViewModel vm);

  @Nullable
  public TaskCenterViewModel getVm() {
    return mVm;
  }

  /**
   * In DbTaskCenterBindingImpl this stores the adapter, sets its dirty bit and requests a rebind;
   * the list is updated on the next executeBindings pass.
   */
  public abstract void setAdapter(@Nullable TaskCenterAdapter adapter);

  @Nullable
  public TaskCenterAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The same listener is forwarded to the included check-in binding and backs the back button's
   * click.
   */
  public abstract void setListener(@Nullable ActivityTaskCenterListener listener);

  @Nullable
  public ActivityTaskCenterListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload for callers that pass their own component; the component-free
    // overloads use the default one.
    return ViewDataBinding.<DbTaskCenterBinding>inflateInternal(inflater, R.layout.db_task_center, root, attachToRoot, component);
  }

  @NonNull
  public static DbTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view later.
    return ViewDataBinding.<DbTaskCenterBinding>inflateInternal(inflater, R.layout.db_task_center, null, false, component);
  }

  public static DbTaskCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbTaskCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a db_task_center layout for the cast to succeed.
    return (DbTaskCenterBinding)bind(component, view, R.layout.db_task_center);
  }
}
