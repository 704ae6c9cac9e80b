/*
 * Lets a user choose a start and end second of a video on a RangeBar laid over a strip of
 * thumbnails, and keeps a player and a time display in step with that choice. setVideoPath reads
 * the length and sizes the RangeBar to one tick per whole second. After the next layout pass it
 * fills the strip with up to eight frames extracted on a background thread. Moving a thumb seeks
 * the VideoPlayListener to the left thumb, and onProgress, fed by the player, moves the cursor and
 * loops playback back to the left thumb once it reaches the right one. Results go out through
 * OnPlayerStateListener, which must be set before setVideoPath or any thumb move, because those
 * paths call it without a null check.
 */
package com.syvonia.android.view.trimer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.UriUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.view.trimer.rangebar.RangeBar;
import com.syvonia.android.view.video.VideoPlayListener;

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

public class DragCuttingView extends FrameLayout {

    private static final int SLICE_COUNT = 8;
    private LinearLayout mFrameListView;
    private ImageView video_controller_cursor;
    private RangeBar rangebar;
    MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * Video length in milliseconds, set by setVideoPath; isChange and onProgress measure against
     * it.
     */
    private int mDurationMs;
    VideoPlayListener videoView;
    private OnPlayerStateListener onPlayerStateListener;

    public DragCuttingView(Context context) {
        this(context, null);
    }

