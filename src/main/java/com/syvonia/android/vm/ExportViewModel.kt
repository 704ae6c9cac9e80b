/*
 * Runs each video-editing export as a coroutine on Dispatchers.IO and reports its progress, output
 * path and MD5 values to the UI through LiveData and observable fields. Every export* method
 * follows the same path: it posts the cover, marks saving, runs one or more VPTool or GPU steps
 * that each write a new file, and then copies or writes the final file into
 * AppConfig.PUBLIC_SD_FILE. When it finishes, it asks the media scanner to index the file, posts
 * exportPath, logs the job through save() and reports success or failure to the caller's Consumer.
 * The release flag, set by release() and cancel(), is checked between steps so a cancelled job
 * stops before its next step. Callback-based work such as GPUMp4Composer and the reverse and speed
 * helpers is wrapped in suspendCoroutine, so the multi-step weight-reduction pipeline can run its
 * steps one after another.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlGaussianBlurFilter
import com.daasuu.gpuv.egl.filter.GlSharpenFilter
import com.syvonia.android.AppConfig
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.MyApplication
import com.syvonia.android.bean.ACData
import com.syvonia.android.bean.CSData
import com.syvonia.android.bean.CTData
import com.syvonia.android.bean.ComData
import com.syvonia.android.bean.DLData
import com.syvonia.android.bean.SCData
import com.syvonia.android.bean.UMData
import com.syvonia.android.bean.VEData
import com.syvonia.android.bean.VMData
import com.syvonia.android.bean.VRData
import com.syvonia.android.bean.VSData
import com.syvonia.android.bean.WRData
import com.syvonia.android.config.HomeTool
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.util.MD5Utils
import com.syvonia.android.util.SDUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.VPTool
import com.syvonia.android.video.filter.BorderFilter
import com.syvonia.android.video.filter.MirrorFilter
import io.reactivex.functions.Consumer
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvetor.framework.utils.Logger

/**
 * Shared by the export screen: one export job at a time writes to exportProgress, exportPath and
 * the MD5 fields, so two jobs running together would overwrite each other's values.
 */
class ExportViewModel : ViewModel() {
    /**
     * Cancellation flag. The export pipelines check it before and after each step and stop early
     * once it is true.
     */
    var release = false

    val videoCover = MutableLiveData<String>()
    /**
     * Progress from 0 to 100. Every pipeline posts 100 when it finishes, including some failure
     * paths.
     */
    val exportProgress = MutableLiveData(0)
    /**
     * Absolute path of the last exported file in the public folder; videoPath() reads it.
     */
    internal val exportPath = MutableLiveData<String>()
    /**
     * Set to true at the start of each export. ObservableBoolean.set runs on the IO thread here,
     * so listeners are notified on that thread.
     */
    val saving = ObservableBoolean(true)
    val saveSuccess = ObservableBoolean(false)
    val fullscreen = ObservableBoolean(false)
    /**
     * Only exportWeightReduction sets this from the request's md5 option; every other export sets
     * it to false.
     */
    val showMd5 = ObservableBoolean(true)
    val newMd5 = ObservableField("")
    val oldMd5 = ObservableField("")
    val freeNum = MutableLiveData<Int>()

    /**
     * Held only so cancel() can stop a running GPU composition.
     */
    private var gpuMp4Composer: GPUMp4Composer? = null

    /**
     * Returns an empty string until an export has posted a path.
     */
    fun videoPath() = exportPath.value ?: ""

    /**
     * Sets release first, so pipelines that check the flag stop after their current step. It then
     * stops both the GPU composer held here and the one VPTool keeps.
     */
    fun cancel() {
        release()
        gpuMp4Composer?.cancel()
        gpuMp4Composer = null
        VPTool.gpuMp4ComposerCancel()
    }

    /**
     * Reads duration, bitrate and resolution from the source file and passes them, with the
     * elapsed time, to DataRepository.saveVideo. The duration metadata is in milliseconds and is
     * integer-divided, so 12345 ms is logged as 12 seconds. Missing duration or bitrate metadata
     * falls back to "0".
     */
    internal fun save(activity: Activity, videoPath: String, operationType: Int, timeConsuming: Long) {
        //视频总秒数
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)

