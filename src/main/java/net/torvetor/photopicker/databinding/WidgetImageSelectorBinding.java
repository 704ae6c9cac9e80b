/*
 * Base binding type for the widget_image_selector layout: it declares three bindable values (an
 * ImageSelectorAdapter, a GridItemDecoration and an ActivityImageSelectorListener) and the
 * factories that inflate or attach the layout. The binding exposes no child views as fields, so
 * callers work through these variables and getRoot. Each setter is abstract, and a concrete
 * subclass decides how a new value is applied to the layout. The getters return whatever was last
 * stored in the protected fields.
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

import net.torvetor.photopicker.GridItemDecoration;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.activity.adapter.ImageSelectorAdapter;
import net.torvetor.photopicker.activity.listener.ActivityImageSelectorListener;

public abstract class WidgetImageSelectorBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can assign it in setAdapter; getAdapter returns null
   * until then.
   */
  @Bindable
  protected ImageSelectorAdapter mAdapter;

  /**
   * Kept as its own variable, apart from the adapter, so setItemDecoration can replace the
   * decoration without touching the adapter.
   */
  @Bindable
  protected GridItemDecoration mItemDecoration;

  @Bindable
  protected ActivityImageSelectorListener mListener;

  protected WidgetImageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ImageSelectorAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable ImageSelectorAdapter adapter);

  public GridItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setItemDecoration(@Nullable GridItemDecoration itemDecoration);

  public ActivityImageSelectorListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ActivityImageSelectorListener listener);

  @NonNull
  public static WidgetImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_image_selector; the view is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<WidgetImageSelectorBinding>inflateInternal(inflater, R.layout.widget_image_selector, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<WidgetImageSelectorBinding>inflateInternal(inflater, R.layout.widget_image_selector, null, false, component);
  }

  public static WidgetImageSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetImageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that already exists, which the cast assumes was inflated from
    // widget_image_selector.
    return (WidgetImageSelectorBinding)bind(component, view, R.layout.widget_image_selector);
  }
}
