/*
 * Declares the typed handle for the activity_feedback layout. It exposes the submit button and the
 * two text fields as final view fields, and holds three bindable variables: the FeedbackActivity
 * listener and the observable strings for the message and the contact. Setters are left to the
 * concrete binding and getters return the stored value. The static inflate and bind methods create
 * an instance for R.layout.activity_feedback or attach one to an existing view.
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
 * Binding for the activity_feedback layout: the feedback text and contact fields (two-way) and the submit button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView btn;
    /**
     * Field for contact details, whose text is kept in step with mContact.
     */
    @NonNull
    public final android.widget.EditText contact;
    /**
     * The feedback message field, kept in step with mContent.
     */
    @NonNull
    public final android.widget.EditText content;
    // variables
    @Bindable
    protected net.torvetor.framework.base.FeedbackActivity mListener;
    /**
     * Holds the message text; the binding writes it into content and reads edits back into it.
     */
    @Bindable
    protected androidx.databinding.ObservableField<java.lang.String> mContent;
    @Bindable
    protected androidx.databinding.ObservableField<java.lang.String> mContact;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the concrete
     * binding passes 2, one for content and one for contact.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , android.widget.EditText contact
        , android.widget.EditText content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.contact = contact;
        this.content = content;
    }

    public abstract void setListener(@Nullable net.torvetor.framework.base.FeedbackActivity Listener);

    @Nullable
    public net.torvetor.framework.base.FeedbackActivity getListener() {
        return mListener;
    }

    public abstract void setContent(@Nullable androidx.databinding.ObservableField<java.lang.String> Content);

    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getContent() {
        return mContent;
    }

    public abstract void setContact(@Nullable androidx.databinding.ObservableField<java.lang.String> Contact);

    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getContact() {
        return mContact;
    }

    /**
     * Uses the default binding component; with attachToRoot false, the view only takes root's
     * layout params and is not added to it.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_feedback instead of inflating a new one.
     */
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
