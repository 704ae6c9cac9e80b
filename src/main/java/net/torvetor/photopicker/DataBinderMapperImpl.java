/*
 * Turns an inflated layout root into the matching binding object for eight layouts, and also
 * answers the reverse questions of which layout a tag names and which name a property id has. A
 * layout resource id is first mapped to a small local number through a sparse table. A switch on
 * that number then checks the root view's tag string before building the binding, and unknown
 * layouts yield null. All tables are static, filled once when their class loads and only read
 * afterwards; each inner holder class is initialised on first use of its lookup.
 */
package net.torvetor.photopicker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.torvetor.photopicker.databinding.ActivityCropImageBindingImpl;
import net.torvetor.photopicker.databinding.ActivityImagePreviewBindingImpl;
import net.torvetor.photopicker.databinding.DialogAlbumListBindingImpl;
import net.torvetor.photopicker.databinding.LayoutImageSelectorAlbumItemBindingImpl;
import net.torvetor.photopicker.databinding.LayoutImageSelectorCameraBindingImpl;
import net.torvetor.photopicker.databinding.LayoutImageSelectorItemBindingImpl;
import net.torvetor.photopicker.databinding.PreviewItemBindingImpl;
import net.torvetor.photopicker.databinding.WidgetImageSelectorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero must
   * stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 2;

  private static final int LAYOUT_DIALOGALBUMLIST = 3;

  private static final int LAYOUT_LAYOUTIMAGESELECTORALBUMITEM = 4;

  private static final int LAYOUT_LAYOUTIMAGESELECTORCAMERA = 5;

  private static final int LAYOUT_LAYOUTIMAGESELECTORITEM = 6;

  private static final int LAYOUT_PREVIEWITEM = 7;

  private static final int LAYOUT_WIDGETIMAGESELECTOR = 8;

  /**
   * Keyed by R.layout resource id; the capacity of 8 matches the eight entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_list, LAYOUT_DIALOGALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selector_album_item, LAYOUT_LAYOUTIMAGESELECTORALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selector_camera, LAYOUT_LAYOUTIMAGESELECTORCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_selector_item, LAYOUT_LAYOUTIMAGESELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_item, LAYOUT_PREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_image_selector, LAYOUT_WIDGETIMAGESELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts outside the table skip every check and return null, so an unknown layout never
    // throws here, even when its view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this fails at once
      // rather than inside the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          // The comparison is exact: only this one string is accepted, and any other tag falls
          // through to the exception below.
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALBUMLIST: {
          if ("layout/dialog_album_list_0".equals(tag)) {
            return new DialogAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGESELECTORALBUMITEM: {
          if ("layout/layout_image_selector_album_item_0".equals(tag)) {
            return new LayoutImageSelectorAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_selector_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGESELECTORCAMERA: {
          if ("layout/layout_image_selector_camera_0".equals(tag)) {
            return new LayoutImageSelectorCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_selector_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGESELECTORITEM: {
          if ("layout/layout_image_selector_item_0".equals(tag)) {
            return new LayoutImageSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWITEM: {
          if ("layout/preview_item_0".equals(tag)) {
            return new PreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETIMAGESELECTOR: {
          if ("layout/widget_image_selector_0".equals(tag)) {
            return new WidgetImageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_image_selector is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null for null or empty input, and after that it reads only the first
    // view's tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so after the tag check every known layout also ends in null.
      // Only a missing tag on views[0] throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.torvetor.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 36 names keyed 0 to 35 in alphabetical order; the capacity matches the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "agree");
      sKeys.put(3, "album");
      sKeys.put(4, "apkUrl");
      sKeys.put(5, "canAllSelect");
      sKeys.put(6, "canGifSelect");
      sKeys.put(7, "canImageSelect");
      sKeys.put(8, "canVideoSelect");
      sKeys.put(9, "check");
      sKeys.put(10, "dialogCancel");
      sKeys.put(11, "dialogConfirm");
      sKeys.put(12, "dialogTitle");
      sKeys.put(13, "gifSelected");
      sKeys.put(14, "imageModel");
      sKeys.put(15, "isForce");
      sKeys.put(16, "isOpenBrowser");
      sKeys.put(17, "isSingle");
      sKeys.put(18, "itemDecoration");
      sKeys.put(19, "listener");
      sKeys.put(20, "message");
      sKeys.put(21, "position");
      sKeys.put(22, "privacyPolicy");
      sKeys.put(23, "progress");
      sKeys.put(24, "refuse");
      sKeys.put(25, "selected");
      sKeys.put(26, "showSelected");
      sKeys.put(27, "title");
      sKeys.put(28, "type");
      sKeys.put(29, "updateDescription");
      sKeys.put(30, "updateState");
      sKeys.put(31, "versionName");
      sKeys.put(32, "videoSelected");
      sKeys.put(33, "vm");
      sKeys.put(34, "webTitle");
      sKeys.put(35, "webUrl");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same eight tag strings that getDataBinder checks. A new layout therefore
     * needs a constant, a lookup entry, a switch case and a tag here, all kept in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/dialog_album_list_0", R.layout.dialog_album_list);
      sKeys.put("layout/layout_image_selector_album_item_0", R.layout.layout_image_selector_album_item);
      sKeys.put("layout/layout_image_selector_camera_0", R.layout.layout_image_selector_camera);
      sKeys.put("layout/layout_image_selector_item_0", R.layout.layout_image_selector_item);
      sKeys.put("layout/preview_item_0", R.layout.preview_item);
      sKeys.put("layout/widget_image_selector_0", R.layout.widget_image_selector);
    }
  }
}
