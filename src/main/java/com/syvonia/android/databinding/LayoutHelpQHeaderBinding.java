/*
 * Abstract binding type for the layout_help_q_header layout, with no variables; its static helpers
 * either inflate that layout or bind an existing view, and then cast the result. Each overload
 * without a component argument supplies DataBindingUtil's default component and delegates to the
 * deprecated overload, which passes R.layout.layout_help_q_header to the library's inflateInternal
 * or bind.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class LayoutHelpQHeaderBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding as is; the implementation passes 0 because nothing
     * here is observable.
     */
    protected LayoutHelpQHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    //static methods
    @NonNull
    public static LayoutHelpQHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (LayoutHelpQHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_q_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHelpQHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return (LayoutHelpQHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_q_header, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHelpQHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view already inflated from this layout, without inflating again.
        return (LayoutHelpQHeaderBinding)bind(bindingComponent, view, R.layout.layout_help_q_header);
    }
}
