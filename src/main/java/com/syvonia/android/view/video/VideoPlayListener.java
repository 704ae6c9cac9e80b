package com.syvonia.android.view.video;

/**
 * Playback control handed to the scrubbers (VideoDragProgress, CuttingTimeView).
 */
public interface VideoPlayListener {
    void start();

    void pause();

    /**
     * Toggles between pause and start.
     */
    void play();

    void replay();

    boolean isPlay();

    void seekTo(int position);
}
