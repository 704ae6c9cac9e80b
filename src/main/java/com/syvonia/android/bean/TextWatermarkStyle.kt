/*
 * Lists four text watermark style options, each with a tab label.
 */
package com.syvonia.android.bean

enum class TextWatermarkStyle(val tabName: String) {
    text_watermark_color("文字"),
    text_watermark_stroke("边框"),
    text_watermark_background_color("底色"),
    text_watermark_shadow("阴影")
}
