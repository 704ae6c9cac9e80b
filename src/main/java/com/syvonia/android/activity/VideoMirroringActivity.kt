/*
 * Plays a video on a TextureView, looped and mirrored left to right, with a progress bar and
 * play/pause controls, then hands the video and a cover frame to an export screen. The path and
 * source page arrive as intent extras. Each onResume installs a texture listener whose
 * onSurfaceTextureAvailable builds a fresh MediaPlayer through playVideo. When that player
 * finishes preparing, startVideoPlayback sets the mirror transform and calls play, which starts a
 * 30 ms timer that copies the player position into the progress bar. pause stops both player and
 * timer, and onPause also cancels any RxFFmpegInvoke work.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.ImageButton
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.VMData
import com.syvonia.android.config.HomeTool
import com.syvonia.android.databinding.ActivityVideoMirroringBinding
import com.syvonia.android.view.touch.VideoDragProgressBar
import com.syvonia.android.vm.MainViewModel
import com.syvonia.android.vm.VideoToolViewModel
import com.syvonia.android.vm.now
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.AVM
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger

/**
 * 视频镜像
 */
class VideoMirroringActivity : SimpleBaseActivity() {
    /**
     * Read from the intent in getExtraDatas; used as the player source and for the cover frame,
     * and asserted non-null when exporting.
     */
    private var videoPath: String? = null
    private var sourcePage: String? = null

    /**
     * Only one player exists at a time, because playVideo releases the previous one before
     * assigning a new one.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the progress timer from play; pause and play both dispose it first, so no more than
     * one timer runs.
     */
    private var disposable: Disposable? = null
    private var ffmpegDisposable: Disposable? = null

    @GVM
    private lateinit var mainViewModel: MainViewModel

    @AVM
    private var videoToolViewModel: VideoToolViewModel? = null
    /**
     * Wraps the current SurfaceTexture; released when playVideo replaces it or when the texture is
     * destroyed.
     */
    private var surface: Surface? = null

    private val textureView: TextureView by lazy { (mBinding as ActivityVideoMirroringBinding).textureView }
    private val videoDragProgressBar: VideoDragProgressBar by lazy { (mBinding as ActivityVideoMirroringBinding).videoDragProgressBar }
    private val playAction: android.widget.ImageButton by lazy { (mBinding as ActivityVideoMirroringBinding).playAction }

    /**
     * Bound into the layout as playTime and set to "played/duration" by the progress bar callback.
     */
    private val playTimeField: ObservableField<String> = ObservableField("00:00/00:00")

    companion object {
        @JvmStatic
        fun start(activity: Activity, videoPath: String?, sourcePage: String?) {
            val intent = Intent(activity, VideoMirroringActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("sourcePage", sourcePage)
            activity.startActivity(intent)
        }
    }

    override fun getExtraDatas(intent: Intent) {
        videoPath = intent.getStringExtra("videoPath")
        sourcePage = intent.getStringExtra("sourcePage") ?: "首页"
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_video_mirroring)
            .addBindingParams(BR.playTime, playTimeField)
            .addBindingParams(BR.listener, this)
    }

