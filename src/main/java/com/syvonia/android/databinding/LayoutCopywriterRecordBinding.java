/*
 * Binding class for the layout_copywriter_record layout. It exposes no view fields, only four
 * bindable variables: a CopywriterRecord, its Integer position, an ObservableInt long-click
 * position and a CopywriterRecordsAdapter listener. Instances come from static inflate and bind
 * factories that call ViewDataBinding.inflateInternal or bind with this layout id. The setters are
 * abstract, and the getters hand back the protected fields unchanged.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.CopywriterRecordsAdapter;
import com.syvonia.android.bean.CopywriterRecord;

public abstract class LayoutCopywriterRecordBinding extends ViewDataBinding {
  @Bindable
  protected CopywriterRecord mRecord;

  /**
   * The position is a boxed Integer, so it can be null before a value is set; unboxing a null
   * getter result throws.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * ObservableInt is a mutable holder. One instance handed to several bindings can be changed in
   * place without calling the setter again, and only replacing the instance itself needs
   * setLongClickPosition.
   */
  @Bindable
  protected ObservableInt mLongClickPosition;

  @Bindable
  protected CopywriterRecordsAdapter mListener;

  /**
   * No child views are passed in, so the constructor only forwards to ViewDataBinding.
   */
  protected LayoutCopywriterRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecord(@Nullable CopywriterRecord record);

  @Nullable
  public CopywriterRecord getRecord() {
    return mRecord;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setLongClickPosition(@Nullable ObservableInt longClickPosition);

  @Nullable
  public ObservableInt getLongClickPosition() {
    return mLongClickPosition;
  }

  public abstract void setListener(@Nullable CopywriterRecordsAdapter listener);

  @Nullable
  public CopywriterRecordsAdapter getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutCopywriterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent may return null when no default component has been set,
    // and that null is passed along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutCopywriterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCopywriterRecordBinding>inflateInternal(inflater, R.layout.layout_copywriter_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCopywriterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutCopywriterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutCopywriterRecordBinding>inflateInternal(inflater, R.layout.layout_copywriter_record, null, false, component);
  }

  @NonNull
  public static LayoutCopywriterRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutCopywriterRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps the given view as the root instead of inflating a new one, so the view must come
    // from this layout.
    return (LayoutCopywriterRecordBinding)bind(component, view, R.layout.layout_copywriter_record);
  }
}
