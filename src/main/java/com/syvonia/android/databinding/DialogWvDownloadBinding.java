/*
 * Declares three bindable values for the dialog_wv_download layout: a Boolean incomplete flag, an
 * Integer total and an ObservableInt progress. The static factories inflate that layout or bind an
 * existing view to this type. The setters are abstract, and the getters return the protected
 * fields.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class DialogWvDownloadBinding extends ViewDataBinding {
  /**
   * The flag and the total are boxed types, so they can be null as well as true, false or a
   * number.
   */
  @Bindable
  protected Boolean mIncomplete;

  @Bindable
  protected Integer mTotal;

  /**
   * Held as an ObservableInt, so later changes to its value can reach the views without calling
   * setProgress again.
   */
  @Bindable
  protected ObservableInt mProgress;

  protected DialogWvDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIncomplete(Boolean incomplete);

  public Boolean getIncomplete() {
    return mIncomplete;
  }

  public abstract void setTotal(Integer total);

  public Integer getTotal() {
    return mTotal;
  }

  public abstract void setProgress(ObservableInt progress);

  public ObservableInt getProgress() {
    return mProgress;
  }

  @NonNull
  public static DialogWvDownloadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, and the deprecated overload does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWvDownloadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWvDownloadBinding>inflateInternal(inflater, R.layout.dialog_wv_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWvDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWvDownloadBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller gets a detached root view.
    return ViewDataBinding.<DialogWvDownloadBinding>inflateInternal(inflater, R.layout.dialog_wv_download, null, false, component);
  }

  public static DialogWvDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWvDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of dialog_wv_download, because the result is cast to this
    // type.
    return (DialogWvDownloadBinding)bind(component, view, R.layout.dialog_wv_download);
  }
}
