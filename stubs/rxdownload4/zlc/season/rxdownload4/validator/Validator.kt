// Replacement for RxDownload4: tells whether the file on disk already is the complete download.
package zlc.season.rxdownload4.validator

import java.io.File
import okhttp3.Response

interface Validator {
    fun validate(file: File, response: Response): Boolean
}

/** The file is complete when its length is the full length of the resource. */
object SimpleValidator : Validator {
    override fun validate(file: File, response: Response): Boolean {
        if (!file.exists()) return false
        val total = response.header("Content-Range")?.substringAfterLast('/')?.toLongOrNull()
            ?: response.body?.contentLength() ?: -1L
        return total >= 0 && file.length() == total
    }
}
