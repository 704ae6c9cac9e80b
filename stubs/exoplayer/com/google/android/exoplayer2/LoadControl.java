/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): load control settings; the stand-in player loads nothing ahead.
 */
package com.google.android.exoplayer2;

public interface LoadControl {
}
