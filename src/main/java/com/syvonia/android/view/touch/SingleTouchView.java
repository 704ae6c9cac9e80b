/*
 * Shows one watermark layer, either text rendered to a bitmap by a StrokedTextView or a decoded
 * image, that can be moved, rotated, scaled and removed on top of a parent layout. Every change to
 * mScale, mDegree or mCenterPoint goes through transformDraw, which calls computeRect to rotate
 * the padded frame corners and size the bounding box, rebuilds the bitmap matrix, and then
 * adjustLayout re-positions the view so it stays centered on mCenterPoint. onDraw paints the
 * bitmap, the frame path and the two corner icons, and lays the view out again. Hit-testing
 * helpers map parent coordinates onto the frame path and icons, and the two-finger helpers turn
 * pointer pairs into a midpoint, distance and angle.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvonia.android.R;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.util.Utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 单指触控添加水印图层
 */

public class SingleTouchView extends AppCompatImageView implements TouchView {
    /**
     * Only stored by its setter; nothing in this class calls it.
     */
    TouchViewOnTouchListener touchViewListener;
    private DataType dataType;//水印类型(文字或图片)
    private DisplayMetrics metrics;

    /*-----------------常量-----------------*/
    public static final boolean DEFAULT_EDITABLE = true;//默认是否可编辑

    /*-----------------修改位置角度和缩放的变量-----------------*/
    private PointF mCenterPoint = new PointF();//视图的中心点
    /**
     * Accumulated rotation in degrees, positive being clockwise on screen; control and update add
     * to it without wrapping, and only the matrix reduces it modulo 360.
     */
    private float mDegree = DEFAULT_DEGREE;//图片旋转的角度
    /**
     * Current total scale, multiplied by each delta and clamped to [MIN_SCALE, MAX_SCALE] by
     * control and update, but set unclamped by setScale.
     */
    private float mScale = DEFAULT_SCALE;//本次图片的缩放比例
    /**
     * Maps the bitmap into view-local coordinates: scale first, then rotate about the scaled
     * bitmap center, then translate by the centering offset plus half an icon.
     */
    private final Matrix matrix = new Matrix();//旋转缩放矩阵



    /**
     * 控制器图片
     */
    private Drawable controlDrawable;
    /**
     * 删除图片
     */
    private Drawable deleteDrawable;
    /**
     * 缩放控制器的位置
     */
    private Point mControlPoint = new Point();
    /**
     * 删除图标位置
     */
    private Point deletePoint = new Point();

    // 图片本身长宽
    private int mDrawableWidth;
    private int mDrawableHeight;
    public final static int DEFAULT_FRAME_PADDING = 8;//边框
    public final static int DEFAULT_FRAME_COLOR = Color.WHITE;//边框颜色
    public final static int DEFAULT_FRAME_WIDTH = 2;//边框宽度
    /**
     * Rebuilt by onDraw from the four corners; isRange reads it, so hit tests use the frame as it
     * was last drawn.
     */
    private final Path mPath = new Path();
    /**
     * Shared by the bitmap draw and the frame stroke, so the transparency from setImageBitmapAlpha
     * applies to both.
     */
    private Paint mPaint;
    /**
     * 缩放的开始状态
     */
    public static final int STATUS_INIT = 0;
    /**
     * 移动状态
     */
    public static final int STATUS_DRAG = 1;
    /**
     * 操作状态
     */
    public static final int STATUS_ROTATE_ZOOM = 2;
    /**
     * 删除状态
     */
    public static final int STATUS_DELETE = 3;
    /**
     * 编辑状态
     */
    public static final int STATUS_EDIT = 4;
    /**
     * 透明状态
     */
    public static final int STATUS_TRANSPARENT = 5;
    // 最小缩放比例
    public static final float MIN_SCALE = 0.05f;
    /**
     * Starts at STATUS_INIT; no method shown here changes it.
     */
    private int mStatus = STATUS_INIT;
    public static final float DEFAULT_DEGREE = 0;//默认旋转角度
    public static final float DEFAULT_SCALE = 1f;//默认缩放程度

