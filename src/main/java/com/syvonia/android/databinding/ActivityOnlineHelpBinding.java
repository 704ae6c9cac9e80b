/*
 * Binds the activity_online_help layout to three variables: an OnlineHelpViewModel, a RecyclerView
 * adapter and an OnlineHelpActivity listener. Instances come from inflate or bind, which hand this
 * layout's resource id to the ViewDataBinding base. Each variable is written through an abstract
 * setter and read back from its protected field, so the adapter reaches the layout only after
 * setAdapter has been called.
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
import com.syvonia.android.activity.OnlineHelpActivity;
import com.syvonia.android.vm.OnlineHelpViewModel;

public abstract class ActivityOnlineHelpBinding extends ViewDataBinding {
  @Bindable
  protected OnlineHelpViewModel mVm;

  /**
   * The raw Adapter type accepts any adapter, so the view-holder type is not checked when it is
   * assigned.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected OnlineHelpActivity mListener;

  /**
   * No view references are passed in, so list views are reached through layout expressions rather
   * than fields here.
   */
  protected ActivityOnlineHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable OnlineHelpViewModel vm);

  @Nullable
  public OnlineHelpViewModel getVm() {
    return mVm;
  }

  /**
   * Passing null is allowed by the annotation.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable OnlineHelpActivity listener);

  @Nullable
  public OnlineHelpActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload, so both
    // paths inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineHelpBinding>inflateInternal(inflater, R.layout.activity_online_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view whose parent layout params
    // are not applied.
    return ViewDataBinding.<ActivityOnlineHelpBinding>inflateInternal(inflater, R.layout.activity_online_help, null, false, component);
  }

  public static ActivityOnlineHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base creates, which is what makes this cast hold for
    // views from activity_online_help.
    return (ActivityOnlineHelpBinding)bind(component, view, R.layout.activity_online_help);
  }
}
