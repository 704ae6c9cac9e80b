/*
 * Draws a horizontal strip of colour swatches, one per ColorSliderEnum value, optionally preceded
 * by a transparent-option icon, and tracks one selected index. The constructor reads the
 * include_transparent attribute and precomputes every box rectangle into boxList. Drawing, touch
 * hit-testing, setColor and getColor all index into that list, with the enum index offset by one
 * when the transparent box is present. position is the shared selection state: touches and
 * setColor change it, onDraw outlines it, and touch selections are reported to the listener, with
 * null meaning transparent.
 */
package com.syvonia.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.syvonia.android.R
import com.syvonia.android.config.ColorSliderEnum
import kotlin.math.ceil

class ColorPickerView : View {

    interface OnColorPickerListener {
        fun onColorSelect(colours: ColorSliderEnum?)
    }

    private val colours: Array<ColorSliderEnum> = ColorSliderEnum.values()
    private var position = 0
    private val colorWidth = SizeUtils.dp2px(29f).toFloat()
    private val colorHeight = SizeUtils.dp2px(36f).toFloat()
    private val padding = SizeUtils.dp2px(2f).toFloat()
    /**
     * This is fixed once at construction. With the transparent box, it adds one extra box width
     * plus a 10dp gap.
     */
    private var viewWidth: Float
    private var viewHeight = colorHeight + 2 * padding
    private val boxList = ArrayList<RectF>()
    private var listener: OnColorPickerListener? = null
    private val transparentIcon = ImageUtils.getBitmap(R.mipmap.clear_color_btn)
    private val colorPaint = Paint()
    private val borderPaint = Paint()
    private var includeTransparent: Boolean = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        context?.let {
            val ta = it.obtainStyledAttributes(attrs, R.styleable.ColorPickerView)
            includeTransparent =
                ta?.getBoolean(R.styleable.ColorPickerView_include_transparent, false) == true
            ta?.recycle()
        }
        // As an example, with 5 colours and no transparent box the width is 29×5 + 2×2 = 149dp.
        // With the transparent box it is 29 + 10 + 145 + 4 = 188dp.
        viewWidth =
            if (includeTransparent) (colorWidth + SizeUtils.dp2px(10f).toFloat() + colorWidth * colours.size) + 2 * padding else colorWidth * colours.size + 2 * padding
        colorPaint.style = Paint.Style.FILL
        borderPaint.color = Color.parseColor("#FFFFFF")
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = SizeUtils.dp2px(2f).toFloat()
        if (includeTransparent) {
            // The transparent box comes first, followed by a 10dp gap before the colour boxes
            boxList.add(RectF(padding, padding, colorWidth + padding, colorHeight + padding))
            // i starts at 1, so each colour box sits one slot right of the transparent box plus
            // the 10dp gap. boxList index i then holds colours[i - 1].
            for (i in 1..colours.size) {
                boxList.add(
                    RectF(
                        padding + SizeUtils.dp2px(10f).toFloat() + colorWidth * i,
                        padding,
                        SizeUtils.dp2px(10f).toFloat() + padding + colorWidth * (i + 1),
                        padding + colorHeight
                    )
                )
            }
        } else {
            for (i in colours.indices) {
                boxList.add(
                    RectF(
                        i * colorWidth + padding,
                        padding,
                        colorWidth * (i + 1) + padding,
                        colorHeight + padding
                    )
                )
            }
        }
    }

    /**
     * Callers must pass a valid boxList index, because onDraw outlines boxList[position] without a
     * bounds check.
     */
    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // In transparent mode, box 0 shows the icon scaled into its rectangle. Every other box is
        // filled with its enum colour, shifted by one index in that mode.
        for (i in boxList.indices)
            if (includeTransparent) {
                if (i == 0) {
                    canvas?.drawBitmap(
                        transparentIcon,
                        Rect(0, 0, transparentIcon.width, transparentIcon.height),
                        boxList[0],
                        null
                    )
                } else {
                    colorPaint.color = Color.parseColor(colours[i - 1].value)
                    canvas?.drawRect(boxList[i], colorPaint)
                }
            } else {
                colorPaint.color = Color.parseColor(colours[i].value)
                canvas?.drawRect(boxList[i], colorPaint)
            }
        // The border is drawn last so that it sits on top of the selected swatch.
        canvas?.drawRect(boxList[position], borderPaint)
    }

    /**
     * Every event is consumed, so each move or up event also re-runs the hit test and can fire the
     * listener again.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            contains(it)
        }
        return true
    }

    private fun contains(event: MotionEvent) {
        for (i in boxList.indices) {
            // RectF.contains excludes the right edge, so at most one box matches. Touches in the
            // padding or the 10dp gap change nothing.
            if (boxList[i].contains(event.x, event.y)) {
                position = i
                invalidate()
                if (includeTransparent) {
                    if (i == 0)
                        listener?.onColorSelect(null)
                    else
                        listener?.onColorSelect(colours[i - 1])
                } else
                    listener?.onColorSelect(colours[i])
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored and the fixed size is reported, rounded up to
        // whole pixels.
        setMeasuredDimension(ceil(viewWidth).toInt(), ceil(viewHeight).toInt())
    }

    fun setOnColorPickerListener(onColorPickerListener: OnColorPickerListener) {
        this.listener = onColorPickerListener
    }

    /**
     * Maps an enum back to a box index, adding one when the transparent box is present. null
     * selects box 0 only in that mode. A value that matches nothing leaves position unchanged.
     */
    fun setColor(colours: ColorSliderEnum?) {
        if (!includeTransparent) {
            for (i in ColorSliderEnum.values().indices) {
                if (colours == ColorSliderEnum.values()[i]){
                    position = i
                    break
                }
            }
        } else {
            if (colours == null)
                position = 0
            else
                for (i in ColorSliderEnum.values().indices) {
                    if (colours == ColorSliderEnum.values()[i]) {
                        position = i + 1
                        break
                    }
                }
        }
        invalidate()
    }

    /**
     * Returns the selected colour string. The transparent box maps to a fully transparent ARGB
     * value.
     */
    fun getColor(): String {
        return if (includeTransparent) {
            if (position == 0) "#00000000" else colours[position - 1].value
        } else {
            colours[position].value
        }
    }
}
