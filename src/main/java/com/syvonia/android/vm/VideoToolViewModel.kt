/*
 * Runs video edits off the main thread: each public method launches a coroutine in viewModelScope
 * on the IO dispatcher and hands its arguments to a worker function. The watermark and mirror
 * paths follow one sequence. First they cap the frame size. Then they show a
 * MakeVideoProgressDialog on the main thread and run a VPTool job whose progress callback posts to
 * that dialog through runOnUiThread. If that job reports failure, they retry with an FFmpeg
 * variant. Finally they dismiss the dialog on the main thread and run the success Action only if a
 * job succeeded. The bitmap-cover path instead chains several VPTool stages, each gated on the one
 * before.
 */
package com.syvonia.android.vm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.UriUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.MyApplication
import com.syvonia.android.dialog.MakeVideoProgressDialog
import com.syvonia.android.util.FileUtils
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.util.SDUtil
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.VPTool
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoToolViewModel : ViewModel() {
    fun scale(
        activity: Activity,
        src: String,
        dst: String,
        width: Int,
        height: Int,
        progressConsumer: Consumer<Int>,
        fail: Action,
        action: Action
    ) {
        // Work is tied to viewModelScope, so the coroutine is cancelled at its next suspension
        // point once the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            scaleVideo(
                activity,
                src,
                dst,
                width,
                height,
                progressConsumer,
                action,
                fail
            )
        }
    }

    /**
     * Renders the watermark bitmap to a PNG at the target size, then burns it into src to write
     * dst. Action runs only when one of the two watermark attempts succeeds.
     */
    fun addWatermark(
        activity: Activity,
        src: String,
        dst: String,
        width: Int,
        height: Int,
        watermark: Bitmap,
        action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var newWidth = width
            var newHeight = height
            // Keep the longer side of the watermark within 2560 pixels, at even sizes
            if (newWidth > 2560 || newHeight > 2560) {
                // Example: 3000 x 2001 gives rate 2560/3000, about 0.8533, so width becomes 2560
                // and height 1707.52, truncated to 1707 and then rounded down to the even 1706.
                val rate = 2560f / max(newWidth, newHeight)
                newWidth = (newWidth * rate).toInt() / 2 * 2
                newHeight = (newHeight * rate).toInt() / 2 * 2
            }

            // A timestamped name in the cache directory keeps each run's PNG separate, and both
            // VPTool calls below read this path.
            val textKey = File(AppConfig.cachePath, System.currentTimeMillis().toString() + ".png")
            if (!ImageUtils.save(
                    ImageUtils.scale(
                        watermark,
                        newWidth,
                        newHeight
                    ), textKey, Bitmap.CompressFormat.PNG
                )
            ) {
                // If the scaled bitmap cannot be written, the coroutine ends here before any
                // dialog is shown, and action is never run.
                return@launch
            }


            var progressDialog: MakeVideoProgressDialog? = null
            // Dialogs must be created and shown on the main thread. The reference lives in a var
            // so the progress callbacks and the final dismiss can reach it.
            withContext(Dispatchers.Main) {
                progressDialog = MakeVideoProgressDialog(activity)
                progressDialog?.show()
            }

            // Progress values are posted to the UI thread because the dialog is a view and may
            // only be touched there.
            var isSuccess = VPTool.watermark(src, dst, newWidth, newHeight, textKey.absolutePath
            ) { progress -> activity.runOnUiThread { progressDialog?.initProgress(progress) } }

            // Fall back to FFmpeg when the first attempt fails
            if (!isSuccess) {
                // The FFmpeg fallback receives no size, so only the first attempt uses the capped
                // dimensions.
                isSuccess = VPTool.watermarkFFmpeg(
                    src, dst, textKey.absolutePath
                ) { progress -> activity.runOnUiThread { progressDialog?.initProgress(progress) } }
            }

            // The dialog is dismissed on both outcomes, but on failure the caller receives no
            // callback from this method.
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                if (isSuccess) {
                    action.run()
                }
            }
        }
    }

    fun speed(
        activity: Activity, src: String, dst: String, speedS: Float, action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            speedTask(
                src,
                activity,
                dst,
                speedS,
                action
            )
        }
    }

    fun cuttingTime(
        activity: Activity,
        src: String,
        dst: String,
        startTime: Int,
        endTime: Int,
        action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            cuttingTimeProgress(
                src,
                dst,
                startTime,
                endTime,
                activity,
                action
            )
        }
    }

    fun mirror(
        activity: Activity,
        src: String,
        dst: String,
        width: Int,
        height: Int,
        action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            MirrorVideo(
                width,
                height,
                src,
                dst,
                activity,
                action
            ).invoke()
        }
    }

    fun reverse(
        activity: Activity,
        src: String,
        dst: String,
        action: Action,
        fail: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            reverseVideo(
                activity,
                src,
                dst,
                fail,
                action
            )
        }
    }

    fun cuttingSize(
        activity: Activity, src: String, dst: String, rect: Rect, action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            cuttingSizeProgress(
                src,
                dst,
                rect,
                activity,
                action
            )
        }
    }

    fun settingCover(
        activity: Activity, src: String, dst: String, cover: String, action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fully qualified so the call reaches the package-level settingCover rather than
            // resolving to this class's own settingCover overloads.
            com.syvonia.android.vm.settingCover(
                src,
                dst,
                cover,
                activity,
                action
            )
        }
    }

    fun settingCover(
        activity: Activity, src: String, dst: String, cover: Bitmap, action: Action
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            settingBitmapCover(
                src,
                cover,
                dst,
                activity,
                action
            )
        }
    }

    fun saveVideo(videoPath: String, action: Consumer<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Qualified for the same reason, to avoid resolving to this member saveVideo.
            com.syvonia.android.vm.saveVideo(videoPath, action)
        }
    }
}

