/*
 * Lists the cover grid layouts, each fixing a title, unselected and selected icons, column and row
 * counts, an aspect ratio and a font-size ratio.
 */
package com.syvonia.android.bean

import com.syvonia.android.R

enum class TriplicateCover(
    val title: String, val icon: Int, val iconSelected: Int,
    val horizontalNum: Int, val verticalNum: Int,// 水平数，垂直数
    val ratio: Float,
    val fontSizeRatio: Float // 字体大小的比例比
) {
    /**
     * In every entry ratio is 0.75 × horizontalNum ÷ verticalNum and fontSizeRatio is 2 ÷
     * horizontalNum; here that gives 0.75 × 2 ÷ 1 = 1.5 and 2 ÷ 2 = 1.0.
     */
    TWO_COVER("二宫格", R.mipmap.triplicate_cover_two_grids_unselected, R.mipmap.triplicate_cover_two_grids_select, 2, 1, 1.5f, 1.0f),
    THREE_COVER("三宫格", R.mipmap.triplicate_cover_three_grids_unselected, R.mipmap.triplicate_cover_three_grids_select, 3, 1, 2.25f, 0.6666667f),
    FOUR_COVER("四宫格", R.mipmap.triplicate_cover_four_grids_unselected, R.mipmap.triplicate_cover_four_grids_select, 2, 2, 0.75f, 1.0f),
    SIX_COVER("六宫格", R.mipmap.triplicate_cover_six_grids_unselected, R.mipmap.triplicate_cover_six_grids_select, 3, 2, 1.125f, 0.6666667f),
    NINE_COVER("九宫格", R.mipmap.triplicate_cover_nine_grids_unselected, R.mipmap.triplicate_cover_nine_grids_select, 3, 3, 0.75f, 0.6666667f)
}
