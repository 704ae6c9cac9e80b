/*
 * Replacement for GPUVideo (com.daasuu.gpuv): sharpen, -4..4 (0 = none), done as ffmpeg's
 * unsharp with the amount scaled into its -1.5..1.5.
 */
package com.daasuu.gpuv.egl.filter;

import java.util.Locale;

public class GlSharpenFilter extends GlFilter {

    private float sharpness = 0f;

    public float getSharpness() {
        return sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        float amount = Math.max(-1.5f, Math.min(1.5f, sharpness * 1.5f / 4f));
        return String.format(Locale.US, "unsharp=5:5:%.3f:5:5:%.3f", amount, amount);
    }
}
