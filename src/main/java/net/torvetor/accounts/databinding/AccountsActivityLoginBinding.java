/*
 * Connects the accounts_activity_login layout to a LoginViewModel and an ActivityLoginListener
 * through data binding, and exposes the layout's password and phone EditText views directly. Each
 * static inflate or bind overload resolves to ViewDataBinding with this layout's id, and the
 * overloads without a component argument use DataBindingUtil's default component. The two EditText
 * references are fixed when the constructor runs, so callers can read the typed text without
 * looking the views up again. setVm and setListener are left to a concrete subclass, and the
 * getters return the @Bindable fields, which are null until those fields are assigned.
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
import net.torvetor.accounts.activity.listener.ActivityLoginListener;
import net.torvetor.accounts.vm.LoginViewModel;

public abstract class AccountsActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @Bindable
  protected ActivityLoginListener mListener;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * The password and phone views are passed in already located in the inflated tree and are then
   * held as final fields, so they refer to the same widgets for the life of this binding.
   */
  protected AccountsActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText password, EditText phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.phone = phone;
  }

  public abstract void setListener(@Nullable ActivityLoginListener listener);

  @Nullable
  public ActivityLoginListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so callers can avoid the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the login view is added to root or only takes its layout
    // parameters from root.
    return ViewDataBinding.<AccountsActivityLoginBinding>inflateInternal(inflater, R.layout.accounts_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<AccountsActivityLoginBinding>inflateInternal(inflater, R.layout.accounts_activity_login, null, false, component);
  }

  public static AccountsActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that is already inflated instead of creating one; ViewDataBinding.bind returns
    // the base type, so the cast restores this class.
    return (AccountsActivityLoginBinding)bind(component, view, R.layout.accounts_activity_login);
  }
}
