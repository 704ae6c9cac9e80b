/*
 * Request naming a file suffix and an integer ability type, sent as an HttpReq.
 */
package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

data class GetUploadVoucherReq(val file_suffix:String,val ability_type:Int ):HttpReq()
