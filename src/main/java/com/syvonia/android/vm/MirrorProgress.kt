/*
 * Creates and shows a progress dialog on the main thread and returns it, leaving progress updates
 * and dismissal to the caller.
 */
package com.syvonia.android.vm

import android.app.Activity

import com.syvonia.android.dialog.MakeVideoProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun mirrorProgress(activity: Activity): MakeVideoProgressDialog {
    return withContext(Dispatchers.Main) {
        MakeVideoProgressDialog(activity).also {
            it.show()
        }
    }
}
