// Replacement for CircleProgress's DonutProgress: a ring whose finished arc shows progress of max,
// with the percentage in its middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private float progress;
    private int max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public DonutProgress(Context context) {
        super(context);
    }

    /**
     * The donut_ layout attributes are ignored in this stub, unlike the library's DonutProgress,
     * which takes its progress, max, colours and sizes from them.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress > max ? progress % max : progress;
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 4 * density;
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(204, 204, 204));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(66, 145, 241));
        canvas.drawArc(ring, -90, progress / max * 360f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText((int) (progress * 100 / max) + "%", getWidth() / 2f, y, paint);
    }
}
