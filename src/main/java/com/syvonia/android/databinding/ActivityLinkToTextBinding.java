/*
 * Gives typed access to the activity_link_to_text layout, exposing its WebView and two bindable
 * variables, a CopywriterViewModel and a LinkToTextActivity listener. Callers create an instance
 * through the static inflate or bind methods, which all pass this layout's resource id to the
 * ViewDataBinding base. The setters are abstract, so a concrete subclass decides how assigning a
 * variable reaches the views, while the getters only read back the protected fields.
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
import com.syvonia.android.activity.LinkToTextActivity;
import com.syvonia.android.vm.CopywriterViewModel;

public abstract class ActivityLinkToTextBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so the layout must supply this WebView
   * for the non-null promise to hold.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected CopywriterViewModel mVm;

  @Bindable
  protected LinkToTextActivity mListener;

  /**
   * The local field count goes straight to the ViewDataBinding base, which uses it to size its
   * tracking of observed fields.
   */
  protected ActivityLinkToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setVm(@Nullable CopywriterViewModel vm);

  @Nullable
  public CopywriterViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable LinkToTextActivity listener);

  @Nullable
  public LinkToTextActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLinkToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLinkToTextBinding>inflateInternal(inflater, R.layout.activity_link_to_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLinkToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinkToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view, so no parent layout
    // params are applied.
    return ViewDataBinding.<ActivityLinkToTextBinding>inflateInternal(inflater, R.layout.activity_link_to_text, null, false, component);
  }

  public static ActivityLinkToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinkToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the view passed in must come from
    // activity_link_to_text.
    return (ActivityLinkToTextBinding)bind(component, view, R.layout.activity_link_to_text);
  }
}
