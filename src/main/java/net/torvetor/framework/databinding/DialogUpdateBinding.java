/*
 * Describes the update dialog binding for the dialog_update layout, with a public updateContent
 * TextView. Its bindable state covers an update offer: APK URL, version name, description text,
 * force and open-in-browser flags, an ObservableInt progress and a DialogUpdateListener. Subclass
 * setters store these values, and the getters here read them back. Static inflate and bind methods
 * build the binding, substituting DataBindingUtil's default component when none is passed.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import net.torvetor.framework.R;
import net.torvetor.framework.update.DialogUpdateListener;

public abstract class DialogUpdateBinding extends ViewDataBinding {

    // views
    public final TextView updateContent;
    // variables
    @Bindable
    protected String mApkUrl;
    @Bindable
    protected String mVersionName;
    @Bindable
    protected String mUpdateDescription;
    /**
     * A boxed Boolean, so each flag has three states (true, false, or null when never set), and
     * code unboxing it must handle null.
     */
    @Bindable
    protected Boolean mIsForce;
    @Bindable
    protected Boolean mIsOpenBrowser;
    /**
     * An ObservableInt holds the value, so the same object can be updated in place with set();
     * getProgress returns that object, not a snapshot of the number.
     */
    @Bindable
    protected ObservableInt mProgress;
    @Bindable
    protected DialogUpdateListener mListener;

    /**
     * Keeps the updateContent TextView passed in, after handing the component, root and field
     * count to ViewDataBinding.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView updateContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateContent = updateContent;
    }

    public abstract void setApkUrl(@Nullable String ApkUrl);

    @Nullable
    public String getApkUrl() {
        return mApkUrl;
    }

    public abstract void setVersionName(@Nullable String VersionName);

    @Nullable
    public String getVersionName() {
        return mVersionName;
    }

    public abstract void setUpdateDescription(@Nullable String UpdateDescription);

    @Nullable
    public String getUpdateDescription() {
        return mUpdateDescription;
    }

    public abstract void setIsForce(@Nullable Boolean IsForce);

    @Nullable
    public Boolean getIsForce() {
        return mIsForce;
    }

    public abstract void setIsOpenBrowser(@Nullable Boolean IsOpenBrowser);

    @Nullable
    public Boolean getIsOpenBrowser() {
        return mIsOpenBrowser;
    }

    /**
     * Passing a new ObservableInt swaps the whole object, as opposed to calling set() on the one
     * already stored.
     */
    public abstract void setProgress(@Nullable ObservableInt Progress);

    @Nullable
    public ObservableInt getProgress() {
        return mProgress;
    }

    public abstract void setListener(@Nullable DialogUpdateListener Listener);

    @Nullable
    public DialogUpdateListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument overload with a component, the only
        // places that name R.layout.dialog_update for inflation.
        return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
    }
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, null, false, component);
    }
    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
    }
}
