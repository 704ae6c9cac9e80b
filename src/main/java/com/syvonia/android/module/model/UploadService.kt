/*
 * Uploads a local file to object storage and returns its public address, using either an OSS
 * client or a COS client built from a short-lived voucher. Each call builds its own request,
 * credentials and client, and nothing is cached between uploads. The two upload overloads wrap a
 * blocking put in an RxJava Observable that emits one address and completes, or errors. ossUpload
 * and cosUpload are suspend versions that add the file's name to the voucher's key and link, and
 * they report every failure as null instead of throwing.
 */
package com.syvonia.android.module.model

import android.content.Context

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.syvonia.android.bean.CosVoucher
import com.syvonia.android.bean.OssVoucher
import com.syvonia.android.bean.UpLoadVoucherBean
import com.syvonia.android.bean.UploadVoucher
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

import io.reactivex.Observable

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object UploadService {
    /**
     * 返回访问地址
     * @param filePath String?
     * @return Observable<String>?
     */
    fun upload(context: Context?, uploadVoucher: UploadVoucher, filePath: String?): Observable<String>? {
        // Returns null, not an empty Observable, when the voucher has neither provider, so callers
        // must null-check before subscribing.
        if (uploadVoucher.oss == null && uploadVoucher.cos == null) {
            return null
        }
        // Nothing runs until subscription, and the put calls below block the subscribing thread
        // until the upload ends. The stream then emits one address and completes, or onError
        // receives the exception.
        return Observable.create { emitter ->
            try {
                val oss = uploadVoucher.oss
                val cos = uploadVoucher.cos
                // When both vouchers are present, OSS is used and cos is ignored.
                if (oss != null) {
                    val put = com.alibaba.sdk.android.oss.model.PutObjectRequest(
                        oss.bucket, oss.objectKey, filePath
                    )
                    val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
                        oss.accessKeyId,
                        oss.accessKeySecret,
                        oss.securityToken
                    )
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                    conf.socketTimeout = 15 * 1000 // socket超时，15秒
                    conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                    conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                    val ossClient: OSS = OSSClient(context, oss.endPoint, credentialProvider, conf)
                    ossClient.putObject(put)
                    // The emitted address is the voucher's fileLink as given; unlike ossUpload,
                    // nothing is appended here.
                    emitter.onNext(oss.fileLink)
                    emitter.onComplete()
                } else if (cos != null) {
                    // HTTPS is forced, and credentials come from ServerCredentialProvider rather
                    // than a fixed key pair.
                    val serviceConfig = CosXmlServiceConfig.Builder()
                        .setRegion(cos.region)
                        .isHttps(true)
                        .builder()
                    val cosXmlService = CosXmlService(
                        context, serviceConfig, ServerCredentialProvider(cos)
                    )
                    val putObjectRequest = PutObjectRequest(
                        cos.bucket, cos.objectKey, filePath
                    )
                    cosXmlService.putObject(putObjectRequest)
                    emitter.onNext(cos.fileLink)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
    /**
     * Turns a CosVoucher's temporary secret pair and token into COS session credentials, which the
     * base class obtains through fetchNewCredentials.
     */
    private class ServerCredentialProvider(val cv: CosVoucher) : BasicLifecycleCredentialProvider() {
        override fun fetchNewCredentials(): QCloudLifecycleCredentials? {
            // The window is given in epoch seconds and lasts 300 seconds from now. For example, a
            // call at second 1000 yields a validity of 1000 to 1300.
            return SessionQCloudCredentials(
                cv.secretId, cv.secretKey,
                cv.securityToken, System.currentTimeMillis() / 1000, 300 + System.currentTimeMillis() / 1000
            )
        }
    }


    /**
     * 上传到Oss返回访问地址
     * @param context Context
     * @param ov OssVoucher
     * @param filePath String
     * @return String?
     */
    suspend fun ossUpload(context: Context?, ov: OssVoucher?, filePath: String?): String? = suspendCoroutine {
        // A null voucher resumes at once with null, which callers cannot tell apart from a failed
        // upload.
        if (ov == null) it.resume(null)
        else {
            try {
                // Only the last path segment is used. With objectKey "img/" and filePath
                // "/x/a.jpg", the key is "img/a.jpg" and the result is fileLink + "a.jpg".
                val objectKey = File(filePath).name
                val put = com.alibaba.sdk.android.oss.model.PutObjectRequest(
                    ov.bucket, ov.objectKey+objectKey, filePath
                )
                val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
                    ov.accessKeyId,
                    ov.accessKeySecret,
                    ov.securityToken
                )
                val conf = ClientConfiguration()
                conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                conf.socketTimeout = 15 * 1000 // socket超时，15秒
                conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                val oss: OSS = OSSClient(context, ov.endPoint, credentialProvider, conf)
                // This is a blocking call inside the suspendCoroutine block, so the caller's
                // thread is held for the whole upload.
                oss.putObject(put)
                it.resume(ov.fileLink+objectKey)
            } catch (e: Exception) {
                // Any exception is swallowed and reported as null, including the one from a null
                // filePath or a rejected put.
                it.resume(null)
            }

        }
    }

    /**
     * 上传到腾讯返回访问地址
     * @param context Context
     * @param cv CosVoucher
     * @param filePath String
     * @return String?
     */
    suspend fun cosUpload(context: Context?, cv: CosVoucher?, filePath: String?): String? = suspendCoroutine {
        if (cv==null) it.resume(null)
        else {
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(cv.region)
                .isHttps(true)
                .builder()
            val cosXmlService = CosXmlService(
                context, serviceConfig, ServerCredentialProvider(cv)
            )
            val objectKey = File(filePath).name
            val putObjectRequest = PutObjectRequest(
                cv.bucket, cv.objectKey+objectKey, filePath
            )
            // Unlike the OSS path, this upload is asynchronous. The coroutine stays suspended
            // until the listener calls back, and each callback resumes it with either the link or
            // null.
            cosXmlService.putObjectAsync(putObjectRequest,object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    it.resume(cv.fileLink+objectKey)
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    it.resume(null)
                }
            })
        }
    }

    /**
     * Exposed as a static method for Java callers. It reads its settings from
     * UpLoadVoucherBean.data and builds the address itself.
     */
    @JvmStatic
    fun upload(
        context: Context,
        uploadVoucherBean: UpLoadVoucherBean?,
        filePath: String
    ): Observable<String> {
        return Observable.create<String> { emitter ->
            try {
                // A missing bean or data gives an error whose message means "upload failed",
                // rather than a null return.
                if (uploadVoucherBean != null && uploadVoucherBean.data != null) {
                    val put = com.alibaba.sdk.android.oss.model.PutObjectRequest(uploadVoucherBean.data!!.bucket,
                        uploadVoucherBean.data!!.object_key, filePath
                    )
                    val credentialProvider = OSSStsTokenCredentialProvider(
                        uploadVoucherBean.data!!.accessKeyId, uploadVoucherBean.data!!.accessKeySecret,
                        uploadVoucherBean.data!!.securityToken
                    )
                    val conf =
                        ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                    conf.socketTimeout = 15 * 1000 // socket超时，15秒
                    conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
                    conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
                    val oss = OSSClient(
                        context,
                        uploadVoucherBean.data!!.ossAddress,
                        credentialProvider,
                        conf
                    )
                    oss.putObject(put)
                    // The address is rebuilt as ossAddress/object_key, with the bucket added below
                    // as a host prefix.
                    val url =
                        uploadVoucherBean.data!!.ossAddress + "/" + uploadVoucherBean.data!!.object_key
                    val stringBuilder = StringBuilder(url)
                    if (url.contains("https://")) {
                        stringBuilder.insert(8, uploadVoucherBean.data!!.bucket + ".")
                    } else {
                        stringBuilder.insert(7, uploadVoucherBean.data!!.bucket + ".")
                    }

                    emitter.onNext(stringBuilder.toString())
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("上传失败"))
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
