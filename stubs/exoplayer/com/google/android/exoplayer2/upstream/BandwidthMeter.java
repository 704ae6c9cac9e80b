/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): bandwidth estimate (nothing is streamed here).
 */
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