    public DragCuttingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragCuttingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init LayoutInflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.drag_cutting_view, this);

        mFrameListView = view.findViewById(R.id.video_frame_list);
        video_controller_cursor = view.findViewById(R.id.video_controller_cursor);
        rangebar = view.findViewById(R.id.rangebar);
        mediaMetadataRetriever = new MediaMetadataRetriever();

        // Thumb indices are whole seconds, so they are multiplied by 1000 to get milliseconds. The
        // reported pair is a zero start and the selected length: thumbs 3 and 8 give "00:00" and
        // "00:05".
        rangebar.setOnRangeBarChangeListener((bar, leftThumbIndex, rightThumbIndex) -> {
            if(videoView!=null){
                videoView.seekTo(leftThumbIndex *1000);
            }
            if (videoView!=null){
                onPlayerStateListener.onPlayState(videoView.isPlay());
            }

            onPlayerStateListener.onPlayTime("00:00",formatTime((rightThumbIndex *1000L)-(leftThumbIndex*1000L)));
        });


    }

    /**
     * Prints whole minutes and the leftover seconds, with minutes not wrapped at an hour: 125000
     * ms gives 2 and 125 - 120 = 5, so "02:05", and 3700000 ms gives "61:40".
     */
    private String formatTime(long duration) {
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    /**
     * Only whole-second precision, because the RangeBar index counts seconds.
     */
    public int getSelectedBeginMs(){
        return rangebar.getLeftIndex()*1000;
    }

    public int getSelectedEndMs(){
        return rangebar.getRightIndex()*1000;
    }

    public void setDragProgressControllerListener(VideoPlayListener videoView) {
        this.videoView = videoView;
        if (videoView!=null){
            if (onPlayerStateListener!=null){
                onPlayerStateListener.onPlayState(videoView.isPlay());
            }
        }


    }

    public void reset(){
        rangebar.reset();
    }

    /**
     * Milliseconds are cut down to whole seconds by integer division, so 2500 ms selects index 2.
     */
    public void change(int start,int end){
        rangebar.change(start/1000, end/1000);
    }



    /**
     * Compares in whole seconds. With a 10500 ms video and thumbs at 0 and 10, the end gives
     * 10000/1000 = 10 and the length gives 10500/1000 = 10, so this reports no change.
     */
    public boolean isChange(){
        return getSelectedBeginMs()!=0 || getSelectedEndMs()/1000!=mDurationMs/1000;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaMetadataRetriever == null) {
            mediaMetadataRetriever = new MediaMetadataRetriever();
        }
    }

    /**
     * The retriever is released here and recreated empty on reattach, so setVideoPath must run
     * again before frames can be extracted.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaMetadataRetriever != null) {
            FFmpegEditor.releaseRetriever(mediaMetadataRetriever);
            mediaMetadataRetriever = null;
        }
    }

    /**
     * Throws IOException when the file has no duration metadata. The length used afterwards comes
     * from FFmpegEditor, not from that metadata string.
     */
    public void setVideoPath(String path) throws IOException {
        mediaMetadataRetriever.setDataSource(getContext(), UriUtils.file2Uri(new File(path)));
        String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (durationStr==null){
            throw new IOException("文件异常");
        }
        mDurationMs = (int) FFmpegEditor.getDurationMs(path);
        // One tick per whole second, truncated: 10500 ms gives 10 ticks.
        rangebar.setTickCount(mDurationMs/1000);
        if (videoView!=null){
            onPlayerStateListener.onPlayState(videoView.isPlay());
        }

        onPlayerStateListener.onPlayTime("00:00",formatTime(mDurationMs));

        initVideoFrameList();
    }

    /**
     * 初始化视频帧截取列表
     */
    private void initVideoFrameList() {
        // Waits for a layout pass, because the strip width is 0 until the view is measured.
        mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Clears earlier thumbnails so that calling this again through initProgress does
                // not stack a second strip.
                mFrameListView.removeAllViews();
                // Unregisters at once so the extraction runs a single time per call, not on every
                // later layout.
                mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each thumbnail gets an equal share of the width: 800 px gives 100 px per frame.
                final int sliceEdge = mFrameListView.getWidth() / SLICE_COUNT;
                Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    for (int i = 0; i < SLICE_COUNT; i++) {
                        // getFrameAtTime takes microseconds, hence the final 1000L. A 16000 ms
                        // video samples at 0, 2000000, 4000000 … µs.
                        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime((mDurationMs / SLICE_COUNT) * i * 1000L);
                        // Frames that cannot be decoded are skipped, so the strip may hold fewer
                        // than eight items.
                        if (bitmap != null) {
                            emitter.onNext(bitmap);
                        }
                    }
                    emitter.onComplete();
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                View frameItem = LayoutInflater.from(getContext()).inflate(R.layout.frame_item, null);
                                ImageView thumbnail = frameItem.findViewById(R.id.thumbnail);
                                thumbnail.setImageBitmap(bitmap);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sliceEdge, LinearLayout.LayoutParams.MATCH_PARENT);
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

    /**
     * Called with the player position in ms. The first reported time is relative to the left thumb
     * and clamped to 0 before it, and the second is the selection length.
     */
    public void onProgress(int progress){
        onPlayerStateListener.onPlayTime(formatTime((progress<rangebar.getLeftIndex()*1000)?0:(progress - rangebar.getLeftIndex()*1000L)),formatTime((rangebar.getRightIndex()*1000L)-(rangebar.getLeftIndex()*1000L)));

        // The position as a fraction of the whole video, held to 0..1 so the cursor stays over the
        // strip.
        float rate = progress * 1.0f / mDurationMs;
        if (rate < 0) {
            rate = 0;
        } else if (rate > 1) {
            rate = 1;
        }
        // Subtracting half the cursor width centres it on the position: 5000 of 10000 ms on an 800
        // px strip with a 20 px cursor gives 400 - 10 = 390.
        video_controller_cursor.setX((int) (rate * mFrameListView.getWidth()) - video_controller_cursor.getWidth() / 2);

        // Reaching the right thumb jumps back to the left one, so only the selection plays in a
        // loop.
        if (progress>=rangebar.getRightIndex()*1000){
            videoView.seekTo(rangebar.getLeftIndex()*1000);
        }
    }


    public void replay() {
        replay(true);
    }
    /**
     * Needs setDragProgressControllerListener to have supplied a player, because videoView is used
     * unchecked.
     */
    public void replay(boolean play) {
        videoView.seekTo(rangebar.getLeftIndex() *1000);
        if (play) {
            videoView.start();
        }else {
            videoView.pause();
        }
    }


    /**
     * 播放或暂停
     */
    public void playOrPause() {
        if (videoView.isPlay()){
            videoView.pause();
            onPlayerStateListener.onPlayState(false);
        }else {
            videoView.start();
            onPlayerStateListener.onPlayState(true);
        }
    }

    /**
     * Rebuilds the thumbnail strip for the current source after the next layout pass.
     */
    public void initProgress() {
        initVideoFrameList();

    }

    public void setOnPlayerStateListener(OnPlayerStateListener onPlayerStateListener) {
        this.onPlayerStateListener = onPlayerStateListener;
    }

    /**
     * onPlayTime receives two "mm:ss" strings, the current position and the total.
     */
    public interface OnPlayerStateListener{
        void onPlayState(boolean play);
        void onPlayTime(String current , String total);
    }

}
