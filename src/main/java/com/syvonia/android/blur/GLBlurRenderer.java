package com.syvonia.android.blur;

/**
 * Stand-in for the Gaussian blur renderer (no GL renderer is rebuilt): it keeps the texture
 * size and the blur weights a shader would use.
 */
public class GLBlurRenderer {

    private static final int RADIUS = 8;
    private int scaleWidth;
    private int scaleHeight;
    private final float[] weights = new float[RADIUS + 1];

    public void initShader() {
    }

    public void setScaleSize(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
    }

    /**
     * Normalised one-sided Gaussian weights (sigma = radius / 2).
     */
    public void gaussianWeights() {
        float sigma = RADIUS / 2f;
        float sum = 0;
        for (int i = 0; i <= RADIUS; i++) {
            weights[i] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += i == 0 ? weights[i] : 2 * weights[i];
        }
        for (int i = 0; i <= RADIUS; i++)
            weights[i] /= sum;
    }

    public void drawFrame(int texture) {
    }

    /** Texture name of the blurred frame; the stand-in has none (0). */
    public int getTexture() {
        return 0;
    }

    public void release() {
    }
}
