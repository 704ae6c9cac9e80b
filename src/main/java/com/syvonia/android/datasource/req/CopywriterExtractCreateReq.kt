package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-创建任务
 * */
data class CopywriterExtractCreateReq(val source_url: String, val file_link: String, val file_type: Int) : HttpReq()
