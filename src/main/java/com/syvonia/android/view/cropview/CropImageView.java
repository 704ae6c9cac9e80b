/*
 * Keeps the source bitmap, a copy turned by the summed angle, and a crop frame held in the rotated
 * bitmap's pixels. Setting a bitmap, rotating or changing the ratio resets the frame to the
 * largest centred one of the ratio. onDraw scales the rotated bitmap to fit the view and dims all
 * outside the frame; a drag moves the frame without resizing it. startCrop takes a snapshot of the
 * frame and bitmap, then cuts and saves on a new thread.
 */
package com.syvonia.android.view.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.syvonia.android.view.cropview.callback.CropCallback;
import com.syvonia.android.view.cropview.callback.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows a bitmap (rotatable in steps of 90 degrees) with a crop frame of a fixed ratio that the
 * user drags over it; startCrop cuts the framed part and writes it as JPEG to the given file URI.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Negative values turn the other way; the angle sums them, so ROTATE_90D then ROTATE_M90D
     * brings it back to 0.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270),
        ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    private Bitmap rotated;
    /**
     * Sum of the rotations, reduced with Java's sign-keeping remainder, so it stays a multiple of
     * 90 within -270..270; 0 shows the source unrotated.
     */
    private float angle;
    private int ratioX = 1;
    private int ratioY = 1;
    /** The crop frame in the coordinates of the rotated bitmap. */
    private final RectF frame = new RectF();
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
    }

    /**
     * Non-positive parts fall back to 1, which keeps the divisions in resetFrame away from zero.
     */
    public void setCustomRatio(int x, int y) {
        ratioX = x <= 0 ? 1 : x;
        ratioY = y <= 0 ? 1 : y;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        angle = 0;
        updateRotated();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        // The frame is reset in updateRotated, since the old frame was in the previous
        // orientation's pixels.
        angle = (angle + degrees.getValue()) % 360;
        updateRotated();
    }

    public float getRotate() {
        return angle;
    }

    private void updateRotated() {
        if (source == null) {
            rotated = null;
        } else if (angle == 0) {
            rotated = source;
        } else {
            Matrix m = new Matrix();
            m.postRotate(angle);
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        }
        // The view paints the bitmap itself in onDraw, so the base ImageView keeps no drawable.
        super.setImageBitmap(null);
        resetFrame();
    }

    /** The largest frame of the ratio, centred on the image. */
    private void resetFrame() {
        if (rotated == null) return;
        float w = rotated.getWidth(), h = rotated.getHeight();
        // Try the full width first, then the full height: a 1000x600 bitmap at 1:1 gives fh 1000 >
        // 600, so the frame is 600x600 at (200,0,800,600).
        float fw = w, fh = w * ratioY / ratioX;
        if (fh > h) {
            fh = h;
            fw = h * ratioX / ratioY;
        }
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    private float scale() {
        // Fit-inside factor from bitmap pixels to view pixels, e.g. a 500x300 view and a 1000x600
        // bitmap give 0.5; it is 1 before layout.
        if (rotated == null || getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min((float) getWidth() / rotated.getWidth(), (float) getHeight() / rotated.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rotated == null) return;
        float s = scale();
        // Offsets that centre the scaled bitmap; after translate and scale, drawing is in bitmap
        // pixels, the same space as the frame.
        float left = (getWidth() - rotated.getWidth() * s) / 2, top = (getHeight() - rotated.getHeight() * s) / 2;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(s, s);
        canvas.drawBitmap(rotated, 0, 0, null);
        float w = rotated.getWidth(), h = rotated.getHeight();
        // Four bands dim everything outside the frame: full-width strips above and below it, then
        // side strips at the frame's height.
        canvas.drawRect(0, 0, w, frame.top, overlayPaint);
        canvas.drawRect(0, frame.bottom, w, h, overlayPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, overlayPaint);
        // Divided by the scale so the border stays 3 view pixels wide after the canvas scaling.
        framePaint.setStrokeWidth(3f / s);
        canvas.drawRect(frame, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotated == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                // Finger movement becomes bitmap pixels, then is clamped so the frame stays inside
                // the bitmap: with the frame at left 200 and right 800 in a 1000-wide bitmap, dx
                // lies in -200..200.
                float dx = (event.getX() - lastX) / s, dy = (event.getY() - lastY) / s;
                dx = Math.max(-frame.left, Math.min(rotated.getWidth() - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(rotated.getHeight() - frame.bottom, dy));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Crops on a worker thread; the cropped bitmap goes to cropCallback, then the JPEG file at
     * saveUri (a file URI) to saveCallback, both on the main thread.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        // The frame is copied and the bitmap captured now, so drags or rotations after this call
        // do not change what the worker crops.
        final Bitmap image = rotated;
        final RectF rect = new RectF(frame);
        if (image == null) {
            if (cropCallback != null) cropCallback.onError();
            return;
        }
        new Thread(() -> {
            try {
                int x = Math.round(rect.left), y = Math.round(rect.top);
                // Rounding left and width separately can overshoot the bitmap by a pixel; the min
                // keeps x+w within its width, and likewise y+h.
                int w = Math.min(Math.round(rect.width()), image.getWidth() - x);
                int h = Math.min(Math.round(rect.height()), image.getHeight() - y);
                Bitmap cropped = Bitmap.createBitmap(image, x, y, w, h);
                // The crop is reported before the file is written, so cropCallback can succeed
                // even when the save then fails.
                handler.post(() -> {
                    if (cropCallback != null) cropCallback.onSuccess(cropped);
                });
                // Only the URI's path is used, so it must name a local file; missing parent
                // folders are created first.
                File file = new File(saveUri.getPath());
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                handler.post(() -> {
                    if (saveCallback != null) saveCallback.onSuccess(saveUri);
                });
            } catch (Exception e) {
                // Any failure, in cropping as well as in writing, is reported through saveCallback
                // only.
                e.printStackTrace();
                handler.post(() -> {
                    if (saveCallback != null) saveCallback.onError();
                });
            }
        }).start();
    }
}
