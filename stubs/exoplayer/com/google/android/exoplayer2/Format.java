/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the format of the video being played (its size).
 */
package com.google.android.exoplayer2;

public final class Format {

    public final int width;
    public final int height;
    public final int rotationDegrees;

    Format(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
