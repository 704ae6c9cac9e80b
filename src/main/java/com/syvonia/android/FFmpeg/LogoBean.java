package com.syvonia.android.FFmpeg;

/**
 * A box drawn over the player, turned into a rectangle of the source video in its own pixels.
 * The picture shows at (videoX, videoY) with size videoW x videoH on screen, the box at (viewX,
 * viewY) with size viewW x viewH, and the source is videoWidth x videoHeight; the part of the box
 * outside the picture is cut off.
 */
public class LogoBean {

    private final int x;
    private final int y;
    private final int w;
    private final int h;

    /**
     * videoRatio is not needed for the mapping: the on-screen and source sizes given fix the
     * scale on each axis.
     */
    public LogoBean(float videoX, float videoY, float videoW, float videoH, int viewX, int viewY,
                    int viewW, int viewH, float videoRatio, int videoWidth, int videoHeight) {
        float scaleX = videoWidth / videoW;
        float scaleY = videoHeight / videoH;
        int left = clamp(Math.round((viewX - videoX) * scaleX), videoWidth);
        int top = clamp(Math.round((viewY - videoY) * scaleY), videoHeight);
        int right = clamp(Math.round((viewX + viewW - videoX) * scaleX), videoWidth);
        int bottom = clamp(Math.round((viewY + viewH - videoY) * scaleY), videoHeight);
        x = left;
        y = top;
        w = right - left;
        h = bottom - top;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, max));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
