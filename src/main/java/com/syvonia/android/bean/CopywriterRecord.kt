/*
 * Serializable record whose getters give display fallbacks: an empty title or empty copy becomes a
 * fixed placeholder, and the copy has its newlines turned into spaces.
 */
package com.syvonia.android.bean

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

data class CopywriterRecord(
    val title: String,
    val source_url: String,
    val copywriter_str: String,
    val time: Long,
    val status: Int
) : Serializable {
    fun getTitleStr() = if (title.isEmpty()) "无标题" else title
    fun getCopywriterStr() =
        if (copywriter_str.isEmpty()) "无文案" else copywriter_str.replace("\n", " ")

    /**
     * Treats time as milliseconds and formats it with the pattern year.month.day hour:minute.
     */
    fun getTimeStr(): String = TimeUtils.millis2String(time, "yyyy.MM.dd HH:mm")
}
