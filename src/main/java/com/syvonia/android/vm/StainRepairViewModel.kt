/*
 * Drives an image stain-repair screen: it holds observable flags and paint-step lists for the
 * view, and sends a source bitmap plus a painted mask to the server for restoration.
 * imageRestoration writes both bitmaps to cache files off the main thread, then hands them to
 * restoration. restoration asks for two upload vouchers and uploads each file through whichever
 * storage client its voucher carries. It then calls the restoration request with the resulting
 * links, or with the raw files when either link is missing. The result updates taskId and
 * fileLink, and the optional progress dialog is dismissed once the request ends.
 */
package com.syvonia.android.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.MyApplication
import com.syvonia.android.beans.ImageRestoration
import com.syvonia.android.bean.UploadVoucher
import com.syvonia.android.config.UploadVoucherType
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.module.model.UploadService
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.view.CoverPaintView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.framework.net.listener.ResponseCallback

class StainRepairViewModel: ViewModel() {
    @JvmField val showBack = ObservableBoolean(true)
    @JvmField val showSave = ObservableBoolean(false)
    @JvmField val showPaint = ObservableBoolean(false)
    @JvmField val showRevoke = ObservableBoolean(true)
    @JvmField val showWithdraw = ObservableBoolean(true)
    @JvmField val showTips = ObservableBoolean(true)
    @JvmField val showBottom = ObservableBoolean(false)
    @JvmField var historyWithdraw = ObservableBoolean(false)
    @JvmField var historyRevoke = ObservableBoolean(false)
    @JvmField val revokeEnabled = ObservableBoolean(false)
    @JvmField val withdrawEnabled = ObservableBoolean(false)
    @JvmField val isReset = ObservableBoolean(false)
    @JvmField val showContrast = ObservableBoolean(false)

    /**
     * Starts empty and is sent with every restoration request; once a response carries a different
     * task_id it replaces the stored one, so later requests go out with that task.
     */
    @JvmField val taskId = MutableLiveData("")
    @JvmField val revoke = MutableLiveData(0)
    /**
     * Receives the repaired image link via postValue, so observers can pick up the result from any
     * thread's update.
     */
    @JvmField val fileLink = MutableLiveData<String>()
    @JvmField val lastSteps = MutableLiveData<ArrayList<CoverPaintView.CoverPaintStep>>()
    @JvmField val currSteps = MutableLiveData<ArrayList<CoverPaintView.CoverPaintStep>>()
    @JvmField val revokeSteps = MutableLiveData<ArrayList<CoverPaintView.CoverPaintStep>>()
    /**
     * Starts at 50, the same value releaseRevoke restores.
     */
    val strokeWidth = ObservableInt(50)
    val drawing = ObservableBoolean(true)

    /**
     * Replaces the current and undo step lists with fresh empty lists, restores stroke width and
     * drawing mode, and disables both undo buttons; lastSteps and the visibility flags are left
     * unchanged.
     */
    fun releaseRevoke(){
        currSteps.value = arrayListOf()
        revokeSteps.value = arrayListOf()
        strokeWidth.set(50)
        drawing.set(true)
        withdrawEnabled.set(false)
        revokeEnabled.set(false)
    }

