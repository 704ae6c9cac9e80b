/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the playlist's timeline, one
 * window per media item.
 */
package com.google.android.exoplayer2;

public final class Timeline {

    private final int windowCount;

    Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public int getWindowCount() {
        return windowCount;
    }
}
