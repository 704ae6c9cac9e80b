/*
 * Holds the state of a video-extraction screen and sends the text in input to the repository's
 * extractVideo call. The reply goes to one of three handlers the caller passes in. A successful
 * reply whose need_captcha_img is 1 runs captchaAction instead of delivering the result. Any other
 * successful reply goes to successConsumer, and a failure is wrapped as a Throwable that carries
 * the server message. extractResultHook reports a RelegateExtract outcome together with sourceUrl,
 * so sourceUrl should be assigned before that call.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.syvonia.android.bean.Extract
import com.syvonia.android.bean.RelegateExtract
import com.syvonia.android.datasource.DataRepository
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import net.torvetor.framework.event.SingleLiveData
import net.torvetor.framework.net.listener.ResponseCallback

class ExtractViewModel : ViewModel() {
    val isVip = ObservableBoolean(false)
    val extractHint = ObservableField("我的金币：0金币")
    val input = ObservableField("")
    val extractInput = SingleLiveData<String>()
    val isLogin = ObservableBoolean(false)//是否登录
    var sourceUrl = ""


    fun extract(
        activity: Activity?,
        successConsumer: Consumer<Extract?>,
        throwableConsumer: Consumer<Throwable>,
        captchaAction: Action
    ) {
        DataRepository.getInstance().extractVideo(input.get(), "", object : ResponseCallback<Extract?>(activity) {
            override fun onSuccess(code: Int, message: String, extract: Extract?) {
                // A null extract falls through to the else branch, so successConsumer has to
                // accept null.
                if (extract != null && extract.need_captcha_img == 1) {
                    try {
                        // An exception thrown by the caller's handler is printed and swallowed
                        // here, so it never escapes the network callback.
                        captchaAction.run()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        successConsumer.accept(extract)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailed(code: Int, message: String, data: Extract?) {
                super.onFailed(code, message, data)
                try {
                    // Only the message survives; the code and data are not passed on.
                    throwableConsumer.accept(Throwable(message))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun extractResultHook(activity: Activity, hookType: Int, relegateExtract: RelegateExtract) {
        // The fifth argument is always 0 from this caller.
        DataRepository.getInstance().extractResultHook(
            sourceUrl, hookType, relegateExtract.type(), relegateExtract.platform_id, 0,
            relegateExtract.title(), relegateExtract.getResult(), relegateExtract.errInfo(),
            object : ResponseCallback<Any>(activity) {
                // The reply is ignored.
                override fun onSuccess(code: Int, message: String?, data: Any?) {}
            })

    }


}
