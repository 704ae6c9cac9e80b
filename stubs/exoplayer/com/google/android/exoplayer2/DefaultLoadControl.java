/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the default load control.
 */
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public static final class Builder {
        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl();
        }
    }
}
