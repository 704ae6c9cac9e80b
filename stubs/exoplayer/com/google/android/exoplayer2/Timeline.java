/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the playlist's timeline: one window per media item, with its duration.
 */
package com.google.android.exoplayer2;

public final class Timeline {

    /** Duration of each window in milliseconds. */
    public final long[] windowDurationsMs;

    Timeline(long... windowDurationsMs) {
        this.windowDurationsMs = windowDurationsMs;
    }
}
