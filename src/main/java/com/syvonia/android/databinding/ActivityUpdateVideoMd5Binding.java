/*
 * Holds direct references to eight views of the activity_update_video_md5 layout, plus one
 * bindable UpdateVideoMD5Activity listener. The views include a SuperVideoView player with play
 * and replay buttons, a VideoDragProgress bar and two TextViews named for an old and a new MD5. An
 * instance comes from an inflate overload, which inflates that layout, or from bind, which wraps a
 * view tree already inflated from it. Every overload without a component argument forwards
 * DataBindingUtil's default component. setListener is abstract, so a subclass decides how the
 * stored listener reaches the views, while getListener only reads the protected field.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.UpdateVideoMD5Activity;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityUpdateVideoMd5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView againBtn;

  @NonNull
  public final SuperVideoView ijkPlayer;

  @NonNull
  public final TextView newMd5;

  @NonNull
  public final TextView oldMd5;

  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final VideoDragProgress progressView;

  @NonNull
  public final ImageButton replayAction;

  /**
   * Nothing in this class assigns the field, so its value is whatever the subclass's setListener
   * stores, and null before that.
   */
  @Bindable
  protected UpdateVideoMD5Activity mListener;

  protected ActivityUpdateVideoMd5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView againBtn, SuperVideoView ijkPlayer, TextView newMd5,
      TextView oldMd5, ImageButton playAction, TextView playTime, VideoDragProgress progressView,
      ImageButton replayAction) {
    // ViewDataBinding uses _localFieldCount to size its table of observed local fields; the eight
    // views are stored only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.againBtn = againBtn;
    this.ijkPlayer = ijkPlayer;
    this.newMd5 = newMd5;
    this.oldMd5 = oldMd5;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
  }

  public UpdateVideoMD5Activity getListener() {
    return mListener;
  }

  public abstract void setListener(UpdateVideoMD5Activity listener);

  @NonNull
  public static ActivityUpdateVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching the result only when
    // attachToRoot is true, and returns the binding created for the inflated tree.
    return ViewDataBinding.<ActivityUpdateVideoMd5Binding>inflateInternal(inflater, R.layout.activity_update_video_md5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateVideoMd5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateVideoMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add getRoot() to a container or window itself.
    return ViewDataBinding.<ActivityUpdateVideoMd5Binding>inflateInternal(inflater, R.layout.activity_update_video_md5, null, false, component);
  }

  public static ActivityUpdateVideoMd5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateVideoMd5Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind builds the binding for this layout id from the given view; the
    // cast narrows its ViewDataBinding result to this type.
    return (ActivityUpdateVideoMd5Binding)bind(component, view, R.layout.activity_update_video_md5);
  }
}
