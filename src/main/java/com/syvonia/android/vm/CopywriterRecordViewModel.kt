/*
 * Holds data-bound fields for a copywriter record screen and forwards list, clear, detail, delete
 * and extract requests to the DataRepository singleton. Each method hands the repository an
 * anonymous ResponseCallback tied to the activity, then turns success or failure into a call on
 * the caller's Consumer or Action. Only loadDetail writes the observable fields, filling detail
 * and copywriterInput. extract first registers the clipboard link as not needing a reminder, then
 * asks for the extraction.
 */
package com.syvonia.android.vm

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.syvonia.android.bean.CopywriterRecord
import com.syvonia.android.bean.CopywriterRecordDetail
import com.syvonia.android.bean.Extract
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.MatcherUtil
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.ArrayList
import net.torvetor.framework.net.listener.ResponseCallback
import net.torvetor.framework.utils.ClipboardUtil

class CopywriterRecordViewModel : ViewModel() {

  val detail = ObservableField<CopywriterRecordDetail>()
  val sourceUrl = ObservableField("")
  val title = ObservableField("")
  val copywriterInput = ObservableField("")
  val copywriterStatus = ObservableInt(1)

  /**
   * maxTime is passed straight to the repository. Callers get null on failure, so they must handle
   * null as well as an empty list.
   */
  fun loadRecords(activity: Activity, maxTime: Long, consumer: Consumer<ArrayList<CopywriterRecord>>) {
    DataRepository.getInstance().copywriterExtractRecords(maxTime, object : ResponseCallback<ArrayList<CopywriterRecord>>(activity) {
      override fun onSuccess(code: Int, message: String?, data: ArrayList<CopywriterRecord>?) {
        consumer.accept(data)
      }

      override fun onFailed(code: Int, message: String?, data: ArrayList<CopywriterRecord>?) {
        // The base failure handling runs before the caller sees the null.
        super.onFailed(code, message, data)
        consumer.accept(null)
      }
    })
  }

  /**
   * Same as the overload above, with the current time as maxTime.
   */
  fun loadRecords(activity: Activity, consumer: Consumer<ArrayList<CopywriterRecord>>) {
    DataRepository.getInstance().copywriterExtractRecords(System.currentTimeMillis(), object : ResponseCallback<ArrayList<CopywriterRecord>>(activity) {
      override fun onSuccess(code: Int, message: String?, data: ArrayList<CopywriterRecord>?) {
        consumer.accept(data)
      }

      override fun onFailed(code: Int, message: String?, data: ArrayList<CopywriterRecord>?) {
        super.onFailed(code, message, data)
        consumer.accept(null)
      }
    })
  }

  /**
   * action runs only on success, so a failed clear reaches the caller through no callback.
   */
  fun clearRecords(activity: Activity, action: Action) {
    DataRepository.getInstance().copywriterExtractRecordsClear(object : ResponseCallback<Any>(activity) {
      override fun onSuccess(code: Int, message: String?, data: Any?) {
        action.run()
      }
    })
  }

  fun loadDetail(activity: Activity, sourceUrl: String, action: Action) {
    DataRepository.getInstance().copywriterExtractRecordDetail(sourceUrl, object : ResponseCallback<CopywriterRecordDetail>(activity) {
      override fun onSuccess(code: Int, message: String?, data: CopywriterRecordDetail?) {
        detail.set(data)
        // ObservableField.set only notifies when the value changes, so this forces bound views to
        // refresh even when the same instance is set again.
        detail.notifyChange()
        // Becomes null when the response carries no detail.
        copywriterInput.set(data?.copywriter_str)
      }

      // action runs from onFinish, so it fires after both success and failure, for example to end
      // a loading state.
      override fun onFinish() {
        super.onFinish()
        action.run()
      }
    })
  }

  fun deleteRecord(activity: Activity, sourceUrl: String, deleteConsumer: Consumer<Boolean>) {
    DataRepository.getInstance().copywriterExtractRecordsRemove(sourceUrl, object : ResponseCallback<Any>(activity) {
      override fun onSuccess(code: Int, message: String?, data: Any?) {
        deleteConsumer.accept(true)
      }

      override fun onFailed(code: Int, message: String?, data: Any?) {
        super.onFailed(code, message, data)
        deleteConsumer.accept(false)
      }
    })
  }

  fun extract(activity: Activity, sourceUrl: String, successConsumer: Consumer<Extract>, throwableConsumer: Consumer<Throwable>?, captchaAction: Action?) {
    // The link on the clipboard is being extracted now, so no reminder should be shown for it
    val clip: String = ClipboardUtil.getContent(activity)
    if (clip.isNotEmpty()) {
      // Trimming with it <= ' ' strips spaces and control characters. Only a non-empty result from
      // matcherHttp is registered.
      val msg: String = MatcherUtil.matcherHttp(clip.trim { it <= ' ' })
      if (msg.isNotEmpty()) {
        DataRepository.getInstance().noReminderExtract(msg)
      }
    }

    DataRepository.getInstance().extractVideo(sourceUrl, "", object : ResponseCallback<Extract>(activity) {
      override fun onSuccess(code: Int, message: String, t: Extract?) {
        // A null result still goes to successConsumer. When a captcha image is needed and
        // captchaAction is null, no callback runs at all.
        if (t == null || t.need_captcha_img != 1) {
          successConsumer.accept(t)
        } else if (captchaAction != null) {
          captchaAction.run()
        }
      }

      override fun onFailed(code: Int, message: String, data: Extract?) {
        super.onFailed(code, message, data)
        // The failure message is wrapped in a Throwable. Nothing is reported when
        // throwableConsumer is null.
        throwableConsumer?.accept(Throwable(message))
      }
    })
  }

}
