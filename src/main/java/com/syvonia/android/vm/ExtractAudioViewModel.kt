/*
 * Holds the observable state of the link-to-audio screen and audio confirm page, and runs the
 * extraction request. extractAudio sends the current input text to the repository. It hands the
 * result to one consumer, or a Throwable carrying the server message to the other.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.syvonia.android.bean.ExtractAudio
import com.syvonia.android.datasource.DataRepository
import io.reactivex.functions.Consumer
import net.torvetor.framework.event.SingleLiveData
import net.torvetor.framework.net.listener.ResponseCallback

/**
 * State of the link-to-audio screen and of the audio confirm page.
 */
class ExtractAudioViewModel : ViewModel() {
    val isLogin = ObservableBoolean(false)
    val isVip = ObservableBoolean(false)
    val playing = ObservableBoolean(false)
    val isFullscreen = ObservableBoolean(false)

    val extractHint = ObservableField("我的金币：0金币")
    val input = ObservableField("")
    val audioFilename = ObservableField("")
    val audioPlayTime = ObservableField("00:00")
    val audioDuration = ObservableField("00:00")
    val videoTitle = ObservableField("")

    /**
     * Mirrors the typed states 0, 1 and 2 named on this line.
     */
    val downloadState = ObservableInt(0) // 0: not downloaded, 1: downloading, 2: downloaded
    val downloadProgress = ObservableInt(0)
    val saveStatus = ObservableInt(0)

    val extractInput = SingleLiveData<String>()

    fun extractAudio(activity: Activity?, successConsumer: Consumer<ExtractAudio>, throwableConsumer: Consumer<Throwable>) {
        DataRepository.getInstance().extractAudio(input.get(), object : ResponseCallback<ExtractAudio>(activity) {
            override fun onSuccess(code: Int, message: String?, data: ExtractAudio?) {
                // A success reply without data is passed to the error consumer as a failure.
                if (data != null) successConsumer.accept(data)
                else throwableConsumer.accept(Throwable(message))
            }

            override fun onFailed(code: Int, message: String?, data: ExtractAudio?) {
                // The base handler runs first; the error consumer then receives the message.
                super.onFailed(code, message, data)
                throwableConsumer.accept(Throwable(message))
            }
        })
    }
}
