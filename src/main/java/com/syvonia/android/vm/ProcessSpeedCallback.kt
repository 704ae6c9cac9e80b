/*
 * Adapts a Boolean Consumer callback to a suspended coroutine, resuming it with the speed result;
 * a null result throws.
 */
package com.syvonia.android.vm

import io.reactivex.functions.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 将变速结果回传给挂起的协程
 */
class ProcessSpeedCallback<T>(private val continuation: Continuation<Boolean>) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        continuation.resume(t!!)
    }

}
