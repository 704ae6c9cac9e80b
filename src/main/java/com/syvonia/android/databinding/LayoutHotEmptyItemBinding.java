/*
 * Abstract binding type for the layout_hot_empty_item layout, with no variables, so it carries
 * only static factory helpers. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, and those pass R.layout.layout_hot_empty_item to
 * the library's inflateInternal or bind and then cast the result to this type.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class LayoutHotEmptyItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and it sets how many observable slots
     * the subclass can register.
     */
    protected LayoutHotEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    //static methods
    @NonNull
    public static LayoutHotEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutHotEmptyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_empty_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHotEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return (LayoutHotEmptyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_empty_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHotEmptyItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view already inflated from this layout, without inflating again.
        return (LayoutHotEmptyItemBinding)bind(bindingComponent, view, R.layout.layout_hot_empty_item);
    }
}
