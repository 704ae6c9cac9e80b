/*
 * A FrameLayout whose corners are made transparent, each with its own radius. The radii are read
 * from the RoundAngleFrameLayout styleable at construction, and one shared value is the fallback
 * for any corner left unset. At draw time the children are painted into an offscreen layer. Then,
 * for each corner with a positive radius, the region outside a quarter circle is erased with a
 * DST_OUT paint, and the layer is composited back.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.syvonia.android.R;

/**
 * 圆角FrameLayout
 */

public class RoundAngleFrameLayout extends FrameLayout {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private Paint roundPaint;
    private Paint imagePaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The numeric indices are positions in the R.styleable.RoundAngleFrameLayout array, so
            // adding or renaming attributes there can shift which value each index reads. When
            // attrs is null every radius stays 0 and no corner is cut.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float defaultRadius = a.getDimension(2, 0);
            topLeftRadius = a.getDimension(3, defaultRadius);
            topRightRadius = a.getDimension(4, defaultRadius);
            bottomLeftRadius = a.getDimension(0, defaultRadius);
            bottomRightRadius = a.getDimension(1, defaultRadius);
            a.recycle();
        }

        roundPaint = new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where this paint does not cover it, so the white fill
        // never shows itself; it only clears what the children drew under each corner shape.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 在离屏图层上绘制子View，再用DST_OUT挖掉四个角
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        // The children must be drawn before the corner paths, because DST_OUT can only erase
        // pixels that are already in the layer.
        super.dispatchDraw(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        // Composites the layer back; it pairs with the saveLayer above, and removing either leaves
        // the canvas save stack unbalanced.
        canvas.restore();
    }

    /**
     * 绘制左上角圆角
     */
    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            // The shape is the r by r square at the origin minus a quarter disc centred at (r, r).
            // It runs from (0, r) up to the corner, across to (r, 0), then arcs counterclockwise
            // back to (0, r). Example: r 20 fills a thin curved sliver inside the top-left 20 by
            // 20 square.
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制右上角圆角
     */
    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            // Mirrors the top-left shape: on the oval at the right edge, the arc starts at angle
            // 0, the point (width, r), and sweeps back 90 degrees to (width - r, 0).
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制左下角圆角
     */
    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            // The arc starts at 90 degrees, the bottom point (r, height), and sweeps to 180
            // degrees at (0, height - r), closing the bottom-left sliver.
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    /**
     * 绘制右下角圆角
     */
    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The arc starts at 0 degrees, the point (width, height - r), and sweeps 90 degrees to
            // the bottom point (width - r, height).
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
