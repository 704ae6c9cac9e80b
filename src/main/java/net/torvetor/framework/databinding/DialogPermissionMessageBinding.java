/*
 * Carries the permission-message dialog's title and message strings as bindable values for the
 * dialog_permission_message layout. The getters return the stored fields, and the setters are left
 * to a subclass. The static inflate overloads either work against a given parent or create a
 * detached view. bind wraps an already inflated view, and the forms without a component use
 * DataBindingUtil's default one.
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

public abstract class DialogPermissionMessageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mTitle;

    protected DialogPermissionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static DialogPermissionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, which performs the inflation with
        // R.layout.dialog_permission_message.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPermissionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPermissionMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_message, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPermissionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPermissionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPermissionMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_message, null, false, component);
    }
    public static DialogPermissionMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPermissionMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_permission_message; a binding for
        // another layout would not be this type.
        return (DialogPermissionMessageBinding)bind(component, view, R.layout.dialog_permission_message);
    }
}
