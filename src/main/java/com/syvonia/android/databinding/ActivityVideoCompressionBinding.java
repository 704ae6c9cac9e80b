/*
 * Binds the activity_video_compression layout, keeping eight views in final fields. These are a
 * SuperVideoView player with play and replay buttons, a VideoDragProgress bar and play-time text,
 * a VideoCompressionTypePicker, and two TextViews named for original and compressed size. The only
 * bindable variable is a VideoCompressionActivity listener, whose abstract setter a subclass
 * implements. The inflate overloads build the view tree from the layout, bind wraps one that
 * already exists, and the overloads without a component use DataBindingUtil's default component.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.VideoCompressionActivity;
import com.syvonia.android.view.VideoCompressionTypePicker;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityVideoCompressionBinding extends ViewDataBinding {
  @NonNull
  public final TextView compressSize;

  @NonNull
  public final SuperVideoView ijkPlayer;

  @NonNull
  public final TextView originalSize;

  @NonNull
  public final VideoCompressionTypePicker pickerView;

  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final VideoDragProgress progressView;

  @NonNull
  public final ImageButton replayAction;

  /**
   * Default null; getListener hands back whatever the subclass's setListener last stored here.
   */
  @Bindable
  protected VideoCompressionActivity mListener;

  /**
   * Arguments follow the alphabetical order of the fields, not the on-screen order. compressSize
   * and originalSize are both TextView, and playAction and replayAction are both ImageButton, so
   * swapping either pair still compiles but wires the wrong view.
   */
  protected ActivityVideoCompressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compressSize, SuperVideoView ijkPlayer,
      TextView originalSize, VideoCompressionTypePicker pickerView, ImageButton playAction,
      TextView playTime, VideoDragProgress progressView, ImageButton replayAction) {
    // _localFieldCount goes to ViewDataBinding, which sizes its array of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.compressSize = compressSize;
    this.ijkPlayer = ijkPlayer;
    this.originalSize = originalSize;
    this.pickerView = pickerView;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
  }

  public VideoCompressionActivity getListener() {
    return mListener;
  }

  public abstract void setListener(VideoCompressionActivity listener);

  @NonNull
  public static ActivityVideoCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityVideoCompressionBinding>inflateInternal(inflater, R.layout.activity_video_compression, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving the placement of getRoot() to the caller.
    return ViewDataBinding.<ActivityVideoCompressionBinding>inflateInternal(inflater, R.layout.activity_video_compression, null, false, component);
  }

  public static ActivityVideoCompressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCompressionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the static bind build the binding for this layout from the given view;
    // the result is cast to this class.
    return (ActivityVideoCompressionBinding)bind(component, view, R.layout.activity_video_compression);
  }
}
