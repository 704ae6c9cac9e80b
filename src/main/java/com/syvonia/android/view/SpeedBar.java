/*
 * Prepares the graphics for a slider. On the first measure it draws a white circle into a thumb
 * bitmap and a dark rounded bar, as wide as the measured width, into a bar bitmap, and wraps each
 * bitmap with its bounds in Thumb and DragBar. Each is created only while its field is null, so
 * later size changes keep the first bitmaps. Every touch event is consumed, and onDraw defers to
 * View's own drawing.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syvonia.android.util.SystemUtil;

/**
 * 拖动条
 */
public class SpeedBar extends View {

    /**
     * Field initializers run after View's constructor, so getContext already returns the context
     * here; the sizes are 28 by 28 dp for the thumb and 13 dp for the bar height, converted by
     * SystemUtil.dip2px.
     */
    int thumb_h = SystemUtil.dip2px(getContext(), 28);
    int thumb_w = SystemUtil.dip2px(getContext(), 28);
    int bar_h = SystemUtil.dip2px(getContext(), 13);

    // 拖动条
    DragBar dragBar;
    // 拖动球
    Thumb thumbTouch;

    public SpeedBar(Context context)
    {
        this(context, null);
    }

    public SpeedBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (thumbTouch == null) {

            Bitmap touchImg = Bitmap.createBitmap(thumb_w, thumb_h, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(touchImg);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            // 画白色圆形
            canvas.drawCircle(thumb_h / 2, thumb_h / 2, thumb_h / 2, paint);

            thumbTouch = new Thumb(touchImg, new RectF(0, 0, touchImg.getWidth(), touchImg.getHeight()));

        }

        if (dragBar == null) {

            // Bitmap.createBitmap throws on a width of 0, so the first measure must give this view
            // a positive width.
            Bitmap dragBarImg = Bitmap.createBitmap(getMeasuredWidth(), bar_h, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(dragBarImg);

            Paint paintDrag = new Paint();
            paintDrag.setColor(Color.parseColor("#414141"));
            paintDrag.setStyle(Paint.Style.FILL);
            paintDrag.setStrokeWidth(5);

            // The rectangle is inset by 2.5 px on every side, half the stroke width of 5, and its
            // corners are rounded with a radius of 20 px.
            RectF rectBar = new RectF(2.5f, 2.5f, getMeasuredWidth() - 2.5f, bar_h - 2.5f);

            canvas.drawRoundRect(rectBar, 20, 20, paintDrag);

            dragBar = new DragBar(dragBarImg, new RectF(0, 0, dragBarImg.getWidth(), dragBarImg.getHeight()));

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        event.getAction();

        // Returning true keeps the rest of each gesture's events coming to this view, although
        // only the action is read.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    class Thumb {

        Bitmap image;

        RectF touchRectF;

        Thumb(Bitmap img, RectF rect) {
            this.image = img;
            this.touchRectF = rect;
        }

    }

    class DragBar {

        Bitmap image;

        RectF dst;

        public DragBar(Bitmap image, RectF dst) {
            this.image = image;
            this.dst = dst;
        }
    }

}
