package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-提取记录列表
 * */
data class CopywriterExtractRecordsReq(val max_time: Long) : HttpReq()
