/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): a track selection (the stand-in player plays the one video track).
 */
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    interface Factory {
    }
}
