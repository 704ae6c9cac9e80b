/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): adaptive track selection.
 */
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory implements ExoTrackSelection.Factory {
    }
}
