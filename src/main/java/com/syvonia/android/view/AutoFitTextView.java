package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that shrinks its text size until the text fits the width, never below half
 * of the size set in the layout.
 */
public class AutoFitTextView extends AppCompatTextView {

    private float maxTextSize;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    /**
     * Binding adapter of the task list: sets the text and fits it to the current width.
     */
    public static void setTextContent(AutoFitTextView view, String text) {
        view.setText(text);
        view.fit(view.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) fit(w);
    }

    private void fit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) return;
        String text = getText().toString();
        Paint paint = new Paint(getPaint());
        float size = maxTextSize;
        float min = maxTextSize / 2;
        paint.setTextSize(size);
        while (size > min && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
