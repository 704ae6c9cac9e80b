/*
 * Gives access to the dialog_loading layout through a single view field, loadingView, and through
 * static factories that inflate that layout or attach to an existing view. There are no bindable
 * variables, so the binding serves only to reach loadingView and the root. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_loading and casts the result to
 * this type.
 */
package net.torvetor.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.R;

/**
 * Binding for the dialog_loading layout: only the LoadingView.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final net.torvetor.framework.base.LoadingView loadingView;
    // variables

    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.torvetor.framework.base.LoadingView loadingView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The caller of this constructor supplies the LoadingView found in the layout, and the
        // field is final, so the reference is fixed for the binding's life.
        this.loadingView = loadingView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so the deprecated overload is not needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the root view itself.
        return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }
    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from dialog_loading, since the lookup uses that layout id.
        return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
    }
}
