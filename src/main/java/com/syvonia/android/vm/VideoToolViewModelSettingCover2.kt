package com.syvonia.android.vm

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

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

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepends a clip made from cover to src and writes dst; action runs only if every step succeeds.
 */
internal suspend fun videoToolViewModelSettingCover2 (
  src: String,
  cover: Bitmap,
  dst: String,
  activity: Activity,
  action: Action
) {
  // Declared here so the progress callbacks and the final dismiss share one dialog.
  var progressDialog : MakeVideoProgressDialog? = null
  withContext(Dispatchers.Main) {
    progressDialog = MakeVideoProgressDialog(activity).apply {
      show()
    }
  }
  // Every intermediate file below goes into mp4OutPath, so each run starts with it empty.
  FileUtils.deleteAllInDir(AppConfig.mp4OutPath)

  // 获取视频的宽高
  val mediaMetadataRetriever = MediaMetadataRetriever()
  mediaMetadataRetriever.setDataSource(MyApplication.getInstance(), UriUtils.file2Uri(File(src)))
  // A missing value falls back to "1"; a non-numeric one makes toInt throw.
  val videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "1"
  val videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "1"
  mediaMetadataRetriever.release()
  val coverScale = ImageUtils.scale(cover, videoWidth.toInt(), videoHeight.toInt())
  val videoFrameRate = FFmpegEditor.getFrameRate(src)

  // 保存封面
  // 保存到文件夹
  val coverPath = SDUtil.saveCover(coverScale, StringUtil.removeLastChar(AppConfig.picOutPath), 24)
  // 创建一段mp3
  val mp3 = AppConfig.mp4OutPath + System.currentTimeMillis() + ".mp3"
  FFmpegEditor.copyFileMp3(MyApplication.getContext(), mp3)
  // 把封面 铺满 视频
  val imageMp4 = File(AppConfig.mp4OutPath, "${now()}.mp4").absolutePath
  // Once a step fails, the later steps are skipped and the dialog is only dismissed.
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
    // videoTs holds the cover clip, so the cover plays before src in dst.
    coverSuccess = VPTool.concat(videoTs, coverTs, dst) {
      activity.runOnUiThread {
        // it / 1.4285715 turns 100 into 70, so concat fills 30 to 100 after the 0-30 bands.
        progressDialog!!.initProgress((30 + it / 1.4285715f).toInt())
      }
    }
  }
  withContext(Dispatchers.Main) {
    progressDialog!!.dismiss()
    if (coverSuccess) {
      action.run()
    }
  }
}
