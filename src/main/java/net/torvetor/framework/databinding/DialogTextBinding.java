/*
 * Binds the text dialog layout and keeps direct references to its cancel and OK TextViews.
 * Alongside them it holds bindable title, confirm and cancel strings and a DialogListener. The two
 * views are fixed in the constructor and stay final, while the variables are written only through
 * the abstract setters. Static methods create the binding from dialog_text, either by inflation or
 * from an already inflated view, defaulting the component through DataBindingUtil.
 */
package net.torvetor.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.R;
import net.torvetor.framework.base.DialogListener;

public abstract class DialogTextBinding extends ViewDataBinding {

    // views
    public final TextView btnCancelText;
    public final TextView btnOkText;
    // variables
    @Bindable
    protected String mDialogTitle;
    @Bindable
    protected String mDialogConfirm;
    @Bindable
    protected String mDialogCancel;
    @Bindable
    protected DialogListener mListener;

    /**
     * Stores the given TextViews as they are, without null checks, after the superclass
     * constructor has run.
     */
    protected DialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancelText
        , TextView btnOkText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelText = btnCancelText;
        this.btnOkText = btnOkText;
    }

    public abstract void setDialogTitle(@Nullable String DialogTitle);

    @Nullable
    public String getDialogTitle() {
        return mDialogTitle;
    }

    public abstract void setDialogConfirm(@Nullable String DialogConfirm);

    @Nullable
    public String getDialogConfirm() {
        return mDialogConfirm;
    }

    public abstract void setDialogCancel(@Nullable String DialogCancel);

    @Nullable
    public String getDialogCancel() {
        return mDialogCancel;
    }

    /**
     * getListener returns null until a DialogListener has been stored in mListener.
     */
    public abstract void setListener(@Nullable DialogListener Listener);

    @Nullable
    public DialogListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return (DialogTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text, null, false, component);
    }
    public static DialogTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for the view through the superclass bind, with dialog_text as the
        // expected layout.
        return (DialogTextBinding)bind(component, view, R.layout.dialog_text);
    }
}
