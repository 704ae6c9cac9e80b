/*
 * Groups media under one folder name and one MediaType. The list is kept by reference, so items
 * added through getMediaBeans, as SelectPre does while grouping, land in the folder itself.
 */
package com.syvonia.android.module.view.selector.bean;

import com.syvonia.android.module.view.selector.MediaType;

import java.util.List;

public class FolderBean {
    String folderName;
    MediaType mediaType;
    List<MediaBean> mediaBeans;

    public FolderBean(String folderName, MediaType mediaType, List<MediaBean> mediaBeans) {
        this.folderName = folderName;
        this.mediaType = mediaType;
        this.mediaBeans = mediaBeans;
    }

    public String getFolderName() {
        return folderName;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public List<MediaBean> getMediaBeans() {
        return mediaBeans;
    }
}
