/*
 * Binding class for the layout_export_video_view layout. It exposes the TextureView and nine
 * bindable variables describing playback: load-error, playing and fullscreen flags, position and
 * duration strings, seek progress and maximum, an ExportVideoPlayer listener and a SeekBar change
 * listener. The inflate and bind factories resolve to ViewDataBinding calls with this layout id,
 * and the non-deprecated ones use DataBindingUtil's default component. The setters are abstract,
 * and each getter only reads its protected field.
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
import com.syvonia.android.view.ExportVideoPlayer;

public abstract class LayoutExportVideoViewBinding extends ViewDataBinding {
  /**
   * The TextureView is final and assigned once in the constructor, so the same view serves the
   * binding for its whole life.
   */
  @NonNull
  public final TextureView textureView;

  /**
   * The three flags are boxed Booleans, so each can be null, which is distinct from false, until a
   * value is set.
   */
  @Bindable
  protected Boolean mLoadError;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Boolean mIsFullscreen;

  /**
   * The position and duration are held as Strings, while the seek progress and maximum are
   * Integers, so the displayed text and the seek values must be set separately to stay consistent.
   */
  @Bindable
  protected String mCurrentPosition;

  @Bindable
  protected String mDuration;

  /**
   * The seek progress and maximum are boxed Integers that may be null; unboxing a null getter
   * result throws a NullPointerException.
   */
  @Bindable
  protected Integer mSeekProgress;

  @Bindable
  protected Integer mSeekMax;

  @Bindable
  protected ExportVideoPlayer mListener;

  /**
   * SeekBar's own listener interface is kept separate from mListener, so seek events can go to an
   * object other than the ExportVideoPlayer.
   */
  @Bindable
  protected SeekBar.OnSeekBarChangeListener mSeekListener;

  /**
   * The constructor forwards the component, root and local field count to ViewDataBinding, then
   * keeps the TextureView reference.
   */
  protected LayoutExportVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
  }

  public abstract void setLoadError(@Nullable Boolean loadError);

  @Nullable
  public Boolean getLoadError() {
    return mLoadError;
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

  public abstract void setListener(@Nullable ExportVideoPlayer listener);

  @Nullable
  public ExportVideoPlayer getListener() {
    return mListener;
  }

  public abstract void setSeekListener(
      @Nullable SeekBar.OnSeekBarChangeListener seekListener);

  @Nullable
  public SeekBar.OnSeekBarChangeListener getSeekListener() {
    return mSeekListener;
  }

  @NonNull
  public static LayoutExportVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutExportVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExportVideoViewBinding>inflateInternal(inflater, R.layout.layout_export_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExportVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutExportVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached until the caller adds it.
    return ViewDataBinding.<LayoutExportVideoViewBinding>inflateInternal(inflater, R.layout.layout_export_video_view, null, false, component);
  }

  @NonNull
  public static LayoutExportVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutExportVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for layout_export_video_view.
    return (LayoutExportVideoViewBinding)bind(component, view, R.layout.layout_export_video_view);
  }
}
