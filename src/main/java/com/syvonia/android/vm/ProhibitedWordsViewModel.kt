/*
 * Backs a prohibited-word checker. loadProhibitedWordsList fills words with the available word
 * sets. prohibited sends content plus the selected ids, stores the matches in result and sets
 * testing to true. On failure, both calls show the server message as a toast. Both also run the
 * caller's action in onFinish, after success or failure, which makes that action suitable for
 * ending a loading state.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.bean.ProhibitedResult
import com.syvonia.android.bean.ProhibitedWords
import com.syvonia.android.datasource.DataRepository
import io.reactivex.functions.Action
import net.torvetor.framework.net.listener.ResponseCallback
import java.util.ArrayList

class ProhibitedWordsViewModel : ViewModel() {

    val input = ObservableField<String>()
    val editSelection = ObservableInt(0)
    /**
     * result and words start as empty lists rather than null, so observers see a list before any
     * reply. A successful reply with a null body replaces them with null.
     */
    val result = MutableLiveData<List<ProhibitedResult>>(ArrayList())
    val isVip = ObservableBoolean(false)
    val words = MutableLiveData<List<ProhibitedWords>>(ArrayList())
    val testing = ObservableBoolean(false)

    fun prohibited(activity: Activity, content: String, ids: IntArray, action: Action) {
        DataRepository.getInstance().prohibitedResult(content, ids, object : ResponseCallback<ArrayList<ProhibitedResult>?>(activity) {
            override fun onSuccess(code: Int, message: String?, t: ArrayList<ProhibitedResult>?) {
                // setValue is used here, so this callback must arrive on the main thread, because
                // LiveData.setValue throws on other threads.
                result.value = t
                // Once set, testing stays true, since nothing in this class resets it.
                testing.set(true)
            }

            override fun onFailed(code: Int, message: String?, data: ArrayList<ProhibitedResult>?) {
                super.onFailed(code, message, data)
                ToastUtils.showShort(message)
            }

            override fun onFinish() {
                super.onFinish()
                action.run()
            }
        })
    }


    fun loadProhibitedWordsList(activity: Activity, action: Action) {
        DataRepository.getInstance().prohibitedWordsList(object : ResponseCallback<ArrayList<ProhibitedWords>?>(activity) {
            override fun onSuccess(code: Int, message: String?, t: ArrayList<ProhibitedWords>?) {
                words.value = t
            }

            override fun onFailed(code: Int, message: String?, data: ArrayList<ProhibitedWords>?) {
                super.onFailed(code, message, data)
                ToastUtils.showShort(message)
            }

            override fun onFinish() {
                super.onFinish()
                action.run()
            }
        })
    }
}
