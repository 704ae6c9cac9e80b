/*
 * Declares the binding type for the text-extraction layout: it exposes the bannerLayout view and
 * two bindable variables, a TextExtractionActivity listener and an ObservableBoolean vip, and
 * leaves their setters to a subclass. The static inflate and bind methods all go through
 * ViewDataBinding with R.layout.activity_text_extraction and cast the result to this type.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.TextExtractionActivity;

public abstract class ActivityTextExtractionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bannerLayout;

  /**
   * _localFieldCount is passed through as the number of observable slots the subclass registers.
   */
  protected ActivityTextExtractionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
  }
  /**
   * The subclass stores the value in mVip; getVip returns the last value stored, or null before
   * any call.
   */
  public abstract void setVip(@Nullable ObservableBoolean vip);
  @Nullable
  public ObservableBoolean getVip() {
    return mVip;
  }
  public abstract void setListener(@Nullable TextExtractionActivity listener);
  @Nullable
  public TextExtractionActivity getListener() {
    return mListener;
  }

  /**
   * These fields are written by the subclass setters and read back by the getters.
   */
  @Bindable
  @Nullable
  protected TextExtractionActivity mListener;
  @Bindable
  @Nullable
  protected ObservableBoolean mVip;
    @NonNull
  public static ActivityTextExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTextExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTextExtractionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_extraction, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTextExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTextExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityTextExtractionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_extraction, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityTextExtractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTextExtractionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast holds only for a view from
    // activity_text_extraction.
    return (ActivityTextExtractionBinding)bind(bindingComponent, view, R.layout.activity_text_extraction);
  }
}
