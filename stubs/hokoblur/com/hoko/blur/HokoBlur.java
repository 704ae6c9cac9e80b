// Replacement for HokoBlur: blurs a bitmap in Java on a background thread (every scheme runs the
// same Java code). Mode 0 (box) is one box-blur pass of the radius; other modes (gaussian, stack)
// are three passes, which comes close to a gaussian. The bitmap is first scaled down by
// sampleFactor, and scaled back to its size when needUpscale is set. The callback runs on the main
// thread.
package com.hoko.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.hoko.blur.task.AsyncBlurTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HokoBlur {
    public static final int MODE_BOX = 0;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private int mode = MODE_BOX;
        private int radius = 5;
        private float sampleFactor = 1f;
        private boolean forceCopy;
        private boolean needUpscale = true;

        /** Which engine blurs; all run the same Java code here. */
        public Builder scheme(int scheme) {
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder sampleFactor(float sampleFactor) {
            this.sampleFactor = sampleFactor;
            return this;
        }

        public Builder forceCopy(boolean forceCopy) {
            this.forceCopy = forceCopy;
            return this;
        }

        public Builder needUpscale(boolean needUpscale) {
            this.needUpscale = needUpscale;
            return this;
        }

        public Future<?> asyncBlur(Bitmap bitmap, AsyncBlurTask.Callback callback) {
            return executor.submit(() -> {
                try {
                    Bitmap result = blur(bitmap);
                    main.post(() -> callback.onBlurSuccess(result));
                } catch (Throwable e) {
                    main.post(() -> callback.onBlurFailed(e));
                }
            });
        }

        private Bitmap blur(Bitmap bitmap) {
            Bitmap work;
            if (sampleFactor > 1f) {
                work = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() / sampleFactor)),
                        Math.max(1, (int) (bitmap.getHeight() / sampleFactor)), true);
            } else if (forceCopy || !bitmap.isMutable()) {
                work = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                work = bitmap;
            }
            if (!work.isMutable()) {
                work = work.copy(Bitmap.Config.ARGB_8888, true);
            }
            int w = work.getWidth();
            int h = work.getHeight();
            int[] pixels = new int[w * h];
            work.getPixels(pixels, 0, w, 0, 0, w, h);
            int r = Math.max(1, (int) (radius / sampleFactor));
            for (int pass = mode == MODE_BOX ? 1 : 3; pass > 0; pass--) {
                boxBlur(pixels, w, h, r);
            }
            work.setPixels(pixels, 0, w, 0, 0, w, h);
            if (needUpscale && (w != bitmap.getWidth() || h != bitmap.getHeight())) {
                return Bitmap.createScaledBitmap(work, bitmap.getWidth(), bitmap.getHeight(), true);
            }
            return work;
        }
    }

    /** One horizontal and one vertical pass of a box of 2r+1 pixels, edges repeated. */
    static void boxBlur(int[] pixels, int w, int h, int r) {
        int[] tmp = new int[pixels.length];
        pass(pixels, tmp, w, h, 1, w, r);
        pass(tmp, pixels, h, w, w, 1, r);
    }

    // Blurs each of `lines` lines of `length` pixels; step is the distance between neighbours on a
    // line, lineStep the distance between line starts.
    private static void pass(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (int) (a / size) << 24 | (int) (red / size) << 16 | (int) (g / size) << 8 | (int) (b / size);
                int add = in[base + clamp(i + r + 1, length) * step];
                int sub = in[base + clamp(i - r, length) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
