/*
 * Backs a text-removal flow: it gets upload vouchers from DataRepository and sends source and mask
 * links to an image restoration call. Each callback-based repository call is wrapped in
 * suspendCoroutine, so callers suspend until onSuccess or onFailed runs, and a failure resumes
 * with null. Vouchers are cached per type for just under thirty minutes. The task id returned by
 * one restoration is sent with the next, so successive eliminate calls share state. compressFile
 * makes a scaled JPEG copy of an image in the app cache.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.nanchen.compresshelper.CompressHelper
import com.syvonia.android.AppConfig
import com.syvonia.android.MyApplication
import com.syvonia.android.bean.UploadVoucher
import com.syvonia.android.beans.ImageRestoration
import com.syvonia.android.config.UploadVoucherType
import com.syvonia.android.datasource.DataRepository
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.torvetor.framework.net.listener.ResponseCallback

class TextEliminateViewModel : ViewModel() {

    private var mUploadVoucherMs: Long = 0
    private var mUploadVoucher: UploadVoucher? = null

    private var oUploadVoucherMs: Long = 0
    private var oUploadVoucher: UploadVoucher? = null

    /**
     * 29 * 60 * 1000 = 1,740,000 ms, so a cached voucher is reused only while it is younger than
     * 29 minutes.
     */
    private var expireTime = 29 * 60 * 1000L

    val hasEliminate = ObservableBoolean()
    val hasRevoke = ObservableBoolean()
    val hasRecovery = ObservableBoolean()

    /**
     * Empty until the first eliminate succeeds; after that it holds the returned task_id, which is
     * passed into every later restoration request.
     */
    private var taskId = ""

    suspend fun uploadVoucher(activity: Activity, type: UploadVoucherType): UploadVoucher? =
        suspendCoroutine {
            // ELIMINATE_O and ELIMINATE_M each have their own cache slot; any other type always
            // goes to the network.
            if (type == UploadVoucherType.ELIMINATE_O && oUploadVoucher != null && (now() - oUploadVoucherMs) < expireTime) {
                it.resume(oUploadVoucher)
                return@suspendCoroutine
            } else if (type == UploadVoucherType.ELIMINATE_M && mUploadVoucher != null && (now() - mUploadVoucherMs) < expireTime) {
                it.resume(mUploadVoucher)
                return@suspendCoroutine
            }
            // ELIMINATE_O vouchers are requested for jpeg, matching the format compressFile
            // writes; every other type asks for png.
            val imgType = if (type == UploadVoucherType.ELIMINATE_O) "jpeg" else "png"
            DataRepository.getInstance().uploadVoucher(imgType, type.type, object :
                ResponseCallback<UploadVoucher>(activity) {
                override fun onSuccess(
                    status: Int,
                    message: String?,
                    t: UploadVoucher?
                ) {
                    // Any type other than ELIMINATE_O is stored in the m slot, though only
                    // ELIMINATE_M reads it back.
                    if (type == UploadVoucherType.ELIMINATE_O) {
                        oUploadVoucher = t
                        oUploadVoucherMs = now()
                    } else {
                        mUploadVoucher = t
                        mUploadVoucherMs = now()
                    }
                    // A null voucher is cached too, but the null checks above keep it from being
                    // reused.
                    it.resume(t)
                }

                override fun onFailed(status: Int, message: String?, t: UploadVoucher?) {
                    super.onFailed(status, message, t)
                    it.resume(null)
                }
            })
        }

    suspend fun eliminate(activity: Activity, sourceLink: String, maskLink: String): String? =
        suspendCoroutine {
            DataRepository.getInstance().imageRestoration(
                taskId,
                sourceLink,
                maskLink,
                1,
                object : ResponseCallback<ImageRestoration>(activity) {
                    override fun onSuccess(
                        status: Int,
                        message: String?,
                        t: ImageRestoration?
                    ) {
                        // A null result resets taskId to empty, so the next request starts without
                        // one.
                        taskId = t?.task_id ?: ""
                        it.resume(t?.file_link)
                    }


                    override fun onFailed(status: Int, message: String?, t: ImageRestoration?) {
                        super.onFailed(status, message, t)
                        it.resume(null)
                    }
                })
        }

    /**
     * 压缩原图
     *
     * @param filePath 需要压缩的图片路径
     */
    fun compressFile(filePath: String): File {
        // The image is scaled to fit 2048 px per side at quality 80, and the output is named by
        // the current millisecond time.
        return CompressHelper.Builder(MyApplication.getContext())
            .setMaxWidth(2048f)
            .setMaxHeight(2048f)
            .setQuality(80)
            .setFileName(System.currentTimeMillis().toString()) // 设置你需要修改的文件名
            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
            .setDestinationDirectoryPath(AppConfig.cachePath)
            .build().compressToFile(File(filePath))
    }

}
