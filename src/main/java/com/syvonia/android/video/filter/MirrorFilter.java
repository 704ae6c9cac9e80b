package com.syvonia.android.video.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * Mirrors the picture left to right.
 */
public class MirrorFilter extends GlFilter {

    @Override
    public String ffmpegFilter(int width, int height) {
        return "hflip";
    }
}
