/*
 * Links the activity_extract layout, which holds a banner container and a WebView, to an
 * ExtractViewModel and an ExtractActivity listener. A caller creates it with inflate or bind and
 * then sets vm and listener. getVm and getListener return those fields, which stay null until the
 * matching setter runs.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ExtractActivity;
import com.syvonia.android.vm.ExtractViewModel;

public abstract class ActivityExtractBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Exposed as a field, so code holding the binding can set up and load the WebView directly
   * rather than through layout expressions.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stored as the view model object itself, not wrapped in an observable holder like the fields of
   * the audio binding. Replacing it always goes through setVm.
   */
  @Bindable
  protected ExtractViewModel mVm;

  @Bindable
  protected ExtractActivity mListener;

  protected ActivityExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable ExtractViewModel vm);

  @Nullable
  public ExtractViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ExtractActivity listener);

  @Nullable
  public ExtractActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityExtractBinding>inflateInternal(inflater, R.layout.activity_extract, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the returned root view has no parent.
    return ViewDataBinding.<ActivityExtractBinding>inflateInternal(inflater, R.layout.activity_extract, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fails unless the view is the root of an activity_extract layout. The result is cast to this
    // type.
    return (ActivityExtractBinding)bind(bindingComponent, view, R.layout.activity_extract);
  }
}
