/*
 * Plays a video file through a MediaPlayer rendered onto a TextureView, fitted into the view
 * without distortion and centred. setVideoPath reads size, rotation and duration up front, then
 * prepares the player asynchronously; most player calls wait for the prepared flag. A
 * self-rescheduling runnable reports progress while playing. Start, pause, end and error states
 * are pushed to the state listener. Scrubber callbacks seek or pause. Frames can be grabbed at any
 * time with a fresh metadata retriever.
 */
package com.syvonia.android.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.syvonia.android.util.LogUtil;
import com.syvonia.android.view.touch.DragViewSelectTime;
import com.syvonia.android.view.touch.TouchView;

import java.io.IOException;

/**
 * Video player view of the tool screens: a MediaPlayer drawn on a TextureView, the picture
 * fitted into the view (letterboxed). Reports its state to a VideoPlayStateListener and takes
 * dragged times from the scrubbers.
 */
public class SuperVideoView extends FrameLayout implements VideoPlayListener, DragViewSelectTime, TextureView.SurfaceTextureListener {

    /**
     * Progress reports arrive about ten times a second while playing.
     */
    private static final int PROGRESS_INTERVAL_MS = 100;

    private final TextureView textureView;
    private MediaPlayer mediaPlayer;
    /**
     * Created when the texture becomes available. A player opened earlier gets it in
     * onSurfaceTextureAvailable.
     */
    private Surface surface;
    private String videoPath;
    /**
     * True only between onPrepared and release. Seeking, pausing and reading the position are
     * skipped until then.
     */
    private boolean prepared;
    /**
     * Lets start() requested before preparation take effect in onPrepared; pause and stop clear
     * it.
     */
    private boolean playWhenPrepared;
    /**
     * Tracked here rather than read from the player; it drives the progress loop and the
     * play/pause toggle.
     */
    private boolean playing;
    /**
     * Rotation-adjusted source size; 0 when unknown, which disables the transform and fit maths.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * From metadata first, replaced by the player's duration once prepared if that is positive.
     */
    private int durationMs;
    private float speed = 1f;
    private VideoPlayStateListener videoPlayStateListener;
    private Runnable initVideoViewSuccess;
    /**
     * Main-thread handler, so progress reports reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressRun = new Runnable() {
        @Override
        public void run() {
            // The loop reposts itself only while prepared and playing. After a pause or completion
            // it stops at the next tick at the latest.
            if (mediaPlayer != null && prepared && playing) {
                if (videoPlayStateListener != null)
                    videoPlayStateListener.onProgress(getCurrentPosition(), durationMs);
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public SuperVideoView(Context context) {
        this(context, null);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPlayStateListener(VideoPlayStateListener videoPlayStateListener) {
        this.videoPlayStateListener = videoPlayStateListener;
    }

    /**
     * Runs once the video is prepared (size and duration known).
     */
    public void setInitVideoViewSuccess(Runnable initVideoViewSuccess) {
        this.initVideoViewSuccess = initVideoViewSuccess;
    }

    public void setVideoPath(String path) throws IOException {
        setVideoPath(path, true);
    }

