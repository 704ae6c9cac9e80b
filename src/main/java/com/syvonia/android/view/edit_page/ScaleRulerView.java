/*
 * Keeps one value clamped to 0..100 and maps it linearly onto the width between the paddings, both
 * when drawing and when reading a touch.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler from 0 to 100 (percent) with a marker at the value; dragging along it sets
 * the value and reports each change to the listener. setDefaultValue moves the marker silently.
 */
public class ScaleRulerView extends View {
    private static final float MAX = 100f;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;
    private float value = MAX;

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickPaint.setColor(0x99FFFFFF);
        tickPaint.setStrokeWidth(2f);
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(4f);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setDefaultValue(float value) {
        this.value = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight();
        // Twenty-one ticks, one per 5 units; multiples of 10 are half the height tall, the rest a
        // quarter, all rising from the bottom edge.
        for (int i = 0; i <= MAX; i += 5) {
            float x = getPaddingLeft() + w * i / MAX;
            float len = i % 10 == 0 ? h / 2 : h / 4;
            canvas.drawLine(x, h - len, x, h, tickPaint);
        }
        float x = getPaddingLeft() + w * value / MAX;
        canvas.drawLine(x, 0, x, h, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no drawable width the touch is not consumed, which also avoids dividing by zero
        // below.
        if (w <= 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touch x becomes a whole value, clamped by setDefaultValue: with 20 px left
                // padding and a 400 px track, x=120 gives 25, and x past either end gives 0 or
                // 100.
                setDefaultValue(Math.round((event.getX() - getPaddingLeft()) / w * MAX));
                // The listener hears every down, move and up, even when the value did not change.
                if (listener != null) listener.onValueChange(value);
                return true;
            default:
                return true;
        }
    }
}
