/*
 * Plays one video file or http URL with a MediaPlayer drawing onto a TextureView from a
 * data-binding layout, and mirrors play, error, fullscreen, position and duration into binding
 * variables. Loading needs the Surface made in onSurfaceTextureAvailable; setVideoPath or
 * onRetryClick then prepares asynchronously, and onPrepared marks the player ready, fills duration
 * and seek range and fits the video with a transform matrix. Play, pause and stop do nothing until
 * then. Playing starts a 100 ms ticker that copies the position to the binding. release disposes
 * the ticker and frees the player, which cannot be used afterwards.
 */
package com.syvonia.android.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.syvonia.android.R
import com.syvonia.android.databinding.LayoutExportVideoViewBinding
import com.syvonia.android.util.FileUtils
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.SystemUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.math.min

class ExportVideoPlayer : FrameLayout, TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private lateinit var binding: LayoutExportVideoViewBinding
    private var videoPlayerListener: VideoPlayerListener? = null
    /**
     * Wraps the TextureView's SurfaceTexture; it is null before the texture exists and after it is
     * destroyed, and loading while it is null shows the error state.
     */
    private var surface: Surface? = null
    private val mediaPlayer: MediaPlayer
    private lateinit var videoPath: String
    /**
     * Set true only in onPrepared and cleared before each new preparation; it gates play, pause
     * and stop.
     */
    private var isPrepare = false
    /**
     * When true, play first enters fullscreen, and minimize only pauses instead of refitting the
     * small view.
     */
    private var onlyScreen = false
    /**
     * The position ticker; each play replaces it and release disposes it.
     */
    private var disposable: Disposable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout becomes this view's child; the variables below start
        // it idle, windowed and at 00:00.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_export_video_view, this, true)
        mediaPlayer = MediaPlayer()
        binding.apply {
            textureView.surfaceTextureListener = this@ExportVideoPlayer
            loadError = false
            isPlaying = false
            isFullscreen = false
            currentPosition = "00:00"
            duration = "00:00"
            listener = this@ExportVideoPlayer
            seekListener = this@ExportVideoPlayer
        }
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnCompletionListener(this)
        // clipToOutline uses this provider, so the video and controls are clipped to corners of 5
        // dp.
        outlineProvider = VideoViewOutlineProvider(SystemUtil.dip2px(context, 5f).toFloat())
        clipToOutline = true
    }

    /**
     * reset returns the player to the idle state, the only state that accepts setDataSource; any
     * exception from loading shows the error state again.
     */
    fun onRetryClick() {
        if (surface != null && StringUtil.isString(videoPath)) {
            binding.loadError = false
            isPrepare = false
            mediaPlayer.reset()
            try {
                mediaPlayer.setDataSource(videoPath)
                mediaPlayer.setSurface(surface)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                binding.loadError = true
            }
        } else {
            binding.loadError = true
        }
    }

    /**
     * Pauses rather than stopping the MediaPlayer, so it stays prepared and onPlayClick can resume
     * it.
     */
    fun stop() {
        if (!isPrepare) {
            return
        }
        mediaPlayer.pause()
        binding.isPlaying = false
        binding.loadError = false
    }

    fun setOnlyFullscreen(onlyScreen: Boolean) {
        this.onlyScreen = onlyScreen
    }

    fun onPlayClick() {
        if (onlyScreen) {
            onFullscreenClick()
        }
        if (!isPrepare) {
            return
        }
        binding.isPlaying = true
        mediaPlayer.start()
        // Refresh the position label and seek bar every 100 ms on the main thread
        disposable?.dispose()
        // The earlier ticker is disposed just above, so repeated play clicks keep one
        // subscription; ticks come on the io scheduler, but player and binding are read only after
        // observeOn moves them to the main thread.
        disposable = Observable
                .interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.currentPosition = formatTime(mediaPlayer.currentPosition.toLong())
                    binding.seekProgress = mediaPlayer.currentPosition
                })
    }

    fun onPauseClick() {
        if (!isPrepare) {
            return
        }
        binding.isPlaying = false
        mediaPlayer.pause()
    }

    /**
     * The video size is read now, and the transform is computed 100 ms later from the view's size
     * at that moment, after the listener was told of fullscreen.
     */
    fun onFullscreenClick() {
        binding.isFullscreen = true
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        videoPlayerListener?.onVideoFullscreen()
        postDelayed({
            // Scale the video to fit the enlarged view, keeping its aspect ratio, around the view center
            val tv = binding.textureView
            val matrix = Matrix()
            val w = videoWidth * 1.0f
            val h = videoHeight * 1.0f
            // A TextureView stretches its content to the view, so these factors undo the stretch;
            // e.g. view 1080x1920, video 1920x1080: ration = min(0.5625, 1.778) = 0.5625, bw =
            // 1.0, bh ≈ 0.316, giving 1080x607.5 centered.
            val ration = min(tv.width * 1.0f / w, tv.height * 1.0f / h)
            val bw = w * ration / tv.width
            val bh = h * ration / tv.height
            matrix.setScale(bw, bh, tv.width / 2f, tv.height / 2f)
            tv.setTransform(matrix)
            tv.invalidate()
        }, 100)
    }

    /**
     * isFullscreen and the listener update at once; the refit, when not in fullscreen-only mode,
     * runs 100 ms later.
     */
    fun onMinimizeClick() {
        if (onlyScreen) {
            stop()
        } else {
            postDelayed({
                val tv = binding.textureView
                val videoWidth = mediaPlayer.videoWidth
                val videoHeight = mediaPlayer.videoHeight
                val matrix = Matrix()
                val w = videoWidth * 1.0f
                val h = videoHeight * 1.0f
                val rw = tv.width * 1.0f / w
                val rh = tv.height * 1.0f / h
                val ration = min(rw, rh)
                val bw = ration / rw
                val bh = ration / rh
                // bw equals w * ration / tv.width; scaling about the origin then translating by
                // half the leftover space centers it, e.g. view 1000x1000, video 2000x1000: bw =
                // 1, bh = 0.5, shift (0, 250).
                matrix.setScale(bw, bh)
                matrix.postTranslate((tv.width - w * ration) / 2, (tv.height - h * ration) / 2)
                tv.setTransform(matrix)
                tv.invalidate()
            }, 100)
        }
        binding.isFullscreen = false
        videoPlayerListener?.onMinimize()
    }

    @Throws(IOException::class)
    fun setVideoPath(videoPath: String) {
        this.videoPath = videoPath
        if (surface != null && StringUtil.isString(videoPath)) {
            if (!videoPath.startsWith("http") && !FileUtils.isFileExists(videoPath)) {
                return
            }
            binding.loadError = false
            mediaPlayer.setDataSource(videoPath)
            mediaPlayer.setSurface(surface)
            mediaPlayer.prepareAsync()
            isPrepare = false
        } else {
            binding.loadError = true
        }
    }

    /**
     * After this the MediaPlayer cannot be reused, so this view cannot play again.
     */
    fun release() {
        disposable?.dispose()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Loading needs this Surface, so setVideoPath and onRetryClick show an error if called
        // before this callback.
        this.surface = Surface(surface)
        videoPlayerListener?.onSurfaceAvailable()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release its SurfaceTexture; the wrapping Surface is
        // released and cleared here.
        this.surface?.release()
        this.surface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun onPrepared(mp: MediaPlayer?) {
        isPrepare = true
        videoPlayerListener?.onVideoPrepared(mp)
        val tv = binding.textureView
        val videoWidth = mp?.videoWidth ?: 0
        val videoHeight = mp?.videoHeight ?: 0
        // Durations are in milliseconds, so seekMax matches seekTo and the ticker's seekProgress
        // directly.
        binding.duration = formatTime(mediaPlayer.duration.toLong())
        binding.currentPosition = formatTime(0)
        binding.seekMax = mediaPlayer.duration
        // Fit the video inside the view, keeping its aspect ratio, and center it
        val matrix = Matrix()
        tv.getTransform(matrix)
        val w = videoWidth * 1.0f
        val h = videoHeight * 1.0f
        // Same fit as minimize: for view 1000x1000 and video 2000x1000, ration = 0.5, scale (1,
        // 0.5), shift (0, 250).
        val ration = min(tv.width * 1.0f / w, tv.height * 1.0f / h)
        val bw = w * ration / tv.width
        val bh = h * ration / tv.height
        matrix.setScale(bw, bh)
        matrix.postTranslate((tv.width - w * ration) / 2, (tv.height - h * ration) / 2)
        tv.setTransform(matrix)
        tv.invalidate()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ticker updates arrive with fromUser false, so they never feed back into seekTo.
        if (fromUser) {
            mediaPlayer.seekTo(progress)
            binding.currentPosition = formatTime(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Minutes are not wrapped into hours: 3,725,000 ms gives 62 minutes and 3725 − 3720 = 5
     * seconds, so "62:05".
     */
    private fun formatTime(milliSeconds: Long): String {
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        )
    }

    fun setVideoPlayerListener(listener: VideoPlayerListener) {
        videoPlayerListener = listener
    }

    override fun onCompletion(mp: MediaPlayer?) {
        binding.isPlaying = false
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false tells MediaPlayer the error is unhandled, so it also calls onCompletion,
        // which clears isPlaying.
        binding.loadError = true
        return false
    }

    /**
     * Host callbacks for surface readiness, preparation and fullscreen changes; onSurfaceAvailable
     * is the point after which a path can be loaded.
     */
    interface VideoPlayerListener {
        fun onMinimize()
        fun onVideoPrepared(mp: MediaPlayer?)
        fun onSurfaceAvailable()
        fun onVideoFullscreen()
    }

    /**
     * radius is in pixels.
     */
    class VideoViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is in the view's own coordinates, so it covers the full view bounds
            // from the origin.
            outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
        }
    }

    companion object {
        /**
         * Lets a layout set a SeekBar's listener through the seekBarChangeListener attribute; a
         * null value clears it.
         */
        @BindingAdapter(value = ["seekBarChangeListener"], requireAll = true)
        @JvmStatic
        fun seekBarChangeListener(view: SeekBar, seekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
            view.setOnSeekBarChangeListener(seekBarChangeListener)
        }
    }
}
