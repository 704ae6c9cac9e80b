/*
 * Base binding for the hot-list activity layout, holding its banner container, paged recycler view
 * and tab layout plus two bindable variables, a HotListViewModel and a HotListActivity listener.
 * The inflate and bind overloads all end in inflateInternal or bind with the activity_hot_list
 * layout, and the shorter ones supply DataBindingUtil's default component. A concrete subclass
 * implements setVm and setListener.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class ActivityHotListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout bannerLayout;
    @NonNull
    public final com.syvonia.android.view.pagerecycler.PageRecyclerView recyclerView;
    @NonNull
    public final com.syvonia.android.view.tablayout.SmartTabLayout tabLayout;
    @Bindable
    protected com.syvonia.android.vm.HotListViewModel mVm;
    @Bindable
    protected com.syvonia.android.activity.HotListActivity mListener;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ActivityHotListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerLayout
        , com.syvonia.android.view.pagerecycler.PageRecyclerView recyclerView
        , com.syvonia.android.view.tablayout.SmartTabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    /**
     * Implementations store the view model in mVm and schedule a rebind; getVm only returns that
     * stored field.
     */
    public abstract void setVm(@Nullable com.syvonia.android.vm.HotListViewModel Vm);
    @Nullable
    public com.syvonia.android.vm.HotListViewModel getVm() {
        return mVm;
    }

    public abstract void setListener(@Nullable com.syvonia.android.activity.HotListActivity Listener);
    @Nullable
    public com.syvonia.android.activity.HotListActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false inflates the layout as a detached view
        // tree.
        return inflate(inflater, (ViewGroup)null, false, component);
    }
    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHotListBinding)androidx.databinding.ViewDataBinding.<ActivityHotListBinding>inflateInternal(inflater, R.layout.activity_hot_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHotListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHotListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from the activity_hot_list layout, to
        // this binding type.
        return (ActivityHotListBinding)bind(component, view, R.layout.activity_hot_list);
    }
}
