/*
 * Declares the typed binding for the free-number-insufficient dialog layout: six bindable fields,
 * their getters, abstract setters left to a subclass, and static helpers that inflate
 * R.layout.dialog_free_num_insufficient or wrap an existing view. Five fields are observable
 * strings, and one holds the dialog object itself as the listener. The inflate and bind overloads
 * without a component argument delegate to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.dialog.FreeNumInsufficientDialog;

public abstract class DialogFreeNumInsufficientBinding extends ViewDataBinding {

    /**
     * The dialog class itself fills the listener role, rather than a separate listener interface.
     */
    @Bindable
    protected FreeNumInsufficientDialog mListener;

    @Bindable
    protected ObservableField<String> mFreeNumText;

    @Bindable
    protected ObservableField<String> mConsumeText;

    @Bindable
    protected ObservableField<String> mConsumeHint;

    @Bindable
    protected ObservableField<String> mTips;

    @Bindable
    protected ObservableField<String> mObtainText;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass can register.
     */
    protected DialogFreeNumInsufficientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each setter is abstract and left to a subclass, while each getter simply returns the
     * protected field, which may be null.
     */
    public abstract void setListener(@Nullable FreeNumInsufficientDialog Listener);
    @Nullable
    public FreeNumInsufficientDialog getListener() {
        return mListener;
    }
    public abstract void setFreeNumText(@Nullable ObservableField<String> FreeNumText);
    @Nullable
    public ObservableField<String> getFreeNumText() {
        return mFreeNumText;
    }
    public abstract void setConsumeText(@Nullable ObservableField<String> ConsumeText);
    @Nullable
    public ObservableField<String> getConsumeText() {
        return mConsumeText;
    }
    public abstract void setConsumeHint(@Nullable ObservableField<String> ConsumeHint);
    @Nullable
    public ObservableField<String> getConsumeHint() {
        return mConsumeHint;
    }
    public abstract void setTips(@Nullable ObservableField<String> Tips);
    @Nullable
    public ObservableField<String> getTips() {
        return mTips;
    }
    public abstract void setObtainText(@Nullable ObservableField<String> ObtainText);
    @Nullable
    public ObservableField<String> getObtainText() {
        return mObtainText;
    }

    @NonNull
    public static DialogFreeNumInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFreeNumInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root or root only supplies layout parameters.
        return ViewDataBinding.<DialogFreeNumInsufficientBinding>inflateInternal(inflater, R.layout.dialog_free_num_insufficient, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFreeNumInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFreeNumInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned binding's root view stands alone until
        // the caller places it.
        return ViewDataBinding.<DialogFreeNumInsufficientBinding>inflateInternal(inflater, R.layout.dialog_free_num_insufficient, null, false, component);
    }
    public static DialogFreeNumInsufficientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFreeNumInsufficientBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding lookup which binding to build for the given view, and
        // the result is cast to this type.
        return (DialogFreeNumInsufficientBinding)bind(component, view, R.layout.dialog_free_num_insufficient);
    }
}
