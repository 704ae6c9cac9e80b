package com.syvonia.android.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one bundled sound (a raw resource) at a time for previews; a new sound replaces the one
 * playing.
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    public static void playSound(Context context, int rawId, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.start();
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
