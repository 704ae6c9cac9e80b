/*
 * Declares the binding for the free-number dialog layout. It holds a click listener and five
 * @Bindable observable strings for the dialog's texts, hint and tips, with the setters that store
 * them left abstract. Static inflate and bind methods create or attach a binding for
 * R.layout.dialog_free_num. Each getter returns what its setter last stored, or null if no setter
 * has been called.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.DialogFreeNumListener;

public abstract class DialogFreeNumBinding extends ViewDataBinding {
  @Bindable
  protected DialogFreeNumListener mListener;

  @Bindable
  protected ObservableField<String> mFreeNumText;

  @Bindable
  protected ObservableField<String> mConsumeText;

  @Bindable
  protected ObservableField<String> mConsumeHint;

  @Bindable
  protected ObservableField<String> mTips;

  @Bindable
  protected ObservableField<String> mObtainText;

  /**
   * _localFieldCount is the number of observable slots the implementing binding registers, and it
   * is passed straight to ViewDataBinding.
   */
  protected DialogFreeNumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable DialogFreeNumListener listener);

  public abstract void setFreeNumText(@Nullable ObservableField<String> freeNumText);

  public abstract void setConsumeText(@Nullable ObservableField<String> consumeText);

  public abstract void setConsumeHint(@Nullable ObservableField<String> consumeHint);

  public abstract void setTips(@Nullable ObservableField<String> tips);

  public abstract void setObtainText(@Nullable ObservableField<String> obtainText);

  public DialogFreeNumListener getListener() {
    return mListener;
  }

  public ObservableField<String> getFreeNumText() {
    return mFreeNumText;
  }

  public ObservableField<String> getConsumeText() {
    return mConsumeText;
  }

  public ObservableField<String> getConsumeHint() {
    return mConsumeHint;
  }

  public ObservableField<String> getTips() {
    return mTips;
  }

  public ObservableField<String> getObtainText() {
    return mObtainText;
  }

  @NonNull
  public static DialogFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads use DataBindingUtil's default component and forward to the deprecated
    // variants that take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeNumBinding>inflateInternal(inflater, R.layout.dialog_free_num, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFreeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated with root null and attachToRoot false, so the caller
    // must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<DialogFreeNumBinding>inflateInternal(inflater, R.layout.dialog_free_num, null, false, component);
  }

  @NonNull
  public static DialogFreeNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the dialog layout, and bind is given that layout
    // id to select the binding type.
    return (DialogFreeNumBinding)bind(component, view, R.layout.dialog_free_num);
  }
}
