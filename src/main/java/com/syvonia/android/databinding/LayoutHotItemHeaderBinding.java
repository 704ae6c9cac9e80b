/*
 * Declares the bindable platform variable for the hot item header layout, along with static
 * factories that inflate that layout or attach to a view already inflated from it. Factories
 * without a component argument pass the default component from DataBindingUtil, and all of them
 * cast their result to this type. The subclass supplies setPlatform; getPlatform just returns the
 * stored field.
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

public abstract class LayoutHotItemHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.syvonia.android.bean.HotPlatform mPlatform;

    protected LayoutHotItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPlatform(@Nullable com.syvonia.android.bean.HotPlatform Platform);
    @Nullable
    public com.syvonia.android.bean.HotPlatform getPlatform() {
        return mPlatform;
    }
    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
     * added to root.
     */
    public static LayoutHotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutHotItemHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_item_header, root, attachToRoot, bindingComponent);
    }
    public static LayoutHotItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHotItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return (LayoutHotItemHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_item_header, null, false, bindingComponent);
    }
    public static LayoutHotItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of layout_hot_item_header for the cast to this type to succeed.
     */
    @Deprecated
    public static LayoutHotItemHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (LayoutHotItemHeaderBinding)bind(bindingComponent, view, R.layout.layout_hot_item_header);
    }
}
