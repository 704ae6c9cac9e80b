/*
 * Wraps one media item as either a Video or an Images object. Each constructor sets the matching
 * MediaType. The adapters and SelectPre switch on that type to choose which getter to read, since
 * the other field is left null.
 */
package com.syvonia.android.module.view.selector.bean;

import com.syvonia.android.module.view.selector.MediaType;

public class MediaBean {
    MediaType mediaType;
    Video video;
    Images images;

    public MediaBean(Video video) {
        mediaType = MediaType.video;
        this.video = video;
    }

    public MediaBean(Images images) {
        mediaType = MediaType.image;
        this.images = images;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }
}
