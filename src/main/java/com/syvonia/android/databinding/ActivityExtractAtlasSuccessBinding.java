/*
 * Declares the views and bindable variables of the extract-atlas success layout, plus static ways
 * to obtain its binding. The inflate overloads inflate activity_extract_atlas_success, while bind
 * attaches to a view already inflated from it. Both return an instance of a concrete subclass that
 * implements the four abstract setters; the getters return the protected fields those setters
 * assign.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class ActivityExtractAtlasSuccessBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from views the subclass has mapped.
     */
    public final android.widget.FrameLayout bannerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written by the subclass setters, which also request a rebind; the getters only return them.
     */
    @Bindable
    protected com.syvonia.android.vm.ExtractAtlasViewModel mVm;

    @Bindable
    protected com.syvonia.android.activity.ExtractAtlasSuccessActivity mListener;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ActivityExtractAtlasSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setVm(@Nullable com.syvonia.android.vm.ExtractAtlasViewModel Vm);
    @Nullable
    public com.syvonia.android.vm.ExtractAtlasViewModel getVm() {
        return mVm;
    }
    public abstract void setListener(@Nullable com.syvonia.android.activity.ExtractAtlasSuccessActivity Listener);
    @Nullable
    public com.syvonia.android.activity.ExtractAtlasSuccessActivity getListener() {
        return mListener;
    }
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration);
    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    @NonNull
    public static ActivityExtractAtlasSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the inflated layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExtractAtlasSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExtractAtlasSuccessBinding>inflateInternal(inflater, R.layout.activity_extract_atlas_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExtractAtlasSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExtractAtlasSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ActivityExtractAtlasSuccessBinding>inflateInternal(inflater, R.layout.activity_extract_atlas_success, null, false, component);
    }
    public static ActivityExtractAtlasSuccessBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExtractAtlasSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityExtractAtlasSuccessBinding)bind(component, view, R.layout.activity_extract_atlas_success);
    }
}
