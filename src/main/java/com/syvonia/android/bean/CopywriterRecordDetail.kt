/*
 * Holds a titled text record; titleStr swaps an empty title for a fixed placeholder.
 */
package com.syvonia.android.bean

data class CopywriterRecordDetail(val title: String, val copywriter_str: String) {

    val titleStr: String
        get() = if (title.isEmpty()) "无标题" else title
}
