package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-删除提取记录
 * */
data class CopywriterExtractRecordsRemoveReq(val source_url: String) : HttpReq()
