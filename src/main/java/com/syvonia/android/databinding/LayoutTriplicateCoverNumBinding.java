/*
 * Declares the bindable state of a font tile, namely a TriplicateCoverFont, an observable
 * selection and a TriplicateCoverNumAdapter for clicks, plus static entry points that create a
 * binding for the layout_triplicate_cover_num layout. Setters are abstract so the concrete binding
 * can record dirty bits, while getters return the stored fields. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() and end in inflateInternal or ViewDataBinding.bind.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.TriplicateCoverNumAdapter;
import com.syvonia.android.bean.TriplicateCoverFont;

public abstract class LayoutTriplicateCoverNumBinding extends ViewDataBinding {
  @Bindable
  protected TriplicateCoverFont mFont;

  /**
   * Kept as an ObservableField so the binding can react when the field's value changes, not only
   * when setSelected replaces the field.
   */
  @Bindable
  protected ObservableField<TriplicateCoverFont> mSelected;

  @Bindable
  protected TriplicateCoverNumAdapter mListener;

  /**
   * The local field count is decided by the concrete subclass and sizes the observed-field slots.
   */
  protected LayoutTriplicateCoverNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFont(@Nullable TriplicateCoverFont font);

  @Nullable
  public TriplicateCoverFont getFont() {
    return mFont;
  }

  public abstract void setSelected(
      @Nullable ObservableField<TriplicateCoverFont> selected);

  @Nullable
  public ObservableField<TriplicateCoverFont> getSelected() {
    return mSelected;
  }

  public abstract void setListener(
      @Nullable TriplicateCoverNumAdapter listener);

  @Nullable
  public TriplicateCoverNumAdapter getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static LayoutTriplicateCoverNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTriplicateCoverNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTriplicateCoverNumBinding>inflateInternal(inflater, R.layout.layout_triplicate_cover_num, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are resolved
   * only when the caller adds it somewhere.
   */
  @NonNull
  public static LayoutTriplicateCoverNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTriplicateCoverNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTriplicateCoverNumBinding>inflateInternal(inflater, R.layout.layout_triplicate_cover_num, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutTriplicateCoverNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutTriplicateCoverNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTriplicateCoverNumBinding)bind(component, view, R.layout.layout_triplicate_cover_num);
  }
}
