/*
 * Abstract binding type for layout_hot_item, holding four bindable values: a HotItem, a
 * HotItemAdapter used as listener, an Integer maximum row count and an Integer position. The
 * setters are abstract, so the concrete subclass decides how each assignment marks the views for
 * rebinding, while the getters return the protected fields, which are null until set. The static
 * helpers inflate the layout or bind an existing view; overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call the library's
 * inflateInternal or bind with R.layout.layout_hot_item and cast the result.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.HotItemAdapter;
import com.syvonia.android.bean.HotItem;

public abstract class LayoutHotItemBinding extends ViewDataBinding {
    @Bindable
    protected HotItem mHotItem;
    @Bindable
    protected HotItemAdapter mListener;
    /**
     * Boxed Integer, so a null value here is distinct from zero.
     */
    @Bindable
    protected Integer mMaxRows;
    @Bindable
    protected Integer mPosition;

    protected LayoutHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Each getter below returns whatever the matching setter last stored, which can be null.
     */
    public abstract void setHotItem(@Nullable com.syvonia.android.bean.HotItem HotItem);
    @Nullable
    public com.syvonia.android.bean.HotItem getHotItem() {
        return mHotItem;
    }
    public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.HotItemAdapter Listener);
    @Nullable
    public com.syvonia.android.activity.adapter.HotItemAdapter getListener() {
        return mListener;
    }
    public abstract void setMaxRows(@Nullable java.lang.Integer MaxRows);
    @Nullable
    public java.lang.Integer getMaxRows() {
        return mMaxRows;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    //static methods
    @NonNull
    public static LayoutHotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutHotItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHotItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return (LayoutHotItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_hot_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHotItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHotItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view already inflated from this layout, without inflating again.
        return (LayoutHotItemBinding)bind(bindingComponent, view, R.layout.layout_hot_item);
    }
}
