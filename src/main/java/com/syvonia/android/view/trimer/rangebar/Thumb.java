package com.syvonia.android.view.trimer.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * One handle of a RangeBar: a filled circle on the bar's line. Its x follows the finger while it
 * is pressed; the RangeBar snaps it to a tick on release.
 */
public class Thumb {

    /**
     * Half the side of the square a press must land in, wider than the circle so the handle is
     * easy to catch.
     */
    private static final float TARGET_RADIUS_DP = 24;

    private final float mRadius;

    private final float mTargetRadius;

    private final float mY;

    private float mX;

    private boolean mIsPressed;

    private final int mColorNormal;

    private final int mColorPressed;

    private final Paint mPaint;

    Thumb(Context context, float y, float radiusDp, int colorNormal, int colorPressed) {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                radiusDp, context.getResources().getDisplayMetrics());
        mTargetRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                TARGET_RADIUS_DP, context.getResources().getDisplayMetrics());
        mY = y;
        mColorNormal = colorNormal;
        mColorPressed = colorPressed;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    float getX() {
        return mX;
    }

    void setX(float x) {
        mX = x;
    }

    boolean isPressed() {
        return mIsPressed;
    }

    void press() {
        mIsPressed = true;
    }

    void release() {
        mIsPressed = false;
    }

    boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mTargetRadius && Math.abs(y - mY) <= mTargetRadius;
    }

    void draw(Canvas canvas) {
        mPaint.setColor(mIsPressed ? mColorPressed : mColorNormal);
        canvas.drawCircle(mX, mY, mRadius, mPaint);
    }
}