    /**
     * Saving the bitmaps runs on an IO thread, and the emitted map is handed to restoration on the
     * main thread. Any exception while saving goes to the error branch, which shows a toast and
     * closes the dialog instead of uploading. handleType defaults to 0 and is passed through
     * unchanged.
     */
    @SuppressLint("CheckResult")
    fun imageRestoration(
        activity: Activity,
        file: Bitmap,
        mask: Bitmap,
        dialog: Dialog?,
        handleType: Int = 0
    ) {
        Observable.create { emitter: ObservableEmitter<Map<String, File>> ->
            val data = mapOf("sourceFile" to compressFile(file), "maskFile" to compressFilePng(mask))
            emitter.onNext(data)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                restoration(activity, data["sourceFile"]!!, data["maskFile"]!!, dialog, handleType)
            }, {_ ->
                ToastUtils.showShort("网络请求超时，请重试。")
                if (dialog != null && dialog.isShowing) dialog.dismiss()
            })
    }

    private fun restoration(
        activity: Activity,
        sourceFile: File,
        maskFile: File,
        dialog: Dialog?,
        handleType: Int
    ) {
        // Both voucher requests run one after the other, and each suspends until its callback
        // resumes it.
        GlobalScope.launch(Dispatchers.Main) {
            val oVoucher = getUploadVoucher(activity, UploadVoucherType.ORIGINAL)
            val mVoucher = getUploadVoucher(activity, UploadVoucherType.MASK)
            var sourceLink: String? = null
            var maskFileLink: String? = null
            // Uploading happens only when both vouchers arrived and each carries an oss or cos
            // entry; otherwise both links stay null. When a voucher has both entries, oss is used.
            if (oVoucher != null && (oVoucher.oss != null || oVoucher.cos != null)
                && mVoucher != null && (mVoucher.oss != null || mVoucher.cos != null)) {
                val context = MyApplication.getContext()
                if (oVoucher.oss != null) {
                    // The oss upload is moved to the IO dispatcher, while cosUpload below is
                    // called directly on the current dispatcher.
                    sourceLink = withContext(Dispatchers.IO) { UploadService.ossUpload(context, oVoucher.oss!!, sourceFile.absolutePath) }
                } else if (oVoucher.cos != null) {
                    sourceLink = UploadService.cosUpload(context, oVoucher.cos!!, sourceFile.absolutePath)
                }
                if (mVoucher.oss != null) {
                    maskFileLink = withContext(Dispatchers.IO) { UploadService.ossUpload(context, mVoucher.oss!!, maskFile.absolutePath) }
                } else if (mVoucher.cos != null) {
                    maskFileLink = UploadService.cosUpload(context, mVoucher.cos!!, maskFile.absolutePath)
                }
            }
            // Without both uploaded links, the files themselves are sent to the server
            if (sourceLink != null && maskFileLink != null) {
                // In this branch the dialog is closed only in onFailed; on success it stays open,
                // and the new link arrives through fileLink.
                DataRepository.getInstance().imageRestoration(taskId.value, sourceLink, maskFileLink, handleType, object : ResponseCallback<ImageRestoration>(activity) {
                    override fun onSuccess(
                        code: Int,
                        message: String,
                        imageRestoration: ImageRestoration?
                    ) {
                        if (taskId.value != imageRestoration?.task_id) {
                            taskId.value = imageRestoration?.task_id
                        }
                        fileLink.postValue(imageRestoration?.file_link)
                    }

                    override fun onFailed(code: Int, message: String, data: ImageRestoration?) {
                        super.onFailed(code, message, data)
                        if (dialog != null && dialog.isShowing) dialog.dismiss()
                    }
                })
            } else {
                // Here a null response body is ignored, and onFinish closes the dialog after both
                // success and failure.
                DataRepository.getInstance().imageRestoration(taskId.value, sourceFile, maskFile, handleType, object : ResponseCallback<ImageRestoration>(activity) {
                    override fun onSuccess(
                        code: Int,
                        message: String,
                        imageRestoration: ImageRestoration?
                    ) {
                        if (imageRestoration != null) {
                            if (taskId.value != imageRestoration.task_id) {
                                taskId.value = imageRestoration.task_id
                            }
                            fileLink.postValue(imageRestoration.file_link)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        if (dialog != null && dialog.isShowing) dialog.dismiss()
                    }
                })
            }
        }
    }

    /**
     * Turns the callback request into a suspend call with suspendCoroutine. Success resumes with
     * the voucher, which may itself be null, and failure resumes with null after the base
     * handling, so the caller always gets a value and can fall back to sending files. Mask
     * vouchers request "png" and every other type requests "jpeg", matching the formats written by
     * compressFilePng and compressFile.
     */
    private suspend fun getUploadVoucher(
        activity: Activity,
        type: UploadVoucherType
    ): UploadVoucher? = suspendCoroutine { continuation ->
        DataRepository.getInstance().uploadVoucher(if (type == UploadVoucherType.MASK) "png" else "jpeg", type.type, object : ResponseCallback<UploadVoucher>(activity) {
            override fun onSuccess(code: Int, message: String, t: UploadVoucher?) {
                continuation.resume(t)
            }

            override fun onFailed(code: Int, message: String, data: UploadVoucher?) {
                super.onFailed(code, message, data)
                continuation.resume(null)
            }
        })
    }

    private fun compressFile(file: Bitmap): File {
        // The file name comes from now(). The two files of one request differ by extension, so
        // they don't overwrite each other even if now() returns the same value for both.
        val saveFile = File(AppConfig.cachePath, "${now()}.jpg")
        ImageUtils.save(file, saveFile, Bitmap.CompressFormat.JPEG)
        return saveFile
    }

    private fun compressFilePng(file: Bitmap): File {
        // PNG is lossless, so the mask is saved with its painted pixels unchanged.
        val saveFile = File(AppConfig.cachePath, "${now()}.png")
        ImageUtils.save(file, saveFile, Bitmap.CompressFormat.PNG)
        return saveFile
    }
}