    // 最大缩放比例
    public static final float MAX_SCALE = 4.0f;

    /**
     * 边框和图纸的间距
     */
    private int framePadding = DEFAULT_FRAME_PADDING;
    /**
     * 边框颜色
     */
    private int frameColor = DEFAULT_FRAME_COLOR;
    /**
     * Opacity as a percentage 0–100, converted to the 0–255 paint alpha in setImageBitmapAlpha.
     */
    private int alpha = 100;
    /**
     * 边框宽度
     */
    private int frameWidth = DEFAULT_FRAME_WIDTH;

    /**
     * Frame corners in view-local pixels after rotation and centering; computeRect replaces them
     * and the icon points alias two of them.
     */
    private Point mLTPoint, mRTPoint, mRBPoint, mLBPoint;
    /**
     * View left and top in parent coordinates, derived from mCenterPoint by adjustLayout.
     */
    private int mViewPaddingLeft;
    private int mViewPaddingTop;
    /**
     * Width of the axis-aligned box around the rotated frame, without the icon margin that
     * adjustLayout adds.
     */
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Shift that moves the rotated frame's box center to the middle of mViewWidth by mViewHeight;
     * computeRect sets it and the matrix translation reuses it.
     */
    private int offsetX;
    private int offsetY;
    /**
     * 外边框操作按钮类型，左上左下右上右下
     * 0   1
     * 3   2
     */
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTTOM = 2;
    public static final int LEFT_BOTTOM = 3;
    private boolean isEditable = DEFAULT_EDITABLE;//是否可编辑
    private boolean canOperable = true;//是否可操作
    private Bitmap mBitmap;

    /**
     * Null until setText runs; the text getters and setters depend on it.
     */
    private StrokedTextView stringView;
    /**
     * These one-finger and two-finger tracking fields are initialized here but not read by the
     * methods shown.
     */
    private PointF mPreMovePointF = new PointF();//按下时手指所在位置 (一个指头时)
    private PointF mCurMovePointF = new PointF();//移动过程中手指所在位置 (一个指头时)
    int fontId;//字体的Id
    /*-----------------按下两指后的数据处理-----------------*/
    private PointF midPoint = new PointF();//中点
    private float oldDistance = 0f;//两指最初的距离
    private float oldRotation = DEFAULT_DEGREE;//两指最初的角度
    /***************************************************
     * 分界线
     **************************************************/
    public void setTouchViewOnTouchListener(TouchViewOnTouchListener listener) {
        this.touchViewListener = listener;
    }
    public interface TouchOnClickListener {
        void editViewClose(View view);
    }


    public SingleTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTouchView(Context context) {
        this(context, null);
    }

    public SingleTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化基础变量, 包括边框, 缩放按钮和删除按钮
     */
    private void init() {
        // Stroke style so the frame path draws as an outline; the same paint still draws the
        // bitmap fully.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(frameColor);
        mPaint.setStrokeWidth(frameWidth);//线宽
        mPaint.setStyle(Paint.Style.STROKE);//空心





        //实例化变形控制图层
        if (controlDrawable == null) {
            // The null checks matter only if the drawables were assigned earlier; in a fresh
            // instance both load here.
            controlDrawable = getContext().getResources().getDrawable(
                    R.mipmap.watermark_controller_deformation);
        }
        //实例化删除图层
        if (deleteDrawable == null) {
            deleteDrawable = getContext().getResources().getDrawable(
                    R.mipmap.watermark_controller_delete);
        }
        // Icons are a 25dp square; half their size is added around the frame so icons centered on
        // corners stay inside the view.
        mDrawableWidth = Utils.dip2px(getContext(), 25f);
        mDrawableHeight = Utils.dip2px(getContext(), 25f);

        setBackgroundResource(R.mipmap.save);//设置背景图片

        // At construction mBitmap is null, so this returns at once; the real layout happens once a
        // bitmap or text is set.
        transformDraw();

    }





