/*
 * Declares the dialog state that the dialog_common layout binds to (a CommonDialog listener plus
 * title, message, agree and refuse strings) and the static factories that inflate or attach that
 * layout. The protected fields hold the values and the getters return them unchanged. The abstract
 * setters leave storing, dirty marking and rebinding to the concrete subclass, such as
 * DialogCommonBindingImpl. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_common and casts the result to this type.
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
 * Binding for the dialog_common layout: title and message above a refuse/agree pair, clicks going to a CommonDialog.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected net.torvetor.framework.base.CommonDialog mListener;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mMessage;
    @Bindable
    protected java.lang.String mAgree;
    @Bindable
    protected java.lang.String mRefuse;

    /**
     * _localFieldCount is the number of observable fields the binding watches;
     * DialogCommonBindingImpl passes 0.
     */
    protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must store the value in mListener, mark it dirty and request a rebind,
     * because getListener only returns the stored field.
     */
    public abstract void setListener(@Nullable net.torvetor.framework.base.CommonDialog Listener);

    @Nullable
    public net.torvetor.framework.base.CommonDialog getListener() {
        return mListener;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setMessage(@Nullable java.lang.String Message);

    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }

    public abstract void setAgree(@Nullable java.lang.String Agree);

    @Nullable
    public java.lang.String getAgree() {
        return mAgree;
    }

    public abstract void setRefuse(@Nullable java.lang.String Refuse);

    @Nullable
    public java.lang.String getRefuse() {
        return mRefuse;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers of this overload never pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is asked for exactly the dialog_common layout.
        return (DialogCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // somewhere itself.
        return (DialogCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, null, false, component);
    }
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from dialog_common instead of inflating a new one.
        return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
    }
}
