/*
 * Binds the activity_logout_user layout to a LogoutUserViewModel and a LogoutUserActivity
 * listener, and holds no view fields of its own. Callers obtain an instance through inflate or
 * bind, then assign both variables through the abstract setters. The getters read the protected
 * fields directly and do not call back into the setters.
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
import com.syvonia.android.activity.LogoutUserActivity;
import com.syvonia.android.vm.LogoutUserViewModel;

public abstract class ActivityLogoutUserBinding extends ViewDataBinding {
  /**
   * Bindable gives this property an id in the generated BR class, which change notifications for
   * the layout's expressions use.
   */
  @Bindable
  protected LogoutUserViewModel mVm;

  @Bindable
  protected LogoutUserActivity mListener;

  /**
   * Takes no view arguments, so the root view kept by the base class is the only view reference
   * this binding holds.
   */
  protected ActivityLogoutUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LogoutUserViewModel vm);

  @Nullable
  public LogoutUserViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable LogoutUserActivity listener);

  @Nullable
  public LogoutUserActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload, keeping a
    // single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutUserBinding>inflateInternal(inflater, R.layout.activity_logout_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityLogoutUserBinding>inflateInternal(inflater, R.layout.activity_logout_user, null, false, component);
  }

  public static ActivityLogoutUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is sound only because the layout id given here selects this binding type for the
    // view.
    return (ActivityLogoutUserBinding)bind(component, view, R.layout.activity_logout_user);
  }
}
