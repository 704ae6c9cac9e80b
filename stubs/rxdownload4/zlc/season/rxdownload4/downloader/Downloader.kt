// Replacement for RxDownload4: writes a response body into the partial file, emitting Progress,
// and moves it to the target file when complete. Cancelling stops the transfer and keeps the
// partial file, so a later download resumes.
package zlc.season.rxdownload4.downloader

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import java.io.FileOutputStream
import okhttp3.Response
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.tmp

interface Downloader {
    fun download(task: Task, file: File, response: Response): Flowable<Progress>
}

interface Dispatcher {
    fun dispatch(task: Task, response: Response): Downloader
}

/** A 206 answer continues the partial file; any other answer starts it again. */
object DefaultDispatcher : Dispatcher {
    override fun dispatch(task: Task, response: Response): Downloader =
        StreamDownloader(append = response.code == 206)
}

class StreamDownloader(private val append: Boolean) : Downloader {
    override fun download(task: Task, file: File, response: Response): Flowable<Progress> =
        Flowable.create({ emitter ->
            emitter.setCancellable { response.close() }
            val tmp = file.tmp()
            val body = response.body!!
            val done = if (append) tmp.length() else 0L
            val length = body.contentLength()
            val progress = Progress(done, if (length >= 0) done + length else -1, length < 0)
            var lastReported = -1L
            try {
                response.use {
                    FileOutputStream(tmp, append).use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            progress.downloadSize += read
                            // Reports about every 1% (or every 256 KB when the length is unknown).
                            val step = if (progress.totalSize > 0) progress.totalSize / 100 else 262_144L
                            if (progress.downloadSize - lastReported >= step) {
                                lastReported = progress.downloadSize
                                emitter.onNext(Progress(progress.downloadSize, progress.totalSize, progress.isChunked))
                            }
                        }
                    }
                }
                if (emitter.isCancelled) return@create
                file.delete()
                if (!tmp.renameTo(file)) throw IllegalStateException("cannot move $tmp to $file")
                emitter.onNext(Progress(file.length(), file.length()))
                emitter.onComplete()
            } catch (e: Exception) {
                // After a pause (cancel) the closed stream fails; that is not an error to report.
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)
}
