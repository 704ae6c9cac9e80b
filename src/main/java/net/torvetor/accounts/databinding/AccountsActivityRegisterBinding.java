/*
 * Ties the accounts_activity_register layout to the data binding library, exposing the phone
 * EditText and the titleCount TextView. A RegisterViewModel and an ActivityRegisterListener are
 * held in bindable protected fields that the abstract setters are declared to fill and the getters
 * return unchanged. Instances come only from the static inflate and bind methods, which all funnel
 * into two library calls keyed by the same layout id; the non-deprecated overloads just supply the
 * default binding component.
 */
package net.torvetor.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityRegisterListener;
import net.torvetor.accounts.vm.RegisterViewModel;

public abstract class AccountsActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView titleCount;

  @Bindable
  protected RegisterViewModel mVm;

  @Bindable
  protected ActivityRegisterListener mListener;

  /**
   * Both view references are assigned once here and are final, so they keep pointing at the views
   * of this one inflated tree.
   */
  protected AccountsActivityRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText phone, TextView titleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phone = phone;
    this.titleCount = titleCount;
  }

  /**
   * Abstract; the concrete subclass decides how the model is stored, and getVm returns mVm as it
   * stands, null before the first call.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ActivityRegisterListener listener);

  @Nullable
  public ActivityRegisterListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root, if non-null, only
   * supplies layout parameters.
   */
  @NonNull
  public static AccountsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityRegisterBinding>inflateInternal(inflater, R.layout.accounts_activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static AccountsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityRegisterBinding>inflateInternal(inflater, R.layout.accounts_activity_register, null, false, component);
  }

  public static AccountsActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only because the lookup uses this class's own layout id.
    return (AccountsActivityRegisterBinding)bind(component, view, R.layout.accounts_activity_register);
  }
}
