/*
 * Plays a video from a local file or an http address on a TextureView through a MediaPlayer,
 * inside a data-binding layout whose flags drive what the controls show. The order of calls
 * matters. The TextureView's surface must exist before setVideoPath can prepare anything, and the
 * host hears about it through onSurfaceAvailable. onPrepared then fills in the duration and seek
 * range and fits the frame into the view. onPlayClick starts playback and a 100 ms Rx ticker that
 * pushes the position to the binding, and release tears both down.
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
import com.syvonia.android.databinding.LayoutVideoViewBinding
import com.syvonia.android.util.FileUtils
import com.syvonia.android.util.StringUtil
import com.syvonia.android.util.SystemUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.min

class VideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    /**
     * Wraps the TextureView's SurfaceTexture; it is null until the texture is available and again
     * after it is destroyed, and preparing is refused while it is null.
     */
    private var surface: Surface? = null
    /**
     * Replaced by onRetryClick, so the three callbacks must be registered again on every new
     * instance.
     */
    private lateinit var mediaPlayer: MediaPlayer

    private lateinit var binding: LayoutVideoViewBinding

    private var videoPlayerListener: VideoPlayerListener? = null

    /**
     * Ticker created by onPlayClick; lateinit, so every dispose is guarded by isInitialized.
     */
    private lateinit var disposable: Disposable

    /**
     * Kept so that onRetryClick can prepare the same source again.
     */
    private lateinit var videoPath: String

    /**
     * When true, playing jumps straight to fullscreen and minimizing stops playback.
     */
    private var onlyScreen = false

    init {
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.layout_video_view, this, true)
        mediaPlayer = MediaPlayer()
        binding.textureView.surfaceTextureListener = this

        // Initial UI state: not loaded, no error, paused, first play, windowed, and both times at
        // zero.
        binding.isPrepared = false
        binding.loadError = false
        binding.isPlaying = false
        binding.isFirstPlay = true
        binding.isFullscreen = false
        binding.currentPosition = "00:00"
        binding.duration = "00:00"
        binding.listener = this
        binding.seekListener = this

        mediaPlayer.run {
            setOnPreparedListener(this@VideoPlayer)
            setOnErrorListener(this@VideoPlayer)
            setOnCompletionListener(this@VideoPlayer)
        }

        // Rounds the corners with a 5 dp radius converted to pixels; clipToOutline makes the video
        // itself clip to that rounded rectangle.
        outlineProvider = VideoViewOutlineProvider(SystemUtil.dip2px(context, 5f).toFloat())
        clipToOutline = true
    }

    companion object {


        /**
         * Lets the layout set a SeekBar listener through a binding attribute; this view supplies
         * itself through binding.seekListener.
         */
        @BindingAdapter(requireAll = true, value = ["seekBarChangeListener"])
        @JvmStatic
        fun seekBarChangeListener(view: SeekBar, seekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
            view.setOnSeekBarChangeListener(seekBarChangeListener)
        }
    }

    /**
     * Builds a new player from the saved path. An exception during setup sets both flags true, so
     * the UI shows the error instead of loading.
     */
    fun onRetryClick() {
        if (surface != null && StringUtil.isString(videoPath)) {
            binding.isPrepared = false
            binding.loadError = false
            mediaPlayer.run {
                stop()
                release()
            }
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.run {
                    setOnPreparedListener(this@VideoPlayer)
                    setOnErrorListener(this@VideoPlayer)
                    setOnCompletionListener(this@VideoPlayer)
                    setDataSource(videoPath)
                    setSurface(surface)
                    prepareAsync()
                }
            } catch (e: Exception) {
                binding.isPrepared = true
                binding.loadError = true
            }
        } else {
            binding.loadError = true
        }
    }

    /**
     * Pauses rather than stopping the MediaPlayer, so the player stays prepared and can start
     * again; isFirstPlay returns the UI to its initial play state.
     */
    fun stop() {
        mediaPlayer.pause()
        binding.isPlaying = false
        binding.isPrepared = true
        binding.loadError = false
        binding.isFirstPlay = true
    }

    fun setOnlyFullscreen(onlyScreen: Boolean) {
        this.onlyScreen = onlyScreen
    }

    fun onPlayClick() {
        binding.isPlaying = true
        binding.isFirstPlay = false
        mediaPlayer.start()
        videoPlayerListener?.onPlayState(true)

        if (onlyScreen) {
            onFullscreenClick()
        }
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        // Disposing the previous ticker first keeps repeated play clicks from stacking timers.
        // Ticks run on the io scheduler and are handled on the main thread; for example, a
        // position of 65300 ms shows as "01:05".
        disposable = Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.currentPosition = formatTime(mediaPlayer.currentPosition.toLong())
                    binding.seekProgress = mediaPlayer.currentPosition
                })
    }

    fun onPauseClick() {
        // The isPlaying guard means a second pause neither touches the binding nor notifies the
        // listener again.
        if (mediaPlayer.isPlaying) {
            binding.isPlaying = false
            mediaPlayer.pause()
            videoPlayerListener?.onPlayState(false)
        }
    }

    fun onFullscreenClick() {
        binding.isFullscreen = true
        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        // Only a strictly taller video counts as vertical, so a square one takes the horizontal
        // branch.
        if (videoWidth < videoHeight) {
            videoPlayerListener?.onVerticalFullscreen()
        } else {
            videoPlayerListener?.onHorizontalFullscreen()
        }

        // Reads the TextureView size 100 ms later, after the listener's change has had time to lay
        // out. Scale is a fit-centre about the view centre: a 720x1280 video in a 1920x1080 view
        // gives scale min(2.667, 0.844) = 0.844, so sx = 607.5/1920 ≈ 0.316 and sy = 1, leaving
        // bars at the sides.
        postDelayed({
            val textureView = binding.textureView
            val matrix = Matrix()
            val scale = min(textureView.width * 1.0f / videoWidth, textureView.height * 1.0f / videoHeight)
            matrix.setScale(videoWidth * scale / textureView.width, videoHeight * scale / textureView.height, textureView.width / 2f, textureView.height / 2f)
            textureView.setTransform(matrix)
            textureView.invalidate()
        }, 100)
    }

    fun onMinimizeClick() {
        // In fullscreen-only mode, minimizing ends playback instead of restoring the windowed
        // transform.
        if (onlyScreen) {
            stop()
        } else {
            postDelayed({
                binding.textureView.run {
                    // An identity matrix undoes the fullscreen scaling.
                    setTransform(Matrix())
                    invalidate()
                }
            }, 100)
        }

        binding.isFullscreen = false
        videoPlayerListener?.onMinimize()
    }

    /**
     * The path is stored even when nothing is prepared, so onRetryClick can use it later.
     */
    @Throws(Exception::class)
    fun setVideoPath(videoPath: String) {
        try {
            this.videoPath = videoPath
            if (surface != null && StringUtil.isString(videoPath)) {
                // Local paths must point to an existing file; remote ones are passed through
                if (!videoPath.startsWith("http") && !FileUtils.isFileExists(videoPath)) {
                    // Returns silently, leaving the flags as they were.
                    return
                }
                binding.isPrepared = false
                binding.loadError = false
                binding.isFirstPlay = true
                mediaPlayer.run {
                    setDataSource(videoPath)
                    setSurface(surface)
                    prepareAsync()
                }
            } else {
                binding.loadError = true
            }
        } catch (e: Exception) {
            // Exceptions from setDataSource or the other setup calls are shown as a load error
            // rather than propagated.
            binding.isPrepared = true
            binding.loadError = true
        }

    }

    /**
     * Disposes the ticker first so it stops reading currentPosition, then stops the player only if
     * it is playing before releasing it.
     */
    fun release() {
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Notifying the listener here tells the host it can now call setVideoPath.
        this.surface = Surface(surface)
        videoPlayerListener?.onSurfaceAvailable()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surface?.release()
        this.surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself; only the Surface
        // wrapper is released here.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        videoPlayerListener?.onVideoPrepared(mp)
        val textureView = binding.textureView
        binding.isPrepared = true

        // Missing dimensions fall back to 0.
        val videoWidth = mp?.videoWidth ?: 0
        val videoHeight = mp?.videoHeight ?: 0

        binding.duration = formatTime(mediaPlayer.duration.toLong())
        binding.currentPosition = formatTime(0)
        // The seek range is in milliseconds, so SeekBar progress values are positions in
        // milliseconds.
        binding.seekMax = mediaPlayer.duration

        val matrix = Matrix()
        // getTransform's contents are overwritten by setScale below.
        textureView.getTransform(matrix)
        // Fit-centre from the top-left corner. Example: a 640x480 video in a 1000x500 view gives
        // scale min(1.5625, 1.0417) = 1.0417, so sx ≈ 0.667 and sy = 1; the translation is (1000 −
        // 666.7)/2 ≈ 166.7 px across and 0 down.
        val scale = min(textureView.width * 1.0f / videoWidth, textureView.height * 1.0f / videoHeight)
        matrix.setScale(videoWidth * scale / textureView.width, videoHeight * scale / textureView.height)
        matrix.postTranslate((textureView.width - videoWidth * scale) / 2, (textureView.height - videoHeight * scale) / 2)
        textureView.setTransform(matrix)
        textureView.invalidate()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set by the ticker has fromUser false, so only drags seek and feedback loops are
        // avoided.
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
     * Minutes are not wrapped into hours: 3725000 ms gives 62 min 5 s, shown as "62:05".
     */
    private fun formatTime(milliSeconds: Long) =
            "%02d:%02d".format(Locale.CHINA,
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )

    fun setVideoPlayerListener(listener: VideoPlayerListener) {
        this.videoPlayerListener = listener
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Only the flag changes here; the ticker keeps running until the next play or release.
        binding.isPlaying = false
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        binding.isPrepared = true
        binding.loadError = true
        // Returning false makes MediaPlayer call onCompletion as well, so isPlaying is cleared
        // too.
        return false
    }

    /**
     * Callbacks for the host screen: surface readiness, preparation, fullscreen direction,
     * minimizing and play state.
     */
    interface VideoPlayerListener {
        fun onSurfaceAvailable()

        fun onVideoPrepared(mp: MediaPlayer?)

        fun onHorizontalFullscreen()

        fun onVerticalFullscreen()

        fun onMinimize()

        fun onPlayState(playing: Boolean)
    }

    class VideoViewOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline covers the view's full size, starting at the view's own origin.
            outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
        }
    }
}
