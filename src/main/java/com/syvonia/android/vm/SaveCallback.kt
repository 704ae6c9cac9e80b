/*
 * Handles the response to a save request by posting the returned free_num to the model's freeNum
 * on success.
 */
package com.syvonia.android.vm

import android.app.Activity

import com.syvonia.android.beans.FreeNum

import net.torvetor.framework.net.listener.ResponseCallback

class SaveCallback(context: Activity, private val model: ExportViewModel) : ResponseCallback<FreeNum>(context) {
    override fun onSuccess(code: Int, message: String, data: FreeNum) {
        model.freeNum.postValue(data.free_num)
    }

}
