package com.syvonia.android.blur;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Stand-in for the renderer that receives the player's frames (no GL renderer is rebuilt): it
 * offers a Surface for the player and calls back for every frame that arrives.
 */
public class GLVideoRenderer {

    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int width;
    private int height;

    public interface OnFrameCallback {
        void onFrame(Surface surface);
    }

    public void initShader(OnFrameCallback callback) {
        surfaceTexture = new SurfaceTexture(false);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(st -> {
            if (callback != null)
                callback.onFrame(surface);
        });
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (surfaceTexture != null && width > 0 && height > 0)
            surfaceTexture.setDefaultBufferSize(width, height);
    }

    public void drawFrame() {
    }

    /** Texture name of the last frame; the stand-in has none (0). */
    public int getTexture() {
        return 0;
    }

    public Surface getSurface() {
        return surface;
    }

    public void release() {
        if (surface != null)
            surface.release();
        if (surfaceTexture != null)
            surfaceTexture.release();
        surface = null;
        surfaceTexture = null;
    }
}
