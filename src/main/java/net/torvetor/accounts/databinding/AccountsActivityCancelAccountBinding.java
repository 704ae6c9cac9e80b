/*
 * Connects the accounts_activity_cancel_account layout to a CancelAccountViewModel and an
 * ActivityCancelAccountListener through Android data binding. Both the inflate overloads and the
 * bind overloads pass this layout's resource id to ViewDataBinding, and the overloads without a
 * component argument substitute DataBindingUtil's default component. After an instance exists,
 * setVm and setListener, implemented by a concrete subclass, supply the data the layout shows and
 * the handler its events call. The getters return the protected @Bindable fields as they stand, so
 * they are null until a value is stored.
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
import net.torvetor.accounts.activity.listener.ActivityCancelAccountListener;
import net.torvetor.accounts.vm.CancelAccountViewModel;

public abstract class AccountsActivityCancelAccountBinding extends ViewDataBinding {
  @Bindable
  protected ActivityCancelAccountListener mListener;

  @Bindable
  protected CancelAccountViewModel mVm;

  /**
   * A subclass provides the root view and local field count, and this constructor forwards them to
   * ViewDataBinding without adding state.
   */
  protected AccountsActivityCancelAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ActivityCancelAccountListener listener);

  @Nullable
  public ActivityCancelAccountListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable CancelAccountViewModel vm);

  @Nullable
  public CancelAccountViewModel getVm() {
    return mVm;
  }

  /**
   * The default component keeps callers away from the deprecated overload that takes an explicit
   * component.
   */
  @NonNull
  public static AccountsActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<AccountsActivityCancelAccountBinding>inflateInternal(inflater, R.layout.accounts_activity_cancel_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent, so it must be added somewhere before it is
    // visible.
    return ViewDataBinding.<AccountsActivityCancelAccountBinding>inflateInternal(inflater, R.layout.accounts_activity_cancel_account, null, false, component);
  }

  public static AccountsActivityCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivityCancelAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast narrows the base ViewDataBinding result to this class.
    return (AccountsActivityCancelAccountBinding)bind(component, view, R.layout.accounts_activity_cancel_account);
  }
}
