/*
 * The codec is given a surface, so each decoded frame is released straight to that surface and no
 * bytes pass through render.
 */
package com.syvonia.android.opengl.media.decoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import android.view.SurfaceView
import com.syvonia.android.opengl.media.BaseDecoder
import com.syvonia.android.opengl.media.Frame

/**
 * Decodes the video track into the given Surface (or the SurfaceView's surface).
 */
class VideoDecoder(path: String, private val surfaceView: SurfaceView?, private val surface: Surface?) :
    BaseDecoder(path, "video/") {

    override fun configCodec(codec: MediaCodec, format: MediaFormat) {
        // An explicit surface wins; otherwise the view's holder surface is taken as it stands at
        // the moment run configures the codec.
        codec.configure(format, surface ?: surfaceView?.holder?.surface, null, 0)
    }

    override fun render(codec: MediaCodec, index: Int, frame: Frame): Boolean = true
}
