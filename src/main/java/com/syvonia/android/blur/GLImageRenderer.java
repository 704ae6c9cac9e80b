package com.syvonia.android.blur;

/**
 * Stand-in for the renderer that draws an image texture (no GL renderer is rebuilt).
 */
public class GLImageRenderer {

    public void initShader() {
    }

}
