/*
 * Ties the activity_extract_audio layout to its views and screen state: three views are exposed as
 * final fields, and seven bindable variables hold the state and the click listener. A caller gets
 * an instance from inflate or bind, then passes observable holders and the
 * VideoExtractAudioActivity listener through the setters. Because the values are observable
 * holders, changing what a holder contains reaches the views without calling the setter again.
 * Each getter returns only the field the setter fills, so it is null until that setter has run.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.VideoExtractAudioActivity;
import com.syvonia.android.view.VideoPlayer;

public abstract class ActivityExtractAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final SeekBar playerProgress;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * This and the other Observable* fields are holders the binding watches. Swapping in a different
   * holder object needs the setter, while set() on the current holder does not.
   */
  @Bindable
  protected ObservableBoolean mVideoFullscreen;

  @Bindable
  protected ObservableField<String> mAudioFilename;

  @Bindable
  protected ObservableField<String> mAudioDuration;

  @Bindable
  protected ObservableBoolean mPlaying;

  @Bindable
  protected ObservableField<String> mAudioPlayTime;

  /**
   * This is an int, not a boolean, so the layout can tell more than two save states apart. The
   * meaning of each number is fixed by whoever sets it.
   */
  @Bindable
  protected ObservableInt mSaveStatus;

  @Bindable
  protected VideoExtractAudioActivity mListener;

  /**
   * _localFieldCount goes to the base class, which uses it to size its table of watched fields.
   * The three views are assigned once here and stay fixed for the life of the binding.
   */
  protected ActivityExtractAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, SeekBar playerProgress, VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.playerProgress = playerProgress;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setVideoFullscreen(@Nullable ObservableBoolean videoFullscreen);

  @Nullable
  public ObservableBoolean getVideoFullscreen() {
    return mVideoFullscreen;
  }

  public abstract void setAudioFilename(@Nullable ObservableField<String> audioFilename);

  @Nullable
  public ObservableField<String> getAudioFilename() {
    return mAudioFilename;
  }

  public abstract void setAudioDuration(@Nullable ObservableField<String> audioDuration);

  @Nullable
  public ObservableField<String> getAudioDuration() {
    return mAudioDuration;
  }

  public abstract void setPlaying(@Nullable ObservableBoolean playing);

  @Nullable
  public ObservableBoolean getPlaying() {
    return mPlaying;
  }

  public abstract void setAudioPlayTime(@Nullable ObservableField<String> audioPlayTime);

  @Nullable
  public ObservableField<String> getAudioPlayTime() {
    return mAudioPlayTime;
  }

  public abstract void setSaveStatus(@Nullable ObservableInt saveStatus);

  @Nullable
  public ObservableInt getSaveStatus() {
    return mSaveStatus;
  }

  public abstract void setListener(@Nullable VideoExtractAudioActivity listener);

  @Nullable
  public VideoExtractAudioActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityExtractAudioBinding>inflateInternal(inflater, R.layout.activity_extract_audio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and any layout parameters that need
    // a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityExtractAudioBinding>inflateInternal(inflater, R.layout.activity_extract_audio, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityExtractAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractAudioBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_extract_audio layout. The result of the
    // base bind is cast to this type.
    return (ActivityExtractAudioBinding)bind(bindingComponent, view, R.layout.activity_extract_audio);
  }
}
