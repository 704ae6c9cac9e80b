/*
 * Declares the binding type for the db_user layout. It holds the SmartRefreshLayout found in that
 * layout plus two bindable variables, a MeViewModel and a FragmentUserListener, whose setters a
 * subclass must supply. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.db_user. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.syvonia.android.activity.listeners.FragmentUserListener;
import com.syvonia.android.vm.MeViewModel;

/**
 * Getters are concrete and read the protected fields; setters are abstract and implemented where
 * the dirty bits live.
 */
public abstract class DbUserBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MeViewModel mVm;

  @Bindable
  protected FragmentUserListener mListener;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking with
   * it.
   */
  protected DbUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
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
  public static DbUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, following
    // LayoutInflater's contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DbUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DbUserBinding>inflateInternal(inflater, R.layout.db_user, root, attachToRoot, component);
  }

  @NonNull
  public static DbUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DbUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<DbUserBinding>inflateInternal(inflater, R.layout.db_user, null, false, component);
  }

  @NonNull
  public static DbUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DbUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated db_user view instead of inflating one; the cast depends on that
    // layout id mapping to this type.
    return (DbUserBinding)bind(component, view, R.layout.db_user);
  }
}
