/*
 * Turns a composer's final status into a coroutine result: processStatus resumes the continuation
 * with the success flag, so it must be called at most once.
 */
package com.syvonia.android.vm

import com.syvonia.android.util.GPUMp4ComposerListener

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WeightReductionListener(progress : Consumer<Int>, val continuation : Continuation<Boolean>) : GPUMp4ComposerListener(progress) {
    override fun processStatus(success: Boolean) {
        continuation.resume(success)
    }

}
