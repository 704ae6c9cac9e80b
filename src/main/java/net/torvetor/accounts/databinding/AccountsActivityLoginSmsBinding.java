/*
 * Connects the accounts_activity_login_sms layout to a LoginSmsViewModel and an
 * ActivityLoginSmsListener through data binding, and exposes the layout's phone-entry EditText as
 * inputPhone. Callers get an instance from a static inflate or bind overload, and every one of
 * them passes this layout's resource id to ViewDataBinding, with DataBindingUtil's default
 * component filled in when none is given. The inputPhone reference is fixed by the constructor,
 * while the model and listener are supplied later through setVm and setListener, which a concrete
 * subclass implements. getVm and getListener return the @Bindable fields, which stay null until
 * assigned.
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
import net.torvetor.accounts.activity.listener.ActivityLoginSmsListener;
import net.torvetor.accounts.vm.LoginSmsViewModel;

public abstract class AccountsActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputPhone;

  @Bindable
  protected ActivityLoginSmsListener mListener;

  @Bindable
  protected LoginSmsViewModel mVm;

  /**
   * inputPhone arrives already found in the inflated tree and is then held as a final field, so
   * later reads always return this same EditText.
   */
  protected AccountsActivityLoginSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputPhone = inputPhone;
  }

  public abstract void setListener(@Nullable ActivityLoginSmsListener listener);

  @Nullable
  public ActivityLoginSmsListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable LoginSmsViewModel vm);

  @Nullable
  public LoginSmsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountsActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which keeps ordinary callers off the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters and the inflated view
    // stays outside it.
    return ViewDataBinding.<AccountsActivityLoginSmsBinding>inflateInternal(inflater, R.layout.accounts_activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the returned root view is detached until the caller places it, for
    // example as an activity's content.
    return ViewDataBinding.<AccountsActivityLoginSmsBinding>inflateInternal(inflater, R.layout.accounts_activity_login_sms, null, false, component);
  }

  public static AccountsActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityLoginSmsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating one; the cast turns the base ViewDataBinding
    // that bind returns into this class.
    return (AccountsActivityLoginSmsBinding)bind(component, view, R.layout.accounts_activity_login_sms);
  }
}
