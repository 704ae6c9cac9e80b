package com.syvonia.android.opengl.drawer

import android.graphics.SurfaceTexture

/**
 * Stand-in drawer of a decoded video: it owns the SurfaceTexture the decoder renders into
 * (made when its texture name is set) and keeps size and offset; no shader is run.
 */
class VideoDrawer : IDrawer {

    private var videoWidth = -1
    private var videoHeight = -1
    private var worldWidth = -1
    private var worldHeight = -1
    private var textureId = -1
    private var surfaceTexture: SurfaceTexture? = null
    private var surfaceTextureCallback: ((SurfaceTexture) -> Unit)? = null
    private var dx = 0f
    private var dy = 0f

    override fun setVideoSize(videoW: Int, videoH: Int) {
        videoWidth = videoW
        videoHeight = videoH
    }

    override fun setWorldSize(worldW: Int, worldH: Int) {
        worldWidth = worldW
        worldHeight = worldH
    }

    override fun draw() {
        surfaceTexture?.updateTexImage()
    }

    override fun setTextureID(id: Int) {
        textureId = id
        val st = SurfaceTexture(id)
        surfaceTexture = st
        surfaceTextureCallback?.invoke(st)
    }

    override fun getSurfaceTexture(cb: (st: SurfaceTexture) -> Unit) {
        surfaceTextureCallback = cb
        surfaceTexture?.let(cb)
    }

    /** Moves the picture by a share of the view size. */
    fun translate(dx: Float, dy: Float) {
        this.dx += dx
        this.dy += dy
    }

    override fun release() {
        surfaceTexture?.release()
        surfaceTexture = null
    }
}
