/*
 * Ties the activity_extract_video_success layout, a banner container and a VideoPlayer, to an
 * ExtractVideoViewModel and an ExtractVideoSuccessActivity listener. A caller gets an instance
 * through inflate or bind, then sets vm and listener. getVm and getListener return the fields
 * those setters fill and are null beforehand. The player is reached through its field, not through
 * a bindable variable.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ExtractVideoSuccessActivity;
import com.syvonia.android.view.VideoPlayer;
import com.syvonia.android.vm.ExtractVideoViewModel;

public abstract class ActivityExtractVideoSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Same view model type as ActivityExtractConfirmVideoBinding. Sharing one instance between the
   * two screens happens only if callers pass the same object.
   */
  @Bindable
  protected ExtractVideoViewModel mVm;

  @Bindable
  protected ExtractVideoSuccessActivity mListener;

  /**
   * Both views are assigned once here and stay fixed for the life of the binding.
   */
  protected ActivityExtractVideoSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setVm(@Nullable ExtractVideoViewModel vm);

  @Nullable
  public ExtractVideoViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ExtractVideoSuccessActivity listener);

  @Nullable
  public ExtractVideoSuccessActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityExtractVideoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractVideoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExtractVideoSuccessBinding>inflateInternal(inflater, R.layout.activity_extract_video_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExtractVideoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractVideoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false means layout parameters that depend on a parent are not
    // applied.
    return ViewDataBinding.<ActivityExtractVideoSuccessBinding>inflateInternal(inflater, R.layout.activity_extract_video_success, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExtractVideoSuccessBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractVideoSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_extract_video_success layout. The result is cast to
    // this type.
    return (ActivityExtractVideoSuccessBinding)bind(bindingComponent, view, R.layout.activity_extract_video_success);
  }
}
