package com.syvonia.android.opengl.media

import android.media.MediaCodec
import java.nio.ByteBuffer

/**
 * One decoded frame: its data (null when rendered to a surface) and buffer info.
 */
class Frame {
    var buffer: ByteBuffer? = null
    val bufferInfo = MediaCodec.BufferInfo()

    fun setBufferInfo(info: MediaCodec.BufferInfo) {
        bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags)
    }
}
