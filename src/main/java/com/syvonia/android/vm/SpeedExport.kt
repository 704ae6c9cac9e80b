/*
 * Re-encodes a video at a new playback speed and reports success through a callback. It reads the
 * source width and height, falling back to 1 when missing. It scales them to fit 2560 pixels on
 * the longer side with even values, then calls VPTool.speed. If that fails and model.release is
 * false, it retries with VPTool.speedFFmpeg.
 */
package com.syvonia.android.vm

import android.content.Context
import android.media.MediaMetadataRetriever

import com.syvonia.android.util.VPTool

import io.reactivex.functions.Consumer

import kotlin.math.max

/**
 * 变速原视频
 */
suspend fun speedExport(src : String, context : Context, dst : String, speed : Float, progressConsumer : Consumer<Int>, model : ExportViewModel, action : Consumer<Boolean>) {
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(src)
    var width = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()) ?: 1
    var height = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()) ?: 1
    retriever.release()
    if (width > 2560 || height > 2560) {
        val ratio =  2560.0f / max(width, height)
        // Example: 3840x2160 gives a ratio of 2/3, so the output is 2560x1440.
        width = (width * ratio).toInt() / 2 * 2
        height = (height * ratio).toInt() / 2 * 2
    }

    var status = VPTool.speed(context, src, dst, width, height, speed, progressConsumer)
    // Fall back to FFmpeg when the hardware path fails outside release builds
    if (!model.release && !status) status = VPTool.speedFFmpeg(src, dst, speed, progressConsumer)
    action.accept(status)
}
