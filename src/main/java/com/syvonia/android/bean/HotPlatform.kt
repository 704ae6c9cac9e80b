package com.syvonia.android.bean

import com.google.gson.annotations.SerializedName

/**
 * 热门榜单类别
 */

data class HotPlatform(
    val platform: String = "", // 平台id
    @SerializedName("list_name")
    val listName: String = "",
    @SerializedName("update_time_str")
    val updateTimeStr: String = "",
    @SerializedName("max_rows")
    val maxRows: Int = 1,
    @SerializedName("hot_list")
    val hotList: List<HotItem> = listOf()
)
