/*
 * Wraps video and audio edits as suspend functions that return true on success. Most of them build
 * an ffmpeg argument array, log it and run it through RxFFmpegInvoke, then resume the coroutine
 * from the listener's processStatus callback with the reported result; progress reaches the
 * caller's Consumer as an Int. The other edits use VideoProcessor, which blocks inside the
 * suspendCoroutine block on the caller's thread and resumes afterwards, or GPUMp4Composer, which
 * runs on its own and is held in one shared gpuMp4Composer field. Metadata helpers read size,
 * duration, frame rate and track count through MediaMetadataRetriever, and cuttingSize and
 * cuttingTime build on them.
 */
package com.syvonia.android.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.util.Size
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.daasuu.gpuv.composer.FillMode
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.syvonia.android.AppConfig
import com.syvonia.android.MyApplication
import com.syvonia.android.bean.IRect
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.roundToInt
import net.torvetor.framework.utils.Logger

object VPTool {
    /**
     * Holds the single GPUMp4Composer job started by watermark, mirror or cuttingSize. Each of
     * those cancels the stored job before storing its own, so starting a new composer edit stops
     * the one before it.
     */
    private var gpuMp4Composer : GPUMp4Composer? = null

    /**
     * Does nothing when no job is stored; otherwise it cancels the job and clears the field so a
     * later call cannot cancel it twice.
     */
    fun gpuMp4ComposerCancel() {
        gpuMp4Composer?.cancel()
        gpuMp4Composer = null
    }