/**
 * Current epoch milliseconds, used to name the temporary mp4 and ts files in settingBitmapCover.
 */
fun now(): Long {
    return System.currentTimeMillis()
}

/**
 * Holds the arguments of one mirror job. Invoke does the work and must be called from a coroutine
 * because it switches to the main dispatcher for the dialog.
 */
internal class MirrorVideo(
	private val width: Int,
	private val height: Int,
	private val src: String,
	private val dst: String,
	private val activity: Activity,
	private val action: Action
) {
	suspend fun invoke() {
		var width = this.width
		var height = this.height
		// Cap the longer side at 2560 px, keeping the aspect ratio
		if (width > 2560 || height > 2560) {
			// Same cap as in addWatermark: for 2560 x 4000 the factor is 0.64, which gives 1638 x
			// 2560.
			val temp = 2560f / max(width, height)
			width = (width * temp).toInt() / 2 * 2
			height = (height * temp).toInt() / 2 * 2
		}
		var progressDialog: MakeVideoProgressDialog? = null
		withContext(Dispatchers.Main) {
			progressDialog = MakeVideoProgressDialog(activity).also { it.show() }
		}
		var result = VPTool.mirror(
			src,
			dst,
			width,
			height,
			Consumer {
				activity.runOnUiThread {
					// Relies on the dialog already assigned in the withContext block above, which
					// completes before VPTool.mirror starts.
					progressDialog!!.initProgress(it)
				}
			}
		)
		// Fall back to FFmpeg when the first attempt fails
		if (!result)
			// The fallback takes no size, so the cap applies only to the first attempt.
			result = VPTool.mirrorFFmpeg(
				src,
				dst,
				Consumer {
					activity.runOnUiThread {
						progressDialog!!.initProgress(it)
					}
				}
			)
		withContext(Dispatchers.Main) {
			progressDialog!!.dismiss()
			if (result)
				action.run()
		}
	}
}

/**
 * Prepends a bitmap cover to src. The bitmap is scaled to the video's size and turned into a clip
 * at src's frame rate with a generated mp3 track. Both clips are converted to ts and then
 * concatenated into dst. Each stage runs only if the previous one succeeded, and action runs only
 * if all of them did.
 */
