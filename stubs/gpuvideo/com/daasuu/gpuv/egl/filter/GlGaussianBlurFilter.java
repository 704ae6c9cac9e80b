/*
 * Replacement for GPUVideo (com.daasuu.gpuv): gaussian blur whose step is the texel offset (a
 * fraction of the frame) times the blur size, done as ffmpeg's gblur (sigma about two steps).
 */
package com.daasuu.gpuv.egl.filter;

import java.util.Locale;

public class GlGaussianBlurFilter extends GlFilter {

    private float blurSize = 1f;
    private float texelWidthOffset = 0.01f;
    private float texelHeightOffset = 0.01f;

    public float getBlurSize() {
        return blurSize;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    public void setTexelWidthOffset(float texelWidthOffset) {
        this.texelWidthOffset = texelWidthOffset;
    }

    public void setTexelHeightOffset(float texelHeightOffset) {
        this.texelHeightOffset = texelHeightOffset;
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        float sigmaH = 2 * blurSize * texelWidthOffset * width;
        float sigmaV = 2 * blurSize * texelHeightOffset * height;
        return String.format(Locale.US, "gblur=sigma=%.3f:sigmaV=%.3f", Math.abs(sigmaH), Math.abs(sigmaV));
    }
}
