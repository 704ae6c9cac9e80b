// Replacement for RxDownload4: downloads a url into a file over OkHttp as a Flowable of Progress.
// Disposing the Flowable pauses; a later download resumes from the partial file (Range request)
// when the server allows it; delete removes the file, the partial file and the stored record.
package zlc.season.rxdownload4

import android.content.Context
import android.os.Environment
import io.reactivex.Flowable
import java.io.File
import zlc.season.rxdownload4.downloader.DefaultDispatcher
import zlc.season.rxdownload4.downloader.Dispatcher
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.storage.SimpleStorage
import zlc.season.rxdownload4.storage.Storage
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.validator.SimpleValidator
import zlc.season.rxdownload4.validator.Validator
import zlc.season.rxdownload4.watcher.Watcher
import zlc.season.rxdownload4.watcher.WatcherImpl

/** The app's external Downloads folder. */
val DEFAULT_SAVE_PATH: String
    get() {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: ""
    }

val RANGE_CHECK_HEADER = mapOf("Range" to "bytes=0-")

const val DEFAULT_MAX_CON_COUNT = 3
const val DEFAULT_CHUNK_SIZE = 5_242_880L

fun String.download(
    header: Map<String, String> = RANGE_CHECK_HEADER,
    maxConCount: Int = DEFAULT_MAX_CON_COUNT,
    chunkSize: Long = DEFAULT_CHUNK_SIZE,
    dispatcher: Dispatcher = DefaultDispatcher,
    validator: Validator = SimpleValidator,
    storage: Storage = SimpleStorage,
    request: Request = RequestImpl,
    watcher: Watcher = WatcherImpl
): Flowable<Progress> =
    Task(this).download(header, maxConCount, chunkSize, dispatcher, validator, storage, request, watcher)

/**
 * One connection does the whole download: maxConCount and chunkSize are accepted but not used for
 * splitting.
 */
fun Task.download(
    header: Map<String, String> = RANGE_CHECK_HEADER,
    maxConCount: Int = DEFAULT_MAX_CON_COUNT,
    chunkSize: Long = DEFAULT_CHUNK_SIZE,
    dispatcher: Dispatcher = DefaultDispatcher,
    validator: Validator = SimpleValidator,
    storage: Storage = SimpleStorage,
    request: Request = RequestImpl,
    watcher: Watcher = WatcherImpl
): Flowable<Progress> {
    val task = this
    return Flowable.defer {
        storage.load(task)
        storage.save(task)
        watcher.watch(task)
        val file = task.file(storage)
        val tmp = file.tmp()
        val headers = if (tmp.length() > 0) header + ("Range" to "bytes=${tmp.length()}-") else header
        val response = request.get(task.url, headers)
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("GET ${task.url}: ${response.code}")
        }
        if (validator.validate(file, response)) {
            response.close()
            Flowable.just(Progress(file.length(), file.length()))
        } else {
            file.parentFile?.mkdirs()
            dispatcher.dispatch(task, response).download(task, file, response)
        }
    }.doFinally { watcher.unwatch(task) }
}

fun String.file(storage: Storage = SimpleStorage): File = Task(this).file(storage)

fun Task.file(storage: Storage = SimpleStorage): File {
    storage.load(this)
    return File(savePath, saveName)
}

fun String.delete(storage: Storage = SimpleStorage) = Task(this).delete(storage)

fun Task.delete(storage: Storage = SimpleStorage) {
    val file = file(storage)
    file.delete()
    file.tmp().delete()
    storage.delete(this)
}

/** Where a download is written until it is complete. */
internal fun File.tmp() = File("$path.download")
