/*
 * Wraps an ExoPlayer around one video file path and starts looping playback as soon as it is
 * constructed. The duration comes from a one-time metadata read, not from the player. After
 * start() posts the timer, a main-looper runnable polls the position every 24 ms and reports
 * progress to the state listener until it reaches that duration. Start, pause and seek requests
 * from the drag time selector and the playback interface all go through playWhenReady and player
 * seeks. Size reports from the analytics and player callbacks update videoWidth/videoHeight and
 * notify the size listener, and release() must come last.
 */
package com.syvonia.android.view

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.UriUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.syvonia.android.util.Utils
import com.syvonia.android.view.touch.DragViewSelectTime
import com.syvonia.android.view.video.VideoPlayListener
import com.syvonia.android.view.video.VideoPlayStateListener
import java.io.File
import net.torvetor.framework.utils.Logger

class IExoPlayer(context: Context, videoPath: String) : DragViewSelectTime, VideoPlayListener, Player.Listener {
    private val mmr = MediaMetadataRetriever()
    /**
     * Both start at -1, so the first size the analytics callback reports always differs from the
     * stored size and is forwarded.
     */
    var videoWidth: Int = -1
    var videoHeight: Int = -1

    private var exoPlayerSizeListener: IExoPlayerSizeListener? = null
    /**
     * Last position read by getCurrentPosition, in milliseconds. start() compares it with duration
     * to decide whether to rewind.
     */
    private var currentPosition: Long = 0L

    private var videoPlayStateListener: VideoPlayStateListener? = null
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Reads the position and calls stop() once it reaches duration. Otherwise it reports progress
     * and runs again 24 ms later, and removing before posting keeps at most one copy queued.
     */
    private val timerRun: Runnable = object : Runnable {
        override fun run() {
            getCurrentPosition()
            if (currentPosition >= duration) {
                stop()
            } else {
                currentPosition?.let {
                    videoPlayStateListener?.onProgress(it, duration)
                }
                timerHandler.removeCallbacks(this)
                timerHandler.postDelayed(this, 24L)
            }
        }
    }

    var player: SimpleExoPlayer? = null
    /**
     * Milliseconds from the file's duration metadata, or 0 when the key is missing. With 0, the
     * first timer tick already meets currentPosition >= duration and stops.
     */
    var duration = 0L

    init {
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)
        val loadControl: LoadControl = DefaultLoadControl.Builder().createDefaultLoadControl()
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // Decoder fallback lets the player try the next entry of the filtered decoder list when
        // one fails, and extension renderers are preferred over platform ones.
        val defaultRendererFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            .setEnableDecoderFallback(true)
            .setMediaCodecSelector(Companion::filterDecoders)

