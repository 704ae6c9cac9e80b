/*
 * Paints freehand strokes over a background bitmap that can be pinch-zoomed and panned, and keeps
 * two stroke layers the size of the background. One layer holds the strokes in the chosen colour
 * with a blur and is shown on screen; the other holds the same strokes in white and is returned by
 * tuYaImage. setBackground must run first, since it fits the bitmap and creates both layers; until
 * then strokes are discarded on lift. One finger builds a smoothed path in view coordinates and
 * shows a circular 1:1 loupe of the spot under the finger. On lift the path is mapped through the
 * current pan and zoom into both layers and recorded with that transform, and undo, recover and
 * redo move these records between two lists and replay them.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.syvonia.android.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class StainRepairView extends View {

    /**
     * Gesture modes: ACTION_DOWN sets DRAG and a second pointer sets ZOOM; ACTION_MOVE draws only
     * in DRAG with one pointer and zooms only in ZOOM with two.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Serves both as the stroke style that selects the colour pen in setPaintStyle and as the
     * loupe's magnification; at 1 the loupe copies pixels without enlarging them.
     */
    private static final int FACTOR = 1;
    /**
     * Radius in view pixels of the loupe circle, which therefore fills a 300 by 300 square.
     */
    private static final int RADIUS = 150;

    /**
     * Stroke in progress, in raw view touch coordinates; while it is non-null onDraw shows it and
     * the loupe, and committing a stroke sets it back to null.
     */
    private Path newTrackPath;//当前路径

    /**
     * Minimum move in either axis, in pixels, before touch_move extends the path.
     */
    private static final float touch_tolerance = 4;
    private float last_touch_X;
    private float last_touch_Y;

    private Canvas mCanvas;
    private Canvas mCanvasWhite;
    private Paint trackPaint;
    private Paint trackPaintWhite;

    /**
     * Size passed to setBackground; it sizes the loupe bitmap and drives loupe placement and the
     * zoom width, independently of getWidth().
     */
    private int vWidth;
    private int vHeight;
    /**
     * Size of the background after fitting it inside vWidth by vHeight.
     */
    private int scaledWidth;
    private int scaledHeight;

    /**
     * Colour stroke layer, white stroke layer, loupe composite rebuilt on each frame of a stroke,
     * and fitted background; both stroke layers get the background's size when created.
     */
    private Bitmap trackBit;
    private Bitmap trackBitWhite;
    private Bitmap cacheBit;
    private Bitmap negativeBit;

    /**
     * Set once touch_move has added a segment; only then does lifting or a second finger commit
     * the stroke.
     */
    private boolean flag = false;

    /**
     * Last single-finger position, used to place and centre the loupe.
     */
    private int mCurrentX;
    private int mCurrentY;
    /**
     * Loupe clip circle centred at (150, 150), so it fills the square from the origin to 300.
     */
    private Path mChilPath = new Path();

    private int mode = NONE;
    /**
     * Used only to draw the loupe: scale 1 on ACTION_DOWN shows it, and scale 0 on lift or while
     * zooming draws the bitmap at zero size.
     */
    private Matrix matrix = new Matrix();

    private int currentColor = Color.RED;
    private float currentSize = 20;
    private int[] paintColor;
    /**
     * Compared with FACTOR in setPaintStyle; when equal, the pen draws currentColor at
     * currentSize, otherwise it erases with a 50 px stroke.
     */
    private int currentStyle = FACTOR;

    /**
     * Static, so every instance shares these lists, and each construction replaces them with new
     * empty ones. historyPathList holds committed strokes in drawing order; deletePath is a stack
     * of undone strokes for recover.
     */
    private static List<DrawPath> historyPathList;
    private static List<DrawPath> deletePath;

    /**
     * One committed stroke: its view-coordinate path, the two pens it was drawn with, and the pan
     * and zoom in force at commit, which replays need to map it to the same layer position.
     */
    private class DrawPath {
        public Path path;// 路径
        public Paint paint;// 画笔
        public Paint paintWhite;
        public float move_x;
        public float move_y;
        public float scale;
    }

    /**
     * Record for the stroke in progress, filled on ACTION_DOWN and completed in touch_up; recover
     * also points it at the restored record for recoverWhite.
     */
    private DrawPath dp;
    /**
     * Stroke width of each committed stroke, appended whenever one is committed.
     */
    private List<Float> mPathSize = new ArrayList<>();

    /**
     * View transform: onDraw translates by (move_x, move_y), then scales by scale. last_scale,
     * last_spacing and last_x/last_y hold the previous pinch event's scale, finger distance and
     * midpoint; last_spacing of -1 means re-measure on the next pinch move.
     */
    private float scale = 1;
    private float last_scale = 1;
    float move_x = 0;
    float move_y = 0;
    float last_spacing;
    float last_x;
    float last_y;

    /**
     * Called on every ACTION_UP, whether or not a stroke was committed, so it must be set before
     * the view receives touches.
     */
    OnClickListener onClickListener;

    public StainRepairView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public StainRepairView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    public StainRepairView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The loupe circle and pens are built here; initCanvas creates layers only once a
        // background exists.
        mChilPath.addCircle(RADIUS, RADIUS, RADIUS, Path.Direction.CW);
        paintColor = new int[]{Color.RED, Color.BLUE,
                Color.GREEN, Color.YELLOW, Color.BLACK, Color.GRAY,
                Color.CYAN};
        setPaintStyle();
        initCanvas();
        // The stroke pens use BlurMaskFilter, which hardware-accelerated drawing does not render
        // on many Android versions, so the view draws in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        historyPathList = new ArrayList<>();
        deletePath = new ArrayList<>();
    }

    /**
     * Frees the colour layer and, when a background exists, creates a transparent ARGB_8888 layer
     * of the same size with a new canvas. It also resets the white layer, so both stay the same
     * size and are cleared together. Committed strokes vanish from the bitmaps but stay in the
     * history lists.
     */
    public void initCanvas() {
        if (trackBit != null && !trackBit.isRecycled()) {
            trackBit.recycle();
            System.gc();
        }
        if (null != negativeBit) {
            trackBit = Bitmap.createBitmap(negativeBit.getWidth(), negativeBit.getHeight(),
                    Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(trackBit);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        initCanvasWhite();
    }

    public void initCanvasWhite() {
        // Same reset for the white layer on its own.
        if (trackBitWhite != null && !trackBitWhite.isRecycled()) {
            trackBitWhite.recycle();
            System.gc();
        }
        if (null != negativeBit) {
            trackBitWhite = Bitmap.createBitmap(negativeBit.getWidth(), negativeBit.getHeight(),
                    Bitmap.Config.ARGB_8888);
            mCanvasWhite = new Canvas(trackBitWhite);
            mCanvasWhite.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
    }

    public void clearPath() {
        // Empties the history and the undo stack without touching the bitmaps, so strokes already
        // drawn stay visible but can no longer be undone or recovered.
        if (historyPathList != null) {
            historyPathList.clear();
        }
        if (deletePath != null) {
            deletePath.clear();
        }
    }

    public void clear() {
        // Recycles the colour layer, the background and the loupe cache; the white layer is left
        // as is and the fields keep their references.
        if (trackBit != null && !trackBit.isRecycled()) {
            trackBit.recycle();
            System.gc();
        }
        if (negativeBit != null && !negativeBit.isRecycled()) {
            negativeBit.recycle();
            System.gc();
        }
        if (cacheBit != null && !cacheBit.isRecycled()) {
            cacheBit.recycle();
            System.gc();
        }
    }

    public void setBackground(Bitmap bitmap, int width, int height) {
        // Fits the bitmap inside width by height with its aspect ratio kept, stores it as the
        // background and rebuilds both stroke layers at that size. Example: 2160 by 1620 into 1080
        // by 1920 gives max(2.0, 0.84375) = 2.0 and a 1080 by 810 background. A null bitmap only
        // updates vWidth and vHeight.
        this.vHeight = height;
        this.vWidth = width;
        float max;

        if (bitmap != null) {
            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();

            // The larger ratio decides the shrink, or the growth when it is below 1, so both sides
            // fit.
            max = Math.max((float) originWidth / width, (float) originHeight / height);
            scaledWidth = (int) Math.ceil(originWidth / max);
            scaledHeight = (int) Math.ceil(originHeight / max);
            Log.e(">>>>>>>>>>>>>", "bitmap >>> " + bitmap.getWidth() + "X" + bitmap.getHeight()
                    + "; max >>> " + max
                    + "; v >>> " + scaledWidth + "X" + scaledHeight + "; view >>> " + getWidth()
                    + "X" + getHeight());

            negativeBit = ImageUtils.scale(bitmap, scaledWidth, scaledHeight);

            initCanvas();
            invalidate();
        }
    }

    private Paint setPaintStyle() {
        // Builds a new colour pen on each call and also rebuilds the white pen, so a record that
        // keeps the returned paint is unaffected by later calls; both pens get an 8 px normal blur
        // and round joins and caps.
        setPaintStyleWhite();
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        BlurMaskFilter bmf = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        trackPaint.setMaskFilter(bmf);

        trackPaint.setAntiAlias(true);//设置抗锯齿
        trackPaint.setDither(true);//设置抖动

        // The other branch uses DST_IN with a fully transparent colour, which clears the layer
        // wherever the 50 px stroke lands.
        if (currentStyle == FACTOR) {
            trackPaint.setStrokeWidth(currentSize);
            trackPaint.setColor(currentColor);
        } else {
            trackPaint.setAlpha(0);
            trackPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            trackPaint.setColor(Color.TRANSPARENT);
            trackPaint.setStrokeWidth(50);
        }
        return trackPaint;
    }

    //画笔样式   白色
    private void setPaintStyleWhite() {
        // White pen with the same size and blur as the colour pen, for the layer returned by
        // tuYaImage.
        trackPaintWhite = new Paint();
        trackPaintWhite.setStyle(Paint.Style.STROKE);
        trackPaintWhite.setStrokeJoin(Paint.Join.ROUND);
        trackPaintWhite.setStrokeCap(Paint.Cap.ROUND);
        BlurMaskFilter bmfWhite = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        trackPaintWhite.setMaskFilter(bmfWhite);
        trackPaintWhite.setAntiAlias(true);//设置抗锯齿
        trackPaintWhite.setDither(true);//设置抖动
        trackPaintWhite.setStrokeWidth(currentSize);
        trackPaintWhite.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws the background and colour layer under the pan and zoom, then, outside that
        // transform, the live stroke, whose points are still raw touch positions. While a stroke
        // is in progress it also composes the loupe bitmap and draws it clipped to a circle.
        canvas.save();
        canvas.translate(move_x, move_y);
        canvas.scale(scale, scale);
        if (negativeBit != null) {
            // The centring offset is applied before scaling; touch_up and the replays invert this
            // same offset, so all of them must match.
            canvas.drawBitmap(negativeBit,
                    getWidth() / 2 - negativeBit.getWidth() / 2,
                    getHeight() / 2 - negativeBit.getHeight() / 2, null);
        }
        if (trackBit != null) {
            canvas.drawBitmap(trackBit, getWidth() / 2 - trackBit.getWidth() / 2,
                    getHeight() / 2 - trackBit.getHeight() / 2, null);
        }
        canvas.restore();

        if (newTrackPath != null) {
            canvas.drawPath(newTrackPath, trackPaint);
        }
        if (trackBit != null && newTrackPath != null) {
            cacheBit = mergeBitmap(negativeBit, trackBit, newTrackPath);
            // The loupe sits at the top-left corner, except when the finger is inside the top-left
            // 300 by 300 square, where it moves to the top-right. Example with vWidth 1080 and the
            // finger at (100, 120): 250 > 855 fails and both corner tests pass, so the canvas
            // moves to (780, 0).
            if (mCurrentX + RADIUS > vWidth - RADIUS - 75) {
                canvas.translate(0, 0);
                canvas.clipPath(mChilPath);
                canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
            } else if (mCurrentX < RADIUS * 2) {
                if (mCurrentY < RADIUS * 2) {
                    canvas.translate(vWidth - RADIUS * 2, 0);
                    canvas.clipPath(mChilPath);
                    // Shifts the composite so the pixel under the finger lands on the circle
                    // centre; for (100, 120) the shift is (50, 30), putting that pixel at (930,
                    // 150).
                    canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
                } else {
                    canvas.translate(0, 0);
                    canvas.clipPath(mChilPath);
                    canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
                }
            } else {
                canvas.translate(0, 0);
                canvas.clipPath(mChilPath);
                canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
            }
            // With matrix at scale 0 this draw is invisible.
            canvas.drawBitmap(cacheBit, matrix, null);
        }
    }

    private void touch_start(float x, float y) {
        // The start point becomes the previous point for smoothing in touch_move.
        newTrackPath.moveTo(x, y);
        last_touch_X = x;
        last_touch_Y = y;
    }

    private void touch_move(float x, float y) {
        // Ignores moves under touch_tolerance in both axes; otherwise adds a quadratic segment
        // with the previous point as control and the midpoint as end, which smooths the line.
        // Example: previous (100, 100), new (110, 104) gives quadTo(100, 100, 105, 102).
        float dx = Math.abs(x - last_touch_X);
        float dy = Math.abs(last_touch_Y - y);
        if (dx >= touch_tolerance || dy >= touch_tolerance) {
            flag = true;
            if (newTrackPath != null) {
                newTrackPath.quadTo(last_touch_X, last_touch_Y, (x + last_touch_X) / 2, (y
                        + last_touch_Y) / 2);
            }
            last_touch_X = x;
            last_touch_Y = y;
        }
    }

    private void touch_up() {
        // Commits the stroke: draws it on both layers through the inverse of onDraw's transform
        // and records it with the current pan and zoom. Without a background the stroke is
        // discarded.
        if (mCanvas == null || trackBit == null || mCanvasWhite == null) {
            newTrackPath = null;
            return;
        }
        mCanvas.save();
        // Canvas steps apply in reverse, so a view point v maps to (v - move) / scale - offset,
        // and the stroke width shrinks by scale to match its on-screen width. Example: view 1080
        // by 1920, layer 1080 by 810 (offset 0, 555), scale 2, move (-200, -300): a touch at (540,
        // 960) lands at (370, 75).
        mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2),
                -(getHeight() / 2 - trackBit.getHeight() / 2));
        mCanvas.scale(1 / scale, 1 / scale);
        mCanvas.translate(-move_x, -move_y);
        // The last quadTo ended at a midpoint, so this reaches the final touch point.
        newTrackPath.lineTo(last_touch_X, last_touch_Y);
        mCanvas.drawPath(newTrackPath, trackPaint);
        mCanvas.restore();
        // Must run before newTrackPath is cleared, since it draws the same path.
        touch_up_white();
        // Saving the transform lets replays map this view-coordinate path to the same layer
        // position after later pans or zooms.
        dp.move_x = move_x;
        dp.move_y = move_y;
        dp.scale = scale;
        historyPathList.add(dp);
        newTrackPath = null;
    }

    private void touch_up_white() {
        // Same mapping as touch_up, onto the white layer with the white pen.
        mCanvasWhite.save();
        mCanvasWhite.translate(-(getWidth() / 2 - trackBit.getWidth() / 2),
                -(getHeight() / 2 - trackBit.getHeight() / 2));
        mCanvasWhite.scale(1 / scale, 1 / scale);
        mCanvasWhite.translate(-move_x, -move_y);
        mCanvasWhite.drawPath(newTrackPath, trackPaintWhite);
        mCanvasWhite.restore();
    }

    /**
     * 撤销的核心思想就是将画布清空，
     * 将保存下来的Path路径最后一个移除掉，
     * 重新将路径画在画布上面。
     */
    public void undo() {
        // Moves the newest stroke onto the undo stack and rebuilds both layers from what remains;
        // with no strokes it does nothing.
        if (historyPathList != null && historyPathList.size() > 0) {
            DrawPath dp = historyPathList.get(historyPathList.size() - 1);
            deletePath.add(dp);
            historyPathList.remove(historyPathList.size() - 1);//移除最后一个path,相当于出栈操作
            redrawOnBitmap();
        }
    }

    /**
     * 清空所有路径并重画画布
     */
    public void redo() {
        // Only runs when at least one stroke exists; afterwards both layers are blank and recover
        // has nothing to restore.
        if (historyPathList != null && historyPathList.size() > 0) {
            historyPathList.clear();
            redrawOnBitmap();
            if (historyPathList != null) {
                historyPathList.clear();
            }
            if (deletePath != null) {
                deletePath.clear();
            }
        }
    }

    private void redrawOnBitmap() {
        // Clears both layers, then replays every remaining stroke with its own saved transform and
        // pen, using touch_up's inverse mapping. It needs a background, since mCanvas and trackBit
        // come from it.
        initCanvas();
        for (DrawPath dp : historyPathList) {
            mCanvas.save();
            mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2),
                    -(getHeight() / 2 - trackBit.getHeight() / 2));
            mCanvas.scale(1 / dp.scale, 1 / dp.scale);
            mCanvas.translate(-dp.move_x, -dp.move_y);
            mCanvas.drawPath(dp.path, dp.paint);
            mCanvas.restore();
        }
        invalidate();
        redrawOnBitmapWhite();
    }

    private void redrawOnBitmapWhite() {
        // Replays the same strokes onto the white layer with each record's white pen.
        initCanvasWhite();
        for (DrawPath dp : historyPathList) {
            mCanvasWhite.save();
            mCanvasWhite.translate(-(getWidth() / 2 - trackBitWhite.getWidth() / 2),
                    -(getHeight() / 2 - trackBitWhite.getHeight() / 2));
            mCanvasWhite.scale(1 / dp.scale, 1 / dp.scale);
            mCanvasWhite.translate(-dp.move_x, -dp.move_y);
            mCanvasWhite.drawPath(dp.path, dp.paintWhite);
            mCanvasWhite.restore();
        }
    }

    /**
     * 恢复 需要保存一下当前已经撤销的dp，然后再把最后一个dpAdd到路径缓存集合中，调用重画到缓存画布中，这里要注意一下拖动和缩放情况
     * 保存当前dp（已经撤销的路径对象）画笔样式 ，因为我们的重画方法用的是一个，调用切换画布移动和缩放
     * 之后将该deletePath集合中的最后一个删除
     */
    public void recover() {
        // Draws only the restored stroke on top of the current layers, which is enough because it
        // becomes the newest entry; it leaves the undo stack last.
        if (deletePath.size() > 0) {
            DrawPath dp = deletePath.get(deletePath.size() - 1);
            historyPathList.add(dp);
            setPaintStyle();


            mCanvas.save();
            mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2),
                    -(getHeight() / 2 - trackBit.getHeight() / 2));
            mCanvas.scale(1 / dp.scale, 1 / dp.scale);
            mCanvas.translate(-dp.move_x, -dp.move_y);
            mCanvas.drawPath(dp.path, dp.paint);
            mCanvas.restore();

            // recoverWhite draws the path held in the field
            this.dp = dp;
            recoverWhite();

            deletePath.remove(deletePath.size() - 1);
            invalidate();
        }
    }

    /**
     * 恢复白色笔记
     */
    public void recoverWhite() {

        // Draws the record held in dp with that record's white pen; setPaintStyleWhite only
        // replaces the current pen field. Called directly, it redraws whatever dp holds: the last
        // stroke begun or recovered.
        setPaintStyleWhite();
        mCanvasWhite.save();
        mCanvasWhite.translate(-(getWidth() / 2 - trackBitWhite.getWidth() / 2),
                -(getHeight() / 2 - trackBitWhite.getHeight() / 2));
        mCanvasWhite.scale(1 / dp.scale, 1 / dp.scale);
        mCanvasWhite.translate(-dp.move_x, -dp.move_y);
        mCanvasWhite.drawPath(dp.path, dp.paintWhite);
        mCanvasWhite.restore();
    }

    public Bitmap tuYaImage() {
        // Returns the white layer itself rather than a copy, so later strokes change it; it is
        // null until a background is set.
        return trackBitWhite;
    }

    public Bitmap backgroundImage() {
        // The fitted background made by setBackground.
        return negativeBit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One finger draws, two fingers pinch to zoom and pan; every event is consumed.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                matrix.setScale(1f, 1f);
                newTrackPath = new Path();
                dp = new DrawPath();
                dp.path = newTrackPath;
                // setPaintStyle runs before trackPaintWhite is read, so the record gets the newly
                // built white pen too.
                dp.paint = setPaintStyle();
                dp.paintWhite = trackPaintWhite;
                touch_start(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (flag) {
                    if (newTrackPath != null) {
                        // -1 makes the next pinch move measure the finger distance afresh.
                        last_spacing = -1;
                        matrix.setScale(0, 0);
                        touch_up();
                        mPathSize.add(trackPaint.getStrokeWidth());
                        flag = false;
                        invalidate();
                    }
                }
                onClickListener.onItemClick();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && mode == ZOOM) {
                    matrix.setScale(0, 0);
                    if (last_spacing == -1) {
                        last_spacing = spacing(event);
                    }
                    float currentSpacing = spacing(event);
                    float x0 = event.getX(0);
                    float y0 = event.getY(0);
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    // ratio is this event's change in finger distance, and the new scale is
                    // last_scale times ratio, applied only above 1, so pinching zooms out no
                    // further than the fitted size. Example: last_scale 1.5, distance 200 to 220
                    // gives ratio 1.1 and scale 1.65.
                    float ratio = currentSpacing / last_spacing;
                    float width = last_scale * vWidth * ratio;
                    if (width > vWidth) {//当前宽度<原始宽度 禁止缩放
                        scale = width / vWidth;
                        // First pans by how far the midpoint moved since the previous event.
                        move_x = move_x + ((x0 + x1) / 2 - last_x);
                        move_y = move_y + ((y0 + y1) / 2 - last_y);

                        // Then holds the content under the midpoint in place: with move_x not
                        // positive, |move_x| + mid equals mid - move_x. Example: move_x -100, mid
                        // 500, ratio 1.1 gives -100 + 600 * -0.1 = -160.
                        move_x = move_x + (
                                Math.abs(move_x) + (x0 + x1) / 2) * (1 - ratio);
                        move_y = move_y + (
                                Math.abs(move_y) + (y0 + y1) / 2) * (1 - ratio);
                    }
                    // When the image fills the view width, move_x is kept within [vWidth - vWidth
                    // * scale, 0]. For 1080 and 1782 that range is [-702, 0]. move_y is never
                    // clamped.
                    if (scaledWidth == getWidth()) {//水平方向未超出屏
                        if (move_x >= 0) {
                            move_x = 0;
                        } else if (move_x < vWidth - vWidth * scale) {
                            move_x = vWidth - vWidth * scale;
                        }
                    } else {//超出屏幕
                        // Applies only once the zoomed image is wider than the view.
                        if (scaledWidth * scale > getWidth()) {
                            if (move_x >= scaledWidth) {
                                move_x = (getWidth() - (scaledWidth * scale)) * 2;
                            } else if (move_x < -(getWidth() - (scaledWidth * scale)) / 2 - (
                                    width - (scaledWidth * scale))) {
                                move_x = -(getWidth() - (scaledWidth * scale)) / 2 - (
                                        width - (scaledWidth * scale));
                            }
                        }
                    }
                    Log.e(">>>>>>>>>>>>>", "v >>> " + +scaledWidth + "X" + scaledHeight
                            + "; scale >>> " + scaledWidth * scale
                            + "X" + scaledHeight * scale
                            + "; move >>> " + move_x + "X" + move_y);

                    // Saved so the next event's pan and ratio are measured from this one.
                    last_x = (x0 + x1) / 2;
                    last_y = (y0 + y1) / 2;
                    last_spacing = currentSpacing;
                    last_scale = scale;
                } else if (event.getPointerCount() == 1 && mode == DRAG) {
                    // 点击的x,y坐标
                    mCurrentX = (int) event.getX();
                    mCurrentY = (int) event.getY();

                    // The loupe position is stored before the path is extended.
                    touch_move(x, y);
                }
                // Redraws after every move so the live stroke and loupe follow the finger.
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger records the starting distance and midpoint; a stroke that had
                // already moved is committed first, so the pinch does not extend it.
                mode = ZOOM;
                last_spacing = spacing(event);
                float x0 = event.getX(0);
                float y0 = event.getY(0);
                float x1 = event.getX(1);
                float y1 = event.getY(1);
                last_x = (x0 + x1) / 2;
                last_y = (y0 + y1) / 2;
                if (newTrackPath != null && flag) {
                    touch_up();
                    mPathSize.add(trackPaint.getStrokeWidth());
                    flag = false;
                }
                break;
        }
        return true;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPaintSize(float currentSize) {
        // The size takes effect at the next ACTION_DOWN, where setPaintStyle builds the pens from
        // currentSize.
        this.currentSize = currentSize;
        newTrackPath = new Path();

    }

    private void getMidPoint(PointF point, MotionEvent event) {
        // two touches
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    //合并bitmap
    private Bitmap mergeBitmap(Bitmap first, Bitmap second, Path path) {
        // Builds the loupe source: a view-sized bitmap with background and colour layer under the
        // same pan, zoom and centring as onDraw, plus the live stroke. The old cache is recycled
        // first because this runs on every frame of a stroke. The path is copied so the lineTo
        // does not alter the stroke being built.
        if (cacheBit != null) {
            cacheBit.recycle();
        }
        Bitmap merged = Bitmap.createBitmap(vWidth, vHeight, first.getConfig());
        Canvas canvas = new Canvas(merged);
        canvas.save();
        canvas.translate(move_x, move_y);
        canvas.scale(scale, scale);
        canvas.drawBitmap(first, getWidth() / 2 - trackBit.getWidth() / 2,
                getHeight() / 2 - trackBit.getHeight() / 2, null);
        canvas.drawBitmap(second, getWidth() / 2 - trackBit.getWidth() / 2,
                getHeight() / 2 - trackBit.getHeight() / 2, null);
        canvas.restore();
        Path livePath = new Path(path);
        livePath.lineTo(last_touch_X, last_touch_Y);
        canvas.drawPath(livePath, trackPaint);
        System.gc();
        return merged;
    }

    public void clearCacheBit() {
        // Frees the loupe bitmap if it is still live.
        if (cacheBit != null && !cacheBit.isRecycled()) {
            cacheBit.recycle();
            System.gc();
        }
    }

    public static float spacing(MotionEvent event) {
        // Distance between the first two pointers, so the event needs at least two. Example: (0,
        // 0) and (30, 40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //获取撤销List集合长度
    public int getCheXiao() {
        // Number of undone strokes that recover can restore.
        return deletePath.size();
    }

    public int getCheHui() {
        // Number of committed strokes that undo can remove.
        return historyPathList.size();
    }

    public interface OnClickListener {
        /**
         * Run on every finger lift.
         */
        void onItemClick();
    }
}
