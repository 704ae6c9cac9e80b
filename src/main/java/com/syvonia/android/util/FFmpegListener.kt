/*
 * Adapts RxFFmpeg callbacks to a single processStatus result and an optional progress consumer.
 * The finish flag lets only the first of onFinish, onCancel or onError call processStatus, and
 * only onFinish passes true. Any exception that processStatus throws is logged and not rethrown.
 */
package com.syvonia.android.util

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.functions.Consumer
import net.torvetor.framework.utils.Logger

/**
FFmpeg库进度监听
 */
abstract class FFmpegListener(private val progressConsumer: Consumer<Int>? = null, val start: Int = 0, val max: Int = 100) : RxFFmpegInvoke.IFFmpegListener {

    var finish: Boolean = false

    override fun onFinish() {
        if (finish) {
            return
        }
        finish = true
        try {
            processStatus(true)
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

    override fun onProgress(progress: Int, progressTime: Long) {
        // Rescales progress into a slice of a larger bar: start 50, max 50 and progress 40 give 50
        // + 20 = 70. Results of 100 or more are not reported.
        val result = start + (progress / 100f * max).toInt()
        if (result < 100) {
            progressConsumer?.accept(result)
        }
    }

    override fun onCancel() {
        if (finish) {
            return
        }
        finish = true
        try {
            processStatus(false)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun onError(message: String?) {
        Logger.e(message)
        if (finish) {
            return
        }
        finish = true
        try {
            processStatus(false)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    abstract fun processStatus(success: Boolean)
}
