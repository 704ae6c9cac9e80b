package com.syvonia.android.datasource.req

import com.google.gson.annotations.SerializedName

import net.torvetor.framework.net.http.req.HttpReq

/**
 *
 * 视频语音生成文字
 */
data class AiAsrReq(
    /**来源地址*/
    @SerializedName("source_url") val sourceUrl: String,

    /**原始文件链接*/
    @SerializedName("file_link") val fileLink: String,

    /**处理类型*/
    @SerializedName("process_type") val processType: Int
) : HttpReq()
