/*
 * Binds the activity_copywriter_records layout, a RecyclerView inside a SmartRefreshLayout
 * alongside a WebView, to four variables. The variables are a CopywriterRecordsActivity listener,
 * an ObservableBoolean empty flag, and the list's adapter and item decoration. The caller supplies
 * the adapter and decoration through setters instead of setting them on recyclerView directly, so
 * the layout's expressions can apply them. Inflate and bind overloads fill in the default
 * component, and a null parent where one is missing, before reaching ViewDataBinding with this
 * layout id.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.activity.CopywriterRecordsActivity;

public abstract class ActivityCopywriterRecordsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; callers drive its refresh and
   * load states through this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected CopywriterRecordsActivity mListener;

  /**
   * An ObservableBoolean, so its value can change after it is set without replacing the object;
   * the layout reads it to decide whether the empty state shows.
   */
  @Bindable
  protected ObservableBoolean mEmptyView;

  /**
   * Raw RecyclerView.Adapter type, so any adapter can be passed; getAdapter returns it without a
   * type check.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Passed as a variable so the layout can add it to recyclerView; it is null until
   * setItemDecoration is called.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected ActivityCopywriterRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  public abstract void setListener(CopywriterRecordsActivity listener);

  public CopywriterRecordsActivity getListener() {
    return mListener;
  }

  /**
   * Setters are abstract; the concrete binding stores the value and schedules a rebind.
   */
  public abstract void setEmptyView(ObservableBoolean emptyView);

  public ObservableBoolean getEmptyView() {
    return mEmptyView;
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static ActivityCopywriterRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component lookup, then the four-argument overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopywriterRecordsBinding>inflateInternal(inflater, R.layout.activity_copywriter_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopywriterRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCopywriterRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root is returned detached, for code that adds it later or passes
    // it to setContentView.
    return ViewDataBinding.<ActivityCopywriterRecordsBinding>inflateInternal(inflater, R.layout.activity_copywriter_records, null, false, component);
  }

  public static ActivityCopywriterRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ActivityCopywriterRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view whose layout is activity_copywriter_records; the result is cast to this
    // type.
    return (ActivityCopywriterRecordsBinding)bind(component, view, R.layout.activity_copywriter_records);
  }
}
