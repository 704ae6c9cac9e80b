/*
 * Declares the bindable ratio, listener and selected-flag variables for the size type item layout,
 * and keeps a public reference to its one id-bearing TextView, item. The setters are abstract, so
 * the subclass stores each value and schedules the rebind; the getters only return the stored
 * fields. Static factories inflate layout_size_type_item or bind an existing view from it, passing
 * the default component from DataBindingUtil when none is given.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class LayoutSizeTypeItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.syvonia.android.view.cuttingsize.SizeType mRatio;
    @Bindable
    protected com.syvonia.android.activity.adapter.CuttingSizeAdapter mListener;
    /**
     * A boxed Boolean, so it can be null as well as true or false; the code that reads it decides
     * how null is shown.
     */
    @Bindable
    protected java.lang.Boolean mSelected;
    /**
     * Set once by the constructor from the mapped views, so callers reach the text view directly
     * without a lookup.
     */
    @NonNull
    public final TextView item;

    protected LayoutSizeTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
    public abstract void setRatio(@Nullable com.syvonia.android.view.cuttingsize.SizeType Ratio);
    @Nullable
    public com.syvonia.android.view.cuttingsize.SizeType getRatio() {
        return mRatio;
    }
    public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.CuttingSizeAdapter Listener);
    @Nullable
    public com.syvonia.android.activity.adapter.CuttingSizeAdapter getListener() {
        return mListener;
    }
    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
    @Nullable
    public java.lang.Boolean getSelected() {
        return mSelected;
    }
    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
     * to it.
     */
    public static LayoutSizeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSizeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutSizeTypeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_size_type_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutSizeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSizeTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container.
        return (LayoutSizeTypeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_size_type_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of layout_size_type_item for the cast to this type to succeed.
     */
    public static LayoutSizeTypeItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSizeTypeItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutSizeTypeItemBinding)bind(bindingComponent, view, R.layout.layout_size_type_item);
    }
}
