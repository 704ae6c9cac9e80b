/*
 * Shows the source video's MD5, makes a copy with two random characters appended so that its MD5
 * differs, and plays the video before handing the copy to the export screen. `initView` checks
 * that the file exists and hashes it on the IO dispatcher. `loadVideo` writes and hashes a new
 * copy off the main thread, then publishes `mp4OutPath` and restarts playback on the main thread.
 * The again button reruns `loadVideo` for a fresh copy. `onExportClick` needs a login and a
 * published path before it grabs a cover frame and starts `ExportActivity`.
 */
package com.syvonia.android.module.view.tool

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding4.view.clicks
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.activity.ExportActivity
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.UMData
import com.syvonia.android.config.HomeTool
import com.syvonia.android.databinding.ActivityUpdateVideoMd5Binding
import com.syvonia.android.util.FileUtils
import com.syvonia.android.util.MD5Utils
import com.syvonia.android.view.touch.VideoDragProgress
import com.syvonia.android.view.video.SuperVideoView
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.now

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.BasicActivity
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil

class UpdateVideoMD5Activity : SimpleBaseActivity() {

    /**
     * May be null; it is only forwarded to the analytics event.
     */
    private val sourcePage: String? by lazy { intent.getStringExtra("sourcePage") }
    /**
     * A missing extra becomes an empty string, not null.
     */
    private val videoPath: String by lazy { intent.getStringExtra("videoPath") ?: "" }
    /**
     * Each view is cast out of `mBinding` on first access and then cached by `lazy`.
     */
    private val ijkPlayer: SuperVideoView by lazy { (mBinding as ActivityUpdateVideoMd5Binding).ijkPlayer }
    private val progressView: VideoDragProgress by lazy { (mBinding as ActivityUpdateVideoMd5Binding).progressView }
    private val oldMd5: TextView by lazy { (mBinding as ActivityUpdateVideoMd5Binding).oldMd5 }
    private val newMd5: TextView by lazy { (mBinding as ActivityUpdateVideoMd5Binding).newMd5 }
    private val againBtn: ImageView by lazy { (mBinding as ActivityUpdateVideoMd5Binding).againBtn }
    private val replayAction: ImageButton by lazy { (mBinding as ActivityUpdateVideoMd5Binding).replayAction }
    private val playAction: ImageButton by lazy { (mBinding as ActivityUpdateVideoMd5Binding).playAction }
    private val playTimeText: TextView by lazy { (mBinding as ActivityUpdateVideoMd5Binding).playTime }

    @GVM
    private lateinit var mainViewModel: MainViewModel


