package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

/**
 * 自由提取-取消任务
 * */
data class CopywriterExtractCancelReq(val task_id: String) : HttpReq()
