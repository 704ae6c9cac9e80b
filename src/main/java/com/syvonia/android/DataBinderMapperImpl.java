/*
 * Looks up which ViewDataBinding class belongs to an Android layout resource and builds it for an
 * inflated root view. A static table turns each layout resource id into an internal number from 1
 * to 93. getDataBinder checks that the root view carries a tag, picks one of two helper switches
 * by that number, and the helper builds the binding only when the tag string matches that layout's
 * expected string exactly. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns binding-variable ids into names. All tables are static and filled in
 * static initializers, and no method here writes to them afterwards.
 */
package com.syvonia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvonia.android.databinding.ActivityAdjustBindingImpl;
import com.syvonia.android.databinding.ActivityAdjustCanvasBindingImpl;
import com.syvonia.android.databinding.ActivityAudioExtractionBindingImpl;
import com.syvonia.android.databinding.ActivityCopywriterRecordDetailBindingImpl;
import com.syvonia.android.databinding.ActivityCopywriterRecordsBindingImpl;
import com.syvonia.android.databinding.ActivityCopywriterResultBindingImpl;
import com.syvonia.android.databinding.ActivityCropBindingImpl;
import com.syvonia.android.databinding.ActivityCuttingSizeBindingImpl;
import com.syvonia.android.databinding.ActivityCuttingTimerBindingImpl;
import com.syvonia.android.databinding.ActivityDelogoBindingImpl;
import com.syvonia.android.databinding.ActivityExportBindingImpl;
import com.syvonia.android.databinding.ActivityExtractAtlasSuccessBindingImpl;
import com.syvonia.android.databinding.ActivityExtractAudioBindingImpl;
import com.syvonia.android.databinding.ActivityExtractBindingImpl;
import com.syvonia.android.databinding.ActivityExtractConfirmAudioBindingImpl;
import com.syvonia.android.databinding.ActivityExtractConfirmVideoBindingImpl;
import com.syvonia.android.databinding.ActivityExtractVideoSuccessBindingImpl;
import com.syvonia.android.databinding.ActivityHotListBindingImpl;
import com.syvonia.android.databinding.ActivityImageEditBindingImpl;
import com.syvonia.android.databinding.ActivityImageRestorationBindingImpl;
import com.syvonia.android.databinding.ActivityLinkToTextBindingImpl;
import com.syvonia.android.databinding.ActivityLogoutUserBindingImpl;
import com.syvonia.android.databinding.ActivityOnlineHelpBindingImpl;
import com.syvonia.android.databinding.ActivityPictureToTextBindingImpl;
import com.syvonia.android.databinding.ActivityProhibitedWordsBindingImpl;
import com.syvonia.android.databinding.ActivityRecommendManageBindingImpl;
import com.syvonia.android.databinding.ActivityReplayBindingImpl;
import com.syvonia.android.databinding.ActivitySelectorBindingImpl;
import com.syvonia.android.databinding.ActivitySettingcoverBindingImpl;
import com.syvonia.android.databinding.ActivityTextEliminateBindingImpl;
import com.syvonia.android.databinding.ActivityTextExtractionBindingImpl;
import com.syvonia.android.databinding.ActivityTriplicateCoverBindingImpl;
import com.syvonia.android.databinding.ActivityTriplicateVideoBindingImpl;
import com.syvonia.android.databinding.ActivityUpdateVideoMd5BindingImpl;
import com.syvonia.android.databinding.ActivityUrlExtractAudioBindingImpl;
import com.syvonia.android.databinding.ActivityVideoCompressionBindingImpl;
import com.syvonia.android.databinding.ActivityVideoEditBindingImpl;
import com.syvonia.android.databinding.ActivityVideoMirroringBindingImpl;
import com.syvonia.android.databinding.ActivityVideoSpeedBindingImpl;
import com.syvonia.android.databinding.ActivityWechatVideoNumberBindingImpl;
import com.syvonia.android.databinding.ActivityWechatVideoPlayBindingImpl;
import com.syvonia.android.databinding.ActivityWeightReductionBindingImpl;
import com.syvonia.android.databinding.ConfirmVideoMoreBindingImpl;
import com.syvonia.android.databinding.CopywriterDetailMoreBindingImpl;
import com.syvonia.android.databinding.DbBuyVipBindingImpl;
import com.syvonia.android.databinding.DbHomeBindingImpl;
import com.syvonia.android.databinding.DbItemVipGoodsBindingImpl;
import com.syvonia.android.databinding.DbLauncherBindingImpl;
import com.syvonia.android.databinding.DbMainBindingImpl;
import com.syvonia.android.databinding.DbSettingsBindingImpl;
import com.syvonia.android.databinding.DbStainRepairBindingImpl;
import com.syvonia.android.databinding.DbTaskCenterBindingImpl;
import com.syvonia.android.databinding.DbTaskCenterCheckinBindingImpl;
import com.syvonia.android.databinding.DbTaskCenterHeaderBindingImpl;
import com.syvonia.android.databinding.DbTaskCenterItemBindingImpl;
import com.syvonia.android.databinding.DbUserBindingImpl;
import com.syvonia.android.databinding.DbUserFooterBindingImpl;
import com.syvonia.android.databinding.DbUserHeaderBindingImpl;
import com.syvonia.android.databinding.DialogFreeNumBindingImpl;
import com.syvonia.android.databinding.DialogFreeNumInsufficientBindingImpl;
import com.syvonia.android.databinding.DialogRecordWarnBindingImpl;
import com.syvonia.android.databinding.DialogSaveVideoBindingImpl;
import com.syvonia.android.databinding.DialogSavedAlbumBindingImpl;
import com.syvonia.android.databinding.DialogVipAgreementBindingImpl;
import com.syvonia.android.databinding.DialogWvDownloadBindingImpl;
import com.syvonia.android.databinding.FragmentHotItemBindingImpl;
import com.syvonia.android.databinding.FunctionListItemBindingImpl;
import com.syvonia.android.databinding.LayoutAdjustColorItemBindingImpl;
import com.syvonia.android.databinding.LayoutAdjustRatioItemBindingImpl;
import com.syvonia.android.databinding.LayoutCopywriterRecordBindingImpl;
import com.syvonia.android.databinding.LayoutExportVideoViewBindingImpl;
import com.syvonia.android.databinding.LayoutExtractAtlasHeaderBindingImpl;
import com.syvonia.android.databinding.LayoutExtractAtlasItemBindingImpl;
import com.syvonia.android.databinding.LayoutHelpQHeaderBindingImpl;
import com.syvonia.android.databinding.LayoutHelpQItemBindingImpl;
import com.syvonia.android.databinding.LayoutHotEmptyItemBindingImpl;
import com.syvonia.android.databinding.LayoutHotEmptyItemHeaderBindingImpl;
import com.syvonia.android.databinding.LayoutHotItemBindingImpl;
import com.syvonia.android.databinding.LayoutHotItemHeaderBindingImpl;
import com.syvonia.android.databinding.LayoutProhibitedWordsItemBindingImpl;
import com.syvonia.android.databinding.LayoutSizeTypeItemBindingImpl;
import com.syvonia.android.databinding.LayoutTriplicateCoverGroupBindingImpl;
import com.syvonia.android.databinding.LayoutTriplicateCoverNumBindingImpl;
import com.syvonia.android.databinding.LayoutVideoViewBindingImpl;
import com.syvonia.android.databinding.LayoutWechatVideoBindingImpl;
import com.syvonia.android.databinding.PopupAdjustBlurBindingImpl;
import com.syvonia.android.databinding.PopupAdjustColorBindingImpl;
import com.syvonia.android.databinding.PopupDeleteBindingImpl;
import com.syvonia.android.databinding.PopupSaveBindingImpl;
import com.syvonia.android.databinding.PopupShareBindingImpl;
import com.syvonia.android.databinding.ViewDialogTextEditBindingImpl;
import com.syvonia.android.databinding.WeightReductionBindingImpl;
import com.syvonia.android.databinding.WeightReductionMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup override answers only for the layouts and variable ids listed in this class. An
 * unknown layout id gives null from getDataBinder, an unknown tag gives 0 from getLayoutId, and an
 * unknown variable id gives null from convertBrIdToString. collectDependencies returns the mappers
 * of other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 93, one per layout, in the same order as the lookup puts
   * and the switch cases. Zero is never used, because SparseIntArray.get returns 0 for a missing
   * key, so 0 has to mean "not a layout handled here". getDataBinder picks a helper by (number -
   * 1) / 50, so each constant's value decides which helper switch must hold its case.
   */
  private static final int LAYOUT_ACTIVITYADJUST = 1;

  private static final int LAYOUT_ACTIVITYADJUSTCANVAS = 2;

  private static final int LAYOUT_ACTIVITYAUDIOEXTRACTION = 3;

  private static final int LAYOUT_ACTIVITYCOPYWRITERRECORDDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCOPYWRITERRECORDS = 5;

  private static final int LAYOUT_ACTIVITYCOPYWRITERRESULT = 6;

  private static final int LAYOUT_ACTIVITYCROP = 7;

  private static final int LAYOUT_ACTIVITYCUTTINGSIZE = 8;

  private static final int LAYOUT_ACTIVITYCUTTINGTIMER = 9;

  private static final int LAYOUT_ACTIVITYDELOGO = 10;

  private static final int LAYOUT_ACTIVITYEXPORT = 11;

  private static final int LAYOUT_ACTIVITYEXTRACT = 12;

  private static final int LAYOUT_ACTIVITYEXTRACTATLASSUCCESS = 13;

  private static final int LAYOUT_ACTIVITYEXTRACTAUDIO = 14;

  private static final int LAYOUT_ACTIVITYEXTRACTCONFIRMAUDIO = 15;

  private static final int LAYOUT_ACTIVITYEXTRACTCONFIRMVIDEO = 16;

  private static final int LAYOUT_ACTIVITYEXTRACTVIDEOSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYHOTLIST = 18;

  private static final int LAYOUT_ACTIVITYIMAGEEDIT = 19;

  private static final int LAYOUT_ACTIVITYIMAGERESTORATION = 20;

  private static final int LAYOUT_ACTIVITYLINKTOTEXT = 21;

  private static final int LAYOUT_ACTIVITYLOGOUTUSER = 22;

  private static final int LAYOUT_ACTIVITYONLINEHELP = 23;

  private static final int LAYOUT_ACTIVITYPICTURETOTEXT = 24;

  private static final int LAYOUT_ACTIVITYPROHIBITEDWORDS = 25;

  private static final int LAYOUT_ACTIVITYRECOMMENDMANAGE = 26;

  private static final int LAYOUT_ACTIVITYREPLAY = 27;

  private static final int LAYOUT_ACTIVITYSELECTOR = 28;

  private static final int LAYOUT_ACTIVITYSETTINGCOVER = 29;

  private static final int LAYOUT_ACTIVITYTEXTELIMINATE = 30;

  private static final int LAYOUT_ACTIVITYTEXTEXTRACTION = 31;

  private static final int LAYOUT_ACTIVITYTRIPLICATECOVER = 32;

  private static final int LAYOUT_ACTIVITYTRIPLICATEVIDEO = 33;

  private static final int LAYOUT_ACTIVITYUPDATEVIDEOMD5 = 34;

  private static final int LAYOUT_ACTIVITYURLEXTRACTAUDIO = 35;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESSION = 36;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 37;

  private static final int LAYOUT_ACTIVITYVIDEOMIRRORING = 38;

  private static final int LAYOUT_ACTIVITYVIDEOSPEED = 39;

  private static final int LAYOUT_ACTIVITYWECHATVIDEONUMBER = 40;

  private static final int LAYOUT_ACTIVITYWECHATVIDEOPLAY = 41;

  /**
   * Separate from LAYOUT_WEIGHTREDUCTION (92): this number pairs with
   * R.layout.activity_weight_reduction and the tag "layout/activity_weight_reduction_0", so the
   * two layouts never share a case.
   */
  private static final int LAYOUT_ACTIVITYWEIGHTREDUCTION = 42;

  private static final int LAYOUT_CONFIRMVIDEOMORE = 43;

  private static final int LAYOUT_COPYWRITERDETAILMORE = 44;

  private static final int LAYOUT_DBBUYVIP = 45;

  private static final int LAYOUT_DBHOME = 46;

  private static final int LAYOUT_DBITEMVIPGOODS = 47;

  private static final int LAYOUT_DBLAUNCHER = 48;

  private static final int LAYOUT_DBMAIN = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DBSETTINGS = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1, so this constant and each later one are handled
   * by internalGetViewDataBinding1 and must have their case there.
   */
  private static final int LAYOUT_DBSTAINREPAIR = 51;

  private static final int LAYOUT_DBTASKCENTER = 52;

  private static final int LAYOUT_DBTASKCENTERCHECKIN = 53;

  private static final int LAYOUT_DBTASKCENTERHEADER = 54;

  private static final int LAYOUT_DBTASKCENTERITEM = 55;

  private static final int LAYOUT_DBUSER = 56;

  private static final int LAYOUT_DBUSERFOOTER = 57;

  private static final int LAYOUT_DBUSERHEADER = 58;

  private static final int LAYOUT_DIALOGFREENUM = 59;

  private static final int LAYOUT_DIALOGFREENUMINSUFFICIENT = 60;

  private static final int LAYOUT_DIALOGRECORDWARN = 61;

  private static final int LAYOUT_DIALOGSAVEVIDEO = 62;

  private static final int LAYOUT_DIALOGSAVEDALBUM = 63;

  private static final int LAYOUT_DIALOGVIPAGREEMENT = 64;

  private static final int LAYOUT_DIALOGWVDOWNLOAD = 65;

  private static final int LAYOUT_FRAGMENTHOTITEM = 66;

  private static final int LAYOUT_FUNCTIONLISTITEM = 67;

  private static final int LAYOUT_LAYOUTADJUSTCOLORITEM = 68;

  private static final int LAYOUT_LAYOUTADJUSTRATIOITEM = 69;

  private static final int LAYOUT_LAYOUTCOPYWRITERRECORD = 70;

  private static final int LAYOUT_LAYOUTEXPORTVIDEOVIEW = 71;

  private static final int LAYOUT_LAYOUTEXTRACTATLASHEADER = 72;

  private static final int LAYOUT_LAYOUTEXTRACTATLASITEM = 73;

  private static final int LAYOUT_LAYOUTHELPQHEADER = 74;

  private static final int LAYOUT_LAYOUTHELPQITEM = 75;

  private static final int LAYOUT_LAYOUTHOTEMPTYITEM = 76;

  private static final int LAYOUT_LAYOUTHOTEMPTYITEMHEADER = 77;

  private static final int LAYOUT_LAYOUTHOTITEM = 78;

  private static final int LAYOUT_LAYOUTHOTITEMHEADER = 79;

  private static final int LAYOUT_LAYOUTPROHIBITEDWORDSITEM = 80;

  private static final int LAYOUT_LAYOUTSIZETYPEITEM = 81;

  private static final int LAYOUT_LAYOUTTRIPLICATECOVERGROUP = 82;

  private static final int LAYOUT_LAYOUTTRIPLICATECOVERNUM = 83;

  private static final int LAYOUT_LAYOUTVIDEOVIEW = 84;

  private static final int LAYOUT_LAYOUTWECHATVIDEO = 85;

  private static final int LAYOUT_POPUPADJUSTBLUR = 86;

  private static final int LAYOUT_POPUPADJUSTCOLOR = 87;

  private static final int LAYOUT_POPUPDELETE = 88;

  private static final int LAYOUT_POPUPSAVE = 89;

  private static final int LAYOUT_POPUPSHARE = 90;

  private static final int LAYOUT_VIEWDIALOGTEXTEDIT = 91;

  /**
   * Pairs with R.layout.weight_reduction and the tag "layout/weight_reduction_0", which are
   * different from the activity_weight_reduction resource and tag behind number 42.
   */
  private static final int LAYOUT_WEIGHTREDUCTION = 92;

  /**
   * 93 is the highest number, and (93 - 1) / 50 = 1 still selects the second helper. Numbers up to
   * 100 would also go there, but 101 or more would give index 2, which the switch in getDataBinder
   * does not handle, so such a layout would silently get null.
   */
  private static final int LAYOUT_WEIGHTREDUCTIONMENU = 93;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The initial capacity
   * matches the 93 entries put into it below. A resource id that was never put reads back as 0,
   * which getDataBinder treats as "not handled here" rather than as an error.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // Filled once during class initialization, so the table is complete before any getDataBinder
    // call reads it. Each line pairs a resource with the constant of matching name. Pairing a
    // resource with the wrong constant would send its views to another layout's case, where the
    // tag comparison fails and IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust, LAYOUT_ACTIVITYADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_canvas, LAYOUT_ACTIVITYADJUSTCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_extraction, LAYOUT_ACTIVITYAUDIOEXTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copywriter_record_detail, LAYOUT_ACTIVITYCOPYWRITERRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copywriter_records, LAYOUT_ACTIVITYCOPYWRITERRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copywriter_result, LAYOUT_ACTIVITYCOPYWRITERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutting_size, LAYOUT_ACTIVITYCUTTINGSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutting_timer, LAYOUT_ACTIVITYCUTTINGTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delogo, LAYOUT_ACTIVITYDELOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract, LAYOUT_ACTIVITYEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_atlas_success, LAYOUT_ACTIVITYEXTRACTATLASSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_audio, LAYOUT_ACTIVITYEXTRACTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_confirm_audio, LAYOUT_ACTIVITYEXTRACTCONFIRMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_confirm_video, LAYOUT_ACTIVITYEXTRACTCONFIRMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_video_success, LAYOUT_ACTIVITYEXTRACTVIDEOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_list, LAYOUT_ACTIVITYHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_edit, LAYOUT_ACTIVITYIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_restoration, LAYOUT_ACTIVITYIMAGERESTORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_to_text, LAYOUT_ACTIVITYLINKTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_user, LAYOUT_ACTIVITYLOGOUTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_help, LAYOUT_ACTIVITYONLINEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_to_text, LAYOUT_ACTIVITYPICTURETOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prohibited_words, LAYOUT_ACTIVITYPROHIBITEDWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_manage, LAYOUT_ACTIVITYRECOMMENDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay, LAYOUT_ACTIVITYREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selector, LAYOUT_ACTIVITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settingcover, LAYOUT_ACTIVITYSETTINGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_eliminate, LAYOUT_ACTIVITYTEXTELIMINATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_extraction, LAYOUT_ACTIVITYTEXTEXTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_triplicate_cover, LAYOUT_ACTIVITYTRIPLICATECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_triplicate_video, LAYOUT_ACTIVITYTRIPLICATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_video_md5, LAYOUT_ACTIVITYUPDATEVIDEOMD5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_url_extract_audio, LAYOUT_ACTIVITYURLEXTRACTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compression, LAYOUT_ACTIVITYVIDEOCOMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_mirroring, LAYOUT_ACTIVITYVIDEOMIRRORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_speed, LAYOUT_ACTIVITYVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_video_number, LAYOUT_ACTIVITYWECHATVIDEONUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_video_play, LAYOUT_ACTIVITYWECHATVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_reduction, LAYOUT_ACTIVITYWEIGHTREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_video_more, LAYOUT_CONFIRMVIDEOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.copywriter_detail_more, LAYOUT_COPYWRITERDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_buy_vip, LAYOUT_DBBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_home, LAYOUT_DBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_item_vip_goods, LAYOUT_DBITEMVIPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_launcher, LAYOUT_DBLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_main, LAYOUT_DBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_settings, LAYOUT_DBSETTINGS);
    // db_settings is the 50th pair and db_stain_repair the 51st. The put order here has no effect
    // on routing; only the constant values decide which helper a layout reaches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_stain_repair, LAYOUT_DBSTAINREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_task_center, LAYOUT_DBTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_task_center_checkin, LAYOUT_DBTASKCENTERCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_task_center_header, LAYOUT_DBTASKCENTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_task_center_item, LAYOUT_DBTASKCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_user, LAYOUT_DBUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_user_footer, LAYOUT_DBUSERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_user_header, LAYOUT_DBUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_num, LAYOUT_DIALOGFREENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_num_insufficient, LAYOUT_DIALOGFREENUMINSUFFICIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_warn, LAYOUT_DIALOGRECORDWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_video, LAYOUT_DIALOGSAVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_saved_album, LAYOUT_DIALOGSAVEDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_agreement, LAYOUT_DIALOGVIPAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wv_download, LAYOUT_DIALOGWVDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_item, LAYOUT_FRAGMENTHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.function_list_item, LAYOUT_FUNCTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adjust_color_item, LAYOUT_LAYOUTADJUSTCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adjust_ratio_item, LAYOUT_LAYOUTADJUSTRATIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_copywriter_record, LAYOUT_LAYOUTCOPYWRITERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_video_view, LAYOUT_LAYOUTEXPORTVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extract_atlas_header, LAYOUT_LAYOUTEXTRACTATLASHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extract_atlas_item, LAYOUT_LAYOUTEXTRACTATLASITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_q_header, LAYOUT_LAYOUTHELPQHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_q_item, LAYOUT_LAYOUTHELPQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_empty_item, LAYOUT_LAYOUTHOTEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_empty_item_header, LAYOUT_LAYOUTHOTEMPTYITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_item, LAYOUT_LAYOUTHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_item_header, LAYOUT_LAYOUTHOTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_prohibited_words_item, LAYOUT_LAYOUTPROHIBITEDWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_size_type_item, LAYOUT_LAYOUTSIZETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_triplicate_cover_group, LAYOUT_LAYOUTTRIPLICATECOVERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_triplicate_cover_num, LAYOUT_LAYOUTTRIPLICATECOVERNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_view, LAYOUT_LAYOUTVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wechat_video, LAYOUT_LAYOUTWECHATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_adjust_blur, LAYOUT_POPUPADJUSTBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_adjust_color, LAYOUT_POPUPADJUSTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_delete, LAYOUT_POPUPDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_save, LAYOUT_POPUPSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share, LAYOUT_POPUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_text_edit, LAYOUT_VIEWDIALOGTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_reduction, LAYOUT_WEIGHTREDUCTION);
    // Last of the 93 pairs. A layout missing from this table can never get a binding from
    // getDataBinder, even if it has a case in a helper, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_reduction_menu, LAYOUT_WEIGHTREDUCTIONMENU);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with the
   * one tag string its layout's root must carry, and on a match builds that layout's binding class
   * from the component and the view. Any other tag throws IllegalArgumentException naming the
   * layout and the tag received. The caller has already rejected a null tag, and a null would fail
   * equals anyway.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYADJUST: {
        // The literal is on the left of equals, so the tag object's own equals is never called.
        // The tag is an Object, so a non-String tag fails too, as does a different layout's string
        // such as "layout/activity_adjust_canvas_0".
        if ("layout/activity_adjust_0".equals(tag)) {
          // The new binding is returned directly; this class keeps no reference to it, so each
          // call builds a fresh binding object.
          return new ActivityAdjustBindingImpl(component, view);
        }
        // Worked case: getDataBinder with R.layout.activity_adjust on a view tagged
        // "layout/db_home_0" maps to number 1, runs helper 0, and throws here with "Received:
        // layout/db_home_0". No binding is built.
        throw new IllegalArgumentException("The tag for activity_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADJUSTCANVAS: {
        if ("layout/activity_adjust_canvas_0".equals(tag)) {
          return new ActivityAdjustCanvasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adjust_canvas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOEXTRACTION: {
        if ("layout/activity_audio_extraction_0".equals(tag)) {
          return new ActivityAudioExtractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_extraction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYWRITERRECORDDETAIL: {
        if ("layout/activity_copywriter_record_detail_0".equals(tag)) {
          return new ActivityCopywriterRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copywriter_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYWRITERRECORDS: {
        if ("layout/activity_copywriter_records_0".equals(tag)) {
          return new ActivityCopywriterRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copywriter_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYWRITERRESULT: {
        if ("layout/activity_copywriter_result_0".equals(tag)) {
          return new ActivityCopywriterResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copywriter_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROP: {
        if ("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUTTINGSIZE: {
        if ("layout/activity_cutting_size_0".equals(tag)) {
          return new ActivityCuttingSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cutting_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUTTINGTIMER: {
        if ("layout/activity_cutting_timer_0".equals(tag)) {
          return new ActivityCuttingTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cutting_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELOGO: {
        if ("layout/activity_delogo_0".equals(tag)) {
          return new ActivityDelogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delogo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPORT: {
        if ("layout/activity_export_0".equals(tag)) {
          return new ActivityExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACT: {
        // The match must be exact, not a prefix test. A view tagged
        // "layout/activity_extract_audio_0" begins with the same characters but still fails here
        // and throws; it only matches under number 14.
        if ("layout/activity_extract_0".equals(tag)) {
          return new ActivityExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTATLASSUCCESS: {
        if ("layout/activity_extract_atlas_success_0".equals(tag)) {
          return new ActivityExtractAtlasSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_atlas_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTAUDIO: {
        if ("layout/activity_extract_audio_0".equals(tag)) {
          return new ActivityExtractAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTCONFIRMAUDIO: {
        if ("layout/activity_extract_confirm_audio_0".equals(tag)) {
          return new ActivityExtractConfirmAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_confirm_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTCONFIRMVIDEO: {
        if ("layout/activity_extract_confirm_video_0".equals(tag)) {
          return new ActivityExtractConfirmVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_confirm_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRACTVIDEOSUCCESS: {
        if ("layout/activity_extract_video_success_0".equals(tag)) {
          return new ActivityExtractVideoSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extract_video_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTLIST: {
        if ("layout/activity_hot_list_0".equals(tag)) {
          return new ActivityHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEEDIT: {
        if ("layout/activity_image_edit_0".equals(tag)) {
          return new ActivityImageEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGERESTORATION: {
        if ("layout/activity_image_restoration_0".equals(tag)) {
          return new ActivityImageRestorationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_restoration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKTOTEXT: {
        if ("layout/activity_link_to_text_0".equals(tag)) {
          return new ActivityLinkToTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_to_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTUSER: {
        if ("layout/activity_logout_user_0".equals(tag)) {
          return new ActivityLogoutUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINEHELP: {
        if ("layout/activity_online_help_0".equals(tag)) {
          return new ActivityOnlineHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURETOTEXT: {
        if ("layout/activity_picture_to_text_0".equals(tag)) {
          return new ActivityPictureToTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_to_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROHIBITEDWORDS: {
        if ("layout/activity_prohibited_words_0".equals(tag)) {
          return new ActivityProhibitedWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prohibited_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMENDMANAGE: {
        if ("layout/activity_recommend_manage_0".equals(tag)) {
          return new ActivityRecommendManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLAY: {
        if ("layout/activity_replay_0".equals(tag)) {
          return new ActivityReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTOR: {
        if ("layout/activity_selector_0".equals(tag)) {
          return new ActivitySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCOVER: {
        if ("layout/activity_settingcover_0".equals(tag)) {
          return new ActivitySettingcoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settingcover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTELIMINATE: {
        if ("layout/activity_text_eliminate_0".equals(tag)) {
          return new ActivityTextEliminateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_eliminate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTEXTRACTION: {
        if ("layout/activity_text_extraction_0".equals(tag)) {
          return new ActivityTextExtractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_extraction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPLICATECOVER: {
        if ("layout/activity_triplicate_cover_0".equals(tag)) {
          return new ActivityTriplicateCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_triplicate_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIPLICATEVIDEO: {
        if ("layout/activity_triplicate_video_0".equals(tag)) {
          return new ActivityTriplicateVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_triplicate_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEVIDEOMD5: {
        if ("layout/activity_update_video_md5_0".equals(tag)) {
          return new ActivityUpdateVideoMd5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_video_md5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYURLEXTRACTAUDIO: {
        if ("layout/activity_url_extract_audio_0".equals(tag)) {
          return new ActivityUrlExtractAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_url_extract_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMPRESSION: {
        if ("layout/activity_video_compression_0".equals(tag)) {
          return new ActivityVideoCompressionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_compression is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOEDIT: {
        if ("layout/activity_video_edit_0".equals(tag)) {
          return new ActivityVideoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOMIRRORING: {
        if ("layout/activity_video_mirroring_0".equals(tag)) {
          return new ActivityVideoMirroringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_mirroring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSPEED: {
        if ("layout/activity_video_speed_0".equals(tag)) {
          return new ActivityVideoSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWECHATVIDEONUMBER: {
        if ("layout/activity_wechat_video_number_0".equals(tag)) {
          return new ActivityWechatVideoNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wechat_video_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWECHATVIDEOPLAY: {
        if ("layout/activity_wechat_video_play_0".equals(tag)) {
          return new ActivityWechatVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wechat_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTREDUCTION: {
        if ("layout/activity_weight_reduction_0".equals(tag)) {
          return new ActivityWeightReductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_reduction is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMVIDEOMORE: {
        // The first case for a layout name without the activity_ prefix. The tag still follows the
        // same "layout/" + resource name + "_0" form that getLayoutId's table uses.
        if ("layout/confirm_video_more_0".equals(tag)) {
          return new ConfirmVideoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_video_more is invalid. Received: " + tag);
      }
      case  LAYOUT_COPYWRITERDETAILMORE: {
        if ("layout/copywriter_detail_more_0".equals(tag)) {
          return new CopywriterDetailMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for copywriter_detail_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DBBUYVIP: {
        if ("layout/db_buy_vip_0".equals(tag)) {
          return new DbBuyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_buy_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DBHOME: {
        if ("layout/db_home_0".equals(tag)) {
          return new DbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DBITEMVIPGOODS: {
        if ("layout/db_item_vip_goods_0".equals(tag)) {
          return new DbItemVipGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_item_vip_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_DBLAUNCHER: {
        if ("layout/db_launcher_0".equals(tag)) {
          return new DbLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_DBMAIN: {
        if ("layout/db_main_0".equals(tag)) {
          return new DbMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_main is invalid. Received: " + tag);
      }
      // Last case of the first block (number 50). Number 51 and above never reach this method, so
      // adding a case for them here would have no effect.
      case  LAYOUT_DBSETTINGS: {
        if ("layout/db_settings_0".equals(tag)) {
          return new DbSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_settings is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, meaning a number outside 1 to 50.
    // getDataBinder sends only 1 to 50 here, so in practice each call returns a binding or throws.
    return null;
  }

  /**
   * Handles internal numbers 51 to 93 with the same tag-check-then-construct pattern as the first
   * helper. getDataBinder sends every number from 51 to 100 here, so any new layout numbered 94 to
   * 100 needs its case in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block. db_stain_repair is number 51 and reaches this method
      // through (51 - 1) / 50 = 1.
      case  LAYOUT_DBSTAINREPAIR: {
        if ("layout/db_stain_repair_0".equals(tag)) {
          return new DbStainRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_stain_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_DBTASKCENTER: {
        // "layout/db_task_center_0" differs from the checkin, header and item tags only by its
        // ending, and equals keeps all four apart.
        if ("layout/db_task_center_0".equals(tag)) {
          return new DbTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_task_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DBTASKCENTERCHECKIN: {
        if ("layout/db_task_center_checkin_0".equals(tag)) {
          return new DbTaskCenterCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_task_center_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_DBTASKCENTERHEADER: {
        if ("layout/db_task_center_header_0".equals(tag)) {
          return new DbTaskCenterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_task_center_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DBTASKCENTERITEM: {
        if ("layout/db_task_center_item_0".equals(tag)) {
          return new DbTaskCenterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_task_center_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DBUSER: {
        if ("layout/db_user_0".equals(tag)) {
          return new DbUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DBUSERFOOTER: {
        if ("layout/db_user_footer_0".equals(tag)) {
          return new DbUserFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_user_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_DBUSERHEADER: {
        if ("layout/db_user_header_0".equals(tag)) {
          return new DbUserHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for db_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFREENUM: {
        if ("layout/dialog_free_num_0".equals(tag)) {
          return new DialogFreeNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_num is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFREENUMINSUFFICIENT: {
        if ("layout/dialog_free_num_insufficient_0".equals(tag)) {
          return new DialogFreeNumInsufficientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_num_insufficient is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDWARN: {
        if ("layout/dialog_record_warn_0".equals(tag)) {
          return new DialogRecordWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_record_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEVIDEO: {
        if ("layout/dialog_save_video_0".equals(tag)) {
          return new DialogSaveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEDALBUM: {
        if ("layout/dialog_saved_album_0".equals(tag)) {
          return new DialogSavedAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_saved_album is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPAGREEMENT: {
        if ("layout/dialog_vip_agreement_0".equals(tag)) {
          return new DialogVipAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWVDOWNLOAD: {
        if ("layout/dialog_wv_download_0".equals(tag)) {
          return new DialogWvDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wv_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTITEM: {
        if ("layout/fragment_hot_item_0".equals(tag)) {
          return new FragmentHotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FUNCTIONLISTITEM: {
        if ("layout/function_list_item_0".equals(tag)) {
          return new FunctionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADJUSTCOLORITEM: {
        if ("layout/layout_adjust_color_item_0".equals(tag)) {
          return new LayoutAdjustColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adjust_color_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADJUSTRATIOITEM: {
        if ("layout/layout_adjust_ratio_item_0".equals(tag)) {
          return new LayoutAdjustRatioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_adjust_ratio_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOPYWRITERRECORD: {
        if ("layout/layout_copywriter_record_0".equals(tag)) {
          return new LayoutCopywriterRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_copywriter_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPORTVIDEOVIEW: {
        if ("layout/layout_export_video_view_0".equals(tag)) {
          return new LayoutExportVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_export_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXTRACTATLASHEADER: {
        if ("layout/layout_extract_atlas_header_0".equals(tag)) {
          return new LayoutExtractAtlasHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extract_atlas_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXTRACTATLASITEM: {
        if ("layout/layout_extract_atlas_item_0".equals(tag)) {
          return new LayoutExtractAtlasItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extract_atlas_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPQHEADER: {
        if ("layout/layout_help_q_header_0".equals(tag)) {
          return new LayoutHelpQHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_q_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHELPQITEM: {
        if ("layout/layout_help_q_item_0".equals(tag)) {
          return new LayoutHelpQItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_help_q_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTEMPTYITEM: {
        if ("layout/layout_hot_empty_item_0".equals(tag)) {
          return new LayoutHotEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTEMPTYITEMHEADER: {
        if ("layout/layout_hot_empty_item_header_0".equals(tag)) {
          return new LayoutHotEmptyItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_empty_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTITEM: {
        if ("layout/layout_hot_item_0".equals(tag)) {
          return new LayoutHotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOTITEMHEADER: {
        if ("layout/layout_hot_item_header_0".equals(tag)) {
          return new LayoutHotItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hot_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROHIBITEDWORDSITEM: {
        if ("layout/layout_prohibited_words_item_0".equals(tag)) {
          return new LayoutProhibitedWordsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_prohibited_words_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIZETYPEITEM: {
        if ("layout/layout_size_type_item_0".equals(tag)) {
          return new LayoutSizeTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_size_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPLICATECOVERGROUP: {
        if ("layout/layout_triplicate_cover_group_0".equals(tag)) {
          return new LayoutTriplicateCoverGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_triplicate_cover_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRIPLICATECOVERNUM: {
        if ("layout/layout_triplicate_cover_num_0".equals(tag)) {
          return new LayoutTriplicateCoverNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_triplicate_cover_num is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOVIEW: {
        if ("layout/layout_video_view_0".equals(tag)) {
          return new LayoutVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWECHATVIDEO: {
        if ("layout/layout_wechat_video_0".equals(tag)) {
          return new LayoutWechatVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wechat_video is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADJUSTBLUR: {
        if ("layout/popup_adjust_blur_0".equals(tag)) {
          return new PopupAdjustBlurBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_adjust_blur is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADJUSTCOLOR: {
        if ("layout/popup_adjust_color_0".equals(tag)) {
          return new PopupAdjustColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_adjust_color is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDELETE: {
        if ("layout/popup_delete_0".equals(tag)) {
          return new PopupDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSAVE: {
        if ("layout/popup_save_0".equals(tag)) {
          return new PopupSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_save is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSHARE: {
        if ("layout/popup_share_0".equals(tag)) {
          return new PopupShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGTEXTEDIT: {
        if ("layout/view_dialog_text_edit_0".equals(tag)) {
          return new ViewDialogTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_text_edit is invalid. Received: " + tag);
      }
      // This case is separate from the activity_weight_reduction case in the first helper. A view
      // tagged "layout/activity_weight_reduction_0" but looked up with R.layout.weight_reduction
      // throws here.
      case  LAYOUT_WEIGHTREDUCTION: {
        if ("layout/weight_reduction_0".equals(tag)) {
          return new WeightReductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_reduction is invalid. Received: " + tag);
      }
      // Last case, number 93. The next number, 94, would still route to this method.
      case  LAYOUT_WEIGHTREDUCTIONMENU: {
        if ("layout/weight_reduction_menu_0".equals(tag)) {
          return new WeightReductionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_reduction_menu is invalid. Received: " + tag);
      }
    }
    // Reached for numbers 94 to 100, which have no case here, or for any number below 51.
    // getDataBinder passes this null straight back to its caller.
    return null;
  }

  /**
   * Takes a layout resource id and its inflated root view. It returns a new binding, returns null
   * for layout ids not in the table, or throws when the view's tag is missing or belongs to
   * another layout. Nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here instead of an exception, which the next test turns into
    // a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers proceed. Unknown layout ids skip the tag read entirely, so an untagged
    // view with an unrelated layout id returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // null-checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here as a RuntimeException before any helper runs. The helpers'
        // IllegalArgumentException is therefore only thrown for a tag that exists but names a
        // different layout.
        throw new RuntimeException("view must have a tag");
      }
      // ids start at 1 and each helper handles a block of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: R.layout.db_settings maps to 50, and (50 - 1) / 50 = 0 picks helper 0.
      // R.layout.db_stain_repair maps to 51, and 50 / 50 = 1 picks helper 1. The highest number,
      // 93, gives 92 / 50 = 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layout ids, and for a computed index other than 0 or 1, which would
    // take internal numbers above 100.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array returns null before any
   * lookup, so it never throws. For a known layout, only views[0] is tag-checked: an untagged
   * first view throws, and a tagged one falls through the switch, which has no cases, to return
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views[1] and later are never read, so only the first view decides whether this
      // call throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the helpers' tag check. Given a root tag such as "layout/db_home_0", it returns
   * R.layout.db_home. Callers must treat 0 as "unknown tag", because both a null tag and an
   * unlisted string give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here initializes that nested class. The string table is
    // therefore built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test runs before unboxing. Without it, a missing key would throw
    // NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name: 0 gives "_all", 1 gives "adapter" and 103 gives
   * "vm". Ids outside 0 to 107 are absent, and SparseArray.get then returns null, which this
   * method passes on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, so its 108 entries are built only if some
    // caller asks for a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding fresh instances of four other mappers: the library's
   * base adapters and three from other packages whose layouts this class's tables do not name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds below, so the list never grows while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.torvetor.accounts.DataBinderMapperImpl());
    result.add(new net.torvetor.framework.DataBinderMapperImpl());
    result.add(new net.torvetor.photopicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class it is initialized
   * only on first access, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 108 equals the entry count. The ids run from 0 through 107 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(108);

    static {
      // Id 0 is "_all", the data binding library's name for all properties at once (BR._all). Each
      // id from 1 up names one variable or bindable property.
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
      // The last id is 107. convertBrIdToString returns null for 108 and above and for any
      // negative id.
      sKeys.put(107, "words");
    }
  }

  /**
   * Maps tag strings to layout resource ids, pairing the helpers' tag literals with the resources
   * in INTERNAL_LAYOUT_ID_LOOKUP. Each key must match the literal in its helper case character for
   * character. Otherwise getLayoutId would report a layout whose getDataBinder call then throws on
   * the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initialized lazily, like InnerBrLookup, on the first getLayoutId call. The capacity argument
     * is the 93-entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Keys follow the pattern "layout/" + resource name + "_0", the same strings the helper
      // cases compare. For example, "layout/activity_adjust_0" returns R.layout.activity_adjust.
      sKeys.put("layout/activity_adjust_0", R.layout.activity_adjust);
      sKeys.put("layout/activity_adjust_canvas_0", R.layout.activity_adjust_canvas);
      sKeys.put("layout/activity_audio_extraction_0", R.layout.activity_audio_extraction);
      sKeys.put("layout/activity_copywriter_record_detail_0", R.layout.activity_copywriter_record_detail);
      sKeys.put("layout/activity_copywriter_records_0", R.layout.activity_copywriter_records);
      sKeys.put("layout/activity_copywriter_result_0", R.layout.activity_copywriter_result);
      sKeys.put("layout/activity_crop_0", R.layout.activity_crop);
      sKeys.put("layout/activity_cutting_size_0", R.layout.activity_cutting_size);
      sKeys.put("layout/activity_cutting_timer_0", R.layout.activity_cutting_timer);
      sKeys.put("layout/activity_delogo_0", R.layout.activity_delogo);
      sKeys.put("layout/activity_export_0", R.layout.activity_export);
      sKeys.put("layout/activity_extract_0", R.layout.activity_extract);
      sKeys.put("layout/activity_extract_atlas_success_0", R.layout.activity_extract_atlas_success);
      sKeys.put("layout/activity_extract_audio_0", R.layout.activity_extract_audio);
      sKeys.put("layout/activity_extract_confirm_audio_0", R.layout.activity_extract_confirm_audio);
      sKeys.put("layout/activity_extract_confirm_video_0", R.layout.activity_extract_confirm_video);
      sKeys.put("layout/activity_extract_video_success_0", R.layout.activity_extract_video_success);
      sKeys.put("layout/activity_hot_list_0", R.layout.activity_hot_list);
      sKeys.put("layout/activity_image_edit_0", R.layout.activity_image_edit);
      sKeys.put("layout/activity_image_restoration_0", R.layout.activity_image_restoration);
      sKeys.put("layout/activity_link_to_text_0", R.layout.activity_link_to_text);
      sKeys.put("layout/activity_logout_user_0", R.layout.activity_logout_user);
      sKeys.put("layout/activity_online_help_0", R.layout.activity_online_help);
      sKeys.put("layout/activity_picture_to_text_0", R.layout.activity_picture_to_text);
      sKeys.put("layout/activity_prohibited_words_0", R.layout.activity_prohibited_words);
      sKeys.put("layout/activity_recommend_manage_0", R.layout.activity_recommend_manage);
      sKeys.put("layout/activity_replay_0", R.layout.activity_replay);
      sKeys.put("layout/activity_selector_0", R.layout.activity_selector);
      sKeys.put("layout/activity_settingcover_0", R.layout.activity_settingcover);
      sKeys.put("layout/activity_text_eliminate_0", R.layout.activity_text_eliminate);
      sKeys.put("layout/activity_text_extraction_0", R.layout.activity_text_extraction);
      sKeys.put("layout/activity_triplicate_cover_0", R.layout.activity_triplicate_cover);
      sKeys.put("layout/activity_triplicate_video_0", R.layout.activity_triplicate_video);
      sKeys.put("layout/activity_update_video_md5_0", R.layout.activity_update_video_md5);
      sKeys.put("layout/activity_url_extract_audio_0", R.layout.activity_url_extract_audio);
      sKeys.put("layout/activity_video_compression_0", R.layout.activity_video_compression);
      sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_mirroring_0", R.layout.activity_video_mirroring);
      sKeys.put("layout/activity_video_speed_0", R.layout.activity_video_speed);
      sKeys.put("layout/activity_wechat_video_number_0", R.layout.activity_wechat_video_number);
      sKeys.put("layout/activity_wechat_video_play_0", R.layout.activity_wechat_video_play);
      sKeys.put("layout/activity_weight_reduction_0", R.layout.activity_weight_reduction);
      sKeys.put("layout/confirm_video_more_0", R.layout.confirm_video_more);
      sKeys.put("layout/copywriter_detail_more_0", R.layout.copywriter_detail_more);
      sKeys.put("layout/db_buy_vip_0", R.layout.db_buy_vip);
      sKeys.put("layout/db_home_0", R.layout.db_home);
      sKeys.put("layout/db_item_vip_goods_0", R.layout.db_item_vip_goods);
      sKeys.put("layout/db_launcher_0", R.layout.db_launcher);
      sKeys.put("layout/db_main_0", R.layout.db_main);
      sKeys.put("layout/db_settings_0", R.layout.db_settings);
      // The layouts numbered 51 to 93 start here. This table ignores the block split, because
      // getLayoutId does a single hash lookup with no routing.
      sKeys.put("layout/db_stain_repair_0", R.layout.db_stain_repair);
      sKeys.put("layout/db_task_center_0", R.layout.db_task_center);
      sKeys.put("layout/db_task_center_checkin_0", R.layout.db_task_center_checkin);
      sKeys.put("layout/db_task_center_header_0", R.layout.db_task_center_header);
      sKeys.put("layout/db_task_center_item_0", R.layout.db_task_center_item);
      sKeys.put("layout/db_user_0", R.layout.db_user);
      sKeys.put("layout/db_user_footer_0", R.layout.db_user_footer);
      sKeys.put("layout/db_user_header_0", R.layout.db_user_header);
      sKeys.put("layout/dialog_free_num_0", R.layout.dialog_free_num);
      sKeys.put("layout/dialog_free_num_insufficient_0", R.layout.dialog_free_num_insufficient);
      sKeys.put("layout/dialog_record_warn_0", R.layout.dialog_record_warn);
      sKeys.put("layout/dialog_save_video_0", R.layout.dialog_save_video);
      sKeys.put("layout/dialog_saved_album_0", R.layout.dialog_saved_album);
      sKeys.put("layout/dialog_vip_agreement_0", R.layout.dialog_vip_agreement);
      sKeys.put("layout/dialog_wv_download_0", R.layout.dialog_wv_download);
      sKeys.put("layout/fragment_hot_item_0", R.layout.fragment_hot_item);
      sKeys.put("layout/function_list_item_0", R.layout.function_list_item);
      sKeys.put("layout/layout_adjust_color_item_0", R.layout.layout_adjust_color_item);
      sKeys.put("layout/layout_adjust_ratio_item_0", R.layout.layout_adjust_ratio_item);
      sKeys.put("layout/layout_copywriter_record_0", R.layout.layout_copywriter_record);
      sKeys.put("layout/layout_export_video_view_0", R.layout.layout_export_video_view);
      sKeys.put("layout/layout_extract_atlas_header_0", R.layout.layout_extract_atlas_header);
      sKeys.put("layout/layout_extract_atlas_item_0", R.layout.layout_extract_atlas_item);
      sKeys.put("layout/layout_help_q_header_0", R.layout.layout_help_q_header);
      sKeys.put("layout/layout_help_q_item_0", R.layout.layout_help_q_item);
      sKeys.put("layout/layout_hot_empty_item_0", R.layout.layout_hot_empty_item);
      sKeys.put("layout/layout_hot_empty_item_header_0", R.layout.layout_hot_empty_item_header);
      sKeys.put("layout/layout_hot_item_0", R.layout.layout_hot_item);
      sKeys.put("layout/layout_hot_item_header_0", R.layout.layout_hot_item_header);
      sKeys.put("layout/layout_prohibited_words_item_0", R.layout.layout_prohibited_words_item);
      sKeys.put("layout/layout_size_type_item_0", R.layout.layout_size_type_item);
      sKeys.put("layout/layout_triplicate_cover_group_0", R.layout.layout_triplicate_cover_group);
      sKeys.put("layout/layout_triplicate_cover_num_0", R.layout.layout_triplicate_cover_num);
      sKeys.put("layout/layout_video_view_0", R.layout.layout_video_view);
      sKeys.put("layout/layout_wechat_video_0", R.layout.layout_wechat_video);
      sKeys.put("layout/popup_adjust_blur_0", R.layout.popup_adjust_blur);
      sKeys.put("layout/popup_adjust_color_0", R.layout.popup_adjust_color);
      sKeys.put("layout/popup_delete_0", R.layout.popup_delete);
      sKeys.put("layout/popup_save_0", R.layout.popup_save);
      sKeys.put("layout/popup_share_0", R.layout.popup_share);
      sKeys.put("layout/view_dialog_text_edit_0", R.layout.view_dialog_text_edit);
      sKeys.put("layout/weight_reduction_0", R.layout.weight_reduction);
      // Last entry. A layout added to this mapper needs a line here, a constant, a pair in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the helper its number selects. If any of the four
      // is missing, one of the lookups misses it or getDataBinder returns null or throws.
      sKeys.put("layout/weight_reduction_menu_0", R.layout.weight_reduction_menu);
    }
  }
}
