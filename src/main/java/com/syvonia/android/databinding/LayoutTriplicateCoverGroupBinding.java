/*
 * Declares three bindable variables for the triplicate cover group layout: the cover shown, an
 * observable holder for a selected cover, and the grid adapter used as listener. It also provides
 * static factories that inflate layout_triplicate_cover_group or bind an existing view from it.
 * The setters are abstract and left to the subclass, which stores the value and schedules the
 * rebind; the getters return the stored fields. Factories without a component argument pass the
 * default component from DataBindingUtil.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class LayoutTriplicateCoverGroupBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.syvonia.android.bean.TriplicateCover mCover;
    @Bindable
    protected androidx.databinding.ObservableField<com.syvonia.android.bean.TriplicateCover> mSelected;
    @Bindable
    protected com.syvonia.android.activity.adapter.TriplicateCoverGridAdapter mListener;

    protected LayoutTriplicateCoverGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCover(@Nullable com.syvonia.android.bean.TriplicateCover Cover);
    @Nullable
    public com.syvonia.android.bean.TriplicateCover getCover() {
        return mCover;
    }
    public abstract void setSelected(@Nullable androidx.databinding.ObservableField<com.syvonia.android.bean.TriplicateCover> Selected);
    @Nullable
    public androidx.databinding.ObservableField<com.syvonia.android.bean.TriplicateCover> getSelected() {
        return mSelected;
    }
    public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.TriplicateCoverGridAdapter Listener);
    @Nullable
    public com.syvonia.android.activity.adapter.TriplicateCoverGridAdapter getListener() {
        return mListener;
    }
    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
     * added to root.
     */
    public static LayoutTriplicateCoverGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTriplicateCoverGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutTriplicateCoverGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_triplicate_cover_group, root, attachToRoot, bindingComponent);
    }
    public static LayoutTriplicateCoverGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTriplicateCoverGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, leaving it to the caller to place the returned
        // root view.
        return (LayoutTriplicateCoverGroupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_triplicate_cover_group, null, false, bindingComponent);
    }
    /**
     * The view must be the root of layout_triplicate_cover_group for the cast in the overload
     * below to succeed.
     */
    public static LayoutTriplicateCoverGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTriplicateCoverGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutTriplicateCoverGroupBinding)bind(bindingComponent, view, R.layout.layout_triplicate_cover_group);
    }
}
