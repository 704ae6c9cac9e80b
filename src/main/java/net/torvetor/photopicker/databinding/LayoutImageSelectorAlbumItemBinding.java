/*
 * Declares the typed handle for one album row layout: it holds the album, its position, whether it
 * is checked and the adapter that receives clicks, each as a bindable field. The setters are
 * abstract, so the subclass chooses which changes trigger a rebind, and the getters return the
 * stored value as is. The static inflate and bind methods create or attach a binding for
 * layout_image_selector_album_item, the non-deprecated forms passing the default binding
 * component.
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
import net.torvetor.photopicker.activity.adapter.AlbumListAdapter;
import net.torvetor.photopicker.bean.AlbumModel;

/**
 * Binding for one row of the album sheet: cover, name, count and the check of the open album.
 */
public abstract class LayoutImageSelectorAlbumItemBinding extends ViewDataBinding {
  @Bindable
  protected AlbumModel mAlbum;

  /**
   * Boxed so it can be null; the subclass unboxes it only when the row is clicked.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Boxed and nullable as well; a null check is treated as false when the row is bound.
   */
  @Bindable
  protected Boolean mCheck;

  /**
   * Adapter that receives the row's click through its onItemClick.
   */
  @Bindable
  protected AlbumListAdapter mListener;

  protected LayoutImageSelectorAlbumItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAlbum(@Nullable AlbumModel album);

  @Nullable
  public AlbumModel getAlbum() {
    return mAlbum;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCheck(@Nullable Boolean check);

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  public abstract void setListener(@Nullable AlbumListAdapter listener);

  @Nullable
  public AlbumListAdapter getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutImageSelectorAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImageSelectorAlbumItemBinding>inflateInternal(inflater, R.layout.layout_image_selector_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageSelectorAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row's root is inflated detached.
    return ViewDataBinding.<LayoutImageSelectorAlbumItemBinding>inflateInternal(inflater, R.layout.layout_image_selector_album_item, null, false, component);
  }

  public static LayoutImageSelectorAlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageSelectorAlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this row layout.
    return (LayoutImageSelectorAlbumItemBinding)bind(component, view, R.layout.layout_image_selector_album_item);
  }
}
