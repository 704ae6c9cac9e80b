/*
 * Shows a resizable crop box over a video fitted inside the view, and reports the chosen area in
 * video pixels. setVideoSize fits the video into the view with videoMatrix and centers a square
 * box. A touch then either moves the whole box or, when it starts on one of the eight handles,
 * moves that side or corner through scaleEdge; walls then pulls the box back inside the video and,
 * for fixed ratios, restores width/height to the current SizeType proportion. onNextSizeType
 * changes the ratio and animates the box to a new centered rectangle through aiBoxAnim, while
 * getBox maps the box back through the inverted videoMatrix and onDraw paints the box lines and
 * handles.
 */
package com.syvonia.android.view.cuttingsize

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvonia.android.R
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.sqrt

class CuttingSizeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SizeTypeListener {

    companion object {
        /**
         * Values of action: NONE ignores moves, DRAG translates the whole box and SCALE moves the
         * grabbed handle's side or corner.
         */
        private const val NONE = 0
        private const val DRAG = 1
        private const val SCALE = 2
        /**
         * Measured in view pixels; for fixed ratios on side handles, scaleEdge multiplies or
         * divides it by the proportion so that the derived side also stays at least this long.
         */
        private const val MIN_EDGE = 100F  //最小尺寸
    }

    private var action = NONE

    private val linePaint = Paint()

    /**
     * ACTION_DOWN scans these handles in this order, and aiBoxAnim uses the first one's rect width
     * as the smallest target size it will animate to.
     */
    private var edges: ArrayList<BoxEdge> = arrayListOf()

    /**
     * Set at ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; walls applies handle rules
     * while it is set and whole-box rules while it is null.
     */
    private var dragEdge: BoxEdge? = null

