/*
 * Starts a download of the receiver URL, naming the task and saved file after the URL's MD5 hex
 * digest when the task has no names of its own. Any earlier download of the same URL is deleted
 * first, and progress arrives through the returned Flowable.
 */
package com.syvonia.android.extend

import android.text.TextUtils

import io.reactivex.Flowable

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import zlc.season.rxdownload4.DEFAULT_CHUNK_SIZE
import zlc.season.rxdownload4.DEFAULT_MAX_CON_COUNT
import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.RANGE_CHECK_HEADER
import zlc.season.rxdownload4.delete
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.downloader.DefaultDispatcher
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.storage.SimpleStorage
import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.validator.SimpleValidator
import zlc.season.rxdownload4.watcher.WatcherImpl

@JvmOverloads
fun String.rxDownload(fileExtension: String = "mp4") : Flowable<Progress> {
    val url = this
    val actual = Task(url)

    // With the default extension the file name is the 32-character digest followed by ".mp4".
    if (actual.saveName.isEmpty()){
        actual.saveName = "${url.md5()}.$fileExtension"
    }

    if (actual.savePath.isEmpty()){
        actual.savePath = DEFAULT_SAVE_PATH
    }

    if (actual.taskName.isEmpty()){
        // The task name reuses the same digest without the extension.
        actual.taskName = url.md5()
    }

    // Drop any earlier download of this url so it starts fresh
    url.delete()
    actual.delete()

    return actual.download(
        RANGE_CHECK_HEADER,
        DEFAULT_MAX_CON_COUNT,
        DEFAULT_CHUNK_SIZE,
        DefaultDispatcher,
        SimpleValidator,
        SimpleStorage,
        RequestImpl,
        WatcherImpl
    )
}

fun String.md5(): String {
    // Empty input skips hashing, so an empty URL yields the file name ".mp4".
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    val md5: MessageDigest
    try {
        md5 = MessageDigest.getInstance("MD5")
        val bytes = md5.digest(this.toByteArray())
        return bytes.joinToString("") {
            // Masking with 0xFF keeps negative bytes from sign-extending, so byte -1 becomes "ff"
            // and 10 becomes "a", padded to "0a".
            val temp = Integer.toHexString(it.toInt() and 0xFF)
            if (temp.length == 1) "0$temp" else temp
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
}