    /**
     * 设置视频封面
     */
    suspend fun settingCover(inPath: String, outPath: String, coverPath: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        // Removes any file at outPath first, because this command passes no -y overwrite flag.
        FileUtils.delete(outPath)
        // Input 1 (the cover image) is mapped first, so it becomes output stream 0, and
        // -disposition:0 attached_pic marks that stream as the embedded cover picture. Input 0's
        // streams follow, and every stream is copied without re-encoding.
        val cmdLine = arrayOf("ffmpeg", "-i", inPath, "-i", coverPath, "-map", "1", "-map", "0", "-c", "copy",
            "-disposition:0",
            "attached_pic",
            outPath
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        // progressConsumer is handed to FFmpegListener, and the override below resumes the
        // suspended caller with ffmpeg's success flag once the run ends, after it logs the elapsed
        // milliseconds.
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("settingCover process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * 图片转视频
     */
    suspend fun image2Video(inPath: String, audio: String, outPath: String, frame: Int, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        FileUtils.delete(outPath)
        // -f image2 reads inPath as an image or an image-sequence pattern. The second input
        // supplies the audio, -r sets the output frame rate to frame, and -y overwrites outPath.
        val cmdLine = arrayOf("ffmpeg", "-f", "image2", "-i", inPath, "-i", audio, "-max_muxing_queue_size", "1024", "-r", "$frame", "-y", outPath)
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("image2Video process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * 视频转ts
     */
    suspend fun video2Ts(inPath: String, outPath: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        // The h264_mp4toannexb bitstream filter turns MP4-style H.264 into the Annex B start-code
        // form that MPEG-TS carries. Because -c copy re-encodes nothing, inPath must already hold
        // H.264 video.
        val cmdLine = arrayOf("ffmpeg", "-i", inPath, "-max_muxing_queue_size", "1024", "-c", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", outPath)
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("video2Ts process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * ts拼接
     */
    suspend fun concat(ts1: String, ts2: String, outPath: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        // ffmpeg's concat: protocol joins the two files byte by byte, which suits MPEG-TS files
        // such as those made by video2Ts. Streams are copied as they are.
        val cmdLine = arrayOf("ffmpeg", "-i", "concat:${ts1}|$ts2", "-c", "copy", outPath)
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("concat process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * 改变帧率，码率
     */
    suspend fun frameRate(inPath: String, outPath: String, fps: String, video_bitrate: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        // Empty strings decide which option is left out. An empty fps gives a bitrate-only
        // command, an empty video_bitrate gives a frame-rate-only one, and otherwise both options
        // are used. When both strings are empty, the first branch is taken. -preset ultrafast
        // favours encoding speed over output size.
        val cmdLine = when {
            fps.isEmpty() -> arrayOf("ffmpeg", "-i", inPath, "-b", video_bitrate, "-preset", "ultrafast", outPath)
            video_bitrate.isEmpty() -> arrayOf("ffmpeg", "-i", inPath, "-r", fps, "-preset", "ultrafast", outPath)
            else -> arrayOf("ffmpeg", "-i", inPath, "-r", fps, "-b", video_bitrate, "-preset", "ultrafast", outPath)
        }
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("frameRate process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    suspend fun blur(
        videoPath: String,
        outPath: String,
        videoW : Int,
        videoH : Int,
        videoOutW : Int,
        videoOutH : Int,
        blurRadius : Int,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        // The larger ratio is chosen so that the output box, shrunk back by it, fits inside the
        // input. Example: 1280x720 into 720x1280 gives ratios 0.5625 and 1.778, so scale is 1.778
        // and the crop is 405x720.
        val scale =  max(1.0f * videoOutW / videoW, 1.0f * videoOutH / videoH)
        //裁剪背景
        val cropW = (videoOutW / scale).toInt()
        // crop with no x:y takes the centred region. This region has the output's aspect ratio, so
        // after boxblur, scaling it to videoOutW x videoOutH fills the frame without stretching.
        val cropH = (videoOutH / scale).toInt()
        // The blurred background is labelled [vbg], and the untouched input is laid over its
        // centre. (W-w)/2 becomes negative when the input is larger than the output in that
        // direction, which clips the input's edges.
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",
            videoPath,
            "-filter_complex",
            "[0:v]crop=${cropW}:${cropH},boxblur=$blurRadius,scale=${videoOutW}:${videoOutH}[vbg];" +
                    "[vbg][0:v]overlay=(W-w)/2:(H-h)/2",
            "-max_muxing_queue_size",
            "1024",
            outPath
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("blur process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * The background is input 0, so it fixes the output frame size. The video, input 1, is
     * overlaid centred on it.
     */
    suspend fun addBackground(inPath: String, outPath: String, background: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",
            background,
            "-i",
            inPath,
            "-max_muxing_queue_size",
            "1024",
            "-filter_complex",
            "overlay=(W-w)/2:(H-h)/2",
            outPath
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("addBackground process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    //去掉音频 方法1
    suspend fun exportMute(inPath: String,  outPath: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        //去掉音频
        val mGenBgCmd = arrayOf(
            "ffmpeg",
            "-i",
            inPath,
            "-filter:a",
            "volume=0",
            outPath
        )
        // The volume=0 filter keeps an audio stream but makes it silent, so the audio is decoded
        // and encoded again rather than dropped.
        Logger.e(GsonUtils.toJson(mGenBgCmd))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(mGenBgCmd, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("addBackground process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    //去掉音频 方法2
    suspend fun exportMute2(inPath: String,  outPath: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        //查询音频参数
        val info = RxFFmpegInvoke.getInstance()
            .getMediaInfo(inPath)
        // The media info text is split on ';'. Each field that contains sample_rate= or
        // channel_layout= has that key removed, and a later match overwrites an earlier one. If
        // neither key appears, both values stay empty and go into the anullsrc arguments as empty
        // text.
        val infos = info.split(";")
        var sampleRate = ""
        var ChannelLayout = ""
        infos.forEach {
            i ->
                Logger.e("info => $i")
                if (i.contains("sample_rate=")) {
                    sampleRate = i.replace("sample_rate=", "")
                }else if (i.contains("channel_layout=")) {
                    ChannelLayout = i.replace("channel_layout=", "")
                }
        }

        //添加静音音频
        val mGenBgCmd = arrayOf(
            "ffmpeg",
            "-i",
            inPath,
            "-f",
            "lavfi",
            "-i",
            "anullsrc=cl=${ChannelLayout}:r=${sampleRate}",
            "-map",
            "0:v",
            "-map",
            "1:a",
            "-shortest",
            outPath
        )
        // anullsrc generates endless silence with the source's channel layout and sample rate. The
        // -map options take video from input 0 and audio from input 1, and -shortest ends the
        // output when the video ends.
        Logger.e(GsonUtils.toJson(mGenBgCmd))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(mGenBgCmd, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("addBackground process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * -ss 00:00:00 with -t 00:00:01 limits the output to the span from zero lasting one second.
     * -q:a 0 asks for the highest variable-bitrate audio quality, and -map a keeps only the audio
     * streams.
     */
    suspend fun exportMp3(mp4Path: String, mp3Path: String, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        //导出MP3
        val mExportMp3Cmd = arrayOf(
            "ffmpeg",
            "-i",
            mp4Path,
            "-ss",
            "00:00:00",
            "-t",
            "00:00:01",
            "-q:a",
            "0",
            "-map",
            "a",
            mp3Path
        )
        Logger.e(GsonUtils.toJson(mExportMp3Cmd))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(mExportMp3Cmd, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("addBackground process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * Opens the file in append mode and adds two characters to its end, so the file's bytes and
     * checksum change on every call. It resumes at once with true, or with false if any exception
     * is thrown.
     */
    suspend fun updateMd5(videoPath: String) : Boolean = suspendCoroutine {
        try {
            val fw = FileWriter(File(videoPath), true)
            val pw = PrintWriter(fw)
            // A UUID string begins with hex digits, so this yields two hex characters such as
            // "3f".
            val md5 = UUID.randomUUID().toString().substring(0,2)
            pw.print(md5)
            fw.flush()
            pw.flush()
            // Closing the PrintWriter also closes the FileWriter it wraps.
            pw.close()
            fw.close()
            it.resume(true)
        }catch (e: Exception) {
            it.resume(false)
        }
    }

    /**
     * 视频压缩
     * @param percent 0.0~1.0
     */
    suspend fun videoCompress(videoPath: String, outPath: String, percent : Float, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        // METADATA_KEY_BITRATE is given in bits per second, and a missing value becomes 0.
        val bitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt() ?: 0
        mediaMetadataRetriever.release()
        // The target rate is the Float product written with a decimal point; for example, 4000000
        // × 0.5 becomes "2000000.0". Audio is copied unchanged, and only the video is re-encoded.
        val mCompressCmdLine = arrayOf(
            "ffmpeg",
            "-i",
            videoPath,
            "-max_muxing_queue_size",
            "1024",
            "-b:v",
            "${bitrate * percent}",
            "-codec:a",
            "copy",
            outPath
        )
        Logger.e(GsonUtils.toJson(mCompressCmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(mCompressCmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("videoCompress process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }



    /**
     * Returns the track count from the metadata, or 0 when the value is missing or empty. A value
     * that is not a number would make parseInt throw.
     */
    private fun getVideoNumTracks(input: String): Int {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(input)))
        val sTrack = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS)
        mmr.release()
        var track = 0

        if (sTrack !== null && sTrack.isNotEmpty())
            track = Integer.parseInt(sTrack)
        return track
    }

    /**
     * Gives the duration in milliseconds. It returns 0 when the file does not exist, when the
     * metadata has no duration, or when any exception is caught; a caught exception is logged.
     */
    fun getDurationMs(context: Context, videoPath: String): Long {
        try {
            if (File(videoPath).exists()) {
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(context, UriUtils.file2Uri(File(videoPath)))
                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    ?: 0L
                mmr.release()
                return duration
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return 0
    }

    /**
     * Takes the text after the last '.', so "/x/clip.mp4" gives ".mp4". A path without a dot comes
     * back whole with a '.' in front.
     */
    fun getFileSuffixName(videoPath: String) : String {
        return ".${videoPath.split(".").last()}"
    }

    // 拿到视频的宽高（真实的，包括角度后的）
    @JvmStatic
    fun getVideoSize(videoPath: String): Size {
        // The retriever reads the file through a Uri made from the path, using the application
        // context. Missing width or height values fall back to "2", and a missing rotation counts
        // as 0.
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(videoPath)))
        // 拿到视频的角度 int
        val rotation = (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: "0").toInt()
        // 拿到视频的宽高
        val widthPre = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "2"
        val heightPre = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "2"
        mmr.release()
        // 判断角度进行宽高交换
        when(rotation) {
            // Only 0 and 180 keep the stored order. Any other rotation swaps width and height, so
            // a 1920x1080 stream tagged 90 returns 1080x1920.
            0, 180 -> return Size(widthPre.toInt(), heightPre.toInt())
            else -> return Size(heightPre.toInt(), widthPre.toInt())
        }
    }

    /**
     * Frames per second equal frame count × 1000 / duration in ms; for example, 300 frames over
     * 10000 ms gives 30. A missing frame count is treated as 1.
     */
    @JvmStatic
    fun getVideoFrameRate(videoPath: String) : Float {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(videoPath)))
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()  ?: 0L
        val frameCount = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toLong() ?: 1L
        mmr.release()
        return frameCount * 1000f / duration
    }

    /**
     * transpose takes ffmpeg's values: 1 rotates 90° clockwise and 2 rotates 90° counterclockwise,
     * while 0 and 3 also flip the picture vertically. The video is re-encoded.
     */
    suspend fun rotate(videoPath: String, outPath: String, transpose : Int, progressConsumer: Consumer<Int>) : Boolean = suspendCoroutine {
        val cmdLine =  arrayOf(
            "ffmpeg",
            "-i", // 参数
            videoPath,  // 视频路径
            "-vf", // 视频参数
            "transpose=$transpose",
            outPath
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("videoCompress process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * VideoProcessor.process() runs the whole job before it returns, and it runs inside the
     * suspendCoroutine block, so this call holds the calling thread until the job is done. The
     * result is true when process() returns and false when it throws. Progress from 0 to 1 is
     * scaled to 0–100.
     */
    suspend fun scale(
        activity : Activity,
        videoPath: String,
        outPath: String,
        scaleWidth : Int,
        scaleHeight : Int,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        val startTime = System.currentTimeMillis()
        try {
            VideoProcessor
                .processor(activity)
                .input(videoPath)
                .output(outPath)
                .outWidth(scaleWidth)
                .outHeight(scaleHeight)
                .progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        // 进度 0 ~ 1.0
                        progressConsumer.accept((progress * 100).toInt())
                    }
                })
                .process()
            Logger.e("scale process ${System.currentTimeMillis() - startTime}")
            it.resume(true)
        } catch ( e : Exception) {
            Logger.e(e)
            it.resume(false)
        }
    }

    /**
     * Scales to exactly scaleWidth x scaleHeight with bilinear swscale interpolation. The aspect
     * ratio is kept only when the caller passes matching values.
     */
    suspend fun scaleFFmpeg(
        videoPath: String,
        outPath: String,
        scaleWidth : Int,
        scaleHeight : Int,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",  // 参数
            videoPath,  // 视频路径
            "-vf", // 参数
            "scale=${scaleWidth}:${scaleHeight}",  // 缩放
            "-sws_flags", // 缩放过滤器
            "bilinear",  // 双线性过滤器
            outPath     // 输出
        )
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("scale process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * Decodes the watermark file into a Bitmap for VideoWatermarkFilter and renders the video at
     * videoOutW x videoOutH through GPUMp4Composer. The coroutine resumes from the listener
     * callback, not when start() returns.
     */
    suspend fun watermark(
        videoPath: String,
        outPath: String,
        videoOutW : Int,
        videoOutH : Int,
        filePath : String,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        val mWatermark = BitmapFactory.decodeFile(filePath)
        val startTime = System.currentTimeMillis()
        try {
            // Cancels any composer job still stored, so the shared field refers only to this new
            // job.
            gpuMp4ComposerCancel()
            gpuMp4Composer = GPUMp4Composer(videoPath, outPath)
                .size(videoOutW, videoOutH)
                .filter(VideoWatermarkFilter(mWatermark))
                .listener(object : GPUMp4ComposerListener(progressConsumer) {
                    override fun processStatus(isSuccess: Boolean) {
                        Logger.e("watermark process ${System.currentTimeMillis() - startTime}")
                        it.resume(isSuccess)
                    }
                }).start()
        } catch ( e : Exception) {
            it.resume(false)
        }
    }

    suspend fun watermarkFFmpeg(
        videoPath: String,
        outPath: String,
        waterMarkPath : String,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        // overlay=0:0 places the image's top-left corner on the frame's top-left corner at the
        // image's own size. The video is re-encoded with the ultrafast preset on 4 threads, and
        // the audio is copied.
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",  // 参数
            videoPath,  // 视频输入路径
            "-i", // 输入源
            waterMarkPath,  // 图片输入源
            "-threads", // 线程数
            "4",
            "-preset",
            "ultrafast", // 编码器预设
            "-max_muxing_queue_size",
            "1024",
            "-filter_complex",
            "overlay=0:0",
            "-codec:a", // 音频编解码
            "copy", // 原样输出
            outPath // 输出路径
        )
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("addWatermarkFFmpeg process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * Same blocking pattern as scale, with a speed factor added. It resumes with true once
     * process() returns and logs then resumes with false on any exception.
     */
    suspend fun speed(
        context: Context,
        videoPath: String,
        outPath: String,
        outWidth : Int,
        outHeight : Int,
        speed : Float,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        val startTime = System.currentTimeMillis()
        try {
            VideoProcessor
                .processor(context)
                .input(videoPath)
                .output(outPath)
                .speed(speed)
                .outWidth(outWidth)
                .outHeight(outHeight)
                .progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        // 进度 0 ~ 1.0
                        progressConsumer.accept((progress * 100).toInt())
                    }
                })
                .process()
            it.resume(true)
        } catch ( e : Exception) {
            Logger.e(e)
            it.resume(false)
        }
    }

    /**
     * 变速 v对应的YUV转换，a是对应的PCM转换(音频解码后的格式)
     */
    suspend fun speedFFmpeg(
        videoPath: String,
        outPath: String,
        speed : Float,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        // A single atempo filter is commonly limited to factors from 0.5 to 2.0, so 3 and 4 chain
        // two stages whose product matches: 1.5 × 2 = 3 and 2 × 2 = 4. Other speeds use one stage;
        // for example, 2f gives "setpts=PTS/2.0" and "atempo=2.0", and dividing the timestamps
        // plays the video that many times faster.
        val cmdLine = when (speed) {
            3f -> arrayOf("ffmpeg", "-i", videoPath, "-vf", "setpts=PTS/3", "-af", "atempo=1.5,atempo=2", "-y", outPath)
            4f -> arrayOf("ffmpeg", "-i", videoPath, "-vf", "setpts=PTS/4", "-af", "atempo=2,atempo=2", "-y", outPath)
            else -> arrayOf("ffmpeg", "-i", videoPath, "-vf", "setpts=PTS/$speed", "-af", "atempo=$speed", "-y", outPath)
        }
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("speedFFmpeg process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    suspend fun cuttingTime(
        context: Context,
        videoPath: String,
        outPath: String,
        startTime : Int,
        endTime : Int,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        val startTimeT = System.currentTimeMillis()
        try {
            // The measured rate is rounded to a whole number, so 29.97 becomes 30, and it is
            // passed to VideoProcessor with the millisecond cut bounds.
            val frameRate = getVideoFrameRate(videoPath).roundToInt()
            Logger.e("视频帧率为 ${frameRate}")
            VideoProcessor
                .processor(context)
                .input(videoPath)
                .output(outPath)
                .startTimeMs(startTime)
                .frameRate(frameRate)
                .endTimeMs(endTime)
                .progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        // 进度 0 ~ 1.0
                        progressConsumer.accept((progress * 100).toInt())
                    }
                })
                .process()
            Logger.e("cuttingTime process ${System.currentTimeMillis() - startTimeT}")
            it.resume(true)
        } catch ( e : Exception) {
            Logger.e(e)
            it.resume(false)
        }
    }

    /**
     * 裁剪视频时长  v对应的YUV转换，a是对应的PCM转换(音频解码后的格式)
     */
    suspend fun cuttingTimeFFmpeg(
        videoPath: String,
        outPath: String,
        startTime : Int,
        endTime : Int,
        progressConsumer: Consumer<Int>? = null
    ) : Boolean = suspendCoroutine {
        // Treats millisecond counts as offsets from the epoch in GMT, so they format as clock
        // times; for example, 65500 becomes "00:01:05.500". DateFormat.format accepts the Int as a
        // Number.
        val sdf = SimpleDateFormat("HH:mm:ss.SSS").also { sf -> sf.timeZone = TimeZone.getTimeZone("GMT+00:00") }
        // Because -ss comes before -i, the seek happens in the input, and -t sets the length to
        // endTime − startTime. With both streams copied, the cut can start at a keyframe rather
        // than exactly at startTime.
        val cmdLine = arrayOf(
            "ffmpeg",
            "-ss", // 寻找开始位置
            sdf.format(startTime), // 格式: 毫秒转时分秒(00:00:00.000)
            "-t", // 持续时间
            sdf.format(endTime - startTime), // 格式: 毫秒转时分秒(00:00:00.000)
            "-i", // 输入文件
            videoPath,  // 输入文件路径
            "-max_muxing_queue_size", // 最大的混合队列大小
            "1024",
            "-c:v", // 视频编解码
            "copy", // 原样输出
            "-c:a", // 音频编解码
            "copy", // 原样输出
            outPath  // 输出路径
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTimeT = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("cuttingTime process ${System.currentTimeMillis() - startTimeT}")
                it.resume(isSuccess)
            }
        })
    }

    suspend fun mirror(
        videoPath: String,
        outPath: String,
        videoOutW : Int,
        videoOutH : Int,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        // Same composer pattern as watermark, with flipHorizontal(true) mirroring the picture and
        // the output rendered at videoOutW x videoOutH.
        val startTime = System.currentTimeMillis()
        try {
            gpuMp4ComposerCancel()
            gpuMp4Composer = GPUMp4Composer(videoPath, outPath)
                .flipHorizontal(true)
                .size(videoOutW, videoOutH)
                .listener(object : GPUMp4ComposerListener(progressConsumer) {
                    override fun processStatus(isSuccess: Boolean) {
                        Logger.e("mirror process ${System.currentTimeMillis() - startTime}")
                        it.resume(isSuccess)
                    }
                }).start()
        } catch ( e : Exception) {
            it.resume(false)
        }
    }

    suspend fun mirrorFFmpeg(
        videoPath: String,
        outPath: String,
        progressConsumer: Consumer<Int>
    ) : Boolean = suspendCoroutine {
        // The hflip filter mirrors each frame left to right, which re-encodes the video. The audio
        // goes through with ffmpeg's default handling.
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",  // 参数
            videoPath,  // 视频输入路径
            "-max_muxing_queue_size", // 最大的混合队列大小
            "1024",
            "-vf", // 视频过滤器
            "hflip", // 水平翻转
            outPath // 输出路径
        )
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("mirrorFFmpeg process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }

    /**
     * 使用 VideoProcessor 倒放视频
     */
    suspend fun reverse(
        context: Context,
        srcPath: String,
        dstPath: String,
        progressConsumer: Consumer<Int>,
    ) : Boolean = suspendCoroutine {
        // reverseVideo runs to completion before returning, and it blocks the calling thread. Any
        // exception resumes with false and is not logged.
        val startTime = System.currentTimeMillis()
        try {
            VideoProcessor.reverseVideo(
                context,
                VideoProcessor.MediaSource(srcPath),
                dstPath,
                true,
                object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        progressConsumer.accept((progress * 100).toInt())
                    }
                })
            Logger.e("reverse process ${System.currentTimeMillis() - startTime}")
            it.resume(true)
        } catch ( e : Exception) {
            it.resume(false)
        }
    }

    /**
     * 使用 ffmpeg 倒放视频（画面和音频）
     */
    suspend fun reverseFFmpeg(
        srcPath: String,
        dstPath: String,
        progressConsumer: Consumer<Int>,
    ) : Boolean = suspendCoroutine {
        // Logs whether the source exists and how large it is before the command runs.
        Logger.e("文件存在：${File(srcPath).exists()}，文件大小：${File(srcPath).length()}")
        getVideoNumTracks(srcPath)
        // 倒放
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",  // 参数
            srcPath,  // 输入文件路径
            "-vf", // 参数
            "reverse",  // 反转过滤器
            "-af", // 音频过滤器
            "areverse", // 音频反转
            dstPath  // 输出路径
        )
        // ffmpeg's reverse and areverse filters hold the whole clip in memory before writing any
        // output, so memory use grows with the clip's length.
        val startTime = System.currentTimeMillis()
        try {
            RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
                override fun processStatus(isSuccess: Boolean) {
                    Logger.e("reverseFFmpeg process ${System.currentTimeMillis() - startTime}")
                    it.resume(isSuccess)
                }
            })
        }catch (e: Exception) {
            it.resume(false)
        }
    }

    suspend fun mergeFFmpeg(
        srcPathList: ArrayList<String>,
        dstPath: String,
        progressConsumer: Consumer<Int>,
    ) : Boolean = suspendCoroutine {
        // The try block covers both writing the list file and starting ffmpeg. An exception in
        // either is logged and resumes the call with false.
        try {
            // 生成 concat 使用的文件列表
            val txtPath = "${AppConfig.cachePath}/${System.currentTimeMillis()}.txt"
            val file = File(txtPath).also { it.createNewFile() }
            val fileOutputStream = FileOutputStream(file)
            val builder = StringBuilder()
            // Lines are written in reverse of srcPathList, so the last path plays first; for
            // example, [a, b, c] is written as c, b, a. Each line is "file <path>" followed by
            // CRLF.
            srcPathList.reversed().forEach {  srcPath ->
                builder.append("file ").append("$srcPath").append("\r\n")
            }
            Logger.e(builder.toString())
            fileOutputStream.use { out -> out.write(builder.toString().toByteArray()) }
            // 合并
            val cmdLine = arrayOf(
                "ffmpeg",
                "-y",
                "-f",
                "concat",
                "-safe",
                "0",
                "-i",
                txtPath,  // 输入文件路径
                "-max_muxing_queue_size",
                "1024",
                "-c",
                "copy",
                dstPath  // 输出路径
            )
            Logger.e(GsonUtils.toJson(cmdLine))
            val startTime = System.currentTimeMillis()
            RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
                override fun processStatus(isSuccess: Boolean) {
                    // The list file is deleted once ffmpeg ends, whether the run succeeded or
                    // failed, before the caller resumes.
                    FileUtils.delete(txtPath)
                    Logger.e("reverseFFmpeg process ${System.currentTimeMillis() - startTime}")
                    it.resume(isSuccess)
                }
            })
        }catch ( e: Exception) {
            Logger.e(e)
            it.resume(false)
        }

    }

    /**
     * 使用 GPUMp4Composer + CuttingSizeFilter 按 rect 区域裁剪画面
     */
    suspend fun cuttingSize(videoPath: String, outPath: String, rect : Rect, progressConsumer: Consumer<Int>) : Boolean = suspendCoroutine {
        // getVideoSize returns the rotation-adjusted size, so rect is measured against the picture
        // as it is displayed.
        val videoSize = getVideoSize(videoPath)
        val videoW = videoSize.width
        val videoH = videoSize.height

        //左上右下
        val l = rect.left * 1.0f / videoW
        // Edges become fractions of the frame. For example, top 320 with height 640 in a 1280-high
        // video gives t = 0.25 and b = 0.75.
        val t = rect.top* 1.0f / videoH
        val r = (rect.left + rect.width()) * 1.0f / videoW
        val b =(rect.top + rect.height()) * 1.0f / videoH
        // 裁剪比例，如裁剪720宽的一半，则 0.5
        //裁剪后尺寸
        var outVideow = ((r * videoW) - (l * videoW)).toInt() /2*2
        // The output size is the rectangle's own pixel size, rounded down to even. In the example
        // above, (0.75 − 0.25) × 720 = 360.
        var outVideoh = ((b * videoH) - (t * videoH)).toInt()/2*2
        try {
            gpuMp4ComposerCancel()
            // The composer renders at the crop size. CuttingSizeFilter receives the normalized box
            // in left, top, right, bottom order together with the source size.
            gpuMp4Composer = GPUMp4Composer(videoPath, outPath)
                .size(outVideow, outVideoh)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(CuttingSizeFilter(floatArrayOf(l, t, r, b), videoW, videoH))
                .listener(object : GPUMp4ComposerListener(progressConsumer) {
                    // Resumes with the composer's result and logs no timing.
                    override fun processStatus(isSuccess: Boolean) {
                        it.resume(isSuccess)
                    }
                })
                .start()
        } catch (e : Exception) {
            it.resume(false)
        }
    }

    suspend fun cuttingSizeFFmpeg(videoPath: String, outPath: String, rect : Rect, progressConsumer: Consumer<Int>) : Boolean = suspendCoroutine {
        FileUtils.delete(outPath)
        val outWidth = rect.width()
        val outHeight = rect.height()
        // A negative left or top edge is moved to 0 so the crop offset stays inside the frame.
        val workX = if (rect.left < 0 ) 0 else rect.left
        val workY = if (rect.top < 0 ) 0 else rect.top
        // Width and height are rounded down to multiples of 16; for example, a 350x200 rect crops
        // to 336x192.
        val outW = outWidth / 16 * 16
        val outH = outHeight / 16 * 16
        val selectVideoCropWidth = outW / 16 * 16
        val selectVideoCropHeight = outH / 16 * 16
        val cmdLine = arrayOf(
            "ffmpeg",
            "-i",
            videoPath,
            "-max_muxing_queue_size",
            "1024",
            "-filter:v",
            "crop=${selectVideoCropWidth}:$selectVideoCropHeight:$workX:$workY",  // 参数
            "-c:a",
            "copy",
            outPath
        )
        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("reverseFFmpeg process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }


    /**
     * Each rectangle's delogo() result is joined with commas into one -vf chain, so the filters
     * apply one after another in list order.
     */
    suspend fun removeWatermark(videoPath: String, outPath: String, rectList : List<IRect>, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine {
        FileUtils.delete(outPath)
        val tempLogoRect = rectList.map {
            it.delogo()
        }

        var cmdLine = arrayOf(
            "ffmpeg",
            "-i",
            videoPath,
            "-max_muxing_queue_size",
            "1024",
            "-vf",
            tempLogoRect.joinToString(","),
            outPath
        )

        Logger.e(GsonUtils.toJson(cmdLine))
        val startTime = System.currentTimeMillis()
        RxFFmpegInvoke.getInstance().runCommand(cmdLine, object : FFmpegListener(progressConsumer) {
            override fun processStatus(isSuccess: Boolean) {
                Logger.e("settingCover process ${System.currentTimeMillis() - startTime}")
                it.resume(isSuccess)
            }
        })
    }
}
