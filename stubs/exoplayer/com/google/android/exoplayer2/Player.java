/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): player constants and the listeners a player calls.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Unlike the library's Player, this one declares no playback methods like prepare or play.
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

    interface EventListener {
        default void onTimelineChanged(Timeline timeline, int reason) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }
    }

    interface Listener extends EventListener, VideoListener {
    }
}
