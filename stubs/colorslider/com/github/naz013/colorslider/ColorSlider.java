// Replacement for ColorSlider: a row of colour swatches; touching one selects it (drawn larger)
// and reports its position and colour to the listener. setSelection(-1) selects none.
package com.github.naz013.colorslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSlider extends View {
    private int[] colors = new int[0];
    private int selected = -1;
    private OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    /**
     * Colours given as layout attributes are ignored in this stub, unlike the library's
     * ColorSlider, which can take its colours from them.
     */
    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        if (selected >= colors.length) {
            selected = -1;
        }
        invalidate();
    }

    public void setSelection(int position) {
        selected = position;
        invalidate();
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private float swatchWidth() {
        return colors.length == 0 ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) colors.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = swatchWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float inset = (bottom - top) / 6;
        for (int i = 0; i < colors.length; i++) {
            float left = getPaddingLeft() + i * w;
            paint.setColor(colors[i]);
            if (i == selected) {
                canvas.drawRect(left, top, left + w, bottom, paint);
            } else {
                canvas.drawRect(left, top + inset, left + w, bottom - inset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = swatchWidth();
        if (w <= 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            int position = Math.max(0, Math.min(colors.length - 1, (int) ((event.getX() - getPaddingLeft()) / w)));
            if (position != selected) {
                selected = position;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(position, colors[position]);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnColorSelectedListener {
        void onColorChanged(int position, int color);
    }
}
