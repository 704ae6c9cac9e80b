/*
 * Replacement for RxFFmpeg (io.microshow.rxffmpeg): an ffmpeg argument list that starts with
 * "ffmpeg", "-y".
 */
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
