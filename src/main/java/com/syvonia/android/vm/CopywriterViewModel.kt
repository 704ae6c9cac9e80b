/*
 * Backs a text tool screen with two flows. linkToVideo sends input to the repository and passes on
 * the ResultUrl. imageToText chains three steps: fetch an upload voucher, upload the image through
 * UploadService on the IO scheduler, then send the returned URL to aiOcr, which writes the text
 * into result and input. aiOrcState records how that chain ended, and each branch hands control
 * back through the caller's action. Upload subscriptions are held in a CompositeDisposable that
 * onCleared clears.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.bean.Result
import com.syvonia.android.bean.ResultUrl
import com.syvonia.android.bean.UploadVoucher
import com.syvonia.android.config.UploadVoucherType
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.module.model.UploadService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.torvetor.framework.net.listener.ResponseCallback

class CopywriterViewModel : ViewModel() {

  /**
   * Starts at DEF. Failures set FAIL or NO_CONTENT, and a successful recognition sets it back to
   * DEF.
   */
  val aiOrcState = ObservableInt(AiOrcState.DEF.state)
  val input = ObservableField("")
  var result = ObservableField("")
  val isVip = ObservableBoolean(false)
  val removeSpace = ObservableBoolean(false)
  private val uploads = CompositeDisposable()

  fun linkToVideo(activity: Activity, consumer: Consumer<ResultUrl>) {
    DataRepository.getInstance().extractLink(input.get(), object : ResponseCallback<ResultUrl>(activity) {
      override fun onSuccess(code: Int, message: String?, t: ResultUrl?) {
        consumer.accept(t)
      }

      // Skips super.onFailed, so the caller only receives the null.
      override fun onFailed(code: Int, message: String?, data: ResultUrl?) {
        consumer.accept(null)
      }
    })
  }

  fun imageToText(activity: Activity, imagePath: String, action: Action) {
    // The voucher is requested for this file's extension with the AI_ORC upload type.
    DataRepository.getInstance().uploadVoucher(FileUtils.getFileExtension(imagePath), UploadVoucherType.AI_ORC.type, object : ResponseCallback<UploadVoucher>(activity) {
      override fun onSuccess(code: Int, message: String?, t: UploadVoucher?) {
        val upload = ossUpload(activity, t!!, imagePath, action)
        // Only a real subscription is tracked, so onCleared can dispose it.
        upload?.let { uploads.add(it) }
      }

      override fun onFailed(code: Int, message: String?, data: UploadVoucher?) {
        super.onFailed(code, message, data)
        // Shows the server message as a short toast in addition to the base handling.
        ToastUtils.showShort(message)
        action.run()
      }
    })
  }


  private fun aiOrc(activity: Activity, imageUrl: String, action: Action) {
    DataRepository.getInstance().aiOcr(imageUrl, object : ResponseCallback<Result>(activity) {
      override fun onSuccess(code: Int, message: String?, t: Result?) {
        result.set(t?.result)
        // The recognised text also replaces input, so it becomes the text being edited.
        input.set(t?.result)
        aiOrcState.set(AiOrcState.DEF.state)
      }

      override fun onFailed(code: Int, message: String?, data: Result?) {
        super.onFailed(code, message, data)
        aiOrcState.set(AiOrcState.FAIL.state)
      }

      // action runs here without super.onFinish, after both success and failure.
      override fun onFinish() {
        action.run()
      }
    })
  }

  /**
   * Returns the subscription when UploadService gives an observable. Otherwise it marks
   * NO_CONTENT, runs action and returns null. Results are observed on the main thread, so aiOrc
   * and the state update run there.
   */
  private fun ossUpload(activity: Activity, voucher: UploadVoucher, imagePath: String, action: Action): Disposable? {
    val observable = UploadService.upload(activity, voucher, imagePath)
    if (UploadService.upload(activity, voucher, imagePath) != null) {
      return observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe(
          Consumer { aiOrc(activity, it, action) },
          Consumer {
            // An upload error counts as NO_CONTENT, not FAIL.
            aiOrcState.set(AiOrcState.NO_CONTENT.state)
            action.run()
          })
    }
    aiOrcState.set(AiOrcState.NO_CONTENT.state)
    action.run()
    return null
  }

  override fun onCleared() {
    // Disposing the uploads stops their callbacks from running after the view model is gone.
    uploads.clear()
    super.onCleared()
  }

}
