/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): a source of media data.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
