/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the listener of video size and surface size.
 */
package com.google.android.exoplayer2.video;

public interface VideoListener {

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }
}
