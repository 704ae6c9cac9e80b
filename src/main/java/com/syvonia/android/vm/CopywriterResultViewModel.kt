/*
 * Turns a local video, a downloaded video or a local image into text, and publishes each stage
 * through data-binding observables. discern picks the route from processType. Types 1 and 2
 * extract an mp3 with FFmpeg, then get an upload voucher, upload the file, start an ASR task and
 * poll it. Type 3 uploads the image and calls OCR. Alongside this, estimatedTime fetches a
 * duration estimate that countDown ticks down and then replaces with rotating hints while work
 * continues. Each step returns early once cancelTask is set, and Rx subscriptions are gathered in
 * compositeDisposable; download is a separate flow that saves a video into the public folder.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.os.SystemClock
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.FileUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.MyApplication
import com.syvonia.android.bean.AiAsrResult
import com.syvonia.android.bean.EstimatedTime
import com.syvonia.android.bean.Result
import com.syvonia.android.bean.TaskId
import com.syvonia.android.bean.UploadVoucher
import com.syvonia.android.config.UploadVoucherType
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.module.model.UploadService
import com.syvonia.android.util.CustomStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.torvetor.framework.net.listener.ResponseCallback
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file

class CopywriterResultViewModel: ViewModel() {
    //是否取消了任务
    var cancelTask = false
    //链接图文解析下载状态
    var urlDownloadState = 0

    //处理类型
    val processType = ObservableInt()
    //全屏播放标识
    val fullscreenVideo = ObservableBoolean(false)

    //视频时长文字描述
    val linkVideoDuration = ObservableField<String>("")
    //视频时长超过限制
    val audioTooLong = ObservableField("")

    //输入内容
    val input = ObservableField("")
    //识别结果
    var result = ObservableField("")

    //是否会员
    val isVip = ObservableBoolean(false)

    //处理状态
    val discernState = ObservableField<ProcessState>(ProcessState.none)
    //处理用时 默认-1
    val discernSeconds = ObservableInt(-1)
    //随机文本
    val discernRandomHint = ObservableField("")

    //去除换行符
    val removeLinefeed = ObservableBoolean(true)

    //随机提示文本
    private val randomHints = arrayOf("马上就好", "正在努力处理", "再稍等一下", "即将完成")

    /**
     * Collects the Rx subscriptions started here, including downloads, FFmpeg extraction, uploads
     * and the ASR polling timers, so they can be disposed as one group.
     */
    internal val compositeDisposable = CompositeDisposable()

    //保存到相册的提示文本
    val urlDownloadHint = ObservableField("保存到相册")

    /**
     * Converts a duration in milliseconds into the limit message and marks the job failed. For
     * 90000 ms, seconds is 90, which is not a whole minute, so the minutes-and-seconds format
     * gives 01 minutes 30 seconds. For 120000 ms, seconds is 120, and the minutes-only format
     * prints 02 while ignoring the extra seconds argument.
     */
    fun timeLimitExceeded(duration: Int) {
        val seconds = duration / 1000
        val formatStr = if (seconds % 60 == 0) "%02d分钟" else "%02d分%02d秒"
        audioTooLong.set("音频不能超过${String.format(formatStr, seconds / 60, seconds % 60)}，换个试试吧")
        discernState.set(ProcessState.failed)
    }

    /**
     * Saves a remote video into AppConfig.PUBLIC_SD_FILE, reporting progress only through
     * urlDownloadState and urlDownloadHint; it does not touch discernState.
     */
    fun download(path: String) {
        // Removes any file already stored in CustomStorage for this URL before the download
        // starts.
        path.file(CustomStorage).delete()
        // CustomStorage is shared with the type-2 branch of discern, which sets the same mp4
        // suffix before its own download.
        CustomStorage.setDefaultSuffix("mp4")
        compositeDisposable += path.download(storage = CustomStorage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Logger.e(it) },
                        onComplete = {
                            val toFile = File(AppConfig.PUBLIC_SD_FILE, "${System.currentTimeMillis()}.mp4")
                            if (FileUtils.move(path.file(CustomStorage),
                                            toFile)) {
                                // The move succeeded, and the scan lets media apps see the new
                                // file.
                                FileUtils.notifySystemToScan(toFile)
                                // urlDownloadState is 0 initially, -1 while progress events arrive
                                // and 1 once saved. If the move fails, it stays -1 and the hint
                                // keeps the last percentage.
                                urlDownloadState=1
                                urlDownloadHint.set("已保存到相册")
                            }
                        },
                        onNext = {
                            urlDownloadState=-1
                            urlDownloadHint.set("下载中(${it.percent().toInt()}%)")
                        }
                )
    }

    /**
     * 根据处理类型识别文字：path为本地文件或下载地址，sourceUrl为来源链接
     */
    fun discern(activity: Activity, sourceUrl: String?, path: String) {
        // discernState leaves none as soon as any branch starts, so a second call while a job
        // exists does nothing.
        if (cancelTask)return
        if (discernState.get() != ProcessState.none)return
        // Re-arms the flag so the type-2 download requests its estimate on the first progress
        // event.
        firstEstimatedTime = true
        when (processType.get()) {
            1 -> {
                // Type 1 starts from a local video, and an empty sourceUrl is passed on to the ASR
                // request.
                videoExtractAudio(activity, "", path)
            }
            2 -> {
                CustomStorage.setDefaultSuffix("mp4")
                // While the state is downloading, countDown keeps counting, so the estimate covers
                // the download as well.
                discernState.set(ProcessState.downloading)
                compositeDisposable += path.download(storage = CustomStorage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = {
                            Logger.e(it)
                            discernState.set(ProcessState.error)
                        },
                                onComplete = {
                                    videoExtractAudio(activity, sourceUrl, path.file(CustomStorage).absolutePath)
                                },
                                onNext = {
                                    //首次收到下载进度时，请求预估时间
                                    synchronized(this@CopywriterResultViewModel) {
                                        // Progress arrives many times, and this flag under the
                                        // view model's lock makes estimatedTime run once, with the
                                        // total size from the first event.
                                        if (firstEstimatedTime) {
                                            firstEstimatedTime = false
                                            estimatedTime(activity, it.totalSize)
                                        }
                                    }
                                }
                        )
            }
            3 -> {
                // Type 3 bases the estimate on the image file size and uploads with the AI_ORC
                // voucher type; sourceUrl is empty because the OCR route never reads it.
                estimatedTime(activity, File(path).length())
                ossUpload(activity, "", path, UploadVoucherType.AI_ORC.type)
            }
        }
    }

    /**
     * 视频提取音频
     */
    private fun videoExtractAudio(activity: Activity, sourceUrl: String?, path: String) {
        if (cancelTask)return
        //如果是音频提取，计时是从提取音频开始计算的
        if (processType.get() == 1) {
            // Type 2 already asked for its estimate during the download, so only type 1 asks here,
            // using the local video size.
            estimatedTime(activity, File(path).length())
        }
        discernState.set(ProcessState.processing)

        // The mp3 is named by timestamp in the cache path, and this captured path is what
        // onComplete uploads.
        val destination = File(AppConfig.cachePath, "${System.currentTimeMillis()}.mp3").absolutePath
        compositeDisposable += FFmpegEditor.videoExtractAudio(path, destination)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Logger.e("视频提取音频出错")
                    Logger.e(it)
                    discernState.set(ProcessState.error)
                },
                        onComplete = {
                            ossUpload(activity, sourceUrl, destination, UploadVoucherType.VIDEO.type)
                        },
                        onNext = {
                            Logger.e("提取音频处理中…… ${GsonUtil.toString(it)}")
                        })
    }

    private var firstEstimatedTime = true
    /**
     * Asks the server for an estimate for this process type and byte count. Success stores the
     * seconds, or 0 when the body is null, and starts countDown; failure sets error.
     */
    private fun estimatedTime(activity: Activity, fileLength: Long) {
        if (cancelTask)return
        DataRepository.getInstance().getEstimatedTime(processType.get(), fileLength, object : ResponseCallback<EstimatedTime>(activity) {
            override fun onSuccess(code: Int, message: String?, t: EstimatedTime?) {
                //设置预估秒数并开始倒计时
                discernSeconds.set(t?.estimatedTime ?: 0)
                // With 0 seconds, countDown skips the ticking loop and goes straight to rotating
                // hints.
                countDown()
            }

            override fun onFailed(code: Int, message: String?, data: EstimatedTime?) {
                discernState.set(ProcessState.error)
            }
        })
    }

    /**
     *  倒计时预估处理时间，结束后仍在处理时轮播随机提示
     */
    internal fun countDown() {
        if (cancelTask)return
        // Runs on a GlobalScope coroutine and blocks its thread with SystemClock.sleep between
        // updates.
        GlobalScope.launch {
            //处理中时每秒递减预估秒数
            while (discernSeconds.get() > 0 && (discernState.get() == ProcessState.downloading || discernState.get() == ProcessState.processing || discernState.get() == ProcessState.audio_identifying || discernState.get() == ProcessState.image_identifying) && !cancelTask) {
                // For example, an estimate of 30 while processing drops by one each second and
                // reaches 0 after about 30 s. It stops earlier if the state leaves the four active
                // states or the task is cancelled.
                SystemClock.sleep(1000)
                discernSeconds.set(discernSeconds.get() - 1)
            }

            //倒计时结束但仍在处理时，每3秒显示随机提示
            while (discernSeconds.get() <= 0 && (discernState.get() == ProcessState.downloading || discernState.get() == ProcessState.processing || discernState.get() == ProcessState.audio_identifying)) {
                // image_identifying is not in this loop's condition, so the OCR route shows no
                // hints after its countdown ends. This loop ends only when the state leaves
                // downloading, processing and audio_identifying.
                when (discernState.get()) {
                    ProcessState.downloading, ProcessState.processing, ProcessState.audio_identifying -> showRandomHint()
                    else -> {
                    }
                }
                // A new hint replaces the previous one every 3 seconds.
                SystemClock.sleep(3000)
            }
        }
    }

    /**
     * Draws an index in 0..3, matching the four hints, and recurses when it equals the current
     * text. Consecutive hints therefore always differ, and each draw succeeds with a 3 in 4
     * chance.
     */
    private fun showRandomHint() {
        val text = discernRandomHint.get() ?: ""
        val random = (0..3).random()
        if (text != randomHints[random]) {
            discernRandomHint.set(randomHints[random])
        } else {
            showRandomHint()
        }
    }

    /**
     * First upload step: requests a voucher for the file extension and the voucher type, then
     * hands the voucher to the overload below.
     */
    private fun ossUpload(activity: Activity, sourceUrl: String?, path: String, type: Int) {
        if (cancelTask)return
        // Only the image route changes state here; audio routes stay in processing until a result
        // arrives.
        if (processType.get() == 3) {
            discernState.set(ProcessState.image_identifying)
        }
        DataRepository.getInstance().uploadVoucher(FileUtils.getFileExtension(path), type, object : ResponseCallback<UploadVoucher>(activity) {
            override fun onSuccess(code: Int, message: String?, t: UploadVoucher?) {
                // A successful response with a null voucher leaves the state unchanged and the job
                // stops here.
                t?.let { ossUpload(activity, sourceUrl, path, t); }
            }

            override fun onFailed(code: Int, message: String?, data: UploadVoucher?) {
                super.onFailed(code, message, data)
                discernState.set(ProcessState.error)
            }
        })
    }


    private fun ossUpload(activity: Activity, sourceUrl: String?, path: String, t: UploadVoucher) {
        if (cancelTask)return
        // The emitted value is passed on as the uploaded file's location. If upload returns null,
        // nothing is subscribed and the elvis branch sets error.
        UploadService.upload(MyApplication.getContext(), t, path)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ s ->

                    if (processType.get() == 3) {
                        // Type 3 goes to OCR; types 1 and 2 go to ASR with the source link, which
                        // is the empty string for type 1.
                        aiOrc(activity, s!!)
                    } else {
                        aiAsr(activity, sourceUrl!!, s!!)
                    }
                }, { throwable ->
                    Logger.e("ossUpload error")
                    discernState.set(ProcessState.error)
                })?.let { compositeDisposable.add(it) }
                ?: kotlin.run { discernState.set(ProcessState.error) }
    }

    private fun aiOrc(activity: Activity, imageUrl: String) {
        if (cancelTask)return
        DataRepository.getInstance().aiOcr(imageUrl, object : ResponseCallback<Result>(activity) {
            override fun onSuccess(code: Int, message: String?, t: Result?) {
                // An empty text means noresult. A null body or null text fails this check, so it
                // takes the success branch.
                if (t?.result?.isEmpty() == true) {
                    //没有搜到识别文字
                    discernState.set(ProcessState.noresult)
                } else {
                    discernState.set(ProcessState.successful)
                    // The recognised text is copied into both result and input.
                    result.set(t?.result)
                    input.set(t?.result)
                }
            }

            override fun onFailed(code: Int, message: String?, data: Result?) {
                discernState.set(ProcessState.error)
            }
        })
    }

    private fun aiAsr(activity: Activity, sourceUrl: String, ossUrl: String) {
        if (cancelTask)return
        // Starts a server-side ASR task; polling begins with the returned taskId, and a null body
        // leaves the state unchanged.
        DataRepository.getInstance().aiAsr(sourceUrl, ossUrl, processType.get(), object : ResponseCallback<TaskId>(activity) {
            override fun onSuccess(code: Int, message: String?, t: TaskId?) {
                t?.let { loopAiAsrResult(activity, t.taskId) }
            }

            override fun onFailed(code: Int, message: String?, data: TaskId?) {
                Logger.e("aiAsr error")
                discernState.set(ProcessState.error)
            }
        })
    }

    /**
     * Polls the ASR task until it finishes, fails, or cancelTask is set.
     */
    internal fun loopAiAsrResult(activity: Activity, taskId: String) {
        if (cancelTask)return
        DataRepository.getInstance().aiAsrResult(taskId, object : ResponseCallback<AiAsrResult>(activity) {
            override fun onSuccess(code: Int, message: String?, t: AiAsrResult?) {
                t?.let {
                    // hasResult equal to 1 marks a finished task; any other value schedules
                    // another poll 2 seconds later through a timer held in compositeDisposable.
                    if (it.hasResult == 1) {
                        if (it.result.isEmpty()) {
                            //没有搜到识别文字
                            discernState.set(ProcessState.noresult)
                        } else {
                            discernState.set(ProcessState.successful)
                            result.set(it.result)
                            input.set(it.result)
                        }
                    } else {
                        //结果未出，2秒后再次查询
                        compositeDisposable += Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onNext = {
                                            loopAiAsrResult(activity, taskId)
                                        }
                                )
                    }

                }
            }

            override fun onFailed(code: Int, message: String?, data: AiAsrResult?) {
                Logger.e("loopAiAsrResult error")
                // A single failed poll ends the job with error rather than retrying.
                discernState.set(ProcessState.error)
            }
        })
    }
}
