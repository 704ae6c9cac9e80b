/*
 * Binds the activity_audio_extraction layout to Java code. It exposes the layout's bannerLayout
 * frame and an AudioExtractionActivity listener variable. Every static inflate and bind entry
 * point ends in ViewDataBinding.inflateInternal or bind with that single layout id. Subclasses
 * supply setListener, while getListener only reads back the stored field.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.AudioExtractionActivity;

public abstract class ActivityAudioExtractionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @Bindable
  protected AudioExtractionActivity mListener;

  protected ActivityAudioExtractionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
  }

  /**
   * Abstract, so the concrete binding decides how to store the value and schedule a rebind; until
   * it is called, getListener returns null.
   */
  public abstract void setListener(AudioExtractionActivity listener);

  public AudioExtractionActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers that have no custom component get the
    // one set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioExtractionBinding>inflateInternal(inflater, R.layout.activity_audio_extraction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root belongs to no view group; the
    // caller must set or add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioExtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioExtractionBinding>inflateInternal(inflater, R.layout.activity_audio_extraction, null, false, component);
  }

  public static ActivityAudioExtractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityAudioExtractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_audio_extraction layout;
    // ViewDataBinding.bind looks up the binding by that layout id.
    return (ActivityAudioExtractionBinding)bind(component, view, R.layout.activity_audio_extraction);
  }
}
