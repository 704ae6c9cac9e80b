/*
 * Kotlin extensions: dp-to-pixel conversion through SizeUtils as Int or Float, and removeBlack,
 * which makes every opaque pure-black pixel fully transparent.
 */
package com.syvonia.android.util

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils

fun Int.dp2pxF() = SizeUtils.dp2px(this.toFloat()).toFloat()

fun Int.dp2px() = SizeUtils.dp2px(this.toFloat())

/**
 * Edits and returns the same bitmap, so it must be mutable.
 */
fun Bitmap.removeBlack(): Bitmap {
    for (i in 0 until width) {
        for (j in 0 until height) {
            if (getPixel(i, j) == 0xFF000000.toInt()) {
                setPixel(i, j, 0)
            }
        }
    }
    return this
}
