/*
 * Takes a local video path, checks that the file has an audio track, lets the user preview that
 * audio with a seek bar next to a resizable video player, and writes the audio to an mp3 file
 * through FFmpegEditor. initView probes the file with MediaExtractor and finishes at once if no
 * audio track can be selected. Otherwise it wires the seek bar, prepares a MediaPlayer
 * asynchronously and hooks the video player's callbacks. Audio and video playback exclude each
 * other: starting the audio pauses the video, and a playing video pauses the audio. While audio
 * plays, a main-thread Handler polls its position every 10 ms, and onDestroy releases the player,
 * stops polling and disposes the save subscription.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.FFmpeg.FFmpegEditor
import com.syvonia.android.R
import com.syvonia.android.adsdk.AdMobileSdk
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityExtractAudioBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.DialogOnListener
import com.syvonia.android.util.DialogUtil
import com.syvonia.android.util.SystemUtil
import com.syvonia.android.view.VideoPlayer
import com.syvonia.android.view.VideoPlayer.VideoPlayerListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.GsonUtil
import net.torvetor.framework.utils.Logger

/**
 * The public click handlers are reachable from the layout because initDataBindingConfig binds this
 * activity as the listener parameter.
 */
class VideoExtractAudioActivity : SimpleBaseActivity() {
    /**
     * A missing extra gives an empty string, which onSurfaceAvailable checks before it loads the
     * video.
     */
    private val videoPath by lazy {
        intent.getStringExtra("videoPath") ?: ""
    }

    /**
     * These views are resolved on first access, so mBinding must already hold an
     * ActivityExtractAudioBinding when they are first used.
     */
    private val videoPlayer by lazy { (mBinding as ActivityExtractAudioBinding).videoPlayer }

    private val playerProgress by lazy { (mBinding as ActivityExtractAudioBinding).playerProgress }

    private val bannerLayout by lazy { (mBinding as ActivityExtractAudioBinding).bannerLayout }

    /**
     * It is true in both full-screen modes, and onBackPressed then minimises the player instead of
     * leaving the screen.
     */
    private val videoFullscreen = ObservableBoolean(false) // videoPlayer 是否全屏

    /**
     * initDataBindingConfig fills this once with a 14-digit yyyyMMddHHmmss stamp, and onSaveClick
     * uses it as the file name under AppConfig.audioPath.
     */
    private val audioFilename = ObservableField("")

    private val audioPlayTime = ObservableField("")
    /**
     * This is set only in the prepared listener, and stays empty until the MediaPlayer finishes
     * preparing.
     */
    private val audioDuration = ObservableField("")

    override fun isFullScreen() = true

    override fun isStatusBarDark() = false

    //0,未点击状态；1，保存处理中；2，点击保存成功；3，失败
    private val saveStatus = ObservableInt(0)

