// Replacement for BlurView's RenderScript blur: done in Java instead, three box-blur passes of the
// radius (close to a gaussian blur).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * The context is ignored in this stub, while BlurView's RenderScriptBlur creates a
     * RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Any radius of 1 or more is used here, while RenderScript's intrinsic blur accepts only
        // radii above 0 and up to 25.
        int r = Math.max(1, Math.round(blurRadius));
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < 3; i++) {
            pass(pixels, tmp, w, h, 1, w, r);
            pass(tmp, pixels, h, w, w, 1, r);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Box of 2r+1 along each of `lines` lines of `length` pixels (neighbours `step` apart, lines
    // `lineStep` apart), edges repeated.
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
