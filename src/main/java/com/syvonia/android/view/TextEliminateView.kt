/*
 * A view that shows one image fitted inside its bounds and lets the user draw, move, resize and
 * delete rectangles over it, then hands the image and a mask of those rectangles to a callback.
 * Each touch gesture picks a mode on ACTION_DOWN, and later move events act according to that
 * mode. onDraw repaints the boxes and places the handle points on the corners of the selected box.
 * A stack of result paths (steps) with a redo stack (revokes) sits above the original imagePath,
 * and changeResult loads whichever is on top, through Glide for http links or from a local file.
 * setImagePath divides by the view's width and height, so it needs a laid-out view.
 */
package com.syvonia.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.IntDef

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonia.android.AppConfig
import com.syvonia.android.R
import com.syvonia.android.util.dp2pxF

import java.io.File

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

import net.torvetor.framework.utils.Logger
import net.torvetor.framework.utils.now

/**
 * Boxes are kept in view coordinates; they are mapped into bitmap coordinates only in eliminate,
 * through the inverse of imageMatrix.
 */
class TextEliminateView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var image: Bitmap? = null
    private val imageMatrix = Matrix()
    /**
     * List order is paint order: the last box is drawn on top, and findHandlingBox searches in
     * reverse so it finds that box first.
     */
    private val boxes = mutableListOf<RectF>()
    private val boxPaint = Paint()
    private val selectBoxPaint = Paint()
    /**
     * The delete point is first, so find picks it over a resize handle when both are in reach;
     * onDraw walks the list reversed so the delete icon is painted last, on top.
     */
    private val handlePoints = mutableListOf<HandlePoint>()
    private val deleteIcon = BitmapFactory.decodeResource(resources, R.mipmap.watermark_controller_delete)
    private var touchSlop: Int
    private var imagePath = ""
    private var handlingBox: RectF? = null // 当前处理矩形
    private var tempHandlingBox: RectF? = null // 临时绘制的矩形，用于动作完成后加入 boxes, 没有绘制完成前，不加入 boxes
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var actionListener: ActionListener? = null

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(NONE, ADD, DRAG, ICON)
    annotation class ActionMode

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM)
    annotation class Gravity

    companion object {
        /**
         * NONE means idle, ADD draws a new box, DRAG moves the selected box, ICON drags a handle
         * point and ZOOM moves and scales the box with two fingers.
         */
        private const val NONE = 0
        private const val ADD = 1
        private const val DRAG = 2
        private const val ICON = 3
        private const val ZOOM = 4

        private const val LEFT_TOP = 0
        private const val RIGHT_TOP = 1
        private const val RIGHT_BOTTOM = 2
        private const val LEFT_BOTTOM = 3
    }

    @ActionMode
    private var mode: Int = NONE
    /**
     * Minimum box side: new boxes are grown to it on release, and corner drags stop before a side
     * would shrink below it.
     */
    private val minEdge = SizeUtils.dp2px(20f).toFloat()

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        boxPaint.color = Color.parseColor("#80FF5E5E")
        boxPaint.style = Paint.Style.FILL
        boxPaint.strokeWidth = 10f
        selectBoxPaint.strokeWidth = 10f
        selectBoxPaint.color = Color.WHITE
        selectBoxPaint.style = Paint.Style.STROKE
        handlePoints.clear()
        handlePoints.add(DeletePoint(deleteIcon))
        handlePoints.add(HandlePoint(TextEliminateView.LEFT_TOP))
        handlePoints.add(HandlePoint(TextEliminateView.LEFT_BOTTOM))
        handlePoints.add(HandlePoint(TextEliminateView.RIGHT_BOTTOM))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        image?.apply {
            canvas?.drawBitmap(this, imageMatrix, null)
        }
        boxes.forEach {
            canvas?.drawRect(it, boxPaint)
            // Only the selected box gets the outline, and only while no new box is being drawn.
            if (tempHandlingBox == null && handlingBox == it) canvas?.drawRect(it, selectBoxPaint)
        }
        // 临时绘制的矩形，用于在动作完成前不加入 boxes 中
        tempHandlingBox?.apply {
            canvas?.drawRect(this, boxPaint)
            canvas?.drawRect(this, selectBoxPaint)
        }
        (tempHandlingBox ?: handlingBox)?.apply {
            handlePoints.reversed().forEach {
                when (it.position) {
                    LEFT_TOP -> {
                        it.x = this@apply.left
                        it.y = this@apply.top
                    }
                    RIGHT_TOP -> {
                        it.x = this@apply.right
                        it.y = this@apply.top
                    }
                    RIGHT_BOTTOM -> {
                        it.x = this@apply.right
                        it.y = this@apply.bottom
                    }
                    LEFT_BOTTOM -> {
                        it.x = this@apply.left
                        it.y = this@apply.bottom
                    }
                }
                it.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Moves outside the view are consumed but ignored, so a drag leaving the bounds freezes
        // instead of moving boxes off screen.
        if (event.actionMasked == MotionEvent.ACTION_MOVE &&
            (event.x < 0 || event.x > width || event.y < 0 || event.y > height)) return true
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // The handle hit test needs a selected box from an earlier gesture. A handle wins
                // over a box, a box wins over starting a new one, and in ADD mode the old
                // selection stays until the first move clears it.
                currentPoint = findCurrentPointTouched()
                val box = findHandlingBox()
                if (currentPoint != null) {
                    mode = ICON
                } else {
                    if (box != null) {
                        lastDownX = event.x
                        lastDownY = event.y
                        handlingBox = box
                        // Removing and re-adding moves the grabbed box to the end of the list, so
                        // it is drawn on top and is found first next time.
                        boxes.remove(box)
                        boxes.add(handlingBox!!)
                        mode = DRAG
                    } else {
                        mode = ADD
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> onTouchMove(event)
            // A second finger starts ZOOM only when a box is selected; it overrides whatever mode
            // the first finger set.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (handlingBox != null) {
                    lastDistance = calculateDistance(event)
                    lastMidPoint = calculateMidPoint(event)
                    mode = ZOOM
                }
            }
            // Any finger lifting ends the gesture: mode becomes NONE, so moves of a finger still
            // down are ignored.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap without movement never creates tempHandlingBox, so it adds nothing. A box
                // that is too small grows right and down: a 10 px wide drag with minEdge 60 px
                // gives right = left + 60.
                if (mode == ADD) {
                    tempHandlingBox?.apply {
                        if ((right - left) < minEdge) right = left + minEdge
                        if ((bottom - top) < minEdge) bottom = top + minEdge
                        handlingBox = this
                        boxes.add(this)
                    }
                    tempHandlingBox = null
                    invalidate()
                }
                mode = NONE
                // Release on the delete point removes the selected box; a cancel does not.
                if (event.actionMasked != MotionEvent.ACTION_CANCEL) currentPoint?.onActionUp(this, event)
                // Sent after every release, whether or not the boxes changed.
                actionListener?.onEliminate(boxes.size > 0)
            }
        }
        return true
    }

    private var currentPoint: HandlePoint? = null
    private var lastDownX: Float = 0f
    private var lastDownY: Float = 0f
    private var lastMidPoint: PointF = PointF()
    private var lastDistance = 0f
    private fun onTouchMove(event: MotionEvent) {
        when (mode) {
            // The rectangle is normalised so left <= right and top <= bottom in any drag
            // direction: a down at (100,100) and a move to (40,160) give left 40, right 100, top
            // 100, bottom 160.
            ADD -> {
                handlingBox = null
                if (tempHandlingBox == null) tempHandlingBox = RectF(downX, downY, downX, downY)
                tempHandlingBox?.left = if (event.x > downX) downX else event.x
                tempHandlingBox?.right = if (event.x > downX) event.x else downX
                tempHandlingBox?.top = if (event.y > downY) downY else event.y
                tempHandlingBox?.bottom = if (event.y > downY) event.y else downY
            }
            DRAG -> {
                Logger.e("offset: x = ${event.x - lastDownX}, y = ${event.y - lastDownY}")
                // The offset is taken from the previous move event, not from the down point, and
                // lastDownX/Y are updated so the steps add up.
                handlingBox?.offset(event.x - lastDownX, event.y - lastDownY)
                lastDownX = event.x
                lastDownY = event.y
            }
            ICON -> currentPoint?.onActionMove(this, event)
            ZOOM -> {
                tempHandlingBox = null
                val distance = calculateDistance(event)
                val midPoint = calculateMidPoint(event)
                // Both calculate functions return 0 when fewer than two pointers are present, so
                // this skips such events; a real midpoint lying on x = 0 or y = 0 is skipped too.
                if (distance == 0f || lastDistance == 0f || midPoint.x == 0f || midPoint.y == 0f) return
                val offset = PointF(midPoint.x - lastMidPoint.x, midPoint.y - lastMidPoint.y)
                // The ratio is taken against the previous event: fingers 200 px apart that move to
                // 220 px apart give a scale of 1.1 for this step.
                val scale = distance / lastDistance
                handlingBox?.offset(offset.x, offset.y)
                handlingBox?.centerScale(scale, scale)
                lastDistance = distance
                lastMidPoint = midPoint
            }
        }
        invalidate()
    }

    private fun findHandlingBox(): RectF? {
        // Searches from the end, so with overlapping boxes the topmost one under the down point is
        // chosen.
        return boxes.reversed().find { it.contains(downX, downY) }
    }

    private fun findCurrentPointTouched(): HandlePoint? {
        if (handlingBox == null) return null
        return handlePoints.find {
            // Squared distances are compared, so no square root is needed; a handle is hit within
            // twice its icon radius, 16dp for a resize handle and 26dp for the delete point.
            abs(it.x - downX).pow(2) + abs(it.y - downY).pow(2) <=
                abs(it.getIconRadius() * 2).pow(2)
        }
    }

    /**
     * After removal the last box, which is the topmost, becomes the selection, so a repeated
     * delete keeps removing boxes from the top down.
     */
    fun removeCurrentBox() {
        handlingBox?.apply { boxes.remove(this) }
        if (boxes.isNotEmpty()) {
            handlingBox = boxes.last()
            tempHandlingBox = null
        } else {
            handlingBox = null
            tempHandlingBox = null
        }
        invalidate()
    }

    /**
     * Each axis is checked on its own: with right = 300 and minEdge = 60, x = 250 is ignored and x
     * = 200 moves the left edge, while y can still change.
     */
    fun zoomLeftTop(event: MotionEvent) {
        if (event.x < (handlingBox?.right ?: 0f) - minEdge) {
            handlingBox?.left = event.x
            currentPoint?.x = event.x
        }
        if (event.y < (handlingBox?.bottom ?: 0f) - minEdge) {
            handlingBox?.top = event.y
            currentPoint?.y = event.y
        }
    }

    /**
     * Mirror of zoomLeftTop for the right and bottom edges: each edge moves only while it stays
     * more than minEdge beyond the opposite edge.
     */
    fun zoomRightBottom(event: MotionEvent) {
        if (event.x > (handlingBox?.left ?: 0f) + minEdge) {
            handlingBox?.right = event.x
            currentPoint?.x = event.x
        }
        if (event.y > (handlingBox?.top ?: 0f) + minEdge) {
            handlingBox?.bottom = event.y
            currentPoint?.y = event.y
        }
    }

    /**
     * Moves the left edge like zoomLeftTop and the bottom edge like zoomRightBottom, so the top
     * and right edges stay fixed.
     */
    fun zoomLeftBottom(event: MotionEvent) {
        // 拖动左边界，保持宽度不小于 minEdge
        if (event.x < (handlingBox?.right ?: 0f) - minEdge) {
            handlingBox?.left = event.x
            currentPoint?.x = event.x
        }
        // 向下拉动，做出放大矩形高的手势
        if (event.y > (handlingBox?.top ?: 0f) + minEdge) {
            handlingBox?.bottom = event.y
            currentPoint?.y = event.y
        }
    }

    /**
     * Result paths, newest last; imagePath lies beneath them as the base that is shown when steps
     * is empty.
     */
    private val steps = mutableListOf<String>()
    /**
     * Paths taken off steps by revokeStep, newest last, and pushed back by recoveryStep.
     */
    private val revokes = mutableListOf<String>()

    /**
     * Replaces the newest step's path, or the base path when there are no steps, without reloading
     * the image or touching the redo stack.
     */
    fun setSourceLink(link: String) {
        if (steps.size > 0) {
            steps.removeLast()
            steps.add(link)
        } else {
            imagePath = link
        }
        actionListener?.onEliminate(boxes.size > 0)
    }

    /**
     * Pushes a new result. The redo stack and the boxes are cleared, because they belong to the
     * image that came before.
     */
    fun setFileLink(link: String) {
        steps.add(link)
        revokes.clear()
        boxes.clear()
        handlingBox = null
        tempHandlingBox = null
        changeResult()
        actionListener?.onEliminate(boxes.size > 0)
    }

    private fun changeResult() {
        // Any path starting with "http", which includes https, goes through Glide; anything else
        // is decoded as a local file.
        val sourceOrFile = if (steps.size > 0) steps.last() else imagePath
        if (sourceOrFile.startsWith("http")) {
            Glide.with(context).asBitmap().load(sourceOrFile).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A load that ends after a later undo, redo or new image is dropped.
                    if (sourceOrFile != (if (steps.size > 0) steps.last() else imagePath)) return
                    image = resource
                    invalidate()
                    actionListener?.onAction(hasRevoke(), hasRecovery())
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            // BitmapFactory.decodeFile returns null for an unreadable file, in which case onDraw
            // simply draws no image.
            image = BitmapFactory.decodeFile(sourceOrFile)
            invalidate()
            actionListener?.onAction(hasRevoke(), hasRecovery())
        }
    }

    /**
     * Fits the image inside the view, centred on the shorter side: a 2000x1000 image in a
     * 1000x1000 view gives ratios 2 and 1, scale 0.5, a 1000x500 result and transY = 250. The
     * steps and boxes are cleared even if decoding fails.
     */
    fun setImagePath(imagePath: String) {
        this.imagePath = imagePath
        steps.clear()
        revokes.clear()
        boxes.clear()
        handlingBox = null
        tempHandlingBox = null
        BitmapFactory.decodeFile(imagePath)?.apply {
            image = this
            val imageWidth = this.width
            val imageHeight = this.height
            val widthRatio = imageWidth.toFloat() / this@TextEliminateView.width.toFloat()
            val heightRatio = imageHeight.toFloat() / this@TextEliminateView.height.toFloat()
            val scale = 1 / max(widthRatio, heightRatio)
            val scaledWidth = ceil(imageWidth * scale).toInt()
            val scaledHeight = ceil(imageHeight * scale).toInt()
            var transX = 0f
            var transY = 0f
            if (widthRatio >= heightRatio) transY = (this@TextEliminateView.height - scaledHeight) / 2f
            else transX = (this@TextEliminateView.width - scaledWidth) / 2f
            // Only this method sets imageMatrix, so images loaded later by changeResult are drawn
            // and mapped with the transform of the original image.
            imageMatrix.setScale(scale, scale, 0f, 0f)
            imageMatrix.postTranslate(transX, transY)
            actionListener?.onAction(hasRevoke(), hasRecovery())
            postInvalidate()
        }
        actionListener?.onEliminate(boxes.size > 0)
    }

    /**
     * true shows the original image, false shows the newest result; the false case expects at
     * least one entry in steps. The listener is not notified.
     */
    fun setContrast(contrast: Boolean) {
        val source = if (contrast) imagePath else steps.last()
        if (source.startsWith("http")) {
            Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    image = resource
                    invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            image = BitmapFactory.decodeFile(source)
            invalidate()
        }
    }

    private fun hasRevoke() = steps.size > 0

    private fun hasRecovery() = revokes.size > 0

    /**
     * Moves the newest result onto the redo stack and shows the one beneath it, or the original
     * image once steps is empty; the boxes are left as they are.
     */
    fun revokeStep() {
        if (steps.size > 0) {
            revokes.add(steps.removeLast())
            changeResult()
        }
    }

    /**
     * Moves the most recently undone result back onto steps and shows it.
     */
    fun recoveryStep() {
        if (revokes.size > 0) {
            steps.add(revokes.removeLast())
            changeResult()
        }
    }

    /**
     * Uses only pointers 0 and 1: (100,200) and (300,400) give (200,300).
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        val pointF = PointF()
        if (event != null && event.pointerCount >= 2) {
            val x = event.getX(0) + event.getX(1)
            val y = event.getY(0) + event.getY(1)
            pointF.set(x / 2, y / 2)
        } else {
            pointF.set(0f, 0f)
        }
        return pointF
    }

    private fun calculateDistance(event: MotionEvent?): Float {
        return if (event != null && event.pointerCount >= 2) {
            calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        } else {
            0f
        }
    }

    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).toDouble().pow(2) + (y1 - y2).toDouble().pow(2))
            .toFloat()
    }

    /**
     * Builds a mask the size of the current bitmap, transparent except for white rectangles at the
     * boxes. With scale 0.5 and transY 250, a view box (100,300,200,400) maps to
     * (200,100,400,300). The callback gets the current path, the image and the mask, and an image
     * must already be loaded.
     */
    fun eliminate(callback: (String, Bitmap, Bitmap) -> Unit) {
        val fileName = if (steps.size > 0) steps.last() else imagePath
        val transparent = Bitmap.createBitmap(image!!.width, image!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(transparent)
        val paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        boxes.forEach {
            val toBoxRect = RectF(it)
            val matrix = Matrix()
            imageMatrix.invert(matrix)
            matrix.mapRect(toBoxRect)
            canvas.drawRect(toBoxRect, paint)
        }
        callback(fileName, image!!, transparent)
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    /**
     * onAction reports whether undo and redo are possible after an image loads; onEliminate
     * reports whether any box exists.
     */
    interface ActionListener {
        fun onAction(hasRevoke: Boolean, hasRecovery: Boolean)
        fun onEliminate(hasEliminate: Boolean)
    }

    /**
     * Writes the current bitmap as a JPEG named after now() into AppConfig.photoPath and asks the
     * media scanner to pick it up; the callback runs only when the write succeeds and gets the
     * file name.
     */
    fun save(callback: (String) -> Unit) {
        val name = "${now()}.jpg"
        val file = File(AppConfig.photoPath, name)
        if (ImageUtils.save(image!!, file, Bitmap.CompressFormat.JPEG)) {
            FileUtils.notifySystemToScan(file)
            ToastUtils.showShort("保存成功")
            callback(name)
        } else {
            ToastUtils.showShort("保存失败")
        }
    }

    private interface PointEvent {
        fun onActionMove(view: TextEliminateView, event: MotionEvent)
        fun onActionUp(view: TextEliminateView, event: MotionEvent)
    }

    /**
     * x and y are overwritten from the selected box in every onDraw; position decides which corner
     * the point follows and which zoom method a drag calls.
     */
    private open class HandlePoint(@Gravity val position: Int) : PointEvent {
        var x = 0f
        var y = 0f
        private val radius = 8.dp2pxF()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        open fun getIconRadius() = radius

        open fun draw(canvas: Canvas?) {
            canvas?.drawCircle(x, y, radius, paint)
        }

        init {
            paint.color = Color.parseColor("#4257AC")
            paint.style = Paint.Style.FILL
        }

        override fun onActionMove(view: TextEliminateView, event: MotionEvent) {
            when (position) {
                LEFT_TOP -> {
                    view.zoomLeftTop(event)
                }
                RIGHT_BOTTOM -> {
                    view.zoomRightBottom(event)
                }
                LEFT_BOTTOM -> {
                    view.zoomLeftBottom(event)
                }
            }
        }

        /**
         * Only RIGHT_TOP, which only DeletePoint uses, reacts to release, so lifting the finger
         * after touching the delete icon removes the selected box, while dragging it does nothing.
         */
        override fun onActionUp(view: TextEliminateView, event: MotionEvent) {
            when (position) {
                RIGHT_TOP -> {
                    view.removeCurrentBox()
                }
            }
        }
    }

    /**
     * The icon is drawn with its top-left corner one radius up and left of the box corner, and the
     * larger radius also widens the touch area.
     */
    private class DeletePoint(private val icon: Bitmap) : HandlePoint(RIGHT_TOP) {
        override fun getIconRadius() = 13.dp2pxF()

        override fun draw(canvas: Canvas?) {
            canvas?.drawBitmap(icon, x - getIconRadius(), y - getIconRadius(), null)
        }
    }
}