    /**
     * Reads the picture size (rotation applied) and opens the player; playback starts when
     * prepared if autoPlay.
     */
    public void setVideoPath(String path, boolean autoPlay) throws IOException {
        // Frees any previous player and resets its flags before the new path is opened.
        release();
        this.videoPath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int w = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            durationMs = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // A 90 or 270 degree rotation swaps the axes. A 1920x1080 stream tagged 90 becomes
            // 1080 wide and 1920 high.
            videoWidth = rotation % 180 == 0 ? w : h;
            videoHeight = rotation % 180 == 0 ? h : w;
        } catch (RuntimeException e) {
            // Retriever failures (for example a bad path) surface as IOException. No player is
            // created in that case, but videoPath is already set.
            throw new IOException(e);
        } finally {
            try {
                // release() declares IOException; a failure there is ignored so the original
                // result or exception stands.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        playWhenPrepared = autoPlay;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        // Without a surface yet, the player is attached later in onSurfaceTextureAvailable.
        if (surface != null)
            mediaPlayer.setSurface(surface);
        // Order matters: duration, speed and transform are ready before the init callback runs,
        // and playback starts only after it.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (mp.getDuration() > 0)
                durationMs = mp.getDuration();
            applySpeed();
            updateTransform();
            if (initVideoViewSuccess != null)
                initVideoViewSuccess.run();
            if (playWhenPrepared)
                start();
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Only fills the size when metadata gave none; a known size is never overwritten here.
            if (videoWidth == 0 || videoHeight == 0) {
                videoWidth = width;
                videoHeight = height;
                updateTransform();
            }
        });
        // Sends a final progress equal to the duration, so a scrubber reaches its end before
        // onEnd.
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            handler.removeCallbacks(progressRun);
            if (videoPlayStateListener != null) {
                videoPlayStateListener.onProgress(durationMs, durationMs);
                videoPlayStateListener.onEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtil.LogHD("SuperVideoView", "error " + what + " " + extra);
            playing = false;
            handler.removeCallbacks(progressRun);
            if (videoPlayStateListener != null)
                videoPlayStateListener.onErr();
            // Returning true marks the error as handled, so the completion listener is not run as
            // well.
            return true;
        });
        // Returns at once; onPrepared or onError follows later.
        mediaPlayer.prepareAsync();
    }

    /**
     * Missing or non-numeric metadata reads as 0 instead of throwing.
     */
    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() {
        if (mediaPlayer == null)
            return;
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        // Restarts from the top after the end. If the duration is unknown (0), this also seeks to
        // 0 first.
        if (getCurrentPosition() >= durationMs)
            mediaPlayer.seekTo(0);
        mediaPlayer.start();
        playing = true;
        if (videoPlayStateListener != null)
            videoPlayStateListener.onStart();
        // Removing before posting keeps a single progress loop running when start is called
        // repeatedly.
        handler.removeCallbacks(progressRun);
        handler.post(progressRun);
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressRun);
        // Pausing is only sent to a player that is prepared and playing, but the listener hears
        // onPause regardless.
        if (mediaPlayer != null && prepared && playing)
            mediaPlayer.pause();
        playing = false;
        if (videoPlayStateListener != null)
            videoPlayStateListener.onPause();
    }

    /**
     * Stops playback and rewinds; the player stays open (start() plays again from 0).
     */
    public void stop() {
        playWhenPrepared = false;
        handler.removeCallbacks(progressRun);
        if (mediaPlayer != null && prepared) {
            if (playing)
                mediaPlayer.pause();
            // Seeking instead of releasing keeps the player prepared, so start() plays again
            // immediately.
            mediaPlayer.seekTo(0);
        }
        playing = false;
        if (videoPlayStateListener != null)
            videoPlayStateListener.onPause();
    }

    public void release() {
        handler.removeCallbacks(progressRun);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The surface and the last known size and duration are kept for the next setVideoPath.
        prepared = false;
        playing = false;
    }

    @Override
    public void play() {
        if (isPlay())
            pause();
        else
            start();
    }

    @Override
    public void replay() {
        // Before preparation the seek is skipped and start() only queues playback.
        seekTo(0);
        start();
    }

    @Override
    public boolean isPlay() {
        return playing;
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared)
            mediaPlayer.seekTo(position);
        // While playing, progressRun reports positions, so a direct report is only needed when
        // paused.
        if (!playing && videoPlayStateListener != null)
            videoPlayStateListener.onProgress(position, durationMs);
    }

    public int getCurrentPosition() {
        if (mediaPlayer == null || !prepared)
            return 0;
        return mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return durationMs;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    private void applySpeed() {
        if (mediaPlayer == null || !prepared)
            return;
        try {
            // Setting a non-zero speed can start a paused MediaPlayer, so it is paused again when
            // it was not playing. An unsupported speed throws, gets logged, and the stored value
            // stays for the next attempt.
            boolean wasPlaying = playing;
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            if (!wasPlaying && mediaPlayer.isPlaying())
                mediaPlayer.pause();
        } catch (RuntimeException e) {
            LogUtil.LogHD("SuperVideoView", "speed " + e.getMessage());
        }
    }

    /** Source picture width in pixels (rotation applied). */
    public int getVideoWidth() {
        return videoWidth;
    }

    /** Source picture height in pixels (rotation applied). */
    public int getVideoHeight() {
        return videoHeight;
    }

    /** Width / height of the source picture. */
    public float getVideoRatio() {
        // Returns 0 when the height is unknown, so callers must check the size before dividing.
        return videoHeight == 0 ? 0 : videoWidth * 1f / videoHeight;
    }

    /** Displayed picture width inside this view. */
    public float getVideoW() {
        if (videoWidth == 0 || videoHeight == 0)
            return getWidth();
        // Fits the picture inside the view. For a 1080x1920 view and a 1920x1080 picture (ratio
        // 1.778), the width is min(1080, 3413) = 1080 and the height min(1920, 607.5) = 607.5,
        // centred at y 656.25.
        return Math.min(getWidth() * 1f, getHeight() * getVideoRatio());
    }

    /** Displayed picture height inside this view. */
    public float getVideoH() {
        if (videoWidth == 0 || videoHeight == 0)
            return getHeight();
        return Math.min(getHeight() * 1f, getWidth() / getVideoRatio());
    }

    /** Left edge of the displayed picture inside this view. */
    public float getVideoX() {
        return (getWidth() - getVideoW()) / 2f;
    }

    /** Top edge of the displayed picture inside this view. */
    public float getVideoY() {
        return (getHeight() - getVideoH()) / 2f;
    }

    /**
     * Whether the box overlaps the displayed picture.
     */
    public boolean isRange(TouchView view) {
        float left = getVideoX(), top = getVideoY();
        float right = left + getVideoW(), bottom = top + getVideoH();
        // Strict comparisons, so a box that only touches the picture's edge does not count as
        // overlapping.
        return view.getViewX() < right && view.getViewX() + view.getViewW() > left
                && view.getViewY() < bottom && view.getViewY() + view.getViewH() > top;
    }

    /**
     * The frame at the given time in milliseconds, or null.
     */
    public Bitmap getFrameTime(int timeMs) {
        if (videoPath == null)
            return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Milliseconds become microseconds in long arithmetic. OPTION_CLOSEST asks for the
            // frame nearest that time rather than the nearest sync frame. Each call opens the file
            // again.
            return retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The source frame at the current position, in the source's own size.
     */
    public Bitmap getRealCover() {
        // Before preparation the position reads 0, giving the first frame.
        return getFrameTime(getCurrentPosition());
    }

    @Override
    public void setSelectTime(long selectTime) {
        // The long time is narrowed to int milliseconds for the player.
        seekTo((int) selectTime);
    }

    @Override
    public void setSelectStart(long selectStart) {
        // Starting a drag pauses playback; the start time itself is not used here.
        pause();
    }

    @Override
    public void setSelectEnd(long selectEnd) {
        seekTo((int) selectEnd);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed on each size change.
        updateTransform();
    }

    /**
     * Scales the texture so the picture keeps its ratio and sits centred.
     */
    private void updateTransform() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0)
            return;
        Matrix matrix = new Matrix();
        // The TextureView stretches its content to fill the view, so scaling by displayed size
        // over view size about the centre restores the ratio. In the 1080x1920 example, y scales
        // by 607.5 / 1920, about 0.316.
        matrix.setScale(getVideoW() / w, getVideoH() / h, w / 2f, h / 2f);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null)
            mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null)
            mediaPlayer.setSurface(null);
        if (surface != null)
            surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops progress reports when the view leaves the window; the player itself stays open
        // until release().
        handler.removeCallbacks(progressRun);
        super.onDetachedFromWindow();
    }
}
