/*
 * Declares the bindable state of the blur adjustment popup: a Bitmap, the AdjustBlurDialog as
 * listener and an observable Blur selection. The concrete binding implements the setters, and the
 * getters return the stored fields. Static inflate and bind overloads create the binding for
 * popup_adjust_blur, and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.syvonia.android.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.dialog.AdjustBlurDialog;
import com.syvonia.android.bean.Blur;

public abstract class PopupAdjustBlurBinding extends ViewDataBinding {
  /**
   * The bitmap reference is stored as given.
   */
  @Bindable
  protected Bitmap mBitmap;

  /**
   * The dialog itself serves as the listener object the layout calls.
   */
  @Bindable
  protected AdjustBlurDialog mListener;

  /**
   * An ObservableField, so the binding can react when the chosen Blur changes inside the same
   * field, not only when setSelected replaces it.
   */
  @Bindable
  protected ObservableField<Blur> mSelected;

  /**
   * The subclass supplies the local field count that sizes its observed-field slots.
   */
  protected PopupAdjustBlurBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBitmap(@Nullable Bitmap bitmap);

  @Nullable
  public Bitmap getBitmap() {
    return mBitmap;
  }

  public abstract void setListener(
      @Nullable AdjustBlurDialog listener);

  @Nullable
  public AdjustBlurDialog getListener() {
    return mListener;
  }

  public abstract void setSelected(
      @Nullable ObservableField<Blur> selected);

  @Nullable
  public ObservableField<Blur> getSelected() {
    return mSelected;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the root view.
   */
  @NonNull
  public static PopupAdjustBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupAdjustBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAdjustBlurBinding>inflateInternal(inflater, R.layout.popup_adjust_blur, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static PopupAdjustBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupAdjustBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupAdjustBlurBinding>inflateInternal(inflater, R.layout.popup_adjust_blur, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PopupAdjustBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupAdjustBlurBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupAdjustBlurBinding)bind(component, view, R.layout.popup_adjust_blur);
  }
}
