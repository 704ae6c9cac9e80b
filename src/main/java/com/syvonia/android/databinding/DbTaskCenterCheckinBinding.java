/*
 * Declares the binding for db_task_center_checkin, the layout that the task-center screen
 * includes, carrying a TaskCenterViewModel and an ActivityTaskCenterListener.
 * DbTaskCenterBindingImpl pushes both values into it whenever its own view-model or listener bits
 * are dirty, so they normally match the parent's. The static factories inflate or bind
 * R.layout.db_task_center_checkin through ViewDataBinding.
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
import com.syvonia.android.activity.listeners.ActivityTaskCenterListener;
import com.syvonia.android.vm.TaskCenterViewModel;

/**
 * Exposes no view fields, so callers reach the layout's views only through getRoot.
 */
public abstract class DbTaskCenterCheckinBinding extends ViewDataBinding {
  @Bindable
  protected TaskCenterViewModel mVm;

  @Bindable
  protected ActivityTaskCenterListener mListener;

  protected DbTaskCenterCheckinBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When embedded, DbTaskCenterBindingImpl calls this during its own executeBindings whenever the
   * view-model bit or the full-rebind bit is set.
   */
  public abstract void setVm(@Nullable TaskCenterViewModel vm);

  @Nullable
  public TaskCenterViewModel getVm() {
    return mVm;
  }

  /**
   * When embedded, this receives the parent's listener whenever the parent's listener bit or
   * full-rebind bit is set, including when that listener is null.
   */
  public abstract void setListener(@Nullable ActivityTaskCenterListener listener);

  @Nullable
  public ActivityTaskCenterListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbTaskCenterCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through the same ViewDataBinding entry the parent uses, keyed by this layout's id.
    return ViewDataBinding.<DbTaskCenterCheckinBinding>inflateInternal(inflater, R.layout.db_task_center_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static DbTaskCenterCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout parameters until it is added to a container.
    return ViewDataBinding.<DbTaskCenterCheckinBinding>inflateInternal(inflater, R.layout.db_task_center_checkin, null, false, component);
  }

  public static DbTaskCenterCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbTaskCenterCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a db_task_center_checkin layout for the cast to hold.
    return (DbTaskCenterCheckinBinding)bind(component, view, R.layout.db_task_center_checkin);
  }
}
