/*
 * Catalogue of the app's editing and helper tools: each constant bundles a display label, two
 * mipmap resource ids, a numeric operation type and three flags. finByOperationType maps a stored
 * type back to a constant by scanning in declaration order and falls back to videoWm, so the order
 * of the constants decides which one wins when types repeat. The getHome* methods build fresh
 * arrays that pick and order tools for separate home-screen groups, and the filtered overload
 * drops one tool from the main group.
 */
package com.syvonia.android.config;

import com.syvonia.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum HomeTool  implements Serializable {
    videoWm("添加水印", R.mipmap.video_operate_watermark_icon, R.mipmap.video_operate_watermark_icon,1, 0,false,false),
    delWm("去水印", R.mipmap.home_remove_logo_erase_watermark, R.mipmap.video_operate_remove_watermark_icon,2, 1,false,false),
    trimmingSize("裁切画面", R.mipmap.video_operate_crop_icon, R.mipmap.video_operate_crop_icon,3, 0,false,false),
    trimmingTime("裁切时长", R.mipmap.video_operate_cut_icon, R.mipmap.video_operate_cut_icon,4, 0,false,false),
    settingCover("修改封面", R.mipmap.video_operate_cover_icon, R.mipmap.video_operate_cover_icon,5, 0,false,false),

    videoReplay("视频倒放", R.mipmap.video_operate_backward_icon, R.mipmap.video_operate_backward_icon,6, 0,false,false),
    videoCompression("视频压缩", R.mipmap.video_operate_compress_icon, R.mipmap.video_operate_compress_icon,7, 0,false,false),
    videoTransmission("视频变速", R.mipmap.video_operate_speed_icon, R.mipmap.video_operate_speed_icon,8, 0,false,false),
    /**
     * Shares operation type 8 with videoTransmission and differs only in its tab icon; because
     * videoTransmission is declared first, finByOperationType(8) never returns this constant.
     */
    videoTransmissionAudit("视频变速",R.mipmap.home_tools_video_speed, R.mipmap.video_operate_speed_icon,8, 0,false,false),
    updateMD5("修改MD5",R.mipmap.video_operate_md5_icon, R.mipmap.video_operate_md5_icon,9, 0,false,false),
    adjust_canvas("调整画布", R.mipmap.video_adjust_canvas_icon, R.mipmap.video_adjust_canvas_icon,10, 0,false,false),
    video_mirroring("视频镜像", R.mipmap.video_operate_image_icon, R.mipmap.video_operate_image_icon,11, 0,false,false),

    /**
     * Operation type 0 is shared by this and every later constant up to image_add_watermark, so
     * finByOperationType(0) returns home_more_xzzm.
     */
    home_more_xzzm("易字幕", R.mipmap.video_operate_subtitle_icon, R.mipmap.video_operate_subtitle_icon,0, 0,false,false),
    home_more_video_extract_btn("视频提取", R.mipmap.home_remove_logo_video_extract, R.mipmap.home_remove_logo_video_extract,0, 0,false,false),
    stain_repair("污痕修复",R.mipmap.home_remove_logo_picture_watermark, R.mipmap.home_remove_logo_picture_watermark_icon,0,0,false,false),
    stain_repair_audit("污痕修复",R.mipmap.home_tools_picture, R.mipmap.home_remove_logo_picture_watermark_icon,0,0,false,false),

    text_eliminate("文字消除",R.mipmap.writing_eliminate_icon, R.mipmap.writing_eliminate_icon,0,0,false,false),

    video_number_download("视频号下载",R.mipmap.video_video_number_icon, R.mipmap.video_video_number_icon,0,0,true,false),
    prohibited_words("违禁词检测",R.mipmap.assistant_contraband_word_query_icon, R.mipmap.assistant_contraband_word_query_icon,0,0,true,false),
    text_extraction("文案提取",R.mipmap.assistant_picture_text_icon, R.mipmap.assistant_picture_text_icon,0,0,true,false),
    thermal_polymerization("热榜聚合",R.mipmap.assistant_hot_list_icon, R.mipmap.assistant_hot_list_icon,0,0,true,false),
    //triplicate_cover 三联封面
    triplicate_cover("三联封面",R.mipmap.assistant_triplicate_covericon_icon, R.mipmap.assistant_triplicate_covericon_icon,0,0,true,false),
    //audio_extract 音频提取
    audio_extract("音频提取",R.mipmap.audio_extraction_icon, R.mipmap.audio_extraction_icon,0,0,true,false),
    //图片加水印
    image_add_watermark("图片加水印",R.mipmap.image_with_watermark_icon, R.mipmap.image_with_watermark_icon,0,0,true,false),
    //视频降重 操作类型12
    weight_reduction("视频降重",R.mipmap.video_reduce_duplication_icon, R.mipmap.video_reduce_duplication_icon,12,0,true,false)
    ;
    public String tabName;
    public int tabIcon;
    /**
     * Equal to tabIcon for every constant except delWm, videoTransmissionAudit, stain_repair and
     * stain_repair_audit.
     */
    public int saveIcon;
    public int operation_type;
    public boolean isMax;
    public boolean gratis;
    public boolean fiery;//热门

    /**
     * isMax arrives as an int and only the value 1 sets the flag; among the constants only delWm
     * passes 1.
     */
    HomeTool(String tabName, int tabIcon, int saveIcon,int operation_type,int isMax,boolean gratis,boolean fiery) {
        this.tabName = tabName;
        this.tabIcon = tabIcon;
        this.saveIcon = saveIcon;
        this.operation_type = operation_type;
        this.isMax = isMax == 1;
        this.gratis = gratis;
        this.fiery = fiery;
    }

    /**
     * Returns the first declared constant whose type matches; an unmatched value such as 13 yields
     * videoWm, the same result as a real type 1.
     */
    public static HomeTool finByOperationType(int operation_type) {
        for (HomeTool ele : HomeTool.values()) {
            if (ele.operation_type == operation_type) return ele;
        }
        return HomeTool.videoWm;
    }

    public static HomeTool[] getHomeFunctionValues() {
        return new HomeTool[]{HomeTool.home_more_video_extract_btn, HomeTool.delWm, HomeTool.stain_repair};
    }

    public static HomeTool[] getHomeCreativeValues() {
        return new HomeTool[]{HomeTool.prohibited_words, HomeTool.text_extraction, HomeTool.thermal_polymerization, HomeTool.triplicate_cover, HomeTool.audio_extract, HomeTool.image_add_watermark};
    }

    public static HomeTool[] getHomeToolValues() {
            // Main tool group, with weight_reduction first; each call allocates a new array, so a
            // caller that reorders it leaves later calls unaffected.
            return new HomeTool[] { weight_reduction, videoWm,adjust_canvas, trimmingSize, trimmingTime, videoTransmission, video_mirroring, videoReplay, updateMD5, videoCompression, settingCover };
    }

    public static HomeTool[] getHomeToolValues(HomeTool filterEnum) {
        HomeTool[] all = getHomeToolValues();
        List<HomeTool> select = new ArrayList<>();
        // equals on an enum compares identity, so a null filter or a tool outside this group
        // removes nothing.
        for( HomeTool ele : all ) if( !ele.equals(filterEnum) ) select.add(ele);
        // The target array is sized for exactly one removal; when nothing was removed, toArray
        // allocates a new 11-element array instead, so the result holds 10 or 11 tools.
        return select.toArray(new HomeTool[all.length-1]);
    }
}
