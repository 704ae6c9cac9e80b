/*
 * Runs, on the main thread, the success action when the result is true, else the failure action.
 */
package com.syvonia.android.vm

import io.reactivex.functions.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun scaleFinish(
    success: Boolean,
    action: Action,
    fail: Action
) = withContext(Dispatchers.Main) {
    if (success) {
        action.run()
    } else {
        fail.run()
    }
}
