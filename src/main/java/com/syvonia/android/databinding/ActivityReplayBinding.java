/*
 * Abstract binding for the activity_replay layout: it exposes the video player, the play and
 * replay buttons, the play-time text and the drag progress view as final fields, and holds one
 * bindable ReplayActivity listener. Its static inflate and bind factories produce the binding for
 * that layout, and the views found during inflation are handed to the constructor. Callers then
 * set the listener and reach the views through the fields.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.ReplayActivity;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityReplayBinding extends ViewDataBinding {
  @Bindable
  protected ReplayActivity mListener;

  /**
   * These views carry ids, so they are reachable as public fields; each is assigned once in the
   * constructor and never changes afterwards.
   */
  public final SuperVideoView ijkPlayer;

  public final ImageButton playAction;

  public final TextView playTime;

  public final VideoDragProgress progressView;

  public final ImageButton replayAction;

  /**
   * Each view arrives already resolved from the inflated hierarchy and is stored exactly as given,
   * with no null check.
   */
  protected ActivityReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperVideoView ijkPlayer, ImageButton playAction, TextView playTime,
      VideoDragProgress progressView, ImageButton replayAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ijkPlayer = ijkPlayer;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
  }

  public abstract void setListener(ReplayActivity listener);

  /**
   * Returns only the stored field, which stays null until a listener is set.
   */
  public ReplayActivity getListener() {
    return mListener;
  }

  /**
   * Delegates to the four-argument overload with the default component from DataBindingUtil.
   */
  public static ActivityReplayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityReplayBinding>inflateInternal(inflater, R.layout.activity_replay, root, attachToRoot, bindingComponent);
  }

  public static ActivityReplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // No parent is passed, so the root view is created detached and the caller attaches it.
    return ViewDataBinding.<ActivityReplayBinding>inflateInternal(inflater, R.layout.activity_replay, null, false, bindingComponent);
  }

  public static ActivityReplayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplayBinding bind(View view, Object bindingComponent) {
    // The layout id selects the binding built for the view, so only a view inflated from
    // activity_replay yields this type.
    return (ActivityReplayBinding)bind(bindingComponent, view, R.layout.activity_replay);
  }
}
