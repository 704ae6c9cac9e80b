/*
 * Describes the border as an FFmpeg filter graph string. The frame bitmap is written to a
 * temporary PNG, loaded through a movie source and stretched to the picture size. It is laid over
 * one copy of the input, and a shrunk second copy is overlaid centred on top. setFrameSize keeps
 * resolution in step with the size the GL pipeline reports.
 */
package com.syvonia.android.video.filter;

import android.graphics.Bitmap;
import android.util.Size;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * "Smart border": the frame image fills the picture and the video, shrunk by scale (0..1, the
 * share of the picture given to the border), sits centred on it.
 */
public class BorderFilter extends GlFilter {

    /**
     * Shared by all instances so each graph gets its own pad labels, e.g. [bda1] then [bda2], and
     * two borders in one chain don't clash.
     */
    private static final AtomicInteger borders = new AtomicInteger();

    private Bitmap imageFrame;
    private float scale;
    private Size resolution = new Size(1280, 720);

    public void setImageFrame(Bitmap imageFrame) {
        this.imageFrame = imageFrame;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setResolution(Size resolution) {
        this.resolution = resolution;
    }

    @Override
    public void setFrameSize(int width, int height) {
        super.setFrameSize(width, height);
        setResolution(new Size(width, height));
    }

    @Override
    public String ffmpegFilter(int width, int height) {
        // Without a frame image no graph is built and null is returned.
        if (imageFrame == null)
            return null;
        // scale is clamped to 0..1 and the shrunk size is rounded down to an even number, at least
        // 2; e.g. 1280x720 at 0.25 gives 960x540.
        float s = Math.max(0f, Math.min(scale, 1f));
        int w = Math.max(2, (int) (width * (1 - s)) / 2 * 2);
        int h = Math.max(2, (int) (height * (1 - s)) / 2 * 2);
        try {
            File png = File.createTempFile("border", ".png");
            // The file stays while ffmpeg reads it and is only removed when the process exits.
            png.deleteOnExit();
            try (OutputStream out = new FileOutputStream(png)) {
                imageFrame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            int n = borders.incrementAndGet();
            String a = "[bda" + n + "]", b = "[bdb" + n + "]", small = "[bds" + n + "]", img = "[bdi" + n + "]", bg = "[bdg" + n + "]";
            return "split" + a + b + ";" + a + "scale=" + w + ":" + h + small
                    + ";movie=" + png.getAbsolutePath() + ",scale=" + width + ":" + height + ",setsar=1" + img
                    + ";" + b + img + "overlay=0:0" + bg + ";" + bg + small + "overlay=(W-w)/2:(H-h)/2";
        } catch (IOException e) {
            // A failed PNG write is thrown on unchecked, as this override declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
