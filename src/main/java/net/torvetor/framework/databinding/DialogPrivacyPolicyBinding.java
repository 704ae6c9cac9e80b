/*
 * Holds the privacy-policy dialog's text as a SpannableStringBuilder, so span styling can travel
 * with the text, together with a DialogPrivacyPolicyListener. Subclasses supply the setters, and
 * this class returns the stored values. Static factories either inflate dialog_privacy_policy
 * fresh or bind an existing view. When the caller gives no component, they fill in
 * DataBindingUtil's default one.
 */
package net.torvetor.framework.databinding;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.R;
import net.torvetor.framework.base.listener.DialogPrivacyPolicyListener;

public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SpannableStringBuilder mPrivacyPolicy;
    @Bindable
    protected DialogPrivacyPolicyListener mListener;

    /**
     * Unlike DialogTextBinding, this keeps no view references, so only the component, root and
     * field count are passed on.
     */
    protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPrivacyPolicy(@Nullable SpannableStringBuilder PrivacyPolicy);

    @Nullable
    public SpannableStringBuilder getPrivacyPolicy() {
        return mPrivacyPolicy;
    }

    public abstract void setListener(@Nullable DialogPrivacyPolicyListener Listener);

    @Nullable
    public DialogPrivacyPolicyListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed to inflateInternal fixes which XML is inflated, and the cast relies
        // on that layout producing this binding type.
        return (DialogPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
    }
    public static DialogPrivacyPolicyBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if none has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
    }
}
