/*
 * Abstract binding for the activity_text_eliminate layout: it holds a TextEliminateViewModel and a
 * TextEliminateActivity listener as bindable variables and exposes a contrast ImageView and a
 * TextEliminateView as fields. Static inflate and bind overloads build the binding for that layout
 * from an inflater or an existing view. Callers then set vm and listener, and the concrete
 * subclass decides how those values reach the views.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.TextEliminateActivity;
import com.syvonia.android.view.TextEliminateView;
import com.syvonia.android.vm.TextEliminateViewModel;

public abstract class ActivityTextEliminateBinding extends ViewDataBinding {
  @Bindable
  protected TextEliminateViewModel mVm;

  @Bindable
  protected TextEliminateActivity mListener;

  /**
   * Both views carry ids, so they are exposed directly; each is set once in the constructor.
   */
  public final ImageView contrast;

  public final TextEliminateView textEliminateView;

  /**
   * The two views arrive already resolved and are stored as given.
   */
  protected ActivityTextEliminateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contrast, TextEliminateView textEliminateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrast = contrast;
    this.textEliminateView = textEliminateView;
  }

  public abstract void setVm(TextEliminateViewModel vm);

  /**
   * Returns the stored view model, which is null until one has been set.
   */
  public TextEliminateViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(TextEliminateActivity listener);

  public TextEliminateActivity getListener() {
    return mListener;
  }

  public static ActivityTextEliminateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextEliminateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityTextEliminateBinding>inflateInternal(inflater, R.layout.activity_text_eliminate, root, attachToRoot, bindingComponent);
  }

  public static ActivityTextEliminateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextEliminateBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<ActivityTextEliminateBinding>inflateInternal(inflater, R.layout.activity_text_eliminate, null, false, bindingComponent);
  }

  public static ActivityTextEliminateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextEliminateBinding bind(View view, Object bindingComponent) {
    // Only a view inflated from activity_text_eliminate yields this binding type through the cast.
    return (ActivityTextEliminateBinding)bind(bindingComponent, view, R.layout.activity_text_eliminate);
  }
}
