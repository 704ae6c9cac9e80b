package com.syvonia.android.blur;

/**
 * Stand-in for the renderer that draws a texture into the current viewport (no GL renderer is rebuilt).
 */
public class GLRenderer {

    public void initShader() {
    }

    public void drawFrame(int texture) {
    }

    public void release() {
    }
}
