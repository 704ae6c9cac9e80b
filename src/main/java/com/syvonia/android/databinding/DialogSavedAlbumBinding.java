/*
 * Declares the bindable file path and SavedAlbumDialog listener for the dialog_saved_album layout.
 * It also offers static factories that either inflate that layout or bind an existing view to this
 * type. The setters are abstract, and the getters return the protected fields.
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

import com.syvonia.android.R;
import com.syvonia.android.activity.dialog.SavedAlbumDialog;

public abstract class DialogSavedAlbumBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass setter assigns it.
   */
  @Bindable
  protected String mFilePath;

  @Bindable
  protected SavedAlbumDialog mListener;

  protected DialogSavedAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFilePath(String filePath);

  public String getFilePath() {
    return mFilePath;
  }

  public abstract void setListener(SavedAlbumDialog listener);

  public SavedAlbumDialog getListener() {
    return mListener;
  }

  @NonNull
  public static DialogSavedAlbumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the deprecated
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavedAlbumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSavedAlbumBinding>inflateInternal(inflater, R.layout.dialog_saved_album, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSavedAlbumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSavedAlbumBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root comes back detached and
    // without parent layout params.
    return ViewDataBinding.<DialogSavedAlbumBinding>inflateInternal(inflater, R.layout.dialog_saved_album, null, false, component);
  }

  public static DialogSavedAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSavedAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_saved_album layout, since the result is cast to this
    // type.
    return (DialogSavedAlbumBinding)bind(component, view, R.layout.dialog_saved_album);
  }
}
