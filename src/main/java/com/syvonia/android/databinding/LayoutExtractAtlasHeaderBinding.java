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

/**
 * Binding for R.layout.layout_extract_atlas_header, the header row of the atlas grid. It has no variables; the adapter's setVariable calls are not handled here.
 */
public abstract class LayoutExtractAtlasHeaderBinding extends ViewDataBinding {
  protected LayoutExtractAtlasHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExtractAtlasHeaderBinding>inflateInternal(inflater, R.layout.layout_extract_atlas_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutExtractAtlasHeaderBinding>inflateInternal(inflater, R.layout.layout_extract_atlas_header, null, false, component);
  }

  public static LayoutExtractAtlasHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtractAtlasHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExtractAtlasHeaderBinding)bind(component, view, R.layout.layout_extract_atlas_header);
  }
}
