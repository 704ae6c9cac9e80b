/*
 * Binds the db_home layout to three views (a HomeToolLayout, a LoopBanner and a FrameLayout) and
 * to two variables, a HomeViewModel and a FragmentHomeListener. The views are fixed in the
 * constructor. The variables go in through abstract setters that a subclass implements and come
 * back through getters. All factories resolve R.layout.db_home through ViewDataBinding, with the
 * default component unless one is passed.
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
import com.syvonia.android.activity.listeners.FragmentHomeListener;
import com.syvonia.android.view.loop.LoopBanner;
import com.syvonia.android.view.main.HomeToolLayout;
import com.syvonia.android.vm.HomeViewModel;

public abstract class DbHomeBinding extends ViewDataBinding {

  public final @NonNull HomeToolLayout homeToolLayout;

  public final @NonNull LoopBanner loopBanner;

  /**
   * This FrameLayout field is named root, but it is not the View handed to the superclass as the
   * binding's root; keep the two apart.
   */
  public final @NonNull FrameLayout root;

  // variables
  @Bindable
  protected HomeViewModel mVm;

  @Bindable
  protected FragmentHomeListener mListener;



  /**
   * Two roots arrive here: root is the binding's top view and goes to the superclass, while root2
   * is the FrameLayout stored in the root field.
   */
  protected DbHomeBinding(@NonNull Object dataBindingComponent, @NonNull View root,
      int localFieldCount,
      @NonNull HomeToolLayout homeToolLayout, @NonNull LoopBanner loopBanner,
      @NonNull FrameLayout root2) {
    super(dataBindingComponent, root, localFieldCount);

    this.homeToolLayout = homeToolLayout;
    this.loopBanner = loopBanner;
    // Only assigns the field; inside this constructor the name root on its own still means the
    // View parameter, not this FrameLayout.
    this.root = root2;
  }

  /**
   * Abstract: the subclass stores the view model and refreshes the expressions that read it.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);


  public @Nullable HomeViewModel getVm() {
    return mVm;
  }


  public abstract void setListener(@Nullable FragmentHomeListener listener);


  public @Nullable FragmentHomeListener getListener() {
    return mListener;
  }

  /**
   * Here root is the parent ViewGroup for inflation, unrelated to the root field.
   */
  @NonNull
  public static DbHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated views to the parent; false uses the parent only for
      // layout parameters.
      return ViewDataBinding.<DbHomeBinding>inflateInternal(inflater, R.layout.db_home, root, attachToRoot, component);
  }

  @NonNull
  public static DbHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DbHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent, so the returned root view stays detached until the caller adds
      // it.
      return ViewDataBinding.<DbHomeBinding>inflateInternal(inflater, R.layout.db_home, null, false, component);
  }

  public static DbHomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DbHomeBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view tree that is already inflated; the layout id picks the binding type before
      // the cast.
      return (DbHomeBinding)bind(component, view, R.layout.db_home);
  }


}
