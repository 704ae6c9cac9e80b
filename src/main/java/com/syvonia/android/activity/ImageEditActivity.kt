/*
 * Shows the picture named by the "imagePath" extra and lets the user lay text, picked images and
 * freehand graffiti over it as movable overlays, then merges everything into a new PNG. Overlays
 * live both in touchViews and as children of touchLayout. The editable overlay, found through
 * dragView, decides which edit panel is shown and what touch gestures act on. The touchLayout
 * listener sends each touch to actionDown, actionMove or actionUp, which share downPoint,
 * midPoint, the old distance and angle, and touchViewMode. Graffiti strokes on drawingBoardView
 * are cropped to their ink bounds on a worker thread and become an image overlay. Saving renders
 * touchLayout on the main thread, then composes the result at the source image's own resolution in
 * a coroutine.
 */
package com.syvonia.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.widget.LinearLayoutCompat

import com.bumptech.glide.Glide
import com.syvonia.android.AppConfig
import com.syvonia.android.BR
import com.syvonia.android.R
import com.syvonia.android.base.SimpleBaseActivity
import com.syvonia.android.bean.Font
import com.syvonia.android.config.ColorBean
import com.syvonia.android.databinding.ActivityImageEditBinding
import com.syvonia.android.datasource.DataRepository
import com.syvonia.android.dialog.TextEditDialog
import com.syvonia.android.util.CommUtil
import com.syvonia.android.util.ImageUtils
import com.syvonia.android.view.TouchLayout
import com.syvonia.android.view.drawing_board.DrawingBoardView
import com.syvonia.android.view.edit_page.EditViewOnClickListener
import com.syvonia.android.view.edit_page.GraffitiEditView
import com.syvonia.android.view.edit_page.ImageEditView
import com.syvonia.android.view.edit_page.TextEditView
import com.syvonia.android.view.touch.DataType
import com.syvonia.android.view.touch.SingleTouchView
import com.syvonia.android.view.touch.TouchView
import com.syvonia.android.view.touch.TouchViewOnTouchListener
import com.syvonia.android.vm.MainViewModel

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import io.github.solrera.avoidonresult.AvoidOnResult

import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvetor.accounts.activity.QuickLoginActivity
import net.torvetor.framework.annotation.GVM
import net.torvetor.framework.base.DataBindingConfig
import net.torvetor.framework.net.listener.ResponseCallback
import net.torvetor.framework.utils.BuryingPointUtil
import net.torvetor.framework.utils.Logger
import net.torvetor.photopicker.ImagePicker

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils

class ImageEditActivity : SimpleBaseActivity(), TouchViewOnTouchListener, EditViewOnClickListener {
    /**
     * Read on first use from the extra that start() writes under the same key.
     */
    private val imagePath: String by lazy { intent.getStringExtra("imagePath") ?: "" }
    /**
     * Each view is resolved on first access by casting mBinding, so none of these may be read
     * before the base class has created the binding.
     */
    private val rootView: FrameLayout by lazy { (mBinding as ActivityImageEditBinding).rootView }
    private val blurView: BlurView by lazy { (mBinding as ActivityImageEditBinding).blurView }
    private val imageView: ImageView by lazy { (mBinding as ActivityImageEditBinding).imageView }
    private val touchLayout: TouchLayout by lazy { (mBinding as ActivityImageEditBinding).touchLayout }
    private val drawingBoardView: DrawingBoardView by lazy { (mBinding as ActivityImageEditBinding).drawingBoardView }
    private val graffitiPenLayout: LinearLayoutCompat by lazy { (mBinding as ActivityImageEditBinding).graffitiPenLayout }
    private val graffitiPen: ImageButton by lazy { (mBinding as ActivityImageEditBinding).graffitiPen }
    private val graffitiRubber: ImageButton by lazy { (mBinding as ActivityImageEditBinding).graffitiRubber }
    private val graffitiPenSeekbar: SeekBar by lazy { (mBinding as ActivityImageEditBinding).graffitiPenSeekbar }
    private val optionsView: LinearLayoutCompat by lazy { (mBinding as ActivityImageEditBinding).optionsView }
    private val textEditView: TextEditView by lazy { (mBinding as ActivityImageEditBinding).textEditView }
    private val imageEditView: ImageEditView by lazy { (mBinding as ActivityImageEditBinding).imageEditView }
    private val graffitiEditView: GraffitiEditView by lazy { (mBinding as ActivityImageEditBinding).graffitiEditView }

