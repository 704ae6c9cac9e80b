package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

// 提取链接内容

data class ExtractLinkReq(val source_url: String) : HttpReq()
