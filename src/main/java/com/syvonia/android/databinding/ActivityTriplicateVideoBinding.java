/*
 * Declares the binding type for the triplicate-video layout: it exposes the playTime text view,
 * the VideoDragProgress progressView and the SuperVideoView videoView, plus one bindable
 * TriplicateVideoActivity listener whose setter a subclass implements. The static inflate and bind
 * overloads resolve R.layout.activity_triplicate_video through ViewDataBinding and cast the
 * result. ActivityTriplicateVideoBindingImpl is one such subclass and fills the three views from
 * fixed slots.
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
import com.syvonia.android.activity.TriplicateVideoActivity;

public abstract class ActivityTriplicateVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView playTime;
    @NonNull
    public final com.syvonia.android.view.touch.VideoDragProgress progressView;
    @NonNull
    public final com.syvonia.android.view.video.SuperVideoView videoView;

  /**
   * The views arrive in the order playTime, progressView, videoView;
   * ActivityTriplicateVideoBindingImpl takes them from slots 4, 5 and 3.
   */
  protected ActivityTriplicateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView playTime, com.syvonia.android.view.touch.VideoDragProgress progressView, com.syvonia.android.view.video.SuperVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playTime = playTime;
    this.progressView = progressView;
    this.videoView = videoView;
  }
  /**
   * The subclass stores the listener in mListener; getListener returns null until it is set.
   */
  public abstract void setListener(@Nullable com.syvonia.android.activity.TriplicateVideoActivity listener);
  @Nullable
  public com.syvonia.android.activity.TriplicateVideoActivity getListener() {
    return mListener;
  }

  /**
   * Written by the subclass setter and read back by getListener.
   */
  @Bindable
  @Nullable
  protected TriplicateVideoActivity mListener;
    @NonNull
  public static ActivityTriplicateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTriplicateVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_triplicate_video, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTriplicateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityTriplicateVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_triplicate_video, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityTriplicateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTriplicateVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_triplicate_video.
    return (ActivityTriplicateVideoBinding)bind(bindingComponent, view, R.layout.activity_triplicate_video);
  }
}