        player = SimpleExoPlayer.Builder(context, defaultRendererFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .build()

        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, videoPath)
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoPath)))
        player?.addMediaSource(videoSource)
        player?.addListener(this)
        // Repeat-all makes the player loop by itself. playWhenReady starts playback after prepare,
        // but the progress timer is not posted until start() runs.
        player?.repeatMode = Player.REPEAT_MODE_ALL
        player?.prepare()
        player?.playWhenReady = true
        // The path is also opened as a File to read the duration. The retriever is released right
        // after, so mmr cannot be used again.
        mmr.setDataSource(context, UriUtils.file2Uri(File(videoPath)))
        duration = (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L)
        mmr.release()
        player?.addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                // Reported when width or height differs from the stored size.
                if (videoWidth != width || videoHeight != height) {
                    videoWidth = width
                    videoHeight = height
                    exoPlayerSizeListener?.onVideoSizeChange(width, height)
                }
            }

            override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
            }
        })
    }

    /**
     * Refreshes the cached position from the player and returns it. It falls back to 0 once
     * release() has nulled the player.
     */
    private fun getCurrentPosition(): Long {
        currentPosition = player?.currentPosition ?: 0L
        return currentPosition
    }

    /**
     * Notifies onEnd and cancels the pending tick, then pauses, which also notifies onPause.
     */
    fun stop() {
        videoPlayStateListener?.onEnd()
        timerHandler.removeCallbacks(timerRun)
        pause()
    }

    fun setVideoPlayStateListener(videoPlayStateListener: VideoPlayStateListener?) {
        this.videoPlayStateListener = videoPlayStateListener
    }

    fun setIExoPlayerSizeListener(listener: IExoPlayerSizeListener?) {
        exoPlayerSizeListener = listener
    }

    /**
     * A drag runs start, time, end: playback pauses, each move seeks, and letting go resumes
     * through start().
     */
    override fun setSelectStart(selectTime: Long) {
        pause()
    }

    override fun setSelectTime(selectTime: Long) {
        Logger.e("setSelectTime seek")
        // Narrowing to Int limits seek targets to 2147483647 ms, about 24.8 days.
        seekTo(selectTime.toInt())
    }

    override fun setSelectEnd(selectTime: Long) {
        start()
    }

    override fun isPlay(): Boolean {
        return player?.playWhenReady ?: false
    }

    /**
     * If the last polled position is at or past duration, it rewinds to 0 before posting the
     * timer, so progress restarts from the beginning.
     */
    override fun start() {
        player?.playWhenReady = true
        videoPlayStateListener?.onStart()
        if (currentPosition >= duration) {
            seekTo(0)
        }
        timerHandler.post(timerRun)
    }

    override fun pause() {
        timerHandler.post(timerRun)
        player?.playWhenReady = false
        videoPlayStateListener?.onPause()
        timerHandler.removeCallbacks(timerRun)
    }

    /**
     * Toggles on playWhenReady, not on whether frames are actually being rendered.
     */
    override fun play() {
        if (isPlay()) {
            pause()
        } else {
            start()
        }
    }

    override fun seekTo(position: Int) {
        Logger.e("seekTo $position")
        player?.seekTo(position.toLong())
    }

    /**
     * Rewinds, then resumes, which notifies onStart and posts the progress timer again.
     */
    override fun replay() {
        seekTo(0)
        start()
    }

    /**
     * Cancels the pending tick, then releases and nulls the player. After that, every player?.
     * call here does nothing.
     */
    fun release() {
        timerHandler.removeCallbacks(timerRun)
        player?.release()
        player = null
    }

    fun speed(speed: Float) {
        // Pitch stays 1.0, so a speed of 2.0 plays twice as fast at the same pitch.
        val playbackParameters = PlaybackParameters(speed, 1.0f)
        player?.playbackParameters = playbackParameters
    }

    /**
     * Unlike the analytics path, this updates the stored size only when both width and height
     * differ. For example, with 1080x1920 stored, a report of 1080x1080 is ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        Logger.e("onSurfaceSizeChanged = ${width}x$height")
        if (videoWidth != width && videoHeight != height) {
            videoWidth = width
            videoHeight = height
            exoPlayerSizeListener?.onVideoSizeChange(width, height)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        reportError(error)
    }

    /**
     * Last error passed to onErr, compared by identity. This way one exception delivered through
     * both onPlayerError and onPlayerErrorChanged notifies only once.
     */
    private var reportedError: PlaybackException? = null

    private fun reportError(error: PlaybackException?) {
        // Null is skipped, so clearing the error neither notifies nor resets reportedError.
        if (error != null && error !== reportedError) {
            reportedError = error
            videoPlayStateListener?.onErr()
        }
    }

    /**
     * This also fires when the error is cleared to null; each error calls onErr only once.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        reportError(error)
    }

    companion object {
        // On Huawei devices the c2.android.avc decoders are left out of the candidate list.
        private fun filterDecoders(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): List<MediaCodecInfo> {
            // Copied into an ArrayList so entries can be removed through its iterator without
            // touching the list MediaCodecUtil returned.
            var decoderInfos = ArrayList(
                MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
            )
            if (Utils.isHuaWei()) {
                decoderInfos.listIterator().let {
                    while (it.hasNext()) {
                        val info = it.next()
                        // Prefix match removes every such decoder. If all candidates match, an
                        // empty list is returned.
                        if (info.name.startsWith("c2.android.avc")) {
                            it.remove()
                        }
                    }
                }

            }
            return decoderInfos
        }
    }
}
