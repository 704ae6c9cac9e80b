package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler from 0 to 100 with a tick every unit (long every 10); dragging sideways moves
 * the ruler under the fixed centre mark and reports the value there.
 */
public class ScaleRulerView extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;
    private final float unitPx;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value = MAX;
    private float lastX;
    private OnValueChangeListener listener;

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        unitPx = 8 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(2 * density);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the ruler to the value (clamped to 0..100) without reporting it. */
    public void setDefaultValue(float defaultValue) {
        value = Math.max(MIN, Math.min(MAX, defaultValue));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float v = Math.max(MIN, Math.min(MAX, value - (event.getX() - lastX) / unitPx));
                lastX = event.getX();
                if (Math.round(v) != Math.round(value) && listener != null) {
                    value = v;
                    listener.onValueChange(Math.round(v));
                } else {
                    value = v;
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        int h = getHeight();
        for (int i = (int) MIN; i <= (int) MAX; i++) {
            float x = centre + (i - value) * unitPx;
            if (x < 0 || x > getWidth())
                continue;
            float len = i % 10 == 0 ? h * 0.6f : h * 0.3f;
            canvas.drawLine(x, h - len, x, h, tickPaint);
        }
        canvas.drawLine(centre, 0, centre, h, markPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
