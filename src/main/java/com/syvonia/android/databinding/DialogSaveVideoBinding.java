/*
 * Declares the typed binding for the save-video dialog layout, which exposes two observable
 * progress values, an ObservableInt and an ObservableField<String>, with getters and abstract
 * setters. Static helpers inflate R.layout.dialog_save_video or bind an existing view. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;

public abstract class DialogSaveVideoBinding extends ViewDataBinding {

    /**
     * Being observable, its set() can notify the binding without setProgress being called again;
     * setProgress replaces the whole object.
     */
    @Bindable
    protected ObservableInt mProgress;

    @Bindable
    protected ObservableField<String> mDownloadProgress;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass can register, here
     * at most the two observable fields.
     */
    protected DialogSaveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so storing the object and scheduling the refresh are left to a subclass.
     */
    public abstract void setProgress(@Nullable ObservableInt Progress);
    @Nullable
    public ObservableInt getProgress() {
        return mProgress;
    }
    public abstract void setDownloadProgress(@Nullable ObservableField<String> DownloadProgress);
    @Nullable
    public ObservableField<String> getDownloadProgress() {
        return mDownloadProgress;
    }

    @NonNull
    public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DialogSaveVideoBinding>inflateInternal(inflater, R.layout.dialog_save_video, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSaveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere.
        return ViewDataBinding.<DialogSaveVideoBinding>inflateInternal(inflater, R.layout.dialog_save_video, null, false, component);
    }
    public static DialogSaveVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSaveVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or builds the binding for a view inflated from dialog_save_video and casts it
        // to this type.
        return (DialogSaveVideoBinding)bind(component, view, R.layout.dialog_save_video);
    }
}
