package com.syvonia.android.blur;

/**
 * Stand-in for the renderer that draws a texture scaled into a smaller texture (no GL renderer
 * is rebuilt).
 */
public class GLScaleRenderer {

    private int scaleWidth;
    private int scaleHeight;

    public void initShader() {
    }

    public void setScaleSize(int width, int height) {
        scaleWidth = width;
        scaleHeight = height;
    }

    public void drawFrame(int texture, float scaleX, float scaleY) {
    }

    /** Texture name of the scaled frame; the stand-in has none (0). */
    public int getTexture() {
        return 0;
    }

    public void release() {
    }
}
