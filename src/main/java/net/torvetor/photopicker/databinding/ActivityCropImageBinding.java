/*
 * Abstract binding for R.layout.activity_crop_image that exposes the layout's CropImageView and an
 * ActivityCropImageListener variable, and creates instances either by inflating the layout or by
 * binding an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the shorter overloads fill in DataBindingUtil's default component. The bind
 * overloads likewise end in ViewDataBinding.bind with the same id. ActivityCropImageBindingImpl
 * supplies setListener, which stores the value in mListener and schedules a rebind.
 */
package net.torvetor.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.listener.ActivityCropImageListener;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @Bindable
  protected ActivityCropImageListener mListener;

  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
  }

  public abstract void setListener(@Nullable ActivityCropImageListener listener);

  @Nullable
  public ActivityCropImageListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; with attachToRoot false, the root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
