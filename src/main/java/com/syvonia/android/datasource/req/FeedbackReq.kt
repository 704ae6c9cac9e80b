/*
 * Request body carrying a contact string and feedback text, sent as an HttpReq.
 */
package com.syvonia.android.datasource.req

import net.torvetor.framework.net.http.req.HttpReq

data class FeedbackReq(val contact:String,
                       val content:String):HttpReq()
