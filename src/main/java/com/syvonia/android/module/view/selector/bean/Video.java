package com.syvonia.android.module.view.selector.bean;

import android.graphics.Bitmap;

/**
 * One video row of the media store: its file, album (bucket) name, length in ms and a small
 * thumbnail for the grid and the album list.
 */
public class Video {
    private final String path;
    private final String album;
    private final long duration;
    private final Bitmap thumbnail;

    public Video(String path, String album, long duration, Bitmap thumbnail) {
        this.path = path;
        this.album = album;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return path;
    }

    public String getAlbum() {
        return album;
    }

    public long getDuration() {
        return duration;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
