/*
 * Declares a Retrofit call that POSTs a feedback body to a caller-chosen relative path, returning
 * an HttpResp-wrapped string.
 */
package net.torvetor.framework.net

import net.torvetor.framework.net.http.req.FeedbackReq
import net.torvetor.framework.net.http.resp.HttpResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BaseService {
    @POST("{path}")
    fun feedback(@Path("path") path: String, @Body req: FeedbackReq): Call<HttpResp<String>>
}
