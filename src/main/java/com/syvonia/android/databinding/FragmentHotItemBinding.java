/*
 * Declares the bindable data for the fragment_hot_item layout: a HotPlatform, a Boolean empty flag
 * and a RecyclerView adapter. The static factories inflate that layout or bind an existing view to
 * this type. The setters are abstract, and the getters return the protected fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.bean.HotPlatform;

public abstract class FragmentHotItemBinding extends ViewDataBinding {
  @Bindable
  protected HotPlatform mPlatform;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mEmpty;

  /**
   * Uses the raw Adapter type, so any adapter can be set regardless of its view holder type.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected FragmentHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPlatform(HotPlatform platform);

  public HotPlatform getPlatform() {
    return mPlatform;
  }

  public abstract void setEmpty(Boolean empty);

  public Boolean getEmpty() {
    return mEmpty;
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentHotItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload, which
    // inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentHotItemBinding>inflateInternal(inflater, R.layout.fragment_hot_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotItemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached.
    return ViewDataBinding.<FragmentHotItemBinding>inflateInternal(inflater, R.layout.fragment_hot_item, null, false, component);
  }

  public static FragmentHotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which must be the root of fragment_hot_item.
    return (FragmentHotItemBinding)bind(component, view, R.layout.fragment_hot_item);
  }
}
