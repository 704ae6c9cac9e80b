package com.syvonia.android;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TmpBindAllTest {
  static final String[][] ROWS = {{"activity_adjust", "com.syvonia.android.databinding.ActivityAdjustBindingImpl"},
{"activity_adjust_canvas", "com.syvonia.android.databinding.ActivityAdjustCanvasBindingImpl"},
{"activity_wechat_video_play", "com.syvonia.android.databinding.ActivityWechatVideoPlayBindingImpl"},
{"db_item_vip_goods", "com.syvonia.android.databinding.DbItemVipGoodsBindingImpl"},
{"db_settings", "com.syvonia.android.databinding.DbSettingsBindingImpl"},
{"db_task_center", "com.syvonia.android.databinding.DbTaskCenterBindingImpl"},
{"db_task_center_checkin", "com.syvonia.android.databinding.DbTaskCenterCheckinBindingImpl"},
{"db_task_center_header", "com.syvonia.android.databinding.DbTaskCenterHeaderBindingImpl"},
{"db_task_center_item", "com.syvonia.android.databinding.DbTaskCenterItemBindingImpl"},
{"db_user", "com.syvonia.android.databinding.DbUserBindingImpl"},
{"db_user_footer", "com.syvonia.android.databinding.DbUserFooterBindingImpl"},
{"db_user_header", "com.syvonia.android.databinding.DbUserHeaderBindingImpl"},
{"dialog_free_num", "com.syvonia.android.databinding.DialogFreeNumBindingImpl"},
{"dialog_free_num_insufficient", "com.syvonia.android.databinding.DialogFreeNumInsufficientBindingImpl"},
{"dialog_record_warn", "com.syvonia.android.databinding.DialogRecordWarnBindingImpl"},
{"dialog_save_video", "com.syvonia.android.databinding.DialogSaveVideoBindingImpl"},
{"dialog_vip_agreement", "com.syvonia.android.databinding.DialogVipAgreementBindingImpl"},
{"dialog_wv_download", "com.syvonia.android.databinding.DialogWvDownloadBindingImpl"},
{"fragment_hot_item", "com.syvonia.android.databinding.FragmentHotItemBindingImpl"},
{"function_list_item", "com.syvonia.android.databinding.FunctionListItemBindingImpl"},
{"layout_adjust_color_item", "com.syvonia.android.databinding.LayoutAdjustColorItemBindingImpl"},
{"layout_adjust_ratio_item", "com.syvonia.android.databinding.LayoutAdjustRatioItemBindingImpl"},
{"layout_export_video_view", "com.syvonia.android.databinding.LayoutExportVideoViewBindingImpl"},
{"layout_extract_atlas_header", "com.syvonia.android.databinding.LayoutExtractAtlasHeaderBindingImpl"},
{"layout_extract_atlas_item", "com.syvonia.android.databinding.LayoutExtractAtlasItemBindingImpl"},
{"layout_help_q_header", "com.syvonia.android.databinding.LayoutHelpQHeaderBindingImpl"},
{"layout_help_q_item", "com.syvonia.android.databinding.LayoutHelpQItemBindingImpl"},
{"layout_hot_empty_item", "com.syvonia.android.databinding.LayoutHotEmptyItemBindingImpl"},
{"layout_hot_empty_item_header", "com.syvonia.android.databinding.LayoutHotEmptyItemHeaderBindingImpl"},
{"layout_hot_item", "com.syvonia.android.databinding.LayoutHotItemBindingImpl"},
{"layout_hot_item_header", "com.syvonia.android.databinding.LayoutHotItemHeaderBindingImpl"},
{"layout_prohibited_words_item", "com.syvonia.android.databinding.LayoutProhibitedWordsItemBindingImpl"},
{"layout_size_type_item", "com.syvonia.android.databinding.LayoutSizeTypeItemBindingImpl"},
{"layout_triplicate_cover_group", "com.syvonia.android.databinding.LayoutTriplicateCoverGroupBindingImpl"},
{"layout_triplicate_cover_num", "com.syvonia.android.databinding.LayoutTriplicateCoverNumBindingImpl"},
{"layout_video_view", "com.syvonia.android.databinding.LayoutVideoViewBindingImpl"},
{"layout_wechat_video", "com.syvonia.android.databinding.LayoutWechatVideoBindingImpl"},
{"popup_adjust_blur", "com.syvonia.android.databinding.PopupAdjustBlurBindingImpl"},
{"popup_adjust_color", "com.syvonia.android.databinding.PopupAdjustColorBindingImpl"},
{"popup_delete", "com.syvonia.android.databinding.PopupDeleteBindingImpl"},
{"popup_save", "com.syvonia.android.databinding.PopupSaveBindingImpl"},
{"popup_share", "com.syvonia.android.databinding.PopupShareBindingImpl"}};
  @Test public void all() throws Exception {
    Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    a.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
    StringBuilder fails = new StringBuilder();
    for (String[] r : ROWS) {
      try {
        int id = a.getResources().getIdentifier(r[0], "layout", a.getPackageName());
        View v = LayoutInflater.from(a).inflate(id, null, false);
        Object b = Class.forName(r[1]).getConstructor(androidx.databinding.DataBindingComponent.class, View.class).newInstance(null, v);
        ((androidx.databinding.ViewDataBinding) b).executePendingBindings();
      } catch (Throwable t) {
        Throwable c = t; while (c.getCause() != null) c = c.getCause();
        fails.append(r[0]).append(": ").append(c).append("\n");
      }
    }
    System.out.println("BINDFAILS\n" + fails);
  }
}
