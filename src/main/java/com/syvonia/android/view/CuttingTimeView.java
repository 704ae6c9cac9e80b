/*
 * Shows a trim strip over a video. setVideoPath reads the duration, resets the selection to the
 * whole clip and loads thumbnails on an IO thread into a row inset by one handle width on each
 * side. Touches near a handle move it, pausing and seeking the attached VideoPlayListener.
 * setProgress is fed the play position and stops playback at the end handle. startMs, endMs and
 * progressMs are shared by the touch, playback and draw paths. The listener gets times relative to
 * the start handle, and dispatchDraw paints shading, handles and cursor over the thumbnails.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvonia.android.util.LogUtil;
import com.syvonia.android.view.video.VideoPlayListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Trim strip: thumbnails of the video with a start and an end handle (times in ms) and a
 * playback cursor. Dragging a handle seeks the attached player; playback stops at the end handle.
 */
public class CuttingTimeView extends FrameLayout {

    /**
     * Number of thumbnails; each gets an equal share of the row through weight 1.
     */
    private static final int SLICE_COUNT = 8;
    private final LinearLayout frameListView;
    private final Paint shadePaint = new Paint();
    private final Paint handlePaint = new Paint();
    private final Paint cursorPaint = new Paint();
    /**
     * Handle width in pixels (12dp); the thumbnail row and the time axis of timeToX are both inset
     * by it on each side.
     */
    private final float handleWidth;
    private int durationMs;
    private int startMs;
    private int endMs;
    /**
     * Last position from setProgress, or the start handle after a rewind or release; it may lie
     * outside the selection.
     */
    private int progressMs;
    private boolean drag;
    /** 1 = start handle, 2 = end handle, 0 = none. */
    private int dragging;
    /**
     * Player driven by the strip; every call on it is guarded, so without one the strip still
     * draws and trims but seeks nothing.
     */
    private VideoPlayListener controller;
    private OnPlayerStateListener onPlayerStateListener;
    private Disposable framesDisposable;

    public CuttingTimeView(Context context) {
        this(context, null);
    }

    public CuttingTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CuttingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
        frameListView = new LinearLayout(context);
        frameListView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins equal handleWidth so the thumbnails line up with the axis that timeToX maps
        // onto.
        lp.leftMargin = (int) handleWidth;
        lp.rightMargin = (int) handleWidth;
        addView(frameListView, lp);
        // Translucent black that shades the strip outside the selection.
        shadePaint.setColor(0x99000000);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDragProgressControllerListener(VideoPlayListener controller) {
        this.controller = controller;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    /**
     * Reads the duration, selects the whole video and loads the thumbnails.
     */
    public void setVideoPath(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            retriever.release();
            throw new IOException(e);
        }
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // No duration metadata means the file isn't treated as a video; the message says the file
        // is faulty.
        if (duration == null) {
            retriever.release();
            throw new IOException("文件异常");
        }
        durationMs = Integer.parseInt(duration);
        startMs = 0;
        endMs = durationMs;
        drag = false;
        if (onPlayerStateListener != null) {
            onPlayerStateListener.onDuration(durationMs);
            onPlayerStateListener.onPlayTime(formatTime(0), formatTime(durationMs));
        }
        // The retriever is handed over here; loadFrames releases it once the thumbnails are read.
        loadFrames(retriever);
        invalidate();
    }

    private void loadFrames(MediaMetadataRetriever retriever) {
        // Cancels a load still running for the previous video so its frames don't land in the new
        // row; the loop below checks isDisposed.
        if (framesDisposable != null)
            framesDisposable.dispose();
        frameListView.removeAllViews();
        final int total = durationMs;
        framesDisposable = Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            try {
                for (int i = 0; i < SLICE_COUNT && !e.isDisposed(); i++) {
                    // Frames are taken at equal steps from 0, in microseconds, hence *1000; e.g.
                    // 16000 ms gives frames at 0, 2000 ... 14000 ms.
                    Bitmap bitmap = retriever.getFrameAtTime(total / SLICE_COUNT * i * 1000L);
                    // A frame that can't be decoded is skipped, leaving fewer thumbnails.
                    if (bitmap != null)
                        e.onNext(bitmap);
                }
            } finally {
                // Releases the retriever even when the load is disposed or a frame read throws.
                retriever.release();
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Runs on the main thread; width 0 with weight 1 splits the row equally among
                    // the thumbnails added so far.
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(bitmap);
                    frameListView.addView(imageView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }, e -> LogUtil.LogHD("CuttingTimeView", String.valueOf(e.getMessage())));
    }

    /** Start of the selection in ms. */
    public int dragStart() {
        return startMs;
    }

    /** End of the selection in ms. */
    public int dragEnd() {
        return endMs;
    }

    /** Whether the selection is narrower than the whole video. */
    public boolean isDrag() {
        return drag;
    }

    /**
     * Sets the selection (ms).
     */
    public void drag(int start, int end) {
        // Clamps to 0..durationMs and keeps end at or after start; e.g. with duration 10000,
        // drag(-500, 12000) gives 0 and 10000 and drag false.
        startMs = Math.max(0, Math.min(start, durationMs));
        endMs = Math.max(startMs, Math.min(end, durationMs));
        drag = startMs > 0 || endMs < durationMs;
        updateTime();
        invalidate();
    }

    /** Selects the whole video again. */
    public void reset() {
        startMs = 0;
        endMs = durationMs;
        drag = false;
        updateTime();
        invalidate();
    }

