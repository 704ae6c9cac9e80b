/*
 * Links the accounts_dialog_graphic_veri layout to the data binding library, exposing an
 * ImageButton named graphicVeri and an EditText named inputVeriCode. Its two text values are held
 * as ObservableField<String> holders rather than plain strings, beside a
 * DialogGraphicVeriListener, all in bindable protected fields filled by abstract setters. Because
 * the setters take the holder objects, a caller can later change the text by calling set on the
 * same holder, and ObservableField notifies its registered callbacks on set without setVeriCode or
 * setVeriMessage being called again.
 */
package net.torvetor.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.DialogGraphicVeriListener;

public abstract class AccountsDialogGraphicVeriBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton graphicVeri;

  @NonNull
  public final EditText inputVeriCode;

  /**
   * Holds the holder itself, so getVeriCode returns the ObservableField and the caller reads the
   * string through get, which may be null.
   */
  @Bindable
  protected ObservableField<String> mVeriCode;

  @Bindable
  protected ObservableField<String> mVeriMessage;

  @Bindable
  protected DialogGraphicVeriListener mListener;

  /**
   * Keeps the two final view references after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected AccountsDialogGraphicVeriBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton graphicVeri, EditText inputVeriCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicVeri = graphicVeri;
    this.inputVeriCode = inputVeriCode;
  }

  /**
   * Abstract; the concrete subclass decides how the holder is stored in mVeriCode.
   */
  public abstract void setVeriCode(@Nullable ObservableField<String> veriCode);

  @Nullable
  public ObservableField<String> getVeriCode() {
    return mVeriCode;
  }

  /**
   * Same contract as setVeriCode, for the message holder in mVeriMessage.
   */
  public abstract void setVeriMessage(@Nullable ObservableField<String> veriMessage);

  @Nullable
  public ObservableField<String> getVeriMessage() {
    return mVeriMessage;
  }

  public abstract void setListener(@Nullable DialogGraphicVeriListener listener);

  @Nullable
  public DialogGraphicVeriListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; root, when non-null, supplies layout parameters and
   * receives the tree only if attachToRoot is true.
   */
  @NonNull
  public static AccountsDialogGraphicVeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsDialogGraphicVeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountsDialogGraphicVeriBinding>inflateInternal(inflater, R.layout.accounts_dialog_graphic_veri, root, attachToRoot, component);
  }

  /**
   * Builds the dialog's view tree with no parent, as the caller is expected to attach it.
   */
  @NonNull
  public static AccountsDialogGraphicVeriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsDialogGraphicVeriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountsDialogGraphicVeriBinding>inflateInternal(inflater, R.layout.accounts_dialog_graphic_veri, null, false, component);
  }

  public static AccountsDialogGraphicVeriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsDialogGraphicVeriBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup being keyed by this same layout id.
    return (AccountsDialogGraphicVeriBinding)bind(component, view, R.layout.accounts_dialog_graphic_veri);
  }
}
