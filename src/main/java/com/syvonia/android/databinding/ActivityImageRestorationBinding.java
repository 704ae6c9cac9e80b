/*
 * Declares the binding for the image restoration screen. It exposes three id-located views
 * (contrast, paintSeekBar, restorationView) and two bindable variables, a view model and an
 * ImageRestorationActivity listener, each with an abstract setter and a plain getter. Every
 * inflate and bind overload resolves through ViewDataBinding with
 * R.layout.activity_image_restoration, using DataBindingUtil's default component when none is
 * given.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ImageRestorationActivity;
import com.syvonia.android.view.ImageRestorationView;
import com.syvonia.android.vm.ImageRestorationViewModel;

public abstract class ActivityImageRestorationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contrast;
    @NonNull
    public final SeekBar paintSeekBar;
    @NonNull
    public final ImageRestorationView restorationView;
    /**
     * Both variables are written only by the subclass setters, and the getters return the last
     * stored value, which may be null.
     */
    @Bindable
    protected ImageRestorationViewModel mVm;
    @Bindable
    protected ImageRestorationActivity mListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track. The shown
     * subclass passes 2, one for each ObservableBoolean it watches on the view model.
     */
    protected ActivityImageRestorationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView contrast, SeekBar paintSeekBar,
        ImageRestorationView restorationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrast = contrast;
        this.paintSeekBar = paintSeekBar;
        this.restorationView = restorationView;
    }

    /**
     * The shown implementation marks the view model dirty, so the next pass reads both of its
     * flags and re-registers their observers.
     */
    public abstract void setVm(@Nullable ImageRestorationViewModel vm);

    public abstract void setListener(@Nullable ImageRestorationActivity listener);

    @Nullable
    public ImageRestorationViewModel getVm() {
        return mVm;
    }

    @Nullable
    public ImageRestorationActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityImageRestorationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageRestorationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageRestorationBinding>inflateInternal(inflater, R.layout.activity_image_restoration, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageRestorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageRestorationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root is not attached to any
        // container.
        return ViewDataBinding.<ActivityImageRestorationBinding>inflateInternal(inflater, R.layout.activity_image_restoration, null, false, component);
    }
    public static ActivityImageRestorationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageRestorationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an activity_image_restoration layout for the cast to hold.
        return (ActivityImageRestorationBinding)bind(component, view, R.layout.activity_image_restoration);
    }
}
