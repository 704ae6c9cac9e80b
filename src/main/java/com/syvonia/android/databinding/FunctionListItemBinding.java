/*
 * Declares the bindable HomeTool and HomeToolOnClickListener for the function_list_item layout,
 * and exposes the RoundedImageView toolIcon directly. The static factories inflate that layout or
 * bind an existing view to this type. The setters are abstract, and FunctionListItemBindingImpl
 * below writes the views from them.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.R;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.view.main.HomeToolOnClickListener;

public abstract class FunctionListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView toolIcon;

  @Bindable
  protected HomeTool mHomeTool;

  /**
   * Read at click time, so the most recently set listener receives the click.
   */
  @Bindable
  protected HomeToolOnClickListener mListener;

  protected FunctionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView toolIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolIcon = toolIcon;
  }

  public abstract void setHomeTool(HomeTool homeTool);

  public HomeTool getHomeTool() {
    return mHomeTool;
  }

  public abstract void setListener(HomeToolOnClickListener listener);

  public HomeToolOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FunctionListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload for
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FunctionListItemBinding>inflateInternal(inflater, R.layout.function_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FunctionListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionListItemBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller gets a detached item view.
    return ViewDataBinding.<FunctionListItemBinding>inflateInternal(inflater, R.layout.function_list_item, null, false, component);
  }

  public static FunctionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of function_list_item, because the result is cast to this type.
    return (FunctionListItemBinding)bind(component, view, R.layout.function_list_item);
  }
}
