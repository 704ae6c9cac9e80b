/*
 * Shows a bitmap that can be dragged and pinch-zoomed behind a fixed crop box, which is split into
 * a grid of equal parts, and cuts the image under that box into one bitmap per part. The image's
 * placement lives in imageMatrix, which draws it, and in imageRect, its on-screen bounds; scale()
 * and translate() always change both together. The order of calls is initClipBox() before
 * initImage(), because initImage() calls wall(), which reads the box to keep the image covering
 * it. Touch moves adjust the image, and clipImage() converts the box back into bitmap pixels.
 */
package com.syvonia.android.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.syvonia.android.bean.TriplicateCover
import com.syvonia.android.bean.TriplicateCoverFont

import io.reactivex.functions.Consumer

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class TriplicateCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The source bitmap. Until it is set, initImage() and clipImage() do nothing, and onDraw()
     * shows only the box.
     */
    private var image: Bitmap? = null
    /**
     * The image's bounds in view coordinates. It must match imageMatrix, so change it only through
     * scale() and translate().
     */
    private var imageRect = RectF()
    private val imageMatrix: Matrix = Matrix()

    private val clipBox = RectF()
    private var cover: TriplicateCover = TriplicateCover.THREE_COVER
    private var font: TriplicateCoverFont = TriplicateCoverFont.NONE

    private val clipBoxPaint: Paint = Paint()
    private val clipLinePaint: Paint = Paint()
    private val numPaint: Paint = Paint()

    /**
     * This is the last touch point, or the pinch midpoint. It is also the pivot that wall() scales
     * around.
     */
    private val downPoint = PointF()
    private var action = NONE
    private var downDistance = 0f

    /**
     * The crop box fills 80% of whichever view dimension limits it.
     */
    private val edgeRatio = 0.8f

    init {
        clipBoxPaint.isAntiAlias = true
        clipBoxPaint.strokeWidth = 5f
        clipBoxPaint.color = Color.WHITE
        clipBoxPaint.style = Paint.Style.STROKE
        clipLinePaint.isAntiAlias = true
        clipLinePaint.strokeWidth = 3f
        clipLinePaint.color = Color.WHITE
        clipLinePaint.style = Paint.Style.STROKE
        // dashed lines between the parts
        clipLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 6f), 0f)
        numPaint.color = Color.WHITE
        numPaint.style = Paint.Style.FILL
        numPaint.strokeWidth = 500f
        numPaint.isAntiAlias = true
    }

    companion object {
        /**
         * Touch modes kept in action: no gesture, one-finger drag, or two-finger pinch.
         */
        const val NONE = 0;
        const val DRAG = 1;
        const val SCALE = 2;
    }

    private fun getNumPaint(scale: Float): Paint {
        // Writes the text size into the shared numPaint and returns that same object. The size in
        // sp is fontSize × scale × fontSizeRatio, converted to pixels.
        numPaint.textSize = SizeUtils.sp2px(font.fontSize * scale * cover.fontSizeRatio).toFloat()
        return numPaint
    }

    private fun initClipBox() {
        val clipHeight: Float
        val clipWidth: Float
        // The code treats cover.ratio as width/height. For example, with a 1080×1920 view and a
        // ratio of 3, 0.5625 < 3, so the box is width-bound: 864×288, offset to (108, 816).
        if (width * 1F / height > cover.ratio) {
            clipHeight = height * edgeRatio
            clipWidth = clipHeight * cover.ratio
        } else {
            clipWidth = width * edgeRatio
            clipHeight = clipWidth / cover.ratio
        }
        clipBox.set(0f, 0f, clipWidth, clipHeight)
        clipBox.offset((width - clipWidth) / 2f, (height - clipHeight) / 2f)
    }

    fun initImage() {
        if (image == null) return
        imageRect.set(0f, 0f, image!!.width.toFloat(), image!!.height.toFloat())
        // Fits the whole image inside the view. For example, a 2000×1000 image in a 1080×1920 view
        // takes min(0.54, 1.92) = 0.54, giving 1080×540 placed at y = 690. setScale replaces any
        // earlier pan or zoom.
        val scale = min(width * 1f / image!!.width, height * 1f / image!!.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(
            (width - imageRect.width() * scale) / 2f, (height - imageRect.height() * scale) / 2f
        )
        imageMatrix.mapRect(imageRect)
        wall()
    }

    fun clipImage(consumer: Consumer<ArrayList<Bitmap>>) {
        if (image == null) return
        val imageBitmapList = arrayListOf<Bitmap>()
        // The number of view pixels per bitmap pixel. Dividing by it turns view lengths into
        // bitmap lengths.
        val ratio = imageRect.width() / image!!.width
        var partWidth = (clipBox.width() / cover.horizontalNum / ratio).toInt()
        var partHeight = (clipBox.height() / cover.verticalNum / ratio).toInt()
        // Each part is at least 1 bitmap pixel on each side.
        if (partWidth < 1) {
            partWidth = 1
        }
        if (partHeight < 1) {
            partHeight = 1
        }
        // The box's offset from the image's top-left corner, in bitmap pixels.
        var clipLeft = (clipBox.left - imageRect.left) / ratio
        var clipTop = (clipBox.top - imageRect.top) / ratio
        var num = 1
        (0 until cover.verticalNum).forEach { vt ->
            (0 until cover.horizontalNum).forEach { ht ->
                val left = clipLeft.toInt() + partWidth * ht
                val top = clipTop.toInt() + partHeight * vt
                // Parts are cut row by row, left to right, and numbered from 1 in that same order.
                val clipBitmap = ImageUtils.clip(image!!, left, top, partWidth, partHeight)
                if (font != TriplicateCoverFont.NONE) {
                    val canvas = Canvas(clipBitmap)
                    // The text size is scaled by 1/ratio, so the number takes up the same share of
                    // the part as it does on screen.
                    val numPaint = getNumPaint(1 / ratio)
                    val text = num.toString()
                    val textHeight = numPaint.textHeight(text).toFloat()
                    val textRect = RectF(0f, 0f, clipBitmap.width.toFloat(), textHeight)
                    val margin = clipBitmap.height * 0.1f
                    // Places the text band so that its bottom sits 10% of the part's height above
                    // the part's bottom edge.
                    textRect.offset(0f, clipBitmap.height - textHeight - margin)
                    drawCenterText(canvas, text, textRect, numPaint)
                }
                imageBitmapList.add(clipBitmap)
                num++
            }
        }
        // Called at once, on the caller's thread.
        consumer.accept(imageBitmapList)
    }

    fun changeTriplicateCover(triplicateCover: TriplicateCover) {
        cover = triplicateCover
        // The box's size depends on the cover ratio, so the image is refitted after it.
        initClipBox()
        initImage()
        invalidate()
    }

    fun changeTriplicateCoverFont(triplicateCoverFont: TriplicateCoverFont) {
        font = triplicateCoverFont
        // For NONE, the old typeface stays on the paint, but numbers are not drawn.
        if (font != TriplicateCoverFont.NONE) {
            numPaint.typeface = Typeface.createFromAsset(context.assets, "font/${font.font}")
        }
        invalidate()
    }

    fun setImage(bitmap: Bitmap) {
        image = bitmap
        // A new image always starts with THREE_COVER, whatever cover was chosen before.
        cover = TriplicateCover.THREE_COVER
        initClipBox()
        initImage()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Width and height are only known from here on. The box must be set first, because
        // initImage() reads it through wall().
        initClipBox()
        initImage()
    }

    /**
     * Make the image always cover the clip box.
     */
    private fun wall() {
        // If the image is smaller than the box in either dimension, it is scaled up by the inverse
        // of the smaller ratio. For example, an image of 400×600 on a box of 800×400 gives
        // min(0.5, 1.5) = 0.5, so it scales by 2 to 800×1200.
        if (imageRect.width() < clipBox.width() || imageRect.height() < clipBox.height()) {
            val wallScaleWidth = imageRect.width() / clipBox.width()
            val wallScaleHeight = imageRect.height() / clipBox.height()
            val wallScale = 1 / min(wallScaleWidth, wallScaleHeight)
            scale(wallScale, downPoint)
        }
        if (image != null) {
            val ratio = imageRect.width() / image!!.width
            val partWidth = clipBox.width() / ratio
            val partHeight = clipBox.height() / ratio
            // The size of one part in bitmap pixels. If both sides are below 1, the image is
            // shrunk so the larger side becomes exactly 1. For example, sides of 0.5 and 0.25
            // scale by 0.5, giving 1 and 0.5.
            val scaleWidth = partWidth / cover.horizontalNum
            val scaleHeight = partHeight / cover.verticalNum
            val maxScale = max(scaleWidth, scaleHeight)
            if (maxScale < 1) {
                scale(maxScale, downPoint)
            }
        }
        // Pulls in any edge that has moved inside the box. Once the image covers the box, at most
        // one of each left/right and top/bottom pair applies.
        if (imageRect.left > clipBox.left) {
            translate(clipBox.left - imageRect.left, 0f)
        }
        if (imageRect.top > clipBox.top) {
            translate(0f, clipBox.top - imageRect.top)
        }
        if (imageRect.right < clipBox.right) {
            translate(clipBox.right - imageRect.right, 0f)
        }
        if (imageRect.bottom < clipBox.bottom) {
            translate(0f, clipBox.bottom - imageRect.bottom)
        }
    }

    private fun scale(scale: Float, point: PointF) {
        imageMatrix.postScale(scale, scale, point.x, point.y)
        imageRect.scale(scale, scale, point.x, point.y)
    }

    private fun translate(offsetX: Float, offsetY: Float) {
        imageMatrix.postTranslate(offsetX, offsetY)
        imageRect.offset(offsetX, offsetY)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (image != null) {
            canvas?.drawBitmap(image!!, imageMatrix, null)
        }
        canvas?.apply {
            save()
            // Darkens only the part of the image outside the box, using black at alpha 97 of 255.
            // save/restore confines the clips to this step.
            clipRect(imageRect, Region.Op.INTERSECT)
            clipRect(clipBox, Region.Op.DIFFERENCE)
            drawColor(Color.argb(97, 0, 0, 0))
            restore()
        }
        canvas?.drawRect(clipBox, clipBoxPaint)
        (1 until cover.horizontalNum).forEach { ht ->
            val left = clipBox.left + ht * (clipBox.width() / cover.horizontalNum)
            canvas?.drawLine(left, clipBox.top, left, clipBox.bottom, clipLinePaint);
        }
        (1 until cover.verticalNum).forEach { vt ->
            val top = clipBox.top + vt * (clipBox.height() / cover.verticalNum)
            canvas?.drawLine(clipBox.left, top, clipBox.right, top, clipLinePaint);
        }
        if (font == TriplicateCoverFont.NONE) {
            return
        }
        // Repeats clipImage()'s numbering and placement on screen, at scale 1.
        var num = 1
        val partWidth = clipBox.width() / cover.horizontalNum
        val partHeight = clipBox.height() / cover.verticalNum
        (0 until cover.verticalNum).forEach { vt ->
            (0 until cover.horizontalNum).forEach { ht ->
                val rect = RectF(
                    clipBox.left + ht * partWidth,
                    clipBox.top + vt * partHeight,
                    clipBox.left + (ht + 1) * partWidth,
                    clipBox.top + (vt + 1) * partHeight
                )
                val numPaint = getNumPaint(1f)
                val text = num.toString()
                val textHeight = numPaint.textHeight(text)
                val textRect = RectF(rect.left, rect.top, rect.right, rect.top + textHeight)
                val margin = rect.height() * 0.1f
                textRect.offset(0f, rect.height() - textHeight - margin)
                drawCenterText(canvas, text, textRect, numPaint)
                num++
            }
        }
    }

    private fun drawCenterText(canvas: Canvas?, text: String, rect: RectF, paint: Paint) {
        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        val measureText = paint.measureText(text)
        canvas?.drawText(
            text,
            rect.centerX() - measureText / 2f,
            rect.centerY() - top / 2 - bottom / 2,
            paint
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val x = event.x
            val y = event.y
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    action = DRAG
                    downPoint.set(event.x, event.y)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A second finger switches to pinch and records the pinch's start midpoint and
                    // spread.
                    if (event.pointerCount >= 2) {
                        action = SCALE
                        downPoint.set(calculateMidPoint(event))
                        downDistance = calculateDistance(event)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    action = NONE
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    when (action) {
                        DRAG -> {
                            // Moves the image by the change since the last event, then resets the
                            // reference point.
                            translate(x - downPoint.x, y - downPoint.y)
                            downPoint.set(x, y)
                        }
                        SCALE -> {
                            val midPoint = calculateMidPoint(event)
                            val nowDistance = calculateDistance(event)
                            // Pans by how far the midpoint moved, then zooms by the change in
                            // spread. For example, a spread going from 200 to 300 zooms ×1.5
                            // around the midpoint.
                            val offsetX = midPoint.x - downPoint.x
                            val offsetY = midPoint.y - downPoint.y
                            translate(offsetX, offsetY)
                            val scale = nowDistance / downDistance
                            scale(scale, midPoint)
                            downPoint.set(midPoint)
                            downDistance = nowDistance
                        }
                    }
                    // After every move, the image is brought back to cover the box.
                    wall()
                    invalidate()
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one finger stops the gesture, and a drag resumes only on the next
                    // ACTION_DOWN.
                    action = NONE
                    invalidate()
                }
            }
        }
        // Always returns true, so the view keeps receiving the rest of the gesture.
        return true
    }

    private fun calculateMidPoint(event: MotionEvent?): PointF {
        val midPoint = PointF()
        event?.apply {
            // Uses only pointer indices 0 and 1. Any further fingers are ignored.
            val x = (getX(0) + getX(1)) / 2f
            val y = (getY(0) + getY(1)) / 2f
            midPoint.set(x, y)
        }
        return midPoint
    }

    private fun calculateDistance(event: MotionEvent?): Float {
        event?.apply {
            val x1 = getX(0)
            val y1 = getY(0)
            val x2 = getX(1)
            val y2 = getY(1)
            // This is the straight-line distance between the first two pointers, and it is 0 for a
            // null event.
            return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()
        }
        return 0f
    }

}
