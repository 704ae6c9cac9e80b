/*
 * A freehand drawing view that records each stroke as a PaintData in mPaintedList. Each refresh
 * erases an off-screen bitmap and replays every stroke onto it, and onDraw copies that bitmap to
 * the screen. revoked moves the last stroke onto the withdraws stack and withdraw moves it back,
 * and finishing a new stroke clears that stack. Touches draw only while isEdit is true, and the
 * touch, undo and redo paths call the listener without a null check, so it must be set first. The
 * off-screen bitmap is created in the first onDraw, so refresh works only after the view has drawn
 * once.
 */
package com.syvonia.android.view.drawing_board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingBoardView extends View implements DrawingBoardListener {

    /**
     * Strokes in drawing order; the last entry is the stroke that ACTION_MOVE extends.
     */
    private final List<PaintData> mPaintedList = new ArrayList<>();
    /**
     * Shared by all strokes during replay; PaintData.draw sets its width, colour, alpha and
     * transfer mode before drawing each stroke.
     */
    private final Paint paint = new Paint();
    private Bitmap tempBitmap;  //临时位图
    private Canvas tempCanvas;
    private OnDrawingBoardListener onDrawingBoardListener;
    private int paintColor = Color.BLACK;
    /**
     * Stored on a 0–255 scale and copied into each new stroke.
     */
    private int paintAlpha = 0xFF;
    private int strokeWidth = 5;
    private boolean rubber = false;

    /**
     * Redo stack of strokes removed by revoked; the last entry comes back first.
     */
    private final ArrayList<PaintData> withdraws = new ArrayList<>();

    boolean isEdit = false;
    /**
     * The previous touch point, used as the control point of each quadratic segment.
     */
    float preX, preY;
    /**
     * Holds only the moveTo of the current stroke; a copy goes into PaintData at ACTION_DOWN and
     * it is reset at ACTION_UP.
     */
    Path mPath = new Path();
    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    public DrawingBoardView(Context context) {
        super(context);
        initPaint();
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DrawingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paintColor);
        paint.setAntiAlias(true);// 抗锯齿
        paint.setDither(true);//防抖动
        paint.setStyle(Paint.Style.STROKE);//画笔只画线
        // Overwritten by each PaintData.draw, so this width applies only to the final drawPath
        // call in refresh.
        paint.setStrokeWidth(5);//线宽
    }

    /**
     * 设置监听
     */
    public void setOnDrawingBoardListener(OnDrawingBoardListener onDrawingBoardListener) {
        this.onDrawingBoardListener = onDrawingBoardListener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * 设置在 view 上触摸状态
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * 设置线条宽度
     */
    @Override
    public void setPaintWidth(float paintWidth) {
        mPaint.setStrokeWidth(paintWidth);
        // The recorded width is truncated, so a width of 7.8 is stored in new strokes as 7.
        strokeWidth = (int) paintWidth;
    }

    /**
     * 使用画笔
     */
    @Override
    public void changePen() {
        mPaint.setColor(paintColor);
        // The rubber flag is captured by strokes started after this call, and those strokes draw
        // with CLEAR.
        rubber = false;
    }

    /**
     * 使用橡皮
     */
    @Override
    public void changeRubber() {
        mPaint.setColor(Color.TRANSPARENT);
        rubber = true;
    }

    /**
     * 设置画笔透明度
     */
    @Override
    public void setViewAlpha(float paintAlpha) {
        //设置画笔透明度
        this.paintAlpha = (int) ((paintAlpha * 255) / 100);
    }

    /**
     * 设置画笔颜色
     */
    @Override
    public void setColor(int paintColor) {
        // Only strokes started after this call use the new colour; recorded strokes keep their own
        // colour.
        this.paintColor = paintColor;
        mPaint.setColor(paintColor);
    }

    /**
     * 获取视图透明度
     */
    @Override
    public float getViewAlpha() {
        // The pen alpha set by setViewAlpha, scaled back from 0-255 to 0-100.
        return Math.round(paintAlpha * 100 / 255f);
    }

    @Override
    public int getColor() {
        return paintColor;
    }

    /**
     * 撤销
     */
    @Override
    public void revoked() {
        if (mPaintedList.size() > 0) {
            // Moving the stroke rather than discarding it lets withdraw restore it.
            PaintData paintData = mPaintedList.remove(mPaintedList.size() - 1);
            withdraws.add(paintData);

            // The listener is called without a null check here, unlike in generateBitmap.
            onDrawingBoardListener.onTouchCompleted();
            refresh();
        }
    }

    /**
     * 撤销回来
     */
    @Override
    public void withdraw() {
        if (withdraws.size() > 0) {
            // Restores the most recently undone stroke to the end of the list, so it draws on top
            // again.
            PaintData paintData = withdraws.remove(withdraws.size() - 1);
            mPaintedList.add(paintData);

            onDrawingBoardListener.onTouchCompleted();
            refresh();
        }
    }

    /**
     * 判断是否还可以撤销
     */
    @Override
    public boolean hasRevoked() {
        return mPaintedList.size() > 0;
    }

    /**
     * 判断是否还可以撤销回来
     */
    @Override
    public boolean hasWithdraw() {
        return withdraws.size() > 0;
    }

    @Override
    public void generateBitmap() {
        // With no strokes there is no callback, so the listener receives no bitmap.
        if (mPaintedList.isEmpty()) {
            return;
        }

        // The lists are emptied before rendering, but onDrawBitmap draws the off-screen bitmap,
        // which still holds the strokes, so the exported image keeps them until the next refresh
        // erases them.
        mPaintedList.clear();
        withdraws.clear();
        if (onDrawingBoardListener != null) {
            onDrawingBoardListener.onGraffitiGenerate(onDrawBitmap());
        }
    }

    @Override
    public Bitmap onDrawBitmap() {
        // Sized to the current view size; a view that has not been laid out has zero width, and
        // Bitmap.createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 清除所有
     */
    public void clear() {
        // The redo stack is kept, so withdraw can still bring cleared strokes back one at a time.
        mPaintedList.clear();
        refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEdit) {
            // Called on every touch event while editing, including each move.
            onDrawingBoardListener.onStartHandle();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // mPath was reset at the last ACTION_UP, so after this moveTo it holds only
                    // the new start point.
                    mPath.moveTo(event.getX(), event.getY());
                    preX = event.getX();
                    preY = event.getY();
                    // Colour, width, alpha and eraser state are fixed at stroke start; the Path
                    // copy lets moves extend the stored stroke without touching mPath.
                    mPaintedList.add(new PaintData(new Path(mPath), paintColor, strokeWidth, paintAlpha, rubber));
                    break;
                case MotionEvent.ACTION_MOVE:
                    //这里使用二次贝塞尔曲线，使书写效果更加平滑自然
                    mPaintedList.get(mPaintedList.size() - 1).path.quadTo(preX, preY, event.getX(), event.getY());
                    preX = event.getX();
                    preY = event.getY();
                    // Each move rebuilds the whole image from every recorded stroke.
                    refresh();
                    break;
                case MotionEvent.ACTION_UP:
                    mPath.reset();
                    // Finishing a new stroke discards the redo history, so undone strokes can no
                    // longer be restored.
                    withdraws.clear();
                    onDrawingBoardListener.onTouchCompleted();
                    break;
                default:
                    break;
            }
        }
        // Returning true only while editing keeps the move and up events of a gesture coming to
        // this view; otherwise the touches go elsewhere.
        return isEdit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Created here because getWidth and getHeight are known by the time the view draws.
        if (tempBitmap == null) {
            //创建一个临时的位图
            tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas(tempBitmap);
        }
        canvas.drawBitmap(tempBitmap, new Matrix(), null);
    }

    //执行重新绘制
    private void refresh() {
        tempBitmap.eraseColor(Color.TRANSPARENT);
        for (PaintData paintData : mPaintedList) {
            paintData.draw(tempCanvas, paint);
        }
        // mPath holds at most a single moveTo, so this call adds no visible ink.
        tempCanvas.drawPath(mPath, paint);
        invalidate();
    }

    /**
     * Receives the exported bitmap, the start of touch handling, and notice after each finished
     * stroke, undo or redo.
     */
    public interface OnDrawingBoardListener {

        void onGraffitiGenerate(Bitmap bitmap);

        void onStartHandle();

        void onTouchCompleted();
    }
}
