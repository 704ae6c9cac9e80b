/*
 * Binds the accounts_activity_reset_password layout through the data binding library and exposes
 * its inputPassword EditText. The view model and listener are bindable protected fields set
 * through abstract setters and read through getters that return them directly. Every static
 * factory ends in either inflateInternal, which builds a fresh view tree, or bind, which wraps an
 * existing one; both use the same layout id, so the returned object always matches this class.
 */
package net.torvetor.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityResetPasswordListener;
import net.torvetor.accounts.vm.ResetPasswordViewModel;

public abstract class AccountsActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputPassword;

  @Bindable
  protected ResetPasswordViewModel mVm;

  @Bindable
  protected ActivityResetPasswordListener mListener;

  /**
   * Stores the password field view after the superclass has taken the component, root and local
   * field count.
   */
  protected AccountsActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPassword = inputPassword;
  }

  /**
   * Abstract: storing the model in mVm is up to the concrete subclass, and getVm reads that field,
   * null until it is set.
   */
  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, applied to mListener.
   */
  public abstract void setListener(@Nullable ActivityResetPasswordListener listener);

  @Nullable
  public ActivityResetPasswordListener getListener() {
    return mListener;
  }

  @NonNull
  public static AccountsActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload that fills in DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static AccountsActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityResetPasswordBinding>inflateInternal(inflater, R.layout.accounts_activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static AccountsActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityResetPasswordBinding>inflateInternal(inflater, R.layout.accounts_activity_reset_password, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from this layout rather than inflating again.
   */
  public static AccountsActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountsActivityResetPasswordBinding)bind(component, view, R.layout.accounts_activity_reset_password);
  }
}