    /**
     * This only becomes true through running(), which copies isPlaying. Pausing and completion
     * clear it.
     */
    private val playing = ObservableBoolean(false)
    private val audioPlayer: MediaPlayer = MediaPlayer()
    /**
     * It is bound to the main looper, so running() reads the MediaPlayer and updates bound fields
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val timerRunnable = Runnable { running() }
    /**
     * Position 125340 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05". The method
     * reschedules itself every 10 ms until onPauseClick, the completion listener or onDestroy
     * removes the runnable.
     */
    private fun running() {
        playing.set(audioPlayer.isPlaying)
        audioPlayTime.set(
                String.format(Locale.CHINA, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(audioPlayer.currentPosition.toLong()),
                        TimeUnit.MILLISECONDS.toSeconds(audioPlayer.currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioPlayer.currentPosition.toLong()))))
        playerProgress.setProgress(audioPlayer.currentPosition)
        handler.postDelayed(timerRunnable, 10)
    }

    companion object {
        /**
         * This is the way to supply the "videoPath" extra that videoPath reads.
         */
        fun start(activity: Activity, videoPath: String) {
            Intent(activity, VideoExtractAudioActivity::class.java).apply {
                putExtra("videoPath", videoPath)
            }.also {
                activity.startActivity(it)
            }
        }
    }

    /**
     * The file name is fixed here, once per activity instance, so every save and re-save from this
     * screen targets the same output path.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        BuryingPointUtil.onEvent(mActivity, "enter_video_audio_page", "进入本地提取音频页面", arrayOf("enter_video_audio_page"), arrayOf("enter_video_audio_page"))
        audioFilename.set("syb_${TimeUtils.millis2String(Date().time, "yyyyMMddHHmmss")}.mp3")
        return DataBindingConfig(R.layout.activity_extract_audio)
                .addBindingParams(BR.listener, this)
                .addBindingParams(BR.videoFullscreen, videoFullscreen)
                .addBindingParams(BR.audioFilename, audioFilename)
                .addBindingParams(BR.audioPlayTime, audioPlayTime)
                .addBindingParams(BR.audioDuration, audioDuration)
                .addBindingParams(BR.playing, playing)
                .addBindingParams(BR.saveStatus, saveStatus)
    }

    override fun initView() {
        val mMediaExtractor = MediaExtractor()
        mMediaExtractor.setDataSource(videoPath)
        // The first track whose MIME type starts with "audio/" is selected, and the search stops
        // there.
        for (trackId in 0 until mMediaExtractor.trackCount) {
            val trackFormat: MediaFormat = mMediaExtractor.getTrackFormat(trackId)
            val mime: String? = trackFormat.getString(MediaFormat.KEY_MIME)
            if (mime?.startsWith("audio/") == true) {
                mMediaExtractor.selectTrack(trackId)
                break
            }
        }
        // 没有选中音轨时无法提取
        if (mMediaExtractor.sampleTrackIndex == -1) {
            mMediaExtractor.release()
            ToastUtils.showShort("提取失败")
            finish()
            return
        }
        mMediaExtractor.release()

        // Dragging pauses the audio, and lifting the thumb always calls onPlayClick, so a seek
        // resumes playback even if it was paused before.
        playerProgress.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser guard keeps the setProgress calls in running() from feeding back
                // into seekTo.
                if (fromUser) audioPlayer.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onPauseClick()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onPlayClick()
            }
        })

        // 页面初始化前，要把界面需要的全部初始化好
        audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        audioPlayer.setDataSource(videoPath)
        audioPlayer.prepareAsync()
        audioPlayer.setOnPreparedListener {
            // With max equal to the duration, seek bar units are milliseconds, matching
            // currentPosition and seekTo.
            playerProgress.max = audioPlayer.duration
            audioPlayTime.set("00:00")
            audioDuration.set(String.format(Locale.CHINA, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(audioPlayer.duration.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(audioPlayer.duration.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioPlayer.duration.toLong()))))
        }
        // On completion the timer stops and the playing flag is cleared.
        audioPlayer.setOnCompletionListener {
            handler.removeCallbacks(timerRunnable)
            playing.set(false)
        }

        initVideoPlayLayout()
        videoPlayer.setVideoPlayerListener(object : VideoPlayerListener {
            override fun onPlayState(playing: Boolean) {
                Logger.e("videoPlayer >>> $playing")
                // Only the video starting pauses the audio. A video pause leaves the audio
                // untouched.
                if (playing) onPauseClick()
            }

            // The video path is handed over only once the surface exists.
            override fun onSurfaceAvailable() {
                if (videoPath.isEmpty()) {
                    ToastUtils.showShort("视频加载失败")
                    return
                }
                videoPlayer.setVideoPath(videoPath)
            }

            override fun onVideoPrepared(mp: MediaPlayer?) {}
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

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, and removeAllViews stops banners from stacking when the user
        // returns to the screen.
        initAdLayout()
    }

    override fun onPause() {
        super.onPause()
        // It calls pause directly rather than onPauseClick, so the timer keeps running and
        // running() clears playing from isPlaying.
        audioPlayer.pause()
        videoPlayer.onPauseClick()
    }

    override fun onDestroy() {
        audioPlayer.stop()
        audioPlayer.release()
        handler.removeCallbacks(timerRunnable)
        // Disposing cancels a pending extraction so its callbacks do not update this screen after
        // it is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun initAdLayout() {
        // VIP users get no banner and the container is hidden. Everyone else gets a freshly loaded
        // banner.
        if (!DataRepository.getInstance().vip()) {
            bannerLayout.removeAllViews()
            AdMobileSdk.loadBannerAd(mActivity, "YOUR_BANNER_AD_ID", bannerLayout)
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    /**
     * This is the normal inline size: full width, 220 dp tall, with 12 dp side margins and a 14 dp
     * top margin. changeToPortrait reuses it to undo full screen.
     */
    private fun initVideoPlayLayout() {
        (videoPlayer.layoutParams as LinearLayout.LayoutParams).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = SystemUtil.dip2px(mActivity, 220f)
            it.marginEnd = SizeUtils.dp2px(12f)
            it.topMargin = SizeUtils.dp2px(14f)
            it.marginStart = SizeUtils.dp2px(12f)
        }.also {
            videoPlayer.layoutParams = it
        }
    }

    private fun changeToPortrait() {
        videoFullscreen.set(false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initVideoPlayLayout()
    }

    /**
     * The orientation stays portrait but the player fills its parent with no margins.
     */
    private fun changeToVerticalLandscape() {
        videoFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (videoPlayer.layoutParams as LinearLayout.LayoutParams).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.marginEnd = 0
            it.marginStart = 0
            it.topMargin = 0
        }.also {
            videoPlayer.layoutParams = it
        }
    }

    /**
     * It is the same fill-parent layout as vertical full screen, but with the orientation forced
     * to landscape.
     */
    private fun changeToHorizontalLandscape() {
        videoFullscreen.set(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        (videoPlayer.layoutParams as LinearLayout.LayoutParams).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.marginEnd = 0
            it.marginStart = 0
            it.topMargin = 0
        }.also {
            videoPlayer.layoutParams = it
        }
    }

    /**
     * RESULT_OK is returned only when the user leaves from the non-fullscreen state.
     */
    override fun onBackPressed() {
        if (videoFullscreen.get()) videoPlayer.onMinimizeClick()
        else {
            setResult(RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * The isPlaying guard prevents posting the timer twice. The timer is posted before start, and
     * the video is paused so both never play together.
     */
    fun onPlayClick() {
        if (!audioPlayer.isPlaying) {
            handler.postDelayed(timerRunnable, 10)
            audioPlayer.start()
            videoPlayer.onPauseClick()
        }
    }

    /**
     * The timer is removed only when audio was actually playing, which mirrors the guard in
     * onPlayClick.
     */
    fun onPauseClick() {
        if (audioPlayer.isPlaying) {
            audioPlayer.pause()
            playing.set(false)
            handler.removeCallbacks(timerRunnable)
        }
    }

    /**
     * FFmpeg runs on the io scheduler and results arrive on the main thread. Each progress item
     * sets saveStatus to 1, an error sets it to 3 and completion sets it to 2. The disposable goes
     * into compositeDisposable so onDestroy can cancel it.
     */
    fun onSaveClick() {
        BuryingPointUtil.onEvent(mActivity, "click_btn_preservation_audio", "在“提取完成”页面中，点击“保存音频”按钮",
                arrayOf("click_btn_preservation_audio"), arrayOf("click_btn_preservation_audio"))
        val outputPath = File(AppConfig.audioPath, audioFilename.get().toString()).absolutePath
        val dispose = FFmpegEditor.videoExtractAudio(videoPath, outputPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    saveStatus.set(1)
                    Logger.e("提取音频处理中……" + " ${GsonUtil.toString(it)}")
                }, onError = {
                    saveStatus.set(3)
                    Logger.e("视频提取音频出错")
                    Logger.e(it)
                }, onComplete = {
                    ToastUtils.showShort("已保存到${AppConfig.audioPath}目录中")
                    saveStatus.set(2)
                    Logger.e("音频文件大小===================》${File(outputPath).length()}, 处理结束时间===================》${System.currentTimeMillis()}")
                })
        compositeDisposable.add(dispose)
    }

    fun onSavedAudioClick() {
        // The dialog's cancel button is labelled as re-save and starts another extraction to the
        // same path. The OK button only closes the dialog.
        DialogUtil.showConfirm(mActivity, "请到${AppConfig.audioPath}下查看", "重新保存", "知道了", object : DialogOnListener {
            override fun onBtnCancel() {
                onSaveClick()
            }

            override fun onBtnOk() {}
        })
    }

    /**
     * It re-runs the full save, including the analytics event, into the same file name.
     */
    fun onResaveClick() {
        onSaveClick()
    }

    /**
     * It closes the screen without calling setResult, unlike the back path.
     */
    fun onContinueExtractClick() {
        finish()
    }

    /**
     * It is declared last, but property initialisers run at construction, so it exists before
     * onSaveClick or onDestroy can use it.
     */
    private val compositeDisposable = CompositeDisposable()
}
