package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.databinding.ActivityTriplicateVideoBinding
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.view.touch.VideoDragProgress
import com.syvonia.android.view.video.SuperVideoView
import java.io.File
import java.io.IOException
import net.torvetor.framework.base.DataBindingConfig

/**
 * Screen that shows a video with a drag progress bar so a frame can be picked, then saves that
 * frame as a JPEG and passes it to TriplicateCoverActivity.
 */
class TriplicateVideoActivity : SimpleBaseActivity() {
    /**
     * 控件
     */
    private var videoView: SuperVideoView? = null
    private lateinit var progressView: VideoDragProgress
    private lateinit var playTimeView: TextView

    /**
     * 属性
     */
    private lateinit var videoPath: String

    override fun getExtraDatas(intent: Intent?) {
        super.getExtraDatas(intent)
        // A missing intent or extra leaves the path empty rather than null, so later calls receive
        // a non-null string.
        videoPath = intent?.getStringExtra("videoPath") ?: ""
    }

    override fun initDataBindingConfig(): DataBindingConfig {
        // Exposes this activity to the layout as the listener binding variable.
        return DataBindingConfig(R.layout.activity_triplicate_video)
                .addBindingParams(BR.listener, this@TriplicateVideoActivity)
    }

    override fun initView() {
        (mBinding as ActivityTriplicateVideoBinding).let {
            playTimeView = it.playTime
            videoView = it.videoView
            progressView = it.progressView
            progressView.setDragProgressControllerListener(videoView)
            progressView.setOnPlayerStateListener(object : VideoDragProgress.OnPlayerStateListener {
                override fun onPlayTime(playTime: String, durationTime: String) {
                    // Shows the current and total time, e.g. "00:05/00:30".
                    playTimeView.text = "${playTime}/${durationTime}"
                }

                override fun onPlayState(isPlay: Boolean) {
                }
            })
            // Dragging to a position seeks there and pauses, so the shown frame is the one that
            // will be saved.
            progressView.setOnExtendsListener { position: Long -> seekAndPause(position) }
            try {
                progressView.setVideoPath(videoPath)
            } catch (e: IOException) {
                // If the progress bar cannot open the file, the screen closes.
                finish()
            }
            videoView?.setVideoPlayStateListener(progressView)
            // Once the view has initialised, it is paused so the video does not keep playing.
            videoView?.setInitVideoViewSuccess { pauseVideo() }
            videoView?.setVideoPath(videoPath, false)
        }


    }

    /**
     * 拖动进度后跳转到对应位置并暂停
     */
    private fun seekAndPause(position: Long) {
        videoView?.seekTo(position.toInt())
        videoView?.pause()
    }

    private fun pauseVideo() {
        videoView?.pause()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 是否是深色模式
     */
    override fun isStatusBarDark(): Boolean {
        return false
    }


    override fun onPause() {
        // Pause before the activity leaves the foreground.
        videoView?.pause()
        super.onPause()
    }


    override fun onDestroy() {
        videoView?.stop()
        videoView?.release()
        // Nulling the view turns any later safe calls on it into no-ops.
        videoView = null
        super.onDestroy()
    }


    fun onBackClick() {
        finish()
    }

    fun onNextClick() {
        // The current time in milliseconds names the file, so each save gets a new file name.
        val file = File(AppConfig.imagePath, "${System.currentTimeMillis()}.jpg")
        val save = ImageUtils.save(videoView?.realCover, file, Bitmap.CompressFormat.JPEG, true)
        // The cover screen opens and this one closes only when the save succeeds; otherwise the
        // user stays here.
        if (save) {
            TriplicateCoverActivity.start(mActivity, file.absolutePath)
            finish()
        }
    }

    companion object {
        /**
         * 启动页面
         * @param activity 当前页面
         * @param videoPath 视频路径
         */
        @JvmStatic
        fun start(activity: Activity, videoPath: String) {
            val starter = Intent(activity, TriplicateVideoActivity::class.java)
            // The key must match the one read in getExtraDatas.
            starter.putExtra("videoPath", videoPath)
            activity.startActivity(starter)
        }
    }
}
