/*
 * Switches to the main thread to close a progress dialog, then runs the callback on success.
 */
package com.syvonia.android.vm

import com.syvonia.android.dialog.MakeVideoProgressDialog
import io.reactivex.functions.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dismissProgressDialog(
    progressDialog: MakeVideoProgressDialog,
    success: Boolean,
    action: Action
) = withContext(Dispatchers.Main) {
    progressDialog.dismiss()
    // On failure nothing further runs.
    if (success) {
        action.run()
    }
}
