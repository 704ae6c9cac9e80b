package com.syvonia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Simple video player of the legacy screens (a VideoView with the system controller); one
 * player plays at a time.
 */
public class JiaoZiVideoPlay extends FrameLayout {

    private static JiaoZiVideoPlay current;
    private final VideoView videoView;
    private String url;

    public JiaoZiVideoPlay(Context context) {
        this(context, null);
    }

    public JiaoZiVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUp(String url) {
        this.url = url;
        videoView.setVideoPath(url);
    }

    public void startVideo() {
        if (url == null)
            return;
        if (current != null && current != this)
            current.videoView.stopPlayback();
        if (current != this)
            videoView.setVideoPath(url);
        current = this;
        videoView.start();
    }

    /**
     * Whether a back press was used by the player (it has no full-screen mode to leave).
     */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
