/*
 * Loads the hot-platform collection from the repository and publishes it through hotPlatforms for
 * observers. showEmpty starts true and is cleared once a successful reply arrives.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvonia.android.bean.HotPlatform
import com.syvonia.android.datasource.DataRepository
import net.torvetor.framework.net.listener.ResponseCallback
import java.util.ArrayList

class HotListViewModel:ViewModel() {
    val isVip = ObservableBoolean(false)

    val hotPlatforms = MutableLiveData<ArrayList<HotPlatform>>()

    val showEmpty = ObservableBoolean(true)

    fun loadHotListCollect(activity: Activity){
        DataRepository.getInstance().hotListCollect(object :ResponseCallback<ArrayList<HotPlatform>>(activity){
            override fun onSuccess(code: Int, message: String?, t: ArrayList<HotPlatform>?) {
                // showEmpty is cleared even when t is null or empty, because only the success
                // callback is checked. postValue is safe to call off the main thread.
                showEmpty.set(false)
                hotPlatforms.postValue(t)
            }
        })
    }
}
