/*
 * Turns GPUMp4Composer callbacks into progress percentages and a single processStatus call. The
 * private finish flag lets only the first completion, cancel or failure through, and exceptions
 * from processStatus are not caught here.
 */
package com.syvonia.android.util

import com.daasuu.gpuv.composer.GPUMp4Composer
import io.reactivex.functions.Consumer
import net.torvetor.framework.utils.Logger
import kotlin.math.ceil

/**
 * @desc GPU硬压压缩监听
 */
abstract class GPUMp4ComposerListener(private val progressConsumer: Consumer<Int>) : GPUMp4Composer.Listener {

    private var finish: Boolean = false

    override fun onProgress(progress: Double) {
        // Progress arrives as a fraction and is rounded up, so 0.423 reports 43.
        progressConsumer.accept(ceil(progress * 100).toInt())
    }

    override fun onCompleted() {
        if (finish) {
            return
        }
        finish = true

        processStatus(true)
    }

    override fun onCanceled() {
        if (finish) {
            return
        }
        finish = true

        processStatus(false)
    }

    override fun onFailed(exception: Exception?) {
        if (finish) {
            return
        }
        finish = true
        Logger.e(exception)
        processStatus(false)
    }

    abstract fun processStatus(success: Boolean)
}
