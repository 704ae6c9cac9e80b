/*
 * Data binding for the popup_delete layout, with one bindable variable: the DeletePopupWindow that
 * the layout reports to. An implementing class supplies setListener, and getListener returns the
 * value it stored, or null before any set. Each static inflate or bind overload without a
 * component uses DataBindingUtil's default one; the deprecated overloads hand the component to
 * ViewDataBinding with R.layout.popup_delete.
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
import com.syvonia.android.dialog.DeletePopupWindow;

public abstract class PopupDeleteBinding extends ViewDataBinding {
  /**
   * Stored by setListener; null until it is set.
   */
  @Bindable
  protected DeletePopupWindow mListener;

  protected PopupDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable DeletePopupWindow listener);

  @Nullable
  public DeletePopupWindow getListener() {
    return mListener;
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered, and null is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<PopupDeleteBinding>inflateInternal(inflater, R.layout.popup_delete, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has neither a parent nor parent layout parameters.
    return ViewDataBinding.<PopupDeleteBinding>inflateInternal(inflater, R.layout.popup_delete, null, false, component);
  }

  @NonNull
  public static PopupDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a popup_delete layout, or the cast and the binding lookup fail.
    return (PopupDeleteBinding)bind(component, view, R.layout.popup_delete);
  }
}
