/*
 * Confirms an extraction for a video whose title and URL arrive as intent extras. It previews the
 * video in a resizable player and plays the same URL as audio through a MediaPlayer, with a seek
 * bar kept current by a main-thread loop. The video can be downloaded to a public folder, or
 * re-written through MD5Utils when the auto-MD5 flag is on. Saving audio reuses a saved video file
 * or quietly downloads one, then runs FFmpegEditor extraction. The view model's downloadState (0
 * idle, 1 downloading, 2 saved), saveStatus (1 working, 2 done, 3 failed) and the videoPath field
 * link these flows.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityExtractConfirmAudioBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.ConfirmVideoMore
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.dialog.MD5TipDialog
import com.syvonia.android.http.Serivce.DownLoadObserver
import com.syvonia.android.http.Serivce.DownloadManager
import com.syvonia.android.http.bean.DownloadInfo
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.MD5Utils
import com.syvonia.android.util.SystemUtil
import com.syvonia.android.view.VideoPlayer
import com.syvonia.android.vm.ExtractAudioViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

// 提取视频音频文件确认页面
class ExtractConfirmAudioActivity: SimpleBaseActivity() {

    /**
     * Read once, on first use; a missing extra becomes empty, so a copied title can be blank.
     */
    private val extraTitle: String by lazy {
         intent.getStringExtra("title").orEmpty()
    }

    /**
     * Serves as both the audio data source and the video path; when empty, onSurfaceAvailable
     * shows a toast and never loads the video.
     */
    private val videoUrl: String by lazy {
        intent.getStringExtra("videoUrl").orEmpty()
    }
    /**
     * These lazy views cast mBinding, so they must not be touched before the base class has
     * inflated the layout.
     */
    private val videoPlayer: VideoPlayer by lazy {
        (mBinding as ActivityExtractConfirmAudioBinding).videoPlayer
    }
    private val bannerLayout: FrameLayout by lazy {
        (mBinding as ActivityExtractConfirmAudioBinding).bannerLayout
    }
    private val playerProgress: SeekBar by lazy {
        (mBinding as ActivityExtractConfirmAudioBinding).playerProgress
    }
    /**
     * Holds the FFmpeg extraction subscriptions so onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Path of the most recent video on disk: set by downloadVideo when a download completes, and
     * again when the file is moved to the public folder; onSaveAudioClick reuses it to skip
     * downloading.
     */
    private var videoPath: String? = null
    @AVM
    lateinit var viewModel: ExtractAudioViewModel

    /**
     * Plays the audio track straight from videoUrl, separately from the video preview.
     */
    private val audioPlayer = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so a newer MD5 result can dismiss a dialog that is still showing.
     */
    private var md5TipDialog: MD5TipDialog? = null
    /**
     * Read when the activity is constructed; onMoreClick changes it and writes it back so later
     * screens start with the same choice.
     */
    private var updateMD5 = DataRepository.getInstance().extractVideoAutoMD5

    /**
     * Re-posts itself from running(), making a roughly 10 ms polling loop until removeCallbacks is
     * called.
     */
    private val timerRunnable = Runnable {
        running()
    }

    /**
     * Copies the player state into the view model on every tick. For example, position 125300 ms
     * gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
     */
    private fun running() {
        viewModel.playing.set(audioPlayer.isPlaying)
        viewModel.audioPlayTime.set(String.format(Locale.CHINA, "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(audioPlayer.currentPosition.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(audioPlayer.currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioPlayer.currentPosition.toLong()))))
        // Progress is in milliseconds because the prepared listener sets max to the duration in
        // milliseconds.
        playerProgress.progress = audioPlayer.currentPosition
        handler.postDelayed(timerRunnable, 10)
    }

    companion object {
        /**
         * The extra keys must match the ones the lazy fields read.
         */
        @JvmStatic
        fun start(activity: Activity, title: String, videoUrl: String) {
            val intent = Intent(activity, ExtractConfirmAudioActivity::class.java).apply {
                putExtra("title", title)
                putExtra("videoUrl", videoUrl)
            }
            activity.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun isStatusBarDark(): Boolean = false

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_extract_confirm_audio, BR.vm, viewModel)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        // Default output name is "syb_" plus a yyyyMMddHHmmss timestamp plus ".mp3";
        // exportAudioFile reads it back from the view model.
        viewModel.audioFilename.set("syb_" + TimeUtils.millis2String(
            Date().time,
           "yyyyMMddHHmmss") + ".mp3")
        playerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the progress that running() sets in code arrives with
                // fromUser false and is ignored.
                if (fromUser) {
                    audioPlayer.seekTo(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onPauseClick()
            }
            // Touching the bar pauses the audio, and releasing it starts playback, even if the
            // audio was paused before the drag.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onPlayClick()
            }

        })
        audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        audioPlayer.setDataSource(videoUrl)
        audioPlayer.prepareAsync()
        // Worked example: a 61000 ms duration shows as "01:01".
        audioPlayer.setOnPreparedListener {
            playerProgress.max = it.duration
            viewModel.audioPlayTime.set("00:00")
            viewModel.audioDuration.set(String.format(Locale.CHINA, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(it.duration.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(it.duration.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(it.duration.toLong()))))
        }
        // Playback stops at the end, so the tick loop and the playing flag are reset here;
        // running() would otherwise keep polling.
        audioPlayer.setOnCompletionListener {
            handler.removeCallbacks(timerRunnable)
            viewModel.playing.set(false)
        }

        viewModel.videoTitle.set(extraTitle)
        videoPlayer.setOnlyFullscreen(true)
        videoPlayer.setVideoPlayerListener(object: VideoPlayer.VideoPlayerListener {
            // Starting the video pauses the audio, and onPlayClick pauses the video, so only one
            // plays at a time.
            override fun onPlayState(playing: Boolean) {
                if (playing) {
                    onPauseClick()
                }
            }

            // The video path is set only once a surface exists to render into.
            override fun onSurfaceAvailable() {
                if (videoUrl.isEmpty()) {
                    ToastUtils.showShort("视频加载失败")
                    return
                }
                videoPlayer.setVideoPath(videoUrl)
            }

            override fun onVideoPrepared(mp: MediaPlayer?) {

            }

            override fun onHorizontalFullscreen() {
                changeToHorizontalLandscape()
            }

            override fun onVerticalFullscreen() {
                changeToVerticalLandscape()
            }

            override fun onMinimize() {
                changeToPortrait()
            }
        })
    }

    /**
     * Runs on every start; removeAllViews stops banners from piling up when the activity returns
     * to the foreground.
     */
    override fun onStart() {
        super.onStart()
        initAdLayout()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onPauseClick()
    }

    private fun initAdLayout() {
        if (!DataRepository.getInstance().vip()) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    /**
     * Shrinks the player back to a 135×100 dp inset with 12 dp side margins and a 14 dp top
     * margin, and clears the fullscreen flag that onBackPressed checks.
     */
    private fun changeToPortrait() {
        viewModel.isFullscreen.set(false)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        var params = videoPlayer.layoutParams as FrameLayout.LayoutParams
        params.width = SystemUtil.dip2px(mActivity, 135f)
        params.height = SystemUtil.dip2px(mActivity, 100f)
        params.marginEnd = SizeUtils.dp2px(12f)
        params.marginStart = SizeUtils.dp2px(12f)
        params.topMargin = SizeUtils.dp2px(14f)
        videoPlayer.layoutParams = params
    }

    /**
     * Fullscreen while the screen stays portrait; it differs from the horizontal mode only in the
     * requested orientation.
     */
    private fun changeToVerticalLandscape() {
        viewModel.isFullscreen.set(true)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        var params = videoPlayer.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        params.marginEnd = 0
        params.marginStart = 0
        params.topMargin = 0
        videoPlayer.layoutParams = params
    }

    private fun changeToHorizontalLandscape() {
        viewModel.isFullscreen.set(true)
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        var params = videoPlayer.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        params.marginEnd = 0
        params.marginStart = 0
        params.topMargin = 0
        videoPlayer.layoutParams = params
    }

    /**
     * Cancels the tick loop and disposes the extraction subscriptions, so no callbacks run against
     * this finished activity.
     */
    override fun onDestroy() {
        audioPlayer.stop()
        audioPlayer.release()
        handler.removeCallbacks(timerRunnable)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // In fullscreen, Back only minimizes the player; the next Back leaves with RESULT_OK.
        if (viewModel.isFullscreen.get()) {
            videoPlayer.onMinimizeClick()
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    fun onMoreClick() {
        // The popup gets the current flag, and its callback updates both this field and the stored
        // value.
        val more = ConfirmVideoMore(mActivity, updateMD5, Consumer {
            updateMD5 = it
            DataRepository.getInstance().extractVideoAutoMD5 = it
        })
        more.showAsDropDownMask((mBinding as ActivityExtractConfirmAudioBinding).more, 5, 0, 0)
    }

    fun onCopyTitleClick() {
        ClipboardUtils.copyText(extraTitle)
        ToastUtils.showShort("标题已复制到剪贴板")
    }

    fun onDownloadVideoClick() {
        // After permission is granted, the download shows progress. With the MD5 flag on, the file
        // goes to updateMd5. Otherwise it is moved under a random UUID name that keeps the source
        // extension, and the media scanner is notified.
        CommUtil.loadPickerPermission(mActivity, {
            downloadVideo {
                if (updateMD5) {
                    updateMd5(it)
                } else {
                    val file = File(AppConfig.PUBLIC_SD_FILE, UUID.randomUUID().toString() + "." + FileUtils.getFileExtension(it))
                    // Recorded before the move, so after a failed move it points at a file that
                    // may not exist; the state is set back to 0.
                    videoPath = file.absolutePath
                    if (!FileUtils.move(it, file)) {
                        viewModel.downloadState.set(0)
                        return@downloadVideo
                    }
                    ToastUtils.showShort("已保存到相册")
                    FileUtils.notifySystemToScan(file)
                    viewModel.downloadState.set(2)
                }
            }
        }, "申请权限", "需要存储权限用于保存文件")
    }

    /**
     * Re-saving goes through the dialog's cancel callback. Unlike onDownloadVideoClick, the moved
     * file always gets an ".mp4" extension.
     */
    fun onSavedVideoClick() {
        DialogUtil.showConfirm(mActivity, "请到系统相册查看", "重新保存", "知道了", object : DialogOnListener{
            override fun onBtnCancel() {
                downloadVideo {
                    if (updateMD5) {
                        updateMd5(it)
                    } else {
                        val file = File(AppConfig.PUBLIC_SD_FILE, UUID.randomUUID().toString() + ".mp4")
                        videoPath = file.absolutePath
                        if (!FileUtils.move(it, file)) {
                            viewModel.downloadState.set(0)
                            return@downloadVideo
                        }
                        ToastUtils.showShort("已保存到相册")
                        FileUtils.notifySystemToScan(file)
                        viewModel.downloadState.set(2)
                    }
                }
            }

            override fun onBtnOk() {

            }
        })
    }

    fun onSavedAudioClick() {
        // 已保存音频
        DialogUtil.showConfirm(mActivity, "请到" + AppConfig.audioPath + "下查看", "重新保存", "知道了", object : DialogOnListener{
            // Reruns the whole audio save with the current filename.
            override fun onBtnCancel() {
                onSaveAudioClick()
            }

            override fun onBtnOk() {

            }
        })
    }

    fun onPlayClick() {
        if (!audioPlayer.isPlaying) {
            // The isPlaying guard keeps a second tick loop from being posted.
            handler.postDelayed(timerRunnable, 10)
            audioPlayer.start()
            videoPlayer.onPauseClick()
        }
    }

    fun onPauseClick() {
        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
            // Set here directly because the loop that would update it is removed on the next line.
            viewModel.playing.set(false)
            handler.removeCallbacks(timerRunnable)
        }
    }

    fun onSaveAudioClick() {
        // Reuses the saved video only when downloadState is 2 and a path is recorded. Otherwise it
        // downloads with showVideoProgress false, which leaves the video download UI alone, then
        // extracts from that file.
        CommUtil.loadPickerPermission(mActivity, {
            viewModel.saveStatus.set(1)
            BuryingPointUtil.onEvent(mActivity, "click_btn_preservation_audio", "在“提取完成”页面中，点击“保存音频”按钮", arrayOf("click_btn_preservation_audio"), arrayOf("click_btn_preservation_audio"))
            var path = videoPath
            if (viewModel.downloadState.get() != 2 || path.isNullOrEmpty()) {
                downloadVideo(false) {
                    exportAudioFile(it.absolutePath)
                }
            } else {
                exportAudioFile(path)
            }
        }, "申请权限", "需要存储权限用于保存文件")
    }

    /**
     * The parameter hides the field of the same name. The output goes to AppConfig.audioPath under
     * the current audioFilename. Extraction runs on the IO scheduler and reports on the main
     * thread: saveStatus stays 1 while progress arrives, becomes 3 on error, and becomes 2 on
     * completion.
     */
    private fun exportAudioFile(videoPath: String) {
        val audioPath = AppConfig.audioPath
        val outFileName = viewModel.audioFilename.get()
        val outFile = File(audioPath, outFileName).absolutePath
        compositeDisposable.add(FFmpegEditor.videoExtractAudio(videoPath, outFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewModel.saveStatus.set(1)
                Logger.e("提取音频处理中…… " + GsonUtil.toString(it))
            }, onError = {
                viewModel.saveStatus.set(3)
                Logger.e("视频提取音频出错")
                Logger.e(it)
            }, onComplete = {
                ToastUtils.showShort("已保存到" + AppConfig.audioPath + "目录中")
                viewModel.saveStatus.set(2)
                Logger.e("音频文件大小===================》" + File(outFile).length() + ", 处理结束时间===================》" + System.currentTimeMillis())
            }))
    }

    fun onResaveAudioClick() {
        onSaveAudioClick()
    }

    fun onContinueExtractClick() {
        finish()
    }

    /**
     * Each download gets a millisecond-timestamp ".mp4" name in AppConfig.downloadPath. The
     * consumer runs only on completion, after videoPath is updated. When showVideoProgress is
     * false, no download state is changed, including on error.
     */
    fun downloadVideo(showVideoProgress: Boolean = true, consumer: Consumer<File>) {
        if (showVideoProgress) {
            viewModel.downloadState.set(1)
        }
        val filename = System.currentTimeMillis().toString() + ".mp4"
        DownloadManager.getInstance().download(videoUrl,
            filename,
            AppConfig.downloadPath,
            object : DownLoadObserver() {
                override fun onComplete() {
                    videoPath = File(AppConfig.downloadPath, filename).absolutePath
                    consumer.accept(File(AppConfig.downloadPath, filename))
                }

                override fun onNext(di: DownloadInfo) {
                    super.onNext(di)
                    if (showVideoProgress) {
                        // Percent is progress × 100 ÷ total, for example 2500000 of 10000000 gives
                        // 25. Multiplying first keeps the whole-number result from truncating to
                        // 0.
                        viewModel.downloadProgress
                            .set((di.progress * 100 / di.total).toInt())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.e(e)
                    if (showVideoProgress) {
                        viewModel.downloadState.set(0)
                    }
                }
            })
    }

    /**
     * Runs off the main thread. It hashes the source file, has MD5Utils.newMD5 write a
     * timestamp-named copy into the public downloads folder, then hashes the copy. Back on the
     * main thread it scans the copy, then replaces any open tip dialog with one showing the new
     * and old hashes. Any exception sets downloadState to 0.
     */
    private fun updateMd5(file: File) {
        GlobalScope.launch {
            try {
                var destFile = File(PathUtils.getExternalDownloadsPath(), System.currentTimeMillis().toString() + "." + FileUtils.getFileExtension(file))
                if (!FileUtils.isFileExists(destFile)) {
                    FileUtils.createOrExistsFile(destFile)
                }
                var oldMD5 = MD5Utils.encode(FileInputStream(file))
                MD5Utils.newMD5(file.absolutePath, destFile.absolutePath)
                var newMD5 = MD5Utils.encode(FileInputStream(destFile))
                withContext(Dispatchers.Main) {
                    FileUtils.notifySystemToScan(destFile)
                    // The scan above still runs if the activity has gone; only the UI updates are
                    // skipped.
                    if (isFinishing || isDestroyed) return@withContext
                    md5TipDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                            md5TipDialog = null
                        }
                    }
                    md5TipDialog = MD5TipDialog(mActivity, newMD5, oldMD5).apply {
                        show()
                    }
                    viewModel.downloadState.set(2)
                }
            } catch (e: Exception) {
                Logger.e(e)
                withContext(Dispatchers.Main) {
                    viewModel.downloadState.set(0)
                }
            }
        }
    }
}
