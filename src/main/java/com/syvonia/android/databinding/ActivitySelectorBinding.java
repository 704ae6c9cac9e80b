/*
 * Abstract binding for the activity_selector layout: it holds an ObservableBoolean isCompleted and
 * an ImageSelectorActivity listener as bindable variables and exposes the ImageSelectorView as a
 * field. Static inflate and bind overloads build the binding for that layout; callers then set
 * both variables, and the concrete subclass updates the views when they change.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ImageSelectorActivity;

import net.torvetor.photopicker.widget.ImageSelectorView;

public abstract class ActivitySelectorBinding extends ViewDataBinding {
  /**
   * Because the value is observable, flipping it with set updates the layout without calling
   * setIsCompleted again.
   */
  @Bindable
  protected ObservableBoolean mIsCompleted;

  @Bindable
  protected ImageSelectorActivity mListener;

  /**
   * The only view with an id in this layout; the concrete binding passes it in from mapping slot
   * 3.
   */
  public final ImageSelectorView imageSelector;

  protected ActivitySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageSelectorView imageSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelector = imageSelector;
  }

  public abstract void setIsCompleted(ObservableBoolean isCompleted);

  public ObservableBoolean getIsCompleted() {
    return mIsCompleted;
  }

  public abstract void setListener(ImageSelectorActivity listener);

  public ImageSelectorActivity getListener() {
    return mListener;
  }

  public static ActivitySelectorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivitySelectorBinding>inflateInternal(inflater, R.layout.activity_selector, root, attachToRoot, bindingComponent);
  }

  public static ActivitySelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and attachToRoot false give a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivitySelectorBinding>inflateInternal(inflater, R.layout.activity_selector, null, false, bindingComponent);
  }

  public static ActivitySelectorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectorBinding bind(View view, Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_selector.
    return (ActivitySelectorBinding)bind(bindingComponent, view, R.layout.activity_selector);
  }
}
