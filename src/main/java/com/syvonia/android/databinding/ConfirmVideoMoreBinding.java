/*
 * Binds the confirm_video_more layout to one SwitchCompat and to a ConfirmVideoMore listener
 * variable. An instance comes from inflate or bind. The switch is available at once, and the
 * listener goes in through the abstract setter that a subclass implements. All factories resolve
 * R.layout.confirm_video_more through ViewDataBinding, with the default component unless one is
 * supplied.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.dialog.ConfirmVideoMore;

public abstract class ConfirmVideoMoreBinding extends ViewDataBinding {

  /**
   * Final and non-null, so its checked state can be read or changed right after inflation, before
   * any listener is set.
   */
  public final @NonNull SwitchCompat md5Switch;

  // variables
  @Bindable
  protected ConfirmVideoMore mListener;

  /**
   * The switch is supplied by the caller of this constructor, not looked up here; localFieldCount
   * is passed unchanged to the superclass.
   */
  protected ConfirmVideoMoreBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount,
      @NonNull SwitchCompat md5Switch) {
    super(dataBindingComponent, root, localFieldCount);

    this.md5Switch = md5Switch;
  }

  /**
   * Typed as the ConfirmVideoMore class, so only that type or a subclass of it can serve as
   * listener.
   */
  public abstract void setListener(@Nullable ConfirmVideoMore listener);


  /**
   * Returns null until the listener field is assigned.
   */
  public @Nullable ConfirmVideoMore getListener() {
    return mListener;
  }

  @NonNull
  public static ConfirmVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot decides whether the inflated view is added to root or only gets layout
      // parameters from it.
      return ViewDataBinding.<ConfirmVideoMoreBinding>inflateInternal(inflater, R.layout.confirm_video_more, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and no attachment, leaving the caller to place the root view.
      return ViewDataBinding.<ConfirmVideoMoreBinding>inflateInternal(inflater, R.layout.confirm_video_more, null, false, component);
  }

  public static ConfirmVideoMoreBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmVideoMoreBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps an existing view tree without inflating it again; the layout id picks the binding
      // type before the cast.
      return (ConfirmVideoMoreBinding)bind(component, view, R.layout.confirm_video_more);
  }


}
