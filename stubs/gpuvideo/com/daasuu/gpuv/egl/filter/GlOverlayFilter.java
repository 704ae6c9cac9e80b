/*
 * Replacement for GPUVideo (com.daasuu.gpuv): an overlay that subclasses draw on a transparent
 * canvas of the frame size. It is drawn once into a PNG that ffmpeg lays over the video at 0,0.
 */
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class GlOverlayFilter extends GlFilter {

    private static final AtomicInteger overlays = new AtomicInteger();

    protected Size inputResolution = new Size(1280, 720);

    public void setResolution(Size resolution) {
        inputResolution = resolution;
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        setResolution(new Size(width, height));
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(inputResolution.getWidth(), inputResolution.getHeight(), Bitmap.Config.ARGB_8888);
        // drawCanvas runs once for each ffmpegFilter call, so an overlay that changes over time
        // keeps its first picture; the library redraws the canvas for every frame.
        drawCanvas(new Canvas(bitmap));
        try {
            File png = File.createTempFile("overlay", ".png");
            png.deleteOnExit();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            int n = overlays.incrementAndGet();
            return "null[ovbase" + n + "];movie=" + png.getAbsolutePath() + "[ovimage" + n + "];[ovbase" + n + "][ovimage" + n + "]overlay=0:0";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected abstract void drawCanvas(Canvas canvas);
}
