/*
 * Base binding type for one page of the media preview: it exposes four child views of the layout
 * as public final fields, plus one bindable ImageModel. The constructor receives the views already
 * resolved from preview_item and stores them once, so the fields never change for the life of the
 * binding. The static inflate and bind factories lead into the overloads that take a binding
 * component, with the short forms using DataBindingUtil's default.
 */
package net.torvetor.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.widget.ZoomImageView;

public abstract class PreviewItemBinding extends ViewDataBinding {
  /**
   * Callers can use these four view handles directly instead of findViewById; videoStart is
   * exposed here even though no bound value drives it in PreviewItemBindingImpl.
   */
  public final ImageView imageView;

  public final ImageView videoStart;

  public final VideoView videoView;

  public final ZoomImageView zoomImageView;

  @Bindable
  protected ImageModel mImageModel;

  protected PreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView videoStart, VideoView videoView, ZoomImageView zoomImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoStart = videoStart;
    this.videoView = videoView;
    this.zoomImageView = zoomImageView;
  }

  public ImageModel getImageModel() {
    return mImageModel;
  }

  /**
   * Abstract so the concrete binding can mark the model dirty and recompute which of the three
   * content views is made visible.
   */
  public abstract void setImageModel(@Nullable ImageModel imageModel);

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the page view is returned detached.
    return ViewDataBinding.<PreviewItemBinding>inflateInternal(inflater, R.layout.preview_item, null, false, component);
  }

  public static PreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that already exists, which must come from preview_item for the cast to
    // hold.
    return (PreviewItemBinding)bind(component, view, R.layout.preview_item);
  }
}
