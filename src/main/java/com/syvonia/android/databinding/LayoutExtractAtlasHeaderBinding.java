/*
 * Declares the typed binding for the atlas header. It holds five bindable values as protected
 * fields that the getters return, and leaves the setters to a subclass that also schedules the
 * view update. Static inflate and bind methods produce that subclass through the layout id, either
 * from a fresh inflation or from a view already inflated.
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

/**
 * Binding for R.layout.layout_extract_atlas_header, the header row of the atlas grid: the first
 * image of the atlas, with the variables of the item layout it includes.
 */
public abstract class LayoutExtractAtlasHeaderBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mImageUrl;

  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Selected and downloading are ObservableBoolean holders, not plain values; the binding keeps
   * the very object it was given.
   */
  @Bindable
  protected androidx.databinding.ObservableBoolean mSelected;

  @Bindable
  protected androidx.databinding.ObservableBoolean mDownloading;

  @Bindable
  protected com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener mListener;

  protected LayoutExtractAtlasHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters are abstract because the implementation adds dirty marking and a rebind request;
   * assigning the field directly would not update any view.
   */
  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelected(@Nullable androidx.databinding.ObservableBoolean selected);

  @Nullable
  public androidx.databinding.ObservableBoolean getSelected() {
    return mSelected;
  }

  public abstract void setDownloading(@Nullable androidx.databinding.ObservableBoolean downloading);

  @Nullable
  public androidx.databinding.ObservableBoolean getDownloading() {
    return mDownloading;
  }

  public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener listener);

  @Nullable
  public com.syvonia.android.activity.adapter.ExtractAtlasAdapter.OnExtractAtlasListener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, the parent only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_extract_atlas_header and returns the binding
    // created for that layout.
    return ViewDataBinding.<LayoutExtractAtlasHeaderBinding>inflateInternal(inflater, R.layout.layout_extract_atlas_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExtractAtlasHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view is created without container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutExtractAtlasHeaderBinding>inflateInternal(inflater, R.layout.layout_extract_atlas_header, null, false, component);
  }

  public static LayoutExtractAtlasHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtractAtlasHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout, looked up by the layout id, instead
    // of inflating a new one.
    return (LayoutExtractAtlasHeaderBinding)bind(component, view, R.layout.layout_extract_atlas_header);
  }
}
