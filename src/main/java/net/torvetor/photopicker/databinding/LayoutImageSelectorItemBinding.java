/*
 * Base binding type for one cell of the image selector: it declares the bindable state the cell
 * layout reads and the factories that inflate or attach layout_image_selector_item. The state
 * falls into a few groups: per-cell data (the ImageModel and its position), flags held in
 * observable wrappers (the select permissions, single mode and type), three selected lists for
 * ordinary items, videos and GIFs, and an ImageSelectedListener. Each setter is abstract, so a
 * concrete subclass decides how a replaced value is stored and which parts of the layout it
 * rebinds.
 */
package net.torvetor.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.ImageModel;
import net.torvetor.photopicker.listener.ImageSelectedListener;

public abstract class LayoutImageSelectorItemBinding extends ViewDataBinding {
  /**
   * Held as an ObservableBoolean rather than a plain boolean, so flipping its value through set
   * notifies any registered callbacks without calling setShowSelected; the setter only swaps in a
   * different wrapper object.
   */
  @Bindable
  protected ObservableBoolean mShowSelected;

  /**
   * Boxed, so null is a legal value; code that unboxes getPosition() before a position is set
   * throws NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The same wrapper rule as mShowSelected covers this flag and the permission flags below:
   * replacing the wrapper goes through its setter, and changing its value goes through the wrapper
   * itself.
   */
  @Bindable
  protected ObservableBoolean mCanImageSelect;

  @Bindable
  protected ObservableBoolean mCanVideoSelect;

  @Bindable
  protected ObservableBoolean mCanAllSelect;

  @Bindable
  protected ObservableBoolean mCanGifSelect;

  /**
   * Null until setIsSingle is called, so readers of getIsSingle must allow for null.
   */
  @Bindable
  protected ObservableBoolean mIsSingle;

  /**
   * ObservableInt, so set can change the type value in place without replacing the wrapper.
   */
  @Bindable
  protected ObservableInt mType;

  /**
   * ObservableField only notifies when set replaces the list; adding or removing ImageModel
   * entries in the existing ArrayList does not notify by itself.
   */
  @Bindable
  protected ObservableField<ArrayList<ImageModel>> mSelected;

  /**
   * The notification rule of mSelected applies equally to this video list and to the GIF list
   * below.
   */
  @Bindable
  protected ObservableField<ArrayList<ImageModel>> mVideoSelected;

  @Bindable
  protected ObservableField<ArrayList<ImageModel>> mGifSelected;

  /**
   * The item this cell shows; unlike the flags it is a plain reference, replaced only through
   * setImageModel.
   */
  @Bindable
  protected ImageModel mImageModel;

  @Bindable
  protected ImageSelectedListener mListener;

  protected LayoutImageSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ObservableBoolean getShowSelected() {
    return mShowSelected;
  }

  public abstract void setShowSelected(@Nullable ObservableBoolean showSelected);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  public ObservableBoolean getCanImageSelect() {
    return mCanImageSelect;
  }

  public abstract void setCanImageSelect(@Nullable ObservableBoolean canImageSelect);

  public ObservableBoolean getCanVideoSelect() {
    return mCanVideoSelect;
  }

  public abstract void setCanVideoSelect(@Nullable ObservableBoolean canVideoSelect);

  public ObservableBoolean getCanAllSelect() {
    return mCanAllSelect;
  }

  public abstract void setCanAllSelect(@Nullable ObservableBoolean canAllSelect);

  public ObservableBoolean getCanGifSelect() {
    return mCanGifSelect;
  }

  public abstract void setCanGifSelect(@Nullable ObservableBoolean canGifSelect);

  public ObservableBoolean getIsSingle() {
    return mIsSingle;
  }

  public abstract void setIsSingle(@Nullable ObservableBoolean isSingle);

  public ObservableInt getType() {
    return mType;
  }

  public abstract void setType(@Nullable ObservableInt type);

  public ObservableField<ArrayList<ImageModel>> getSelected() {
    return mSelected;
  }

  public abstract void setSelected(@Nullable ObservableField<ArrayList<ImageModel>> selected);

  public ObservableField<ArrayList<ImageModel>> getVideoSelected() {
    return mVideoSelected;
  }

  public abstract void setVideoSelected(@Nullable ObservableField<ArrayList<ImageModel>> videoSelected);

  public ObservableField<ArrayList<ImageModel>> getGifSelected() {
    return mGifSelected;
  }

  public abstract void setGifSelected(@Nullable ObservableField<ArrayList<ImageModel>> gifSelected);

  public ImageModel getImageModel() {
    return mImageModel;
  }

  public abstract void setImageModel(@Nullable ImageModel imageModel);

  public ImageSelectedListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ImageSelectedListener listener);

  @NonNull
  public static LayoutImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // view is returned unattached.
    return ViewDataBinding.<LayoutImageSelectorItemBinding>inflateInternal(inflater, R.layout.layout_image_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the returned root view gets no layout params from a parent.
    return ViewDataBinding.<LayoutImageSelectorItemBinding>inflateInternal(inflater, R.layout.layout_image_selector_item, null, false, component);
  }

  public static LayoutImageSelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes it was inflated from
    // layout_image_selector_item.
    return (LayoutImageSelectorItemBinding)bind(component, view, R.layout.layout_image_selector_item);
  }
}
