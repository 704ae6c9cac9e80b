/*
 * Gives typed access to the player, play and replay buttons, time label, drag progress view and
 * touch layout of the activity_delogo layout, plus a DelogoActivity listener. Instances come from
 * the static inflate methods, which create the views, or from bind, which attaches to an already
 * inflated root. Every view field is final and assigned once in the constructor. getListener reads
 * mListener, and setListener is abstract.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.DelogoActivity;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityDelogoBinding extends ViewDataBinding {
    @NonNull
    public final SuperVideoView ijkPlayer;
    @NonNull
    public final ImageButton playAction;
    @NonNull
    public final TextView playTime;
    @NonNull
    public final VideoDragProgress progressView;
    @NonNull
    public final ImageButton replayAction;
    @NonNull
    public final RelativeLayout touchLayout;
    @Bindable
    protected DelogoActivity mListener;
    protected ActivityDelogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SuperVideoView ijkPlayer, ImageButton playAction, TextView playTime,
                                    VideoDragProgress progressView, ImageButton replayAction,
                                    RelativeLayout touchLayout) {
        // The base constructor call must come first; it keeps the component, the root view and the
        // count of tracked local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ijkPlayer = ijkPlayer;
        this.playAction = playAction;
        this.playTime = playTime;
        this.progressView = progressView;
        this.replayAction = replayAction;
        this.touchLayout = touchLayout;
    }

    /**
     * Forwards with the default component; attachToRoot decides whether the new views are added to
     * root or only take its layout parameters.
     */
    public static ActivityDelogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDelogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_delogo through the base helper and returns the matching
        // binding.
        return ViewDataBinding.<ActivityDelogoBinding>inflateInternal(inflater, R.layout.activity_delogo, root, attachToRoot, component);
    }

    public static ActivityDelogoBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the overload it calls passes a null root and false for
        // attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDelogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDelogoBinding>inflateInternal(inflater, R.layout.activity_delogo, null, false, component);
    }

    /**
     * Meant for a view already inflated from activity_delogo; uses the default component.
     */
    public static ActivityDelogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDelogoBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the base bind returns a general ViewDataBinding.
        return (ActivityDelogoBinding)bind(component, view, R.layout.activity_delogo);
    }

    /**
     * Null until a listener has been stored.
     */
    public DelogoActivity getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable DelogoActivity listener);
}
