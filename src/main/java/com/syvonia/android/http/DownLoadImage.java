package com.syvonia.android.http;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Fetches a picture from the network for code that already runs on a worker thread.
 */
public class DownLoadImage {

    /**
     * Blocks until the picture at url is loaded (through Glide, so it is cached like the app's
     * other pictures). Returns null when it cannot be loaded. Must not be called on the main
     * thread.
     */
    public static Bitmap get(Context context, String url) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
