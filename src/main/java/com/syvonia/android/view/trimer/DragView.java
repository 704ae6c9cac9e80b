/*
 * Shows a strip of up to eight video thumbnails with a handle that the user drags along it to pick
 * a single point in time. Dragging shifts the handle's left margin, and calculateRange turns the
 * handle's centre into a fraction of the strip width. It reports the time text through
 * OnPlayerStateListener and the chosen milliseconds through DragViewSelectTime. setVideoPath must
 * come after setOnPlayerStateListener, because it calls that listener unchecked; it reads the
 * length and sets up both the drag handler and the deferred thumbnail extraction. The retriever is
 * shared with the background extraction, so on detach that work is cancelled first and the release
 * is locked against it.
 */
package com.syvonia.android.view.trimer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DragView extends RelativeLayout {

    private static final int SLICE_COUNT = 8;
    private final LinearLayout mFrameListView;
    private final ImageView touch_view;
    private long mDurationMs;
    private final RelativeLayout touch_layout;
    /**
     * Width actually covered by thumbnails, which is at most the strip width. It stays 0 until the
     * first layout pass after setVideoPath.
     */
    private int mSlicesTotalLength;
    private final boolean isRealTime = true;
    MediaMetadataRetriever mediaMetadataRetriever;
    DragViewSelectTime dragViewSelectTime;
    private OnPlayerStateListener onPlayerStateListener;
    /**
     * Handle for the running extraction, kept so onDetachedFromWindow can stop it.
     */
    private Disposable mFrameDisposable;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init LayoutInflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.drag_view, this);

        mFrameListView = view.findViewById(R.id.video_frame_list);
        touch_view = view.findViewById(R.id.touch_view);
        touch_layout = view.findViewById(R.id.touch_layout);
        mediaMetadataRetriever = new MediaMetadataRetriever();

        // No listeners exist yet during construction, so this call reports nothing.
        calculateRange();

    }

    public void setVideoPath(String path){
        mediaMetadataRetriever.setDataSource(getContext(), UriUtils.file2Uri(new File(path)));
        // The duration metadata is in milliseconds, parsed from its string form.
        mDurationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        onPlayerStateListener.onPlayTime(formatTime(0),formatTime(mDurationMs));
        initVideoFrameList();
    }

    private String formatTime(long duration) {
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    /**
     * 更新开始和结束时间
     */
    private void updateRangeText(long progress) {
        if (null != onPlayerStateListener) {
            onPlayerStateListener.onPlayTime(formatTime(progress), formatTime(mDurationMs));
        }
    }

    /**
     * 计算时间
     */
    private void calculateRange() {
        // The handle's centre is measured from the strip's left edge. A handle at x 190, 20 px
        // wide, over an 800 px strip at x 0 gives 200/800 = 0.25, so a 60000 ms video reports
        // 15000 ms, "00:15".
        float rate = clamp((touch_view.getX() + touch_view.getWidth() / 2f - mFrameListView.getX()) / mSlicesTotalLength);
        updateRangeText((long) (mDurationMs * rate));
        if (dragViewSelectTime!=null){
            // Passes a time on only when it differs from the previous one, so repeated moves to
            // the same spot do not fire again.
            float time = mDurationMs * rate / 100 ;
            if (lastTime==0f || lastTime != time){
                lastTime = time;
                dragViewSelectTime.setSelectTime((long) (rate * mDurationMs));
            }
        }


    }
    float lastTime =0f;
    public void setDragViewSelectTime(DragViewSelectTime dragViewSelectTime) {
        this.dragViewSelectTime = dragViewSelectTime;
    }

    public interface DragViewSelectTime{
        void setSelectTime(long time);
    }

    /**
     * 初始化视频帧截取列表
     */
    private void initVideoFrameList() {
        // The drag handler is installed here, so the handle does not react until a video path is
        // set.
        touch_view.setOnTouchListener((view, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_MOVE:
                    // getX is relative to the handle itself, so it works as the offset to add to
                    // the current margin: margin 100 plus x 15 gives 115.
                    float x = event.getX();
                    if(x != 0){
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) touch_view.getLayoutParams();
                        int leftMargin = (int) (layoutParams.leftMargin + x);
                        // A move is applied only if the whole handle stays inside touch_layout.
                        // Otherwise the handle stays where it was.
                        if (leftMargin>=0 && (leftMargin + touch_view.getWidth() )<=touch_layout.getWidth()){
                            layoutParams.leftMargin = leftMargin;
                            touch_view.setLayoutParams(layoutParams);
                        }
                        // Runs even when the move was refused, so the reported time always matches
                        // where the handle actually sits.
                        calculateRange();
                    }
                    break;
            }
            // Consuming every event, including the initial down, keeps the move events flowing to
            // this handler.
            return true;
        });
        mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, after the first layout that gives the strip a real width.
                mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int sliceEdge = mFrameListView.getWidth() / SLICE_COUNT;
                // Truncation can leave a gap: an 805 px strip gives 100 px slices and an 800 px
                // total, and calculateRange divides by this total.
                mSlicesTotalLength = sliceEdge * SLICE_COUNT;
                // A local copy keeps the loop on this retriever even after detach sets the field
                // to null.
                final MediaMetadataRetriever retriever = mediaMetadataRetriever;
                Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    for (int i = 0; i < SLICE_COUNT; i++) {
                        Bitmap bitmap;
                        // The lock matches the one in onDetachedFromWindow, so no frame is read
                        // while the retriever is being released. The disposed check inside it
                        // stops the loop once detach has cancelled the work.
                        synchronized (retriever) {
                            if (emitter.isDisposed()) {
                                break;
                            }
                            // Microseconds again: a 16000 ms video samples at 0, 2000000, 4000000
                            // … µs.
                            bitmap = retriever.getFrameAtTime((mDurationMs / SLICE_COUNT) * i * 1000);
                        }
                        if (bitmap != null) {
                            emitter.onNext(bitmap);
                        }
                    }
                    emitter.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mFrameDisposable = d;
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                View frameItem = LayoutInflater.from(getContext()).inflate(R.layout.frame_item, null);
                                ImageView thumbnail = frameItem.findViewById(R.id.thumbnail);
                                thumbnail.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sliceEdge, LayoutParams.MATCH_PARENT);
                                mFrameListView.addView(frameItem, lp);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaMetadataRetriever == null) {
            mediaMetadataRetriever = new MediaMetadataRetriever();
        }
    }

    /**
     * The work is cancelled first and the retriever released under its lock, so a frame read
     * already in progress finishes before the release.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mFrameDisposable != null) {
            mFrameDisposable.dispose();
            mFrameDisposable = null;
        }
        if (mediaMetadataRetriever != null) {
            synchronized (mediaMetadataRetriever) {
                FFmpegEditor.releaseRetriever(mediaMetadataRetriever);
            }
            mediaMetadataRetriever = null;
        }
    }

    /**
     * Holds a ratio to 0..1 so handle positions outside the strip map to the start or end of the
     * video.
     */
    private float clamp(float n) {
        if (n < 0) {
            return 0;
        } else if (n > 1) {
            return 1;
        }
        return n;
    }

    public interface OnPlayerStateListener{
        void onPlayTime(String current , String total);
    }


}
