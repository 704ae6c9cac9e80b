/*
 * Replacement for GPUVideo (com.daasuu.gpuv): brightness, -1..1 added to the colour (0 = none),
 * done as ffmpeg's eq=brightness.
 */
package com.daasuu.gpuv.egl.filter;

import java.util.Locale;

public class GlBrightnessFilter extends GlFilter {

    private float brightness = 0f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        return String.format(Locale.US, "eq=brightness=%.3f", brightness);
    }
}
