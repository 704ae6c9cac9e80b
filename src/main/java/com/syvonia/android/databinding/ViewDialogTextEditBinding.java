/*
 * Data binding for the view_dialog_text_edit layout: nine views are exposed as public final
 * fields, set once in the constructor, next to three bindable variables. The text is an
 * ObservableField<String> and the layout is an ObservableInt, so a change inside the holder
 * differs from a setter call that replaces the holder; the third variable is the TextEditDialog
 * that receives events. Setters are abstract and getters return the last stored value. Static
 * inflate and bind overloads use DataBindingUtil's default component unless a component is passed
 * to a deprecated overload.
 */
package com.syvonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.syvonia.android.R;
import com.syvonia.android.dialog.TextEditDialog;
import com.syvonia.android.view.PreviewTextWatermark;
import com.syvonia.android.view.edit_page.TextEditViewPager;
import com.syvonia.android.view.edit_page.TextEditWatermarkTypeface;

public abstract class ViewDialogTextEditBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, and the constructor assigns each exactly once.
   */
  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final EditText inputView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View keyboardView;

  @NonNull
  public final PreviewTextWatermark previewView;

  /**
   * A field of this class taking whatever view the constructor receives; it is separate from the
   * getRoot() method.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout styleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextEditWatermarkTypeface typefaceView;

  @NonNull
  public final TextEditViewPager viewPager;

  /**
   * Holder for the edited text; replacing the holder and changing its value are separate events.
   */
  @Bindable
  protected ObservableField<String> mText;

  /**
   * Holder for an int that selects the layout; null until setLayout is called.
   */
  @Bindable
  protected ObservableInt mLayout;

  /**
   * Dialog that handles events from this layout; null until set.
   */
  @Bindable
  protected TextEditDialog mListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the implementing class
   * tracks; the view arguments must already be found in the inflated layout.
   */
  protected ViewDialogTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat inputLayout, EditText inputView, View keyboardView,
      PreviewTextWatermark previewView, LinearLayoutCompat rootView, LinearLayout styleView,
      TabLayout tabLayout, TextEditWatermarkTypeface typefaceView, TextEditViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.keyboardView = keyboardView;
    this.previewView = previewView;
    this.rootView = rootView;
    this.styleView = styleView;
    this.tabLayout = tabLayout;
    this.typefaceView = typefaceView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations take the holder itself, not a copy of its string.
   */
  public abstract void setText(@Nullable ObservableField<String> text);

  @Nullable
  public ObservableField<String> getText() {
    return mText;
  }

  /**
   * A null holder is allowed, as the annotation shows.
   */
  public abstract void setLayout(@Nullable ObservableInt layout);

  @Nullable
  public ObservableInt getLayout() {
    return mLayout;
  }

  public abstract void setListener(@Nullable TextEditDialog listener);

  @Nullable
  public TextEditDialog getListener() {
    return mListener;
  }

  @NonNull
  public static ViewDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ViewDialogTextEditBinding>inflateInternal(inflater, R.layout.view_dialog_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ViewDialogTextEditBinding>inflateInternal(inflater, R.layout.view_dialog_text_edit, null, false, component);
  }

  @NonNull
  public static ViewDialogTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_dialog_text_edit layout, or the lookup and the cast
    // fail.
    return (ViewDialogTextEditBinding)bind(component, view, R.layout.view_dialog_text_edit);
  }
}
