/*
 * getDataBinder turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It checks that the root view's tag names the same layout, then
 * constructs that layout's binding class. getLayoutId runs the other way, from a tag string to a
 * resource id, and convertBrIdToString names a bindable id. These lookups read tables filled once
 * in static initializers and never changed afterwards. collectDependencies adds the base adapters
 * mapper, so lookups this module cannot answer can be handed to it.
 */
package net.torvetor.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.torvetor.framework.databinding.ActivityFeedbackBindingImpl;
import net.torvetor.framework.databinding.DialogCommonBindingImpl;
import net.torvetor.framework.databinding.DialogLoadingBindingImpl;
import net.torvetor.framework.databinding.DialogModalBindingImpl;
import net.torvetor.framework.databinding.DialogNetworkDisconnectBindingImpl;
import net.torvetor.framework.databinding.DialogPermissionMessageBindingImpl;
import net.torvetor.framework.databinding.DialogPrivacyPolicyBindingImpl;
import net.torvetor.framework.databinding.DialogTextBindingImpl;
import net.torvetor.framework.databinding.DialogUpdateBindingImpl;

/**
 * Maps the framework module's layouts to their binding classes, and bindable ids to names. Layouts
 * and tags it does not know yield null or 0, which leaves them to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
   * layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_DIALOGCOMMON = 2;

  private static final int LAYOUT_DIALOGLOADING = 3;

  private static final int LAYOUT_DIALOGMODAL = 4;

  private static final int LAYOUT_DIALOGNETWORKDISCONNECT = 5;

  private static final int LAYOUT_DIALOGPERMISSIONMESSAGE = 6;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 7;

  private static final int LAYOUT_DIALOGTEXT = 8;

  private static final int LAYOUT_DIALOGUPDATE = 9;

  /**
   * Maps each of the nine layout resource ids to its local id; the values are distinct so the
   * switch in getDataBinder can tell the layouts apart.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are resource ids, which are neither small nor dense, hence a sparse array rather than a
    // plain array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_modal, LAYOUT_DIALOGMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_network_disconnect, LAYOUT_DIALOGNETWORKDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_permission_message, LAYOUT_DIALOGPERMISSIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_text, LAYOUT_DIALOGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.torvetor.framework.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_text gives 8 and reaches the dialog_text case, while a layout
    // from another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, so the caller does not fall through to
      // another mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException here and IllegalArgumentException below separate an untagged view from
        // a wrongly tagged one.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // The expected tag is "layout/" plus the layout name plus "_0"; any other tag throws
          // IllegalArgumentException, and the message includes the tag received.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          // Every case follows the same pattern, so adding a layout needs a constant, an
          // INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and a tag entry in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODAL: {
          if ("layout/dialog_modal_0".equals(tag)) {
            return new DialogModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKDISCONNECT: {
          if ("layout/dialog_network_disconnect_0".equals(tag)) {
            return new DialogNetworkDisconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_disconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONMESSAGE: {
          if ("layout/dialog_permission_message_0".equals(tag)) {
            return new DialogPermissionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXT: {
          if ("layout/dialog_text_0".equals(tag)) {
            return new DialogTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this module has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array cannot fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which no resource id uses; for example,
    // "layout/dialog_modal_0" gives R.layout.dialog_modal.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 107 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 108 entries, ids 0 to 107, ordered by name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(108);

    static {
      // Id 0 is _all, the id used to report that a whole object changed rather than one property.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "agree");
      sKeys.put(3, "album");
      sKeys.put(4, "apkUrl");
      sKeys.put(5, "appname");
      sKeys.put(6, "audioDuration");
      sKeys.put(7, "audioFilename");
      sKeys.put(8, "audioPlayTime");
      sKeys.put(9, "bgColor");
      sKeys.put(10, "bitmap");
      sKeys.put(11, "canAllSelect");
      sKeys.put(12, "canGifSelect");
      sKeys.put(13, "canImageSelect");
      sKeys.put(14, "canVideoSelect");
      sKeys.put(15, "check");
      sKeys.put(16, "color");
      sKeys.put(17, "colorAdapter");
      sKeys.put(18, "consumeHint");
      sKeys.put(19, "consumeText");
      sKeys.put(20, "contact");
      sKeys.put(21, "content");
      sKeys.put(22, "cover");
      sKeys.put(23, "currentPosition");
      sKeys.put(24, "dailyGroup");
      sKeys.put(25, "dialogCancel");
      sKeys.put(26, "dialogConfirm");
      sKeys.put(27, "dialogTitle");
      sKeys.put(28, "downloadProgress");
      sKeys.put(29, "downloading");
      sKeys.put(30, "duration");
      sKeys.put(31, "empty");
      sKeys.put(32, "emptyView");
      sKeys.put(33, "filePath");
      sKeys.put(34, "font");
      sKeys.put(35, "freeNumText");
      sKeys.put(36, "gifSelected");
      sKeys.put(37, "goods");
      sKeys.put(38, "goodsAdapter");
      sKeys.put(39, "goodsDecoration");
      sKeys.put(40, "gridAdapter");
      sKeys.put(41, "homeTool");
      sKeys.put(42, "hotItem");
      sKeys.put(43, "imageModel");
      sKeys.put(44, "imageUrl");
      sKeys.put(45, "incomplete");
      sKeys.put(46, "isCompleted");
      sKeys.put(47, "isFirstPlay");
      sKeys.put(48, "isForce");
      sKeys.put(49, "isFullscreen");
      sKeys.put(50, "isOpenBrowser");
      sKeys.put(51, "isPlaying");
      sKeys.put(52, "isPrepared");
      sKeys.put(53, "isSingle");
      sKeys.put(54, "itemDecoration");
      sKeys.put(55, "layout");
      sKeys.put(56, "light");
      // 57, 88, 96 and 97 are the same numbers the captcha and prompt bindings pass to setVariable
      // for listener, ssb, veriCode and veriMessage.
      sKeys.put(57, "listener");
      sKeys.put(58, "loadError");
      sKeys.put(59, "longClickPosition");
      sKeys.put(60, "maxRows");
      sKeys.put(61, "md5");
      sKeys.put(62, "message");
      sKeys.put(63, "newlyGroup");
      sKeys.put(64, "numAdapter");
      sKeys.put(65, "obtainText");
      sKeys.put(66, "permAdapter");
      sKeys.put(67, "platform");
      sKeys.put(68, "playTime");
      sKeys.put(69, "playing");
      sKeys.put(70, "position");
      sKeys.put(71, "pr");
      sKeys.put(72, "privacyPolicy");
      sKeys.put(73, "progress");
      sKeys.put(74, "q");
      sKeys.put(75, "ratio");
      sKeys.put(76, "ratioAdapter");
      sKeys.put(77, "record");
      sKeys.put(78, "refuse");
      sKeys.put(79, "saveStatus");
      sKeys.put(80, "seekListener");
      sKeys.put(81, "seekMax");
      sKeys.put(82, "seekProgress");
      sKeys.put(83, "selected");
      sKeys.put(84, "selectedGoodsId");
      sKeys.put(85, "selectedPosition");
      sKeys.put(86, "showMenu");
      sKeys.put(87, "showSelected");
      sKeys.put(88, "ssb");
      sKeys.put(89, "taskInfo");
      sKeys.put(90, "text");
      sKeys.put(91, "tips");
      sKeys.put(92, "title");
      sKeys.put(93, "total");
      sKeys.put(94, "type");
      sKeys.put(95, "updateDescription");
      sKeys.put(96, "veriCode");
      sKeys.put(97, "veriMessage");
      sKeys.put(98, "versionName");
      sKeys.put(99, "video");
      sKeys.put(100, "videoFullscreen");
      sKeys.put(101, "videoSelected");
      sKeys.put(102, "vip");
      sKeys.put(103, "vm");
      sKeys.put(104, "webTitle");
      sKeys.put(105, "webUrl");
      sKeys.put(106, "weight");
      sKeys.put(107, "words");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the tags checked in getDataBinder, so each tag string must stay identical in
     * both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_feedback_0", net.torvetor.framework.R.layout.activity_feedback);
      sKeys.put("layout/dialog_common_0", net.torvetor.framework.R.layout.dialog_common);
      sKeys.put("layout/dialog_loading_0", net.torvetor.framework.R.layout.dialog_loading);
      sKeys.put("layout/dialog_modal_0", net.torvetor.framework.R.layout.dialog_modal);
      sKeys.put("layout/dialog_network_disconnect_0", net.torvetor.framework.R.layout.dialog_network_disconnect);
      sKeys.put("layout/dialog_permission_message_0", net.torvetor.framework.R.layout.dialog_permission_message);
      sKeys.put("layout/dialog_privacy_policy_0", net.torvetor.framework.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_text_0", net.torvetor.framework.R.layout.dialog_text);
      sKeys.put("layout/dialog_update_0", net.torvetor.framework.R.layout.dialog_update);
    }
  }
}
