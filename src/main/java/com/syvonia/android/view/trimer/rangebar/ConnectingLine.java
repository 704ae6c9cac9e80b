/*
 * Draws a horizontal anti-aliased line at a fixed y between the current x positions of two thumbs,
 * with the stroke width converted from dp to pixels once at construction.
 */
package com.syvonia.android.view.trimer.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class ConnectingLine {

    private final float mConnectingLineWeight;

    private final float mY;

    private final Paint mPaint;

    public ConnectingLine(Context context, float y, float weight,
                          int connectingLineColor) {
        // Weight is given in dp and scaled by display density, e.g. 2 dp at density 3.0 gives a 6
        // px stroke.
        mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                weight, context.getResources().getDisplayMetrics());

        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setStrokeWidth(mConnectingLineWeight);
        mPaint.setAntiAlias(true);

        mY = y;
    }


    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        float y1 = mY;

        float x1 = leftThumb.getX();
        float x2 = rightThumb.getX();

        // Both ends share mY, so the line is always horizontal.
        canvas.drawLine(x1, y1, x2, y1, mPaint);
    }
}
