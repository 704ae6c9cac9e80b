/*
 * Binds the activity_wechat_video_number layout without keeping any view in a field. Instead it
 * holds four bindable variables: a WechatVideoViewModel, an ActivityWechatVideoNumberListener, a
 * RecyclerView ItemDecoration and a RecyclerView Adapter. Each getter reads its protected field,
 * and each setter is abstract, so a subclass defines how a new value reaches the views. inflate
 * builds the tree from the layout and bind wraps an existing one, with DataBindingUtil's default
 * component used when none is given.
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
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityWechatVideoNumberListener;
import com.syvonia.android.vm.WechatVideoViewModel;

public abstract class ActivityWechatVideoNumberBinding extends ViewDataBinding {
  @Bindable
  protected WechatVideoViewModel mVm;

  @Bindable
  protected ActivityWechatVideoNumberListener mListener;

  /**
   * Typed as RecyclerView.ItemDecoration, so any decoration subclass can be set here.
   */
  @Bindable
  protected ItemDecoration mItemDecoration;

  /**
   * Adapter is used as a raw type, so any RecyclerView adapter can be set without naming its view
   * holder type.
   */
  @Bindable
  protected Adapter mAdapter;

  protected ActivityWechatVideoNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // With no view arguments, only the component, root and _localFieldCount go to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public WechatVideoViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(WechatVideoViewModel vm);

  public ActivityWechatVideoNumberListener getListener() {
    return mListener;
  }

  public abstract void setListener(ActivityWechatVideoNumberListener listener);

  public ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setItemDecoration(ItemDecoration itemDecoration);

  public Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(Adapter adapter);

  @NonNull
  public static ActivityWechatVideoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatVideoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_wechat_video_number under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityWechatVideoNumberBinding>inflateInternal(inflater, R.layout.activity_wechat_video_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatVideoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatVideoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityWechatVideoNumberBinding>inflateInternal(inflater, R.layout.activity_wechat_video_number, null, false, component);
  }

  public static ActivityWechatVideoNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatVideoNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the static bind result for this layout id to this class.
    return (ActivityWechatVideoNumberBinding)bind(component, view, R.layout.activity_wechat_video_number);
  }
}
