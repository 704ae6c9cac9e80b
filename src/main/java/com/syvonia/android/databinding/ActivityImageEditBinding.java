/*
 * Holds typed references to the views of the activity_image_edit layout and a bindable
 * ImageEditActivity listener. It also offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_image_edit, and the object returned is a subclass that fills in
 * the final fields. The overloads without a component argument pass DataBindingUtil's default
 * component. The listener is kept in mListener, but only the abstract setListener writes it, so
 * the subclass decides how a new listener schedules rebinding.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.activity.ImageEditActivity;
import com.syvonia.android.view.TouchLayout;
import com.syvonia.android.view.drawing_board.DrawingBoardView;
import com.syvonia.android.view.edit_page.GraffitiEditView;
import com.syvonia.android.view.edit_page.ImageEditView;
import com.syvonia.android.view.edit_page.TextEditView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityImageEditBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final DrawingBoardView drawingBoardView;
    @NonNull
    public final GraffitiEditView graffitiEditView;
    @NonNull
    public final ImageButton graffitiPen;
    @NonNull
    public final LinearLayoutCompat graffitiPenLayout;
    @NonNull
    public final SeekBar graffitiPenSeekbar;
    @NonNull
    public final ImageButton graffitiRubber;
    @NonNull
    public final ImageEditView imageEditView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayoutCompat optionsView;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextEditView textEditView;
    @NonNull
    public final TouchLayout touchLayout;
    /**
     * Protected so the subclass setter can assign it. getListener reads it without locking and
     * returns whatever setListener last stored, which may be null.
     */
    @Bindable
    protected ImageEditActivity mListener;

    /**
     * Receives views the subclass has already located in the inflated tree. _localFieldCount is
     * the number of observable slots the subclass tracks and goes straight to ViewDataBinding.
     */
    protected ActivityImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BlurView blurView, DrawingBoardView drawingBoardView, GraffitiEditView graffitiEditView,
        ImageButton graffitiPen, LinearLayoutCompat graffitiPenLayout, SeekBar graffitiPenSeekbar,
        ImageButton graffitiRubber, ImageEditView imageEditView, ImageView imageView,
        LinearLayoutCompat optionsView, FrameLayout rootView, TextEditView textEditView,
        TouchLayout touchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.drawingBoardView = drawingBoardView;
        this.graffitiEditView = graffitiEditView;
        this.graffitiPen = graffitiPen;
        this.graffitiPenLayout = graffitiPenLayout;
        this.graffitiPenSeekbar = graffitiPenSeekbar;
        this.graffitiRubber = graffitiRubber;
        this.imageEditView = imageEditView;
        this.imageView = imageView;
        this.optionsView = optionsView;
        this.rootView = rootView;
        this.textEditView = textEditView;
        this.touchLayout = touchLayout;
    }

    /**
     * The shown implementation stores the activity and marks a dirty bit. Its click callbacks read
     * the stored value when a click happens, so passing null makes later clicks do nothing.
     */
    public abstract void setListener(@Nullable ImageEditActivity listener);

    @Nullable
    public ImageEditActivity getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated tree and
        // does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImageEditBinding>inflateInternal(inflater, R.layout.activity_image_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated root gets no container layout
        // parameters and is not attached to anything.
        return ViewDataBinding.<ActivityImageEditBinding>inflateInternal(inflater, R.layout.activity_image_edit, null, false, component);
    }
    public static ActivityImageEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_image_edit layout, and the cast relies on bind
        // returning the binding type for that layout id.
        return (ActivityImageEditBinding)bind(component, view, R.layout.activity_image_edit);
    }
}
