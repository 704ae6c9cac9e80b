// Replacement for RxDownload4: the HTTP GET a download is made with (OkHttp).
package zlc.season.rxdownload4.request

import okhttp3.OkHttpClient
import okhttp3.Response

interface Request {
    fun get(url: String, headers: Map<String, String>): Response
}

object RequestImpl : Request {
    private val client = OkHttpClient()

    override fun get(url: String, headers: Map<String, String>): Response {
        val builder = okhttp3.Request.Builder().url(url)
        headers.forEach { (name, value) -> builder.header(name, value) }
        return client.newCall(builder.build()).execute()
    }
}
