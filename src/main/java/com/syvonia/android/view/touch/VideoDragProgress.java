/*
 * Shows a video as a horizontally scrolling strip of thumbnails and ties the scroll position to
 * playback time in both directions. setVideoPath reads the duration through a
 * MediaMetadataRetriever, then decodes frames on an io thread and adds each one to progressView on
 * the main thread. User scrolls are turned by calculateRange into a 0..1 fraction of the strip,
 * which becomes a time sent to the attached SuperVideoView and to OnExtendsListener. Player
 * callbacks arriving through VideoPlayStateListener scroll the strip and report formatted times.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.view.video.VideoPlayListener;
import com.syvonia.android.view.video.VideoPlayStateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Description 拖动进度条控件
 */

public class VideoDragProgress extends LinearLayout implements VideoPlayStateListener {

    /**
     * Number of thumbnails decoded, spread evenly from the start of the video.
     */
    private static final int SLICE_COUNT = 8;
    /**
     * Each thumbnail is a square of 45dp converted to pixels.
     */
    final private int bitmapWidth = SystemUtil.dip2px(getContext(), 45);
    /**
     * Width in pixels of the whole thumbnail strip; scroll offsets are divided by it to get a
     * fraction of the duration.
     */
    final private int mSlicesTotalLength = bitmapWidth * SLICE_COUNT;
    private LinearLayout progressView;
    private FrameLayout drag_layout;
    private long mDurationMs;
    private ObservableScrollView horizontalScrollView;
    private MediaMetadataRetriever mediaMetadataRetriever;
    private OnPlayerStateListener onPlayerStateListener;
    private OnExtendsListener onExtendsListener;
    private OnPlayerErrorCallback onPlayerErrorCallback;
    private VideoPlayListener videoView;
    /**
     * Handle of the running frame-extraction job, kept so setVideoPath can cancel it before
     * starting another.
     */
    private Disposable frameDisposable;
    /**
     * Last value computed in calculateRange, used only to skip repeated text updates.
     */
    float lastTime = 0;
    private DragViewSelectTime dragViewSelectTime;

    public VideoDragProgress(Context context) {
        this(context, null);
    }

