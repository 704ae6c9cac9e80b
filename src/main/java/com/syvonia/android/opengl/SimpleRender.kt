/*
 * Renders a list of drawers on a GLSurfaceView. Drawers must be added before the surface is
 * created, because each one gets its texture id in onSurfaceCreated. On every resize each drawer
 * receives the viewport size, and every frame draws them all in the order they were added.
 */
package com.syvonia.android.opengl

import android.opengl.GLES20
import android.opengl.GLSurfaceView

import com.syvonia.android.opengl.drawer.IDrawer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class SimpleRender : GLSurfaceView.Renderer {
    private val drawers = mutableListOf<IDrawer>()

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        //启动混合模式 这样才能有透明的效果
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        //创建纹理
        val ids = OpenGLTools.createTextureIds(drawers.size)
        drawers.forEachIndexed { index, drawer ->
            drawer.setTextureID(ids[index])
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        drawers.forEach {
            it.setWorldSize(width, height)
        }
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Later drawers are painted over earlier ones and blended through their alpha.
        drawers.forEach {
            it.draw()
        }
    }

    fun addDrawer(drawer: IDrawer) {
        drawers.add(drawer)
    }
}
