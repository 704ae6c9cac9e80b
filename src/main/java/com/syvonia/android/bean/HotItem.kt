/*
 * One hot-list entry with a title, subtitle and link, each empty by default.
 */
package com.syvonia.android.bean

data class HotItem(
    val title: String = "",      // 标题
    val subtitle: String = "",  // 描述
    val url: String = "",           //链接
)
