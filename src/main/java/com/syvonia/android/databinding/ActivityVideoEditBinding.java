/*
 * Binds the activity_video_edit layout, keeping eighteen of its views in final fields. They
 * comprise a SuperVideoView with its play, replay, progress and time controls, and three
 * LinearLayout buttons for adding graffiti, image and text. Alongside these are the matching
 * GraffitiEditView, ImageEditView and TextEditView, a DrawingBoardView with pen and rubber
 * buttons, a pen layout and a SeekBar, and the TouchLayout and selectView containers. The single
 * bindable variable is a VideoEditActivity listener, read through getListener and written through
 * the abstract setListener that a subclass provides. Instances come from inflate on the layout or
 * bind on an existing view; the overloads that take no component fill in DataBindingUtil's
 * default.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.R;
import com.syvonia.android.module.view.tool.VideoEditActivity;
import com.syvonia.android.view.TouchLayout;
import com.syvonia.android.view.drawing_board.DrawingBoardView;
import com.syvonia.android.view.edit_page.GraffitiEditView;
import com.syvonia.android.view.edit_page.ImageEditView;
import com.syvonia.android.view.edit_page.TextEditView;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addGraffitiButton;

  @NonNull
  public final LinearLayout addImgButton;

  @NonNull
  public final LinearLayout addTextButton;

  @NonNull
  public final DrawingBoardView drawingboardview;

  @NonNull
  public final GraffitiEditView graffitiEditView;

  @NonNull
  public final ImageButton graffitiPenBtn;

  @NonNull
  public final LinearLayoutCompat graffitiPenLayout;

  @NonNull
  public final SeekBar graffitiPenSeekbar;

  @NonNull
  public final ImageButton graffitiRubberBtn;

  @NonNull
  public final SuperVideoView ijkPlayer;

  @NonNull
  public final ImageEditView imageEditView;

  @NonNull
  public final ImageButton playAction;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final VideoDragProgress progressView;

  @NonNull
  public final ImageButton replayAction;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final TextEditView textEditView;

  @NonNull
  public final TouchLayout touchLayout;

  /**
   * Null until assigned by a subclass's setListener, since this class never writes it.
   */
  @Bindable
  protected VideoEditActivity mListener;

  /**
   * Each of the eighteen view arguments is assigned by position, in alphabetical field order.
   * Several share a type: four LinearLayouts (the three add buttons plus selectView) and four
   * ImageButtons (pen, rubber, play and replay). Swapping two of the same type compiles but binds
   * the wrong views.
   */
  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addGraffitiButton, LinearLayout addImgButton, LinearLayout addTextButton,
      DrawingBoardView drawingboardview, GraffitiEditView graffitiEditView,
      ImageButton graffitiPenBtn, LinearLayoutCompat graffitiPenLayout,
      SeekBar graffitiPenSeekbar, ImageButton graffitiRubberBtn, SuperVideoView ijkPlayer,
      ImageEditView imageEditView, ImageButton playAction, TextView playTime,
      VideoDragProgress progressView, ImageButton replayAction, LinearLayout selectView,
      TextEditView textEditView, TouchLayout touchLayout) {
    // ViewDataBinding receives _localFieldCount to size its observed-field storage before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGraffitiButton = addGraffitiButton;
    this.addImgButton = addImgButton;
    this.addTextButton = addTextButton;
    this.drawingboardview = drawingboardview;
    this.graffitiEditView = graffitiEditView;
    this.graffitiPenBtn = graffitiPenBtn;
    this.graffitiPenLayout = graffitiPenLayout;
    this.graffitiPenSeekbar = graffitiPenSeekbar;
    this.graffitiRubberBtn = graffitiRubberBtn;
    this.ijkPlayer = ijkPlayer;
    this.imageEditView = imageEditView;
    this.playAction = playAction;
    this.playTime = playTime;
    this.progressView = progressView;
    this.replayAction = replayAction;
    this.selectView = selectView;
    this.textEditView = textEditView;
    this.touchLayout = touchLayout;
  }

  public VideoEditActivity getListener() {
    return mListener;
  }

  public abstract void setListener(VideoEditActivity listener);

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_edit under root, attaching only when attachToRoot is true, and
    // returns the binding for that tree.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is not attached and must be placed by the caller.
    return ViewDataBinding.<ActivityVideoEditBinding>inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
  }

  public static ActivityVideoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the activity_video_edit id from an existing view and casts the
    // ViewDataBinding result to this type.
    return (ActivityVideoEditBinding)bind(component, view, R.layout.activity_video_edit);
  }
}
