/*
 * Connects the accounts_activity_smscaptcha layout to the data binding library and exposes three
 * of its views: the inputVeriCode EditText, nextAction, typed only as a plain View, and the
 * verificationErrorMessage TextView. A SmsCaptchaViewModel and an ActivitySmscaptchaListener sit
 * in bindable protected fields filled through abstract setters and read back by getters. Callers
 * obtain an instance through a static inflate or bind method and then supply the model and
 * listener; before that, both getters return null.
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
import net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener;
import net.torvetor.accounts.vm.SmsCaptchaViewModel;

public abstract class AccountsActivitySmscaptchaBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputVeriCode;

  /**
   * Declared as View, so callers needing widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View nextAction;

  @NonNull
  public final TextView verificationErrorMessage;

  @Bindable
  protected SmsCaptchaViewModel mVm;

  @Bindable
  protected ActivitySmscaptchaListener mListener;

  /**
   * Assigns the three final view references after the superclass has received the component, root
   * and local field count.
   */
  protected AccountsActivitySmscaptchaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputVeriCode, View nextAction,
      TextView verificationErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputVeriCode = inputVeriCode;
    this.nextAction = nextAction;
    this.verificationErrorMessage = verificationErrorMessage;
  }

  /**
   * Abstract; the concrete subclass controls how mVm is written, and getVm returns whatever it
   * holds.
   */
  public abstract void setVm(@Nullable SmsCaptchaViewModel vm);

  @Nullable
  public SmsCaptchaViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ActivitySmscaptchaListener listener);

  @Nullable
  public ActivitySmscaptchaListener getListener() {
    return mListener;
  }

  /**
   * Forwards with DataBindingUtil's default component; attachToRoot true adds the new tree to
   * root, false uses root only for layout parameters.
   */
  @NonNull
  public static AccountsActivitySmscaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivitySmscaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsActivitySmscaptchaBinding>inflateInternal(inflater, R.layout.accounts_activity_smscaptcha, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent view.
   */
  @NonNull
  public static AccountsActivitySmscaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsActivitySmscaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsActivitySmscaptchaBinding>inflateInternal(inflater, R.layout.accounts_activity_smscaptcha, null, false, component);
  }

  /**
   * Binds an already inflated tree of this layout instead of creating a new one.
   */
  public static AccountsActivitySmscaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsActivitySmscaptchaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountsActivitySmscaptchaBinding)bind(component, view, R.layout.accounts_activity_smscaptcha);
  }
}
