/*
 * Binding type for db_task_center_item, one row of the task list, carrying a TaskInfo, two
 * nullable Boolean group markers and an ActivityTaskCenterListener. A concrete subclass implements
 * the four setters, and each getter returns its protected field as last stored. Instances come
 * from the static inflate and bind factories, which use R.layout.db_task_center_item.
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
import com.syvonia.android.beans.TaskInfo;

public abstract class DbTaskCenterItemBinding extends ViewDataBinding {
  @Bindable
  protected TaskInfo mTaskInfo;

  /**
   * A boxed Boolean, so null is a third state distinct from false.
   */
  @Bindable
  protected Boolean mDailyGroup;

  /**
   * Like mDailyGroup, this can be true, false or null.
   */
  @Bindable
  protected Boolean mNewlyGroup;

  @Bindable
  protected ActivityTaskCenterListener mListener;

  protected DbTaskCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getTaskInfo reads mTaskInfo, so the concrete setter must store the value there for the getter
   * to see it.
   */
  public abstract void setTaskInfo(@Nullable TaskInfo taskInfo);

  @Nullable
  public TaskInfo getTaskInfo() {
    return mTaskInfo;
  }

  public abstract void setDailyGroup(@Nullable Boolean dailyGroup);

  @Nullable
  public Boolean getDailyGroup() {
    return mDailyGroup;
  }

  /**
   * Takes a boxed value, so passing null is allowed and is kept distinct from false.
   */
  public abstract void setNewlyGroup(@Nullable Boolean newlyGroup);

  @Nullable
  public Boolean getNewlyGroup() {
    return mNewlyGroup;
  }

  public abstract void setListener(@Nullable ActivityTaskCenterListener listener);

  @Nullable
  public ActivityTaskCenterListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list as root with attachToRoot false gives the row the parent's layout
    // parameters without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DbTaskCenterItemBinding>inflateInternal(inflater, R.layout.db_task_center_item, root, attachToRoot, component);
  }

  @NonNull
  public static DbTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row's root gets no layout parameters until it is attached somewhere.
    return ViewDataBinding.<DbTaskCenterItemBinding>inflateInternal(inflater, R.layout.db_task_center_item, null, false, component);
  }

  public static DbTaskCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbTaskCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a db_task_center_item layout for the cast to hold.
    return (DbTaskCenterItemBinding)bind(component, view, R.layout.db_task_center_item);
  }
}
