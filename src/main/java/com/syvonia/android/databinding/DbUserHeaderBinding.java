/*
 * Declares the typed binding for R.layout.db_user_header, holding a bindable MeViewModel and
 * FragmentUserListener. The setters are left abstract for a subclass to implement and refresh the
 * views, and the getters return the stored fields. The shorter inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The deprecated
 * overloads call ViewDataBinding.inflateInternal or bind with the header layout id and cast the
 * result.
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
import com.syvonia.android.activity.listeners.FragmentUserListener;
import com.syvonia.android.vm.MeViewModel;

public abstract class DbUserHeaderBinding extends ViewDataBinding {
  @Bindable
  protected MeViewModel mVm;

  @Bindable
  protected FragmentUserListener mListener;

  /**
   * _localFieldCount sizes the observable registration slots a subclass uses and is forwarded
   * unchanged.
   */
  protected DbUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MeViewModel vm);

  @Nullable
  public MeViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable FragmentUserListener listener);

  @Nullable
  public FragmentUserListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged to the layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DbUserHeaderBinding>inflateInternal(inflater, R.layout.db_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static DbUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned view is not yet attached
    // anywhere.
    return ViewDataBinding.<DbUserHeaderBinding>inflateInternal(inflater, R.layout.db_user_header, null, false, component);
  }

  @NonNull
  public static DbUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated db_user_header layout.
    return (DbUserHeaderBinding)bind(component, view, R.layout.db_user_header);
  }
}
