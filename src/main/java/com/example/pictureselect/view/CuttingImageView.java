/*
 * Shows a picture scaled to fit the view and centred, with an adjustable crop rectangle over it, a
 * dark mask outside the rectangle, and white handles at its corners and edge midpoints.
 * setBackground scales the bitmap and places a starting rectangle, and onDraw paints the bitmap,
 * the mask and the handles from the shared cuttingRect. onTouchEvent picks a mode on the first
 * touch: drag a corner, drag an edge, move the whole rectangle, or use two fingers to pan or
 * pinch. Every edit is clamped to the displayed bitmap's bounds and keeps the rectangle at least
 * touchRange pixels wide and tall. A Handler can also animate the rectangle step by step and
 * report when the steps run out.
 */
package com.example.pictureselect.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.torvetor.photopicker.utils.ImageUtils;

/**
 * 裁切外框
 */
public class CuttingImageView extends View {
    /**
     * Scaled copy that fits inside the view; it is drawn centred, and its centred bounds are the
     * limits that every drag, move and pinch clamps to.
     */
    private Bitmap backgroundBitmap;//背景照片
    /**
     * Crop rectangle in view coordinates. It is created by setBackground, or by the first onDraw
     * if no background was set.
     */
    private RectF cuttingRect;//裁切区域
    /**
     * Length in pixels of each handle segment, and also the length of each mid-edge hit box.
     */
    private int lineLengh = 100;//被裁切区域4个折角线的长度
    private Paint border;//边框画笔对象
    private Paint rectPaint;//折角线画笔对象
    /**
     * Side of the square hit box centred on each corner, and also the minimum width and height the
     * crop rectangle is allowed to shrink to.
     */
    private int touchRange = 200;//触摸区域
    final int frame = 10;//定义帧数
    /**
     * Delay in milliseconds between animation steps, passed to sendMessageDelayed.
     */
    final int time = 6;//间隔时间
    private Handler handler;
    private OnCuttingAnimListener mOnCuttingAnimListener;//裁剪动画监听；
    /**
     * Keeps the divisor setBackground used and the original bitmap size; multiplying a displayed
     * length by scale gives the matching length in the original bitmap.
     */
    private ScaleBean scaleBean;
    /**
     * Parsed on every draw. It is lightened to #80000000 while a finger is down and set back to
     * #CC000000 on ACTION_UP.
     */
    private String maskColor = "#CC000000";
    /**
     * Notified on every touch event and on every pinch step, so it must be registered before the
     * view receives touches.
     */
    private CuttingViewOnClick cuttingViewOnClick;

    /**
     * All three constructors build the same two white paints: a 6 px border for the rectangle
     * outline and a 25 px stroke for the handles. They also create the same animation handler.
     */
    public CuttingImageView(Context context) {
        super(context);
        border = new Paint();//建立笔刷
        border.setColor(Color.WHITE);//设置颜色
        border.setStrokeWidth(6);//设置画笔宽度
        rectPaint = new Paint();//建立笔刷
        rectPaint.setColor(Color.WHITE);//设置颜色
        rectPaint.setStrokeWidth(25);//设置画笔宽度
        // Each animation message carries a RectF of per-step amounts in obj, which are subtracted
        // from the matching edges, and the number of steps left in arg1. For example, arg1 = 10
        // with v.left = 3 moves left 30 px over ten steps, about time ms apart, and the listener
        // is called after the tenth step.
        handler = new Handler(msg -> {
            RectF v = (RectF) msg.obj;
            int currentNumber = msg.arg1;//接收传递过来的当前动画所走的次数
            currentNumber--;//次数自减
            cuttingRect.left -= v.left;
            cuttingRect.top -= v.top;
            cuttingRect.right -= v.right;
            cuttingRect.bottom -= v.bottom;
            invalidate();
            // A new Message is obtained because the Looper recycles the message being handled once
            // this callback returns.
            Message message = handler.obtainMessage();//获取一个消息
            message.obj = v;
            message.arg1 = currentNumber;//保存当前次数
            if (currentNumber > 0) {
                handler.sendMessageDelayed(message, time);//延时发送
            } else {
                mOnCuttingAnimListener.onCuttingAnimCompleted();
            }
            return true;
        });
        mOnCuttingAnimListener = null;
    }

