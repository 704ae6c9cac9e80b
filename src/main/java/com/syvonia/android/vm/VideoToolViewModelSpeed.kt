/*
 * Changes a video's playback speed. It reads the source size, caps it, and runs VPTool.speed under
 * a progress dialog. On failure it retries with the FFmpeg variant, and it runs action only on
 * success. The two Ref-based helpers split showing and dismissing a dialog through a shared
 * holder.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.media.MediaMetadataRetriever

import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.VPTool

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref
import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun speedTask(src: String, activity: Activity, dst: String, speed: Float, action: Action) {
    var retriever = MediaMetadataRetriever()
    retriever.setDataSource(src)
    // Missing width or height metadata becomes 1. A non-numeric value would make toInt throw
    // instead.
    var width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1
    var height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 1
    retriever.release()
    // Scale down so that the longer side is at most 2560
    if (width > 2560 || height > 2560) {
        // Both sides use the same zoom, so 5120 x 2880 becomes 2560 x 1440.
        var zoom = 2560f / max(width, height)
        height = (height * zoom).toInt().div(2).times(2)
        width = (width * zoom).toInt().div(2).times(2)
    }
    var dialog: MakeVideoProgressDialog? = null
    withContext(Dispatchers.Main) {
        dialog = MakeVideoProgressDialog(activity)
        dialog!!.show()
    }
    var done = VPTool.speed(activity, src, dst, width, height, speed, Consumer {
        activity.runOnUiThread {
            dialog!!.initProgress(it)
        }
    })
    // Fall back to FFmpeg if the first attempt fails
    if (!done) {
        // The fallback receives no size, so the cap applies only to the first attempt.
        done = VPTool.speedFFmpeg(src, dst, speed, Consumer {
            activity.runOnUiThread {
                dialog!!.initProgress(it)
            }
        })
    }
    withContext(Dispatchers.Main) {
        dialog!!.dismiss()
        if (done) {
            action.run()
        }
    }
}

/**
 * Must run before speedDismissProgressDialog with the same holder, because that function
 * dereferences it with !!.
 */
internal fun speedShowProgressDialog(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  activity: Activity
) {
  progressDialog!!.element = MakeVideoProgressDialog(activity).apply {
    show()
  }
}

internal fun speedDismissProgressDialog(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  speedSuccess: Ref.BooleanRef,
  action: Action
) {
  progressDialog!!.element!!.dismiss()
  if (speedSuccess.element) {
    action.run()
  }
}
