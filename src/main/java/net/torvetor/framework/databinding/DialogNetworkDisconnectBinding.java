/*
 * Exposes the network-disconnect dialog layout through a binding whose only variable is the
 * NetworkDisconnectDialog listener. getListener reads it, and the abstract setListener writes it.
 * Every inflate and bind method goes through the dialog_network_disconnect layout id. Each
 * overload without a component hands DataBindingUtil's default component to its deprecated twin.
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
import net.torvetor.framework.network.NetworkDisconnectDialog;

public abstract class DialogNetworkDisconnectBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NetworkDisconnectDialog mListener;

    /**
     * No view fields are kept here, so only the component, root and local field count reach the
     * superclass.
     */
    protected DialogNetworkDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(@Nullable NetworkDisconnectDialog Listener);

    @Nullable
    public NetworkDisconnectDialog getListener() {
        return mListener;
    }

    @NonNull
    public static DialogNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component on each call, so a component set later through
        // DataBindingUtil is picked up.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogNetworkDisconnectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_network_disconnect, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNetworkDisconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned binding's root is detached
        // and must be placed by the caller.
        return (DialogNetworkDisconnectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_network_disconnect, null, false, component);
    }
    public static DialogNetworkDisconnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNetworkDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogNetworkDisconnectBinding)bind(component, view, R.layout.dialog_network_disconnect);
    }
}
