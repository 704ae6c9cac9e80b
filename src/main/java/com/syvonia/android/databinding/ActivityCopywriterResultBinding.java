/*
 * Binds the activity_copywriter_result layout to a CopywriterResultViewModel and a
 * CopywriterResultActivity listener. It exposes the layout's banner frame, a loading image, a
 * VideoPlayer, and a title text with its copy button. The constructor stores the five views after
 * the superclass is set up. The two variables follow the pattern of a protected @Bindable field,
 * an abstract setter and a getter. Static inflate and bind overloads route to ViewDataBinding with
 * R.layout.activity_copywriter_result, adding the default component and a null parent where the
 * caller omits them.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.CopywriterResultActivity;
import com.syvonia.android.view.VideoPlayer;
import com.syvonia.android.vm.CopywriterResultViewModel;

public abstract class ActivityCopywriterResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView loadingView;

  /**
   * Custom VideoPlayer view from the app's view package; callers control playback through this
   * reference.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final TextView videoTitle;

  /**
   * An ImageView next to videoTitle; any click handling it has is set up by the layout's bindings
   * or by the caller, not here.
   */
  @NonNull
  public final ImageView videoTitleCopy;

  /**
   * Source for the layout's expressions; it stays null until setVm, and getVm returns the last
   * value stored.
   */
  @Bindable
  protected CopywriterResultViewModel mVm;

  @Bindable
  protected CopywriterResultActivity mListener;

  protected ActivityCopywriterResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerLayout, ImageView loadingView,
      VideoPlayer videoPlayer, TextView videoTitle, ImageView videoTitleCopy) {
    // The superclass receives the binding component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.loadingView = loadingView;
    this.videoPlayer = videoPlayer;
    this.videoTitle = videoTitle;
    this.videoTitleCopy = videoTitleCopy;
  }

  public abstract void setVm(CopywriterResultViewModel vm);

  public CopywriterResultViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(CopywriterResultActivity listener);

  public CopywriterResultActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCopywriterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the deprecated Object-taking overload can do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopywriterResultBinding>inflateInternal(inflater, R.layout.activity_copywriter_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopywriterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller is responsible for placing the root view.
    return ViewDataBinding.<ActivityCopywriterResultBinding>inflateInternal(inflater, R.layout.activity_copywriter_result, null, false, component);
  }

  public static ActivityCopywriterResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityCopywriterResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_copywriter_result for the cast to this type
    // to hold.
    return (ActivityCopywriterResultBinding)bind(component, view, R.layout.activity_copywriter_result);
  }
}
