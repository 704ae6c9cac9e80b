/*
 * Binds the activity_video_speed layout, keeping six views in final fields: a SuperVideoView
 * player, its play and replay ImageButtons, a VideoDragProgress bar, a play-time TextView and a
 * SpeedSeekBar. It also holds one bindable VideoSpeedActivity listener. inflate creates the view
 * tree from the layout and bind wraps one already inflated; overloads without a component use
 * DataBindingUtil's default component. The listener's setter is abstract, so a subclass decides
 * how assigning it affects the views, while getListener only returns the stored field.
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
import com.syvonia.android.module.view.tool.VideoSpeedActivity;
import com.syvonia.android.view.SpeedSeekBar;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final SuperVideoView ijkPlayer;

  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final VideoDragProgress progressView;

  @NonNull
  public final ImageButton replayAction;

  @NonNull
  public final SpeedSeekBar speedSeek;

  /**
   * Nothing here assigns it, so it reads null until a subclass's setListener stores a value.
   */
  @Bindable
  protected VideoSpeedActivity mListener;

  /**
   * Arguments follow alphabetical field order; playAction and replayAction are both ImageButton,
   * so swapping them still compiles but wires each to the other's view.
   */
  protected ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView ijkPlayer, ImageButton playAction, TextView playTime,
      VideoDragProgress progressView, ImageButton replayAction, SpeedSeekBar speedSeek) {
    // ViewDataBinding takes _localFieldCount to size its table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ijkPlayer = ijkPlayer;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
    this.speedSeek = speedSeek;
  }

  public VideoSpeedActivity getListener() {
    return mListener;
  }

  public abstract void setListener(VideoSpeedActivity listener);

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_speed with root as parent, attaching the tree only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityVideoSpeedBinding>inflateInternal(inflater, R.layout.activity_video_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached for the caller to place.
    return ViewDataBinding.<ActivityVideoSpeedBinding>inflateInternal(inflater, R.layout.activity_video_speed, null, false, component);
  }

  public static ActivityVideoSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the static bind call for this layout id to this type.
    return (ActivityVideoSpeedBinding)bind(component, view, R.layout.activity_video_speed);
  }
}
