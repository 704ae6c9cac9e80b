/*
 * Binds the accounts_dialog_login_tip layout through the data binding library without exposing any
 * of its views, so all interaction goes through two bindable values: a SpannableStringBuilder and
 * a DialogLoginTipListener. Both sit in protected fields that abstract setters are declared to
 * fill and getters return directly. An instance comes from a static inflate or bind method, after
 * which the caller supplies the text and listener; the constructor leaves both null.
 */
package net.torvetor.accounts.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.DialogLoginTipListener;

public abstract class AccountsDialogLoginTipBinding extends ViewDataBinding {
  /**
   * SpannableStringBuilder is mutable and getSsb hands back this same reference, so edits made
   * through it change the stored object.
   */
  @Bindable
  protected SpannableStringBuilder mSsb;

  @Bindable
  protected DialogLoginTipListener mListener;

  /**
   * Takes no view arguments, as the binding exposes no named views; everything goes straight to
   * ViewDataBinding.
   */
  protected AccountsDialogLoginTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; how mSsb is written is left to the concrete subclass.
   */
  public abstract void setSsb(@Nullable SpannableStringBuilder ssb);

  @Nullable
  public SpannableStringBuilder getSsb() {
    return mSsb;
  }

  public abstract void setListener(@Nullable DialogLoginTipListener listener);

  @Nullable
  public DialogLoginTipListener getListener() {
    return mListener;
  }

  /**
   * Defaults the binding component; attachToRoot true adds the inflated tree to root, false only
   * borrows its layout parameters.
   */
  @NonNull
  public static AccountsDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsDialogLoginTipBinding>inflateInternal(inflater, R.layout.accounts_dialog_login_tip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AccountsDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsDialogLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsDialogLoginTipBinding>inflateInternal(inflater, R.layout.accounts_dialog_login_tip, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout rather than inflating another.
   */
  public static AccountsDialogLoginTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsDialogLoginTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountsDialogLoginTipBinding)bind(component, view, R.layout.accounts_dialog_login_tip);
  }
}
