/*
 * Connects the accounts_activity_quick_login layout to the data binding library and exposes the
 * one named view it holds, checkedAgreement. Three bindable values, an app name string, a
 * QuickLoginViewModel and an ActivityQuickLoginListener, live in protected fields that the
 * abstract setters are declared to fill and the plain getters read back. A caller first gets an
 * instance through a static inflate or bind method and then calls the setters; the constructor
 * leaves all three fields null, so each getter returns null until its value is set.
 */
package net.torvetor.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityQuickLoginListener;
import net.torvetor.accounts.vm.QuickLoginViewModel;

public abstract class AccountsActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkedAgreement;

  @Bindable
  protected String mAppname;

  @Bindable
  protected QuickLoginViewModel mVm;

  @Bindable
  protected ActivityQuickLoginListener mListener;

  /**
   * Hands the binding component, root view and local field count straight to ViewDataBinding, then
   * keeps the view reference, which is final and so fixed for the binding's lifetime.
   */
  protected AccountsActivityQuickLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkedAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedAgreement = checkedAgreement;
  }

  /**
   * Abstract, so how the value reaches mAppname is left to the concrete subclass; getAppname only
   * reads that field back.
   */
  public abstract void setAppname(@Nullable String appname);

  @Nullable
  public String getAppname() {
    return mAppname;
  }

  public abstract void setVm(@Nullable QuickLoginViewModel vm);

  @Nullable
  public QuickLoginViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ActivityQuickLoginListener listener);

  @Nullable
  public ActivityQuickLoginListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with a non-null root and attachToRoot false the root only
   * supplies layout parameters, while true also adds the inflated tree to it.
   */
  @NonNull
  public static AccountsActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityQuickLoginBinding>inflateInternal(inflater, R.layout.accounts_activity_quick_login, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned binding's root view is detached and the caller must place it
   * in a hierarchy.
   */
  @NonNull
  public static AccountsActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsActivityQuickLoginBinding>inflateInternal(inflater, R.layout.accounts_activity_quick_login, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static AccountsActivityQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityQuickLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountsActivityQuickLoginBinding)bind(component, view, R.layout.accounts_activity_quick_login);
  }
}
