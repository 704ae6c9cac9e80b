/*
 * Lists the video de-duplication options, each carrying an index, a display title, and mipmap icon
 * ids for its unselected and selected states. Indices run from 0 to 11 in declaration order. The
 * constants follow the same order as the boolean switches in WRData, from cutting through
 * frameRate.
 */
package com.syvonia.android.bean

import com.syvonia.android.R

/**
 * @description: 视频去重相关
 */
enum class WeightReduction(
    val index: Int, //去重标识
    val title: String,
    val icon: Int,
    val selIcon: Int
) {
    /**
     * Each index currently equals the constant's ordinal. Inserting or reordering constants
     * changes the ordinal but not the hard-coded index, so code relying on either would need
     * checking.
     */
    CUTTING(
        0,
        "裁切时长",
        R.mipmap.trimming_icon_unselected,R.mipmap.trimming_icon_select),
    BORDER(
        1,
        "智能边框",
        R.mipmap.frame_icon_unselected,R.mipmap.frame_icon_select),
    SPEED(
        2,
        "变速",
        R.mipmap.variable_speed_icon_unselected,R.mipmap.variable_speed_icon_select),
    REVERSE(
        3,
        "倒放",
        R.mipmap.invert_icon_unselected,R.mipmap.invert_icon_select),
    MIRROR(
        4,
        "镜像",
        R.mipmap.image_icon_unselected,R.mipmap.image_icon_select),
    MUTE(
        5,
        "消音",
        R.mipmap.mute_icon_unselected,R.mipmap.mute_icon_select),
    LIGHT(
        6,
        "亮度",
        R.mipmap.brightness_icon_unselected,R.mipmap.brightness_icon_select),
    SHARP(
        7,
        "锐化",
        R.mipmap.sharpening_icon_unselected,R.mipmap.sharpening_icon_select),
    VAGUE(
        8,
        "模糊",
        R.mipmap.vague_icon_unselected,R.mipmap.vague_icon_select),
    MD5(
        9,
        "修改MD5",
        R.mipmap.md_five_icon_unselected,R.mipmap.md_five_icon_select),
    CODE_RATE(
        10,
        "高码率",
        R.mipmap.high_code_rate_unselected,R.mipmap.high_code_rate_select),
    /**
     * As the last constant, index 11 is the highest value.
     */
    FRAME_RATE(
        11,
        "智能补帧",
        R.mipmap.replenish_frames_unselected,R.mipmap.replenish_frames_select)
}
