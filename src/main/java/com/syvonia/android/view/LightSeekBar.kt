/*
 * Draws a slider valued from -100 to +100, with the value above a draggable white cursor and end
 * labels below the track; the fill grows from the track's center toward the cursor. onMeasure sets
 * the track width and the pixels-per-unit scale that all other methods depend on, and until it
 * runs onDraw draws nothing. A drag that starts on the cursor moves it, and adsorption then turns
 * the position into a whole value, updates the label and hit boxes, and notifies the listener.
 * setProgress does the reverse and places the cursor from a given value.
 */
package com.syvonia.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class LightSeekBar @JvmOverloads constructor
    (context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    private var progressWidth = 0f
    private var viewWidth = 0
    private var viewHeight = 0

    // True only while a touch that began inside cursorRect is down; ACTION_MOVE is ignored
    // otherwise.
    private var SEEK = false

    private val marginLeftRight = SizeUtils.dp2px(28f).toFloat() //进度条左右两端的padding
    private val cursorHeight = SizeUtils.dp2px(16f) //圆圈的大小
    private var cursorX = marginLeftRight //圆圈的圆心
    private val cursorY = SizeUtils.dp2px(41f).toFloat() //宽的一半
    // Pixels per value unit, set to progressWidth / 200 in onMeasure. Because it starts at 1, a
    // setProgress before the first measure stores the value as a plain pixel offset, and onMeasure
    // converts that offset back.
    private var offsetX = 1f
    private val cursorRadius = SizeUtils.dp2px(8f).toFloat()

    private val cursorTextStartY = SizeUtils.dp2px(55f).toFloat() //下面text的启动高度
    private val cursorTextEndY = cursorTextStartY + SizeUtils.dp2px(17f).toFloat() //下面text的结束高度
    private val cursorTextWidth = SizeUtils.dp2px(20f).toFloat()
    private val cursorTextHeight = SizeUtils.dp2px(17f).toFloat()


    private val progressHeight = SizeUtils.dp2px(4f).toFloat()
    private val progressBgPaint = Paint()
    private val progressPaint = Paint()
    private val cursorPaint = Paint()
    // Square touch target around the cursor; it must be rebuilt whenever cursorX changes, or drags
    // would start at the old spot.
    private val cursorRect = RectF()
    private val cursorTextPaint = Paint()
    private var cursorText = "0"
    private var cursorTextRect = RectF(0f, 0f, 1f, 1f)

    // Zero point at the middle of the track. The fill starts here and a small dot marks it.
    private val centerPoint = PointF()


    init {
        progressBgPaint.color = Color.parseColor("#414141")
        progressBgPaint.style = Paint.Style.FILL
        progressBgPaint.strokeWidth = progressHeight
        progressPaint.color = Color.parseColor("#4B66F5")
        progressPaint.style = Paint.Style.FILL
        progressPaint.strokeWidth = progressHeight

        cursorPaint.color = Color.WHITE
        cursorPaint.style = Paint.Style.FILL
        cursorTextPaint.color = Color.WHITE
        cursorTextPaint.style = Paint.Style.FILL_AND_STROKE
        cursorTextPaint.textSize = SizeUtils.sp2px(12f).toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press elsewhere on the track does not move the cursor; only a press inside its
                // hit box starts a drag.
                SEEK = cursorRect.contains(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (SEEK) {
                    cursorX = x
                    // Clamps to the track ends, margin and margin + progressWidth, which keeps a
                    // dragged value within -100 to +100.
                    if (x < marginLeftRight) cursorX = marginLeftRight else if (x > viewWidth - marginLeftRight) cursorX =
                        viewWidth - marginLeftRight
                    adsorption()
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                SEEK = false
            }
        }
        return true
    }

    private fun adsorption() {
        // Rounds up to a whole unit and shifts so the center reads 0. With a 400 px track, offsetX
        // is 2, and a cursor 150 px right of the margin gives ceil(75) - 100 = -25.
        val value = Math.ceil(((cursorX - marginLeftRight) / offsetX).toDouble()).toFloat().toInt() -100
        val s =
            if (value == 0) {
                ""
            } else if (value > 0) {
                "+$value"
            } else {
                value.toString()
            }

        cursorText = s
        if (onSeekBarChangeListener != null) {
            onSeekBarChangeListener!!.onSeekChange(value.toFloat(), s)
        }
        // Only the boxes follow cursorX; the cursor is not snapped to the rounded value's
        // position.
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Both sizes stay 0 until onMeasure runs.
        if (viewWidth == 0 || viewHeight == 0) return
        drawCenterText(canvas, cursorText, cursorTextRect, cursorTextPaint)
        //画无进度的横线
        canvas?.drawLine(
            marginLeftRight,
            cursorY,
            marginLeftRight + progressWidth,
            cursorY,
            progressBgPaint
        )
        //画当前的进度
        canvas?.drawLine(centerPoint.x, cursorY, cursorX, cursorY, progressPaint)
        // Dot with the track's thickness marking zero; the fill line before it runs from the
        // center to the cursor, in either direction.
        canvas?.drawCircle(centerPoint.x, centerPoint.y, progressHeight / 2f, cursorPaint)
        canvas?.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint)
        drawCenterText(
            canvas,
            "-100",
            RectF(
                marginLeftRight - cursorTextWidth / 2f,
                cursorTextStartY,
                marginLeftRight + cursorTextWidth / 2f,
                cursorTextEndY
            ),
            cursorTextPaint
        )
        drawCenterText(
            canvas,
            "+100",
            RectF(
                marginLeftRight + progressWidth - cursorTextWidth / 2f,
                cursorTextStartY,
                marginLeftRight + progressWidth + cursorTextWidth / 2f,
                cursorTextEndY
            ),
            cursorTextPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = SizeUtils.dp2px(72f)
        // The super call below sets the measured size again, so the final height is the 72 dp in
        // the exact spec.
        setMeasuredDimension(viewWidth, SizeUtils.dp2px(80f))
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
        // Every measure keeps the current progress and places the cursor for the new width.
        val progress = if (offsetX != 0f) (cursorX - marginLeftRight - progressWidth / 2f) / offsetX else 0f
        progressWidth = viewWidth - marginLeftRight * 2
        offsetX = progressWidth / 200f
        //圆圈x的位置，默认在正中间
        cursorX = marginLeftRight + progressWidth / 2f + offsetX * progress
        centerPoint[marginLeftRight + progressWidth / 2f] = cursorY
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        this.onSeekBarChangeListener = listener
    }

    private fun drawCenterText(canvas: Canvas?, text: String, rect: RectF, paint: Paint) {
        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        val textWidth = paint.measureText(text)
        // The baseline is the rect's center minus half of (top + bottom), which centers the font's
        // glyph box vertically; with top -14 and bottom 4 it sits 5 px below the center.
        canvas?.drawText(
            text,
            rect.centerX() - textWidth / 2f,
            rect.centerY() - top / 2f - bottom / 2f, paint
        )
    }

    interface OnSeekBarChangeListener {
        fun onSeekChange(light: Float, lightText: String)
    }

    fun getProgress(): Float {
        // Uses the same rounding as adsorption, recomputed from cursorX, so it reflects both drags
        // and setProgress.
        return Math.ceil(((cursorX - marginLeftRight) / offsetX).toDouble()).toFloat().toInt() - 100.toFloat()
    }

    fun setProgress(progress: Float) {
        // The label truncates toward zero, so 12.7 shows as "+12", while the listener receives
        // 12.7 unchanged.
        cursorText = if (progress == 0f) {
            ""
        } else if (progress < 0) {
            progress.toInt().toString()
        } else {
            "+${progress.toInt()}"
        }
        // No clamping here: a value beyond ±100 puts the cursor past the track ends.
        cursorX = marginLeftRight + progressWidth / 2f + offsetX * progress
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
        onSeekBarChangeListener?.onSeekChange(progress,cursorText)
        invalidate()
    }


    fun delayProgress(progress: Float) {
        // Defers setProgress by 10 ms on the view's queue. A value applied before onMeasure is
        // kept and repositioned there.
        postDelayed({ setProgress(progress) }, 10)
    }
}
