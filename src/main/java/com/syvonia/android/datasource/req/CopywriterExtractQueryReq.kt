package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-查询文案提取任务
 * */
data class CopywriterExtractQueryReq(val task_id: String) : HttpReq()