    /**
     * Same setup as the one-argument constructor; this is the constructor used when the view is
     * inflated from a layout.
     */
    public CuttingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border = new Paint();//建立笔刷
        border.setColor(Color.WHITE);//设置颜色
        border.setStrokeWidth(6);//设置画笔宽度
        rectPaint = new Paint();//建立笔刷
        rectPaint.setColor(Color.WHITE);//设置颜色
        rectPaint.setStrokeWidth(25);//设置画笔宽度
        handler = new Handler(msg -> {
            RectF v = (RectF) msg.obj;
            int currentNumber = msg.arg1;//接收传递过来的当前动画所走的次数
            currentNumber--;//次数自减
            cuttingRect.left -= v.left;
            cuttingRect.top -= v.top;
            cuttingRect.right -= v.right;
            cuttingRect.bottom -= v.bottom;
            invalidate();
            Message message = handler.obtainMessage();//获取一个消息
            message.obj = v;
            message.arg1 = currentNumber;//保存当前次数
            if (currentNumber > 0) {
                handler.sendMessageDelayed(message, time);//延时发送
            } else {
                mOnCuttingAnimListener.onCuttingAnimCompleted();
            }
            return true;
        });
        mOnCuttingAnimListener = null;
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute passed on to
     * View.
     */
    public CuttingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        border = new Paint();//建立笔刷
        border.setColor(Color.WHITE);//设置颜色
        border.setStrokeWidth(6);//设置画笔宽度
        rectPaint = new Paint();//建立笔刷
        rectPaint.setColor(Color.WHITE);//设置颜色
        rectPaint.setStrokeWidth(25);//设置画笔宽度
        handler = new Handler(msg -> {
            RectF v = (RectF) msg.obj;
            int currentNumber = msg.arg1;//接收传递过来的当前动画所走的次数
            currentNumber--;//次数自减
            cuttingRect.left -= v.left;
            cuttingRect.top -= v.top;
            cuttingRect.right -= v.right;
            cuttingRect.bottom -= v.bottom;
            invalidate();
            Message message = handler.obtainMessage();//获取一个消息
            message.obj = v;
            message.arg1 = currentNumber;//保存当前次数
            if (currentNumber > 0) {
                handler.sendMessageDelayed(message, time);//延时发送
            } else {
                mOnCuttingAnimListener.onCuttingAnimCompleted();
            }
            return true;
        });
        mOnCuttingAnimListener = null;
    }


    /**
     * 设置背景
     */
    public void setBackground(Bitmap bitmap) {
        if (bitmap == null)
            return;
        // The scale depends on the view's current size, so it is only meaningful once the view has
        // been laid out.
        float w_s = bitmap.getWidth() / (float) getWidth();//宽度缩放比
        float h_s = bitmap.getHeight() / (float) getHeight();//高度缩放比
        // The larger ratio makes the bitmap fit inside both dimensions. Example: a 2000x1000
        // bitmap in a 1000x800 view gives w_s = 2 and h_s = 1.25, so scale = 2 and the displayed
        // copy is 1000x500, centred with a 150 px gap above and below.
        float scale = Math.max(w_s, h_s);//取大缩放比
        backgroundBitmap = ImageUtils.scale(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale));//等比缩放
        scaleBean = new ScaleBean(scale, bitmap.getWidth(), bitmap.getHeight());//保存缩放信息
        // The starting rectangle is inset by one fifth of the displayed size on each side, using
        // integer division. Continuing the example: left = 200, top = 100 + 150 = 250, right =
        // 1000 - 200 = 800, bottom = 150 + 500 - 100 = 550.
        cuttingRect = new RectF(
                backgroundBitmap.getWidth() / 5 + (getWidth() - backgroundBitmap.getWidth()) / 2f,
                backgroundBitmap.getHeight() / 5 + (getHeight() - backgroundBitmap.getHeight()) / 2f,
                (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - backgroundBitmap.getWidth() / 5,
                (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - backgroundBitmap.getHeight() / 5);
        invalidate();//invalidate只会向主线程发送一个信号，然后等待合适的时机重绘，而并非立即重绘，这点是与onDraw方法不同的
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is drawn at the same centring offset, (view - bitmap) / 2, that the clamp
        // code uses as its origin.
        if (backgroundBitmap != null)
            canvas.drawBitmap(backgroundBitmap, (getWidth() - backgroundBitmap.getWidth()) / 2f, (getHeight() - backgroundBitmap.getHeight()) / 2f, null);//居中绘制背景图
        border.setStyle(Paint.Style.STROKE);//设置空心
        if (cuttingRect != null) {
            canvas.drawRect(cuttingRect, border);//绘制外边框
        } else {
            // When no background was set, a default rectangle covering the middle half of the view
            // is created. It is kept in cuttingRect so touch handling later has one to edit.
            canvas.drawRect(cuttingRect = new RectF(getWidth() / 4f, getHeight() / 4f, getWidth() / 4f * 3, getHeight() / 4f * 3), border);//绘制外边框
        }
        border.setStyle(Paint.Style.FILL);//设置画笔风格
        // save and restore bracket the clip, so the handles drawn afterwards are not clipped.
        canvas.save();
        //裁切掩模
        canvas.clipRect(cuttingRect.left, cuttingRect.top, cuttingRect.right, cuttingRect.bottom, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor(maskColor));
        canvas.restore();
        // The handles are drawn last so they sit above the mask.
        drawLines(canvas, lineLengh);
    }


    /**
     * Draws two segments at each corner and one segment centred on each edge, all with the 25 px
     * handle paint. Each horizontal corner segment starts half a stroke width beyond the edge,
     * which fills the corner square. Example: with left = 200, the top segment runs from x =
     * 187.5, matching the outer side of the vertical segment centred on x = 200.
     */
    private void drawLines(Canvas canvas, int lineLengh) {
        //左上
        canvas.drawLine(cuttingRect.left - rectPaint.getStrokeWidth() / 2, cuttingRect.top, cuttingRect.left + lineLengh, cuttingRect.top, rectPaint);
        canvas.drawLine(cuttingRect.left, cuttingRect.top, cuttingRect.left, cuttingRect.top + lineLengh, rectPaint);
        //右上
        canvas.drawLine(cuttingRect.right, cuttingRect.top, cuttingRect.right, cuttingRect.top + lineLengh, rectPaint);
        canvas.drawLine(cuttingRect.right + rectPaint.getStrokeWidth() / 2, cuttingRect.top, cuttingRect.right - lineLengh, cuttingRect.top, rectPaint);
        //左下、右下竖线
        canvas.drawLine(cuttingRect.left, cuttingRect.bottom, cuttingRect.left, cuttingRect.bottom - lineLengh, rectPaint);
        canvas.drawLine(cuttingRect.right, cuttingRect.bottom, cuttingRect.right, cuttingRect.bottom - lineLengh, rectPaint);
        //左下、右下横线
        canvas.drawLine(cuttingRect.left - rectPaint.getStrokeWidth() / 2, cuttingRect.bottom, cuttingRect.left + lineLengh, cuttingRect.bottom, rectPaint);
        canvas.drawLine(cuttingRect.right + rectPaint.getStrokeWidth() / 2, cuttingRect.bottom, cuttingRect.right - lineLengh, cuttingRect.bottom, rectPaint);
        //四条边的中间线
        canvas.drawLine(cuttingRect.right, (cuttingRect.top + cuttingRect.bottom) / 2 - lineLengh / 2, cuttingRect.right, (cuttingRect.top + cuttingRect.bottom) / 2 + lineLengh / 2, rectPaint);
        canvas.drawLine(cuttingRect.left, (cuttingRect.top + cuttingRect.bottom) / 2 - lineLengh / 2, cuttingRect.left, (cuttingRect.top + cuttingRect.bottom) / 2 + lineLengh / 2, rectPaint);
        canvas.drawLine((cuttingRect.left + cuttingRect.right) / 2 - lineLengh / 2, cuttingRect.bottom, (cuttingRect.left + cuttingRect.right) / 2 + lineLengh / 2, cuttingRect.bottom, rectPaint);
        canvas.drawLine((cuttingRect.left + cuttingRect.right) / 2 - lineLengh / 2, cuttingRect.top, (cuttingRect.left + cuttingRect.right) / 2 + lineLengh / 2, cuttingRect.top, rectPaint);
    }

    /**
     * Hit box for the right mid-edge handle. It spans one stroke width (25 px) inside the edge and
     * half a stroke outside, and lineLengh in height, centred on the edge midpoint. getTouchLeft
     * builds the same box on the left edge.
     */
    private RectF getTouchRight() {
        return new RectF(cuttingRect.right - rectPaint.getStrokeWidth(),
                (cuttingRect.top + cuttingRect.bottom) / 2 - lineLengh / 2,
                cuttingRect.right + rectPaint.getStrokeWidth() / 2,
                (cuttingRect.top + cuttingRect.bottom) / 2 + lineLengh / 2);
    }

    private RectF getTouchLeft() {
        return new RectF(cuttingRect.left - rectPaint.getStrokeWidth(),
                (cuttingRect.top + cuttingRect.bottom) / 2 - lineLengh / 2,
                cuttingRect.left + rectPaint.getStrokeWidth() / 2,
                (cuttingRect.top + cuttingRect.bottom) / 2 + lineLengh / 2);
    }

    /**
     * Hit box for the top mid-edge handle: lineLengh wide around the edge midpoint and one stroke
     * width above and below the edge. getTouchBottom builds the same box on the bottom edge.
     */
    private RectF getTouchTop() {
        return new RectF((cuttingRect.left + cuttingRect.right) / 2 - lineLengh / 2,
                cuttingRect.top - rectPaint.getStrokeWidth(),
                (cuttingRect.left + cuttingRect.right) / 2 + lineLengh / 2,
                cuttingRect.top + rectPaint.getStrokeWidth());
    }

    private RectF getTouchBottom() {
        return new RectF((cuttingRect.left + cuttingRect.right) / 2 - lineLengh / 2,
                cuttingRect.bottom - rectPaint.getStrokeWidth(),
                (cuttingRect.left + cuttingRect.right) / 2 + lineLengh / 2,
                cuttingRect.bottom + rectPaint.getStrokeWidth());
    }

    /**
     * Reference points for the next move event. last_touch_x and last_touch_y advance only by the
     * offset actually applied, so once an edge stops at a bound, the finger must come back past
     * the point where it stopped before the edge follows again. last_distance and last_central
     * hold the two-finger spacing and midpoint.
     */
    float last_touch_x, last_touch_y, last_distance;
    float[] last_central;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is called for every action, including ACTION_UP, before the action is
        // handled.
        cuttingViewOnClick.onClick();
        maskColor = "#80000000";
        // ACTION_MASK strips the pointer index bits, so a second finger arrives as
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                last_touch_x = event.getX();
                last_touch_y = event.getY();
                // The hit test runs only on the first touch; the chosen mode lasts for the whole
                // gesture.
                touchType = getTouchType(last_touch_x, last_touch_y);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // With two pointers down, getDistance returns the real spacing, so the 0 fallback
                // is not used here.
                last_distance = getDistance(event, 0);
                last_central = getCentral(event, new float[]{0, 0});
                touchType = TouchType.scale;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once in scale mode, the mode lasts until ACTION_UP. If a pointer lifts, later
                // moves with one pointer get the previous distance and midpoint back from the
                // helpers, so nothing changes.
                if (touchType.equals(TouchType.scale)) {
                    float distance = getDistance(event, last_distance);
                    float[] central = getCentral(event, last_central);
                    // A spacing change under 5 px is treated as a two-finger pan; anything larger
                    // is treated as a pinch.
                    if (Math.abs(distance - last_distance) < 5) {
                        //是否移动？
                        float offsetX = central[0] - last_central[0];
                        float offsetY = central[1] - last_central[1];
                        if (backgroundBitmap != null) {
                            float[] toffset = isMve(offsetX, offsetY);
                            last_central[0] += toffset[0];//修正裁切框在屏幕上的运动距离
                            last_central[1] += toffset[1];//修正裁切框在屏幕上的运动距离
                        }
                    } else {
                        //缩放
                        cuttingViewOnClick.scaleClick();
                        // s is the ratio between this event and the previous one, for example 220
                        // / 200 = 1.1. Updating last_distance below makes each step relative
                        // rather than cumulative.
                        float s = distance / last_distance;
                        if (backgroundBitmap != null)
                            isScale(cuttingRect, s);
                    }
                    last_distance = distance;
                    last_central = central;
                    invalidate();
                } else {
                    float this_touch_x = event.getX();
                    float this_touch_y = event.getY();
                    float offsetX = this_touch_x - last_touch_x;
                    float offsetY = this_touch_y - last_touch_y;
                    if (backgroundBitmap != null) {
                        float[] toffset = updateTouch(touchType, offsetX, offsetY);
                        last_touch_x += toffset[0];//修正裁切框在屏幕上的运动距离
                        last_touch_y += toffset[1];//修正裁切框在屏幕上的运动距离
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resets the gesture: the mode goes back to move and the darker mask returns.
                last_touch_x = -1;
                last_touch_y = -1;
                last_distance = -1;
                touchType = TouchType.move;
                maskColor = "#CC000000";
                invalidate();
                break;
        }
        return true;
    }

    /**
     * The order of the checks matters. The corner squares (touchRange wide) are tested before the
     * smaller mid-edge boxes, so where they overlap the corner wins, and leftTop wins over any
     * other corner. A point that hits nothing, including a point outside the rectangle, gives
     * move.
     */
    public TouchType getTouchType(float x, float y) {
        TouchType type;
        if (getTouchLeftTop().contains(x, y))
            type = TouchType.leftTop;
        else if (getTouchLeftBottom().contains(x, y))
            type = TouchType.leftBottom;
        else if (getTouchRightTop().contains(x, y))
            type = TouchType.rightTop;
        else if (getTouchRightBottom().contains(x, y))
            type = TouchType.rightBottom;
        else if (getTouchLeft().contains(x, y))
            type = TouchType.left;
        else if (getTouchTop().contains(x, y))
            type = TouchType.top;
        else if (getTouchRight().contains(x, y))
            type = TouchType.right;
        else if (getTouchBottom().contains(x, y))
            type = TouchType.bottom;
        else
            type = TouchType.move;
        return type;
    }

    /**
     * Returns lastDistance unchanged when fewer than two pointers are down. Otherwise it measures
     * between pointer indices 0 and 1 and ignores any further fingers.
     */
    private float getDistance(MotionEvent event, float lastDistance) {
        if (event.getPointerCount() < 2)
            return lastDistance;
        float offsetX = event.getX(1) - event.getX(0);
        float offsetY = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    /**
     * Returns the supplied array itself, not a copy, when fewer than two pointers are down.
     */
    private float[] getCentral(MotionEvent event, float[] last) {
        if (event.getPointerCount() < 2)
            return last;
        return new float[]{(event.getX(1) + event.getX(0)) / 2f, (event.getY(1) + event.getY(0)) / 2f};
    }


    /**
     * Grows or shrinks the rectangle about its centre by half of size*(s-1) per side, rounded with
     * Math.ceil. Example: width 600 and s = 1.1 give widthOffset 30, so left moves -30 and right
     * +30. With s = 0.9, ceil(-30) = -30 and both sides move inwards. Each edge is clamped to the
     * displayed bitmap in turn, then the minimum size is applied.
     */
    private void isScale(RectF rectF, float s) {
        double widthOffset = Math.ceil(rectF.width() * (s - 1) / 2f);
        double heightOffset = Math.ceil(rectF.height() * (s - 1) / 2f);
        float scaleOffset = 0;
        //处理 left
        if (rectF.left - widthOffset > (getWidth() - backgroundBitmap.getWidth()) / 2f) {
            rectF.left -= widthOffset;
        } else {
            // Past the bound, the edge snaps exactly onto the bitmap's left edge instead of taking
            // the full offset.
            scaleOffset = (getWidth() - backgroundBitmap.getWidth()) / 2f - rectF.left;
            rectF.left += scaleOffset;
        }
        //left 处理left
        if (rectF.left - widthOffset > rectF.right) {
            scaleOffset = rectF.right - rectF.left;
            rectF.left += scaleOffset;
        }

        //处理 top
        if (rectF.top - heightOffset > (getHeight() - backgroundBitmap.getHeight()) / 2f) {
            rectF.top -= heightOffset;
        } else {
            scaleOffset = (getHeight() - backgroundBitmap.getHeight()) / 2f - rectF.top;
            rectF.top += scaleOffset;
        }
        //left 处理top
        if (rectF.top - heightOffset > rectF.bottom) {
            scaleOffset = rectF.bottom - rectF.top;
            rectF.top += scaleOffset;
        }

        //处理 right
        if (rectF.right + widthOffset < (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {
            rectF.right += widthOffset;
        } else {
            scaleOffset = (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - rectF.right;
            rectF.right += scaleOffset;
        }
        //left 处理right
        if (rectF.right + widthOffset < rectF.left) {
            scaleOffset = rectF.left - rectF.right;
            rectF.right += scaleOffset;
        }


        //处理 bottom
        if (rectF.bottom + heightOffset < (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {
            rectF.bottom += heightOffset;
        } else {
            scaleOffset = (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - rectF.bottom;
            rectF.bottom += scaleOffset;
        }
        //left 处理bottom
        if (rectF.bottom + heightOffset < rectF.top) {
            scaleOffset = rectF.top - rectF.bottom;
            rectF.bottom += scaleOffset;
        }
        // The minimum size is enforced last, by moving bottom and right outwards, so it overrides
        // the bound clamps above.
        if (rectF.bottom - rectF.top < touchRange)
            rectF.bottom = rectF.top + touchRange;
        if (rectF.right - rectF.left < touchRange)
            rectF.right = rectF.left + touchRange;
    }


    /**
     * Current gesture mode. It defaults to move, so a drag that starts away from every handle
     * moves the whole rectangle.
     */
    TouchType touchType = TouchType.move;

    private enum TouchType {
        leftTop,
        leftBottom,
        rightTop,
        rightBottom,
        scale,
        move,
        left,
        top,
        bottom,
        right
    }

    /**
     * Sends the drag to the handler for the chosen mode and returns the offset actually applied.
     * The default case returns zero, which covers scale.
     */
    private float[] updateTouch(TouchType touchType, float offsetX, float offsetY) {
        float[] offset;
        switch (touchType) {
            case leftTop:
                offset = updateTouchLeftTop(offsetX, offsetY);
                break;
            case leftBottom:
                offset = updateTouchLeftBottom(offsetX, offsetY);
                break;
            case rightTop:
                offset = updateTouchRightTop(offsetX, offsetY);
                break;
            case rightBottom:
                offset = updateTouchRightBottom(offsetX, offsetY);
                break;
            case bottom:
                offset = updateTouchBottom(offsetX, offsetY);
                break;
            case top:
                offset = updateTouchTop(offsetX, offsetY);
                break;
            case left:
                offset = updateTouchLeft(offsetX, offsetY);
                break;
            case right:
                offset = updateTouchRight(offsetX, offsetY);
                break;
            case move:
                offset = isMve(offsetX, offsetY);
                break;
            default:
                offset = new float[]{0, 0};
        }
        return offset;
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchRight(float offsetX, float offsetY) {
        // Limits the offset so right stops at the bitmap's right bound, then so it cannot pass
        // left, then enforces the minimum width. Example: view and bitmap 1000 wide, right = 800
        // and a +300 drag give offsetX = 200, so right = 1000. The value returned is the offset
        // before any minimum-width correction.
        if (cuttingRect.right + offsetX < (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - cuttingRect.right;
        }
        //right 处理left
        if (cuttingRect.right + offsetX < cuttingRect.left) {
            offsetX = cuttingRect.left - cuttingRect.right;
        }
        cuttingRect.right += offsetX;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.right = cuttingRect.left + touchRange;
        return new float[]{offsetX, 0};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchLeft(float offsetX, float offsetY) {
        // Mirror of updateTouchRight: stops left at the bitmap's left bound and keeps it from
        // passing right, then restores the minimum width by moving left back.
        if (cuttingRect.left + offsetX > (getWidth() - backgroundBitmap.getWidth()) / 2f) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f - cuttingRect.left;
        }
        //left 处理right
        if (cuttingRect.left + offsetX > cuttingRect.right) {
            offsetX = cuttingRect.right - cuttingRect.left;
        }
        cuttingRect.left += offsetX;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.left = cuttingRect.right - touchRange;
        return new float[]{offsetX, 0};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchTop(float offsetX, float offsetY) {
        // Stops top at the bitmap's top bound and keeps it from passing bottom, then restores the
        // minimum height by moving top back.
        if (cuttingRect.top + offsetY > (getHeight() - backgroundBitmap.getHeight()) / 2f) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f - cuttingRect.top;
        }
        //top 处理bottom
        if (cuttingRect.top + offsetY > cuttingRect.bottom) {
            offsetY = cuttingRect.bottom - cuttingRect.top;
        }
        cuttingRect.top += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.top = cuttingRect.bottom - touchRange;
        return new float[]{0, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchBottom(float offsetX, float offsetY) {
        // Stops bottom at the bitmap's bottom bound and keeps it from passing top, then restores
        // the minimum height by moving bottom down.
        if (cuttingRect.bottom + offsetY < (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - cuttingRect.bottom;
        }
        if (cuttingRect.bottom + offsetY < cuttingRect.top) {
            offsetY = cuttingRect.top - cuttingRect.bottom;
        }
        cuttingRect.bottom += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.bottom = cuttingRect.top + touchRange;
        return new float[]{0, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchLeftTop(float offsetX, float offsetY) {
        // The two axes are clamped independently, so a diagonal drag still slides along the free
        // axis when the other axis is stopped. The minimum sizes are then restored by moving the
        // dragged edges back.
        if (cuttingRect.left + offsetX > (getWidth() - backgroundBitmap.getWidth()) / 2f) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f - cuttingRect.left;
        }
        if (cuttingRect.top + offsetY > (getHeight() - backgroundBitmap.getHeight()) / 2f) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f - cuttingRect.top;
        }
        //left 处理right
        if (cuttingRect.left + offsetX > cuttingRect.right) {
            offsetX = cuttingRect.right - cuttingRect.left;
        }
        //top 处理bottom
        if (cuttingRect.top + offsetY > cuttingRect.bottom) {
            offsetY = cuttingRect.bottom - cuttingRect.top;
        }
        cuttingRect.left += offsetX;
        cuttingRect.top += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.top = cuttingRect.bottom - touchRange;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.left = cuttingRect.right - touchRange;
        return new float[]{offsetX, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchLeftBottom(float offsetX, float offsetY) {
        // Same per-axis clamping as updateTouchLeftTop, with bottom clamped to the bitmap's bottom
        // bound.
        if (cuttingRect.left + offsetX > (getWidth() - backgroundBitmap.getWidth()) / 2f) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f - cuttingRect.left;
        }
        if (cuttingRect.bottom + offsetY < (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - cuttingRect.bottom;
        }
        //left 处理right
        if (cuttingRect.left + offsetX > cuttingRect.right) {
            offsetX = cuttingRect.right - cuttingRect.left;
        }
        //bottom 处理top
        if (cuttingRect.bottom + offsetY < cuttingRect.top) {
            offsetY = cuttingRect.top - cuttingRect.bottom;
        }
        cuttingRect.left += offsetX;
        cuttingRect.bottom += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.bottom = cuttingRect.top + touchRange;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.left = cuttingRect.right - touchRange;
        return new float[]{offsetX, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchRightTop(float offsetX, float offsetY) {
        // Same per-axis clamping as updateTouchLeftTop, with right clamped to the bitmap's right
        // bound.
        if (cuttingRect.right + offsetX < (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - cuttingRect.right;
        }
        if (cuttingRect.top + offsetY > (getHeight() - backgroundBitmap.getHeight()) / 2f) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f - cuttingRect.top;
        }
        //right 处理left
        if (cuttingRect.right + offsetX < cuttingRect.left) {
            offsetX = cuttingRect.left - cuttingRect.right;
        }
        //top 处理bottom
        if (cuttingRect.top + offsetY > cuttingRect.bottom) {
            offsetY = cuttingRect.bottom - cuttingRect.top;
        }
        cuttingRect.right += offsetX;
        cuttingRect.top += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.top = cuttingRect.bottom - touchRange;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.right = cuttingRect.left + touchRange;
        return new float[]{offsetX, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] updateTouchRightBottom(float offsetX, float offsetY) {
        // Same per-axis clamping, with right and bottom clamped to the bitmap's right and bottom
        // bounds.
        if (cuttingRect.right + offsetX < (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {

        } else {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - cuttingRect.right;
        }
        if (cuttingRect.bottom + offsetY < (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {

        } else {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - cuttingRect.bottom;
        }
        //right 处理left
        if (cuttingRect.right + offsetX < cuttingRect.left) {
            offsetX = cuttingRect.left - cuttingRect.right;
        }
        //bottom 处理top
        if (cuttingRect.bottom + offsetY < cuttingRect.top) {
            offsetY = cuttingRect.top - cuttingRect.bottom;
        }
        cuttingRect.right += offsetX;
        cuttingRect.bottom += offsetY;
        if (cuttingRect.bottom - cuttingRect.top < touchRange)
            cuttingRect.bottom = cuttingRect.top + touchRange;
        if (cuttingRect.right - cuttingRect.left < touchRange)
            cuttingRect.right = cuttingRect.left + touchRange;
        return new float[]{offsetX, offsetY};
    }

    /**
     * @return 返回偏移后的矢量坐标
     */
    private float[] isMve(float offsetX, float offsetY) {
        // Translates the whole rectangle, so its size never changes. On each axis, if either edge
        // would leave the bitmap, the offset is cut so that edge lands exactly on the bound.
        // Example: left = 10 with a bound of 0 and a -50 drag gives offsetX = -10.
        if (cuttingRect.left + offsetX > (getWidth() - backgroundBitmap.getWidth()) / 2f && cuttingRect.right + offsetX < (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {

        } else if (cuttingRect.left + offsetX <= (getWidth() - backgroundBitmap.getWidth()) / 2f) {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f - cuttingRect.left;
        } else if (cuttingRect.right + offsetX >= (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth()) {
            offsetX = (getWidth() - backgroundBitmap.getWidth()) / 2f + backgroundBitmap.getWidth() - cuttingRect.right;
        } else {
            offsetX = 0;
        }


        if (cuttingRect.top + offsetY > (getHeight() - backgroundBitmap.getHeight()) / 2f && cuttingRect.bottom + offsetY < (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {

        } else if (cuttingRect.top + offsetY <= (getHeight() - backgroundBitmap.getHeight()) / 2f) {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f - cuttingRect.top;
        } else if (cuttingRect.bottom + offsetY >= (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight()) {
            offsetY = (getHeight() - backgroundBitmap.getHeight()) / 2f + backgroundBitmap.getHeight() - cuttingRect.bottom;
        } else {
            offsetY = 0;
        }
        cuttingRect.right += offsetX;
        cuttingRect.bottom += offsetY;
        cuttingRect.top += offsetY;
        cuttingRect.left += offsetX;
        return new float[]{offsetX, offsetY};
    }

    /**
     * The corner hit boxes are squares touchRange wide, centred on their corners, so they reach
     * 100 px to each side of the corner.
     */
    private RectF getTouchLeftTop() {
        return new RectF(cuttingRect.left - touchRange / 2f, cuttingRect.top - touchRange / 2f,
                cuttingRect.left + touchRange / 2f, cuttingRect.top + touchRange / 2f);
    }

    private RectF getTouchLeftBottom() {
        return new RectF(cuttingRect.left - touchRange / 2f, cuttingRect.bottom - touchRange / 2f,
                cuttingRect.left + touchRange / 2f, cuttingRect.bottom + touchRange / 2f);
    }

    private RectF getTouchRightTop() {
        return new RectF(cuttingRect.right - touchRange / 2f, cuttingRect.top - touchRange / 2f,
                cuttingRect.right + touchRange / 2f, cuttingRect.top + touchRange / 2f);
    }

    private RectF getTouchRightBottom() {
        return new RectF(cuttingRect.right - touchRange / 2f, cuttingRect.bottom - touchRange / 2f,
                cuttingRect.right + touchRange / 2f, cuttingRect.bottom + touchRange / 2f);
    }

    /**
     * Holds the divisor from setBackground and the original bitmap's width and height.
     */
    private static class ScaleBean {
        float scale;
        int backgroundW, backgroundH;

        public ScaleBean(float scale, int backgroundW, int backgroundH) {
            this.scale = scale;
            this.backgroundW = backgroundW;
            this.backgroundH = backgroundH;
        }
    }

    /**
     * 裁剪动画监听
     */
    public interface OnCuttingAnimListener {
        /**
         * Called from the animation handler after the final step.
         */
        void onCuttingAnimCompleted();//结束
    }

    /**
     * onClick fires on every touch event; scaleClick fires on each pinch step.
     */
    public interface CuttingViewOnClick {
        void onClick();//裁切区域发生改变

        void scaleClick();//缩放
    }

    /**
     * Must be called before the view receives any touch, because onTouchEvent calls this listener
     * on every event.
     */
    public void setCuttingViewOnClick(CuttingViewOnClick cuttingViewOnClick) {
        this.cuttingViewOnClick = cuttingViewOnClick;
    }
}
