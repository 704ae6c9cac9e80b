/*
 * Declares the binding for the launcher layout. It exposes the ad container and the skip-ad text
 * view as public final fields and holds a LauncherActivity as its listener variable. The
 * constructor receives both views from the concrete subclass, which finds them in the inflated
 * tree. The inflate and bind overloads all resolve to the db_launcher layout, and use
 * DataBindingUtil's default component when none is supplied.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.LauncherActivity;

public abstract class DbLauncherBinding extends ViewDataBinding {

    // fields
    @Bindable
    protected LauncherActivity mListener;
    /**
     * Set once in the constructor and never reassigned, so callers can add content to this
     * container directly.
     */
    public final FrameLayout adContainer;
    public final TextView adSkip;

    // setters
    public abstract void setListener(LauncherActivity listener);

    // getters
    public LauncherActivity getListener() { return mListener; }

    // inflate methods
    public static DbLauncherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
    @Deprecated
    public static DbLauncherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DbLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_launcher, root, attachToRoot, component);
    }
    public static DbLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** @deprecated use {@link #inflate(LayoutInflater)} */
    @Deprecated
    public static DbLauncherBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and unattached, so the caller must place the root view itself.
        return (DbLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.db_launcher, null, false, component);
    }
    public static DbLauncherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** @deprecated use {@link #bind(View)} */
    @Deprecated
    public static DbLauncherBinding bind(View view, Object component) {
        // The view is expected to be the root of an inflated db_launcher layout, since the result
        // is cast to this type.
        return (DbLauncherBinding)bind(component, view, R.layout.db_launcher);
    }

    /**
     * adContainer and adSkip arrive already located; the superclass constructor only records the
     * root and the observable field count.
     */
    protected DbLauncherBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout adContainer
        , TextView adSkip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.adSkip = adSkip;
    }
}
