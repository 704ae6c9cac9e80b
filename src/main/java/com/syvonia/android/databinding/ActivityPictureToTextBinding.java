/*
 * Gives typed access to the activity_picture_to_text layout, exposing its banner FrameLayout and
 * two bindable variables, a CopywriterViewModel and a PictureToTextActivity listener. Static
 * inflate and bind methods build the binding from this layout resource through the ViewDataBinding
 * base. The setters are abstract and the getters return the protected fields directly.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.PictureToTextActivity;
import com.syvonia.android.vm.CopywriterViewModel;

public abstract class ActivityPictureToTextBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the non-null annotation requires the layout to contain this
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @Bindable
  protected CopywriterViewModel mVm;

  @Bindable
  protected PictureToTextActivity mListener;

  /**
   * The view argument after the field count is stored as bannerLayout, while the root view and
   * count go to the base class.
   */
  protected ActivityPictureToTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
  }

  public abstract void setVm(@Nullable CopywriterViewModel vm);

  @Nullable
  public CopywriterViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable PictureToTextActivity listener);

  @Nullable
  public PictureToTextActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityPictureToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and calls the four-argument overload, so one
    // inflation call serves both.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureToTextBinding>inflateInternal(inflater, R.layout.activity_picture_to_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent and without attaching leaves the caller responsible for placing
    // the root view.
    return ViewDataBinding.<ActivityPictureToTextBinding>inflateInternal(inflater, R.layout.activity_picture_to_text, null, false, component);
  }

  public static ActivityPictureToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the base class to build this binding type, so the cast
    // matches.
    return (ActivityPictureToTextBinding)bind(component, view, R.layout.activity_picture_to_text);
  }
}
