/*
 * Help-page data: a help URL, a list of Q, a mode, a service WeChat id, work-hours text and an
 * InitQiyu.
 */
package com.syvonia.android.bean

import com.syvonia.android.beans.InitQiyu

data class OnlineHelp(
    val help_url: String,
    val list: List<Q>,
    val mode: Int,
    val service_wechat: String,
    val work_hours_str: String,
    val qi_yu: InitQiyu
)
