/*
 * Draws a horizontal speed scale of 37 ticks with a draggable ball and turns the ball's position
 * into a speed from 0.1 to 10. Positions are counted in steps of itemOffsetX from the left margin.
 * onMeasure sets the step width and places the ball, and touch drags or setProgress move cursorX.
 * adsorption then maps that step to a speed, snaps some bands onto ticks, moves the label and hit
 * rectangles, and notifies the listener. onDraw only reads this shared state, and getProgress
 * reads the same bands without changing anything.
 */
package com.syvonia.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.VibrateUtils
import net.torvetor.framework.utils.Logger

class SpeedSeekBar : View {

    interface OnSeekBarChangeListener {
        /**
         * Called on every adsorption pass, including drags that stay inside one band, so it can
         * fire many times with the same speed.
         */
        fun onSeekChange(speed: Float, speedText: String)
    }

    /**
     * True only from an ACTION_DOWN that lands inside cursorRect until the next ACTION_UP;
     * ACTION_MOVE ignores drags that start elsewhere.
     */
    private var SEEK = false

    /**
     * Stroke widths and heights of the long ticks (each labelled) and of the short ticks between
     * them, in pixels.
     */
    private val itemMaxWidth: Int
    private val itemMinWidth: Int
    private val itemMaxHeight: Int
    private val itemMinHeight: Int
    // 左右 margin
    private val marginLeftRight: Float
    /**
     * Side of the square touch box around the ball, which is the same size as the ball's diameter.
     */
    private val cursorHeight: Int
    private var cursorX = 0f
    /**
     * Vertical centre shared by the tick row and the ball.
     */
    private val cursorY: Float
    private val cursorRadius: Float
    /**
     * Pixel width of one step between adjacent ticks. It is 10dp until the first onMeasure, then
     * (width - 2 * margin) / 36.
     */
    private var itemOffsetX = 0f
    /**
     * Vertical band below the ticks where the items labels are drawn.
     */
    private val cursorTextStartY: Float
    private val cursorTextEndY: Float
    private val cursorTextWidth: Float
    private val cursorTextHeight: Float
    /**
     * One label per long tick; its size sets how many long ticks onDraw draws.
     */
    private val items = arrayOf("0.1x", "1x", "3x", "5x", "10x")
    /**
     * Stay zero until onMeasure. onDraw skips drawing while either is zero, and onMeasure treats a
     * zero width as its first pass.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    private val itemMaxPaint: Paint
    private val itemMinPaint: Paint
    private val cursorPaint: Paint
    private val cursorRect: RectF
    private val cursorTextPaint: Paint
    private var cursorText = "1x"
    /**
     * Box at the top of the view where the current speed label follows the ball.
     */
    private var cursorTextRect: RectF

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        this.itemMaxWidth = SizeUtils.dp2px(2F)
        this.itemMinWidth = SizeUtils.dp2px(1F)
        this.itemMaxHeight = SizeUtils.dp2px(12F)
        this.itemMinHeight = SizeUtils.dp2px(6F)
        this.marginLeftRight = SizeUtils.dp2px(15F).toFloat()
        this.cursorHeight = SizeUtils.dp2px(18F)
        this.cursorX = marginLeftRight
        this.cursorY = SizeUtils.dp2px(42F).toFloat()
        this.cursorRadius = SizeUtils.dp2px(9F).toFloat()
        this.itemOffsetX = SizeUtils.dp2px(10F).toFloat()
        this.cursorTextStartY = SizeUtils.dp2px(60F).toFloat()
        this.cursorTextEndY = cursorTextStartY + SizeUtils.dp2px(17F)
        this.cursorTextWidth = SizeUtils.dp2px(20F).toFloat()
        this.cursorTextHeight = SizeUtils.dp2px(17F).toFloat()
        this.itemMaxPaint = Paint()
        this.itemMinPaint = Paint()
        this.cursorPaint = Paint()
        this.cursorRect = RectF()
        this.cursorTextPaint = Paint()
        this.cursorTextRect = RectF(0f, 0f, 1f, 1f)
        this.itemMaxPaint.color = Color.WHITE
        this.itemMaxPaint.style = Paint.Style.FILL
        this.itemMaxPaint.strokeWidth = itemMaxWidth.toFloat()
        this.itemMinPaint.color = Color.parseColor("#414141")
        this.itemMinPaint.style = Paint.Style.FILL
        this.itemMinPaint.strokeWidth = itemMinWidth.toFloat()
        this.cursorPaint.color = Color.WHITE
        this.cursorPaint.style = Paint.Style.FILL
        this.cursorTextPaint.color = Color.WHITE
        this.cursorTextPaint.style = Paint.Style.FILL_AND_STROKE
        this.cursorTextPaint.textSize = SizeUtils.sp2px(12F).toFloat()
    }

    /**
     * Labels sit below the ticks, and each long tick except the last is followed by 8 short ticks.
     * That gives 4 * 9 = 36 steps, matching the 36 in onMeasure. Long ticks fall on steps 0, 9,
     * 18, 27 and 36.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (viewWidth == 0 || viewHeight == 0) {
            return
        }

        // 画进度条文字
        drawCenterText(canvas, cursorText, cursorTextRect, cursorTextPaint)

        // 绘制刻度
        var currentX = marginLeftRight
        var i = 0
        var j: Int
        var prevY: Float
        var nextY: Float
        val count = items.size
        while (i < count) {
            // 画长刻度
            canvas?.drawLine(
                currentX,
                cursorY - itemMaxHeight / 2F,
                currentX,
                cursorY + itemMaxHeight / 2F,
                itemMaxPaint
            )
            // 画刻度文字
            drawCenterText(
                canvas, items[i], RectF(
                    currentX - cursorTextWidth / 2F,
                    cursorTextStartY,
                    currentX + cursorTextWidth / 2F,
                    cursorTextEndY
                ), cursorTextPaint
            )
            // Advances one step after each long tick, so the first short tick sits one itemOffsetX
            // to its right.
            currentX += itemOffsetX
            // 画短刻度
            if (i < items.size - 1) {
                prevY = cursorY - itemMinHeight / 2F
                nextY = cursorY + itemMinHeight / 2F
                j = 0
                while (j < 8) {
                    canvas?.drawLine(
                        currentX,
                        prevY,
                        currentX,
                        nextY,
                        itemMinPaint
                    )
                    currentX += itemOffsetX
                    j++
                }
            }
            i++
        }
        // 绘制当前进度小球
        canvas?.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint)
    }

    /**
     * Always returns true so the view keeps getting the MOVE and UP events of every gesture it
     * receives.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                SEEK = cursorRect.contains(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (SEEK) {
                    // Clamps the finger position to the scale's pixel range before adsorption
                    // picks a band, so the step stays between 0 and 36.
                    cursorX = x
                    if (x < marginLeftRight) {
                        cursorX = marginLeftRight
                    } else if (x > viewWidth - marginLeftRight) {
                        cursorX = viewWidth - marginLeftRight
                    }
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

    /**
     * 对坐标进行吸附校准
     */
    private fun adsorption() {
        Logger.e("cursorX = " + (cursorX - marginLeftRight)/itemOffsetX)
        when {
            cursorX < marginLeftRight + itemOffsetX -> {
                cursorX = marginLeftRight
                if (cursorText != "0.1x") {
                    cursorText = "0.1x"
                    VibrateUtils.vibrate(10)
                }
                onSeekBarChangeListener?.onSeekChange(0.1F, "0.1x")
            }
            cursorX < marginLeftRight + itemOffsetX * 8.5f -> {
                // For s from 1 to 8.5, the nearest whole step i gives the speed (i + 1) / 10. For
                // example, s = 3.2 gives i = 3, so 0.4x. The ball is not snapped here.
                for (i in 1..8) {
                    if (itemOffsetX * (i.toDouble() - 0.5) <= cursorX - marginLeftRight && cursorX - marginLeftRight <= itemOffsetX * (i.toDouble() + 0.5)) {
                        if (cursorText != "0.${i + 1}x") {
                            cursorText = "0.${i + 1}x"
                            VibrateUtils.vibrate(10)
                        }
                        onSeekBarChangeListener?.onSeekChange((i + 1) / 10F, "0.${i + 1}x")
                        break
                    }
                }
            }
            // Nine steps from 1x to 3x to 5x. The 1x, 3x and 5x bands snap to steps 9, 18 and 27,
            // and the 2x and 4x bands between them leave the ball where it is.
            cursorX - marginLeftRight in ((itemOffsetX * 8.5f)..(itemOffsetX * 28f)) -> {
                when {
                    cursorX - marginLeftRight in ((itemOffsetX * 8.5f)..(itemOffsetX * 10f)) -> {
                        cursorX = marginLeftRight + (itemOffsetX * 9)
                        if (cursorText != "1x") {
                            cursorText = "1x"
                            VibrateUtils.vibrate(10)
                        }
                        onSeekBarChangeListener?.onSeekChange(1F, "")
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 10f)..(itemOffsetX * 17f)) -> {
                        if (cursorText != "2x") {
                            cursorText = "2x"
                        }
                        onSeekBarChangeListener?.onSeekChange(2F, "2x")
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 17f)..(itemOffsetX * 19f)) -> {
                        cursorX = marginLeftRight + (itemOffsetX * 18)
                        if (cursorText != "3x") {
                            cursorText = "3x"
                            VibrateUtils.vibrate(10)
                        }
                        onSeekBarChangeListener?.onSeekChange(3F, "3x")
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 19f)..(itemOffsetX * 26f)) -> {
                        if (cursorText != "4x") {
                            cursorText = "4x"
                        }
                        onSeekBarChangeListener?.onSeekChange(4F, "4x")
                    }
                    else -> {
                        cursorX = marginLeftRight + (itemOffsetX * 27)
                        if (cursorText != "5x") {
                            cursorText = "5x"
                            VibrateUtils.vibrate(10)
                        }
                        onSeekBarChangeListener?.onSeekChange(5F, "5x")
                    }
                }
            }
            // Past step 28 each integer speed from 6x to 9x gets a band of roughly 1.6 to 1.7
            // steps. Anything beyond 34.6 is 10x and snaps to the right end.
            cursorX - marginLeftRight in ((itemOffsetX * 28f)..(itemOffsetX * 29.6f)) -> {
                if (cursorText != "6x") {
                    cursorText = "6x"
                }
                onSeekBarChangeListener?.onSeekChange(6F, "6x")
            }
            cursorX - marginLeftRight in ((itemOffsetX * 29.6f)..(itemOffsetX * 31.3f)) -> {
                if (cursorText != "7x") {
                    cursorText = "7x"
                }
                onSeekBarChangeListener?.onSeekChange(7F, "7x")
            }
            cursorX - marginLeftRight in ((itemOffsetX * 31.3f)..(itemOffsetX * 33f)) -> {
                if (cursorText != "8x") {
                    cursorText = "8x"
                }
                onSeekBarChangeListener?.onSeekChange(8F, "8x")
            }
            cursorX - marginLeftRight in ((itemOffsetX * 33f)..(itemOffsetX * 34.6f)) -> {
                if (cursorText != "9x") {
                    cursorText = "9x"
                }
                onSeekBarChangeListener?.onSeekChange(9F, "9x")
            }
            else -> {
                if (cursorText != "10x") {
                    cursorText = "10x"
                    VibrateUtils.vibrate(10)
                }
                onSeekBarChangeListener?.onSeekChange(10F, "10x")
                cursorX = viewWidth - marginLeftRight
            }
        }
        // Rebuilt here because ACTION_DOWN tests the next touch against this box.
        cursorRect.set(
            cursorX - cursorHeight / 2f,
            cursorY - cursorHeight / 2f,
            cursorX + cursorHeight / 2f,
            cursorY + cursorHeight / 2f
        )
        cursorTextRect.set(cursorX - cursorTextWidth / 2f, 0F, cursorX + cursorTextWidth / 2f, cursorTextHeight)
    }

    /**
     * Height is fixed at 80dp whatever the parent asks. The step width is recomputed from the
     * measured width, and the ball is put back on the same step, so resizing keeps the speed. For
     * example, a 1080px width at density 3 gives margin 45 and step (1080 - 90) / 36 = 27.5, so
     * step 9 sits at x = 292.5.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first measure puts the cursor on the 1x tick at step 9, which overwrites an earlier
        // setProgress. Later measures keep the cursor on its step, so the chosen speed stays.
        val steps = if (viewWidth == 0) 9f else (cursorX - marginLeftRight) / itemOffsetX
        if (viewWidth == 0) cursorText = "1x"
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = SizeUtils.dp2px(80F)
        setMeasuredDimension(viewWidth, SizeUtils.dp2px(80F))
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
        itemOffsetX = (viewWidth - marginLeftRight * 2f) / 36
        cursorX = marginLeftRight + steps * itemOffsetX
        cursorRect.set(
            cursorX - cursorHeight / 2f,
            cursorY - cursorHeight / 2f,
            cursorX + cursorHeight / 2f,
            cursorY + cursorHeight / 2f
        )
        cursorTextRect.set(cursorX - cursorTextWidth / 2f, 0F, cursorX + cursorTextWidth / 2f, cursorTextHeight)
    }

    /**
     * Centres text on the rect in both directions. The baseline is moved so the middle of the
     * font's top-to-bottom box lands on centerY. For example, top = -40 and bottom = 10 put the
     * baseline 15px below centerY.
     */
    private fun drawCenterText(canvas: Canvas?, text: String, rect: RectF, paint: Paint) {

        val fontMetrics = paint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom

        val measureText = paint.measureText(text)

        val x = rect.centerX() - measureText / 2f
        val y = rect.centerY() - top / 2 - bottom / 2
        canvas?.drawText(text, x, y, paint)
    }

    /**
     * Maps a speed back to a step and lets adsorption snap it, set the label and call the
     * listener. Below 1 the step is (p - 0.1) / 0.1, so 0.5 gives step 4. From 1 to 5 it is 9 +
     * 4.5 * (p - 1), so 3 gives step 18. Above 5 it is 27 + 1.8 * (p - 5), so 10 gives step 36.
     */
    fun setProgress(progress: Float) {
        cursorX = when {
            progress < 1.0F -> {
                marginLeftRight + itemOffsetX * ((progress - 0.1F) / 0.1F)
            }
            progress <= 5F -> {
                marginLeftRight + (itemOffsetX * 9) + (itemOffsetX * (progress - 1F)) * (9F / 2F)
            }
            else -> marginLeftRight + (itemOffsetX * 9 * 3) + (itemOffsetX * 9) / (10 - 5) * (progress - 5F)
        }
        adsorption()
        invalidate()
    }

    fun delayProgress(progress: Float) {
        // The first onMeasure resets the cursor, so a setProgress before it does not last. This
        // posts the call 10 ms later on the view's message queue.
        postDelayed({ this.setProgress(progress) }, 10)
    }


    /**
     * Uses the same bands and border order as adsorption but changes nothing, so it returns the
     * speed that adsorption last reported for the current cursorX.
     */
    fun getProgress(): Float {
        return when {
            cursorX < marginLeftRight + itemOffsetX -> 0.1F
            cursorX < marginLeftRight + itemOffsetX * 8.5f -> {
                for (i in 1 until 9) {
                    if (itemOffsetX * (i.toDouble() - 0.5) <= cursorX - marginLeftRight && cursorX - marginLeftRight <= itemOffsetX * (i.toDouble() + 0.5)) {
                        return (i + 1) / 10F
                    }
                }
                // Reached only if none of the eight whole-step bands holds s.
                1F
            }
            cursorX - marginLeftRight in ((itemOffsetX * 8.5f)..(itemOffsetX * 28.0f)) -> {
                when {
                    cursorX - marginLeftRight in ((itemOffsetX * 8.5f)..(itemOffsetX * 10f)) -> {
                        1F
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 10f)..(itemOffsetX * 17f)) -> {
                        2F
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 17f)..(itemOffsetX * 19f)) -> {
                        3F
                    }
                    cursorX - marginLeftRight in ((itemOffsetX * 19f)..(itemOffsetX * 26f)) -> {
                        4F
                    }
                    else -> 5F
                }
            }
            cursorX - marginLeftRight in ((itemOffsetX * 28.0f)..(itemOffsetX * 29.6f)) -> {
                6F
            }
            cursorX - marginLeftRight in ((itemOffsetX * 29.6f)..(itemOffsetX * 31.3f)) -> {
                7F
            }
            cursorX - marginLeftRight in ((itemOffsetX * 31.3f)..(itemOffsetX * 33f)) -> {
                8F
            }
            cursorX - marginLeftRight in ((itemOffsetX * 33f)..(itemOffsetX * 34.6f)) -> {
                9F
            }
            else -> 10F
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        onSeekBarChangeListener = listener
    }
}
