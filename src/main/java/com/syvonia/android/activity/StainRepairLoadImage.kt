/*
 * Compresses and decodes the picture at the given path, then on the main thread shrinks the stored
 * width and height to the picture's aspect ratio, shows it, and records it as a history entry.
 */
package com.syvonia.android.activity

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.max

internal suspend fun StainRepairActivity.loadImage(imagePath: String) {
    val dstFile = compressFile(imagePath)
    imageBitmap = BitmapFactory.decodeFile(dstFile.absolutePath)
    withContext(Dispatchers.Main){
        val imageOriginalWidth = imageBitmap.width
        val imageOriginalHeight = imageBitmap.height
        // Dividing by the larger ratio fits both sides inside the old box. For example, 2000x1000
        // in 1000x1000 gives ratios 2 and 1, so the result is 1000x500.
        val relA: Float = imageOriginalWidth / width.toFloat()
        val relB: Float = imageOriginalHeight / height.toFloat()
        val maxRel = max(relA, relB)
        width = ceil((imageOriginalWidth / maxRel).toDouble()).toInt()
        height = ceil((imageOriginalHeight / maxRel).toDouble()).toInt()
        //设置图片
        stainRepairView.setImageBitmap(imageBitmap)
        historyBitmaps.add(imageBitmap)
        historyPaths.add(dstFile.absolutePath)
    }
}
