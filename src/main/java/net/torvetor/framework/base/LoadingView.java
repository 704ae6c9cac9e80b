/*
 * Draws a 270-degree arc whose start moves 8 degrees each frame, with onDraw itself asking for the
 * next frame.
 */
package net.torvetor.framework.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.torvetor.framework.Config;

/**
 * A turning arc in the theme colour, redrawn every frame while the view is shown.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The colour is read once here, so a later change of the theme colour does not reach a
        // view already made.
        paint.setColor(Config.getInstance().getThemeColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side and the oval is inset by it: a 100 by 80 view
        // gets stroke 8 and oval 8, 8, 92, 72.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        startAngle = (startAngle + 8) % 360;
        if (isShown()) postInvalidateOnAnimation();
    }
}
