/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the default bandwidth meter.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Measures nothing, while ExoPlayer's meter estimates bandwidth from transfers.
 */
public class DefaultBandwidthMeter implements BandwidthMeter {

    public static final class Builder {
        public Builder(Context context) {
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
