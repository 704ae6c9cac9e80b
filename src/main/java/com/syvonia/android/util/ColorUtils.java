/*
 * Turns a packed ARGB color int into an uppercase "#AARRGGBB" string by splitting it into four
 * channel bytes and hex-encoding each.
 */
package com.syvonia.android.util;

import android.graphics.Color;

public class ColorUtils {


    public static String bytesToHexString(byte[] src) {
        StringBuffer stringBuilder = new StringBuffer();
        for (int i = 0; i < src.length; i++) {
            stringBuilder.append(byteToHexString(src[i]));
        }
        return stringBuilder.toString().toUpperCase();
    }

    public static String intToColor(int color) {
        int A = Color.alpha(color) & 0xff;
        int R = Color.red(color) & 0xff;
        int G = Color.green(color) & 0xff;
        int B = Color.blue(color) & 0xff;
        // For example, opaque red 0xFFFF0000 gives "#FFFF0000" and 0x800000FF gives "#800000FF".
        return "#" + bytesToHexString(new byte[]{colorToByte(A), colorToByte(R), colorToByte(G), colorToByte(B)});
    }

    public static byte colorToByte(int color) {
        color = color & 0xff;
        return (byte) color;
    }

    public static String byteToHexString(byte b) {
        int src = b;
        // Masking undoes sign extension, so byte -1 becomes 255 ("FF") instead of a negative int.
        src = src & 0xff;
        String c = Integer.toHexString(src).toUpperCase();
        // Pads single digits so each byte takes two characters, e.g. 0x0A gives "0A".
        return c.length() == 1 ? "0" + c : c;
    }
}
