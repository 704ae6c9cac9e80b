// Replacement for RxDownload4: how much of a download is done.
package zlc.season.rxdownload4

class Progress(
    var downloadSize: Long = 0,
    var totalSize: Long = 0,
    /** True when the server gave no length, so totalSize is not known. */
    var isChunked: Boolean = false
) {
    /** Percent done, 0 when the total is not known. */
    fun percent(): Double = if (isChunked || totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}
