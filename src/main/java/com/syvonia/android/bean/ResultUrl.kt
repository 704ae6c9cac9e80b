/*
 * Carries a result URL, its title and an is_relegate 0/1 flag.
 */
package com.syvonia.android.bean

data class ResultUrl(
    val result_url: String,
    val title: String,
    val is_relegate: Int // 1：是中转 ，0：不是中转
)
