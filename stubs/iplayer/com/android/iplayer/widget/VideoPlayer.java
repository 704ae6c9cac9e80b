/*
 * Replacement for iPlayer (com.android.iplayer): a plain player view without decoding. It shows
 * the video's first frame (MediaMetadataRetriever) and keeps the play state: prepareAsync starts
 * playing, onStop pauses, onDestroy ends it; startFullScreen puts the view over the activity's content.
 */
package com.android.iplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.iplayer.controller.VideoController;

public class VideoPlayer extends FrameLayout {

    private enum State { RESET, START, PAUSE, ERROR, DESTROY }

    private final ImageView frameView;
    private State state = State.RESET;
    private String dataSource;
    /**
     * Loop, mute, zoom model, progress interval and landscape translucency are only stored in this
     * stub and never applied, unlike the library's player.
     */
    private boolean loop;
    private boolean soundMute;
    private int zoomModel;
    private int progressCallBackSpaceMillis;
    private boolean landscapeWindowTranslucent;

    public VideoPlayer(Context context) {
        super(context);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setController(VideoController controller) {
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSoundMute(boolean soundMute) {
        this.soundMute = soundMute;
    }

    public void setZoomModel(int zoomModel) {
        this.zoomModel = zoomModel;
    }

    public void setProgressCallBackSpaceMilliss(int millis) {
        progressCallBackSpaceMillis = millis;
    }

    public void setLandscapeWindowTranslucent(boolean translucent) {
        landscapeWindowTranslucent = translucent;
    }

    public void startFullScreen() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the first frame and starts playing; an unreadable source puts the player in error. */
    public void prepareAsync() {
        // Nothing is decoded: the stub reads one frame synchronously on the calling thread and
        // marks the player started, while the library prepares and plays the video.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(dataSource);
            frameView.setImageBitmap(retriever.getFrameAtTime(0));
            state = State.START;
        } catch (RuntimeException e) {
            state = State.ERROR;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void onStop() {
        if (state == State.START) {
            state = State.PAUSE;
        }
    }

    public void onDestroy() {
        state = State.DESTROY;
        frameView.setImageBitmap(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
