/*
 * One recorded stroke: its path plus the colour, width, alpha and eraser flag captured when the
 * stroke began. draw restyles the shared Paint with these values before drawing, so each stroke
 * renders the same no matter which stroke came before. Eraser strokes use the CLEAR mode, which
 * makes the covered pixels of the off-screen bitmap transparent.
 */
package com.syvonia.android.view.drawing_board;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PaintData {

    private final PorterDuffXfermode xfermodeSRC = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    private final PorterDuffXfermode xfermodeCLEAR = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    int strokeWidth, color, alpha;
    boolean rubber;
    Path path;

    public PaintData(Path path, int color, int strokeWidth, int alpha, boolean rubber) {
        this.path = path;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.rubber = rubber;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(rubber ? Color.TRANSPARENT : color);
        // Must follow setColor, which replaces the paint's alpha with the colour's own alpha.
        paint.setAlpha(alpha);
        // Every call sets the mode, so a CLEAR mode left by an eraser stroke never carries over to
        // the next pen stroke.
        paint.setXfermode(rubber ? xfermodeCLEAR : xfermodeSRC);

        canvas.drawPath(path, paint);
    }
}
