/*
 * Fetches the online-help settings and spreads them over bindable fields for the screen: work
 * hours, help mode, help URL, serviceWechat, a question list exposed as LiveData, and the SDK
 * config object.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvonia.android.bean.OnlineHelp
import com.syvonia.android.bean.Q
import com.syvonia.android.beans.InitQiyu
import com.syvonia.android.datasource.DataRepository
import net.torvetor.framework.net.listener.ResponseCallback

class OnlineHelpViewModel : ViewModel() {

    val workHours = ObservableField("")
    /**
     * Keeps 3 until a reply sets it from t.mode.
     */
    val helpMode = ObservableInt(3)
    val helpUrl = ObservableField("")
    val serviceWechat = ObservableField("")
    val qlist = MutableLiveData<List<Q>>()
    var qiyuSdk: InitQiyu? = null//七鱼实体类

    fun onlineHelp(activity: Activity) {
        DataRepository.getInstance().onlineHelp(object : ResponseCallback<OnlineHelp?>(activity) {
            override fun onSuccess(code: Int, message: String?, t: OnlineHelp?) {
                // A null body leaves every field at its previous value. qiyuSdk stays null until a
                // non-null reply arrives, so readers must check it for null. qlist uses postValue,
                // while the other fields are set directly.
                if (t != null) {
                    workHours.set(t.work_hours_str)
                    helpMode.set(t.mode)
                    helpUrl.set(t.help_url)
                    serviceWechat.set(t.service_wechat)
                    qlist.postValue(t.list)
                    qiyuSdk = t.qi_yu
                }
            }
        })
    }
}
