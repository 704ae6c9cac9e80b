/*
 * Binds the activity_url_extract_audio layout, keeping its FrameLayout banner container and its
 * WebView in final fields. It also holds two bindable variables, an ExtractAudioViewModel and an
 * UrlExtractAudioActivity listener. Callers get an instance from inflate, which inflates the
 * layout, or from bind, which wraps an existing view; the overloads without a component argument
 * pass DataBindingUtil's default component. Both setters are abstract, so a subclass defines what
 * assigning the view model or the listener does to the views, and the getters only read the
 * protected fields.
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
import com.syvonia.android.activity.UrlExtractAudioActivity;
import com.syvonia.android.vm.ExtractAudioViewModel;

public abstract class ActivityUrlExtractAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final WebView webView;

  /**
   * Null until set, since no code here assigns it; getVm returns it unchanged.
   */
  @Bindable
  protected ExtractAudioViewModel mVm;

  @Bindable
  protected UrlExtractAudioActivity mListener;

  protected ActivityUrlExtractAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, WebView webView) {
    // The two view references are final and assigned once here, so they cannot be swapped for
    // other views later.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.webView = webView;
  }

  public ExtractAudioViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(ExtractAudioViewModel vm);

  public UrlExtractAudioActivity getListener() {
    return mListener;
  }

  public abstract void setListener(UrlExtractAudioActivity listener);

  @NonNull
  public static ActivityUrlExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_url_extract_audio under root and hands the component on to
    // inflateInternal; the non-deprecated overload above supplies DataBindingUtil's default for
    // it.
    return ViewDataBinding.<ActivityUrlExtractAudioBinding>inflateInternal(inflater, R.layout.activity_url_extract_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUrlExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrlExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view comes back detached, and its XML layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityUrlExtractAudioBinding>inflateInternal(inflater, R.layout.activity_url_extract_audio, null, false, component);
  }

  public static ActivityUrlExtractAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUrlExtractAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result of the static bind call for this layout id to this class.
    return (ActivityUrlExtractAudioBinding)bind(component, view, R.layout.activity_url_extract_audio);
  }
}
