/*
 * Base binding type for the camera tile layout: it holds one bindable click listener and offers
 * static factories that either inflate layout_image_selector_camera or attach to a view that is
 * already inflated. Both inflate paths and both bind paths lead into a deprecated overload that
 * takes an explicit binding component. The short forms pass DataBindingUtil's default component.
 * Callers set the listener through the abstract setListener, which the concrete subclass
 * implements to store it and schedule a rebind.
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

import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.listener.OnImageSelectorListener;

public abstract class LayoutImageSelectorCameraBinding extends ViewDataBinding {
  /**
   * Stored here so getListener can return it; the subclass assigns it inside setListener.
   */
  @Bindable
  protected OnImageSelectorListener mListener;

  protected LayoutImageSelectorCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public OnImageSelectorListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OnImageSelectorListener listener);

  @NonNull
  public static LayoutImageSelectorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the camera layout and adds it to root only when root is non-null and attachToRoot
    // is true.
    return ViewDataBinding.<LayoutImageSelectorCameraBinding>inflateInternal(inflater, R.layout.layout_image_selector_camera, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageSelectorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from any parent.
    return ViewDataBinding.<LayoutImageSelectorCameraBinding>inflateInternal(inflater, R.layout.layout_image_selector_camera, null, false, component);
  }

  public static LayoutImageSelectorCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageSelectorCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one; the cast assumes the view came
    // from layout_image_selector_camera.
    return (LayoutImageSelectorCameraBinding)bind(component, view, R.layout.layout_image_selector_camera);
  }
}
