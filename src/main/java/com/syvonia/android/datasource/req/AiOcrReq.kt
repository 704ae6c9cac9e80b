package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

// 图片提取文字

data class AiOcrReq(val image_url: String) : HttpReq()
