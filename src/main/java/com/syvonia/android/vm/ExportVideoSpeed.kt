/*
 * Exports a speed-changed copy of a video into the public folder and posts the cover, progress and
 * output path to the view model's observable fields. A speed of exactly 1 copies the file without
 * re-encoding. Any other speed reads the frame size, caps its long side at 2560, and runs
 * VPTool.speed; outside release builds a failure there falls back to VPTool.speedFFmpeg. Both
 * paths call save with the elapsed time before reporting through action.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.media.MediaMetadataRetriever

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.bean.VSData
import com.syvonia.android.config.HomeTool
import com.syvonia.android.util.VPTool

import io.reactivex.functions.Consumer

import java.io.File

import net.torvetor.framework.utils.Logger

suspend fun ExportViewModel.exportVideoSpeed(vsData: VSData, videoPath: String, activity: Activity, action: Consumer<Boolean>) {
    Logger.e(GsonUtils.toJson(vsData))
    val suffixName = FileUtils.getFileExtension(videoPath)
    // The output is named from now() plus the source extension.
    val pathOut = File(AppConfig.PUBLIC_SD_FILE, (now().toString() + "." + suffixName)).absolutePath
    val startTime = now()

    this.videoCover.postValue(vsData.cover)
    saving.set(true)

    // This path reports true to action without checking the copy's result.
    if (vsData.speed == 1f) {
        FileUtils.copy(videoPath, pathOut)
        val duration = now() - startTime
        save(activity, videoPath, HomeTool.videoTransmission.operation_type, duration)
        showMd5.set(false)
        exportProgress.postValue(100)
        exportPath.postValue(pathOut)
        action.accept(true)
        return
    }

    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(videoPath)
    // Missing metadata leaves the dimension at 1.
    var width = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1
    var height = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 1
    retriever.release()

    // Scales so the long side is 2560 and floors each side to even, e.g. 5120x2886 gives scale
    // 0.5, 2560x1443, then 2560x1442.
    if (width > 2560 || height > 2560) {
        val maxSize = Math.max(width, height)
        val scale = 2560f / maxSize
        width = (width * scale).toInt() / 2 * 2
        height = (height * scale).toInt() / 2 * 2
    }

    var success = VPTool.speed(activity, videoPath, pathOut, width, height, vsData.speed, Consumer {
        exportProgress.postValue(it)
    })

    // The fallback writes to the same pathOut and replaces the result.
    if (!release && !success)
        success = VPTool.speedFFmpeg(videoPath, pathOut, vsData.speed, Consumer {
            this.exportProgress.postValue(it)
        })

    val duration = now() - startTime
    save(activity, videoPath, HomeTool.videoTransmission.operation_type, duration)

    // Only a successful file is scanned, but progress 100 and the path are posted either way.
    if (success) FileUtils.notifySystemToScan(pathOut)
    showMd5.set(false)
    exportProgress.postValue(100)
    exportPath.postValue(pathOut)

    action.accept(success)
}
