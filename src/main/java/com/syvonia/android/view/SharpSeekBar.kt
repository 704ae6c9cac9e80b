/*
 * Draws a slider valued from 0 to 100, with the value above a draggable cursor and 0 and 100
 * labels below; the fill runs from the track's left end to the cursor. onMeasure sets the track
 * width and a scale of one hundredth of it per unit, keeping the cursor at its current value.
 * Drags that start on the cursor feed adsorption, which rounds the position to a whole value,
 * caches it in progressValue and notifies the listener; setProgress instead places the cursor from
 * a given value. setEnable switches between normal and half-transparent colors, and while disabled
 * it parks the value in unableProgress.
 */
package com.syvonia.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class SharpSeekBar @JvmOverloads constructor
    (context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    private var progressWidth = 0f
    private var viewWidth = 0
    private var viewHeight = 0

    private var SEEK = false

    private val marginLeftRight = SizeUtils.dp2px(28f).toFloat() //进度条左右两端的padding
    private val cursorHeight = SizeUtils.dp2px(16f) //圆圈的大小
    private var cursorX = marginLeftRight //圆圈的圆心
    private val cursorY = SizeUtils.dp2px(41f).toFloat() //宽的一半
    private var offsetX = 1f
    // Last whole value set by a drag, setProgress or setEnable. getProgress returns this cache
    // rather than recomputing it from cursorX.
    private var progressValue = 0f
    private val cursorRadius = SizeUtils.dp2px(8f).toFloat()

    private val cursorTextStartY = SizeUtils.dp2px(55f).toFloat() //下面text的启动高度
    private val cursorTextEndY = cursorTextStartY + SizeUtils.dp2px(17f).toFloat() //下面text的结束高度
    private val cursorTextWidth = SizeUtils.dp2px(20f).toFloat()
    private val cursorTextHeight = SizeUtils.dp2px(17f).toFloat()

    // progress saved while the bar is disabled, restored when enabled again
    var unableProgress = 0f

    private val progressHeight = SizeUtils.dp2px(4f).toFloat()
    private val progressBgPaint = Paint()
    private val progressPaint = Paint()
    private val cursorPaint = Paint()
    private val cursorRect = RectF()
    private val cursorTextPaint = Paint()
    private var cursorText = "0"
    private var cursorTextRect = RectF(0f, 0f, 1f, 1f)
    // When false, drags cannot start and the value label above the cursor is not drawn.
    private var ENABLE = true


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
                // A disabled bar refuses every drag; an enabled one starts a drag only on a press
                // inside the cursor's hit box.
                SEEK = ENABLE && cursorRect.contains(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (SEEK) {
                    cursorX = x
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
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true
    }

    private fun adsorption() {
        // Rounds up to a whole unit. With a 300 px track, offsetX is 3, and a cursor 100 px right
        // of the margin gives ceil(33.3) = 34 and the label "+34".
        val value = Math.ceil(((cursorX - marginLeftRight) / offsetX).toDouble()).toFloat().toInt()
        progressValue = value.toFloat()
        // The clamp keeps dragged values at or above 0, so any value but zero gets a plus sign;
        // zero shows an empty label.
        val s = if (value == 0) "" else "+$value"

        cursorText = s
        if (onSeekBarChangeListener != null) onSeekBarChangeListener!!.onSeekChange(value.toFloat(), s)
        // Moves the hit box and label box to the cursor; the cursor itself stays at the dragged
        // pixel, not at the rounded value's position.
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (viewWidth == 0 || viewHeight == 0) return
        // When disabled, the cursor label is hidden, but the track, cursor and end labels are
        // still drawn in the dimmed paints.
        if (ENABLE) drawCenterText(canvas, cursorText, cursorTextRect, cursorTextPaint)
        //画无进度的横线
        canvas?.drawLine(
            marginLeftRight,
            cursorY,
            marginLeftRight + progressWidth,
            cursorY,
            progressBgPaint
        )
        //画当前的进度
        canvas?.drawLine(marginLeftRight, cursorY, cursorX, cursorY, progressPaint)
        // The cursor is drawn after both track lines so it covers their ends.
        canvas?.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint)
        drawCenterText(
            canvas,
            "0",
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
            "100",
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
        // Every measure keeps the cursor at its current value and rebuilds the hit box there.
        val keptProgress = if (offsetX == 0f) 0f else (cursorX - marginLeftRight) / offsetX
        progressWidth = viewWidth - marginLeftRight * 2
        offsetX = progressWidth / 100f
        //圆圈x的位置，默认在最左边
        cursorX = marginLeftRight + offsetX * keptProgress
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        this.onSeekBarChangeListener = listener
    }

    // The baseline is the rect's center minus half of (top + bottom), which centers the font's
    // glyph box vertically in the rect.
    private fun drawCenterText(canvas: Canvas?, text: String, rect: RectF, paint: Paint) {
        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        val textWidth = paint.measureText(text)
        canvas?.drawText(
            text,
            rect.centerX() - textWidth / 2f,
            rect.centerY() - top / 2f - bottom / 2f, paint
        )
    }

    interface OnSeekBarChangeListener {
        fun onSeekChange(sharp: Float, sharpText: String)
    }

    fun getProgress(): Float {
        return progressValue
    }

    fun setProgress(progress: Float) {
        // The label truncates toward zero, so 12.4 shows as "+12", while the line below rounds up
        // and stores 13 in progressValue.
        cursorText = if (progress == 0f) "" else "+${progress.toInt()}"
        // No clamping here. Before onMeasure, offsetX is 1, so the cursor sits progress pixels
        // from the left until measuring scales it onto the track.
        cursorX = marginLeftRight + offsetX * progress
        progressValue = Math.ceil(progress.toDouble()).toInt().toFloat()
        cursorRect[cursorX - cursorHeight / 2f, cursorY - cursorHeight / 2f, cursorX + cursorHeight / 2f] =
            cursorY + cursorHeight / 2f
        cursorTextRect[cursorX - cursorTextWidth / 2f, 0f, cursorX + cursorTextWidth / 2f] =
            cursorTextHeight
        // The listener gets the raw value and fires on every call, including the ones made by
        // setEnable.
        onSeekBarChangeListener?.onSeekChange(progress,cursorText)
        invalidate()
    }

    fun delayProgress(progress: Float) {
        // Defers setProgress by 10 ms on the view's queue. A value applied before onMeasure would
        // be rescaled there.
        postDelayed({ setProgress(progress) }, 10)
    }

    // Enabling restores the normal colors and reapplies unableProgress. Disabling first saves
    // getProgress into unableProgress, then applies colors with 0x80 alpha and sets the value to
    // 0. Both branches notify the listener through setProgress. Because a disabled bar reads 0, a
    // second disable in a row saves 0 over the earlier value.
    fun setEnable(enable: Boolean) {
        ENABLE = enable
        if (enable) {
            progressBgPaint.color = Color.parseColor("#414141")
            progressPaint.color = Color.parseColor("#4B66F5")
            cursorPaint.color = Color.parseColor("#FFFFFF")
            setProgress(unableProgress)
        } else {
            // Must run before setProgress(0f), which overwrites progressValue.
            unableProgress = getProgress()
            progressBgPaint.color = Color.parseColor("#80414141")
            progressPaint.color = Color.parseColor("#804B66F5")
            cursorPaint.color = Color.parseColor("#80FFFFFF")
            setProgress(0f)
        }
    }

    // Reports the flag set by setEnable; it starts as true.
    fun enable(): Boolean {
        return ENABLE
    }
}
