/*
 * Draws a cover bitmap scaled to the view width and centred vertically on black. While progress is
 * below 100 it dims the cover, draws a grey border, traces a white bar clockwise round that border
 * and centres the percentage as text. setCover and setProgress store state and call invalidate,
 * and onDraw reads that state. Nothing beyond the black fill is drawn until onMeasure has stored a
 * non-zero size. The scaling matrix is cached between draws, and setCover clears it.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import net.torvetor.framework.utils.Logger;

public class CoverProgressBar extends View {
    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 封面
     */
    private Bitmap cover;

    /**
     * 图片缩放矩阵
     */
    private Matrix matrix;

    /**
     * Percent complete: 0 to 25 fills the top edge, 25 to 50 the right, 50 to 75 the bottom and 75
     * to 100 the left, and 100 or more hides the overlay.
     */
    private int progress;

    /**
     * Thickness in pixels of each border strip; the corner radius is half of it in integer
     * division, so 15 gives 7.
     */
    private int progressPadding = 15;

    private int widthSize;

    private int heightSize = 0;

    public CoverProgressBar(Context context) {
        super(context);
    }

    public CoverProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoverProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景色
        canvas.drawColor(Color.BLACK);

        //宽高还没有初始化好不能绘制
        if (this.widthSize == 0 || heightSize == 0) {
            // Drawing before onMeasure has given a non-zero width and height skips the frame.
            return;
        }

        //绘图工具
        if (paint == null) {
            paint = new Paint();
        }

        //封面
        if (cover != null) {
            // The matrix is built only on the first draw after setCover. Example: width 1080,
            // height 1500 and a 540 by 960 cover give scale 2, a scaled height of 1920 and y =
            // (1500 - 1920) / 2 = -210, so equal parts are cut off at the top and bottom.
            if (matrix == null) {
                matrix = new Matrix();

                //设置图片缩放倍数
                float scale = this.widthSize / (float) cover.getWidth();
                matrix.postScale(scale, scale);
                Log.e("tqw", "onDraw: " + scale);
                //图片绘制的位置
                float x = 0;
                float y = (this.heightSize - cover.getHeight() * scale) / 2;
                matrix.postTranslate(x, y);
            }
            canvas.drawBitmap(cover, matrix, paint);
        }

        //播放封面绘制
        if (progress < 100) {
            //画一张黑色半透明图片，用于区分封面
            paint.setColor(Color.BLACK);
            // setColor resets alpha to the colour's own, so alpha 150 of 255 must come after it;
            // the next setColor makes the grey border opaque again.
            paint.setAlpha(150);
            canvas.drawRect(new Rect(0, 0, this.widthSize, this.heightSize), paint);
            paint.setColor(Color.parseColor("#444444"));
            //上边框
            canvas.drawRect(new Rect(0, 0, this.widthSize, this.progressPadding), paint);
            //右边框
            canvas.drawRect(new Rect(this.widthSize - this.progressPadding, 0, this.widthSize, this.heightSize), paint);
            //下边框
            canvas.drawRect(new Rect(0, this.heightSize - this.progressPadding, this.widthSize, this.heightSize), paint);
            //左边框
            canvas.drawRect(new Rect(0, 0, this.progressPadding, this.heightSize), paint);


            // Example with width 1000: widthSize / 25 is 40, so progress 10 draws a 400 px top bar
            // and progress 25 reaches the full width. The right bar then grows downward by
            // heightSize / 25 per percent, the bottom bar leftward from the right edge and the
            // left bar upward from the bottom.
            if (progress > 0) {
                paint.setColor(Color.WHITE);
                //上边框绘制
                if (progress > 0) {
                    RectF rectF = new RectF(0, 0, this.widthSize / 25 * progress, this.progressPadding);
                    canvas.drawRoundRect(rectF, this.progressPadding / 2, this.progressPadding / 2, paint);
                }

                //右边框进度
                if (progress > 25) {
                    RectF rectF = new RectF(this.widthSize - this.progressPadding, 0, this.widthSize, this.heightSize / 25 * (progress - 25));
                    canvas.drawRoundRect(rectF, this.progressPadding / 2, this.progressPadding / 2, paint);
                }

                //下边框进度
                if (progress > 50) {
                    RectF rectF = new RectF(this.widthSize - this.widthSize / 25 * (progress - 50), this.heightSize - this.progressPadding, this.widthSize, this.heightSize);
                    canvas.drawRoundRect(rectF, this.progressPadding / 2, this.progressPadding / 2, paint);
                }


                //左边框进度
                if (progress > 75) {
                    RectF rectF = new RectF(0, this.heightSize - this.heightSize / 25 * (progress - 75), this.progressPadding, this.heightSize);
                    canvas.drawRoundRect(rectF, this.progressPadding / 2, this.progressPadding / 2, paint);
                }


                //写入进度
                String str = progress + "%";
                paint.setColor(Color.WHITE);
                paint.setTextSize(SizeUtils.sp2px(35));

                Rect r = new Rect();
                paint.getTextBounds(str, 0, str.length(), r);

                int h = r.height();
                int w = r.width();

                Rect bounds = new Rect(0, 0, w, h);

                // getTextBounds measures relative to the baseline origin, and bounds.centerX() is
                // w / 2, so baseX reduces to -r.left and the glyph box starts at x 0 before the
                // centring offset is added.
                float baseX = bounds.centerX() - (r.right - r.left) / 2.0f - r.left;

                // Putting the baseline at (heightSize + h) / 2 centres a box of height h that
                // rests on it.
                canvas.drawText(str, baseX + (this.widthSize - w) / 2f, bounds.bottom + (this.heightSize - h) / 2f, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        // The size is the measured size that super.onMeasure has set. Under wrap_content this
        // is the parent's available size.
        widthSize = getMeasuredWidth();
        MeasureSpec.getMode(heightMeasureSpec);
        heightSize = getMeasuredHeight();
        Log.e("tqw", "widthSize=" + widthSize + ",heightSize=" + heightSize);
    }


    /**
     * 设置封面
     */
    public void setCover(Bitmap coverBitmap) {
        // Clearing the matrix makes the next onDraw recompute scale and offset from the new
        // bitmap's size.
        matrix = null;
        cover = coverBitmap;
        invalidate();
    }

    public void setProgress(int progress) {
        Logger.e("CoverProgressBar: " + this.progress);
        //进度只能往上加，达到100后可重新设置
        if (this.progress >= progress && this.progress < 100) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    public boolean isEnd() {
        return progress >= 100;

    }

}
