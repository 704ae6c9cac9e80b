/*
 * GPU filter that crops a rectangle out of a video frame and stretches it across the whole output.
 * clipSize holds the normalized left, top, right and bottom edges of the video, so it needs at
 * least four entries. setFrameSize turns these edges into a texture-space scale and offset for the
 * aspect-fit video, and onDraw uploads them as uniforms for the fragment shader. setFrameSize must
 * therefore run before drawing; until it does, the fields give scale 1 and offset 0, which samples
 * the full texture.
 */
package com.syvonia.android.util

import android.opengl.GLES20
import com.daasuu.gpuv.composer.FillMode
import com.daasuu.gpuv.egl.filter.GlFilter

open class CuttingSizeFilter(private val clipSize: FloatArray, private val videoWidth: Int, private val videoHeight: Int) : GlFilter(VERTEX_SHADER, FRAGMENT_SHADER) {
    private var left: Float = 0f
    private var right: Float = 1f
    private var scale_x: Float = 1f
    private var scale_y: Float = 1f

    private var top: Float = 0f
    private var bottom: Float = 1f

    override fun setFrameSize(width: Int, height: Int) {
        super.setFrameSize(width, height)
        left = clipSize[0]
        top = clipSize[1]
        right = clipSize[2]
        bottom = clipSize[3]
        // Maps the crop edges into frame space: with p[0] = 0.5, left 0.2 and right 0.8 become
        // 0.35 and 0.65, which gives scale_x 0.3.
        val p = FillMode.getScaleAspectFit(0, videoWidth, videoHeight, width, height)
        left = left * p[0] + (1f - p[0]) / 2f
        right = right * p[0] + (1f - p[0]) / 2f
        scale_x = right - left
        top = top * p[1] + (1 - p[1]) / 2f
        bottom = bottom * p[1] + (1 - p[1]) / 2f
        scale_y = bottom - top
    }

    override fun onDraw() {
        GLES20.glUniform1f(getHandle("scale_x"), scale_x)
        GLES20.glUniform1f(getHandle("scale_y"), scale_y)
        GLES20.glUniform1f(getHandle("center_x"), left)
        // Texture y runs opposite to the top-down crop edges, so the offset is 1 - bottom and the
        // sampled range runs from 1-bottom to 1-top.
        GLES20.glUniform1f(getHandle("center_y"), 1 - bottom)
    }

    companion object {
        private const val VERTEX_SHADER = ("" +
                "attribute highp vec4 aPosition;\n" +
                "attribute highp vec4 aTextureCoord;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "gl_Position = aPosition;\n" +
                "vTextureCoord = aTextureCoord.xy;\n" +
                "}\n")

        private const val FRAGMENT_SHADER = ("" +
                "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform lowp sampler2D sTexture;\n" +
                "uniform highp float center_x;" +
                "uniform highp float center_y;" +
                "uniform highp float scale_x;" +
                "uniform highp float scale_y;" +
                "void main() {\n" +
                "vec2 uv = vTextureCoord;\n" +
                "uv.x =uv.x*scale_x;\n" +
                "uv.y =uv.y*scale_y;\n" +
                "uv.x +=center_x;\n" +
                "uv.y +=center_y;\n" +
                "lowp vec4 textureColor = texture2D(sTexture, uv);\n" +
                "gl_FragColor = textureColor;\n" +
                "}")
    }
}
