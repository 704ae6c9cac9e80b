/*
 * Lets the user paint blurred strokes over a background image fitted to the view, with pinch zoom
 * and pan, and keeps a white copy of every stroke as a mask. setBackground scales the image into
 * negativeBit and builds two transparent overlays of the same size: trackBit gets strokes in the
 * chosen colour and trackBitWhite gets the same strokes in white. While the finger moves, a stroke
 * is collected in screen coordinates and shown live, with a circular lens at 1:1. On lift it is
 * mapped through the current pan and zoom into both overlays and saved in the history. Undo
 * replays the remaining history onto fresh overlays, while recover draws the last undone stroke
 * back on top.
 */
package com.syvonia.android.view;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class StainRepairView1 extends View {

    /**
     * cacheBit is the view-sized composite that the lens shows, rebuilt on each frame of a live
     * stroke. negativeBit is the fitted background, and both overlays copy its size.
     */
    private Bitmap cacheBit, negativeBit;
    /**
     * Both overlays receive the same strokes, trackBit with the stroke paint and trackBitWhite in
     * white, so the white one marks everything painted.
     */
    private Bitmap trackBit, trackBitWhite;
    private Paint trackPaint, trackPaintWhite;
    /**
     * A circle of radius RADIUS centred at (RADIUS, RADIUS). After a translate it clips the lens
     * to a disc whose top-left corner is at the translated origin.
     */
    private Path mChilPath;

    /**
     * Set once the finger moves at least touch_tolerance. On lift a stroke is committed only if
     * this is set, so a bare tap adds nothing to the history.
     */
    private boolean flag = false;

    /**
     * Record of the stroke in progress, created at ACTION_DOWN and given the pan and zoom on lift.
     */
    private DrawPath currentPath;

    /**
     * These draw into trackBit and trackBitWhite, and both stay null until a background is set.
     */
    private Canvas mCanvas, mCanvasWhite;

    /**
     * The stroke being drawn, in raw touch coordinates. It is null whenever no stroke is active,
     * which also turns off the lens in onDraw.
     */
    private Path newTrackPath;

    /**
     * Minimum move in pixels along either axis before a new curve segment is added.
     */
    private static final float touch_tolerance = 4;

    private float last_touch_X;

    private float last_touch_Y;

    /**
     * DRAG while one finger paints, ZOOM after a second finger lands. ACTION_MOVE checks both the
     * mode and the pointer count.
     */
    private int mode = NONE;

    private static final int NONE = 0; //初始状态

    private static final int DRAG = 1;    //拖动

    private static final int ZOOM = 2;    //缩放

    /**
     * Midpoint of the two fingers at the previous move, used to pan by how far the midpoint
     * travelled.
     */
    float last_x;

    float last_y;

    /**
     * Distance between the fingers at the previous move. The value -1 marks it as unset, so the
     * next pinch move measures it afresh.
     */
    float last_spacing;

    OnClickListener onClickListener;

    /**
     * Used to draw cacheBit in the lens, and reset to scale 1 on each ACTION_DOWN.
     */
    private Matrix matrix = new Matrix();

    /**
     * These are static, so every instance shares them and each new instance's init() replaces
     * them. historyPathList holds committed strokes in order, and deletePath holds undone strokes
     * with the last undone at the end.
     */
    private static List<DrawPath> historyPathList, deletePath;

    /**
     * Lens magnification: at 1 the lens shows pixels at their own size.
     */
    private static final int FACTOR = 1;

    /**
     * Lens radius in pixels, so the lens is 300 pixels across.
     */
    private static final int RADIUS = 150;

    /**
     * Size of the fitted background, set in setBackground and used by wall() to limit panning.
     */
    private int bitmapWidth;

    private int bitmapHeight;

    private int currentColor = Color.RED;
    // 画笔宽度
    private float currentSize = 20F;

    /**
     * At 1 the stroke is coloured. Any other value makes setPaintStyle build a 50-pixel
     * transparent DST_IN paint instead.
     */
    private int currentStyle = 1;

    /**
     * Stroke width of each committed stroke, appended on lift.
     */
    private List<Float> mPathSize = new ArrayList<>();

    private int[] paintColor;

    /**
     * View size passed to setBackground. The fit, the zoom ratio and the lens composite size all
     * use it rather than getWidth().
     */
    private int vWidth;
    private int vHeight;

    /**
     * scale is the current zoom, where 1 means the fitted size. last_scale is the zoom at the
     * previous pinch move, and each move multiplies it by the change in finger distance.
     */
    private float scale = 1;
    private float last_scale = 1;

    /**
     * Pan offset in screen pixels, applied before the zoom in onDraw. A bitmap point b therefore
     * shows at move + scale * (centre offset + b).
     */
    float move_x = 0;
    float move_y = 0;

    public StainRepairView1(Context context) {
        super(context);
        init();
    }

    public StainRepairView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StainRepairView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With no background yet, initCanvas creates no overlays here. They are built only once
     * setBackground supplies negativeBit.
     */
    private void init() {
        mChilPath = new Path();
        mChilPath.addCircle(RADIUS, RADIUS, RADIUS, Path.Direction.CW);
        paintColor = new int[]{Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.BLACK, Color.GRAY, Color.CYAN};
        setPaintStyle();
        initCanvas();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        historyPathList = new ArrayList<>();
        deletePath = new ArrayList<>();
    }

    /**
     * Discards the coloured overlay and, when a background exists, creates a fully transparent one
     * of the background's size, then does the same for the white overlay. Every stroke is lost
     * from the pixels, so callers that need them must replay historyPathList, as redrawOnBitmap
     * does.
     */
    public void initCanvas() {
        if (trackBit != null && !trackBit.isRecycled()) {
            trackBit.recycle();
            System.gc();
        }
        if (negativeBit != null) {
            trackBit = Bitmap.createBitmap(negativeBit.getWidth(), negativeBit.getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(trackBit);    //所有mCanvas画的东西都被保存在了trackBit中
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);    //设置背景颜色
        }
        initCanvasWhite();
    }

    public void initCanvasWhite() {
        if (trackBitWhite != null && !trackBitWhite.isRecycled()) {
            trackBitWhite.recycle();
            System.gc();
        }
        if (negativeBit != null) {
            trackBitWhite = Bitmap.createBitmap(negativeBit.getWidth(), negativeBit.getHeight(), Bitmap.Config.ARGB_8888);
            mCanvasWhite = new Canvas(trackBitWhite);    //所有mCanvasWhite画的东西都被保存在了trackBitWhite中
            mCanvasWhite.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);    //设置背景颜色
        }
    }

    /**
     * Empties the undo and recover lists only; the overlay pixels keep the strokes already drawn.
     */
    public void clearPath() {
        if ((historyPathList != null)) {//判断列表是否存在，存在的话就执行清除操作。
            historyPathList.clear();
        }
        if (deletePath != null) {
            deletePath.clear();
        }
    }

    /**
     * Releases the pixel memory of the coloured overlay, the background and the lens composite.
     * The fields still refer to the recycled bitmaps.
     */
    public void clear() {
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

    /**
     * Fits the image inside viewWidth x viewHeight, keeping its aspect ratio, stores it as
     * negativeBit and rebuilds both overlays at that size, which erases their strokes. A null
     * bitmap only records the view size.
     */
    public void setBackground(Bitmap bitmap, int viewWidth, int viewHeight) {
        vHeight = viewHeight;
        vWidth = viewWidth;
        if (bitmap != null) {
            int imgWidth = bitmap.getWidth();
            int imgHeight = bitmap.getHeight();
            // The larger ratio decides the fit, so the image touches the view on one axis. For a
            // 2000x1000 image in a 1000x1000 view, fitMax = max(2, 1) = 2 and the result is
            // 1000x500.
            float fitMax = Math.max(imgWidth / (float) viewWidth, imgHeight / (float) viewHeight);
            bitmapWidth = (int) Math.ceil(imgWidth / fitMax);
            bitmapHeight = (int) Math.ceil(imgHeight / fitMax);
            Log.e(">>>>>>>>>>>>>", "bitmap >>> " + bitmap.getWidth() + "X" + bitmap.getHeight() + "; max >>> " + fitMax + "; v >>> " + bitmapWidth + "X" + bitmapHeight + "; view >>> " + getWidth() + "X" + getHeight());
            negativeBit = ImageUtils.scale(bitmap, bitmapWidth, bitmapHeight);
            initCanvas();
            invalidate();
        }
    }

    /**
     * Builds a new stroke paint from currentStyle, currentSize and currentColor and stores it in
     * trackPaint, after rebuilding the white paint so both get the same width. Each call makes new
     * Paint objects, so a DrawPath keeps its own stroke's paints when the size changes later.
     */
    private Paint setPaintStyle() {
        setPaintStyleWhite();

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置模糊滤镜，可产生滤镜效果
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        trackPaint.setMaskFilter(blurMaskFilter);
        //抗锯齿
        trackPaint.setAntiAlias(true);
        //防抖动
        trackPaint.setDither(true);
        if (currentStyle == 1) {
            //画笔宽度
            trackPaint.setStrokeWidth(currentSize);
            trackPaint.setColor(currentColor);
        } else {
            trackPaint.setAlpha(0);
            trackPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            trackPaint.setColor(Color.TRANSPARENT);
            trackPaint.setStrokeWidth(50F);
        }

        return trackPaint;
    }

    /**
     * White twin of the stroke paint, with the same width and blur. What it paints into
     * trackBitWhite marks where strokes lie.
     */
    private void setPaintStyleWhite() {
        trackPaintWhite = new Paint();
        trackPaintWhite.setStyle(Paint.Style.STROKE);
        trackPaintWhite.setStrokeJoin(Paint.Join.ROUND);
        trackPaintWhite.setStrokeCap(Paint.Cap.ROUND);
        //设置模糊滤镜，可产生滤镜效果
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
        trackPaintWhite.setMaskFilter(blurMaskFilter);
        //抗锯齿
        trackPaintWhite.setAntiAlias(true);
        //防抖动
        trackPaintWhite.setDither(true);
        trackPaintWhite.setStrokeWidth(currentSize);
        trackPaintWhite.setColor(Color.WHITE);
    }

    /**
     * Draws the background and the coloured overlay centred in the view under the pan and zoom,
     * then the live stroke, then the lens.
     */
    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();
        canvas.translate(move_x, move_y);
        canvas.scale(scale, scale);

        if (negativeBit != null) {
            canvas.drawBitmap(negativeBit, getWidth() / 2 - negativeBit.getWidth() / 2, getHeight() / 2 - negativeBit.getHeight() / 2, null);
        }
        if (trackBit != null) {
            canvas.drawBitmap(trackBit, getWidth() / 2 - trackBit.getWidth() / 2, getHeight() / 2 - trackBit.getHeight() / 2, null);
        }
        // The live stroke is drawn after restore because its points are raw touch coordinates. The
        // zoom and pan are applied to it only when touch_up commits it.
        canvas.restore();
        if (newTrackPath != null) {
            canvas.drawPath(newTrackPath, trackPaint);
        }

        if (trackBit != null) {
            if (newTrackPath != null) {
                // Rebuilt on every frame of an active stroke; mergeBitmap recycles the previous
                // composite.
                cacheBit = mergeBitmap(negativeBit, trackBit, newTrackPath);

                // 放大镜：圆形裁剪区域显示当前触摸点附近的画面
                if (mCurrentX + RADIUS > vWidth - RADIUS - 75) {
                    canvas.translate(0, 0);
                    canvas.clipPath(mChilPath);
                    // Shifts the composite so the touch point lands at the lens centre (RADIUS,
                    // RADIUS).
                    canvas.translate(RADIUS - mCurrentX * FACTOR, RADIUS - mCurrentY * FACTOR);
                } else if (mCurrentX < (RADIUS * 2)) {
                    if (mCurrentY < (RADIUS * 2)) {
                        canvas.translate(getWidth() - RADIUS * 2, 0);
                        canvas.clipPath(mChilPath);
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

                canvas.drawBitmap(cacheBit, matrix, null);
            }
        }
    }

    /**
     * Starts the live path at the touch point, which also becomes the reference point for the
     * tolerance check.
     */
    private void touch_start(float x, float y) {
        newTrackPath.moveTo(x, y);
        last_touch_X = x;
        last_touch_Y = y;
    }

    /**
     * Smaller moves are ignored and keep the old reference point, so a slow drag adds a segment
     * once the distance reaches 4 pixels. Each segment uses the last point as its control point
     * and ends at the midpoint: from (10, 10) to (20, 10) the curve ends at (15, 10). The path
     * trails the finger by half a step until touch_up adds a line.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - last_touch_X);
        float dy = Math.abs(last_touch_Y - y);
        if (dx >= touch_tolerance || dy >= touch_tolerance) {
            flag = true;
            if (newTrackPath != null) {
                //使用贝塞尔曲线，可以让绘制的线条圆滑一些，这样比使用moveto、lineto绘制出来的折现要平滑很多
                newTrackPath.quadTo(last_touch_X, last_touch_Y, (x + last_touch_X) / 2, (y + last_touch_Y) / 2);
            }
            last_touch_X = x;
            last_touch_Y = y;
        }
    }


    /**
     * Commits the live stroke, or drops it when no background has been set. The canvas steps
     * invert onDraw's transform, mapping screen point p to (p - move) / scale - centre offset.
     * With scale 2, move_x -100 and offset 0, screen x 300 lands on bitmap x 200. The last canvas
     * call applies to the path first, so the order matters.
     */
    private void touch_up() {
        if (mCanvas == null || trackBit == null || mCanvasWhite == null) {
            newTrackPath = null;
            return;
        }
        mCanvas.save();
        mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2), -(getHeight() / 2 - trackBit.getHeight() / 2));
        mCanvas.scale(1f / scale, 1f / scale);
        mCanvas.translate(-move_x, -move_y);

        newTrackPath.lineTo(last_touch_X, last_touch_Y);//连接到某个点
        mCanvas.drawPath(newTrackPath, trackPaint);
        mCanvas.restore();

        // The white copy reuses newTrackPath, so it must be drawn before the path is cleared
        // below.
        touch_up_white();

        // The pan and zoom are saved with the stroke so redrawOnBitmap can map it the same way
        // whatever the view shows later.
        currentPath.move_x = move_x;
        currentPath.move_y = move_y;
        currentPath.scale = scale;
        historyPathList.add(currentPath);
        newTrackPath = null;
        // A new stroke discards the undone strokes, so recover can no longer bring them back.
        deletePath.clear();
    }

    /**
     * Uses the same mapping as touch_up, with trackBit's size for the centre offset. This matches
     * because both overlays have the background's size.
     */
    private void touch_up_white() {
        mCanvasWhite.save();
        mCanvasWhite.translate(-(getWidth() / 2 - trackBit.getWidth() / 2), -(getHeight() / 2 - trackBit.getHeight() / 2));
        mCanvasWhite.scale(1f / scale, 1f / scale);
        mCanvasWhite.translate(-move_x, -move_y);

        mCanvasWhite.drawPath(newTrackPath, trackPaintWhite);
        mCanvasWhite.restore();
    }

    /**
     * Moves the newest stroke to deletePath and rebuilds both overlays from empty by replaying the
     * rest. Nothing happens when the history is empty.
     */
    public void undo() {
        if (historyPathList != null && historyPathList.size() > 0) {
            DrawPath drawPath = historyPathList.get(historyPathList.size() - 1);
            deletePath.add(drawPath);
            historyPathList.remove(historyPathList.size() - 1);
            redrawOnBitmap();
        }
    }

    /**
     * When there is any history, this clears it, redraws both overlays empty and then clears both
     * lists. Afterwards no stroke is shown, and neither undo nor recover has anything to act on.
     */
    public void redo() {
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

    /**
     * Each stroke is replayed with the pan and zoom stored when it was committed, not the current
     * ones, so strokes land where they were first drawn. initCanvas wipes the overlays first, so a
     * stroke missing from historyPathList disappears.
     */
    private void redrawOnBitmap() {
        initCanvas();
        for (DrawPath drawPath : historyPathList) {
            mCanvas.save();
            mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2), -(getHeight() / 2 - trackBit.getHeight() / 2));
            mCanvas.scale(1f / drawPath.scale, 1f / drawPath.scale);
            mCanvas.translate(-drawPath.move_x, -drawPath.move_y);
            mCanvas.drawPath(drawPath.path, drawPath.paint);
            mCanvas.restore();
        }
        invalidate();

        redrawOnBitmapWhite();
    }

    /**
     * White counterpart of the replay, using each stroke's own paintWhite.
     */
    private void redrawOnBitmapWhite() {
        initCanvasWhite();
        for (DrawPath drawPath : historyPathList) {
            mCanvasWhite.save();
            mCanvasWhite.translate(-(getWidth() / 2 - trackBitWhite.getWidth() / 2), -(getHeight() / 2 - trackBitWhite.getHeight() / 2));
            mCanvasWhite.scale(1f / drawPath.scale, 1f / drawPath.scale);
            mCanvasWhite.translate(-drawPath.move_x, -drawPath.move_y);
            mCanvasWhite.drawPath(drawPath.path, drawPath.paintWhite);
            mCanvasWhite.restore();
        }
    }

    /**
     * Restores the most recently undone stroke by drawing it on top of the existing overlays
     * instead of replaying everything. It is appended to historyPathList before recoverWhite runs,
     * because recoverWhite reads the last history entry. Nothing happens when deletePath is empty.
     */
    public void recover() {
        if (deletePath.size() > 0) {
            DrawPath drawPath = deletePath.get(deletePath.size() - 1);

            historyPathList.add(drawPath);

            // Rebuilds trackPaint with the current settings; the restored stroke itself is drawn
            // with the paint saved in its DrawPath.
            setPaintStyle();

            mCanvas.save();
            mCanvas.translate(-(getWidth() / 2 - trackBit.getWidth() / 2), -(getHeight() / 2 - trackBit.getHeight() / 2));
            mCanvas.scale(1f / drawPath.scale, 1f / drawPath.scale);
            mCanvas.translate(-drawPath.move_x, -drawPath.move_y);
            mCanvas.drawPath(drawPath.path, drawPath.paint);
            mCanvas.restore();

            recoverWhite();

            deletePath.remove(deletePath.size() - 1);
            invalidate();
        }
    }

    /**
     * Reads the newest history entry, so it must run after that entry is added, as recover does.
     * With an empty history the get call throws IndexOutOfBoundsException.
     */
    public void recoverWhite() {
        setPaintStyleWhite();

        mCanvasWhite.save();
        mCanvasWhite.translate(-(getWidth() / 2 - trackBitWhite.getWidth() / 2), -(getHeight() / 2 - trackBitWhite.getHeight() / 2));
        DrawPath drawPath = historyPathList.get(historyPathList.size() - 1);
        mCanvasWhite.scale(1f / drawPath.scale, 1f / drawPath.scale);
        mCanvasWhite.translate(-drawPath.move_x, -drawPath.move_y);
        mCanvasWhite.drawPath(drawPath.path, drawPath.paintWhite);
        mCanvasWhite.restore();
    }

    /**
     * Returns the white mask overlay itself, the same size as backgroundImage(), with strokes in
     * white on transparent pixels. Later strokes change the returned bitmap.
     */
    public Bitmap tuYaImage() {
        return trackBitWhite;
    }

    public Bitmap backgroundImage() {
        return negativeBit;
    }


    private int mCurrentY;
    private int mCurrentX;

    /**
     * Always returns true, so this view receives the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                matrix.setScale(1, 1);
                // Each stroke gets a new Path and DrawPath, and setPaintStyle gives it new paints
                // that reflect the current size.
                newTrackPath = new Path();

                currentPath = new DrawPath();
                currentPath.path = newTrackPath;
                currentPath.paint = setPaintStyle();
                currentPath.paintWhite = trackPaintWhite;

                touch_start(x, y);
                break;
            // A second finger switches to zooming and drops the stroke in progress. That stroke is
            // never committed, because newTrackPath is null when the finger lifts.
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                last_spacing = spacing(event);
                last_x = (event.getX(0) + event.getX(1)) / 2;
                last_y = (event.getY(0) + event.getY(1)) / 2;
                if (newTrackPath != null) {
                    newTrackPath = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && mode == ZOOM) {

                    matrix.setScale(0, 0);
                    if (last_spacing == -1F) last_spacing = spacing(event);
                    float spacing = spacing(event);

                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);

                    // The zoom follows the ratio of finger distances and is applied only while the
                    // result stays above the fitted size. With last_scale 1 and fingers going from
                    // 200 to 300 apart, width is 1.5 * vWidth and scale becomes 1.5. Pinching
                    // below the fitted size leaves the scale and pan unchanged.
                    float width = this.last_scale * vWidth * (spacing / last_spacing);
                    if (width > vWidth) {
                        scale = width / vWidth;
                        // Pans by how far the midpoint of the fingers moved.
                        move_x += (x1 + x2) / 2 - last_x;
                        move_y += (y1 + y2) / 2 - last_y;
                        // Adds a shift proportional to (1 - ratio), which is negative when zooming
                        // in, scaled by the midpoint plus the size of the current offset.
                        move_x += ((x1 + x2) / 2 + Math.abs(move_x)) * (1F - spacing / last_spacing);
                        move_y += ((y1 + y2) / 2 + Math.abs(move_y)) * (1F - spacing / last_spacing);
                    }
                    // Clamps the pan after every pinch move, even when the zoom did not change.
                    wall();
                    last_x = (x1 + x2) / 2;
                    last_y = (y1 + y2) / 2;

                    last_spacing = spacing;

                    // Stored so the next move scales relative to this one.
                    last_scale = scale;
                } else
                    if (event.getPointerCount() == 1 && mode == DRAG) {
                        // Lens position, in raw touch coordinates.
                        mCurrentX = (int) event.getX();
                        mCurrentY = (int) event.getY();
                        touch_move(x, y);
                    }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting after a moved stroke commits it. Setting last_spacing to -1 makes the
                // next pinch measure the distance afresh.
                if (flag && newTrackPath != null) {
                    last_spacing = -1F;
                    matrix.setScale(0, 0);
                    touch_up();
                    mPathSize.add(trackPaint.getStrokeWidth());
                    flag = false;
                    invalidate();
                }
                // Runs on every lift, with or without a stroke, so a listener must be set before
                // the first touch or this throws NullPointerException.
                onClickListener.onItemClick();
                break;
        }

        return true;
    }

    /**
     * Clamps move_x and move_y, per axis, so the zoomed image cannot be dragged off the view. The
     * three cases are: the fitted size equals the view, the zoomed image is larger than the view,
     * or it is smaller.
     */
    private void wall() {
        // The image fills the view width and is drawn at x 0, so move_x stays in [W - bitmapWidth
        // * scale, 0]. For W 1080 and scale 2 that range is [-1080, 0].
        if (bitmapWidth == getWidth()) {
            if (move_x >= 0) {
                move_x = 0;
            } else if (move_x < getWidth() - bitmapWidth * scale) {
                move_x = getWidth() - bitmapWidth * scale;
            }
        } else if (bitmapWidth * scale > getWidth()) {
            float imgWidth = bitmapWidth * scale;
            float start = -(getWidth() - bitmapWidth) * scale / 2;
            if (move_x >= start) {
                move_x = start;
            } else if (move_x < start - (imgWidth - getWidth())) {
                move_x = start - (imgWidth - getWidth());
            }
        } else { // 放大的时候移动 放大的时候 卡主的问题
            int width = getWidth();
            int imgWidth = bitmapWidth;
            // Here the scaled image is narrower than the view. move_x is held between minMoveX and
            // maxMoveX, which keeps the whole image inside the view.
            float minMoveX = -(width - imgWidth) * scale / 2;
            // For W 1080, bitmapWidth 600 and scale 1.2, minMoveX is -288 and maxMoveX is 72,
            // which places the 720-wide image at 0..720 or at 360..1080.
            float maxMoveX = minMoveX - imgWidth * scale + width;
            if (move_x <= minMoveX) {
                move_x = minMoveX;
            } else if (move_x >= maxMoveX) {
                move_x = minMoveX - imgWidth * scale + width;
            }
        }

        // Vertical clamp, with the same three cases using heights.
        if (bitmapHeight == getHeight()) {
            if (move_y >= 0) {
                move_y = 0;
            } else if (move_y < getHeight() - bitmapHeight * scale) {
                move_y = getHeight() - bitmapHeight * scale;
            }
        } else if (bitmapHeight * scale > getHeight()) {
            float imgHeight = bitmapHeight * scale;
            float start = -(getHeight() - bitmapHeight) * scale / 2;
            if (move_y >= start) {
                move_y = start;
            } else if (move_y < start - (imgHeight - getHeight())) {
                move_y = start - (imgHeight - getHeight());
            }
        } else {
            int height = getHeight();
            int imgHeight = bitmapHeight;
            float minMoveY = -(height - imgHeight) * scale / 2;
            float maxMoveY = minMoveY - imgHeight * scale + height;
            if (move_y <= minMoveY) {
                move_y = minMoveY;
            } else if (move_y >= maxMoveY) {
                move_y = minMoveY - imgHeight * scale + height;
            }
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick();
    }

    /**
     * Takes effect at the next ACTION_DOWN, when setPaintStyle rebuilds the paints. The stroke in
     * progress and stored strokes keep their width.
     */
    public void setPaintSize(float size) {
        currentSize = size;
    }

    private void getMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Composites the background and overlay into a new view-sized bitmap under the same pan and
     * zoom as onDraw, then adds the live stroke in screen coordinates. The path is copied before
     * lineTo, so the segment to the last touch point is shown without changing newTrackPath. The
     * previous composite is recycled first.
     */
    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap, Path path) {

        if (cacheBit != null) {
            cacheBit.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(vWidth, vHeight, backBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.translate(move_x, move_y);
        canvas.scale(scale, scale);

        canvas.drawBitmap(backBitmap, getWidth() / 2 - trackBit.getWidth() / 2, getHeight() / 2 - trackBit.getHeight() / 2, null);
        canvas.drawBitmap(frontBitmap, getWidth() / 2 - trackBit.getWidth() / 2, getHeight() / 2 - trackBit.getHeight() / 2, null);
        canvas.restore();
        Path livePath = new Path(path);
        livePath.lineTo(last_touch_X, last_touch_Y);
        canvas.drawPath(livePath, trackPaint);

        System.gc();
        return bitmap;
    }

    public void clearCacheBit() {
        if (cacheBit != null && !cacheBit.isRecycled()) {
            cacheBit.recycle();
            System.gc();
        }
    }

    /**
     * Straight-line distance between the first two pointers. With only one pointer, getX(1) fails.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Number of undone strokes that recover can restore.
     */
    public int getCheXiao() {
        return deletePath.size();
    }

    public int getCheHui() { // 撤消
        // Number of committed strokes.
        return historyPathList.size();
    }

    /**
     * Static helper that widens the int size to float. Like setPaintSize, it applies from the next
     * stroke.
     */
    public static void setRepairPaintSize(StainRepairView1 stainRepairView, int size) {
        stainRepairView.setPaintSize(size);
    }

    /**
     * One committed stroke: its screen-space path, the two paints made at its ACTION_DOWN, and the
     * zoom and pan at lift. Together these let the stroke be replayed onto fresh overlays.
     */
    private class DrawPath {
        public Path path;// 路径
        public Paint paint;// 画笔
        public Paint paintWhite;
        public float scale;// 缩放系数
        public float move_x;
        public float move_y;
    }
}