    init {
        // Style of the four box lines drawn by drawLines.
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 5f
        linePaint.color = Color.WHITE

        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_upper_left_btn),
                Gravity.LEFT_TOP
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_left_btn),
                Gravity.CENTER_LEFT
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_lower_left_btn),
                Gravity.LEFT_BOTTOM
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_upper_btn),
                Gravity.CENTER_TOP
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_upper_btn),
                Gravity.CENTER_BOTTOM
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_upper_right_btn),
                Gravity.RIGHT_TOP
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_left_btn),
                Gravity.CENTER_RIGHT
            )
        )
        edges.add(
            BoxEdge(
                BitmapFactory.decodeResource(resources, R.mipmap.photo_drag_lower_right_btn),
                Gravity.RIGHT_BOTTOM
            )
        )
    }

    /**
     * Video size in video pixels; getBox clamps its result to this size.
     */
    private var videoSize: Size = Size(0, 0)
    /**
     * Video bounds in view coordinates after fitting; the box is kept inside them, and onDraw
     * draws nothing while they are empty.
     */
    private var videoRect: RectF = RectF()
    /**
     * Maps video pixels to view coordinates with a uniform scale followed by a centering
     * translation; getBox uses its inverse.
     */
    private val videoMatrix = Matrix()
    /**
     * Must run after layout, because it reads the view's width and height; if both are 0 the scale
     * is 0, videoRect collapses and nothing is drawn. Example: a 1080x1920 view and a 1920x1080
     * video give scale min(0.5625, 1.78) = 0.5625, a 1080x607.5 video area starting at y 656.25,
     * and a 607.5 square box from x 236.25 to 843.75.
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        videoSize = Size(videoWidth, videoHeight)
        videoRect.set(0f, 0f, videoWidth.toFloat(), videoHeight.toFloat())
        // Starts as a square of the video's shorter side, in video pixels at the origin; it is
        // scaled and then centered below.
        box.set(0f, 0f, min(videoWidth, videoHeight).toFloat(), min(videoWidth, videoHeight).toFloat())
        // The smaller of the two axis factors fits the whole video inside the view while keeping
        // its aspect ratio.
        val scale = min(1f * width / videoWidth, 1f * height / videoHeight)
        videoMatrix.setScale(scale, scale)
        videoMatrix.postTranslate(
            (width - videoWidth * scale) / 2,
            (height - videoHeight * scale) / 2
        )
        videoMatrix.mapRect(videoRect)
        videoMatrix.mapRect(box)
        // mapRect leaves the box at the video's top-left corner, so this moves the box's center
        // onto the video's center.
        box.offset(videoRect.centerX() - box.centerX(), videoRect.centerY() - box.centerY())
        invalidate()
    }

    /**
     * Each ACTION_MOVE applies the delta from this point and then updates it, so moves are
     * incremental rather than measured from the first touch.
     */
    private var downPoint = PointF()
    private var downDistance = 0f

    /**
     * Crop box in view coordinates: it is drawn, resized through the handles and converted by
     * getBox.
     */
    private val box: RectF = RectF()

    /**
     * Always returns true, so the view keeps receiving the rest of every gesture that reaches it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Masking removes the pointer index bits, so ACTION_POINTER_UP matches whichever
            // finger lifts.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(event.x, event.y)
                    // The default is a whole-box drag unless a handle lies under the finger.
                    action = DRAG
                    // The loop does not stop at a match, so if handle rects overlap at the touch,
                    // the later entry in edges wins.
                    edges.forEach {
                        if (it.rect.contains(downPoint.x, downPoint.y)) {
                            action = SCALE
                            dragEdge = it
                        }
                    }
                }
                // Lifting a secondary finger stops further moves until the next ACTION_DOWN, but
                // dragEdge stays set until ACTION_UP or ACTION_CANCEL.
                MotionEvent.ACTION_POINTER_UP -> {
                    action = NONE
                }
                MotionEvent.ACTION_MOVE -> {
                    when (action) {
                        DRAG -> {
                            val offsetX = event.x - downPoint.x
                            val offsetY = event.y - downPoint.y
                            box.offset(offsetX, offsetY)
                            downPoint.set(event.x, event.y)
                        }
                        SCALE -> {
                            val offsetX = event.x - downPoint.x
                            val offsetY = event.y - downPoint.y
                            scaleEdge(offsetX, offsetY)
                            downPoint.set(event.x, event.y)

                        }
                    }
                    // Runs after every move, even while action is NONE, so the box is refitted to
                    // the video before the redraw.
                    walls()
                    invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    action = NONE
                    dragEdge = null
                }
            }
        }
        return true
    }

    /**
     * Corrects the box after a move. With a handle grabbed, size_diy only clamps each side to
     * videoRect, while other types rebuild the box to width = height * proportion around the
     * dragged side or corner. With no handle grabbed, the box is shifted back inside without
     * changing its size.
     */
    private fun walls() {
        if (dragEdge != null) {
            if (type == SizeType.size_diy) {
                //自定义切割不对比例
                box.left = if (box.left < videoRect.left) videoRect.left else box.left
                box.top = if (box.top < videoRect.top) videoRect.top else box.top
                box.right = if (box.right > videoRect.right) videoRect.right else box.right
                box.bottom = if (box.bottom > videoRect.bottom) videoRect.bottom else box.bottom
            } else {
                when (dragEdge!!.gravity) {
                    Gravity.CENTER_LEFT -> {
                        box.left = if (box.left < videoRect.left) videoRect.left else box.left
                        // Half of the height change needed for the new width; splitting it between
                        // top and bottom keeps the box vertically centered. Example: proportion 2,
                        // width 400 and height 150 give (200 - 150) / 2 = 25, so the height
                        // becomes 200.
                        val offsetHeight = (box.width() / type.proportion - box.height()) / 2
                        box.top -= offsetHeight
                        box.bottom += offsetHeight
                        // If the taller box leaves the video, the height is clamped and the left
                        // edge is recomputed from it, which keeps the right edge fixed.
                        if (box.top < videoRect.top || box.bottom > videoRect.bottom) {
                            box.top = if (box.top < videoRect.top) videoRect.top else box.top
                            box.bottom =
                                if (box.bottom > videoRect.bottom) videoRect.bottom else box.bottom
                            box.left = box.right - box.height() * type.proportion
                        }
                    }
                    Gravity.CENTER_RIGHT -> {
                        box.right =
                            if (box.right > videoRect.right) videoRect.right else box.right
                        val offsetHeight = (box.width() / type.proportion - box.height()) / 2
                        box.top -= offsetHeight
                        box.bottom += offsetHeight
                        if (box.top < videoRect.top || box.bottom > videoRect.bottom) {
                            box.top = if (box.top < videoRect.top) videoRect.top else box.top
                            box.bottom =
                                if (box.bottom > videoRect.bottom) videoRect.bottom else box.bottom
                            // Same as the left handle, except that the left edge stays fixed.
                            box.right = box.left + box.height() * type.proportion
                        }
                    }
                    Gravity.CENTER_TOP -> {
                        box.top = if (box.top < videoRect.top) videoRect.top else box.top
                        // Width change needed for the new height, split between both sides so the
                        // box stays horizontally centered.
                        val offsetWidth = (box.height() * type.proportion - box.width()) / 2
                        box.left -= offsetWidth
                        box.right += offsetWidth
                        if (box.left < videoRect.left || box.right > videoRect.right) {
                            box.left = if (box.left < videoRect.left) videoRect.left else box.left
                            box.right =
                                if (box.right > videoRect.right) videoRect.right else box.right
                            box.top = box.bottom - box.width() / type.proportion
                        }
                    }
                    Gravity.CENTER_BOTTOM -> {
                        box.bottom =
                            if (box.bottom > videoRect.bottom) videoRect.bottom else box.bottom
                        val offsetWidth = (box.height() * type.proportion - box.width()) / 2
                        box.left -= offsetWidth
                        box.right += offsetWidth
                        if (box.left < videoRect.left || box.right > videoRect.right) {
                            box.left = if (box.left < videoRect.left) videoRect.left else box.left
                            box.right =
                                if (box.right > videoRect.right) videoRect.right else box.right
                            box.bottom = box.top + box.width() / type.proportion
                        }
                    }
                    Gravity.LEFT_TOP -> {
                        // The height decides the size: left is rebuilt from it, and top rebuilt
                        // from that width equals the previous top, so only vertical drag changes
                        // the box. Example: proportion 2, right 500 and height 200 give left 100
                        // and width 400, with top back at bottom - 200.
                        box.left = box.right - box.height() * type.proportion
                        box.top = box.bottom - box.width() / type.proportion
                        // Each overflow clamps that edge and recomputes the other dimension; the
                        // top check runs second, so it has the last word when both edges overflow.
                        if (box.left < videoRect.left) {
                            box.left = videoRect.left
                            box.top = box.bottom - box.width() / type.proportion
                        }
                        if (box.top < videoRect.top) {
                            box.top = videoRect.top
                            box.left = box.right - box.height() * type.proportion
                        }
                    }
                    Gravity.LEFT_BOTTOM -> {
                        box.left = box.right - box.height() * type.proportion
                        box.bottom = box.top + box.width() / type.proportion
                        if (box.left < videoRect.left) {
                            box.left = videoRect.left
                            box.bottom = box.top + box.width() / type.proportion
                        }
                        if (box.bottom > videoRect.bottom) {
                            box.bottom = videoRect.bottom
                            box.left = box.right - box.height() * type.proportion
                        }
                    }
                    // Same rules as the top-left corner, but the right edge moves and the left
                    // edge stays anchored.
                    Gravity.RIGHT_TOP -> {
                        box.right = box.left + box.height() * type.proportion
                        box.top = box.bottom - box.width() / type.proportion
                        if (box.right > videoRect.right) {
                            box.right = videoRect.right
                            box.top = box.bottom - box.width() / type.proportion
                        }
                        if (box.top < videoRect.top) {
                            box.top = videoRect.top
                            box.right = box.left + box.height() * type.proportion
                        }
                    }
                    Gravity.RIGHT_BOTTOM -> {
                        box.right = box.left + box.height() * type.proportion
                        box.bottom = box.top + box.width() / type.proportion
                        if (box.right > videoRect.right) {
                            box.right = videoRect.right
                            box.bottom = box.top + box.width() / type.proportion
                        }
                        if (box.bottom > videoRect.bottom) {
                            box.bottom = videoRect.bottom
                            box.right = box.left + box.height() * type.proportion
                        }
                    }
                }
            }
        } else {
            //整体移动
            val offsetX = when {
                // Shift needed to bring the left edge back to the video's left edge; it is zero
                // when the box is already inside.
                box.left < videoRect.left -> videoRect.left - box.left
                else -> 0f
            }
            val offsetY = when {
                box.top < videoRect.top -> videoRect.top - box.top
                else -> 0f
            }
            // A right or bottom overflow replaces the left or top correction, so a box larger than
            // the video ends up aligned to the video's right and bottom edges.
            val offsetXX = when {
                box.right > videoRect.right -> videoRect.right - box.right
                else -> offsetX
            }
            val offsetYY = when {
                box.bottom > videoRect.bottom -> videoRect.bottom - box.bottom
                else -> offsetY
            }
            box.offset(offsetXX, offsetYY)
        }
    }

    /**
     * Moves only the grabbed side or corner by the move delta and enforces a minimum size; walls
     * applies the proportion afterwards. Corner handles always use a MIN_EDGE minimum on both
     * sides, whatever the type.
     */
    private fun scaleEdge(offsetX: Float, offsetY: Float) {
        when (dragEdge?.gravity) {
            Gravity.CENTER_LEFT -> {
                box.left += offsetX
                if (type.proportion == 0f || type.proportion <= 1) {
                    //原图和1:1比例不做proportion左边边缩放
                    if (box.left + MIN_EDGE > box.right) {
                        box.left = box.right - MIN_EDGE
                    }
                } else {
                    // For wide proportions walls later derives the height as width / proportion,
                    // so the width must stay at least MIN_EDGE * proportion for the height to
                    // reach MIN_EDGE. Example: proportion 2 gives a minimum width of 200.
                    if (box.left + MIN_EDGE * type.proportion > box.right) {
                        box.left = box.right - MIN_EDGE * type.proportion
                    }
                }
            }
            Gravity.CENTER_RIGHT -> {
                box.right += offsetX
                if (type.proportion == 0f || type.proportion <= 1) {
                    if (box.left + MIN_EDGE > box.right) {
                        box.right = box.left + MIN_EDGE
                    }
                } else {
                    if (box.left + MIN_EDGE * type.proportion > box.right) {
                        box.right = box.left + MIN_EDGE * type.proportion
                    }
                }
            }
            Gravity.CENTER_TOP -> {
                box.top += offsetY
                // Mirror of the side case: for proportions of 1 or more (or 0), the height is the
                // shorter side. Otherwise the height must be at least MIN_EDGE / proportion so the
                // derived width reaches MIN_EDGE; proportion 0.5 gives a minimum height of 200.
                if (type.proportion == 0f || type.proportion >= 1) {
                    if (box.top + MIN_EDGE > box.bottom) {
                        box.top = box.bottom - MIN_EDGE
                    }
                } else {
                    if (box.top + MIN_EDGE / type.proportion > box.bottom) {
                        box.top = box.bottom - MIN_EDGE / type.proportion
                    }
                }
            }
            Gravity.CENTER_BOTTOM -> {
                box.bottom += offsetY
                if (type.proportion == 0f || type.proportion >= 1) {
                    if (box.top + MIN_EDGE > box.bottom) {
                        box.bottom = box.top + MIN_EDGE
                    }
                } else {
                    if (box.top + MIN_EDGE / type.proportion > box.bottom) {
                        box.bottom = box.top + MIN_EDGE / type.proportion
                    }
                }
            }
            Gravity.LEFT_TOP -> {
                box.left += offsetX
                box.top += offsetY
                // Clamping pushes the moved edges back to MIN_EDGE from the opposite edges, which
                // keeps the opposite corner fixed.
                box.top = if (box.top + MIN_EDGE > box.bottom) box.bottom - MIN_EDGE else box.top
                box.left = if (box.left + MIN_EDGE > box.right) box.right - MIN_EDGE else box.left
            }
            Gravity.RIGHT_TOP -> {
                box.right += offsetX
                box.top += offsetY
                box.right = if (box.left + MIN_EDGE > box.right) box.left + MIN_EDGE else box.right
                box.top = if (box.top + MIN_EDGE > box.bottom) box.bottom - MIN_EDGE else box.top
            }
            Gravity.LEFT_BOTTOM -> {
                box.left += offsetX
                box.bottom += offsetY
                box.left = if (box.left + MIN_EDGE > box.right) box.right - MIN_EDGE else box.left
                box.bottom =
                    if (box.top + MIN_EDGE > box.bottom) box.top + MIN_EDGE else box.bottom
            }
            Gravity.RIGHT_BOTTOM -> {
                box.right += offsetX
                box.bottom += offsetY
                box.right = if (box.left + MIN_EDGE > box.right) box.left + MIN_EDGE else box.right
                box.bottom =
                    if (box.top + MIN_EDGE > box.bottom) box.top + MIN_EDGE else box.bottom
            }
            // No handle is grabbed, so there is nothing to resize.
            null -> {}
        }
    }

    private fun calculateDistance(event: MotionEvent?): Float {
        return if (event != null) {
            val x = (event.getX(0) - event.getX(1)).toDouble()
            val y = (event.getY(0) - event.getY(1)).toDouble()
            sqrt(x * x + y * y).toFloat()
        } else {
            0f
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Skips drawing until setVideoSize has produced a non-empty video area.
        if (videoRect.width() > 0 && videoRect.height() > 0) {
            drawLines(canvas)
            drawEdges(canvas)
        }
    }

    /**
     * Puts each handle on its corner or side midpoint of the current box before drawing it; handle
     * x and y are assigned only here.
     */
    private fun drawEdges(canvas: Canvas?) {
        edges.forEach { edge ->
            when (edge.gravity) {
                Gravity.LEFT_TOP -> {
                    edge.x = box.left
                    edge.y = box.top
                }
                Gravity.LEFT_BOTTOM -> {
                    edge.x = box.left
                    edge.y = box.bottom
                }
                Gravity.RIGHT_TOP -> {
                    edge.x = box.right
                    edge.y = box.top
                }
                Gravity.RIGHT_BOTTOM -> {
                    edge.x = box.right
                    edge.y = box.bottom
                }
                Gravity.CENTER_LEFT -> {
                    edge.x = box.left
                    edge.y = (box.top + box.bottom) / 2
                }
                Gravity.CENTER_TOP -> {
                    edge.x = (box.left + box.right) / 2
                    edge.y = box.top
                }
                Gravity.CENTER_BOTTOM -> {
                    edge.x = (box.left + box.right) / 2
                    edge.y = box.bottom
                }
                Gravity.CENTER_RIGHT -> {
                    edge.x = box.right
                    edge.y = (box.top + box.bottom) / 2
                }
            }
            if (canvas != null) {
                edge.draw(canvas)
            }
        }
    }

    /**
     * Reused on every draw, holding the four corners as x,y pairs in the order left-top,
     * right-top, left-bottom, right-bottom.
     */
    private val boxPoints = FloatArray(2 * 4)
    private fun drawLines(canvas: Canvas?) {
        getBounds(boxPoints)
        val leftTopX = boxPoints[0]
        val leftTopY = boxPoints[1]
        val rightTopX = boxPoints[2]
        val rightTopY = boxPoints[3]
        val leftBottomX = boxPoints[4]
        val leftBottomY = boxPoints[5]
        val rightBottomX = boxPoints[6]
        val rightBottomY = boxPoints[7]

        // Draws the top, left, right and bottom edges of the box in that order.
        canvas?.drawLine(leftTopX, leftTopY, rightTopX, rightTopY, linePaint)
        canvas?.drawLine(leftTopX, leftTopY, leftBottomX, leftBottomY, linePaint)
        canvas?.drawLine(rightTopX, rightTopY, rightBottomX, rightBottomY, linePaint)
        canvas?.drawLine(leftBottomX, leftBottomY, rightBottomX, rightBottomY, linePaint)
    }

    private fun getBounds(pts: FloatArray) {
        pts[0] = box.left
        pts[1] = box.top
        pts[2] = box.right
        pts[3] = box.top
        pts[4] = box.left
        pts[5] = box.bottom
        pts[6] = box.right
        pts[7] = box.bottom
    }

    /**
     * 获取box在视频中的正真坐标
     */
    fun getBox(): Rect {
        // Inverting videoMatrix maps the view-space box back to video pixels. Example: with scale
        // 0.5625 and a y offset of 656.25, the box (236.25, 656.25, 843.75, 1263.75) maps to (420,
        // 0, 1500, 1080).
        val matrix = Matrix()
        val rect = RectF()
        rect.set(box)
        videoMatrix.invert(matrix)
        matrix.mapRect(rect)
        //越界
        if (rect.left < 0) {
            rect.left = 0f
        }
        if (rect.top < 0) {
            rect.top = 0f
        }
        if (rect.right > videoSize.width) {
            rect.right = videoSize.width.toFloat()
        }
        if (rect.bottom > videoSize.height) {
            rect.bottom = videoSize.height.toFloat()
        }
        // The conversion truncates toward zero, so fractional pixels are dropped on every side.
        return Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    /**
     * Clamps rect in place to videoRect and animates the box toward it. If the clamped rect is
     * narrower or shorter than the first handle's rect width, it returns and the box stays as it
     * is.
     */
    private fun aiBoxAnim(rect: RectF) {
        if (rect.left < videoRect.left) {
            rect.left = videoRect.left
        }
        if (rect.top < videoRect.top) {
            rect.top = videoRect.top
        }
        if (rect.right > videoRect.right) {
            rect.right = videoRect.right
        }
        if (rect.bottom > videoRect.bottom) {
            rect.bottom = videoRect.bottom
        }

        if (rect.width() < edges[0].rect.width())
            return

        if (rect.height() < edges[0].rect.width())
            return

        // Distances from the target back to the current box. As the value runs from 1 to 0 over
        // 220 ms, the box moves linearly from its current place to the target. Example: box.left
        // 100 and target 300 give offsetLeft 200, so at value 0.5 the left edge is at 200.
        val offsetLeft = rect.left - box.left
        val offsetTop = rect.top - box.top
        val offsetRight = rect.right - box.right
        val offsetBottom = rect.bottom - box.bottom
        ObjectAnimator.ofFloat(1f, 0f).apply {
            duration = 220
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                box.left = rect.left - offsetLeft * value
                box.top = rect.top - offsetTop * value
                box.right = rect.right - offsetRight * value
                box.bottom = rect.bottom - offsetBottom * value
                it.animatedValue
                invalidate()
            }
            start()
        }
    }

    /**
     * Current ratio, starting as size_1_1; walls and scaleEdge read its proportion on every move.
     */
    private var type: SizeType = SizeType.size_1_1

    /**
     * Builds the target in video pixels, maps it into view space with videoMatrix, centers it on
     * the video and animates to it. Proportion 0 gives half the video's width and height;
     * otherwise the shorter video side becomes the longer box side. Example: a 1920x1080 video and
     * proportion 2 give 1080x540, which scale 0.5625 turns into 607.5x303.75.
     */
    override fun onNextSizeType(sizeType: SizeType) {
        // Set before the animation, so later moves use the new ratio even if aiBoxAnim returns
        // early.
        type = sizeType
        val rect = RectF()
        val size = min(videoSize.width, videoSize.height).toFloat()
        when ((sizeType.proportion)) {
            0f -> rect.set(0f, 0f, videoSize.width / 2f, videoSize.height / 2f)
            else -> when {
                sizeType.proportion >= 1f -> rect.set(0f, 0f, size, size / sizeType.proportion)
                else -> rect.set(0f, 0f, size * sizeType.proportion, size)
            }
        }
        videoMatrix.mapRect(rect)
        rect.offset(videoRect.centerX() - rect.centerX(), videoRect.centerY() - rect.centerY())
        aiBoxAnim(rect)
    }
}
