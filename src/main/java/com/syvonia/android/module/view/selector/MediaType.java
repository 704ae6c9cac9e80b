/*
 * The two kinds of media the picker handles, each with a Chinese display label read through
 * getName.
 */
package com.syvonia.android.module.view.selector;

import java.io.Serializable;

public enum MediaType implements Serializable {
    image("照片"),
    video("视频");
    String name;

    MediaType(String name) {

        this.name = name;
    }

    public String getName() {
        return name;
    }
}
