/*
 * Declares the binding base for the prohibited-words layout: the two views that have ids, four
 * bindable variables, and static inflate and bind factories that all end in the data binding
 * library's inflateInternal or bind with R.layout.activity_prohibited_words. Overloads without a
 * component use DataBindingUtil's default component, and the setters are left to the generated
 * implementation class.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * 敏感词库
 */
public abstract class ActivityProhibitedWordsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These views are supplied by the subclass constructor after layout mapping.
   */
  @NonNull
  public final android.widget.FrameLayout bannerLayout;
  @NonNull
  public final android.widget.EditText wordContent;
  /**
   * Variables read by the layout's expressions; the subclass setters store them and mark them
   * dirty, while the getters here only return the stored values.
   */
  @Bindable
  protected com.syvonia.android.vm.ProhibitedWordsViewModel mVm;
  @Bindable
  protected com.syvonia.android.activity.ProhibitedWordsActivity mListener;
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

  /**
   * localFieldCount is the number of observable registration slots the subclass uses.
   */
  protected ActivityProhibitedWordsBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final android.widget.FrameLayout bannerLayout,
      final android.widget.EditText wordContent) {
    super(bindingComponent, root, localFieldCount);
    this.bannerLayout = bannerLayout;
    this.wordContent = wordContent;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setVm(@Nullable final com.syvonia.android.vm.ProhibitedWordsViewModel vm);
  @Nullable
  public com.syvonia.android.vm.ProhibitedWordsViewModel getVm() {
    return mVm;
  }
  public abstract void setListener(@Nullable final com.syvonia.android.activity.ProhibitedWordsActivity listener);
  @Nullable
  public com.syvonia.android.activity.ProhibitedWordsActivity getListener() {
    return mListener;
  }
  public abstract void setAdapter(@Nullable final androidx.recyclerview.widget.RecyclerView.Adapter adapter);
  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }
  public abstract void setItemDecoration(@Nullable final androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration);
  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }
  /**
   * With attachToRoot false the inflated view is returned without being added to root.
   */
  @NonNull
  public static ActivityProhibitedWordsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the method above, except that the bindingComponent is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProhibitedWordsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityProhibitedWordsBinding>inflateInternal(inflater, com.syvonia.android.R.layout.activity_prohibited_words, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProhibitedWordsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the method above, except that the bindingComponent is passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityProhibitedWordsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Passes a null parent and false, so the result is a standalone view hierarchy.
    return androidx.databinding.ViewDataBinding.<ActivityProhibitedWordsBinding>inflateInternal(inflater, com.syvonia.android.R.layout.activity_prohibited_words, null, false, bindingComponent);
  }
  /**
   * Binds an already inflated view of this layout using the default component.
   */
  @NonNull
  public static ActivityProhibitedWordsBinding bind(@NonNull final View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same as the method above, except that the bindingComponent is passed as an Object.
   */
  @Deprecated
  public static ActivityProhibitedWordsBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (ActivityProhibitedWordsBinding)bind(bindingComponent, view, com.syvonia.android.R.layout.activity_prohibited_words);
  }
}