    /**
     * 操作控件的集合
     */
    private var touchViews = ArrayList<TouchView>()
    /**
     * Filled by the font request in initView and handed to every TextEditDialog; until that
     * response arrives it stays empty.
     */
    private val fontList = ArrayList<Font>()

    /**
     * Last single-finger position; drag deltas are measured from it, and actionUp zeroes it.
     */
    private val downPoint = PointF()
    /**
     * Midpoint of the first two pointers; a zero coordinate means there is no previous sample yet,
     * and actionMove only records a baseline in that case.
     */
    private var midPoint = PointF()

    //两指旋转前的角度
    private var oldRotation = 0f

    //两指触摸时两点间的距离
    private var oldDistance = 0f

    /**
     * 0 means no gesture, 1 means dragging the overlay body, and 2 means scaling and rotating
     * through the overlay's control handle.
     */
    private var touchViewMode = 0
    /**
     * Stamped only when a press lands on the overlay that is already being edited; actionUp counts
     * a release within 200 ms of it as a tap.
     */
    private var touchViewDownTime: Long = 0

    /**
     * Lets the graffiti worker thread hand its result back to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Exposes this activity to the layout as its listener binding variable.
     */
    override fun initDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_image_edit)
            .addBindingParams(BR.listener, this)
    }

    override fun getStatusBarColor(): Int = R.color.tool_bg_color
    override fun isStatusBarDark(): Boolean = false

    /**
     * Filled in by the framework through the annotation; only onSaveClick uses it, to check the
     * login state.
     */
    @GVM
    private lateinit var mainViewModel: MainViewModel

    /**
     * Loads the picture, wires the three edit panels and the overlay touch handling, requests the
     * font list, and then sets up the graffiti controls.
     */
    override fun initView() {
        BuryingPointUtil.onEvent(
            mActivity,
            "enter_picture_add_watermark_page",
            "进入图片加水印页面",
            arrayOf("enter_picture_add_watermark_page"),
            arrayOf("enter_picture_add_watermark_page")
        )
        Glide.with(imageView).load(imagePath).into(imageView)
        imageEditView.setEditViewOnClickListener(this)
        textEditView.setEditViewOnClickListener(this)
        graffitiEditView.setEditViewOnClickListener(this)
        // Every event is consumed, so nothing under touchLayout receives these touches.
        touchLayout.setOnTouchListener { _, event ->
            if (drawingBoardView.isEdit()) {
                cancelEdit()
                return@setOnTouchListener true
            }
            // Points outside the layout's bounds are swallowed without reaching the gesture
            // handlers.
            if (event.x > touchLayout.width || event.x < 0 || event.y < 0 || event.y > touchLayout.height) {
                return@setOnTouchListener true
            }
            // Masking strips the pointer index bits, so a second finger going down reaches
            // actionDown just as the first one does.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    actionDown(event)
                    return@setOnTouchListener true
                }
                // A finger lifting while others stay down ends the gesture exactly as a full
                // release does.
                MotionEvent.ACTION_POINTER_UP -> {
                    actionUp()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    actionMove(event)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    actionUp()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener true
        }
        DataRepository.getInstance().fontList(object : ResponseCallback<ArrayList<Font>>(mActivity) {
            // A null list leaves fontList unchanged, but the typeface view is still initialised
            // with that null.
            override fun onSuccess(code: Int, message: String, data: ArrayList<Font>?) {
                if (data != null) {
                    fontList.clear()
                    fontList.addAll(data)
                }
                textEditView.typeface_view.initView(data)
            }
        })
        initActions()
    }

    /**
     * Hooks the graffiti panel to the drawing board and keeps the pen and rubber buttons showing
     * which tool is active.
     */
    private fun initActions() {
        graffitiEditView.setDrawingBoardListener(drawingBoardView)
        graffitiPen.setOnClickListener {
            graffitiPen.setImageResource(R.mipmap.graffiti_pen_icon_select)
            graffitiPen.setBackgroundResource(R.mipmap.graffiti_select_switch_btn)
            graffitiRubber.setImageResource(R.mipmap.graffiti_rubber_icon_unselected)
            graffitiRubber.background = null
            graffitiEditView.changePen()
        }
        graffitiRubber.setOnClickListener {
            graffitiPen.setImageResource(R.mipmap.graffiti_pen_icon_unselected)
            graffitiPen.background = null
            graffitiRubber.setImageResource(R.mipmap.graffiti_rubber_icon_select)
            graffitiRubber.setBackgroundResource(R.mipmap.graffiti_select_switch_btn)
            graffitiEditView.changeRubber()
        }
        graffitiPenSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Paint width is the progress plus 10, so progress 0 gives 10 and the 40 set by
                // openGraffiti gives 50.
                graffitiEditView.setPaintWidth(progress + 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        drawingBoardView.setOnDrawingBoardListener(object : DrawingBoardView.OnDrawingBoardListener {
            override fun onStartHandle() {
                // The pen controls are hidden while a stroke is being drawn and come back once the
                // touch completes.
                graffitiPenLayout.visibility = View.GONE
            }

            override fun onTouchCompleted() {
                graffitiPenLayout.visibility = View.VISIBLE
                graffitiEditView.refresh()
            }

            // Unlocks the overlays that openGraffiti locked, then crops the drawn bitmap off the
            // main thread, because mapGraffiti may read every pixel.
            override fun onGraffitiGenerate(bitmap: Bitmap) {
                var i = 0
                val size = touchViews.size
                while (i < size) {
                    touchViews[i].setOperable(true)
                    i++
                }
                showLoading()
                Thread {
                    val rect = mapGraffiti(bitmap)
                    var clippedBitmap: Bitmap? = null
                    // The clip is skipped for an empty or degenerate box, and clippedBitmap then
                    // stays null.
                    if (rect.left < rect.right && rect.top < rect.bottom) {
                        // mapGraffiti returns inclusive pixel indexes, hence the +1. Ink in
                        // columns 10 to 20 gives left 10 and right 20, and a clip width of 11.
                        clippedBitmap = ImageUtils.clip(
                            bitmap,
                            rect.left,
                            rect.top,
                            rect.width() + 1,
                            rect.height() + 1,
                            true
                        )
                    }
                    // Views may only be touched on the main thread, so the overlay is built and
                    // added through the handler.
                    handler.post {
                        hideLoading()
                        graffitiPenLayout.visibility = View.GONE
                        // The overlay gets both the cropped bitmap, which may be null, and the ink
                        // bounds on the board.
                        val touchView = SingleTouchView(mActivity).apply {
                            setGraffitiBitmap(clippedBitmap, rect)
                        }
                        addTouchView(touchView)
                        // The strokes now live in the new overlay, so the board is wiped to avoid
                        // drawing them twice.
                        drawingBoardView.clear()
                        setDataType(DataType.image)
                    }
                }.start()
            }
        })
    }

    /**
     * Finds the bounding box of non-transparent pixels with four scans, each stopping at its first
     * hit: columns from the left, rows from the top, columns from the right and rows from the
     * bottom. Rect fields start at 0, so a fully transparent bitmap yields an all-zero box.
     */
    private fun mapGraffiti(bitmap: Bitmap): Rect {
        val rect = Rect()
        now@ for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    rect.left = x
                    break@now
                }
            }
        }
        now@ for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    rect.top = y
                    break@now
                }
            }
        }
        // The scan stops before rect.left, so a hit is always strictly right of left. If ink sits
        // only in column 5, no hit occurs and right stays 0, below left, which the caller treats
        // as degenerate.
        now@ for (x in bitmap.width - 1 downTo rect.left + 1) {
            for (y in 0 until bitmap.height) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    rect.right = x
                    break@now
                }
            }
        }
        // Same rule for rows: bottom is found only strictly below top, otherwise it stays 0.
        now@ for (y in bitmap.height - 1 downTo rect.top + 1) {
            for (x in 0 until bitmap.width) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    rect.bottom = y
                    break@now
                }
            }
        }
        return rect
    }

    /**
     * A short press on the selected overlay's body counts as a tap and opens its editing. The
     * gesture state is then reset so the next gesture starts fresh.
     */
    private fun actionUp() {
        if (touchViewMode == 1 && System.currentTimeMillis() - touchViewDownTime < 200) {
            setNoticeVideoViewDisPlay(dragView)
        }
        // The indexed form calls PointF.set(x, y), so this zeroes both coordinates. The zero
        // midPoint is what makes the next two-finger move set only a baseline.
        downPoint[0f] = 0f
        midPoint[0f] = 0f
        touchViewMode = 0
    }

    /**
     * Applies a move only to the editable overlay. One finger either drags it or scales and
     * rotates it around its centre. Two or more fingers drag, scale and rotate it together, using
     * pointers 0 and 1.
     */
    private fun actionMove(event: MotionEvent) {
        val dragView = dragView
        if (dragView != null) {
            when (event.pointerCount) {
                1 -> {
                    val point = PointF(event.x, event.y)
                    when (touchViewMode) {
                        1 -> {
                            // The delta runs from the previous move point, not the press point,
                            // because downPoint is advanced after each step.
                            dragView.move(point.x - downPoint.x, point.y - downPoint.y)
                            downPoint.set(point)
                        }
                        2 -> {
                            val distance = calculateDistance(
                                dragView.viewRect().centerX().toFloat(),
                                dragView.viewRect().centerY().toFloat(),
                                point.x,
                                point.y
                            )
                            val rotation = calculateRotation(
                                dragView.viewRect().centerX().toFloat(),
                                dragView.viewRect().centerY().toFloat(),
                                point.x,
                                point.y
                            )
                            // Scale and rotation are relative to the last sample. With the finger
                            // going from 100 px to 150 px off centre and from 30° to 45°, control
                            // receives 1.5 and 15.
                            val offsetScale = distance / oldDistance
                            val offsetRotation = rotation - oldRotation
                            Logger.e("offsetScale = $offsetScale; offsetRotation = $offsetRotation")
                            dragView.control(offsetScale, offsetRotation)
                            oldDistance = distance
                            oldRotation = rotation
                        }
                    }
                }
                else -> {
                    // Two-finger branch: change in midpoint, ratio of finger spacing and change in
                    // angle, each relative to the previous event.
                    val midPoint = calculateMidPoint(event)
                    val newRotation: Float
                    val newDistance: Float = calculateDistance(event).also {
                        newRotation = calculateRotation(event)
                    }
                    // Any zero among the samples only records a baseline without moving the
                    // overlay. A genuine zero also counts, for example an angle of exactly 0° when
                    // the two fingers are level.
                    if (this.midPoint.x == 0f || this.midPoint.y == 0f || midPoint.x == 0f || midPoint.y == 0f || newDistance == 0f || oldDistance == 0f || newRotation == 0f || oldRotation == 0f) {
                        this.midPoint.set(midPoint)
                        oldDistance = newDistance
                        oldRotation = newRotation
                    } else {
                        dragView.update(
                            midPoint.x - this.midPoint.x,
                            midPoint.y - this.midPoint.y,
                            newDistance / oldDistance,
                            newRotation - oldRotation
                        )
                        this.midPoint.set(midPoint)
                        oldDistance = newDistance
                        oldRotation = newRotation
                    }
                }
            }
        }
    }

    /**
     * With no overlay selected, a single finger selects the topmost overlay under it. Otherwise
     * the press hits, in this order, the delete handle, the control handle, the body, or another
     * overlay. A further finger records a pinch baseline.
     */
    private fun actionDown(event: MotionEvent) {
        val dragView = dragView
        if (dragView == null) {
            if (event.pointerCount == 1) {
                // touchViews is walked from the end because later entries are drawn on top. Each
                // entry comes from addTouchView, so the cast holds.
                var i = touchViews.size - 1
                while (i >= 0) {
                    if ((touchViews[i] as SingleTouchView).containsPoint(event.x, event.y)) {
                        touchViews[i].setEditable(true)
                        downPoint[event.x] = event.y
                        touchViewMode = 1
                        // Selecting here does not stamp touchViewDownTime, so a quick release
                        // after selecting another overlay is compared with an earlier stamp.
                        setNoticeVideoView(touchViews[i])
                        return
                    }
                    i--
                }
            }
        } else {
            if (event.pointerCount == 1) {
                // Recorded before the branches because the control-handle branch measures its
                // baseline from this point.
                downPoint[event.x] = event.y
                if (dragView.deleteRect().contains(event.x, event.y)) {
                    onDelete(dragView)
                } else if (dragView.controlRect().contains(event.x, event.y)) {
                    // Baseline distance and angle run from the overlay's centre to the finger, so
                    // later moves scale and rotate about that centre.
                    touchViewMode = 2
                    oldDistance = calculateDistance(
                        dragView.viewRect().centerX().toFloat(),
                        dragView.viewRect().centerY().toFloat(),
                        downPoint.x,
                        downPoint.y
                    )
                    oldRotation = calculateRotation(
                        dragView.viewRect().centerX().toFloat(),
                        dragView.viewRect().centerY().toFloat(),
                        downPoint.x,
                        downPoint.y
                    )
                } else if (dragView.containsPoint(event.x, event.y)) {
                    downPoint[event.x] = event.y
                    touchViewDownTime = System.currentTimeMillis()
                    touchViewMode = 1
                } else {
                    // A press outside the selected overlay is tested against the other overlays'
                    // view rectangles. If none is hit, the current selection stays.
                    var i = touchViews.size - 1
                    while (i >= 0) {
                        if ((touchViews[i] as SingleTouchView).viewRect().contains(event.x, event.y)) {
                            touchViews[i].setEditable(true)
                            downPoint[event.x] = event.y
                            touchViewMode = 1
                            setNoticeVideoView(touchViews[i])
                            break
                        }
                        i--
                    }
                }
            } else {
                // Recording a fresh baseline here means the first two-finger move cannot jump by
                // the gap since the previous gesture.
                this.midPoint = calculateMidPoint(event)
                oldDistance = calculateDistance(event)
                oldRotation = calculateRotation(event)
            }
        }
    }

    /**
     * Fewer than two pointers, or a null event, gives (0, 0), which actionMove reads as no sample.
     * Points (100, 200) and (300, 400) give (200, 300).
     */
    private fun calculateMidPoint(event: MotionEvent?): PointF {
        val point = PointF()
        if (event != null && event.pointerCount >= 2) {
            val x = event.getX(0) + event.getX(1)
            val y = event.getY(0) + event.getY(1)
            point[x / 2] = y / 2
        } else {
            point[0f] = 0f
        }
        return point
    }

    private fun calculateDistance(event: MotionEvent?): Float {
        if (event != null && event.pointerCount >= 2) {
            return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        }
        return 0f
    }

    /**
     * Euclidean distance: (0, 0) to (3, 4) gives 5.
     */
    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = (x1 - x2).toDouble()
        val y = (y1 - y2).toDouble()
        return sqrt(x * x + y * y).toFloat()
    }

    private fun calculateRotation(event: MotionEvent?): Float {
        if (event != null && event.pointerCount >= 2) {
            return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
        }
        return 0f
    }

    /**
     * Angle in degrees, between -180 and 180, of the vector from the second point to the first.
     * First (0, 10) and second (0, 0) give 90, with y growing downward on screen.
     */
    private fun calculateRotation(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val x = (x1 - x2).toDouble()
        val y = (y1 - y2).toDouble()
        return Math.toDegrees(atan2(y, x)).toFloat()
    }

    /**
     * Leaving through this button is the only way out, because onBackPressed does nothing.
     */
    fun onBackClick() {
        finish()
    }

    /**
     * Turns the EXIF orientation tag into a clockwise angle; a missing tag and the mirrored
     * orientations give 0. An unreadable file throws, which onSaveClick's catch turns into the
     * failure toast.
     */
    private fun getImageRotate(filePath: String): Int {
        val exif = ExifInterface(filePath)
        val attr = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        return when (attr) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270
            }
            else -> {
                0
            }
        }
    }

    /**
     * A user who is not logged in is sent to the login screen and must tap save again afterwards.
     * Otherwise the screen is captured on the main thread and the result is composed and written
     * in a GlobalScope coroutine.
     */
    fun onSaveClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(this)
            return
        }
        GlobalScope.launch {
            try {
                var graffitiBitmap: Bitmap? = null
                lateinit var layoutBitmap: Bitmap
                // The graffiti has to be read while its panel is still visible, before
                // editViewConfirm hides it. editViewConfirm also makes every view non-editable
                // before touchLayout is rendered, on the main thread, into layoutBitmap; the fit
                // below is taken from that picture's size.
                withContext(Dispatchers.Main) {
                    showLoading()
                    if (graffitiEditView.visibility == View.VISIBLE) {
                        graffitiBitmap = drawingBoardView.onDrawBitmap()
                    }
                    editViewConfirm(null)
                    layoutBitmap = ImageUtils.view2Bitmap(touchLayout)
                }
                // A name built from the current time keeps each save from overwriting an earlier
                // one.
                val targetPath = AppConfig.photoPath + System.currentTimeMillis() + ".png"
                var degree = getImageRotate(imagePath)
                var imgBitmap = ImageUtils.getBitmap(imagePath)
                // Rotating by the EXIF angle about the centre makes width and height swap for 90
                // and 270, and the fitting below uses the rotated size.
                if (degree != 0) {
                    imgBitmap = ImageUtils.rotate(
                        imgBitmap,
                        degree,
                        imgBitmap.width / 2.0f,
                        imgBitmap.height / 2.0f
                    )
                }
                // The output has the full resolution of the source image, which is drawn first as
                // the bottom layer.
                val targetBitmap = Bitmap.createBitmap(imgBitmap.width, imgBitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(targetBitmap)
                canvas.drawBitmap(imgBitmap, Matrix(), null)
                val scale: Float
                // Fit-centre scale of the image inside the captured layout. With a 1080x1500
                // layout and a 3000x2000 image, the layout's ratio of 0.72 is below 1.5, so the
                // scale is 1080/3000 = 0.36.
                if ((layoutBitmap.width.toFloat() / layoutBitmap.height.toFloat()) < (imgBitmap.width.toFloat() / imgBitmap.height)) {
                    scale = layoutBitmap.width.toFloat() / imgBitmap.width
                } else {
                    scale = layoutBitmap.height.toFloat() / imgBitmap.height
                }
                // Letterbox offsets: continuing the example, the image shows as 1080x720, so left
                // is 0 and top is (1500 - 720) / 2 = 390.
                val left = ((layoutBitmap.width - imgBitmap.width * scale) / 2).toInt()
                val top = ((layoutBitmap.height - imgBitmap.height * scale) / 2).toInt()
                // These hold the right and bottom edges of the shown image, left plus scaled width
                // and top plus scaled height: 1080 and 1110 in the example.
                val width = (left + imgBitmap.width * scale).toInt()
                val height = (top + imgBitmap.height * scale).toInt()
                val viewBitmap = ImageUtils.clip(layoutBitmap, left, top, width, height)
                // Drawing the clipped overlays at the inverse scale, 1/0.36 ≈ 2.78 here, maps
                // screen pixels back onto image pixels from the origin.
                val revertScale = 1 / scale
                val matrix = Matrix()
                matrix.postScale(revertScale, revertScale)
                canvas.drawBitmap(viewBitmap, matrix, null)
                // Graffiti still on the board, not yet turned into an overlay, is cut with the
                // same region and scaled the same way.
                if (graffitiBitmap != null) {
                    canvas.drawBitmap(
                        ImageUtils.clip(graffitiBitmap!!, left, top, width, height),
                        matrix,
                        null
                    )
                }
                // After a successful write the file is announced to the media scanner, a success
                // toast is shown and the screen closes; a failed write only shows the failure
                // toast.
                if (ImageUtils.save(targetBitmap, targetPath, Bitmap.CompressFormat.PNG)) {
                    withContext(Dispatchers.Main) {
                        FileUtils.notifySystemToScan(targetPath)
                        hideLoading()
                        ToastUtils.showShort("保存成功")
                        finish()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        hideLoading()
                        ToastUtils.showShort("保存失败")
                    }
                }
            } catch (throwable: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    ToastUtils.showShort("保存失败")
                }
            }
        }
    }

    /**
     * 0 adds text, 1 picks an image and 2 starts graffiti; any other value does nothing.
     */
    fun onAddViewClick(type: Int) {
        when (type) {
            0 -> {
                addTextView()
            }
            1 -> {
                addImageView()
            }
            2 -> {
                openGraffiti()
            }
        }
    }

    /**
     * Leaves drawing mode and shows every overlay without a selection, so dragView becomes null
     * afterwards.
     */
    private fun cancelEdit() {
        drawingBoardView.setEdit(false)
        var i = 0
        val size = touchViews.size
        while (i < size) {
            touchViews[i].getView().visibility = View.VISIBLE
            touchViews[i].setEditable(false)
            i++
        }
    }

    /**
     * Starts with empty text and opens the text panel for the new overlay.
     */
    private fun addTextView() {
        val touchView = SingleTouchView(mActivity).apply {
            setText("")
        }
        addTouchView(touchView)
        setDataType(DataType.text)
    }

    private fun addImageView(image: String) {
        val touchView = SingleTouchView(this).apply {
            setData(image)
        }
        addTouchView(touchView)
        setDataType(DataType.image)
    }

    /**
     * Permission is checked first. The picker is set up for a single image without the camera, and
     * only an OK result carrying an "image" extra adds an overlay.
     */
    private fun addImageView() {
        CommUtil.loadPickerPermission(mActivity) {
            ImagePicker.getInstance().setMaxCount(1)
                .setType(ImagePicker.IMAGE)
                .setTakePicture(false)
            val intent = Intent(mActivity, ImageSelectorActivity::class.java)
            AvoidOnResult(mActivity).startForResult(intent) { resultCode, data ->
                if (resultCode == RESULT_OK && data != null && data.hasExtra("image")) {
                    val image = data.getStringExtra("image")
                    if (image != null) {
                        addImageView(image)
                    }
                }
            }
        }
    }

    /**
     * Switches to graffiti mode with the pen chosen. Overlays are made neither editable nor
     * operable, and touchLayout stops intercepting, so drawing touches reach the board.
     */
    private fun openGraffiti() {
        graffitiPenLayout.visibility = View.VISIBLE
        graffitiPen.setImageResource(R.mipmap.graffiti_pen_icon_select)
        graffitiPen.setBackgroundResource(R.mipmap.graffiti_select_switch_btn)
        graffitiRubber.setImageResource(R.mipmap.graffiti_rubber_icon_unselected)
        graffitiRubber.background = null
        graffitiEditView.changePen()
        for (touchView in touchViews) {
            touchView.setEditable(false)
            touchView.setOperable(false)
        }
        touchLayout.setIntercept(false)
        drawingBoardView.setEdit(true)
        setDataType(DataType.graffiti)
        graffitiEditView.initStatus()
        graffitiPenSeekbar.progress = 40
    }

    /**
     * Registers the overlay for touch callbacks, deselects all earlier overlays, and inserts it at
     * child index touchViews.size so it is placed after them.
     */
    private fun addTouchView(touchView: SingleTouchView) {
        touchView.setTouchViewOnTouchListener(this)
        if (touchView.getDataType() == DataType.image) {
            // Posting waits until imageView has been laid out, so its size is known. A 2000x1000
            // bitmap in a 1000x800 view is scaled by min(0.5, 0.8) = 0.5; smaller bitmaps keep
            // their size.
            imageView.post {
                val limitWidth: Int = imageView.width
                val limitHeight: Int = imageView.height
                val bitmap = touchView.getImageBitmap()
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    if (width > limitWidth || height > limitHeight) {
                        touchView.setScale(min(limitWidth.toFloat() / width, limitHeight.toFloat() / height))
                    }
                }
            }
        }
        var i = 0
        val size = touchViews.size
        while (i < size) {
            touchViews[i].setEditable(false)
            i++
        }
        touchLayout.addView(touchView, touchViews.size)
        touchViews.add(touchView)
    }

    /**
     * Recomputed on every read: the first editable overlay in list order, or null when none is
     * editable.
     */
    private val dragView: SingleTouchView?
        get() {
            var i = 0
            val size = touchViews.size
            while (i < size) {
                if (touchViews[i].isEditable()) {
                    return touchViews[i].getView() as SingleTouchView
                }
                i++
            }
            return null
        }

    /**
     * The image and text cases bind their panel to the current overlay, hide the other panels and
     * wipe the drawing board. Graffiti only switches panels and keeps the strokes. Any other type
     * changes nothing.
     */
    private fun setDataType(dataType: DataType) {
        val dragView = dragView
        when (dataType) {
            DataType.image -> {
                imageEditView.setDragView(dragView)
                imageEditView.visibility = View.VISIBLE
                textEditView.visibility = View.GONE
                graffitiEditView.visibility = View.GONE
                drawingBoardView.clear()
            }
            DataType.text -> {
                textEditView.setDragView(dragView)
                textEditView.visibility = View.VISIBLE
                imageEditView.visibility = View.GONE
                graffitiEditView.visibility = View.GONE
                drawingBoardView.clear()
            }
            DataType.graffiti -> {
                textEditView.visibility = View.GONE
                imageEditView.visibility = View.GONE
                graffitiEditView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Removes the overlay from both touchLayout and touchViews, then closes all panels as
     * editViewClose does.
     */
    override fun onDelete(dragView: TouchView?) {
        if (dragView != null) {
            touchLayout.removeView(dragView.getView())
            touchViews.remove(dragView)
            editViewClose(dragView as View)
        }
    }

    /**
     * Brings the overlay to the front by moving it to the end of touchViews and of touchLayout's
     * children. It is then made the only editable overlay and its panel is shown.
     */
    override fun setNoticeVideoView(dragView: TouchView?) {
        if (dragView != null) {
            touchViews.remove(dragView)
            touchLayout.removeView(dragView.getView())
            touchViews.add(dragView)
            touchLayout.addView(dragView.getView())
        }
        for (touchView in touchViews) {
            touchView.setEditable(touchView == dragView)
        }
        setDataType((dragView as SingleTouchView).getDataType())
    }

    /**
     * Runs on a tap: same bring-to-front and selection as setNoticeVideoView, but it also restores
     * interception and leaves drawing mode. For a text overlay it blurs the screen and opens the
     * text dialog on that overlay.
     */
    override fun setNoticeVideoViewDisPlay(dragView: TouchView?) {
        touchLayout.setIntercept(true)
        if (dragView != null) {
            touchViews.remove(dragView)
            touchLayout.removeView(dragView.getView())
            touchViews.add(dragView)
            touchLayout.addView(dragView.getView())
        }
        for (touchView in touchViews) {
            touchView.setEditable(touchView == dragView)
        }
        setDataType((dragView as SingleTouchView).getDataType())
        drawingBoardView.setEdit(false)
        setDataType(dragView.getDataType())
        if (dragView.getDataType() == DataType.text) {
            blurView.setupWith(rootView, RenderScriptBlur(mActivity))
                .setBlurRadius(20f)
            blurView.visibility = View.VISIBLE
            textEditView.visibility = View.GONE
            TextEditDialog(mActivity, dragView, fontList, object : TextEditDialog.OnTextEditListener {
                override fun onTextEdit(
                    text: String?, color: ColorBean?, backgroundColor: ColorBean?,
                    strokeColor: ColorBean?, shadowColor: ColorBean?, fontId: Int
                ) {
                    // Every value the dialog returns is written to the tapped overlay, and the
                    // text panel is then refreshed for it.
                    dragView.setText(text)
                    dragView.setStringViewColor(color)
                    dragView.setStringViewBackgroundColor(backgroundColor)
                    dragView.setStringViewStrokeColor(strokeColor)
                    dragView.setStringViewShadowColor(shadowColor)
                    dragView.setStringViewTypeface(fontId)
                    setDataType(DataType.text)
                }

                // The blur goes away and the text panel returns with a refreshed font list,
                // whatever the dialog's outcome.
                override fun onDismiss() {
                    blurView.visibility = View.GONE
                    textEditView.visibility = View.VISIBLE
                    textEditView.refreshFontList()
                }
            }).show()
        }
    }

    /**
     * Returns to the options bar and wipes any graffiti still on the board; editViewConfirm below
     * differs only in keeping the strokes.
     */
    override fun editViewClose(view: View?) {
        touchLayout.setIntercept(true)
        graffitiPenLayout.visibility = View.GONE
        imageEditView.visibility = View.INVISIBLE
        textEditView.visibility = View.INVISIBLE
        graffitiEditView.visibility = View.INVISIBLE
        optionsView.visibility = View.VISIBLE
        drawingBoardView.clear()
        cancelEdit()
    }

    /**
     * onSaveClick relies on this when it renders touchLayout: it unselects every overlay and shows
     * them all before the capture.
     */
    override fun editViewConfirm(view: View?) {
        touchLayout.setIntercept(true)
        graffitiPenLayout.visibility = View.GONE
        imageEditView.visibility = View.INVISIBLE
        textEditView.visibility = View.INVISIBLE
        graffitiEditView.visibility = View.INVISIBLE
        optionsView.visibility = View.VISIBLE
        cancelEdit()
    }

    /**
     * The passed view seeds the dialog, but the result is applied to every editable text overlay
     * in touchViews.
     */
    override fun editViewConfirmTextEdit(view: View?) {
        blurView.setupWith(rootView, RenderScriptBlur(mActivity))
            .setBlurRadius(20f)
        blurView.visibility = View.VISIBLE
        textEditView.visibility = View.GONE
        TextEditDialog(mActivity, view as SingleTouchView, fontList, object : TextEditDialog.OnTextEditListener {
            override fun onTextEdit(
                text: String?, color: ColorBean?, backgroundColor: ColorBean?,
                strokeColor: ColorBean?, shadowColor: ColorBean?, fontId: Int
            ) {
                var i = 0
                val size = touchViews.size
                while (i < size) {
                    val view = touchViews[i] as SingleTouchView
                    if (view.isEditable() && view.getDataType() == DataType.text) {
                        view.setText(text)
                        view.setStringViewColor(color)
                        view.setStringViewBackgroundColor(backgroundColor)
                        view.setStringViewStrokeColor(strokeColor)
                        view.setStringViewShadowColor(shadowColor)
                        view.setStringViewTypeface(fontId)
                        setDataType(DataType.text)
                    }
                    i++
                }
                touchLayout.setIntercept(true)
            }

            override fun onDismiss() {
                blurView.visibility = View.GONE
                textEditView.visibility = View.VISIBLE
                textEditView.refreshFontList()
            }
        }).show()
    }

    /**
     * Left empty, so the system back action is ignored and only onBackClick closes the screen.
     */
    override fun onBackPressed() {}
    companion object {
        @JvmStatic
        fun start(activity: Activity, imagePath: String) {
            val intent = Intent(activity, ImageEditActivity::class.java)
            intent.putExtra("imagePath", imagePath)
            activity.startActivity(intent)
        }
    }
}
