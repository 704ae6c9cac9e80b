/*
 * Declares a single bindable VipAgreementDialog listener for the dialog_vip_agreement layout, with
 * static factories that inflate the layout or bind an existing view. The setter is abstract, and
 * getListener returns the protected field, which is null until it is set.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.dialog.VipAgreementDialog;

public abstract class DialogVipAgreementBinding extends ViewDataBinding {
  @Bindable
  protected VipAgreementDialog mListener;

  protected DialogVipAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(VipAgreementDialog listener);

  public VipAgreementDialog getListener() {
    return mListener;
  }

  @NonNull
  public static DialogVipAgreementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and hands off to the deprecated overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipAgreementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogVipAgreementBinding>inflateInternal(inflater, R.layout.dialog_vip_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipAgreementBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the view has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogVipAgreementBinding>inflateInternal(inflater, R.layout.dialog_vip_agreement, null, false, component);
  }

  public static DialogVipAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view. The view has to be the root of dialog_vip_agreement.
    return (DialogVipAgreementBinding)bind(component, view, R.layout.dialog_vip_agreement);
  }
}
