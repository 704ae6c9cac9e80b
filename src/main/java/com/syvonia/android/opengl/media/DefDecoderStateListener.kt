/*
 * BaseDecoder sends these from its decoding thread: prepare first, a pause and running pair around
 * each wait, one decodeOneFrame per output buffer, then finish or error, and destroy last.
 */
package com.syvonia.android.opengl.media

/**
 * Decoder events; every method does nothing unless overridden.
 */
interface DefDecoderStateListener {
    fun decoderPrepare(decodeJob: BaseDecoder?) {}
    fun decoderRunning(decodeJob: BaseDecoder?) {}
    fun decoderPause(decodeJob: BaseDecoder?) {}
    fun decodeOneFrame(decodeJob: BaseDecoder?, frame: Frame) {}
    fun decoderFinish(decodeJob: BaseDecoder?) {}
    fun decoderDestroy(decodeJob: BaseDecoder?) {}
    fun decoderError(decodeJob: BaseDecoder?, msg: String) {}
}
