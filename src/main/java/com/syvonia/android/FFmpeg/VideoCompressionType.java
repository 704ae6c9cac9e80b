package com.syvonia.android.FFmpeg;

/**
 * The three compression strengths of the compress tool. percent is the share of the source
 * bitrate (and so, roughly, of the file size) that the compressed video keeps.
 */
public enum VideoCompressionType {
    lowGrade(0.3f),
    secondary(0.5f),
    higher(0.7f);

    public final float percent;

    VideoCompressionType(float percent) {
        this.percent = percent;
    }
}
