/*
 * Binds the activity_copywriter_record_detail layout, which holds a single WebView, to two
 * variables: a CopywriterRecordViewModel and a CopywriterRecordDetailActivity listener. Each
 * variable pairs a protected @Bindable field with an abstract setter and a plain getter, so a
 * subclass controls how a new value triggers a rebind. The static inflate overloads add the
 * default DataBindingComponent and, where none is given, a null parent before calling
 * inflateInternal with this layout id. bind does the same for an already inflated view.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.CopywriterRecordDetailActivity;
import com.syvonia.android.vm.CopywriterRecordViewModel;

public abstract class ActivityCopywriterRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Data source for the layout's expressions; getVm returns it unchanged, and it is null until
   * setVm runs.
   */
  @Bindable
  protected CopywriterRecordViewModel mVm;

  /**
   * Receives the layout's event callbacks; it is stored separately from the view model, so the two
   * can be set in either order.
   */
  @Bindable
  protected CopywriterRecordDetailActivity mListener;

  protected ActivityCopywriterRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setVm(CopywriterRecordViewModel vm);

  public CopywriterRecordViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(CopywriterRecordDetailActivity listener);

  public CopywriterRecordDetailActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCopywriterRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that takes a parent: when attachToRoot is false, root only supplies layout
    // parameters and the caller still adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopywriterRecordDetailBinding>inflateInternal(inflater, R.layout.activity_copywriter_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopywriterRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned binding's root is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<ActivityCopywriterRecordDetailBinding>inflateInternal(inflater, R.layout.activity_copywriter_record_detail, null, false, component);
  }

  public static ActivityCopywriterRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityCopywriterRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout; the cast ties the result to this binding type.
    return (ActivityCopywriterRecordDetailBinding)bind(component, view, R.layout.activity_copywriter_record_detail);
  }
}
