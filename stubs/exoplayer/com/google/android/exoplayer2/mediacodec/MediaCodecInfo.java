/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): a decoder found on the device.
 */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecInfo {

    public final String name;

    MediaCodecInfo(String name) {
        this.name = name;
    }
}
