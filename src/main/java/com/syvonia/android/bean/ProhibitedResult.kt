/*
 * Pairs a prohibited-word type code with the matched word text.
 */
package com.syvonia.android.bean

data class ProhibitedResult(
    val type /* 违禁词类型 */: Int,
    val result /* 词汇 */: String
)
