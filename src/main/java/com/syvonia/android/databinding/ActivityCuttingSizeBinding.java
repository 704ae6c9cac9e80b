/*
 * Binds the activity_cutting_size layout to a CuttingSizeActivity listener. It exposes the
 * layout's cutting-size editor, video view, play and replay buttons, play-time text, drag progress
 * bar, selection list and tool background. The constructor stores these eight views once the
 * superclass is set up, so the caller can drive playback and selection through the fields, and the
 * listener is the layout's only variable. The static inflate and bind overloads supply the default
 * component and a null parent where they are not given, then call ViewDataBinding with
 * R.layout.activity_cutting_size.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.CuttingSizeActivity;
import com.syvonia.android.view.cuttingsize.CuttingSizeView;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityCuttingSizeBinding extends ViewDataBinding {
  @NonNull
  public final CuttingSizeView cuttingSizeView;

  /**
   * SuperVideoView from the app's video package, used under the field name ijkPlayer; playback
   * calls go through it.
   */
  @NonNull
  public final SuperVideoView ijkPlayer;

  /**
   * A separate ImageButton from replayAction, so the caller can show and hide play and replay on
   * their own.
   */
  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextView playTime;

  /**
   * Custom VideoDragProgress from the touch package; dragging it is handled inside that view or by
   * the caller.
   */
  @NonNull
  public final VideoDragProgress progressView;

  @NonNull
  public final ImageButton replayAction;

  /**
   * RecyclerView of choices; this binding declares no adapter variable, so the caller sets its
   * adapter directly.
   */
  @NonNull
  public final RecyclerView selectView;

  @NonNull
  public final RelativeLayout toolBg;

  /**
   * Null until setListener runs; the layout's click expressions read it.
   */
  @Bindable
  protected CuttingSizeActivity mListener;

  protected ActivityCuttingSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CuttingSizeView cuttingSizeView, SuperVideoView ijkPlayer, ImageButton playAction,
      TextView playTime, VideoDragProgress progressView, ImageButton replayAction,
      RecyclerView selectView, RelativeLayout toolBg) {
    // The superclass needs the component, root and local field count before the eight views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cuttingSizeView = cuttingSizeView;
    this.ijkPlayer = ijkPlayer;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
    this.selectView = selectView;
    this.toolBg = toolBg;
  }

  public abstract void setListener(CuttingSizeActivity listener);

  public CuttingSizeActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCuttingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that inflates
    // R.layout.activity_cutting_size.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCuttingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCuttingSizeBinding>inflateInternal(inflater, R.layout.activity_cutting_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCuttingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCuttingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    return ViewDataBinding.<ActivityCuttingSizeBinding>inflateInternal(inflater, R.layout.activity_cutting_size, null, false, component);
  }

  public static ActivityCuttingSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityCuttingSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_cutting_size; the result is cast to this
    // type.
    return (ActivityCuttingSizeBinding)bind(component, view, R.layout.activity_cutting_size);
  }
}
