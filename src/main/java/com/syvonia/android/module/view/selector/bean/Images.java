package com.syvonia.android.module.view.selector.bean;

/**
 * One image row of the media store: its file and album (bucket) name.
 */
public class Images {
    private final String path;
    private final String bucket_name;

    public Images(String path, String bucket_name) {
        this.path = path;
        this.bucket_name = bucket_name;
    }

    public String getPath() {
        return path;
    }

    public String getBucket_name() {
        return bucket_name;
    }
}
