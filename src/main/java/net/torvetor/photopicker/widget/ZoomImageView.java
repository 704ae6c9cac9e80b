/*
 * Shows a bitmap through an image matrix built as baseMatrix followed by zoomMatrix. baseMatrix
 * fits the bitmap into the view and is rebuilt whenever the bitmap or the view size changes.
 * zoomMatrix holds the user's pinch, double-tap and drag changes in view coordinates. The gesture
 * callbacks change only zoomMatrix and then call applyMatrix, which recombines the two matrices
 * into drawMatrix. Touches are handled only once a bitmap has been set through
 * setSourceImageBitmap.
 */
package net.torvetor.photopicker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted into the view; pinch zooms (1x to 4x), a double tap toggles 2x and a drag
 * pans the zoomed picture.
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * The upper bound for the zoomMatrix scale; the lower bound of 1 is written inline in onScale.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap sourceBitmap;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch step that would leave the range is dropped whole, not clamped. For
                // example, at 3.5x a factor of 1.2 would give 4.2x, so the scale stays at 3.5x.
                float target = getScale() * detector.getScaleFactor();
                if (target < 1f || target > MAX_SCALE) {
                    return true;
                }
                // Scales about the fingers' focus point, so the spot under the fingers stays put.
                zoomMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1x a double tap returns straight to the fitted view. Otherwise it zooms 2x
                // about the tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags pan only when zoomed in; at 1x the picture stays fitted and centred.
                if (getScale() > 1f) {
                    // The distances are the scroll offsets since the last event, so they are
                    // negated to move the picture with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /**
     * Shows the bitmap at 1x, fitted and centred.
     */
    public void setSourceImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        // Drops any zoom left over from the previous bitmap before the new fit is built.
        zoomMatrix.reset();
        setImageBitmap(bitmap);
        fitBase();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Only the x scale is read, which matches the zoom because every scale applied to
        // zoomMatrix here is uniform.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap can be set before layout, when the width is still 0, so the fit is redone
        // once the real size is known.
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sourceBitmap == null) {
            // With no bitmap, touches get the default image view handling.
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Both detectors see every event, and the event is always consumed so the gesture stream
        // keeps arriving here.
        return true;
    }

    private void fitBase() {
        if (sourceBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. For example, a 2000x1000 bitmap in a 1000x1000 view is
        // scaled by 0.5 and moved down by 250 pixels.
        baseMatrix.setRectToRect(new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // The zoom is post-concatenated, so it acts in view coordinates on top of the fitted
        // picture.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
