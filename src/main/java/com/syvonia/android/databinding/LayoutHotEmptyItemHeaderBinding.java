/*
 * Abstract binding type for layout_hot_empty_item_header, with a single bindable HotPlatform
 * variable. setPlatform is abstract, so the concrete subclass decides how an assignment marks the
 * views dirty, and getPlatform returns the stored field, which is null until set. The static
 * helpers inflate this layout or bind an existing view; each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated counterpart, which calls the
 * library's inflateInternal or bind with R.layout.layout_hot_empty_item_header.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.bean.HotPlatform;

public abstract class LayoutHotEmptyItemHeaderBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can write it directly.
     */
    @Bindable
    protected HotPlatform mPlatform;

    protected LayoutHotEmptyItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Abstract, so whether a new platform triggers a rebind depends on the subclass setter.
     */
    public abstract void setPlatform(@Nullable com.syvonia.android.bean.HotPlatform Platform);
    @Nullable
    public com.syvonia.android.bean.HotPlatform getPlatform() {
        return mPlatform;
    }

    //static methods
    @NonNull
    public static LayoutHotEmptyItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return (LayoutHotEmptyItemHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_empty_item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHotEmptyItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent at all.
        return (LayoutHotEmptyItemHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_empty_item_header, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHotEmptyItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotEmptyItemHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view already inflated from this layout, without inflating again.
        return (LayoutHotEmptyItemHeaderBinding)bind(bindingComponent, view, R.layout.layout_hot_empty_item_header);
    }
}
