/*
 * Abstract binding type for R.layout.db_settings that holds a SettingsViewModel and an
 * ActivitySettingsListener as @Bindable fields; a subclass supplies the setters. The static
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.db_settings, and the bind
 * overloads end in bind with the same layout. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() as the component.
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

/**
 * Binding for R.layout.db_settings: the settings page with its SettingsViewModel (vm) and click listener.
 */
public abstract class DbSettingsBinding extends ViewDataBinding {
  @Bindable
  protected com.syvonia.android.vm.SettingsViewModel mVm;

  @Bindable
  protected com.syvonia.android.activity.listeners.ActivitySettingsListener mListener;

  protected DbSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observables the subclass tracks; DbSettingsBindingImpl
    // passes 3.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.syvonia.android.vm.SettingsViewModel vm);

  @Nullable
  public com.syvonia.android.vm.SettingsViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable com.syvonia.android.activity.listeners.ActivitySettingsListener listener);

  @Nullable
  public com.syvonia.android.activity.listeners.ActivitySettingsListener getListener() {
    return mListener;
  }

  @NonNull
  public static DbSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DbSettingsBinding>inflateInternal(inflater, R.layout.db_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DbSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<DbSettingsBinding>inflateInternal(inflater, R.layout.db_settings, null, false, component);
  }

  public static DbSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to DbSettingsBinding for the view and R.layout.db_settings passed to
    // bind.
    return (DbSettingsBinding)bind(component, view, R.layout.db_settings);
  }
}
