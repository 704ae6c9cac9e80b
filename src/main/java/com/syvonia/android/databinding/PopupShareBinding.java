/*
 * Data binding for the popup_share layout, with one bindable variable typed as the
 * PopupWindowShareListener interface, so any implementation can receive the layout's events. An
 * implementing class supplies setListener; getListener returns the stored listener, or null if
 * none was set. Each static inflate or bind overload without a component uses DataBindingUtil's
 * default one, and the deprecated overloads forward the given component with R.layout.popup_share.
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
import com.syvonia.android.activity.listeners.PopupWindowShareListener;

public abstract class PopupShareBinding extends ViewDataBinding {
  /**
   * Any PopupWindowShareListener implementation; null until set.
   */
  @Bindable
  protected PopupWindowShareListener mListener;

  protected PopupShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable PopupWindowShareListener listener);

  @Nullable
  public PopupWindowShareListener getListener() {
    return mListener;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; this overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must attach the returned root view itself.
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, null, false, component);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_share layout for the binding lookup and the cast to
    // hold.
    return (PopupShareBinding)bind(component, view, R.layout.popup_share);
  }
}