    companion object {
        @JvmStatic
        fun start(activity: Activity, videoPath: String?, sourcePage: String?) {
            val intent = Intent(activity, UpdateVideoMD5Activity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("sourcePage", sourcePage)
            activity.startActivity(intent)
        }
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_update_video_md5)
                .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        // Stops before any hashing, player setup or analytics when the path does not point to a
        // file.
        if (!FileUtils.isFileExists(videoPath)) {
            ToastUtils.showLong("视频文件不存在")
            finish()
            return
        }
        BuryingPointUtil.onEvent(mActivity, "enter_revise_md5_page", "进入修改MD5页面",
                arrayOf("source_page"),
                arrayOf<String?>(sourcePage))
        // Hashing reads the whole file, so it runs on IO and only the label update returns to the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val md5 = MD5Utils.encode(FileInputStream(videoPath))
            withContext(Dispatchers.Main){
                oldMd5.text = md5
            }
        }
        // `loadVideo` only starts the copy. Playback begins inside it after the copy is hashed, by
        // which time `initCenter` has set the player's path.
        loadVideo()
        initCenter()
        initAction()
        progressView.setOnPlayerErrorCallback {
            ToastUtils.showLong("视频播放失败，请重试")
            finish()
        }
    }

    fun onBackClick() {
        finish()
    }

    /**
     * Written only on the main thread after a copy has been made and hashed. It stays empty until
     * the first copy finishes, so export waits for it.
     */
    var mp4OutPath: String = ""
    var oldOutPath: String = ""

    fun onExportClick() {
        // A user who is not logged in is sent to login, and this tap exports nothing.
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(mActivity as BasicActivity)
            return
        }
        // The copy runs off the main thread; until its path is published there is nothing to
        // export.
        if (mp4OutPath.isEmpty()) {
            return
        }
        if (ijkPlayer != null) {
            ijkPlayer.stop()
        }
        // The time spent extracting and saving the cover is measured from here and passed along in
        // `UMData`.
        val startTime = now()
        /**
         * 获取封面
         */
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(videoPath)
        // Takes the frame at or near time zero as the cover image.
        val bitmap = metadataRetriever.getFrameAtTime(0)
        metadataRetriever.release()
        // The timestamp in the name keeps repeated exports from overwriting each other's covers.
        val coverPath: String = File(AppConfig.cachePath, now().toString() + "-cover.png").getAbsolutePath()
        val result: Boolean = ImageUtils.save(bitmap, coverPath, Bitmap.CompressFormat.PNG)
        // If saving the cover fails, the tap silently does nothing.
        if (result) {
            ExportActivity.start(mActivity as Activity, videoPath, HomeTool.updateMD5,
                    UMData(coverPath, mp4OutPath, now() - startTime))
        }
    }

    /**
     * Callback shape that carries both the old and the new digest.
     */
    interface UpdateMD5Listener {
        fun onSuccess(oldMd5Value: String, newMd5Value: String)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        if (ijkPlayer != null) {
            ijkPlayer.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (ijkPlayer != null) {
            ijkPlayer.stop()
            ijkPlayer.release()
        }
        super.onDestroy()
    }

    private fun initCenter() {
        ijkPlayer.setVideoPath(videoPath)
        // Assigning `flags` replaces all paint flags with these two, so the old digest is drawn
        // struck through and anti-aliased.
        oldMd5.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // Keeps the play icon and the "current/total" time label in step with the progress view.
        progressView.setOnPlayerStateListener(object : VideoDragProgress.OnPlayerStateListener {
            override fun onPlayState(playing: Boolean) {
                playAction.setImageResource(if (playing) R.mipmap.adjust_canvas_suspend_icon else R.mipmap.adjust_canvas_play_icon)
            }

            override fun onPlayTime(playTime: String, durationTime: String) {
                playTimeText.setText(playTime + "/" + durationTime)
            }
        })
        // The screen closes if the progress view cannot open the file.
        try {
            progressView.setVideoPath(videoPath)
        } catch (e: IOException) {
            finish()
        }
        // The player reports its state to the progress view. `initAction` wires the reverse
        // direction, so the progress view can drive seeking.
        ijkPlayer.setVideoPlayStateListener(progressView)
    }

    private fun loadVideo() {
        // Pauses while a new copy is made; playback restarts from zero once it is ready.
        if (ijkPlayer.isPlay) {
            ijkPlayer.pause()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            if (oldOutPath.isEmpty()) {
                oldOutPath = videoPath
            }
            // Every run writes a new file, named with the current millis plus the source's suffix.
            // Earlier copies are not removed here.
            val outPath = AppConfig.mp4OutPath + "watermark-" + System.currentTimeMillis() + FFmpegEditor.getFileSuffixName(videoPath)
            FileUtils.copyFile(videoPath, outPath)
            val file = File(outPath)
            // Append mode keeps the copied bytes intact and adds the new characters at the end,
            // which is what changes the digest.
            val fileWriter = FileWriter(file, true)
            val printWriter = PrintWriter(fileWriter)
            val uuid = UUID.randomUUID().toString()
            // A UUID string starts with two hex digits, so two bytes are appended. With 16 × 16 =
            // 256 possibilities, a rerun can land on the same digest as an earlier copy.
            printWriter.print(uuid.substring(0, 2))
            fileWriter.flush()
            printWriter.flush()
            // Closing the `PrintWriter` also closes `fileWriter`, so the second `close` has no
            // effect.
            printWriter.close()
            fileWriter.close()
            val md5 = MD5Utils.encode(FileInputStream(outPath))
            // The path and the label are published together on the main thread, so export never
            // sees a half-written copy.
            withContext(Dispatchers.Main){
                mp4OutPath = outPath
                oldOutPath = outPath
                newMd5.text = md5
                ijkPlayer.seekTo(0)
                ijkPlayer.start()
            }
        }
    }

    private fun initAction() {
        // After an accepted tap, further taps within 200 ms are dropped. Two taps 100 ms apart
        // therefore make only one copy.
        againBtn.clicks()
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe{
                    loadVideo()
                }
        progressView.setDragProgressControllerListener(ijkPlayer)
        // Replay and play are routed through the progress view, which controls the player.
        replayAction.setOnClickListener {
            progressView.replay()
        }
        playAction.setOnClickListener {
            progressView.play()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

}
