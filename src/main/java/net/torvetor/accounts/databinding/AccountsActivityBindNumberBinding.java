/*
 * Connects the accounts_activity_bind_number layout to a RegisterViewModel and an
 * ActivityRegisterListener through Android data binding. An instance comes from one of the static
 * inflate or bind factories, and each of them ends in ViewDataBinding with this layout's resource
 * id. The model and listener then go in through setVm and setListener, which a concrete subclass
 * implements. The getters only read back the protected @Bindable fields, which stay null until
 * something assigns them.
 */
package net.torvetor.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityRegisterListener;
import net.torvetor.accounts.vm.RegisterViewModel;

public abstract class AccountsActivityBindNumberBinding extends ViewDataBinding {
  @Bindable
  protected ActivityRegisterListener mListener;

  @Bindable
  protected RegisterViewModel mVm;

  /**
   * The constructor is protected, so only a subclass supplies the binding component, root view and
   * local field count, and they go unchanged to ViewDataBinding.
   */
  protected AccountsActivityBindNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ActivityRegisterListener listener);

  @Nullable
  public ActivityRegisterListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  /**
   * Fills in DataBindingUtil's default component, so a caller without a custom component never has
   * to use the deprecated overload.
   */
  @NonNull
  public static AccountsActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater as given; when attachToRoot is false, root only
    // provides layout parameters and the view is not added to it.
    return ViewDataBinding.<AccountsActivityBindNumberBinding>inflateInternal(inflater, R.layout.accounts_activity_bind_number, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityBindNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and no parent layout parameters,
    // so the caller must place it in a hierarchy itself.
    return ViewDataBinding.<AccountsActivityBindNumberBinding>inflateInternal(inflater, R.layout.accounts_activity_bind_number, null, false, component);
  }

  public static AccountsActivityBindNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityBindNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated rather than inflating a new one; the cast is needed
    // because ViewDataBinding.bind returns the base type.
    return (AccountsActivityBindNumberBinding)bind(component, view, R.layout.accounts_activity_bind_number);
  }
}
