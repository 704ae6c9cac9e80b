/*
 * Declares the bindable state of a video player layout: boxed flags for prepared, load error,
 * first play, playing and fullscreen, position and duration strings, seek progress and maximum, a
 * VideoPlayer listener and a SeekBar change listener. The concrete binding implements each setter,
 * and the getters return the stored fields. The static inflate and bind overloads create the
 * binding for layout_video_view, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.view.VideoPlayer;

public abstract class LayoutVideoViewBinding extends ViewDataBinding {
  /**
   * The one view this class exposes directly; the subclass constructor passes it in, and callers
   * reach it without a lookup.
   */
  @NonNull
  public final TextureView textureView;

  /**
   * These values are boxed, so each is null until its setter is first called.
   */
  @Bindable
  protected Boolean mIsPrepared;

  @Bindable
  protected Boolean mLoadError;

  @Bindable
  protected Boolean mIsFirstPlay;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsFullscreen;

  /**
   * Position and duration are held as ready-made strings, so any formatting happens before they
   * are set.
   */
  @Bindable
  protected String mCurrentPosition;

  @Bindable
  protected String mDuration;

  /**
   * Seek progress and maximum are also boxed and start out null.
   */
  @Bindable
  protected Integer mSeekProgress;

  @Bindable
  protected Integer mSeekMax;

  /**
   * Object of the VideoPlayer type that the layout can call back into.
   */
  @Bindable
  protected VideoPlayer mListener;

  /**
   * SeekBar change listener stored as a bindable value.
   */
  @Bindable
  protected SeekBar.OnSeekBarChangeListener mSeekListener;

  /**
   * The subclass supplies the local field count and the texture view it found while mapping the
   * layout.
   */
  protected LayoutVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
  }

  public abstract void setIsPrepared(@Nullable Boolean isPrepared);

  @Nullable
  public Boolean getIsPrepared() {
    return mIsPrepared;
  }

  public abstract void setLoadError(@Nullable Boolean loadError);

  @Nullable
  public Boolean getLoadError() {
    return mLoadError;
  }

  public abstract void setIsFirstPlay(@Nullable Boolean isFirstPlay);

  @Nullable
  public Boolean getIsFirstPlay() {
    return mIsFirstPlay;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsFullscreen(@Nullable Boolean isFullscreen);

  @Nullable
  public Boolean getIsFullscreen() {
    return mIsFullscreen;
  }

  public abstract void setCurrentPosition(@Nullable String currentPosition);

  @Nullable
  public String getCurrentPosition() {
    return mCurrentPosition;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setSeekProgress(@Nullable Integer seekProgress);

  @Nullable
  public Integer getSeekProgress() {
    return mSeekProgress;
  }

  public abstract void setSeekMax(@Nullable Integer seekMax);

  @Nullable
  public Integer getSeekMax() {
    return mSeekMax;
  }

  public abstract void setListener(@Nullable VideoPlayer listener);

  @Nullable
  public VideoPlayer getListener() {
    return mListener;
  }

  public abstract void setSeekListener(@Nullable SeekBar.OnSeekBarChangeListener seekListener);

  @Nullable
  public SeekBar.OnSeekBarChangeListener getSeekListener() {
    return mSeekListener;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the root view itself.
   */
  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoViewBinding>inflateInternal(inflater, R.layout.layout_video_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so layout parameters are resolved when the
   * caller adds the view.
   */
  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoViewBinding>inflateInternal(inflater, R.layout.layout_video_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVideoViewBinding)bind(component, view, R.layout.layout_video_view);
  }
}
