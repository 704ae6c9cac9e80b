/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the listener of a player's analytics events (video and surface size).
 */
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {

    /**
     * Holds only clock time and position, while ExoPlayer's EventTime also holds the timeline and
     * window.
     */
    final class EventTime {
        public final long realtimeMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
    }
}
