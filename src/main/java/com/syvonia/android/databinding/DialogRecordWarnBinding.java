/*
 * Declares the typed binding for the record-warning dialog layout, with a plain String message and
 * a RecordWarnDialog listener as bindable fields. Getters read the fields and setters are abstract
 * for a subclass. Static helpers inflate R.layout.dialog_record_warn or bind an existing view; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.dialog.RecordWarnDialog;

public abstract class DialogRecordWarnBinding extends ViewDataBinding {

    /**
     * Strings are immutable and this field is not observable, so a new message has to arrive
     * through setMessage.
     */
    @Bindable
    protected String mMessage;

    /**
     * The dialog class itself is held as the listener.
     */
    @Bindable
    protected RecordWarnDialog mListener;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass can register.
     */
    protected DialogRecordWarnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable String Message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }
    public abstract void setListener(@Nullable RecordWarnDialog Listener);
    @Nullable
    public RecordWarnDialog getListener() {
        return mListener;
    }

    @NonNull
    public static DialogRecordWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRecordWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DialogRecordWarnBinding>inflateInternal(inflater, R.layout.dialog_record_warn, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRecordWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRecordWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere.
        return ViewDataBinding.<DialogRecordWarnBinding>inflateInternal(inflater, R.layout.dialog_record_warn, null, false, component);
    }
    public static DialogRecordWarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRecordWarnBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or builds the binding for a view inflated from dialog_record_warn.
        return (DialogRecordWarnBinding)bind(component, view, R.layout.dialog_record_warn);
    }
}