    /**
     * 判断某点是否在边框路径围成的区域内
     */
    private boolean isRange(float x, float y) {

        // Tests the point against the region enclosed by mPath, which for a rotated frame is a
        // tilted quadrilateral, not the view rectangle.
        Point curAxisPoint = new Point();
        curAxisPoint.x = (int) x;
        curAxisPoint.y = (int) y;

        List<Point> planeRLTB = new ArrayList<Point>();
        planeRLTB.add(new Point(mLTPoint.x, mLTPoint.y));// 左上为 (0,0) 上为Y,右为X轴
        planeRLTB.add(new Point(mLBPoint.x, mLBPoint.y));
        planeRLTB.add(new Point(mRTPoint.x, mRTPoint.y));
        planeRLTB.add(new Point(mRBPoint.x, mRBPoint.y));

        RectF re = new RectF();
        // Region.setPath needs a clip region; the path's own bounds, truncated to ints, are used
        // so no part of the frame is clipped away.
        mPath.computeBounds(re, true);
        Region region = new Region();
        region.setPath(mPath, new Region((int) re.left, (int) re.top,
                (int) re.right, (int) re.bottom));
        return region.contains(curAxisPoint.x, curAxisPoint.y);
    }

    /**
     * 未设置中心点时, 以父布局的中心作为初始中心点
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //0.0f 浮点型字面量 表示它们是float的值，而不是double型
        if (mCenterPoint.y == 0.0f && mCenterPoint.x == 0.0f) {
            // A center of exactly (0,0) counts as unset; for a 1080×1920 parent it becomes (540,
            // 960), using the parent's current size.
            ViewGroup parentView = (ViewGroup) getParent();
            if (parentView != null) {
                int parentWidth = parentView.getWidth();
                int parentHeight = parentView.getHeight();
                mCenterPoint.set(parentWidth / 2, parentHeight / 2);
            }
        }
    }

    /**
     * 调整坐标
     */
    public void adjustLayout() {
        // View size is the rotated frame box plus one full icon size, half on each side.
        int viewWidth = mViewWidth + mDrawableWidth;
        int viewHeight = mViewHeight + mDrawableHeight;
        // Example: center (540,960) and view 166×116 give left 457, top 902.
        int left = (int) (mCenterPoint.x - viewWidth / 2);
        int top = (int) (mCenterPoint.y - viewHeight / 2);
        if (mViewPaddingLeft != left || mViewPaddingTop != top) {
            mViewPaddingLeft = left;
            mViewPaddingTop = top;
        }
        // Called on every transform and every draw, so a center moved by move() reaches the view
        // bounds on the next onDraw.
        layout(mViewPaddingLeft, mViewPaddingTop, mViewPaddingLeft
                + viewWidth, mViewPaddingTop + viewHeight);
    }

