/*
 * Overlays a given bitmap on each video frame by drawing it unscaled at the canvas origin of a
 * GlOverlayFilter.
 */
package com.syvonia.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.daasuu.gpuv.egl.filter.GlOverlayFilter

class VideoWatermarkFilter(private val bitmap: Bitmap) : GlOverlayFilter() {

    override fun drawCanvas(canvas: Canvas?) {
        canvas?.drawBitmap(bitmap, Matrix(), null)
    }
}
