/*
 * Data binding for the popup_save layout, with a single bindable SaveDialog listener. setListener
 * is left to an implementing class, which stores the value and rebinds; getListener returns it, or
 * null before the first set. The static inflate and bind overloads without a component fall back
 * to DataBindingUtil's default one, and the deprecated overloads pass the component to
 * ViewDataBinding with R.layout.popup_save.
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
import com.syvonia.android.activity.dialog.SaveDialog;

public abstract class PopupSaveBinding extends ViewDataBinding {
  /**
   * Null until setListener stores a dialog.
   */
  @Bindable
  protected SaveDialog mListener;

  protected PopupSaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable SaveDialog listener);

  @Nullable
  public SaveDialog getListener() {
    return mListener;
  }

  @NonNull
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is only measured against root's layout parameters
    // and is not added to it.
    return ViewDataBinding.<PopupSaveBinding>inflateInternal(inflater, R.layout.popup_save, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the returned view has no parent until the caller adds it.
    return ViewDataBinding.<PopupSaveBinding>inflateInternal(inflater, R.layout.popup_save, null, false, component);
  }

  @NonNull
  public static PopupSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from popup_save; any other layout makes the lookup or the
    // cast fail.
    return (PopupSaveBinding)bind(component, view, R.layout.popup_save);
  }
}
