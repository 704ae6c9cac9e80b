/*
 * Binding type for db_task_center_header, a layout with no variables and no exposed views. It
 * offers only the inflate and bind factories, which tie an instance to
 * R.layout.db_task_center_header; DbTaskCenterHeaderBindingImpl is the concrete form.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

/**
 * Adds no fields to ViewDataBinding, so getRoot is the only handle on the header's views.
 */
public abstract class DbTaskCenterHeaderBinding extends ViewDataBinding {

  protected DbTaskCenterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DbTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DbTaskCenterHeaderBinding>inflateInternal(inflater, R.layout.db_task_center_header, root, attachToRoot, component);
  }

  @NonNull
  public static DbTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DbTaskCenterHeaderBinding>inflateInternal(inflater, R.layout.db_task_center_header, null, false, component);
  }

  public static DbTaskCenterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbTaskCenterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a db_task_center_header layout for the cast to hold.
    return (DbTaskCenterHeaderBinding)bind(component, view, R.layout.db_task_center_header);
  }
}
