/*
 * One View here draws the turned picture, the shade outside the crop window and its border, and
 * takes the drags itself, where the library's CropImageView is a FrameLayout that holds an image
 * view and a separate crop overlay view.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which is
 * not served: a view that shows a bitmap fitted into itself with a crop window the user drags by
 * its corners or moves as a whole, turns the picture in steps of 90 degrees, and returns the part
 * of the (turned) picture inside the window. Only the members the app calls.
 */
public class CropImageView extends View {
    /**
     * As in the library, the initial window leaves 10% of the picture free on each side.
     */
    private static final float INITIAL_PADDING_RATIO = 0.1f;

    private Bitmap bitmap;
    private int rotatedDegrees;
    /**
     * The crop window in the coordinates of the turned picture.
     */
    private final RectF cropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float minWindow;
    private int dragMode = DRAG_NONE;
    private float lastX, lastY;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_LEFT_TOP = 2;
    private static final int DRAG_RIGHT_TOP = 3;
    private static final int DRAG_LEFT_BOTTOM = 4;
    private static final int DRAG_RIGHT_BOTTOM = 5;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minWindow = 42 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotatedDegrees = 0;
        resetCropWindow();
        invalidate();
    }

    /**
     * Undoes the turns and puts the crop window back to its initial place.
     */
    public void resetCropRect() {
        rotatedDegrees = 0;
        resetCropWindow();
        invalidate();
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    /**
     * Turns the picture (clockwise, in steps of 90 degrees) to the given angle; the crop window
     * turns with it. The angle is kept in 0..359, so 360 is 0 again.
     */
    public void setRotatedDegrees(int degrees) {
        int target = ((degrees % 360) + 360) % 360;
        if (bitmap == null) {
            rotatedDegrees = target;
            return;
        }
        while (rotatedDegrees != target) {
            // One clockwise quarter turn of a w x h picture maps (x, y) to (h - y, x).
            float h = rotatedHeight();
            cropRect.set(h - cropRect.bottom, cropRect.left, h - cropRect.top, cropRect.right);
            rotatedDegrees = (rotatedDegrees + 90) % 360;
        }
        invalidate();
    }

    /**
     * The part of the turned picture inside the crop window, or null when no picture is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap turned = bitmap;
        if (rotatedDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotatedDegrees);
            turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int right = Math.min(turned.getWidth(), Math.round(cropRect.right));
        int bottom = Math.min(turned.getHeight(), Math.round(cropRect.bottom));
        return Bitmap.createBitmap(turned, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    private float rotatedWidth() {
        return rotatedDegrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private float rotatedHeight() {
        return rotatedDegrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    private void resetCropWindow() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        float w = rotatedWidth();
        float h = rotatedHeight();
        cropRect.set(w * INITIAL_PADDING_RATIO, h * INITIAL_PADDING_RATIO,
                w * (1 - INITIAL_PADDING_RATIO), h * (1 - INITIAL_PADDING_RATIO));
    }

    /**
     * Maps the turned picture onto the view, fitted and centred.
     */
    private void updateImageMatrix() {
        imageMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        imageMatrix.setRectToRect(new RectF(0, 0, rotatedWidth(), rotatedHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    private float scale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateImageMatrix();
        canvas.save();
        canvas.concat(imageMatrix);
        canvas.save();
        canvas.translate(rotatedWidth() / 2f, rotatedHeight() / 2f);
        canvas.rotate(rotatedDegrees);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
        canvas.restore();
        canvas.restore();
        RectF window = new RectF();
        imageMatrix.mapRect(window, cropRect);
        canvas.save();
        canvas.clipRect(window, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        // Only a plain border is drawn here; the library also draws corner marks and, by default
        // while the window is touched, guidelines inside it.
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        updateImageMatrix();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = findDragMode(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != DRAG_NONE) {
                    float dx = (event.getX() - lastX) / scale();
                    float dy = (event.getY() - lastY) / scale();
                    lastX = event.getX();
                    lastY = event.getY();
                    dragWindow(dx, dy);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Only the four corners and the inside of the window can be grabbed here; the library also
     * lets each edge be dragged on its own.
     */
    private int findDragMode(float x, float y) {
        RectF window = new RectF();
        imageMatrix.mapRect(window, cropRect);
        if (near(x, y, window.left, window.top)) return DRAG_LEFT_TOP;
        if (near(x, y, window.right, window.top)) return DRAG_RIGHT_TOP;
        if (near(x, y, window.left, window.bottom)) return DRAG_LEFT_BOTTOM;
        if (near(x, y, window.right, window.bottom)) return DRAG_RIGHT_BOTTOM;
        if (window.contains(x, y)) return DRAG_MOVE;
        return DRAG_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchRadius && Math.abs(y - py) <= touchRadius;
    }

    private void dragWindow(float dx, float dy) {
        float w = rotatedWidth();
        float h = rotatedHeight();
        float min = Math.min(minWindow / scale(), Math.min(w, h));
        RectF r = cropRect;
        switch (dragMode) {
            case DRAG_MOVE:
                dx = Math.max(-r.left, Math.min(w - r.right, dx));
                dy = Math.max(-r.top, Math.min(h - r.bottom, dy));
                r.offset(dx, dy);
                break;
            case DRAG_LEFT_TOP:
                r.left = Math.max(0, Math.min(r.right - min, r.left + dx));
                r.top = Math.max(0, Math.min(r.bottom - min, r.top + dy));
                break;
            case DRAG_RIGHT_TOP:
                r.right = Math.min(w, Math.max(r.left + min, r.right + dx));
                r.top = Math.max(0, Math.min(r.bottom - min, r.top + dy));
                break;
            case DRAG_LEFT_BOTTOM:
                r.left = Math.max(0, Math.min(r.right - min, r.left + dx));
                r.bottom = Math.min(h, Math.max(r.top + min, r.bottom + dy));
                break;
            case DRAG_RIGHT_BOTTOM:
                r.right = Math.min(w, Math.max(r.left + min, r.right + dx));
                r.bottom = Math.min(h, Math.max(r.top + min, r.bottom + dy));
                break;
            default:
                break;
        }
    }
}
