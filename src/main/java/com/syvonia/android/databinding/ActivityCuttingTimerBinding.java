/*
 * Gives typed access to the views of the activity_cutting_timer layout and holds a
 * CuttingTimeActivity listener for it. A caller gets an instance from one of the static inflate
 * methods, which build the view tree, or from bind, which wraps a view already inflated from that
 * layout. The view fields are final and set once in the constructor. The listener lives in
 * mListener and is read back through getListener, while setListener is left abstract.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.CuttingTimeActivity;
import com.syvonia.android.view.CuttingTimeView;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityCuttingTimerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView controllerPlayBtn;
    @NonNull
    public final ImageView controllerReplayBtn;
    @NonNull
    public final FrameLayout controllerView;
    @NonNull
    public final SuperVideoView ijkPlayer;
    @NonNull
    public final ImageButton playAction;
    @NonNull
    public final TextView playTime;
    @NonNull
    public final ImageButton replayAction;
    @NonNull
    public final CuttingTimeView touchCuttingView;
    @Bindable
    protected CuttingTimeActivity mListener;
    protected ActivityCuttingTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView controllerPlayBtn, ImageView controllerReplayBtn,
                                          FrameLayout controllerView, SuperVideoView ijkPlayer, ImageButton playAction,
                                          TextView playTime, ImageButton replayAction, CuttingTimeView touchCuttingView) {
        // The base constructor has to run first; it records the binding component, the root view
        // and how many local fields the base class tracks for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.controllerPlayBtn = controllerPlayBtn;
        this.controllerReplayBtn = controllerReplayBtn;
        this.controllerView = controllerView;
        this.ijkPlayer = ijkPlayer;
        this.playAction = playAction;
        this.playTime = playTime;
        this.replayAction = replayAction;
        this.touchCuttingView = touchCuttingView;
    }

    /**
     * Forwards with the default component from DataBindingUtil, which may be null. With
     * attachToRoot true the inflated tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static ActivityCuttingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCuttingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_cutting_timer and returns the binding made
        // for it, typed as this class.
        return ViewDataBinding.<ActivityCuttingTimerBinding>inflateInternal(inflater, R.layout.activity_cutting_timer, root, attachToRoot, component);
    }

    public static ActivityCuttingTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is attached nowhere and gets no
        // layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCuttingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCuttingTimerBinding>inflateInternal(inflater, R.layout.activity_cutting_timer, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating one; the view should be the root of an
     * activity_cutting_timer layout.
     */
    public static ActivityCuttingTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCuttingTimerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is typed as a plain ViewDataBinding, so the result is cast to this class.
        return (ActivityCuttingTimerBinding)bind(component, view, R.layout.activity_cutting_timer);
    }

    /**
     * Returns whatever was last stored in mListener, or null if nothing was.
     */
    public CuttingTimeActivity getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable CuttingTimeActivity listener);
}
