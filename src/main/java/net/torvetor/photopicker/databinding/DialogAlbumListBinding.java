/*
 * Declares the typed handle for the dialog_album_list layout: it holds the album adapter and the
 * dialog as bindable fields, and its static inflate and bind methods create or attach an instance
 * for that layout. The setters are abstract, so the subclass decides how a new value reaches the
 * views, while the getters return the stored field as is.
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
import net.torvetor.photopicker.activity.dialog.AlbumListDialog;

/**
 * Binding for the album sheet: the album list's adapter and the dialog, which closes on cancel.
 */
public abstract class DialogAlbumListBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each rebind; it stays null until setAdapter is called.
   */
  @Bindable
  protected AlbumListAdapter mAdapter;

  /**
   * The dialog whose onDismiss the subclass wires to a click; null until setListener is called.
   */
  @Bindable
  protected AlbumListDialog mListener;

  protected DialogAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable AlbumListAdapter adapter);

  @Nullable
  public AlbumListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable AlbumListDialog listener);

  @Nullable
  public AlbumListDialog getListener() {
    return mListener;
  }

  /**
   * This form and the one-argument form pass the default binding component on to their deprecated
   * overloads.
   */
  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlbumListBinding>inflateInternal(inflater, R.layout.dialog_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated unattached and its layout params from the
    // XML are not applied.
    return ViewDataBinding.<DialogAlbumListBinding>inflateInternal(inflater, R.layout.dialog_album_list, null, false, component);
  }

  public static DialogAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from dialog_album_list; the cast
    // holds only for a view of that layout.
    return (DialogAlbumListBinding)bind(component, view, R.layout.dialog_album_list);
  }
}
