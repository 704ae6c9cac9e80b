package com.syvonia.android.datasource.req

import com.google.gson.annotations.SerializedName

/**
 * 查询服务器完成时间
 * */
data class EstimatedTimeReq(
    @SerializedName("operation_type") val operationType: Int,
    @SerializedName("content_length") val contentLength: Long,
)
