/*
 * Declares the bindable state of the modal dialog layout: four display strings (title, message,
 * agree and refuse labels) and a ModalDialog listener. Getters read these fields back, while the
 * matching setters are abstract. Static inflate and bind methods produce the binding from
 * dialog_modal. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work.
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
import net.torvetor.framework.base.ModalDialog;

public abstract class DialogModalBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mAgree;
    @Bindable
    protected String mRefuse;
    @Bindable
    protected ModalDialog mListener;

    protected DialogModalBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the implementing subclass decides how a new value reaches the views; getTitle
     * only returns mTitle.
     */
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setAgree(@Nullable String Agree);

    @Nullable
    public String getAgree() {
        return mAgree;
    }

    public abstract void setRefuse(@Nullable String Refuse);

    @Nullable
    public String getRefuse() {
        return mRefuse;
    }

    public abstract void setListener(@Nullable ModalDialog Listener);

    @Nullable
    public ModalDialog getListener() {
        return mListener;
    }

    @NonNull
    public static DialogModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogModalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_modal, root, attachToRoot, component);
    }
    @NonNull
    public static DialogModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the inflated views carry no container layout parameters
        // until they are added somewhere.
        return (DialogModalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_modal, null, false, component);
    }
    public static DialogModalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogModalBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the superclass bind returns for dialog_modal; the view must come
        // from that layout for the cast to hold.
        return (DialogModalBinding)bind(component, view, R.layout.dialog_modal);
    }
}
