/*
 * Binds the activity_wechat_video_play layout to its player view and to three layout variables:
 * two ObservableBoolean flags and an ActivityWechatVideoPlayListener. Callers get an instance from
 * an inflate or bind factory and then pass values to the abstract setters, which a concrete
 * subclass must implement. The getters only read back the protected fields. Every factory ends in
 * a ViewDataBinding helper with the same layout id, using the default binding component unless one
 * is passed in.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener;
import com.syvonia.android.view.JiaoZiVideoPlay;

public abstract class ActivityWechatVideoPlayBinding extends ViewDataBinding {

  /**
   * Player view taken from the layout, set once in the constructor and never null, so callers can
   * drive playback right after inflation.
   */
  public final @NonNull JiaoZiVideoPlay ijkPlayer;

  // variables
  @Bindable
  protected ObservableBoolean mMd5;

  /**
   * Because the flag is observable, its value can change later and the layout can follow it
   * without the variable being set again.
   */
  @Bindable
  protected ObservableBoolean mIncomplete;

  @Bindable
  protected ActivityWechatVideoPlayListener mListener;



  /**
   * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields; it must match what the implementing subclass observes.
   */
  protected ActivityWechatVideoPlayBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount,
      @NonNull JiaoZiVideoPlay ijkPlayer) {
    super(dataBindingComponent, root, localFieldCount);

    this.ijkPlayer = ijkPlayer;
  }

  public abstract void setMd5(@Nullable ObservableBoolean md5);


  /**
   * Returns null until the field has been assigned, because it has no initializer.
   */
  public @Nullable ObservableBoolean getMd5() {
    return mMd5;
  }


  public abstract void setIncomplete(@Nullable ObservableBoolean incomplete);


  public @Nullable ObservableBoolean getIncomplete() {
    return mIncomplete;
  }


  public abstract void setListener(@Nullable ActivityWechatVideoPlayListener listener);


  public @Nullable ActivityWechatVideoPlayListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityWechatVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When root is not null and attachToRoot is false, root only supplies layout parameters;
      // when attachToRoot is true, the new view is also added to root.
      return ViewDataBinding.<ActivityWechatVideoPlayBinding>inflateInternal(inflater, R.layout.activity_wechat_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // A null parent with attachToRoot false leaves the new root view detached, and its layout
      // parameters are not resolved against any parent.
      return ViewDataBinding.<ActivityWechatVideoPlayBinding>inflateInternal(inflater, R.layout.activity_wechat_video_play, null, false, component);
  }

  public static ActivityWechatVideoPlayBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because the ViewDataBinding helper returns the general binding type,
      // chosen here by the layout id.
      return (ActivityWechatVideoPlayBinding)bind(component, view, R.layout.activity_wechat_video_play);
  }


}
