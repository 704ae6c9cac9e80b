/*
 * Binds the activity_crop layout, which has two rotate buttons and a CropImageView, to a
 * CropImageActivity listener. ActivityCropBindingImpl extends this class, stores the listener in
 * setListener and turns clicks into listener calls. The static inflate and bind methods pick the
 * default component and, when no parent is given, a null one, then hand R.layout.activity_crop to
 * ViewDataBinding.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.CropImageActivity;
import com.syvonia.android.view.cropview.CropImageView;

public abstract class ActivityCropBinding extends ViewDataBinding {
  /**
   * In ActivityCropBindingImpl this view's clicks reach listener.rotateLeft, and
   * buttonRotateRight's clicks reach rotateRight.
   */
  @NonNull
  public final ImageView buttonRotateLeft;

  @NonNull
  public final ImageView buttonRotateRight;

  /**
   * Cropping view from the app's cropview package; the activity reads the crop result from it
   * directly.
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * Read by ActivityCropBindingImpl each time a click arrives; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected CropImageActivity mListener;

  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonRotateLeft, ImageView buttonRotateRight, CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.cropImageView = cropImageView;
  }

  public abstract void setListener(CropImageActivity listener);

  public CropImageActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that inflates R.layout.activity_crop.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is returned unattached; callers such as an activity pass getRoot() on themselves.
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id; the view must be the root of activity_crop.
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
