package com.syvonia.android.config;

import android.graphics.Color;

/**
 * A colour of the text watermark, kept as its alpha (0-255) and its RGB part.
 */
public class ColorBean {

    private final int alpha;
    private final int rgb;

    /**
     * From an ARGB colour int; Color.TRANSPARENT (0) gives alpha 0.
     */
    public ColorBean(int color) {
        this(Color.alpha(color), color);
    }

    /**
     * The RGB part of color with the given alpha.
     */
    public ColorBean(int alpha, int color) {
        this.alpha = alpha;
        this.rgb = color & 0x00FFFFFF;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * The ARGB colour int.
     */
    public int toColorInt() {
        return (alpha << 24) | rgb;
    }

    /**
     * The same colour fully opaque, as the palette holds it.
     */
    public int toUnAlphaColor() {
        return 0xFF000000 | rgb;
    }
}
