/*
 * Binds the activity_video_mirroring layout, keeping its play ImageButton, a TextureView and a
 * VideoDragProgressBar in final fields. Two bindable variables sit beside them: an
 * ObservableField<String> for the play time and a VideoMirroringActivity listener. Each has a
 * getter that reads the protected field and an abstract setter that a subclass implements. inflate
 * builds the views from the layout and bind wraps an existing tree, with DataBindingUtil's default
 * component supplied when none is passed.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.VideoMirroringActivity;
import com.syvonia.android.view.touch.VideoDragProgressBar;

public abstract class ActivityVideoMirroringBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final VideoDragProgressBar videoDragProgressBar;

  /**
   * The field keeps the ObservableField object itself, so the string inside can change through
   * that object without replacing this reference or calling setPlayTime again.
   */
  @Bindable
  protected ObservableField<String> mPlayTime;

  @Bindable
  protected VideoMirroringActivity mListener;

  protected ActivityVideoMirroringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton playAction, TextureView textureView,
      VideoDragProgressBar videoDragProgressBar) {
    // _localFieldCount is handed to ViewDataBinding to size its observed-field storage; the three
    // views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.playAction = playAction;
    this.textureView = textureView;
    this.videoDragProgressBar = videoDragProgressBar;
  }

  public ObservableField<String> getPlayTime() {
    return mPlayTime;
  }

  public abstract void setPlayTime(ObservableField<String> playTime);

  public VideoMirroringActivity getListener() {
    return mListener;
  }

  public abstract void setListener(VideoMirroringActivity listener);

  @NonNull
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated activity_video_mirroring tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoMirroringBinding>inflateInternal(inflater, R.layout.activity_video_mirroring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityVideoMirroringBinding>inflateInternal(inflater, R.layout.activity_video_mirroring, null, false, component);
  }

  public static ActivityVideoMirroringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoMirroringBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the static bind for this layout id to this class.
    return (ActivityVideoMirroringBinding)bind(component, view, R.layout.activity_video_mirroring);
  }
}
