/*
 * Replacement for GPUVideo (com.daasuu.gpuv): how the video is fitted into the output size.
 */
package com.daasuu.gpuv.composer;

public enum FillMode {
    /** The whole frame, scaled to fit inside the output and centred (letterbox). */
    PRESERVE_ASPECT_FIT;

    /**
     * The share of the output's width and height that an input of widthIn x heightIn (turned by
     * angle) covers when fitted into widthOut x heightOut.
     */
    public static float[] getScaleAspectFit(int angle, int widthIn, int heightIn, int widthOut, int heightOut) {
        if (angle == 90 || angle == 270) {
            int w = widthIn;
            widthIn = heightIn;
            heightIn = w;
        }
        float[] scale = {1f, 1f};
        float aspectIn = (float) widthIn / heightIn;
        float fittedHeight = widthOut / aspectIn;
        if (fittedHeight < heightOut) {
            scale[1] = fittedHeight / heightOut;
        } else {
            scale[0] = heightOut * aspectIn / widthOut;
        }
        return scale;
    }
}
