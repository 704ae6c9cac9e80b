/*
 * Shows a progress dialog on the main thread and crops the video at src into dst to the given
 * rect. It tries VPTool.cuttingSize first and then its FFmpeg variant, and runs action on the main
 * thread only if either attempt reports true.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.graphics.Rect

import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.VPTool

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cuttingSizeProgress(src: String, dst: String, rect: Rect, activity: Activity, action: Action) {
    var progress: MakeVideoProgressDialog? = null
    withContext(Dispatchers.Main) {
        progress = MakeVideoProgressDialog(activity)
        progress!!.show()
    }
    // Each progress value is posted with runOnUiThread because the dialog lives on the main
    // thread, while this call runs in the caller's context.
    var isMake = VPTool.cuttingSize(src, dst, rect, Consumer {
        activity.runOnUiThread {
            progress!!.initProgress(it)
        }
    })
    // Fall back to FFmpeg when the first attempt fails
    if (!isMake) {
        isMake = VPTool.cuttingSizeFFmpeg(src, dst, rect, Consumer {
            activity.runOnUiThread {
                progress!!.initProgress(it)
            }
        })
    }
    // The dialog is dismissed even when both attempts fail.
    withContext(Dispatchers.Main) {
        progress!!.dismiss()
        if (isMake) action.run()
    }
}