        val seconds = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0").toInt() / 1000
        //视频后缀名
        val fileSuffixName = FFmpegEditor.getFileSuffixName(videoPath)
        //视频大小
        val fileSize = FFmpegEditor.getFileSize(videoPath, FFmpegEditor.FileSizeType.kbSize)
        //视频码率
        val bitrate = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: "0").toInt()
        //分辨率
        val resolution = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "x" + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        // The retriever is released before the repository call, so the native resources are freed
        // even though the save itself is asynchronous.
        mediaMetadataRetriever.release()

        // SaveCallback receives the activity and this view model to handle the repository's reply.
        DataRepository.getInstance().saveVideo(operationType, seconds, fileSuffixName, fileSize, timeConsuming, bitrate, resolution, SaveCallback(activity, this))
    }


    /**
     * Suspends until the WeightReductionListener resumes the continuation with the composer's
     * result. It reports progress through progressConsumer in the meantime. An empty filter list
     * becomes a plain GlFilter, so the composer still re-encodes with only the size change and
     * mute applied. Two or more filters are chained in list order through GlFilterGroup.
     */
    suspend fun weightReduction(src: String, dst: String, mute: Boolean, filters: ArrayList<GlFilter>, width: Int, height: Int, progressConsumer: Consumer<Int>) = suspendCoroutine<Boolean> { cont ->
        val filter = if (filters.isEmpty()) GlFilter() else GlFilterGroup(filters)
        // The composer is stored in the field before start() returns, so cancel() can reach it
        // while it runs.
        gpuMp4Composer = GPUMp4Composer(src, dst)
            .mute(mute)
            .filter(filter)
            .size(width, height)
            .listener(WeightReductionListener(progressConsumer, cont))
            .start()
    }

    /**
     * Chains optional steps, each reading the previous step's output (outPath) and writing a fresh
     * timestamped file: cut, reverse, speed, then one GPU pass for filters, resizing and mute,
     * then an optional frame-rate or bitrate re-encode. The progress budget is 10 for cutting, 20
     * each for reverse, speed and the GPU pass, and the rest for the final re-encode. Any failed
     * step, or release set during a step, reports false and ends the job.
     */
    fun exportWeightReduction(activity: Activity, videoPath: String, wrData: WRData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            val s = now()
            saving.set(true)
            videoCover.postValue(wrData.cover)
            val ext = FileUtils.getFileExtension(videoPath)
            // outPath always names the newest result, starting at the source. path stays empty if
            // no step writes a file, and the final branch depends on that.
            var outPath = videoPath
            var progress = 0
            var path = ""

            if (!release && wrData.cutting) {
                path = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
                // Cutting fills progress 0–10, so a step progress of 50 posts 5.
                if (!VPTool.cuttingTime(activity, outPath, path, wrData.cuttingStartValue, wrData.cuttingEndValue, Consumer { exportProgress.postValue(it / 10) }) || release) {
                    action.accept(false)
                    return@launch
                }
                progress = 10
                exportProgress.postValue(progress)
                outPath = path
            }
            if (!release && wrData.reverse) {
                path = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
                // Progress is offset by what earlier steps used; after cutting, a reverse progress
                // of 50 posts 10 + 10 = 20.
                if (!processReverse(activity, outPath, path, Consumer { exportProgress.postValue(progress + it / 5) }) || release) {
                    action.accept(false)
                    return@launch
                }
                progress += 20
                exportProgress.postValue(progress)
                outPath = path
            }
            if (!release && wrData.speed) {
                path = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
                if (!processSpeed(activity, outPath, path, wrData.speedValue, Consumer { exportProgress.postValue(progress + it / 5) }) || release) {
                    action.accept(false)
                    return@launch
                }
                progress += 20
                exportProgress.postValue(progress)
                outPath = path
            }

            // GPU filters are added in a fixed order: border, mirror, brightness, sharpen, blur.
            // That is the order GlFilterGroup applies them.
            val list = ArrayList<GlFilter>()
            if (wrData.border) {
                list.add(BorderFilter().apply {
                    // The border image is decoded from wrData.borderPath each time an export runs.
                    setImageFrame(BitmapFactory.decodeFile(wrData.borderPath))
                    setScale(wrData.borderSize)
                })
            }
            if (wrData.mirror) {
                list.add(MirrorFilter())
            }
            if (wrData.light) {
                list.add(GlBrightnessFilter().apply {
                    setBrightness(wrData.lightValue)
                })
            }
            if (wrData.sharp) {
                list.add(GlSharpenFilter().apply {
                    setSharpness(wrData.sharpValue)
                })
            }
            if (wrData.vague) {
                list.add(GlGaussianBlurFilter().apply {
                    setBlurSize(wrData.vagueValue)
                    // Texel offsets are tied to the blur size; a vagueValue of 2 gives offsets of
                    // 0.1.
                    setTexelWidthOffset(wrData.vagueValue / 20.toFloat())
                    setTexelHeightOffset(wrData.vagueValue / 20.toFloat())
                })
            }
            val videoSize = VPTool.getVideoSize(outPath)
            var w = videoSize.width
            var h = videoSize.height
            val isChange: Boolean
            // Caps the longer side at 2560 and keeps the aspect ratio, then rounds each side down
            // to an even number. For example, 5120x2880 gives r = 0.5 and becomes 2560x1440, and
            // 5120x2881 gives 1440.5, which becomes 1440. Setting isChange forces the GPU pass
            // even when no filter or mute is requested.
            if (w > 2560 || h > 2560) {
                val r = 2560f / max(w, h)
                w = ((w * r).toInt() / 2) * 2
                h = ((h * r).toInt() / 2) * 2
                isChange = true
            } else {
                isChange = false
            }

            // The GPU pass runs only if it has work to do: mute, a resize, or at least one filter.
            if (!release && (wrData.mute || isChange || list.isNotEmpty())) {
                path = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
                if (!weightReduction(outPath, path, wrData.mute, list, w, h,
                        progressConsumer = Consumer { exportProgress.postValue(progress + it / 5) }) || release) {
                    action.accept(false)
                    return@launch
                }
                progress += 20
                exportProgress.postValue(progress)
                outPath = path
            }

            val videoFrameRate = VPTool.getVideoFrameRate(outPath)
            // Skips the final re-encode when the frame-rate option is off or the video is already
            // at 60 fps or more, and the bitrate option is off. In that case the current file is
            // simply copied to the public folder.
            if (release || !(wrData.frameRate && videoFrameRate < 60) && !wrData.codeRate) {
                if (release) {
                    return@launch
                }
                val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
                showMd5.set(wrData.md5)
                // If an intermediate file exists, it is copied and both hashes are taken, since
                // re-encoding already changed the content.
                if (path.isNotEmpty() && FileUtils.copy(path, destPath)) {
                    if (wrData.md5) {
                        newMd5.set(MD5Utils.encode(destPath))
                        oldMd5.set(MD5Utils.encode(videoPath))
                    }
                } else {
                    // With no intermediate file the original is copied unchanged. If MD5 change
                    // was requested, VPTool.updateMd5 alters the copy first, and the hashes are
                    // shown only when that call succeeds.
                    if (FileUtils.copy(if (path.isEmpty()) videoPath else path, destPath)) {
                        if (wrData.md5) {
                            if (VPTool.updateMd5(destPath)) {
                                newMd5.set(MD5Utils.encode(destPath))
                                oldMd5.set(MD5Utils.encode(videoPath))
                            }
                        }
                    } else {
                        return@launch action.accept(false)
                    }
                }
                FileUtils.notifySystemToScan(destPath)
                exportProgress.postValue(100)
                exportPath.postValue(destPath)
                // The elapsed time covers the whole pipeline, measured from s at the start of the
                // coroutine.
                save(activity, videoPath, HomeTool.weight_reduction.operation_type, (now() - s))
                action.accept(true)
                return@launch
            }
            val destPath = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
            var fps = ""
            if (wrData.frameRate) {
                // Low frame rates are raised to 25 and rates below 60 to 60. An empty string
                // leaves the rate as it is, which happens when only the bitrate option brought the
                // job here.
                fps = when {
                    videoFrameRate < 25 -> "25"
                    videoFrameRate < 60 -> "60"
                    else -> ""
                }
            }
            val bitRate = when {
                wrData.codeRate -> {
                    // The bitrate is picked by the shorter side after any resize: 1920x1080 gives
                    // 1080 and "22M", 1280x720 gives "15M", and anything under 720 gives "10M". A
                    // shorter side of 2560 or more, or of 0 or less, falls to "40M".
                    when (min(w, h)) {
                        in 1 until 720 -> "10M"
                        in 720 until 1080 -> "15M"
                        in 1080 until 2560 -> "22M"
                        else -> "40M"
                    }
                }
                else -> ""
            }
            // Spreads this step's 0–100 over what is left of the bar. With progress at 40, the
            // divisor is 100/60 ≈ 1.67, so a step value of 50 posts 40 + 30 = 70, and 100 posts
            // 100.
            val result = VPTool.frameRate(outPath, destPath, fps, bitRate, Consumer { exportProgress.postValue(progress + (it / (100f / (100 - progress))).toInt()) })
            if (!release && result) {
                // The re-encoded file stays in mp4OutPath, and a copy is made in the public folder
                // for the user.
                val publicPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
                if (FileUtils.copy(destPath, publicPath)) {
                    showMd5.set(wrData.md5)
                    newMd5.set(MD5Utils.encode(publicPath))
                    oldMd5.set(MD5Utils.encode(videoPath))
                    FileUtils.notifySystemToScan(publicPath)
                    exportPath.postValue(publicPath)
                } else {
                    return@launch action.accept(false)
                }
                save(activity, videoPath, HomeTool.weight_reduction.operation_type, (now() - s))
                action.accept(result)
                return@launch
            }
            action.accept(false)
        }
    }

    /**
     * Scales the watermark image to the video size and saves it as a PNG in the cache, then
     * overlays it with FFmpeg. save() runs and exportPath is posted even when the overlay fails;
     * only the media scan depends on success.
     */
    fun exportAddWatermark(activity: Activity, videoPath: String, veData: VEData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            val s = now()
            saving.set(true)
            videoCover.postValue(veData.cover)
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath

            var w = veData.width
            var h = veData.height
            val bitmap = ImageUtils.getBitmap(veData.watermark)
            // Caps the longer side at 2560, using the same ratio as the other exports.
            if (w > 2560 || h > 2560) {
                val r = 2560f / max(w, h)
                w = ((w * r).toInt() * 2) / 2
                h = ((h * r).toInt() * 2) / 2
            }
            val file = File(AppConfig.cachePath, "${System.currentTimeMillis()}.png")
            val scaledBitmap = ImageUtils.scale(bitmap, w, h)
            // If the PNG cannot be written, the job returns false before any progress is posted.
            if (!ImageUtils.save(scaledBitmap, file, Bitmap.CompressFormat.PNG)) return@launch action.accept(false)
            val success = !release && VPTool.watermarkFFmpeg(videoPath, destPath, file.absolutePath, Consumer { exportProgress.postValue(it) })

            save(activity, videoPath, HomeTool.videoWm.operation_type, (now() - s))
            if (success) {
                FileUtils.notifySystemToScan(destPath)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(success)
        }
    }

    /**
     * Without edits the source is just copied. With edits it is scaled (progress 0–33), placed on
     * a coloured background or a blurred copy of itself (33–66), then re-encoded at the source
     * frame rate when the rates differ (66–99). The timer s starts after the logging and path
     * setup.
     */
    fun exportAdjustCanvas(activity: Activity, videoPath: String, acData: ACData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(acData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(acData)}")
            val ext = FileUtils.getFileExtension(videoPath)
            var destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            var result = false
            val s = now()
            if (!acData.edit) {
                result = FileUtils.copy(videoPath, destPath)
            } else {
                val scalePath = File(AppConfig.cachePath, "${now()}-scale.${ext}").absolutePath
                // The scaled video is written to the cache folder and is only an input for the
                // background or blur step.
                result = VPTool.scaleFFmpeg(videoPath, scalePath, acData.videoWidth, acData.videoHeight, Consumer { exportProgress.postValue(it / 3) })
                if (result) {
                    // blur=false uses acData.background; otherwise the blurred version is built
                    // from the scaled video's size and the canvas size.
                    result = if (!acData.blur) {
                        VPTool.addBackground(scalePath, destPath, acData.background, Consumer {
                            Logger.e("addBackground $it")
                            exportProgress.postValue(it / 3 + 33)
                        })
                    } else {
                        VPTool.blur(scalePath, destPath, acData.videoWidth, acData.videoHeight, acData.width, acData.height, (acData.blurValue / 4), Consumer { exportProgress.postValue(it / 3 + 33) })
                    }
                    exportProgress.postValue(66)
                }
                if (result) {
                    // outFrameRate is read from the source and inFrameRate from the result. When
                    // they differ, the result is re-encoded at the source's rate into a new file,
                    // which then replaces destPath (the first encode is removed).
                    val outFrameRate = VPTool.getVideoFrameRate(videoPath)
                    val inFrameRate = VPTool.getVideoFrameRate(destPath)
                    // The first encode is removed even if this re-encode fails, and destPath then
                    // names the new file, so result alone says whether the export succeeded.
                    if (outFrameRate != inFrameRate) {
                        val path = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
                        result = VPTool.frameRate(destPath, path, "$outFrameRate", "", Consumer {
                            exportProgress.postValue(it / 3 + 66)
                        })
                        FileUtils.delete(destPath)
                        destPath = path
                    }
                }
            }
            save(activity, videoPath, HomeTool.adjust_canvas.operation_type, (now() - s))
            if (result) {
                FileUtils.notifySystemToScan(destPath)
                exportProgress.postValue(100)
                exportPath.postValue(destPath)
            }
            action.accept(result)
            showMd5.set(false)
        }
    }

    /**
     * A single FFmpeg crop to csData.rect. A released job skips the crop and reports false.
     */
    fun exportCuttingSize(activity: Activity, videoPath: String, csData: CSData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(csData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(csData.cover)}")
            Logger.e("${GsonUtils.toJson(csData.rect)}")
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            val s = now()
            val success = !release && VPTool.cuttingSizeFFmpeg(videoPath, destPath, csData.rect, Consumer { exportProgress.postValue(it) })
            save(activity, videoPath, HomeTool.trimmingSize.operation_type, (now() - s))
            if (success) {
                FileUtils.notifySystemToScan(destPath)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(success)
        }
    }

    /**
     * A failed cut is tried once more with the same arguments unless the job was released. The
     * first attempt runs whether or not release is set.
     */
    fun exportCuttingTime(activity: Activity, videoPath: String, ctData: CTData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(ctData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(ctData)}")
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            val s = now()
            var success = VPTool.cuttingTime(activity, videoPath, destPath, ctData.start, ctData.end, Consumer { exportProgress.postValue(it) })
            if (!release && !success) {
                success = VPTool.cuttingTime(activity, videoPath, destPath, ctData.start, ctData.end, Consumer { exportProgress.postValue(it) })
            }
            save(activity, videoPath, HomeTool.trimmingTime.operation_type, (now() - s))
            if (success) {
                FileUtils.notifySystemToScan(destPath)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(success)
        }
    }

    /**
     * Only moves the work to the IO dispatcher. The speed export itself is done by the
     * exportVideoSpeed overload that takes the data first.
     */
    fun exportVideoSpeed(activity: Activity, videoPath: String, vsData: VSData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            exportVideoSpeed(vsData, videoPath, activity, action)
        }
    }

    /**
     * Tries the GPU mirror at a size capped to 2560 on the longer side, and falls back to FFmpeg
     * mirroring at the source size if it fails. Missing size metadata becomes 1, which stays below
     * the cap.
     */
    fun exportVideoMirror(activity: Activity, videoPath: String, vmData: VMData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(vmData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(vmData)}")
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            val s = now()
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath)
            var width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    ?: 1
            var height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    ?: 1
            mediaMetadataRetriever.release()
            if (width > 2560 || height > 2560) {
                val r = 2560f / max(width, height)
                // Halves and doubles to keep each side even; 5120x2881 becomes 2560x1440.
                width = ((width * r).toInt() / 2) * 2
                height = ((height * r).toInt() / 2) * 2
            }
            var success = VPTool.mirror(videoPath, destPath, width, height, Consumer { exportProgress.postValue(it) })
            if (!release && !success) {
                success = VPTool.mirrorFFmpeg(videoPath, destPath, Consumer { exportProgress.postValue(it) })
            }
            save(activity, videoPath, HomeTool.video_mirroring.operation_type, (now() - s))
            if (success) {
                FileUtils.notifySystemToScan(destPath)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(success)
        }
    }

    /**
     * The reversed file was already made before this call (vrData.dst), so this only logs it with
     * its recorded time and copies it to the public folder. The log is written before the copy, so
     * a failed copy is still logged.
     */
    fun exportVideoReverse(activity: Activity, videoPath: String, vrData: VRData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(vrData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(vrData)}")
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            save(activity, videoPath, HomeTool.videoReplay.operation_type, vrData.timeConsuming)
            if (FileUtils.copy(vrData.dst, destPath)) {
                FileUtils.notifySystemToScan(destPath)
            } else {
                return@launch action.accept(false)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(true)
        }
    }

    /**
     * Same flow as the reverse export: the changed file in umData.dst is logged with its recorded
     * time and copied to the public folder.
     */
    fun exportUpdateMd5(activity: Activity, videoPath: String, umData: UMData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(umData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(umData)}")
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            save(activity, videoPath, HomeTool.updateMD5.operation_type, umData.timeConsuming)
            if (FileUtils.copy(umData.dst, destPath)) {
                FileUtils.notifySystemToScan(destPath)
            } else {
                return@launch action.accept(false)
            }
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(true)
        }
    }

    /**
     * The media scan runs whatever the compression returned; only the value passed to action
     * reports failure.
     */
    fun exportVideoCompress(activity: Activity, videoPath: String, comData: ComData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(comData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(comData)}")
            val s = now()
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            val result = VPTool.videoCompress(videoPath, destPath, comData.percent, Consumer { exportProgress.postValue(it) })
            FileUtils.notifySystemToScan(destPath)
            save(activity, videoPath, HomeTool.videoCompression.operation_type, (now() - s))
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(result)
        }
    }

    /**
     * Puts a still cover clip in front of the video. The cover is fitted to the video size and
     * turned into a short clip with a bundled MP3 track. Both clips are converted to TS and
     * joined, and the result is written to destPath. Videos rotated by 90 or 270 degrees are first
     * rotated into their stored orientation and then rotated back at the end, so the joined clips
     * share one orientation.
     */
    fun exportSettingCover(activity: Activity, videoPath: String, scData: SCData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(scData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(scData)}")
            val s = now()
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            // Clears the intermediate folder before new intermediate files are written there.
            com.syvonia.android.util.FileUtils.deleteAllInDir(AppConfig.mp4OutPath)
            //获取视频时长、方向和尺寸
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(videoPath)))
            val t = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                    ?: 1
            // Rotation is read in degrees; only 90 and 270 change the flow below.
            val r = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?: "0").toInt()
            val w = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    ?: 1
            val h = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    ?: 1
            mediaMetadataRetriever.release()
            var new = videoPath
            var result = true
            //旋转
            if (r == 90 || r == 270) {
                new = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
                // 90 uses rotate type 2 and 270 uses type 1; the final step uses the opposite type
                // to undo this.
                val type = if (r == 90) 2 else 1
                result = VPTool.rotate(videoPath, new, type, Consumer { exportProgress.postValue(it / 10) })
            } else {
                // Without a rotation step the bar jumps to 10, the share that step would have
                // used.
                exportProgress.postValue(10)
            }
            var bitmap = BitmapFactory.decodeFile(scData.cover)
            // The cover is turned opposite to the video's rotation flag so it matches the rotated
            // frames.
            when (r) {
                90 -> {
                    bitmap = ImageUtils.rotate(bitmap, 270, bitmap.width / 2f, bitmap.height / 2f)
                }
                270 -> {
                    bitmap = ImageUtils.rotate(bitmap, 90, bitmap.width / 2f, bitmap.height / 2f)
                }
            }
            // Scales the cover so it fills w×h, then crops the overflow evenly from both sides. A
            // 1000x1000 cover for 1920x1080 gives s1 = max(1.92, 1.08) = 1.92, so 1920x1920, which
            // is clipped from y = 420 to 1920x1080.
            val s1 = max(w * 1f / bitmap.width, h * 1f / bitmap.height)
            var newbitmap = ImageUtils.scale(bitmap, s1, s1)
            newbitmap = ImageUtils.clip(newbitmap, (newbitmap.width - w) / 2, (newbitmap.height - h) / 2, w, h)
            // Read from the rotated file so the cover clip matches the frame rate of the clip it
            // joins.
            val frameRate = FFmpegEditor.getFrameRate(new)
            val coverPath = SDUtil.saveCover(newbitmap, StringUtil.removeLastChar(AppConfig.picOutPath), 24)
            val audio = AppConfig.mp4OutPath + System.currentTimeMillis() + ".mp3"
            FFmpegEditor.copyFileMp3(MyApplication.getContext(), audio)

            //图片生成视频
            val path = File(AppConfig.mp4OutPath, "${now()}.mp4").absolutePath
            if (result) {
                // Each conversion takes a 10-point slice: image to video 10–20, the two TS
                // conversions 20–30 and 30–40, and the join 40–50.
                result = VPTool.image2Video(coverPath, audio, path, frameRate, Consumer { exportProgress.postValue(it / 10 + 10) })
            }
            //视频转ts
            val source = File(AppConfig.mp4OutPath, "${now()}.ts").absolutePath
            if (result) {
                result = VPTool.video2Ts(path, source, Consumer { exportProgress.postValue(it / 10 + 20) })
            }
            val target = File(AppConfig.mp4OutPath, "${now()}.ts").absolutePath
            if (result) {
                result = VPTool.video2Ts(new, target, Consumer { exportProgress.postValue(it / 10 + 30) })
            }
            //ts拼接
            var concatPath = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
            if (result) {
                result = VPTool.concat(source, target, concatPath, Consumer { exportProgress.postValue(it / 10 + 40) })
                if (r == 90 || r == 270) {
                    val outPath = File(AppConfig.mp4OutPath, "${now()}.$ext").absolutePath
                    // For rotated videos the joined file is cut from 0 to the source duration
                    // (metadata in milliseconds) plus 1000. The result of this cut replaces the
                    // join's result.
                    result = VPTool.cuttingTimeFFmpeg(concatPath, outPath, 0, t + 1000, Consumer { })
                    concatPath = outPath
                }
            }
            if (result) {
                result = if (r == 90 || r == 270) {
                    val type = if (r == 90) 1 else 2
                    // Rotation back fills progress 50–100; the unrotated case just moves the
                    // joined file into place.
                    VPTool.rotate(concatPath, destPath, type, Consumer { exportProgress.postValue((it / 2) + 50) })
                } else {
                    FileUtils.move(concatPath, destPath)
                }
            }
            if (result) {
                FileUtils.notifySystemToScan(destPath)
            }
            // Logs the job against new, which is the rotated intermediate when a rotation happened
            // and the source otherwise.
            save(activity, new, HomeTool.settingCover.operation_type, (now() - s))
            showMd5.set(false)
            exportPath.postValue(destPath)
            exportProgress.postValue(100)
            return@launch action.accept(result)
        }
    }

    /**
     * A single call that removes every rectangle in dlData.rectList. The scan runs only on
     * success, but the path and 100% progress are posted either way.
     */
    fun exportDelLogo(activity: Activity, videoPath: String, dlData: DLData, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoCover.postValue(dlData.cover)
            saving.set(true)
            Logger.e("${GsonUtils.toJson(dlData)}")
            val s = now()
            val ext = FileUtils.getFileExtension(videoPath)
            val destPath = File(AppConfig.PUBLIC_SD_FILE, "${now()}.$ext").absolutePath
            val list = dlData.rectList
            val result = VPTool.removeWatermark(videoPath, destPath, list, Consumer { exportProgress.postValue(it) })
            if (result) {
                FileUtils.notifySystemToScan(destPath)
            }
            save(activity, videoPath, HomeTool.delWm.operation_type, (now() - s))
            showMd5.set(false)
            exportProgress.postValue(100)
            exportPath.postValue(destPath)
            return@launch action.accept(result)
        }
    }


    /**
     * Turns the callback-based reverse into a suspend call for the weight-reduction pipeline. It
     * resumes when ProcessReverseCallback completes the continuation.
     */
    private suspend fun processReverse(context: Context, src: String, dst: String, item: Consumer<Int>) = suspendCoroutine<Boolean> { cont ->
        reverse(context, src, dst, item, ProcessReverseCallback<Boolean>(cont))
    }

    /**
     * Runs on the IO dispatcher and passes the work on, with the result action placed before the
     * progress consumer.
     */
    fun reverse(context: Context, src: String, dst: String, progressConsumer: Consumer<Int>, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            reverse(context, src, dst, action, progressConsumer)
        }
    }

    /**
     * Suspend wrapper around speed(). It resumes through ProcessSpeedCallback, so the
     * weight-reduction pipeline waits for the speed change to finish.
     */
    private suspend fun processSpeed(context: Context, src: String, dst: String, speed: Float, item: Consumer<Int>) = suspendCoroutine<Boolean> { cont ->
        speed(context, src, dst, speed, item, ProcessSpeedCallback<Boolean>(cont))
    }

    /**
     * Launches speedExport on the IO dispatcher with this view model, which lets speedExport use
     * the view model's state.
     */
    fun speed(context: Context, src: String, dst: String, speed: Float, progressConsumer: Consumer<Int>, action: Consumer<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            speedExport(src, context, dst, speed, progressConsumer, this@ExportViewModel, action)
        }
    }

    /**
     * Only sets the flag; the running steps stop at their next check. cancel() also stops the
     * running composers.
     */
    fun release() {
        release = true
    }
}
