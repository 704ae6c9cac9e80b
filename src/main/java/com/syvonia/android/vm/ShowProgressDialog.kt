/*
 * Creates and shows a progress dialog on the main thread, returning it for later progress updates
 * and dismissal.
 */
package com.syvonia.android.vm

import android.app.Activity
import com.syvonia.android.dialog.MakeVideoProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showProgressDialog(activity: Activity) =
    withContext(Dispatchers.Main) {
        MakeVideoProgressDialog(activity).also {
            it.show()
        }
    }