    public void replay() {
        replay(true);
    }

    /**
     * Back to the start handle; plays when play is true, else pauses there.
     */
    public void replay(boolean play) {
        // Without a player nothing happens, not even the listener callback.
        if (controller == null)
            return;
        controller.seekTo(startMs);
        progressMs = startMs;
        if (play)
            controller.start();
        else
            controller.pause();
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(play);
        updateTime();
        invalidate();
    }

    public void playOrPause() {
        if (controller == null)
            return;
        if (controller.isPlay()) {
            controller.pause();
        } else {
            // Resuming before the selection, or at or after its end, restarts from the start
            // handle.
            if (progressMs < startMs || progressMs >= endMs)
                controller.seekTo(startMs);
            controller.start();
        }
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayState(controller.isPlay());
    }

    /**
     * Playback position in ms; playback stops and rewinds to the start handle at the end handle.
     */
    public void setProgress(int ms) {
        progressMs = ms;
        // Only while playing and not dragging a handle; endMs > 0 skips the check before a video
        // is set, when every position would count as the end.
        if (controller != null && controller.isPlay() && dragging == 0 && ms >= endMs && endMs > 0) {
            controller.pause();
            controller.seekTo(startMs);
            progressMs = startMs;
            if (onPlayerStateListener != null)
                onPlayerStateListener.onPlayState(false);
        }
        updateTime();
        invalidate();
    }

    private void updateTime() {
        if (onPlayerStateListener != null)
            onPlayerStateListener.onPlayTime(formatTime(Math.max(0, progressMs - startMs)), formatTime(endMs - startMs));
    }

    private String formatTime(long time) {
        // Whole minutes and the remaining seconds, milliseconds truncated: 65999 ms shows 01:05.
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    private float stripWidth() {
        // At least 1 so xToTime never divides by zero before the view has a width.
        return Math.max(1, getWidth() - 2 * handleWidth);
    }

    private float timeToX(int ms) {
        // Linear map onto the inset axis; e.g. width 424, handle 12, duration 10000: 5000 ms maps
        // to 12 + 400 * 0.5 = 212.
        return durationMs == 0 ? handleWidth : handleWidth + stripWidth() * ms / durationMs;
    }

    private int xToTime(float x) {
        // Inverse of timeToX, clamped so touches on the handles or past the ends give 0 or
        // durationMs.
        float f = (x - handleWidth) / stripWidth();
        return (int) (Math.max(0, Math.min(1, f)) * durationMs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed until a video is loaded, so they reach other views.
        if (durationMs == 0)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float sx = timeToX(startMs), ex = timeToX(endMs);
                float x = event.getX();
                // Picks the nearer handle and takes it only within three handle widths; ties go to
                // the start handle. Touches elsewhere return false, so this view gets no MOVE or
                // UP for that gesture.
                if (Math.abs(x - sx) <= Math.abs(x - ex))
                    dragging = Math.abs(x - sx) < handleWidth * 3 ? 1 : 0;
                else
                    dragging = Math.abs(x - ex) < handleWidth * 3 ? 2 : 0;
                if (dragging == 0)
                    return false;
                if (controller != null)
                    controller.pause();
                // Keeps a scrolling parent from taking over the gesture while a handle moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int t = xToTime(event.getX());
                // Each handle is held on its own side of the other, so the selection never
                // inverts; the player then shows the frame under the moved handle.
                if (dragging == 1)
                    drag(Math.min(t, endMs), endMs);
                else if (dragging == 2)
                    drag(startMs, Math.max(t, startMs));
                if (controller != null)
                    controller.seekTo(dragging == 1 ? startMs : endMs);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the player goes back to the start handle, so the next play begins at
                // the new selection.
                if (controller != null)
                    controller.seekTo(startMs);
                progressMs = startMs;
                dragging = 0;
                updateTime();
                if (onPlayerStateListener != null && controller != null)
                    onPlayerStateListener.onPlayState(controller.isPlay());
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the background thumbnail load so it adds no views to a detached strip.
        if (framesDisposable != null)
            framesDisposable.dispose();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs after the children draw, so the overlays sit on top of the thumbnails.
        super.dispatchDraw(canvas);
        if (durationMs == 0)
            return;
        float sx = timeToX(startMs), ex = timeToX(endMs);
        int h = getHeight();
        // Shading runs from the inset edges to the handles; the start handle is drawn just left of
        // the selection and the end handle just right of it.
        canvas.drawRect(handleWidth, 0, sx, h, shadePaint);
        canvas.drawRect(ex, 0, getWidth() - handleWidth, h, shadePaint);
        canvas.drawRect(sx - handleWidth, 0, sx, h, handlePaint);
        canvas.drawRect(ex, 0, ex + handleWidth, h, handlePaint);
        // The cursor is clamped into the selection so it stays between the handles even when
        // progress is outside.
        float cx = timeToX(Math.max(startMs, Math.min(progressMs, endMs)));
        canvas.drawLine(cx, 0, cx, h, cursorPaint);
    }

    /**
     * Callbacks to the screen: play state after each change, mm:ss times relative to the
     * selection, and the full duration once per setVideoPath.
     */
    public interface OnPlayerStateListener {
        void onPlayState(boolean isPlay);

        void onPlayTime(String playTime, String totalTime);

        void onDuration(int milliTime);
    }
}
