/*
 * Draws a bitmap handle, tagged with a Gravity, centered on its x, y point.
 */
package com.syvonia.android.view.cuttingsize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

class BoxEdge(private val image: Bitmap, val gravity: Gravity) {
    var x = 0f
    var y = 0f
    val rect: RectF = RectF()

    fun draw(canvas: Canvas) {
        // rect updates only here, so it trails x and y until the next draw.
        rect.left = x - image.width / 2.0f
        rect.top = y - image.height / 2.0f
        rect.right = rect.left + image.width
        rect.bottom = rect.top + image.height

        canvas.drawBitmap(image, rect.left, rect.top, null)
    }

}
