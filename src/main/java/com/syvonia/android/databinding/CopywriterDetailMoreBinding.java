/*
 * Binds the copywriter_detail_more layout to a single variable, a CopywriterDetailMore listener,
 * and exposes no view fields. Callers build an instance with inflate or bind and then pass the
 * listener through the abstract setter that a subclass implements. Each factory routes
 * R.layout.copywriter_detail_more through ViewDataBinding, with the default component unless one
 * is given.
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
import com.syvonia.android.dialog.CopywriterDetailMore;

public abstract class CopywriterDetailMoreBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected CopywriterDetailMore mListener;

  /**
   * With no view fields, the constructor needs only the three values that ViewDataBinding itself
   * requires.
   */
  protected CopywriterDetailMoreBinding(@NonNull Object dataBindingComponent,
      @NonNull View root, int localFieldCount) {
    super(dataBindingComponent, root, localFieldCount);
  }

  /**
   * Abstract: the implementing subclass stores the listener and updates the layout expressions
   * that use it.
   */
  public abstract void setListener(@Nullable CopywriterDetailMore listener);


  /**
   * Returns null until a listener has been assigned, since the field starts unset.
   */
  public @Nullable CopywriterDetailMore getListener() {
    return mListener;
  }

  @NonNull
  public static CopywriterDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CopywriterDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CopywriterDetailMoreBinding>inflateInternal(inflater, R.layout.copywriter_detail_more, root, attachToRoot, component);
  }
  @NonNull
  public static CopywriterDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CopywriterDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<CopywriterDetailMoreBinding>inflateInternal(inflater, R.layout.copywriter_detail_more, null, false, component);
  }
  public static CopywriterDetailMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CopywriterDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree that already exists; the layout id selects which binding
    // type is returned before the cast.
    return (CopywriterDetailMoreBinding)bind(component, view, R.layout.copywriter_detail_more);
  }
}
