package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-提取记录详情
 * */
data class CopywriterExtractRecordDetailReq(val source_url: String) : HttpReq()
