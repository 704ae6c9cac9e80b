/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the item a player plays, made from a URI.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
