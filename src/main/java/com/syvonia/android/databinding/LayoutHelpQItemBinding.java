/*
 * Abstract binding type for layout_help_q_item, holding four bindable values: a
 * HelpQuestionAdapter as listener, a position, a Q and an ObservableInt selected position. The
 * setters are abstract, so the concrete subclass decides how each assignment marks the binding
 * dirty, while the getters return the protected fields directly. The static helpers inflate the
 * layout or bind an existing view, with overloads that lack a component argument passing
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.syvonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.HelpQuestionAdapter;
import com.syvonia.android.bean.Q;

public abstract class LayoutHelpQItemBinding extends ViewDataBinding {
    @Bindable
    protected HelpQuestionAdapter mListener;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Q mQ;
    /**
     * This is the only observable type among the four, so its value can change through set()
     * without this setter being called again.
     */
    @Bindable
    protected ObservableInt mSelectedPosition;

    protected LayoutHelpQItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Each getter below returns whatever the matching setter last stored, which can be null.
     */
    public abstract void setListener(@Nullable com.syvonia.android.activity.adapter.HelpQuestionAdapter Listener);
    @Nullable
    public com.syvonia.android.activity.adapter.HelpQuestionAdapter getListener() {
        return mListener;
    }
    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    public abstract void setQ(@Nullable com.syvonia.android.bean.Q Q);
    @Nullable
    public com.syvonia.android.bean.Q getQ() {
        return mQ;
    }
    public abstract void setSelectedPosition(@Nullable androidx.databinding.ObservableInt SelectedPosition);
    @Nullable
    public androidx.databinding.ObservableInt getSelectedPosition() {
        return mSelectedPosition;
    }

    //static methods
    @NonNull
    public static LayoutHelpQItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return (LayoutHelpQItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_q_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHelpQItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent at all.
        return (LayoutHelpQItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_q_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutHelpQItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutHelpQItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view already inflated from this layout, without inflating again.
        return (LayoutHelpQItemBinding)bind(bindingComponent, view, R.layout.layout_help_q_item);
    }
}
