/*
 * Requests account deletion through the repository and reports the outcome through a Callback.
 * delaySecond holds a countdown value that starts at 15, and this class never changes it.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.syvonia.android.datasource.DataRepository
import net.torvetor.framework.net.listener.ResponseCallback

class LogoutUserViewModel : ViewModel() {

    val delaySecond = ObservableInt(15)

    fun logoff(activity: Activity, callback: Callback) {
        DataRepository.getInstance().logoff(object : ResponseCallback<Any?>(activity) {
            override fun onSuccess(code: Int, message: String, t: Any?) {
                callback.onLogoffSuccess()
            }

            override fun onFailed(code: Int, message: String, data: Any?) {
                super.onFailed(code, message, data)
                // The server message is forwarded after the base class's failure handling has run.
                callback.onLogoffError(message)
            }
        })
    }

    interface Callback {
        fun onLogoffSuccess()

        fun onLogoffError(message: String?)
    }
}