    override fun initView() {
        BuryingPointUtil.onEvent(mActivity, "enter_video_mirror_page", "进入视频镜像页面", arrayOf("source_page"), arrayOf(sourcePage))
        videoDragProgressBar.setOnPlayerStateListener(object : VideoDragProgressBar.OnPlayerStateListener {

            override fun onPlayTime(playTime: String, durationTime: String) {
                playTimeField.set("$playTime/$durationTime")
            }

            // Seeks the player when the user drags the bar; nothing happens while no player
            // exists.
            override fun onSeekTo(seekTo: Int) {
                mediaPlayer?.seekTo(seekTo)
            }
        })

        // If the progress bar cannot load the path, a toast is shown and the screen closes.
        try {
            videoDragProgressBar.setVideoPath(videoPath)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback starts only once the texture is available, and the listener is installed again
        // on every resume.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                playVideo(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

            }

            // Returning true tells TextureView to release the SurfaceTexture; the Surface built
            // from it is released here.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                mediaPlayer?.setSurface(null)
                this@VideoMirroringActivity.surface?.release()
                this@VideoMirroringActivity.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }
    }

    private fun playVideo(surfaceTexture: SurfaceTexture) {
        try {
            // Stops and frees any earlier player, so a rebuilt texture never leaves two players
            // running.
            releaseMediaPlayer()
            val player = MediaPlayer()
            player.setDataSource(videoPath)
            // A new Surface is built from the current texture for each player.
            surface?.release()
            surface = Surface(surfaceTexture)
            player.setSurface(surface)
            // The transform needs the video size, which is only known after preparation, so
            // mirroring and playback start in this callback.
            player.setOnPreparedListener { startVideoPlayback() } // 设置准备完成监听
            setVolumeControlStream(AudioManager.STREAM_MUSIC)
            player.isLooping = true
            player.prepareAsync()
            mediaPlayer = player
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun onPause() {
        pause()
        RxFFmpegInvoke.getInstance().onCancel()
        super.onPause()
    }

    override fun onDestroy() {
        releaseMediaPlayer()
        if (!(ffmpegDisposable == null || ffmpegDisposable!!.isDisposed)) {
            ffmpegDisposable!!.dispose()
        }
        ffmpegDisposable = null
        RxFFmpegInvoke.getInstance().onDestroy()
        super.onDestroy()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    /**
     * Without a call to super, the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    /**
     * A user who is not logged in goes to login and nothing else happens; otherwise the video is
     * paused before the cover is taken.
     */
    fun onNextClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(this)
            return
        }
        pause()
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        // The time is in microseconds, so 0 takes a frame at or near the start as the cover.
        val frameAtTime = mediaMetadataRetriever.getFrameAtTime(0)
        mediaMetadataRetriever.release()
        val coverPath = File(AppConfig.cachePath, "${now()}-cover.png").absolutePath
        // The export screen opens only if the PNG is written; if the save fails, the click does
        // nothing.
        if (ImageUtils.save(
                frameAtTime,
                coverPath,
                Bitmap.CompressFormat.PNG
            )
        ) {
            ExportActivity.start(
                mActivity,
                videoPath!!,
                HomeTool.video_mirroring,
                VMData(coverPath)
            )
        }
    }

    fun onReplayClick() {
        mediaPlayer?.seekTo(0)
        // Rewinds in place and starts playback only when paused, so a playing video just jumps
        // back to the start.
        if (mediaPlayer?.isPlaying != true) {
            play()
        }
    }

    fun onPlayClick() {
        if (mediaPlayer?.isPlaying == true) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Also sets the button icon to play and stops the progress timer, so the bar stays at the
     * paused position.
     */
    private fun pause() {
        mediaPlayer?.pause()
        playAction?.setImageResource(R.mipmap.adjust_canvas_play_icon)
        dispose()
    }

    private fun dispose() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    private fun play() {
        mediaPlayer?.start()
        playAction?.setImageResource(R.mipmap.adjust_canvas_suspend_icon)
        dispose()
        // Ticks every 30 ms on an IO thread and switches to the main thread, so the bar updates
        // about 33 times a second; the position is 0 when there is no player.
        disposable = Observable.interval(30, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    videoDragProgressBar.setProgress(mediaPlayer?.currentPosition ?: 0)
                }
            )
    }

    private fun releaseMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * 按比例把视频缩放到TextureView内并居中，再水平翻转实现镜像
     */
    private fun startVideoPlayback() {
        mediaPlayer?.let {
            val matrix = Matrix()
            textureView.getTransform(matrix)
            // The smaller ratio makes the whole frame fit. For example, with a 1080x1920 view and
            // a 1920x1080 video, the ratio is min(0.5625, 1.778) = 0.5625.
            val percentage = Math.min(
                1f * textureView.width / it.videoWidth,
                1f * textureView.height / it.videoHeight
            ) // 获取视频宽高与textureView宽高的比例
            // setTranslate replaces the matrix read by getTransform. Together with the preScale
            // below, a source x becomes width − x, which mirrors the frame within the view.
            matrix.setTranslate(textureView.width.toFloat(), 0f)
            // The TextureView stretches the frame to fill itself, so these factors undo that
            // stretch. In the example, x scales by 0.5625·1920/1080 = 1.0 and y by
            // 0.5625·1080/1920 ≈ 0.316, giving a 1080x607.5 picture.
            matrix.postScale(
                percentage * it.videoWidth / textureView.width,
                percentage * it.videoHeight / textureView.height
            )
            // Centres the fitted picture. In the example, dx = 0 and dy = (1920 − 607.5)/2 ≈ 656,
            // which leaves bands above and below.
            matrix.postTranslate(
                (textureView.width - percentage * it.videoWidth) / 2,
                (textureView.height - percentage * it.videoHeight) / 2
            )
            // A pre-scale acts on each point before the earlier steps, so the flip happens first,
            // then the translate, scale and centring.
            matrix.preScale(-1f, 1f)
            textureView.setTransform(matrix)
            if (it.isPlaying) {
                textureView.invalidate()
            }
            play()
        }
    }

}
