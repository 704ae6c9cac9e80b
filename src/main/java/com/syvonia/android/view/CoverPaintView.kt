/*
 * Shows a bitmap fitted into the view and lets the user paint or erase a mask over it, pinch to
 * zoom and pan, and see a lens of the image under the finger. Touch points are mapped through the
 * inverse of imageMatrix into bitmap pixels, so strokes land in coverPaintBitmap, which has the
 * image's own size, and appear live during a move. When a stroke ends it goes to
 * OnCoverPaintListener as a CoverPaintStep. redraw rebuilds the whole mask by replaying the
 * listener's lastSteps, then currSteps, which is how undo and export get their result. Pinch
 * gestures change imageMatrix and imageRect together, and wall then clamps zoom and position.
 * setImageBitmap must run after layout and before reset, revoke or export, which use the lateinit
 * mask.
 */
package com.syvonia.android.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator

import io.reactivex.functions.Consumer

/**
 * 用于绘制蒙版的画板，支持缩放、绘制、擦除和对指定点的放大镜模式。
 * 缩放状态均是相对于图片而言，绘制的坐标点也相对于图片坐标系。
 */
class CoverPaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Null until setImageBitmap; while it is null, onDraw paints only the background and
     * getImageBitmap throws.
     */
    private var image: Bitmap? = null// 原始图片

    // 图片的初始缩放比例，用于修正笔刷宽度
    private var imageScale = 1f

    // 原始图片的矩阵，用于响应图片的缩放和移动
    private val imageMatrix = Matrix()
    // 随图片矩阵变化，在View系统上的坐标，与imageMatrix相对应，但没有图片本身的原始大小（500x500和300x300在View上都是(0,0,width,height)）
    private val imageRect = RectF()

    /**
     * Created, together with coverPaintBitmap, only in setImageBitmap, so any earlier call that
     * reaches them fails as uninitialized.
     */
    private lateinit var coverPaintCanvas: Canvas//涂鸦画布
    private lateinit var coverPaintBitmap: Bitmap
    /**
     * Alpha of the brush-size dot drawn at the view centre; 0 keeps it hidden until showDrawPaint.
     */
    private var coverDrawPaintAlpha = 0

    /**
     * Gesture state: DOWN after a first finger, DRAW once it has moved past touchSlop, SCALE once
     * a second finger lands, NONE after any finger lifts.
     */
    private var mode = CoverPaintMode.NONE

    private val coverPaint = Paint()
    /**
     * The stroke in progress, in bitmap coordinates; it is copied into a CoverPaintStep and
     * cleared when the gesture ends.
     */
    private val coverPath = Path()
    private var coverAction = CoverPaintAction.DRAW
    /**
     * 当前笔刷在屏幕上的粗细，绘制到原始图片时需按缩放比换算
     */
    private var coverStrokeWidth = 100f
    /**
     * SRC replaces mask pixels with the brush colour, so overlapping strokes do not build up;
     * CLEAR makes pixels transparent for wiping.
     */
    private val coverDrawMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val coverWipeMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /**
     * Last stroke point in bitmap coordinates, used as the control point of the next quadratic
     * segment.
     */
    private val coverDrawPoint = PointF()
    /**
     * Read on the first touch event and kept from then on.
     */
    private var touchSlop: Int = 0

    /**
     * Where the first finger went down, or during a pinch the last midpoint of the two fingers;
     * moves within touchSlop of it are ignored.
     */
    private val downPoint = PointF()
    /**
     * Finger spacing at the previous pinch step; each move scales by the ratio of the new spacing
     * to this.
     */
    private var downDistance: Float = 0.toFloat()

    /**
     * True after changeDrawAction and false after changeWipeAction; only readable from outside.
     */
    var pointModel = true
        private set

    private val MAGNIFIER_CROSS_LINE_LENGTH = 3f//放大镜中心十字大小（单位dp）
    private val MAGNIFIER_BORDER_WIDTH = 1f//放大镜边框宽度（单位dp）
    private var mMagnifierPaint: Paint //渲染图片的圆形背景画笔
    private var mMagnifierCenterPaint: Paint //画放大镜中心十字的画笔
    /**
     * Current finger position in view coordinates; while it is non-null, onDraw shows the lens,
     * and lifting a finger clears it.
     */
    private var mDraggingPoint: PointF? = null //拖拽点
    private var mMagnifierDrawable: ShapeDrawable? = null //圆形背景的渲染对象
    private val mMagnifierMatrix: Matrix
    private var mDensity: Float = 0.toFloat()

    private var isDraw: Boolean = false
    private var listener: OnCoverPaintListener? = null

    /**
     * Sets fontScale back to 1 on the returned Resources object itself, so sp-based sizes read
     * through it ignore the system font size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null) {
            val config = res.configuration
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
        return res
    }

    /**
     * mDensity is set first because dp2px, used for the lens paints below, multiplies by it.
     */
    init {
        mMagnifierMatrix = Matrix()
        mDensity = resources.displayMetrics.density
        coverPaint.isAntiAlias = true
        coverPaint.color = Color.RED
        coverPaint.strokeCap = Paint.Cap.ROUND// 圆角
        coverPaint.strokeWidth = coverStrokeWidth
        coverPaint.style = Paint.Style.STROKE
        coverPaint.xfermode = coverDrawMode

        mMagnifierPaint = Paint()
        mMagnifierPaint.color = Color.WHITE
        mMagnifierPaint.style = Paint.Style.FILL
        mMagnifierPaint.strokeWidth = dp2px(30f)
        mMagnifierCenterPaint = Paint()
        mMagnifierCenterPaint.color = Color.WHITE
        mMagnifierCenterPaint.style = Paint.Style.FILL
        mMagnifierCenterPaint.strokeWidth = dp2px(1f)
    }

    fun getImageBitmap(): Bitmap {
        return image!!
    }

    /**
     * Builds an export mask the size of the image by replaying the listener's steps with a white
     * brush onto a fresh transparent bitmap; each step's width overrides the width set here, and
     * with no listener set the result stays empty.
     */
    fun getTuYaBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(coverPaintBitmap.width, coverPaintBitmap.height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        val bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.color = Color.WHITE
        bitmapPaint.strokeCap = Paint.Cap.ROUND// 圆角
        bitmapPaint.strokeWidth = coverStrokeWidth
        bitmapPaint.style = Paint.Style.STROKE
        bitmapPaint.xfermode = coverDrawMode
        redraw(bitmap, bitmapCanvas, bitmapPaint)
        return bitmap
    }


    fun setOnCoverPaintListener(listener: OnCoverPaintListener) {
        this.listener = listener
    }

    /**
     * Computes the fit scale from the view's current size. Example: a 1080x1440 view and a
     * 2000x1000 image give scaleX 0.54 and scaleY 1.44; the smaller, 0.54, is used, so the image
     * covers 1080x540 and is shifted down by (1440 - 540) / 2 = 450.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        this.image = bitmap
        if (bitmap != null) {// 对蒙版（涂鸦画布）对象初始化
            // The mask has the image's pixel size, so steps stored in bitmap coordinates replay
            // correctly at any zoom.
            this.coverPaintBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            this.coverPaintCanvas = Canvas(coverPaintBitmap)
            // Replays any steps the listener already holds onto the new mask.
            redraw()

            // 对原始图片的初始缩放进行计算
            imageRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            val scaleX = width * 1f / bitmap.width
            val scaleY = height * 1f / bitmap.height
            imageScale = Math.min(scaleX, scaleY) // 取较小的比例，使图片完整显示在画布内
            imageMatrix.setScale(imageScale, imageScale)
            imageMatrix.postTranslate((width - bitmap.width * imageScale) / 2, (height - bitmap.height * imageScale) / 2)

            // imageRect now holds the image's on-screen bounds, e.g. (0, 450, 1080, 990) in the
            // example above.
            imageMatrix.mapRect(imageRect)

            coverPaint.strokeWidth = drawStrokeWidth

            invalidate()
        }
    }

    /**
     * 切换至绘制模式
     */
    fun changeDrawAction() {
        pointModel = true
        coverPaint.xfermode = coverDrawMode
        coverAction = CoverPaintAction.DRAW
    }

    /**
     * 切换至擦除模式
     */
    fun changeWipeAction() {
        pointModel = false
        coverPaint.xfermode = coverWipeMode
        coverAction = CoverPaintAction.WIPE
    }

    /**
     * Rebuilds the mask from the listener's step lists, so the view reflects whatever the listener
     * has changed in them; withdraw does the same.
     */
    fun revoke() {
        redraw()
        invalidate()
    }

    fun withdraw() {
        redraw()
        invalidate()
    }

    /**
     * 清空涂鸦画布
     */
    fun reset() {
        // Clears only the mask pixels; the listener's steps stay, so the next redraw brings them
        // back unless a RESET step is among them.
        coverPaintBitmap.eraseColor(Color.TRANSPARENT)
        invalidate()

    }

    /**
     * 清空涂鸦画布
     */
    @Throws(Exception::class)
    fun reset(consumer: Consumer<Boolean>) {
        // Same as reset, then reports true to the consumer; an exception thrown by the consumer
        // reaches the caller.
        coverPaintBitmap.eraseColor(Color.TRANSPARENT)
        invalidate()
        consumer.accept(true)
    }

    /**
     * 按下时显示涂抹画笔半透明
     */
    fun showDrawPaint() {
        this.coverDrawPaintAlpha = 127
        invalidate()
    }

    /**
     * 抬起时涂抹画笔渐隐
     */
    fun hideDrawPaint() {
        // Animates the dot alpha from 255 down to 0 over 300 ms, redrawing on every frame.
        val alphaAnimator = ObjectAnimator.ofInt(255, 0)
        alphaAnimator.duration = 300
        alphaAnimator.interpolator = LinearInterpolator()
        alphaAnimator.addUpdateListener { animation ->
            coverDrawPaintAlpha = animation.animatedValue as Int
            invalidate()
        }
        alphaAnimator.start()
    }


    private fun redraw() {
        redraw(coverPaintBitmap, coverPaintCanvas, coverPaint)
    }

    /**
     * Clears the target, then replays lastSteps before currSteps, so list order is painting order;
     * with no listener the result is an empty mask.
     */
    private fun redraw(bitmap: Bitmap, canvas: Canvas, paint: Paint) {
        bitmap.eraseColor(Color.TRANSPARENT)
        listener?.let { listener ->
            redraw(listener.lastSteps, bitmap, canvas, paint)
            redraw(listener.currSteps, bitmap, canvas, paint)
        }
    }

    /**
     * Each step sets width and transfer mode on the paint it is given, so after a replay
     * coverPaint keeps the last step's settings. A RESET step wipes everything that earlier steps
     * in the sequence painted.
     */
    private fun redraw(steps: ArrayList<CoverPaintStep>?, bitmap: Bitmap, canvas: Canvas, paint: Paint) {
        steps?.let {
            for (step in steps) {
                when {
                    CoverPaintAction.RESET == step.action -> bitmap.eraseColor(Color.TRANSPARENT)
                    CoverPaintAction.DRAW == step.action -> {
                        paint.strokeWidth = step.width
                        paint.xfermode = coverDrawMode
                        canvas.drawPath(step.path, paint)
                    }
                    CoverPaintAction.WIPE == step.action -> {
                        paint.strokeWidth = step.width
                        paint.xfermode = coverWipeMode
                        canvas.drawPath(step.path, paint)
                    }
                }
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        }
        event?.let {
            val x = event.x
            val y = event.y
            when {
                // Starts a possible stroke: the path begins at the touch point mapped into bitmap
                // pixels, and the lens follows the finger from now on.
                MotionEvent.ACTION_DOWN == event.action and MotionEvent.ACTION_MASK -> {
                    mDraggingPoint = PointF(x, y)
                    downPoint?.set(x, y)
                    coverPaint.strokeWidth = drawStrokeWidth
                    mode = CoverPaintMode.DOWN
                    // redraw may have left the shared paint in the other transfer mode, so the
                    // mode is set again from coverAction.
                    if (coverAction == CoverPaintAction.DRAW) {
                        coverPaint.xfermode = coverDrawMode
                    } else if (coverAction == CoverPaintAction.WIPE) {
                        coverPaint.xfermode = coverWipeMode
                    }
                    coverDrawPoint.set(getDrawPoint(x, y))
                    coverPath.moveTo(coverDrawPoint.x, coverDrawPoint.y)
                }
                // A second finger turns the gesture into a pinch; the midpoint and spacing become
                // the baseline for the next move.
                MotionEvent.ACTION_POINTER_DOWN == event.action and MotionEvent.ACTION_MASK -> {
                    if (event.pointerCount >= 2) {
                        mode = CoverPaintMode.SCALE
                        downPoint?.set(calculateMidPoint(event))
                        downDistance = calculateDistance(event)
                    }
                }
                MotionEvent.ACTION_MOVE == event.action and MotionEvent.ACTION_MASK -> {
                    val dx = x - downPoint!!.x
                    val dy = y - downPoint!!.y
                    // Nothing happens until the first finger is more than touchSlop from downPoint
                    // on either axis.
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        when (mode) {
                            CoverPaintMode.DRAW, CoverPaintMode.DOWN -> {
                                //绘制路径
                                isDraw = true
                                mDraggingPoint?.set(x, y)
                                mode = CoverPaintMode.DRAW
                                val point = getDrawPoint(x, y)
                                // Smooths the line: the previous point is the control point, and
                                // the midpoint between it and the new point is the end. Example:
                                // previous (200, 200) and new (240, 220) give a curve ending at
                                // (220, 210).
                                coverPath.quadTo(coverDrawPoint.x, coverDrawPoint.y, (point.x + coverDrawPoint.x) / 2f, (point.y + coverDrawPoint.y) / 2f)
                                if (image != null) {
                                    // Draws the path into the mask at once, so onDraw shows the
                                    // live stroke before it is committed.
                                    coverPaintCanvas.drawPath(coverPath, coverPaint)
                                }
                                coverDrawPoint.set(point.x, point.y)
                            }
                            CoverPaintMode.SCALE -> {
                                // Pans by how far the midpoint moved, then scales about the new
                                // midpoint by the spacing ratio; e.g. a spacing change from 200 to
                                // 220 zooms by 1.1.
                                val midPoint = calculateMidPoint(event)
                                val newDistance = calculateDistance(event)

                                // 跟随双指中点平移并缩放
                                translate(midPoint.x - downPoint!!.x, midPoint.y - downPoint!!.y)
                                scale(newDistance / downDistance, midPoint.x, midPoint.y)

                                // The baseline moves forward on every step, so the ratios multiply
                                // into the total zoom.
                                downPoint?.set(midPoint.x, midPoint.y)
                                downDistance = newDistance

                                // 防止过小或过大
                                wall()
                            }
                            else -> {
                            }
                        }
                        invalidate()
                    }
                }
                // Any finger lifting ends the gesture and hides the lens; the pinch does not
                // resume if one finger stays down.
                MotionEvent.ACTION_UP == event.action and MotionEvent.ACTION_MASK //最后一个触点抬起或非主触点抬起时触发
                        || MotionEvent.ACTION_POINTER_UP == event.action and MotionEvent.ACTION_MASK -> {
                    mDraggingPoint = null //结束的时候把参考点去掉
                    if (mode == CoverPaintMode.DRAW) {
                        // A copy of the path is committed, because coverPath is reset and reused
                        // for the next stroke.
                        listener?.onDrawing(CoverPaintStep(Path(coverPath), drawStrokeWidth, coverAction))
                        coverPath.reset()
                    } else if (mode == CoverPaintMode.SCALE) {
                        // Updates the brush width for the new zoom; a stroke drawn before the
                        // pinch is committed with this new width.
                        coverPaint.strokeWidth = drawStrokeWidth
                        // 缩放前已有绘制时，提交当前路径
                        if (isDraw) {
                            listener?.onDrawing(CoverPaintStep(Path(coverPath), drawStrokeWidth, coverAction))
                            coverPath.reset()
                        }
                    }
                    isDraw = false
                    mode = CoverPaintMode.NONE
                    invalidate()
                }
                else -> {
                }
            }
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * 考虑了缩放比的笔刷宽度
     */
    val drawStrokeWidth: Float
        get() {
            // Converts the on-screen brush size into bitmap pixels; maxScale is the zoom relative
            // to the fitted state and equals 1 right after setImageBitmap. Example: imageScale
            // 0.54 and zoom 2 turn a 100 px brush into 100 / 0.54 / 2 ≈ 92.6 bitmap pixels, which
            // show as 100 px on screen again.
            val maxScale = Math.max(imageRect.width() * 1f / width, imageRect.height() * 1f / height)
            return coverStrokeWidth / imageScale / maxScale
        }

    fun setStrokeWidth(strokeWidth: Float) {
        this.coverStrokeWidth = strokeWidth
        coverPaint.strokeWidth = drawStrokeWidth
        invalidate()
    }

    /**
     * Inverts imageMatrix to turn view coordinates into bitmap pixels. Example: with scale 0.54
     * and offset (0, 450), a touch at (540, 720) maps to (1000, 500), the centre of a 2000x1000
     * image.
     */
    private fun getDrawPoint(x: Float, y: Float): PointF {
        val points = floatArrayOf(x, y)
        val matrix = Matrix()
        imageMatrix.invert(matrix)
        matrix.mapPoints(points)
        return PointF(points[0], points[1])
    }

    /**
     * Draw order is background, image, mask at half alpha, brush dot, then the lens on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.parseColor("#2C2C2C"))
        image?.let { image ->
            canvas.drawBitmap(image, imageMatrix, null)
            drawSteps(canvas)
            drawPaint(canvas)
            onDrawMagnifier(canvas)
        }
    }

    /**
     * True only for a non-null array of exactly four entries, none of them null.
     */
    fun checkPoints(points: Array<Point?>?): Boolean {
        return points != null && points.size == 4 && points[0] != null && points[1] != null && points[2] != null && points[3] != null
    }

    /**
     * 在画布中心绘制表示笔刷大小的红点
     */
    private fun drawPaint(canvas: Canvas?) {
        val drawPaint = Paint()
        drawPaint.isAntiAlias = true
        drawPaint.color = Color.RED
        drawPaint.alpha = coverDrawPaintAlpha
        // The radius is half the on-screen brush size, so the dot shows the stroke width as it
        // appears at any zoom.
        canvas?.drawCircle(width / 2f, height / 2f, coverStrokeWidth / 2, drawPaint)
    }

    /**
     * 绘制当前所保存的操作步骤
     *
     * @param canvas 用于绘制画面的画布
     */
    private fun drawSteps(canvas: Canvas?) {
        // The mask already holds the live stroke and shares imageMatrix with the image, so the two
        // stay aligned.
        val paint = Paint()
        paint.alpha = 127
        canvas?.drawBitmap(coverPaintBitmap, imageMatrix, paint)
    }

    /**
     * 初始化放大镜
     */
    private fun initMagnifier() {
        //放大镜核心初始化
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565) //放大镜图片背景
        // Snapshots the image as placed on screen into a view-sized bitmap, without the mask, and
        // wraps it in a clamped shader; this runs on every frame while the lens is shown.
        val canvas = Canvas(bitmap)
        image?.let { image ->
            canvas.drawBitmap(image, imageMatrix, null)
        }
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        mMagnifierDrawable = ShapeDrawable(OvalShape())
        //设置圆形背景的渲染对象
        mMagnifierDrawable?.paint?.shader = bitmapShader
    }

    /**
     * 绘制放大镜
     */
    private fun onDrawMagnifier(canvas: Canvas) {
        // The lens diameter is a quarter of the view width. Example: width 1080 gives background
        // 135, so a finger inside the 270x270 top-left square moves the lens to the top-right,
        // centred at x 945; otherwise it sits top-left, centred at x 135.
        val draggingPoint = mDraggingPoint
        if (draggingPoint != null) {
            initMagnifier()

            val cx: Float
            val x = draggingPoint.x
            val y = draggingPoint.y

            //手指滑动时的相关坐标
            //放大镜背景半径（宽度的1/8，边框宽度1dp）
            val background = width / 8f
            // The lens bounds are inset by 1 dp on each side, leaving a ring of the white circle,
            // radius background + 2, as its border.
            val border = dp2px(MAGNIFIER_BORDER_WIDTH).toInt()

            //小于它就换到另外一个方向。
            if (draggingPoint.x < background * 2 && draggingPoint.y < background * 2) {
                //放大镜直径取layout宽度的1/4，放在右上角
                mMagnifierDrawable!!.setBounds(width - background.toInt() * 2 + border, border, width - border, background.toInt() * 2 - border)
                cx = width - background
            } else {
                mMagnifierDrawable!!.setBounds(border, border, background.toInt() * 2 - border, background.toInt() * 2 - border)
                cx = background
            }

            //画背景
            canvas.drawCircle(cx, background, background + 2f, mMagnifierPaint!!)

            // Shifts the snapshot so the finger's point lands at (background, background), the
            // centre of the top-left lens slot; no scale is applied.
            mMagnifierMatrix.setTranslate(background - x, background - y)
            mMagnifierDrawable?.paint?.shader?.setLocalMatrix(mMagnifierMatrix)
            mMagnifierDrawable?.draw(canvas)

            //中心点
            val centerLineLength = dp2px(MAGNIFIER_CROSS_LINE_LENGTH)
            //画垂直线
            canvas.drawLine(cx, background - centerLineLength, cx, background + centerLineLength, mMagnifierCenterPaint!!)
            //画水平线
            canvas.drawLine(cx - centerLineLength, background, cx + centerLineLength, background, mMagnifierCenterPaint!!)
        }
    }

    /**
     * 全局的最大、最小缩放限制，根据图片最长边缩放
     */
    private fun wall() {
        // Keeps the zoom between 1 and 5 times the fitted size by scaling about downPoint, which
        // here holds the latest pinch midpoint. Example: a zoom of 6 is scaled by 5/6.
        val maxScale = Math.max(imageRect.width() * 1f / width, imageRect.height() * 1f / height)
        if (maxScale > 5f) {
            scale(5f / maxScale, downPoint!!.x, downPoint!!.y)
        } else if (maxScale < 1f) {
            scale(1f / maxScale, downPoint!!.x, downPoint!!.y)
        }

        //水平移动处理
        if (imageRect.width() <= width) {
            // An image narrower than the view is kept fully inside it, pushed right when its left
            // edge passes 0, or left when its right edge passes the width.
            if (imageRect.left <= 0) {
                translate(0 - imageRect.left, 0f)
            } else if (imageRect.right >= width) {
                translate(width - imageRect.right, 0f)
            }
        } else {
            // A wider image may not leave a gap: a left edge inside the view snaps to 0, and a
            // right edge inside it snaps to the width.
            if (imageRect.left >= 0) {
                translate(0 - imageRect.left, 0f)
            } else if (imageRect.right <= width) {
                translate(width - imageRect.right, 0f)
            }
        }

        //垂直移动处理
        if (imageRect.height() <= height) {
            // The vertical rules mirror the horizontal ones.
            if (imageRect.top <= 0) {
                translate(0f, 0 - imageRect.top)
            } else if (imageRect.bottom >= height) {
                translate(0f, height - imageRect.bottom)
            }
        } else {
            if (imageRect.top >= 0) {
                translate(0f, 0 - imageRect.top)
            } else if (imageRect.bottom <= height) {
                translate(0f, height - imageRect.bottom)
            }
        }
    }

    /**
     * scale and translate always change imageRect and imageMatrix together, which keeps imageRect
     * equal to the on-screen bounds that wall and drawStrokeWidth read.
     */
    private fun scale(scale: Float, x: Float, y: Float) {
        imageRect.scale(scale, scale, x, y)
        imageMatrix.postScale(scale, scale, x, y)
    }

    private fun translate(x: Float, y: Float) {
        imageMatrix.postTranslate(x, y)
        imageRect.offset(x, y)
    }

    /**
     * Reads pointers 0 and 1 only, so it needs two pointers down; the pinch path calls it only
     * after a second finger has landed. A null event gives 0.
     */
    private fun calculateDistance(event: MotionEvent?): Float {
        var distance = 0f
        if (event != null) {
            val x = event.getX(0)
            val y = event.getY(0)
            val x1 = event.getX(1)
            val y1 = event.getY(1)
            distance = Math.sqrt((x - x1).toDouble() * (x - x1) + (y - y1).toDouble() * (y - y1)).toFloat()
        }
        return distance
    }

    /**
     * Midpoint of pointers 0 and 1; a null event gives (0, 0).
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        val point = PointF()
        if (event != null) {
            point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
        }
        return point
    }

    /**
     * The listener owns currSteps and lastSteps, which are read whenever the mask is rebuilt;
     * onDrawing receives each finished stroke, and the listener decides whether it enters those
     * lists.
     */
    interface OnCoverPaintListener {
        fun onDrawing(step: CoverPaintStep)
        val currSteps: ArrayList<CoverPaintStep>
        val lastSteps: ArrayList<CoverPaintStep>
    }

    enum class CoverPaintMode {
        NONE, DOWN, DRAW, SCALE
    }

    enum class CoverPaintAction {
        DRAW, WIPE, RESET
    }

    /**
     * path and width are in bitmap pixels as they were at stroke time; a RESET step ignores both.
     */
    class CoverPaintStep(val path: Path = Path(), val width: Float = 0f, val action: CoverPaintAction)

    private fun dp2px(dp: Float): Float {
        return dp * mDensity
    }
}
