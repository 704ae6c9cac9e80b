package com.syvonia.android.datasource.req

import java.util.ArrayList

import net.torvetor.framework.net.http.req.HttpReq

/**
 * source_url	去水印的原链接
 *
 * time_consuming	提取耗时，单位：毫秒
 *
 * result	提取结果
 *
 * err_info	失败时候填入失败信息
 *
 * */
data class ExtractResultHookReq(
    val source_url: String,
    val hook_type: Int,
    val type: Int,
    val platform_id: Int,
    val time_consuming: Long,
    val title: String,
    val result: ArrayList<String>,
    val err_info: String
) : HttpReq()
