/*
 * Replacement for VideoProcessor (com.hw.videoprocessor): progress of a process() or
 * reverseVideo() run, 0..1.
 */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
