package com.syvonia.android.view.video;

/**
 * Playback state reported by a player; positions and durations in milliseconds.
 */
public interface VideoPlayStateListener {
    void onStart();

    void onPause();

    void onProgress(long current, long duration);

    void onEnd();

    void onErr();
}
