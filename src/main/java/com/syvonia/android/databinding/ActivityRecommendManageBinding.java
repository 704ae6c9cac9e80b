/*
 * Abstract binding for the activity_recommend_manage layout: it holds two bindable variables, a
 * RecommendManageActivity listener and an ObservableBoolean pr, and offers static inflate and bind
 * factories that return a binding for that layout through ViewDataBinding. Callers inflate or bind
 * first, then call setListener and setPr, and the concrete subclass turns those setters into view
 * updates on its next binding pass.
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
import com.syvonia.android.activity.RecommendManageActivity;

public abstract class ActivityRecommendManageBinding extends ViewDataBinding {
  @Bindable
  protected RecommendManageActivity mListener;

  @Bindable
  protected ObservableBoolean mPr;

  /**
   * The local field count goes straight to ViewDataBinding, which keeps that many observer slots
   * for observable variables.
   */
  protected ActivityRecommendManageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(RecommendManageActivity listener);

  public RecommendManageActivity getListener() {
    return mListener;
  }

  public abstract void setPr(ObservableBoolean pr);

  public ObservableBoolean getPr() {
    return mPr;
  }

  /**
   * Delegates to the four-argument overload with whatever default component DataBindingUtil
   * currently holds.
   */
  public static ActivityRecommendManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendManageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityRecommendManageBinding>inflateInternal(inflater, R.layout.activity_recommend_manage, root, attachToRoot, bindingComponent);
  }

  public static ActivityRecommendManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendManageBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view is created detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityRecommendManageBinding>inflateInternal(inflater, R.layout.activity_recommend_manage, null, false, bindingComponent);
  }

  public static ActivityRecommendManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendManageBinding bind(View view, Object bindingComponent) {
    // The layout id chooses which binding is built for the view, so the view must come from
    // activity_recommend_manage for this cast to hold.
    return (ActivityRecommendManageBinding)bind(bindingComponent, view, R.layout.activity_recommend_manage);
  }
}
