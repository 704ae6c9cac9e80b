package com.syvonia.android.opengl.egl

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.syvonia.android.opengl.OpenGLTools
import com.syvonia.android.opengl.drawer.IDrawer

/**
 * Stand-in for the app's own EGL renderer (no GL renderer is rebuilt): it hands its drawers
 * their texture names and sizes when the SurfaceView's surface exists and draws them on each
 * notifySwap.
 */
class CustomerGLRenderer : SurfaceHolder.Callback {

    private val drawers = mutableListOf<IDrawer>()
    private var surfaceReady = false

    fun addDrawer(drawer: IDrawer) {
        drawers.add(drawer)
    }

    fun setSurface(surface: SurfaceView) {
        surface.holder.addCallback(this)
    }

    /** A frame with this presentation time was decoded: draw all drawers. */
    fun notifySwap(timeUs: Long) {
        if (surfaceReady) drawers.forEach { it.draw() }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val ids = OpenGLTools.createTextureIds(drawers.size)
        drawers.forEachIndexed { index, drawer -> drawer.setTextureID(ids[index]) }
        surfaceReady = true
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        drawers.forEach { it.setWorldSize(width, height) }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        drawers.forEach { it.release() }
    }
}
