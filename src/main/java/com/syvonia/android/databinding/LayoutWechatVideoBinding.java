/*
 * Declares the bindable state of one video item: its position, a light flag, the video File, a
 * selected flag, an ActivityWechatVideoNumberListener and the owning WechatVideoAdapter. The
 * concrete binding implements each setter, and the getters return the stored fields. Static
 * inflate and bind overloads create the binding for layout_wechat_video, and those without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.WechatVideoAdapter;
import com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener;

import java.io.File;

public abstract class LayoutWechatVideoBinding extends ViewDataBinding {
  /**
   * Position and light are boxed, so both are null until first set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mLight;

  /**
   * A File reference, not its contents; nothing here reads the file.
   */
  @Bindable
  protected File mVideo;

  /**
   * A plain Boolean has no change callbacks, so a new selection state reaches the binding only
   * through setSelected.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Listener and adapter are stored side by side, so the layout can reach either one from a single
   * item.
   */
  @Bindable
  protected ActivityWechatVideoNumberListener mListener;

  @Bindable
  protected WechatVideoAdapter mAdapter;

  /**
   * The subclass supplies the local field count that sizes its observed-field slots.
   */
  protected LayoutWechatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setLight(@Nullable Boolean light);

  @Nullable
  public Boolean getLight() {
    return mLight;
  }

  public abstract void setVideo(@Nullable File video);

  @Nullable
  public File getVideo() {
    return mVideo;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setListener(
      @Nullable ActivityWechatVideoNumberListener listener);

  @Nullable
  public ActivityWechatVideoNumberListener getListener() {
    return mListener;
  }

  public abstract void setAdapter(@Nullable WechatVideoAdapter adapter);

  @Nullable
  public WechatVideoAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the root view.
   */
  @NonNull
  public static LayoutWechatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutWechatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWechatVideoBinding>inflateInternal(inflater, R.layout.layout_wechat_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutWechatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutWechatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutWechatVideoBinding>inflateInternal(inflater, R.layout.layout_wechat_video, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static LayoutWechatVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutWechatVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWechatVideoBinding)bind(component, view, R.layout.layout_wechat_video);
  }
}
