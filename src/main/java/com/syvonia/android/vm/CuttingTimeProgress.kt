/*
 * Shows a progress dialog on the main thread and trims src into dst between startTime and endTime.
 * It tries VPTool.cuttingTimeFFmpeg first and then VPTool.cuttingTime, and runs action on the main
 * thread only when one of them reports true.
 */
package com.syvonia.android.vm

import android.app.Activity

import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.VPTool

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cuttingTimeProgress(src: String, dst: String, startTime: Int, endTime: Int, activity: Activity, action: Action) {
    var progress: MakeVideoProgressDialog? = null
    withContext(Dispatchers.Main) {
        progress = MakeVideoProgressDialog(activity)
        progress!!.show()
    }
    // Progress callbacks go through runOnUiThread so that the dialog, which was created on the
    // main dispatcher, is touched only from the UI thread.
    var isMake = VPTool.cuttingTimeFFmpeg(src, dst, startTime, endTime, Consumer {
        activity.runOnUiThread {
            progress!!.initProgress(it)
        }
    })
    // Retry with the non-FFmpeg cutter when FFmpeg fails
    if (!isMake) {
        isMake = VPTool.cuttingTime(activity, src, dst, startTime, endTime, Consumer {
            activity.runOnUiThread {
                progress!!.initProgress(it)
            }
        })
    }
    // The dialog is dismissed whether trimming succeeded or not.
    withContext(Dispatchers.Main) {
        progress!!.dismiss()
        if (isMake) action.run()
    }
}
