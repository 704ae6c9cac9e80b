/*
 * Replacement for GPUVideo (com.daasuu.gpuv): a GL filter. No GL renderer is rebuilt here, so
 * shaders are not run: GPUMp4Composer asks each filter for the ffmpeg filter that does its work
 * (ffmpegFilter). A plain GlFilter, or a subclass with only its own shaders, leaves frames as they are.
 */
package com.daasuu.gpuv.egl.filter;

public class GlFilter {

    public GlFilter() {
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
    }

    public void setFrameSize(int width, int height) {
    }

    protected void onDraw() {
    }

    /** There is no GL program, so no attribute or uniform has a location: -1, which GL ignores. */
    protected final int getHandle(String name) {
        return -1;
    }

    /** The ffmpeg filter chain doing this filter's work on a width x height frame; null when frames stay as they are. */
    public String ffmpegFilter(int width, int height) {
        return null;
    }
}
