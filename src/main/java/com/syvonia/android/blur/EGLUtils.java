package com.syvonia.android.blur;

import android.view.Surface;

/**
 * Stand-in for the canvas screen's EGL set-up (no GL renderer is rebuilt): it keeps the
 * window surface the preview would draw on.
 */
public class EGLUtils {

    private Surface surface;

    public void initEGL(Surface surface) {
        this.surface = surface;
    }

    /** Shows the drawn frame; nothing is drawn by the stand-in renderers. */
    public void swap() {
    }

    public void release() {
        surface = null;
    }
}
