/*
 * Copies a video into AppConfig.PUBLIC_SD_FILE, named from now() and the source extension. The
 * copy runs on Dispatchers.IO, and the media scan, toast and action callback run on Main.
 */
package com.syvonia.android.vm

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveVideo(videoPath: String, action: Consumer<String>) {
    val file = File(AppConfig.PUBLIC_SD_FILE, "${now()}.${FileUtils.getFileExtension(videoPath)}")
    val copied = withContext(Dispatchers.IO) { FileUtils.copy(videoPath, file.absolutePath) }
    withContext(Dispatchers.Main) {
        // If the copy fails, nothing is shown and action is not called.
        if (copied) {
            FileUtils.notifySystemToScan(file)
            ToastUtils.showShort("已保存到相册")
            action.accept(file.absolutePath)
        }
    }
}
