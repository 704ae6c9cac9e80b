/*
 * Shows a horizontally scrollable strip of video thumbnails for choosing a cover frame.
 * setVideoPath loads the file into one shared MediaMetadataRetriever, reports the duration, and
 * decodes SLICE_COUNT thumbnails on an io thread into progressView. The scroll position, offset by
 * progressView's x and divided by the strip length, maps to a 0..1 fraction of the duration. Each
 * scroll callback reports that fraction as "mm:ss/mm:ss", and the end of a scroll decodes the
 * frame there as the new cover. The listener must be set before setVideoPath, or the initial time
 * and cover are not reported.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.R;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.utils.Logger;

public class VideoDragCoverProgress extends LinearLayout {

    private static final int SLICE_COUNT = 8;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext already returns the
     * context here; each thumbnail is 45 dp wide.
     */
    private final int bitmapWidth = SystemUtil.dip2px(getContext(), 45);
    /**
     * Width the scroll range maps onto, counted as all SLICE_COUNT thumbnails; e.g. 135 px per
     * slice gives 1080 px.
     */
    private final int mSlicesTotalLength = bitmapWidth * SLICE_COUNT;

    private ObservableScrollView horizontalScrollView;
    private OnExtendsListener onExtendsListener;
    private LinearLayout progressView;
    private long mDurationMs;
    /**
     * Shared by the cover decode and the thumbnail decode, both of which run on io threads.
     */
    private MediaMetadataRetriever mediaMetadataRetriever;

    /**
     * Latest decoded cover frame; null until the first decode delivers one.
     */
    private Bitmap cover;
    /**
     * Subscription of the running thumbnail decode, kept so a new video path can cancel it.
     */
    private Disposable frameListDisposable;

    public VideoDragCoverProgress(Context context) {
        this(context, null, 0);
    }

    public VideoDragCoverProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDragCoverProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView(inflater.inflate(R.layout.video_drag_progress, this));
    }

    public Bitmap getCover() {
        return cover;
    }

    /**
     * Example: with mSlicesTotalLength 1080, scrollX 540 and progressView at x 0 this gives 0.5;
     * positions outside the strip clamp to 0 or 1.
     */
    private float calculateRange() {
        return clamp((horizontalScrollView.getScrollX() - progressView.getX()) / mSlicesTotalLength);
    }

    protected void initView(final View view) {
        mediaMetadataRetriever = new MediaMetadataRetriever();
        horizontalScrollView = view.findViewById(R.id.view);
        progressView = view.findViewById(R.id.progress);
        // Posted so it runs on the main thread after attachment; half-screen padding on each side
        // lets the first and last frames scroll to the middle of a screen-wide scroll view.
        this.post(() -> {
            int screenWidth = ScreenUtils.getScreenWidth();
            progressView.setPadding(screenWidth / 2, 0, screenWidth / 2, 0);
        });
        horizontalScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x) {
                Logger.e("onScrollChanged");
                if (onExtendsListener != null) {
                    // E.g. fraction 0.5 of a 60000 ms video gives 30000 ms, shown as 00:30/01:00.
                    long dragTime = (long) (calculateRange() * mDurationMs);
                    onExtendsListener.onDragTime(formatTime(dragTime) + "/" + formatTime(mDurationMs));
                }
            }

            @Override
            public void onScrollStart(ObservableScrollView scrollView, int x) {
                Logger.e("onScrollStart");
                if (onExtendsListener != null) {
                    long dragTime = (long) (calculateRange() * mDurationMs);
                    onExtendsListener.onDragTime(formatTime(dragTime) + "/" + formatTime(mDurationMs));
                }
            }

            @Override
            public void onScrollEnd(ObservableScrollView scrollView, int x) {
                Logger.e("onScrollEnd");
                if (onExtendsListener != null) {
                    long dragTime = (long) (calculateRange() * mDurationMs);
                    onExtendsListener.onDragTime(formatTime(dragTime) + "/" + formatTime(mDurationMs));
                    // Only the end of a scroll decodes a new cover, so dragging does not start a
                    // decode for every scroll step.
                    InvalidateBitmap();
                }
            }
        });

    }

    /**
     * Decodes on an io thread and delivers on the main thread. The old cover is recycled once the
     * new one is delivered, so a bitmap from getCover must not be used after the next fetch. If no
     * frame is decoded, the listener is not called.
     */
    private void InvalidateBitmap() {
        Observable.create(e -> {
            // getFrameAtTime expects microseconds
            Bitmap frame = mediaMetadataRetriever.getFrameAtTime((long) (calculateRange() * mDurationMs) * 1000);
            if (frame != null) {
                e.onNext(frame);
            }
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bitmap) -> {
                    Bitmap old = this.cover;
                    this.cover = (Bitmap) bitmap;
                    // Called without a null check; both callers of InvalidateBitmap reach it only
                    // after checking that a listener is set.
                    onExtendsListener.onChangeBitmap(this.cover);
                    // Skips recycling when the old bitmap is the one just delivered or was already
                    // recycled.
                    if (old != null && old != this.cover && !old.isRecycled()) {
                        old.recycle();
                    }
                });
    }

    public void setVideoPath(String videoPath) throws IOException {
        mediaMetadataRetriever.setDataSource(getContext(), UriUtils.file2Uri(new File(videoPath)));
        // Duration comes back as a string of milliseconds; null means the source has no readable
        // duration.
        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (time == null) {
            throw new IOException("文件异常");
        }
        mDurationMs = Long.parseLong(time);
        // Without a listener the initial time and cover are skipped, and no cover is decoded until
        // a scroll ends with a listener set.
        if (onExtendsListener != null) {
            onExtendsListener.onDragTime(formatTime(0) + "/" + formatTime(mDurationMs));
            // Decodes at the current scroll fraction, which is not reset when the path changes.
            InvalidateBitmap();
        }
        initVideoFrameList();
    }

    private String formatTime(long time) {
        // Minutes are not wrapped into hours: 3725000 ms gives 62 minutes and 5 seconds, shown as
        // 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    private void initVideoFrameList() {
        // Clears the thumbnails of any previous video before the new frames arrive.
        progressView.removeAllViews();
        Observable.<Bitmap>create(e -> {
            for (int i = 0; i < SLICE_COUNT; i++) {
                // Division happens first, so times step evenly: 10000 ms gives 1250 ms steps,
                // frames from 0 to 8750 ms, converted to microseconds; frames that fail to decode
                // are skipped.
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(mDurationMs / SLICE_COUNT * i * 1000);
                if (null != bitmap) {
                    e.onNext(bitmap);
                }
            }
            e.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cancels the previous thumbnail decode so it stops adding frames to the
                        // cleared strip.
                        if (frameListDisposable != null) {
                            frameListDisposable.dispose();
                        }
                        frameListDisposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Inflated without a parent, so both the image and the item get explicit
                        // params, bitmapWidth wide and full height.
                        View frameItem = LayoutInflater.from(getContext()).inflate(R.layout.frame_item, null);
                        ImageView imageView = frameItem.findViewById(R.id.thumbnail);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(bitmapWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                        imageView.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bitmapWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        progressView.addView(frameItem, layoutParams);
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

    public void setOnExtendsListener(OnExtendsListener onExtendsListener) {
        this.onExtendsListener = onExtendsListener;
    }

    /**
     * Keeps the scroll fraction in 0..1 so the drag time never goes negative or past the duration.
     */
    private float clamp(float val) {
        if (val < 0) {
            return 0f;
        }
        if (val > 1f) {
            return 1f;
        }
        return val;
    }

    /**
     * onDragTime receives position and duration as mm:ss/mm:ss; onChangeBitmap receives each new
     * cover, which is recycled when the next one arrives.
     */
    public interface OnExtendsListener {
        void onDragTime(String time);

        void onChangeBitmap(Bitmap bitmap);
    }

}
