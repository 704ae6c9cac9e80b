/*
 * Thumbnail scrubber driven by a host through one OnPlayerStateListener. setVideoPath reads the
 * duration and decodes evenly spaced thumbnails on an io thread into progressView. User scrolls
 * become onSeekTo calls with a millisecond time, and setProgress moves the strip to the host's
 * playback position unless the user is dragging. The listener is called without null checks, so it
 * must be set before setVideoPath, setProgress or any scroll. The retriever is released on detach
 * and recreated on attach.
 */
package com.syvonia.android.view.touch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.SystemUtil;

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

public class VideoDragProgressBar extends LinearLayout {

    private static final int SLICE_COUNT = 8;
    final private int bitmapWidth = SystemUtil.dip2px(getContext(), 45);
    final private int mSlicesTotalLength = bitmapWidth * SLICE_COUNT;
    private LinearLayout progressView;
    private FrameLayout drag_layout;
    private long mDurationMs;
    private ObservableScrollView horizontalScrollView;
    private MediaMetadataRetriever mediaMetadataRetriever;
    private OnPlayerStateListener onPlayerStateListener;
    /**
     * Holds the last value computed in calculateRange, so repeated equal values do not refresh the
     * time text.
     */
    float lastTime = 0;

    public VideoDragProgressBar(Context context) {
        this(context, null);
    }

    public VideoDragProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDragProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = mInflater.inflate(R.layout.video_drag_progress, this);
        initView(rootView);
    }

    /**
     * Prints whole minutes and leftover seconds, e.g. 125000 ms becomes "02:05".
     */
    private String formatTime(long time) {
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    private void updateText(long time) {
        onPlayerStateListener.onPlayTime(formatTime(time), formatTime(mDurationMs));
    }

    /**
     * Offset past progressView's x divided by the strip width, clamped to 0..1; e.g. 180 px on a
     * 720 px strip gives 0.25, and for a 60000 ms video the text shows "00:15".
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
        // Runs after layout so drag_layout has a width, and needs an Activity context because of
        // the cast. Left padding is drag_layout's width minus half the display width and right
        // padding is half the display width, so with a full-width drag_layout each side gets half
        // a screen.
        post(() -> {
            Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
            int dragLayoutWidth = drag_layout.getWidth();
            progressView.setPadding(dragLayoutWidth - display.getWidth() / 2, 0, display.getWidth() / 2, 0);
        });
        // All three scroll phases send the same seek time, cast to int milliseconds.
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x) {
                onPlayerStateListener.onSeekTo((int) (calculateRange() * mDurationMs));
            }

            @Override
            public void onScrollStart(ObservableScrollView scrollView, int x) {
                onPlayerStateListener.onSeekTo((int) (calculateRange() * mDurationMs));
            }

            @Override
            public void onScrollEnd(ObservableScrollView scrollView, int x) {
                onPlayerStateListener.onSeekTo((int) (calculateRange() * mDurationMs));
            }
        });
    }

    /**
     * Uses the retriever made in initView or onAttachedToWindow. Throws IOException when the file
     * yields no duration, and parseLong rejects non-numeric values with NumberFormatException. Old
     * thumbnails are removed before new ones are decoded.
     */
    public void setVideoPath(String path) throws IOException {
        mediaMetadataRetriever.setDataSource(getContext(), UriUtils.file2Uri(new File(path)));
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (duration == null)
            throw new IOException("文件异常");
        this.mDurationMs = Long.parseLong(duration);
        onPlayerStateListener.onPlayTime("00:00", formatTime(mDurationMs));
        progressView.removeAllViews();
        initVideoFrameList();
    }

    private void initVideoFrameList() {
        // Decodes on the io scheduler and adds views on the main thread; frame i is requested at
        // (duration / 8) * i ms, converted to microseconds for getFrameAtTime, and null frames are
        // skipped.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            for (int i = 0; i < SLICE_COUNT; i++) {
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
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        View frameItem = LayoutInflater.from(getContext()).inflate(R.layout.frame_item, null);
                        ImageView imageView = frameItem.findViewById(R.id.thumbnail);
                        imageView.setLayoutParams(new LayoutParams(bitmapWidth, bitmapWidth));
                        imageView.setImageBitmap(bitmap);
                        LayoutParams lp = new LayoutParams(bitmapWidth, LayoutParams.MATCH_PARENT);
                        progressView.addView(frameItem, lp);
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
     * time is in milliseconds and is ignored while the user drags; otherwise e.g. 30000 of 60000
     * gives 0.5, scrolls to half the strip plus progressView's x and shows the time.
     */
    public void setProgress(int time) {
        if (!horizontalScrollView.isMove) {
            float range = clamp(time * 1.0f / mDurationMs);
            horizontalScrollView.setScrollX((int) (range * mSlicesTotalLength + progressView.getX()));
            updateText(time);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaMetadataRetriever == null)
            mediaMetadataRetriever = new MediaMetadataRetriever();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaMetadataRetriever != null) {
            FFmpegEditor.releaseRetriever(mediaMetadataRetriever);
            mediaMetadataRetriever = null;
        }
    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    /**
     * Clamps to 0..1; NaN, e.g. 0 / 0 before a duration is known, is returned unchanged.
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
     * onSeekTo receives the dragged position in milliseconds.
     */
    public interface OnPlayerStateListener {
        void onPlayTime(String nowTime, String totalTime);

        void onSeekTo(int time);
    }
}
