/*
 * Reverses a video into dst, first with VPTool.reverse. Outside release builds a failure falls
 * back to FFmpeg: the source is cut into 3-second pieces, each piece is reversed, and the pieces
 * are merged into dst. Every step reports through progressTotalConsumer. Any failure or exception
 * ends with action receiving false.
 */
package com.syvonia.android.vm

import android.content.Context

import com.syvonia.android.AppConfig
import com.syvonia.android.util.SDUtil
import com.syvonia.android.util.VPTool

import io.reactivex.functions.Consumer

import kotlin.math.ceil

import net.torvetor.framework.utils.Logger

suspend fun ExportViewModel.reverse(context: Context, src: String, dst: String, action: Consumer<Boolean>, progressConsumer: Consumer<Int>) {
    var success = VPTool.reverse(context, src, dst, Consumer {
        progressConsumer.accept (it)
    })

    if (!release && !success) {
        try {
            // The start time is only used for the elapsed time in the log.
            var startTime = System.currentTimeMillis()
            val duration = VPTool.getDurationMs(context, src).toInt()
            val timePer = 1000 * 3
            // E.g. 7500 ms gives ceil(2.5) = 3 pieces.
            val count = ceil(duration * 1f / timePer).toInt()
            // Clears the split folder before the split and reverse files are written there.
            SDUtil.removeDate(AppConfig.mp4OutSplitPath)
            val suffixName = VPTool.getFileSuffixName(src)

            var progress = 0f
            // One extra share is kept for the merge; e.g. count 3 gives 25 per share, so 60% of
            // the second piece maps to ceil(25 + 15) = 40.
            val progressPer = 100f / (count + 1)
            val progressTotalConsumer = Consumer<Int> {
                progressConsumer.accept(ceil(progress + progressPer * it / 100).toInt())
            }

            val list = arrayListOf<String>()
            for (i in 0 until count) {
                val pathInSplit = AppConfig.mp4OutSplitPath + "split" + i + suffixName
                val pathOutSplit = AppConfig.mp4OutSplitPath + "reverse" + i + suffixName

                // The last piece ends at duration, e.g. 6000 to 7500 ms. Reversal runs only if the
                // cut succeeded, and a failed piece stops the loop before merging.
                success = VPTool.cuttingTimeFFmpeg(src, pathInSplit, i * timePer, if (i + 1 < count) i * timePer + timePer else duration, progressTotalConsumer) && VPTool.reverseFFmpeg(pathInSplit, pathOutSplit, progressTotalConsumer)
                if (!success) {
                    action.accept(false)
                    return
                }
                // The base advances only after both steps of a piece succeed.
                progress += progressPer
                list.add(pathOutSplit)
            }

            // The merge result becomes the value passed to action.
            success = VPTool.mergeFFmpeg(list, dst, progressTotalConsumer)

            Logger.e("FFmpeg reverse => " + (System.currentTimeMillis() - startTime))
        } catch (e: Exception) {
            Logger.e(e)
            action.accept(false)
            return
        }
    }


    action.accept(success)
}