    public VideoDragProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDragProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = mInflater.inflate(R.layout.video_drag_progress, this);
        initView(rootView);
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, e.g. 125000 ms gives 2 minutes
     * and 125 - 120 = 5 seconds, printed as "02:05"; minutes above 99 print with more digits.
     */
    private String formatTime(long time) {
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    private void updateText(long time) {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayTime(formatTime(time), formatTime(mDurationMs));
    }

    /**
     * Turns the scroll offset past progressView's x into a clamped fraction of the strip; e.g.
     * with a bitmapWidth of 90 px the strip is 720 px, so a 360 px offset gives 0.5 and a 60000 ms
     * video reports "00:30". The text update is skipped only when the computed value equals a
     * nonzero previous one.
     */
    private float calculateRange() {
        float range = clamp((horizontalScrollView.getScrollX() - progressView.getX()) * 1.0f / mSlicesTotalLength);
        float time = mDurationMs * range / 100;
        if (lastTime != 0 && lastTime == time) {
        } else {
            lastTime = time;
            updateText((long) (mDurationMs * range));
        }
        return range;
    }

    protected void initView(View itemView) {
        mediaMetadataRetriever = new MediaMetadataRetriever();
        horizontalScrollView = itemView.findViewById(R.id.view);
        progressView = itemView.findViewById(R.id.progress);
        drag_layout = itemView.findViewById(R.id.drag_layout);
        // Posted so it runs after layout; half-screen padding on both sides lets the first and
        // last thumbnail be scrolled to the middle of the screen.
        post(() -> {
            int displayWidth = ScreenUtils.getScreenWidth();
            progressView.setPadding(displayWidth / 2, 0, displayWidth / 2, 0);
        });
        // Each scroll phase maps the same fraction to milliseconds, giving the player the
        // selection start, the current point or the end, and forwarding the current time to
        // OnExtendsListener.
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x) {
                if (dragViewSelectTime != null)
                    dragViewSelectTime.setSelectTime((long) (calculateRange() * mDurationMs));
                if (onExtendsListener != null)
                    onExtendsListener.onDragTime((long) (calculateRange() * mDurationMs));
            }

            @Override
            public void onScrollStart(ObservableScrollView scrollView, int x) {
                if (dragViewSelectTime != null)
                    dragViewSelectTime.setSelectStart((long) (calculateRange() * mDurationMs));
                if (onExtendsListener != null)
                    onExtendsListener.onDragTime((long) (calculateRange() * mDurationMs));
            }

            @Override
            public void onScrollEnd(ObservableScrollView scrollView, int x) {
                if (dragViewSelectTime != null)
                    dragViewSelectTime.setSelectEnd((long) (calculateRange() * mDurationMs));
                if (onExtendsListener != null)
                    onExtendsListener.onDragTime((long) (calculateRange() * mDurationMs));
            }
        });
    }

    /**
     * The same SuperVideoView serves as the playback controller for play and replay and as the
     * receiver of dragged times.
     */
    public void setDragProgressControllerListener(SuperVideoView superVideoView) {
        this.videoView = superVideoView;
        this.dragViewSelectTime = superVideoView;
    }

    /**
     * Cancels any frame job still running for a previous path and recreates the retriever if
     * onDetachedFromWindow released it. Throws IOException when no duration can be read; a
     * non-numeric duration makes parseInt throw NumberFormatException.
     */
    public void setVideoPath(String path) throws IOException {
        if (frameDisposable != null)
            frameDisposable.dispose();
        if (mediaMetadataRetriever == null)
            mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(getContext(), UriUtils.file2Uri(new File(path)));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (duration == null)
            throw new IOException("文件异常");
        this.mDurationMs = Integer.parseInt(duration);
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayTime("00:00", formatTime(mDurationMs));
        initVideoFrameList();
    }

    /**
     * Clears old thumbnails, then decodes frames at even steps of the duration; getFrameAtTime
     * takes microseconds, so for 60000 ms the step is 7500 ms and frame 3 is requested at
     * 22,500,000 µs. Frames that come back null are left out, so the strip can hold fewer than
     * SLICE_COUNT items.
     */
    private void initVideoFrameList() {
        progressView.removeAllViews();
        // Decoding runs on the io scheduler through subscribeOn, and thumbnails are added through
        // observeOn on the main thread, where views may be changed.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            for (int i = 0; i < SLICE_COUNT; i++) {
                // Stops decoding once a newer setVideoPath has disposed this job.
                if (e.isDisposed())
                    return;
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(mDurationMs / SLICE_COUNT * i * 1000);
                if (bitmap != null)
                    e.onNext(bitmap);
            }
            e.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        frameDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        View frameItem = LayoutInflater.from(getContext()).inflate(R.layout.frame_item, null);
                        ImageView imageView = frameItem.findViewById(R.id.thumbnail);
                        imageView.setLayoutParams(new LayoutParams(bitmapWidth, bitmapWidth));
                        imageView.setImageBitmap(bitmap);
                        LayoutParams lp = new LayoutParams(bitmapWidth, LayoutParams.MATCH_PARENT);
                        progressView.addView(frameItem,lp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.LogAlways("onError", e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.LogAlways("onEnd");
                    }
                });
    }

    /**
     * Frees the native retriever; setVideoPath creates a fresh one if the view is used again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaMetadataRetriever != null) {
            FFmpegEditor.releaseRetriever(mediaMetadataRetriever);
            mediaMetadataRetriever = null;
        }
    }

    @Override
    public void onStart() {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(true);
    }

    @Override
    public void onPause() {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(false);
    }

    /**
     * Ignored while the user is dragging (isMove), so playback does not pull the strip away from
     * the finger. Otherwise this is the inverse of calculateRange: current 15000 of 60000 gives
     * 0.25, and on a 720 px strip the scroll becomes 180 px plus progressView's x.
     */
    @Override
    public void onProgress(long current, long duration) {
        if (!horizontalScrollView.isMove) {
            if (onPlayerStateListener != null)
                onPlayerStateListener.onPlayState(true);
            float range = clamp(current * 1.0f / duration);
            horizontalScrollView.setScrollX((int) (range * mSlicesTotalLength + progressView.getX()));
            updateText(current);
        }
    }

    @Override
    public void onEnd() {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(false);
    }

    @Override
    public void onErr() {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(false);
        if (onPlayerErrorCallback != null)
            onPlayerErrorCallback.onError();
    }

    public void replay() {
        if (videoView != null)
            videoView.replay();
    }

    /**
     * Toggles between pause and start based on the player's current state; does nothing until
     * setDragProgressControllerListener has been called.
     */
    public void play() {
        if (videoView != null) {
            if (videoView.isPlay())
                videoView.pause();
            else
                videoView.start();
        }
    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    public void setOnExtendsListener(OnExtendsListener onExtendsListener) {
        this.onExtendsListener = onExtendsListener;
    }

    public void setOnPlayerErrorCallback(OnPlayerErrorCallback onPlayerErrorCallback) {
        this.onPlayerErrorCallback = onPlayerErrorCallback;
    }

    /**
     * Keeps fractions within 0..1; NaN passes through unchanged because both comparisons are
     * false.
     */
    private float clamp(float f) {
        if (f < 0) {
            return 0;
        } else if (f > 1) {
            return 1;
        }
        return f;
    }

    /**
     * Receives the formatted current and total time, and whether playback is running.
     */
    public interface OnPlayerStateListener {
        void onPlayTime(String nowTime, String totalTime);

        void onPlayState(boolean isPlay);
    }

    public interface OnPlayerErrorCallback {
        void onError();
    }

    /**
     * Receives the dragged position in milliseconds.
     */
    public interface OnExtendsListener {
        void onDragTime(long nowTime);
    }
}
