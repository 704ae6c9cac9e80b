/*
 * Converts, scales or copies video files. Three suspend helpers wrap callback-based encoders (the
 * GPU composer, VideoProcessor and an FFmpeg command) in suspendCoroutine, so a caller can await a
 * Boolean result while percent progress goes to a Consumer<Int>. copy streams a file on an IO
 * coroutine and reports percent on the main thread. showProgress moves dialog updates onto the
 * main thread.
 */
package com.syvonia.android.view.main

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.daasuu.gpuv.composer.FillMode
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.syvonia.android.config.HomeTool
import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.dialog.ProgressDialog
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvetor.framework.utils.Logger

//视频处理类
object HomeToolVideo {
    //gpuv压缩视频
    private suspend fun scaleVideoGpu(context:Context, filePath: String, outPath: String, scaleWidth:Int, scaleHeight:Int, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine { cont ->
        GPUMp4Composer(filePath, outPath)
            .size(scaleWidth, scaleHeight)
            .fillMode(FillMode.PRESERVE_ASPECT_FIT)
            // 0.25 bits per pixel at 30 frames a second, the composer's own estimate.
            .videoBitrate((0.25 * 30 * scaleWidth * scaleHeight).toInt())
            .listener(object :GPUMp4Composer.Listener{
                // The composer reports a fraction from 0 to 1, so 0.457 becomes 45.
                override fun onProgress(progress: Double) {
                    progressConsumer.accept((progress * 100).toInt())
                }

                // Each end callback resumes the continuation exactly once, because resuming it a
                // second time throws IllegalStateException.
                override fun onCompleted() {
                    cont.resume(true)
                }

                override fun onCanceled() {
                    cont.resume(false)
                }

                // A failure is logged and returned as false rather than rethrown to the awaiting
                // caller.
                override fun onFailed(exception: Exception?) {
                    exception?.printStackTrace()
                    Logger.e("error = ${exception?.localizedMessage}")
                    cont.resume(false)
                }
            }).start()
    }

    //mediaProcess压缩视频
    @Throws(Exception::class)
    private suspend fun scaleVideoProcessor(context:Context, filePath: String, outPath: String, scaleWidth:Int, scaleHeight:Int, progressConsumer: Consumer<Int>): Boolean = suspendCoroutine { cont ->
        val resumed = AtomicBoolean(false)
        VideoProcessor
                .processor(context)
                .input(filePath)
                .output(outPath)
                .outWidth(scaleWidth)
                .outHeight(scaleHeight)
                .bitrate(192000)
                .progressListener(object : VideoProgressListener{
                    override fun onProgress(progress: Float) {
                        progressConsumer.accept((100 * progress).toInt())
                        // A second path resumes after process() returns, and either path may come
                        // first. The compareAndSet lets only one of them call resume, which avoids
                        // a double-resume exception.
                        if(progress == 1f && resumed.compareAndSet(false, true)){
                            cont.resume(true)
                        }
                    }
                })
                .process()
        if (resumed.compareAndSet(false, true)) {
            cont.resume(true)
        }
    }

    //开源压缩处理
    @Throws(Exception::class)
    private suspend fun scaleVideo(filePath:String, outPath:String, scaleWidth:Int, scaleHeight:Int, progressConsumer: Consumer<Int>):Boolean{
        // Unlike the other helpers, this one is not wrapped in suspendCoroutine and sets no size
        // or bitrate. It returns true once process() returns, and any exception from process()
        // propagates to the caller.
        VideoProcessor.processor(Utils.getApp()).input(filePath)
                .output(outPath)
                .progressListener(object : VideoProgressListener {
                    override fun onProgress(progress: Float) {
                        progressConsumer.accept((progress * 100).toInt())
                    }
                }).process()
        return true
    }

    //用ffmpeg转换为mp4
    private suspend fun executeToMp4(filePath:String, outPath:String, canScale:Boolean, scaleWidth:Int, scaleHeight:Int, progressConsumer: Consumer<Int>):Boolean = suspendCoroutine { cont ->
        val cmd = if (canScale) {
            // libx264 with the usual 4:2:0 output needs even dimensions, so an odd size is rounded
            // down, for example 721 becomes 720. The -y flag overwrites an existing outPath.
            arrayOf("ffmpeg", "-i", filePath,
                    "-max_muxing_queue_size", "1024",
                    "-vcodec", "libx264",
                    "-acodec", "copy",
                    "-f", "mp4",
                    "-vf", "scale=${if(scaleWidth % 2 == 0) scaleWidth else scaleWidth - 1}:${if(scaleHeight % 2 == 0) scaleHeight else scaleHeight - 1}",
                    "-threads", "5",
                    "-preset", "ultrafast",
                    "-y", outPath)//压缩参数
        } else {
            // Copying both streams only remuxes them into an MP4 container without re-encoding, so
            // the scale sizes are not used on this branch.
            arrayOf("ffmpeg", "-i", filePath,
                    "-max_muxing_queue_size", "1024",
                    "-vcodec", "copy",
                    "-acodec", "copy",
                    "-f", "mp4",
                    "-threads", "5",
                    "-preset", "ultrafast",
                    outPath)//压缩参数
        }
        // The runCommand callbacks resume the continuation. A cancel or an error both yield false,
        // and the error message is dropped.
        RxFFmpegInvoke.getInstance().runCommand(cmd, object : RxFFmpegInvoke.IFFmpegListener {
            override fun onFinish() {
                cont.resume(true)
            }

            // FFmpeg progress is passed through as given, without the scaling the other helpers
            // apply.
            override fun onProgress(progress: Int, progressTime: Long) {
                progressConsumer.accept(progress)
            }

            override fun onCancel() {
                cont.resume(false)
            }

            override fun onError(message: String?) {
                cont.resume(false)
            }
        })
    }

    //显示进度
    private suspend fun showProgress(dialog:MakeVideoProgressDialog, progress:Int){
        // The dialog is a view, so it must be updated on the main thread even when the caller runs
        // elsewhere.
        withContext(Dispatchers.Main){
            dialog.initProgress(progress)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun selectVideo(context: Context, dialog:ProgressDialog, filePath:String, homeTool:HomeTool, onItemListener:HomeToolLayout.OnItemListener, consumer: Consumer<Int>){
        // The call only forwards homeTool and filePath to the listener.
        onItemListener.onSelVideo(homeTool, filePath)
    }

    @Throws(IOException::class)
    fun copy(srcPath: String,dstPath: String, consumer: Consumer<Int>){
        // The copy runs in GlobalScope, so copy returns at once. The caller learns of completion
        // only through progress reaching 100, and failures inside the coroutine do not reach the
        // caller.
        GlobalScope.launch(Dispatchers.IO){
            FileInputStream(srcPath).use { input ->
                FileOutputStream(dstPath).use { output->
                    val fileLen = File(srcPath).length()
                    var outPos = 0L
                    // The buffer is 512 KiB, so each read can move up to 524288 bytes.
                    val buffer = ByteArray(1024*512)
                    while (true) {
                        val readNumber = input.read(buffer)
                        // read returns -1 at end of file, which ends the loop. An empty file
                        // breaks out on its first read and never divides by a zero length.
                        if(readNumber>0){
                            output.write(buffer,0,readNumber)
                            outPos += readNumber
                            withContext(Dispatchers.Main){
                                // Multiplying before dividing keeps integer precision: 3 MiB
                                // copied of 4 MiB gives 300 MiB divided by 4 MiB, which is 75.
                                consumer.accept(((outPos*100)/fileLen).toInt())
                            }
                        }else{
                            break
                        }
                    }
                }
            }
        }
    }

}
