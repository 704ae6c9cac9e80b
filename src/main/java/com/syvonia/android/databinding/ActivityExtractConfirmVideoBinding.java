/*
 * Binds the activity_extract_confirm_video layout to an ExtractVideoViewModel and an
 * ExtractConfirmVideoActivity listener, and exposes five views as final fields. A caller obtains
 * it through inflate or bind, then calls setVm and setListener. The getters return the fields
 * those setters fill and stay null until then. Only vm and listener are bindable; the player,
 * loading image, tool row and more button are reached directly through the fields.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ExtractConfirmVideoActivity;
import com.syvonia.android.view.VideoPlayer;
import com.syvonia.android.vm.ExtractVideoViewModel;

public abstract class ActivityExtractConfirmVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * A LinearLayoutCompat row, held so code can reach the tools it contains directly.
   */
  @NonNull
  public final LinearLayoutCompat homeTools;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Uses the same ExtractVideoViewModel type as ActivityExtractVideoSuccessBinding. Whether both
   * screens see one instance depends on what each caller passes to setVm.
   */
  @Bindable
  protected ExtractVideoViewModel mVm;

  @Bindable
  protected ExtractConfirmVideoActivity mListener;

  /**
   * The view parameters arrive in field order. Each is assigned exactly once, so these references
   * stay valid as long as the binding exists.
   */
  protected ActivityExtractConfirmVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, LinearLayoutCompat homeTools,
      ImageView loadingView, ImageButton more, VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.homeTools = homeTools;
    this.loadingView = loadingView;
    this.more = more;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setVm(@Nullable ExtractVideoViewModel vm);

  @Nullable
  public ExtractVideoViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable ExtractConfirmVideoActivity listener);

  @Nullable
  public ExtractConfirmVideoActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityExtractConfirmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityExtractConfirmVideoBinding>inflateInternal(inflater, R.layout.activity_extract_confirm_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExtractConfirmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false mean layout parameters that depend on a parent are not applied.
    return ViewDataBinding.<ActivityExtractConfirmVideoBinding>inflateInternal(inflater, R.layout.activity_extract_confirm_video, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExtractConfirmVideoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractConfirmVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_extract_confirm_video layout. The base bind result
    // is cast to this type.
    return (ActivityExtractConfirmVideoBinding)bind(bindingComponent, view, R.layout.activity_extract_confirm_video);
  }
}