    /**
     * 设置形状图片
     */
    public void setImageBitamp(Bitmap bitmap) {
        // The existing scale, rotation and center are kept and applied to the new bitmap.
        mBitmap = bitmap;
        transformDraw();
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /**
     * 设置透明度
     */
    public void setImageBitmapAlpha(int alpha) {
        this.alpha = alpha;
        // setColor also resets alpha to that of frameColor, so it must come before setAlpha or the
        // old opacity would be lost.
        mPaint.setColor(frameColor);
        // Percent to 0–255 with integer math: 50 gives 127, 100 gives 255.
        mPaint.setAlpha(alpha * 255 / 100);
        invalidate();
    }

    public int getImageBitmapAlpha() {
        return alpha;
    }

    @Override
    public int getViewX() {

        // Reports the frame's position in the parent by skipping the half-icon margin around it.
        return getLeft() + mDrawableWidth / 2;

    }

    @Override
    public int getViewY() {

        return getTop() + mDrawableHeight / 2;
    }

    @Override
    public int getViewW() {
        // Removes both half-icon margins, leaving the frame box width.
        return getWidth() - mDrawableWidth;
    }

    @Override
    public int getViewH() {
        return getHeight() - mDrawableHeight;
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(getContext().getResources().getDrawable(resId));
    }

    /***************************************************
     * 分界线
     **************************************************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing, not even the frame, is drawn until a bitmap or text exists.
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, matrix, mPaint);
        if (isEditable) {
            // Path runs LT→RT→RB→LB and closes back to LT; the extra segment back to RT retraces
            // the top edge.
            mPath.reset();
            //边框的倾斜角度（根据四个点拉框画路径）
            mPath.moveTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);
            mPath.lineTo(mRBPoint.x, mRBPoint.y);
            mPath.lineTo(mLBPoint.x, mLBPoint.y);
            mPath.lineTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);
            canvas.drawPath(mPath, mPaint);
            //右下角旋转控制按钮
            controlDrawable.setBounds(
                    mControlPoint.x - mDrawableWidth / 2,
                    mControlPoint.y - mDrawableHeight / 2,
                    mControlPoint.x + mDrawableWidth / 2,
                    mControlPoint.y + mDrawableHeight / 2
            );
            controlDrawable.draw(canvas);
            //左上角删除按钮
            deleteDrawable.setBounds(deletePoint.x - mDrawableWidth / 2,
                    deletePoint.y - mDrawableHeight / 2, deletePoint.x + mDrawableWidth / 2,
                    deletePoint.y + mDrawableHeight / 2);
            deleteDrawable.draw(canvas);
        }
        // Keeps the view bounds in step with mCenterPoint after move(), which only invalidates.
        adjustLayout();
    }


    /***************************************************
     * 分界线
     **************************************************/
    private void transformDraw() {
        // Without a bitmap, corners and matrix are left unchanged.
        if (mBitmap == null) {
            return;
        }
        int bitmapSrcWidth = (int) (mBitmap.getWidth() * mScale);//形状图片缩放后的宽度
        int bitmapSrcHeight = (int) (mBitmap.getHeight() * mScale);//形状图片缩放后的高度

        // The frame sits framePadding pixels outside the scaled bitmap on every side, before
        // rotation.
        int deltaPadding = framePadding;
        computeRect(-deltaPadding, -deltaPadding, bitmapSrcWidth + deltaPadding, bitmapSrcHeight
                + deltaPadding, mDegree);
        // Rotation pivots on the scaled bitmap center, which matches the frame center because the
        // padding is symmetric.
        matrix.setScale(mScale, mScale);
        matrix.postRotate(mDegree % 360, bitmapSrcWidth / 2, bitmapSrcHeight / 2);
        // Uses the same offsets computeRect added to the corners, so bitmap and frame line up
        // inside the view.
        matrix.postTranslate(offsetX + mDrawableWidth / 2, offsetY + mDrawableHeight / 2);

        adjustLayout();
    }

    /***************************************************
     * 分界线
     **************************************************/

    /**
     * 设置形状图片缩放
     */
    public void setScale(float Scale) {
        mScale = Scale;
        transformDraw();
    }

    /**
     * 位移增量
     */
    public void move(float deltaX, float deltaY) {
        // Only the center changes; corners and matrix stay valid because they are view-local.
        mCenterPoint.offset(deltaX, deltaY);
        invalidate();//刷新视图, 执行View的onDraw
    }

    /**
     * 旋转与缩放，直接改变参数
     */
    public void control(float deltaScale, float deltaDegree) {
        // Example: mScale 3 with deltaScale 1.5 gives 4.5, clamped to 4.
        mDegree += deltaDegree;
        mScale *= deltaScale;

        // Scale is kept within [MIN_SCALE, MAX_SCALE]. The degree is never wrapped and can grow
        // without bound.
        if (mScale <= MIN_SCALE) {
            mScale = MIN_SCALE;
        } else if (mScale >= MAX_SCALE) {
            mScale = MAX_SCALE;
        }

        transformDraw();
        adjustLayout();
        invalidate();
    }

    /***************************************************
     * 将图片的旋转,缩小与放大,移动统一处理
     **************************************************/
    public void update(float dx, float dy, float dz, float dr) {
        // Applies a whole gesture step at once: dx,dy move the center, dz multiplies the scale, dr
        // adds degrees; each call is relative to the current state.
        mCenterPoint.offset(dx, dy);
        mDegree += dr;
        mScale *= dz;
        if (mScale <= MIN_SCALE) {
            mScale = MIN_SCALE;
        } else if (mScale >= MAX_SCALE) {
            mScale = MAX_SCALE;
        }
        transformDraw();
        adjustLayout();
        invalidate();
    }

    /**
     * 计算四个角的位置
     */
    private void computeRect(int left, int top, int right, int bottom,
                             float degree) {
        // 边界矩形的四个角，位置和方向都是固定的
        // 但是当图片旋转之后，位置和方向也会随着变化
        Point originLT = new Point(left, top);
        // Rotates the four padded corners about their center, then shifts everything so the
        // rotated box's top-left lies at half an icon from the view origin.
        Point originRT = new Point(right, top);
        Point originRB = new Point(right, bottom);
        Point originLB = new Point(left, bottom);

        // 边界矩形的中心点（旋转中心）
        Point origrinCenterPoint = new Point((left + right) / 2, (top + bottom) / 2);
        //求出矩形框的四个角的坐标
        mLTPoint = obtainRoationPoint(origrinCenterPoint, originLT, degree);
        // Example at 90°: the box around a 116×66 frame becomes 66×116.
        mRTPoint = obtainRoationPoint(origrinCenterPoint, originRT, degree);
        mRBPoint = obtainRoationPoint(origrinCenterPoint, originRB, degree);
        mLBPoint = obtainRoationPoint(origrinCenterPoint, originLB, degree);

        // 四个角横坐标的最大值和最小值
        int maxX = getMaxValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        // The difference of the largest and the smallest corner x is the width of the
        // axis-aligned box around the rotated frame.
        int minX = getMinValue(mLTPoint.x, mRTPoint.x, mRBPoint.x, mLBPoint.x);
        // 长方形的宽
        mViewWidth = maxX - minX;

        // 四个角纵坐标的最大值和最小值
        int maxY = getMaxValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        int minY = getMinValue(mLTPoint.y, mRTPoint.y, mRBPoint.y, mLBPoint.y);
        // 长方形的高
        mViewHeight = maxY - minY;
        //并列最大最小值的中点
        Point newCenterPoint = new Point((maxX + minX) / 2,
                (maxY + minY) / 2);
        //中线偏移量
        offsetX = mViewWidth / 2 - newCenterPoint.x;
        // Example at 0° for a 100×50 bitmap with padding 8: box −8..108 by −8..58, width 116,
        // height 66, center (50,25), offsets (8,8).
        offsetY = mViewHeight / 2 - newCenterPoint.y;
        //真正的四个点 = 在原来的点的基础上 移动了中线偏离量
        mLTPoint.x += offsetX + mDrawableWidth / 2;
        // Continuing the example with 50px icons, LT moves from (−8,−8) to (25,25).
        mRTPoint.x += offsetX + mDrawableWidth / 2;
        mRBPoint.x += offsetX + mDrawableWidth / 2;
        mLBPoint.x += offsetX + mDrawableWidth / 2;
        mLTPoint.y += offsetY + mDrawableHeight / 2;
        mRTPoint.y += offsetY + mDrawableHeight / 2;
        mRBPoint.y += offsetY + mDrawableHeight / 2;
        mLBPoint.y += offsetY + mDrawableHeight / 2;

        //得到控制按钮和删除按钮的坐标
        mControlPoint = LocationToPoint(RIGHT_BOTTOM);
        // These hold the same Point objects as RB and LT, so they move whenever computeRect
        // replaces the corners.
        deletePoint = LocationToPoint(LEFT_TOP);
    }

    /**
     * Maps a corner constant to its current point; any unknown value falls back to the top-left
     * corner.
     */
    private Point LocationToPoint(int location) {
        switch (location) {
            case LEFT_TOP:
                return mLTPoint;
            case RIGHT_TOP:
                return mRTPoint;
            case RIGHT_BOTTOM:
                return mRBPoint;
            case LEFT_BOTTOM:
                return mLBPoint;
            default:
                break;
        }
        return mLTPoint;
    }

    /**
     * 求传入数据的最大值
     */
    public int getMaxValue(Integer... arr) {
        // Sorts the varargs array in place through the list view; with four values the last is the
        // maximum.
        List<Integer> list = Arrays.asList(arr);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    /**
     * 求传入数据的最小值
     */
    public int getMinValue(Integer... arr) {
        List<Integer> list = Arrays.asList(arr);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * 求得某点绕某点旋转后的坐标点
     */
    public static Point obtainRoationPoint(Point carpalCenterPoint,
                                           Point targetPoint, float degree) {

        // Works in polar form: takes the point's angle about the center, adds degree, and converts
        // back with rounding to whole pixels.
        Point relativePoint = new Point();
        // 旋转之前, 相对于旋转中心的位置
        relativePoint.x = targetPoint.x - carpalCenterPoint.x;
        relativePoint.y = targetPoint.y - carpalCenterPoint.y;
        //旋转之后的坐标
        Point resultPoint = new Point();
        //两点间直线长度
        double a = Math.sqrt(relativePoint.x * relativePoint.x + relativePoint.y * relativePoint.y);
        //Math.PI π的双精度值	Math.PI 返回值是double类型 3.141592653589793
        //旋转之前的弧度角
        double originArc = 0;
        // A point at the center has no angle, so the center itself is returned.
        if (relativePoint.x == 0 && relativePoint.y == 0) {
            return carpalCenterPoint;
        }
        //第一象限 Math.asin()返回值为 -PI/2到PI/2之间
        else if (relativePoint.x >= 0 && relativePoint.y >= 0) {
            // Angles run from +x toward +y; with screen y pointing down, increasing angle turns
            // clockwise, matching Matrix.postRotate.
            originArc = Math.asin(relativePoint.y / a);
        }
        //第二象限
        else if (relativePoint.x < 0 && relativePoint.y >= 0) {
            originArc = Math.PI / 2 + Math.asin(Math.abs(relativePoint.x) / a);
        }
        //第三象限
        else if (relativePoint.x < 0 && relativePoint.y < 0) {
            originArc = Math.PI + Math.asin(Math.abs(relativePoint.y) / a);
        }
        //第四象限
        else if (relativePoint.x >= 0 && relativePoint.y < 0) {
            // Each branch adds a quarter turn per quadrant; e.g. (0,−10) gives 3π/2.
            originArc = Math.PI * 3 / 2 + Math.asin(relativePoint.x / a);
        }

        //旋转后的弧度
        double resultArc = degreeToRadian(radianToDegree(originArc) + degree);
        //转化为笛卡尔坐标系
        resultPoint.x = (int) Math.round(a * Math.cos(resultArc));
        // Example: (10,0) about (0,0) by 90° gives angle π/2, so (0,10).
        resultPoint.y = (int) Math.round(a * Math.sin(resultArc));

        //旋转后的相对坐标+旋转中心 = 平移后的绝对坐标
        resultPoint.x = resultPoint.x + carpalCenterPoint.x;
        resultPoint.y = resultPoint.y + carpalCenterPoint.y;
        return resultPoint;
    }


    /**
     * 判断当前点触击或者操作的方式
     */
    private int JudgeStatus(float x, float y) {
        //获得当前点的PointF
        PointF touchPointF = new PointF(x, y);
        //缩放旋转图标的中心的PointF
        PointF rotatePointF = new PointF(mControlPoint);
        // All points are view-local, the same space as the corners from computeRect.
        PointF deletePointF = new PointF(deletePoint);
        float distanceRotatePoint = distance4PointF(touchPointF, rotatePointF);
        float distanceDeletePoint = distance4PointF(touchPointF, deletePointF);
        // A touch counts within half the icon size of an icon center; the control icon is checked
        // first, so it wins where both overlap.
        if (distanceRotatePoint < Math.min(mDrawableWidth / 2, mDrawableHeight / 2))
            return STATUS_ROTATE_ZOOM;
        if (distanceDeletePoint < Math.min(mDrawableWidth / 2, mDrawableHeight / 2))
            return STATUS_DELETE;
        return STATUS_DRAG;
    }


    /**
     * Takes parent coordinates, the space used by deleteRect and controlRect.
     */
    public boolean containsPoint(float x, float y) {
        // Parent coordinates are shifted by the view origin before the path test.
        // getViewX/getViewY are the view origin plus half an icon size.
        return isRange(x - getLeft(), y - getTop());
    }

    public RectF viewRect() {
        // Frame box in parent coordinates, excluding the icon margin.
        return new RectF(getViewX(), getViewY(), getViewX() + getViewW(), getViewY() + getViewH());
    }

    public RectF deleteRect() {
        // Delete icon square in parent coordinates, built from the view origin plus the view-local
        // icon center.
        float left = getLeft() + deletePoint.x - mDrawableWidth / 2f;
        float top = getTop() + deletePoint.y - mDrawableHeight / 2f;
        float right = left + mDrawableWidth;
        float bottom = top + mDrawableHeight;
        return new RectF(left, top, right, bottom);
    }

    public RectF controlRect() {
        // Same construction for the control icon at the bottom-right corner.
        float left = getLeft() + mControlPoint.x - mDrawableWidth / 2f;
        float top = getTop() + mControlPoint.y - mDrawableHeight / 2f;
        float right = left + mDrawableWidth;
        float bottom = top + mDrawableHeight;
        return new RectF(left, top, right, bottom);
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    @Override
    public boolean canOperable() {
        return canOperable;
    }

    @Override
    public void setOperable(boolean canOperable) {
        this.canOperable = canOperable;
    }

    @Override
    public void setEditable(boolean value) {
        // The frame and icons are drawn only while editable; the bitmap is drawn either way.
        isEditable = value;
        setClickable(true);
        invalidate();
    }

    /**
     * 求两点间距离
     */
    private float distance4PointF(PointF pf1, PointF pf2) {
        // Plain Euclidean distance used for the icon hit radius.
        float disX = pf2.x - pf1.x;
        float disY = pf2.y - pf1.y;
        return (float) Math.sqrt(disX * disX + disY * disY);
    }

    /***************************************************
     * 分界线
     **************************************************/
    ////////////////////////////////////水印文字编辑/////////////////////////////////////////////////
    public DataType getDataType() {
        // Null until setText, setGraffitiBitmap or setData runs.
        return dataType;
    }

    public void setText(CharSequence text) {
        // Each call creates a fresh StrokedTextView, so colors set earlier are not carried over,
        // while fontId is reapplied by updateStringView.
        dataType = DataType.text;
        stringView = new StrokedTextView();
        stringView.setTextValue(text);
        updateStringView();
    }

    public void setGraffitiBitmap(Bitmap bitmap, Rect rect) {
        // Computes the frame and matrix like transformDraw but does not lay out or invalidate; the
        // new center reaches the bounds on the next adjustLayout.
        dataType = DataType.image;
        mBitmap = bitmap;
        // mBitmap and dataType are already replaced when this returns for an empty rect or null
        // bitmap.
        if (rect.width() == 0 || rect.height() == 0 || mBitmap == null) {
            return;
        }
        int bitmapSrcWidth = (int) (mBitmap.getWidth() * mScale);
        int bitmapSrcHeight = (int) (mBitmap.getHeight() * mScale);


        int deltaPadding = framePadding;
        computeRect(-deltaPadding, -deltaPadding, bitmapSrcWidth + deltaPadding, bitmapSrcHeight
                + deltaPadding, mDegree);
        matrix.setScale(mScale, mScale);
        matrix.postRotate(mDegree % 360, bitmapSrcWidth / 2f, bitmapSrcHeight / 2f);
        matrix.postTranslate(offsetX + mDrawableWidth / 2f, offsetY + mDrawableHeight / 2f);

        // Example: rect (100,200,300,400) centers the layer at (200,300).
        mCenterPoint.set((rect.left + rect.width() / 2f), (rect.top + rect.height() / 2f));
    }

    public void setData(String uri) {
        // dataType becomes image even if the file can't be read; only a non-null decoded bitmap
        // replaces the current one.
        dataType = DataType.image;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // When the file was not found, fis is null here.
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            setImageBitamp(bitmap);
        }
    }

    // /////////////////////////////////文字属性的值///////////////////////////////////////
    public CharSequence getStringViewText() {
        // Requires a prior setText; otherwise stringView is null.
        return stringView.getText();
    }

    public ColorBean getStringViewStrokeColor() {
        return stringView.getStrokeColor();
    }

    // 设置字体
    public void setStringViewTypeface(int fontId) {
        // The font is stored only when text exists; a later setText picks up the stored fontId.
        try {
            if (stringView != null) {
                this.fontId = fontId;
                updateStringView();
            }
        } catch (Exception e) {
        }
    }

    public int getFontId() {
        return fontId;
    }

    // 设置文字颜色
    public void setStringViewColor(ColorBean bean) {
        // Before setText, stringView is null and the exception is caught, so the call does
        // nothing.
        try {
            stringView.setTextColor(bean);
            updateStringView();
        } catch (Exception e) {
        }
    }

    public ColorBean getStringViewColorInt() {
        // Unlike the other getters, this one returns null when no text is set.
        if (stringView != null) {
            return stringView.getTextColor();
        }
        return null;
    }

    // 设置字体描边颜色
    public void setStringViewStrokeColor(ColorBean bean) {
        try {
            stringView.setStrokeColor(bean);
            updateStringView();
        } catch (Exception e) {
        }
    }

    // 设置阴影颜色
    public void setStringViewShadowColor(ColorBean bean) {
        try {
            stringView.setMShadowColor(bean);
            updateStringView();
        } catch (Exception e) {
        }
    }
    public ColorBean getStringViewShadowColor() {
        return stringView.getMShadowColor();
    }
// 获取背景颜色
    public ColorBean getStringViewBackgroundColor() {
        return stringView.getBackgroundColor();
    }
// 设置文字背景颜色
    public void setStringViewBackgroundColor(ColorBean bean) {
        try {
            stringView.setTextBackgroundColor(bean);
            updateStringView();
        } catch (Exception e) {
        }
    }

    private void updateStringView() {
        // Re-renders the text into a new bitmap and re-runs the transform so the frame fits the
        // new text size.
        if (stringView != null) {
            stringView.setFontId(fontId);
            mBitmap = stringView.invalidate();
            transformDraw();
            invalidate();
        }
    }

    /***************************************************
     * 分界线
     **************************************************/
    /**
     * 计算两个手指之间的中点
     */
    private PointF calculateMidPoint(MotionEvent event) {
        // Uses pointers 0 and 1; with fewer than two pointers it returns (0,0).
        PointF point = new PointF();
        if (event == null || event.getPointerCount() < 2) {
            point.set(0, 0);
            return point;
        }
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
        return point;
    }

    /**
     * 计算两个手指间的距离
     */
    private float calculateDistance(MotionEvent event) {
        // Zero for a missing event or a single pointer, so callers can't tell that from two
        // fingers on one spot.
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private float calculateDistance(float fx, float fy, float sx, float sy) {
        double dx = fx - sx;
        double dy = fy - sy;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 计算两个手指间的旋转角度
     */
    private float calculateRotation(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(
                1));
    }

    private float calculateRotation(float fx, float fy, float sx, float sy) {
        // Angle of the line from the second pointer to the first, in degrees from −180 to 180;
        // e.g. (0,100) and (0,0) give 90.
        double radians = Math.atan2(fy - sy, fx - sx);
        return (float) Math.toDegrees(radians);
    }

    /***************************************************
     * 分界线
     **************************************************/
    //角度换算成弧度
    public static double degreeToRadian(double angle) {
        // Used with radianToDegree by obtainRoationPoint to add degrees to a radian angle.
        return (angle * Math.PI) / (180);
    }

    //弧度换算成角度
    public static double radianToDegree(double radian) {
        return (radian * 180) / (Math.PI);
    }

    @Override
    public View getView() {
        // Lets TouchView callers reach this instance as a View.
        return this;
    }
}
