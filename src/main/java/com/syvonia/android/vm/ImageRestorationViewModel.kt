/*
 * Keeps the undo and redo availability flags for an image-restoration screen, and compresses a
 * source image into the app cache before it is used.
 */
package com.syvonia.android.vm

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.nanchen.compresshelper.CompressHelper
import com.syvonia.android.AppConfig
import com.syvonia.android.MyApplication
import java.io.File

class ImageRestorationViewModel:ViewModel() {

    val hasRevoke = ObservableBoolean(false)      // 是否有撤销

    val hasRecovery = ObservableBoolean(false)      // 是否有恢复操作


    /**
     * Scales the image so that neither side exceeds 2048, re-encodes it as JPEG at quality 80 and
     * writes it to AppConfig.cachePath. The file is named after the current millisecond time, so
     * two calls within the same millisecond get the same name.
     */
    fun compressFile(filePath: String): File {
        val maxLength =  2048F
        return CompressHelper.Builder(MyApplication.getContext())
            .setMaxWidth(maxLength)
            .setMaxHeight(maxLength)
            .setQuality(80)                           // 默认压缩质量为80
            .setFileName(System.currentTimeMillis().toString())
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setDestinationDirectoryPath(AppConfig.cachePath)
            .build()
            .compressToFile(File(filePath))
    }
}
