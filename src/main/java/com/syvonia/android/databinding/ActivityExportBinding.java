/*
 * Gives typed access to the banner container and cover progress bar of the activity_export layout
 * and holds three bindable values: an ExportViewModel, an ExportActivity listener and a
 * RecyclerView adapter. Instances come from inflate, which creates the views, or from bind, which
 * wraps an existing root. Each value has a getter returning its field and an abstract setter, so
 * reads and writes go through separate members.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.view.CoverProgressBar;
import com.syvonia.android.vm.ExportViewModel;

public abstract class ActivityExportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final CoverProgressBar progressBar;
    @Bindable
    protected ExportViewModel mVm;
    @Bindable
    protected ExportActivity mListener;
    /**
     * Declared with the raw RecyclerView.Adapter type, so any adapter subclass fits without type
     * arguments.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    protected ActivityExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout bannerLayout, CoverProgressBar progressBar) {
        // Base constructor first, as Java requires; it keeps the component, root view and count of
        // tracked local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.progressBar = progressBar;
    }

    /**
     * Forwards with the default component; attachToRoot decides whether the views are added to
     * root or only use its layout parameters.
     */
    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_export and returns its binding as this type.
        return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, root, attachToRoot, component);
    }

    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExportBinding>inflateInternal(inflater, R.layout.activity_export, null, false, component);
    }

    public static ActivityExportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExportBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is typed as ViewDataBinding, hence the cast.
        return (ActivityExportBinding)bind(component, view, R.layout.activity_export);
    }

    public ExportViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable ExportViewModel vm);

    public ExportActivity getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable ExportActivity listener);

    /**
     * Returns the stored adapter, or null when none has been stored.
     */
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
