package com.syvonia.android.opengl

import android.opengl.GLES20

/**
 * GL helpers of the drawers.
 */
object OpenGLTools {

    /** New texture names, as many as asked (needs a current GL context). */
    fun createTextureIds(count: Int): IntArray {
        val texture = IntArray(count)
        if (count > 0) GLES20.glGenTextures(count, texture, 0)
        return texture
    }
}
