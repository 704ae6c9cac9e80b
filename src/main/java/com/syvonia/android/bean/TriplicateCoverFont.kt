/*
 * Lists the selectable fonts for the number on a digital cover, each pairing a font file name with
 * a font size and with unselected and selected icon resources.
 */
package com.syvonia.android.bean

import com.syvonia.android.R

/**
 * 数字封面可选字体
 */
enum class TriplicateCoverFont(val font: String, val fontSize: Float, val icon: Int, val iconSelected: Int) {
    /**
     * NONE is the only entry with no font file name, yet it keeps the same 25f size and its own
     * pair of icons.
     */
    NONE("", 25f, R.mipmap.triplicate_cover_number_no_selection_unselected, R.mipmap.triplicate_cover_number_no_selection_select),
    ALIBABAPUHUI("triplicate_cover_number_alibabapuhui.ttf", 25f, R.mipmap.triplicate_cover_number_alibabapuhui_unselected, R.mipmap.triplicate_cover_number_alibabapuhui_select),
    AOZORAMINCHO("triplicate_cover_number_aozoramincho.ttf", 25f, R.mipmap.triplicate_cover_number_aozoramincho_unselected, R.mipmap.triplicate_cover_number_aozoramincho_select),
    /**
     * Font file names mix .ttf and .otf extensions, and this entry and GENKAIMINCHO are the .otf
     * ones, so the stored name is the full file name with its extension.
     */
    CKTKING("triplicate_cover_number_cktking_kong.otf", 25f, R.mipmap.triplicate_cover_number_cktking_kong_unselected, R.mipmap.triplicate_cover_number_cktking_kong_select),
    FACON("triplicate_cover_number_facon.ttf", 25f, R.mipmap.triplicate_cover_number_facon_unselected, R.mipmap.triplicate_cover_number_facon_select),
    GENKAIMINCHO("triplicate_cover_number_genkaimincho.otf", 25f, R.mipmap.triplicate_cover_number_genkaimincho_unselected, R.mipmap.triplicate_cover_number_genkaimincho_select),
    GILROY("triplicate_cover_number_gilroy.ttf", 25f, R.mipmap.triplicate_cover_number_gilroy_unselected, R.mipmap.triplicate_cover_number_gilroy_select),
    KNYMT("triplicate_cover_number_knymt.ttf", 25f, R.mipmap.triplicate_cover_number_knymt_unselected, R.mipmap.triplicate_cover_number_knymt_select),
    /**
     * This is the only entry sized 30f; every other entry uses 25f.
     */
    PANGMENZHENGDAO("triplicate_cover_number_pangmenzhengdao.ttf", 30f, R.mipmap.triplicate_cover_number_pangmenzhengdao_unselected, R.mipmap.triplicate_cover_number_pangmenzhengdao_select),
    SWEIDARTSANSCJKTC("triplicate_cover_number_sweidartsanscjktc.ttf", 25f, R.mipmap.triplicate_cover_number_sweidartsanscjktc_unselected, R.mipmap.triplicate_cover_number_sweidartsanscjktc_select)
}
