/*
 * A caller runs the decoder on its own thread and steers it with goOn, pause and stop, which only
 * flip volatile flags and wake the lock. run picks the track and lets the subclass configure the
 * codec. It then loops, feeding samples in and draining frames out, and sleeps each frame to its
 * presentation time before the subclass renders it. Every exit passes through the finally block.
 */
package com.syvonia.android.opengl.media

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat

/**
 * Decodes one track of a file (the first whose mime starts with [mimePrefix]) on the thread that
 * runs it, paced to the presentation times. It waits until goOn(); pause() holds it, stop() ends it.
 */
abstract class BaseDecoder(protected val filePath: String, private val mimePrefix: String) : Runnable {

    @Volatile
    private var running = true

    /**
     * Starts true, so run blocks at its first loop turn until goOn is called.
     */
    @Volatile
    private var paused = true
    private val lock = Object()
    private var stateListener: DefDecoderStateListener? = null
    private var startTimeMs = -1L

    fun setStateListener(listener: DefDecoderStateListener?) {
        stateListener = listener
    }

    fun goOn() {
        paused = false
        synchronized(lock) { lock.notifyAll() }
    }

    fun pause() {
        paused = true
        // Clearing the anchor makes the next frame restart the clock; otherwise, after a 5 s
        // pause, every waiting frame would compute a negative wait and play at once.
        startTimeMs = -1L
    }

    fun stop() {
        running = false
        // Wakes a thread blocked in the pause wait so it sees running false and leaves the loop.
        synchronized(lock) { lock.notifyAll() }
    }

    /** Configures the codec for the track (surface, audio output...). */
    protected abstract fun configCodec(codec: MediaCodec, format: MediaFormat)

    /** Hands on one decoded buffer; returns whether it goes to the codec's surface. */
    protected abstract fun render(codec: MediaCodec, index: Int, frame: Frame): Boolean

    protected open fun doneDecode() {}

    override fun run() {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            stateListener?.decoderPrepare(this)
            extractor.setDataSource(filePath)
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true
            } ?: throw IllegalStateException("no $mimePrefix track")
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            configCodec(codec, format)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (running) {
                if (paused) {
                    stateListener?.decoderPause(this)
                    // The while re-checks both flags, so a wakeup that comes while still paused
                    // goes back to waiting.
                    synchronized(lock) { while (paused && running) lock.wait() }
                    if (!running) break
                    stateListener?.decoderRunning(this)
                }
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(10_000)
                    if (inIndex >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                        if (size < 0) {
                            // An empty buffer flagged end of stream tells the codec that no more
                            // input follows; output keeps draining until a buffer carries the same
                            // flag.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10_000)
                if (outIndex >= 0) {
                    sleepUntil(info.presentationTimeUs)
                    val frame = Frame()
                    frame.buffer = codec.getOutputBuffer(outIndex)
                    frame.setBufferInfo(info)
                    val toSurface = render(codec, outIndex, frame)
                    // true renders the buffer to the codec's surface; false just returns the
                    // buffer to the codec.
                    codec.releaseOutputBuffer(outIndex, toSurface)
                    stateListener?.decodeOneFrame(this, frame)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            stateListener?.decoderFinish(this)
        } catch (e: Exception) {
            // On failure decoderFinish is skipped; the finally block still releases everything and
            // reports decoderDestroy last.
            stateListener?.decoderError(this, e.message ?: e.toString())
        } finally {
            codec?.let {
                try {
                    // stop throws if the codec never started; ignoring that lets release still
                    // run.
                    it.stop()
                } catch (ignored: Exception) {
                }
                it.release()
            }
            extractor.release()
            doneDecode()
            stateListener?.decoderDestroy(this)
        }
    }

    private fun sleepUntil(ptsUs: Long) {
        val now = System.currentTimeMillis()
        // Example: a first frame at pts 2,000,000 µs with now at 10,000 ms sets startTimeMs to
        // 8,000 and waits 0; the next frame at 2,040,000 µs with now at 10,010 waits 2,040 − 2,010
        // = 30 ms.
        if (startTimeMs < 0) startTimeMs = now - ptsUs / 1000
        val wait = ptsUs / 1000 - (now - startTimeMs)
        if (wait > 0) Thread.sleep(wait)
    }
}
