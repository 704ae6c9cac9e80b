/*
 * Shows a photo with a translucent red mask that the user paints over it, and supports pinch zoom
 * and pan. When a stroke ends, it hands the bitmap and mask to a listener to be repaired. One
 * matrix maps bitmap coordinates to the screen for both the image and the mask. Touch points go
 * through the inverse matrix so strokes land on the right bitmap pixels. Repaired images are kept
 * as files in an undo list and a redo list. Listeners learn the undo and redo state after each
 * change.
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
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntDef

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.syvonia.android.AppConfig

import java.io.File

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import net.torvetor.framework.utils.Logger
import net.torvetor.framework.utils.now

class ImageRestorationView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
	: View(context, attrs, 0) {

	/**
	 * Gesture states: MASK while painting, ZOOM while pinching, and REPAIR while waiting for a
	 * result.
	 */
	companion object {
		private const val NONE = 0
		private const val MASK = 2
		private const val ZOOM = 3
		private const val REPAIR = 4
	}

	@IntDef(NONE, MASK, ZOOM, REPAIR)
	@Retention(AnnotationRetention.SOURCE)
	annotation class ActionMode

	private var image: Bitmap? = null
	/**
	 * Mask bitmap, the same size as the image and in its pixel coordinates, so each stroke lines
	 * up with the source pixels passed to the listener.
	 */
	private var cover: Bitmap? = null
	private var coverCanvas = Canvas()

	private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	/**
	 * Half alpha (0x80) lets the image show through the red mask.
	 */
	private val coverDrawPaint = Paint()
	private val coverPath = Path()
	private var coverStrokeWidth = 3.0f
	private var coverPaintShow = false

	private var imagePath = ""
	/**
	 * Undo stack of saved result files, newest last; the shown image is its last entry, or the
	 * original when empty.
	 */
	private val resultPaths = arrayListOf<String>()
	/**
	 * Redo stack filled by revokeStep; any new result clears it.
	 */
	private val revokePaths = arrayListOf<String>()

	private val imageMatrix = Matrix()
	/**
	 * Screen rectangle of the image at its fitted size, used by wall as the zoom baseline.
	 */
	private val defRect = RectF()
	/**
	 * Screen rectangle of the image under the current matrix, moved in step with imageMatrix so
	 * bounds checks need no recomputation.
	 */
	private val imageRect = RectF()
	/**
	 * Letterbox margins from fitting; wall uses them as the pan limits.
	 */
	private var leftOffset = 0f
	private var topOffset = 0f

	private var lastX = 0.0f
	private var lastY = 0.0f
	/**
	 * Set when any point of the current stroke fell inside the shown image; only such strokes
	 * start a repair.
	 */
	private var restoration = false

	private var lastPoint = PointF()
	private var lastDistance = 0.0f

	@ActionMode
	private var mode: Int = NONE

	interface RestorationListener {
		fun onRestoration(source: Bitmap, mask: Bitmap)
		fun onRestorationState(hasRevoke: Boolean, hasRecovery: Boolean)
	}

	private var restorationListener: RestorationListener? = null

	init {
		coverPaint.isAntiAlias = true
		coverPaint.color = Color.RED
		coverPaint.strokeCap = Paint.Cap.ROUND
		coverPaint.strokeWidth = coverStrokeWidth
		coverPaint.style = Paint.Style.STROKE
		coverPaint.strokeJoin = Paint.Join.ROUND

		coverDrawPaint.alpha = 0x80
	}

	/**
	 * Preview dot radius is coverStrokeWidth, so its diameter matches the on-screen stroke width.
	 */
	private val paintPreview = Paint().apply {
		color = Color.parseColor("#80FF0000")
		style = Paint.Style.FILL
	}

	/*
	 * 设置图片地址
	 */
	fun setImagePath(imagePath: String) {
		this.imagePath = imagePath
		this.resultPaths.clear()
		this.revokePaths.clear()
		this.image = BitmapFactory.decodeFile(imagePath)
		// Creating a fresh mask per image keeps mask and source dimensions equal.
		this.cover = Bitmap.createBitmap(image!!.width, image!!.height, Bitmap.Config.ARGB_8888)
		defRect.set(0f, 0f, image!!.width.toFloat(), image!!.height.toFloat())
		imageRect.set(defRect)
		coverCanvas = Canvas(cover!!)

		val width = image!!.width
		val height = image!!.height

		// The view must already be measured, since its width and height set the fit. Example:
		// 2000x1000 image in a 1000x1000 view gives scaleA 2, scaleB 1, scale 0.5, and a 500 px
		// tall image with topOffset 250.
		val scaleA = width / this.width.toFloat()
		val scaleB = height / this.height.toFloat()

		val scale = 1 / max(scaleA, scaleB)

		val viewWidth = ceil((width * scale).toDouble()).toInt()
		val viewHeight = ceil((height * scale).toDouble()).toInt()

		topOffset = 0f
		leftOffset = 0f
		if (scaleA >= scaleB) {
			topOffset = (this.height - viewHeight) / 2f
		} else {
			leftOffset = (this.width - viewWidth) / 2f
		}

		imageMatrix.setScale(scale, scale, 0f, 0f)
		imageMatrix.postTranslate(leftOffset, topOffset)
		// Maps both rectangles from bitmap to screen space; the example becomes (0, 250, 1000,
		// 750).
		imageMatrix.mapRect(defRect)
		imageMatrix.mapRect(imageRect)

		val inverse = Matrix()
		imageMatrix.invert(inverse)
		// Converts the screen stroke width into bitmap pixels: 3 * 2 = 6 screen px at scale 0.5
		// gives 12 bitmap px.
		coverPaint.strokeWidth = inverse.mapRadius(coverStrokeWidth * 2)

		postInvalidate()
		restorationListener?.onRestorationState(hasRevoke(), hasRecovery())
	}

	/**
	 * Pushes an already saved result, clears redo and the mask, and ends REPAIR mode.
	 */
	fun setResultPath(resultPath: String) {
		this.mode = NONE
		this.resultPaths.add(resultPath)
		this.revokePaths.clear()
		this.image = BitmapFactory.decodeFile(resultPath)
		this.cover?.eraseColor(Color.TRANSPARENT)
		postInvalidate()
		restorationListener?.onRestorationState(hasRevoke(), hasRecovery())
	}

	/** Ends a repair that brought no result, so touches are taken again. */
	fun cancelRestoration() {
		this.mode = NONE
	}

	fun setResult(bitmap: Bitmap) {
		this.mode = NONE
		this.image = bitmap
		this.cover?.eraseColor(Color.TRANSPARENT)
		postInvalidate()

		// The image is shown even if saving fails; only a successful save enters the undo history.
		val savePath = File(AppConfig.restorationPath, "${now()}.jpg")
		if (ImageUtils.save(bitmap, savePath.absolutePath, Bitmap.CompressFormat.JPEG)) {
			resultPaths.add(savePath.absolutePath)
			revokePaths.clear()
			restorationListener?.onRestorationState(hasRevoke(), hasRecovery())
		}
	}

	/**
	 * Both bitmaps share imageMatrix, so the mask stays aligned while zooming.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		image?.let {
			canvas.drawBitmap(it, imageMatrix, null)
		}
		cover?.let {
			canvas.drawBitmap(it, imageMatrix, coverDrawPaint)
		}
		if (coverPaintShow) {
			canvas.drawCircle(width / 2f, height / 2f, coverStrokeWidth, paintPreview)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// While a repair is pending, all touches are swallowed until setResult, setResultPath or
		// cancelRestoration resets the mode to NONE.
		if (mode == REPAIR) {
			return true
		}

		val touchX = event.x
		val touchY = event.y

		when (event.action and MotionEvent.ACTION_MASK) {
			MotionEvent.ACTION_DOWN -> {
				this.mode = MASK
				// Inverse-maps the touch into bitmap coordinates for drawing on the mask.
				val pos = floatArrayOf(touchX, touchY)
				val inverse = Matrix()
				imageMatrix.invert(inverse)
				inverse.mapPoints(pos, pos)
				this.lastX = pos[0]
				this.lastY = pos[1]
				coverPath.moveTo(lastX, lastY)
				// A tiny curve makes a tap leave a visible dot.
				coverPath.quadTo(lastX, lastY, lastX + 1, lastY + 1)
				restoration = imageRect.contains(touchX, touchY)
				Logger.e("imageRect = $imageRect, lastX = $touchX, lastY = $touchY")
				Logger.e("touch down restoration = $restoration")
				coverCanvas.drawPath(coverPath, coverPaint)
				invalidate()
			}

			MotionEvent.ACTION_MOVE -> {
				if (mode == MASK) {
					val pos = floatArrayOf(touchX, touchY)
					val inverse = Matrix()
					imageMatrix.invert(inverse)
					inverse.mapPoints(pos, pos)
					// Using the previous point as control point gives straight segments between
					// samples.
					coverPath.quadTo(lastX, lastY, pos[0], pos[1])
					lastX = pos[0]
					lastY = pos[1]
					if (!restoration) {
						restoration = imageRect.contains(touchX, touchY)
					}
					coverCanvas.drawPath(coverPath, coverPaint)
					invalidate()
				} else if (mode == ZOOM) {
					val calculateMidPoint = calculateMidPoint(event)
					val distance = calculateDistance(event)
					if (distance == 0f || lastDistance == 0f) {
						return true
					}
					val scale = distance / lastDistance
					val dx = calculateMidPoint.x - lastPoint.x
					val dy = calculateMidPoint.y - lastPoint.y

					imageMatrix.postScale(scale, scale, calculateMidPoint.x, calculateMidPoint.y)
					imageMatrix.postTranslate(dx, dy)
					imageRect.scale(scale, scale, calculateMidPoint.x, calculateMidPoint.y)
					imageRect.offset(dx, dy)

					lastPoint = calculateMidPoint
					lastDistance = distance
					// Clamps zoom and pan and refreshes the stroke width for the new scale.
					wall(calculateMidPoint)
				}
			}

			// Lifting one pinch finger ends the gesture; later moves and the final up do nothing
			// until a new down.
			MotionEvent.ACTION_POINTER_UP -> {
				if (mode == ZOOM) {
					this.mode = NONE
				}
			}

			MotionEvent.ACTION_POINTER_DOWN -> {
				if (event.pointerCount < 2) return true
				// The first finger's down already painted a dot; erasing drops it so a pinch
				// leaves no mask.
				cover?.eraseColor(Color.TRANSPARENT)
				this.mode = ZOOM
				this.lastPoint = calculateMidPoint(event)
				this.lastDistance = calculateDistance(event)
			}

			MotionEvent.ACTION_UP -> {
				Logger.e("touch up restoration = $restoration")
				// Only a painting stroke that touched the image hands off; touches are then
				// blocked until a result or cancel.
				if (mode == MASK && restoration) {
					this.mode = REPAIR
					restorationListener?.onRestoration(image!!, cover!!)
				}
				// The path restarts per stroke, while the mask bitmap keeps earlier strokes until
				// cleared.
				coverPath.reset()
				restoration = false
			}
		}
		return true
	}

	/**
	 * Keeps the zoom between 1x and 3x of the fitted size, then pulls edges back inside the
	 * letterbox margins. Example: pinching to 0.8x gives a 1.25 scale back to 1x; a 3.6x zoom is
	 * scaled by 3/3.6.
	 */
	private fun wall(newPoint: PointF) {
		when {
			(imageRect.width() < defRect.width()) || (imageRect.height() < defRect.height()) -> {
				val scaleX = defRect.width() / imageRect.width()
				val scaleY = defRect.height() / imageRect.height()

				val scale = min(scaleX, scaleY)

				imageMatrix.postScale(scale, scale, newPoint.x, newPoint.y)
				imageRect.scale(scale, scale, newPoint.x, newPoint.y)
			}
			min(imageRect.width() / defRect.width(), imageRect.height() / defRect.height()) > 3f -> {
				val scaleX = imageRect.width() / defRect.width()
				val scaleY = imageRect.height() / defRect.height()

				val scale = 3f / min(scaleX, scaleY)

				imageMatrix.postScale(scale, scale, newPoint.x, newPoint.y)
				imageRect.scale(scale, scale, newPoint.x, newPoint.y)
			}
		}

		// Horizontal check: the left edge may not go right of leftOffset, nor the right edge left
		// of width - leftOffset.
		if (imageRect.left > leftOffset) {
			imageMatrix.postTranslate(leftOffset - imageRect.left, 0f)
			imageRect.offset(leftOffset - imageRect.left, 0f)
		} else if (imageRect.right < width - leftOffset) {
			imageMatrix.postTranslate(width - leftOffset - imageRect.right, 0f)
			imageRect.offset(width - leftOffset - imageRect.right, 0f)
		}

		if (imageRect.top > topOffset) {
			imageMatrix.postTranslate(0f, topOffset - imageRect.top)
			imageRect.offset(0f, topOffset - imageRect.top)
		} else if (imageRect.bottom < height - topOffset) {
			imageMatrix.postTranslate(0f, height - topOffset - imageRect.bottom)
			imageRect.offset(0f, height - topOffset - imageRect.bottom)
		}

		val inverse = Matrix()
		imageMatrix.invert(inverse)
		// Zoom changes the bitmap-to-screen ratio, so the bitmap stroke width is recomputed to
		// keep strokes the same width on screen.
		coverPaint.strokeWidth = inverse.mapRadius(coverStrokeWidth * 2)

		invalidate()
	}

	/**
	 * Returns (0, 0) for a null event or fewer than two pointers.
	 */
	private fun calculateMidPoint(event: MotionEvent?): PointF {
		val pointF = PointF()
		event?.let {
			if ((it.pointerCount < 2)) {
				pointF.set(0f, 0f)
			} else {
				pointF.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
			}
		}
		return pointF
	}

	/**
	 * A zero result makes ACTION_MOVE skip the zoom step, which avoids dividing by zero.
	 */
	private fun calculateDistance(event: MotionEvent?): Float {
		event?.let {
			if ((it.pointerCount < 2)) return 0f
			return calculateDistance(it.getX(0), it.getY(0), it.getX(1), it.getY(1))
		}
		return 0f
	}

	private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
		val dx = (x1 - x2).toDouble()
		val dy = (y1 - y2).toDouble()
		return sqrt(dx * dx + dy * dy).toFloat()
	}

	/**
	 * Radius is the on-screen stroke width; half of it is kept as the preview dot radius.
	 */
	fun setRadius(radius: Float) {
		coverStrokeWidth = radius / 2
		val inverse = Matrix()
		imageMatrix.invert(inverse)
		coverPaint.strokeWidth = inverse.mapRadius(radius)
		invalidate()
	}

	fun showMaskPaint(show: Boolean) {
		coverPaintShow = show
		invalidate()
	}

	/**
	 * True when there is a result to undo; the second check is true when there is one to redo.
	 */
	private fun hasRevoke(): Boolean = resultPaths.size > 0
	private fun hasRecovery(): Boolean = revokePaths.size > 0

	/**
	 * Example: results [a, b] become [a] with redo [b], and a is shown.
	 */
	fun revokeStep() {
		if (resultPaths.size > 0) {
			revokePaths += resultPaths.removeLast()
			changeResult()
		}
	}

	fun recoveryStep() {
		if (revokePaths.size > 0) {
			resultPaths += revokePaths.removeLast()
			changeResult()
		}
	}

	/**
	 * True shows the original; false shows the latest result.
	 */
	fun setContrast(contrast: Boolean) {
		this.image = BitmapFactory.decodeFile(if (contrast) imagePath else resultPaths.last())
		invalidate()
	}

	/**
	 * Copies the newest result, or the original when there is none, into the photo folder.
	 */
	fun save(callback: (path: String) -> Unit) {
		val fileName = "${now()}.jpg"
		val saveFile = File(AppConfig.photoPath, fileName)
		val copied = if (resultPaths.isNotEmpty()) {
			FileUtils.copy(resultPaths.last(), saveFile.absolutePath)
		} else {
			FileUtils.copy(imagePath, saveFile.absolutePath)
		}
		if (!copied) return

		FileUtils.notifySystemToScan(saveFile)

		// Passes only the file name, not the full path.
		callback.invoke(fileName)
	}

	/**
	 * Reloads the image for the current top of the undo stack and reports the new undo and redo
	 * state.
	 */
	private fun changeResult() {
		this.image = BitmapFactory.decodeFile(if (resultPaths.size > 0) resultPaths.last() else imagePath)
		invalidate()
		restorationListener?.onRestorationState(hasRevoke(), hasRecovery())
	}

	fun setRestorationListener(listener: RestorationListener) {
		this.restorationListener = listener
	}

}
