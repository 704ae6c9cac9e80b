/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): a source of media for a player.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
