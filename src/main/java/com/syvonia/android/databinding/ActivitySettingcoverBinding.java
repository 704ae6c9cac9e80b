/*
 * Abstract binding for the activity_settingcover layout: it exposes a loading view, play-time
 * text, drag progress bar, select button, tool container, zoomable photo view and video player as
 * final fields, and keeps one bindable SettingCoverActivity listener. Static inflate and bind
 * overloads build the binding for that layout, and the views resolved during inflation are passed
 * into the constructor. Screen code then reads the views through these fields and sets the
 * listener.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.SettingCoverActivity;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

import net.torvetor.framework.base.LoadingView;

public abstract class ActivitySettingcoverBinding extends ViewDataBinding {
  @Bindable
  protected SettingCoverActivity mListener;

  /**
   * These fields are views with ids in the layout; each is assigned once in the constructor and
   * never reassigned.
   */
  public final LoadingView loadingView;

  public final TextView playTime;

  public final VideoDragProgress progressView;

  public final TextView selectBtn;

  public final RelativeLayout toolFrameLayout;

  /**
   * PhotoView, from the chrisbanes photoview library, is an ImageView that supports pinch zoom and
   * panning.
   */
  public final PhotoView videoImg;

  public final SuperVideoView videoLoader;

  /**
   * Views arrive already resolved, in constructor-parameter order, and are stored as given without
   * null checks.
   */
  protected ActivitySettingcoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingView, TextView playTime, VideoDragProgress progressView,
      TextView selectBtn, RelativeLayout toolFrameLayout, PhotoView videoImg,
      SuperVideoView videoLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.playTime = playTime;
    this.progressView = progressView;
    this.selectBtn = selectBtn;
    this.toolFrameLayout = toolFrameLayout;
    this.videoImg = videoImg;
    this.videoLoader = videoLoader;
  }

  public abstract void setListener(SettingCoverActivity listener);

  public SettingCoverActivity getListener() {
    // Returns the stored field, which is null until a listener has been set.
    return mListener;
  }

  public static ActivitySettingcoverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingcoverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivitySettingcoverBinding>inflateInternal(inflater, R.layout.activity_settingcover, root, attachToRoot, bindingComponent);
  }

  public static ActivitySettingcoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingcoverBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the root is created detached and the caller is responsible for
    // attaching it.
    return ViewDataBinding.<ActivitySettingcoverBinding>inflateInternal(inflater, R.layout.activity_settingcover, null, false, bindingComponent);
  }

  public static ActivitySettingcoverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingcoverBinding bind(View view, Object bindingComponent) {
    // The layout id selects the binding built for the view, so the view must come from
    // activity_settingcover for the cast to hold.
    return (ActivitySettingcoverBinding)bind(bindingComponent, view, R.layout.activity_settingcover);
  }
}
