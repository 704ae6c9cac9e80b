package com.syvonia.android.config;

import android.graphics.Color;

/**
 * The colour palette of the text and graffiti editors, in slider order: pos is the index on the
 * slider and picker, value the colour as "#RRGGBB".
 */
public enum ColorSliderEnum {
    white(0, "#FFFFFF"),
    black(1, "#000000"),
    gray(2, "#9E9E9E"),
    red(3, "#F44336"),
    orange(4, "#FF9800"),
    yellow(5, "#FFEB3B"),
    green(6, "#4CAF50"),
    cyan(7, "#00BCD4"),
    blue(8, "#2196F3"),
    purple(9, "#9C27B0"),
    pink(10, "#E91E63");

    private final int pos;
    private final String value;

    ColorSliderEnum(int pos, String value) {
        this.pos = pos;
        this.value = value;
    }

    public int getPos() {
        return pos;
    }

    public String getValue() {
        return value;
    }

    /**
     * The palette as colour ints, for ColorSlider.setColors.
     */
    public static int[] initColors() {
        ColorSliderEnum[] all = values();
        int[] colors = new int[all.length];
        for (int i = 0; i < all.length; i++) colors[i] = Color.parseColor(all[i].value);
        return colors;
    }

    /**
     * The entry of an opaque colour; white, the first entry, when the colour is not in the
     * palette.
     */
    public static ColorSliderEnum findByValue(int color) {
        for (ColorSliderEnum c : values()) {
            if (Color.parseColor(c.value) == color) return c;
        }
        return white;
    }

    /**
     * As findByValue, for a colour that may carry alpha: only its RGB part is compared.
     */
    public static ColorSliderEnum findByColor(int color) {
        return findByValue(0xFF000000 | color);
    }
}