internal suspend fun settingBitmapCover (
  src: String,
  cover: Bitmap,
  dst: String,
  activity: Activity,
  action: Action
) {
  var progressDialog : MakeVideoProgressDialog? = null
  withContext(Dispatchers.Main) {
    progressDialog = MakeVideoProgressDialog(activity).apply {
      show()
    }
  }
  // Clears the intermediate directory first. The temporary mp3, mp4 and ts files below are all
  // written there.
  FileUtils.deleteAllInDir(AppConfig.mp4OutPath)

  // 获取视频的宽高
  val mediaMetadataRetriever = MediaMetadataRetriever()
  mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(src)))
  // Missing width or height metadata falls back to "1", which would scale the cover to 1 pixel on
  // that side.
  val videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "1"
  val videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "1"
  mediaMetadataRetriever.release()
  val coverScale = ImageUtils.scale(cover, videoWidth.toInt(), videoHeight.toInt())
  // The cover clip is encoded at the source's frame rate so it matches the source when the two are
  // concatenated.
  val videoFrameRate = FFmpegEditor.getFrameRate(src)

  // 保存封面
  // 保存到文件夹
  val coverPath = SDUtil.saveCover(coverScale, StringUtil.removeLastChar(AppConfig.picOutPath), 24)
  // 创建一段mp3
  val mp3 = AppConfig.mp4OutPath + System.currentTimeMillis() + ".mp3"
  FFmpegEditor.copyFileMp3(MyApplication.getContext(), mp3)
  // 把封面 铺满 视频
  val imageMp4 = File(AppConfig.mp4OutPath, "${now()}.mp4").absolutePath
  // Progress is split across four stages: if each reports 0 to 100, this stage fills 0 to 10, the
  // two ts conversions fill 10 to 20 and 20 to 30, and the concat fills 30 to 100.
  var coverSuccess = VPTool.image2Video(coverPath, mp3, imageMp4, videoFrameRate) {
    activity.runOnUiThread {
      progressDialog!!.initProgress((it / 10))
    }
  }

  // 把封面视频的第一帧移动到原来的视频
  // 先把原始视频 和 封面视频转成 ts
  val videoTs = File(AppConfig.mp4OutPath, "${now()}.ts").absolutePath
  if (coverSuccess) {
    coverSuccess = VPTool.video2Ts(imageMp4, videoTs) {
      activity.runOnUiThread {
        progressDialog!!.initProgress((it / 10) + 10)
      }
    }
  }
  val coverTs = File(AppConfig.mp4OutPath, "${now()}.ts").absolutePath
  if (coverSuccess) {
    coverSuccess = VPTool.video2Ts(src, coverTs) {
      activity.runOnUiThread {
        progressDialog!!.initProgress((it / 10) + 20)
      }
    }
  }
  if (coverSuccess) {
    coverSuccess = VPTool.concat(videoTs, coverTs, dst) {
      activity.runOnUiThread {
        // Dividing by 1.4285715 is roughly multiplying by 0.7, so concat progress 50 shows as 65
        // and 100 shows as 100.
        progressDialog!!.initProgress((30 + it / 1.4285715f).toInt())
      }
    }
  }
  // The dialog is dismissed whether or not the chain succeeded.
  withContext(Dispatchers.Main) {
    progressDialog!!.dismiss()
    if (coverSuccess) {
      action.run()
    }
  }
}

/**
 * Stores a newly shown dialog in the shared holder. settingCoverDismissProgressDialog reads the
 * same holder with !!, so this must run first.
 */
internal fun settingCoverShowProgressDialog(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  activity: Activity
) {
  progressDialog!!.element = MakeVideoProgressDialog(activity).apply {
    show()
  }
}

/**
 * Dismisses the dialog in the holder and runs action only when the shared success flag is true.
 */
internal fun settingCoverDismissProgressDialog(
  progressDialog: Ref.ObjectRef<MakeVideoProgressDialog?>,
  coverSuccess: Ref.BooleanRef,
  action: Action
) {
  progressDialog!!.element!!.dismiss()
  if (coverSuccess.element) {
    action.run()
  }
}
