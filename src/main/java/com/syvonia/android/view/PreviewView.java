/*
 * Before/after comparison view: the original image is drawn across the whole rounded view, and the
 * result image only to the right of a vertical strip that the user drags sideways. setPreviewData
 * loads both images on a background thread and scales them to the view width. The images are
 * swapped in on the UI thread only if no newer request has started. onMeasure creates the buffers
 * and tip labels and places the strip, onSizeChanged builds the clip rectangles, onTouchEvent
 * moves the strip together with the result clip edge, and onDraw composes them. onDraw uses mRectF
 * and displayRectF, so it needs onSizeChanged to have run first.
 */
package com.syvonia.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syvonia.android.R;
import com.syvonia.android.bean.PreviewDataItemBean;
import com.syvonia.android.http.DownLoadImage;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PreviewView extends View {
    /**
     * X of the strip centre in pixels, updated only when onMeasure recentres the strip.
     */
    int dividing_line = 0;
    /**
     * Width in pixels of the band around the strip centre where a drag can start; it is wider than
     * the strip itself.
     */
    int touch_w = 200;
    int tip_left = 0;
    int tip_top = 0;
    private RectF mRectF;
    private Path mPath = new Path();
    private Path displayPath=new Path();
    /**
     * Eight radii, an x and a y for each corner, used for the rounded clip; filled in onMeasure.
     */
    private float[] rids = new float[8];
    private PaintFlagsDrawFilter paintFlagsDrawFilter;
    private RectF displayRectF;

    /**
     * The three constructors build identical paints, so a change to one must be repeated in the
     * other two.
     */
    public PreviewView(Context context) {
        super(context);
        touchPaint = new Paint();
        touchPaint.setColor(Color.parseColor("#f1f1f1"));
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(SystemUtil.dip2px(getContext(), 13));
        textBgPaint = new Paint();
        textBgPaint.setColor(Color.parseColor("#F5F6FA"));
        paint = new Paint();
        isTouch = false;
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchPaint = new Paint();
        touchPaint.setColor(Color.parseColor("#f1f1f1"));
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(SystemUtil.dip2px(getContext(), 13));
        textBgPaint = new Paint();
        textBgPaint.setColor(Color.parseColor("#F5F6FA"));
        paint = new Paint();
        isTouch = false;
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchPaint = new Paint();
        touchPaint.setColor(Color.parseColor("#f1f1f1"));
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(SystemUtil.dip2px(getContext(), 13));
        textBgPaint = new Paint();
        textBgPaint.setColor(Color.parseColor("#F5F6FA"));
        paint = new Paint();
        isTouch = false;
    }

    Bitmap oldTip;
    Bitmap newTip;
    private Bitmap centerIcon;
    int radius;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The buffers are created once at the first non-zero size and kept through later size
        // changes. They are drawn, transparent, until setPreviewData replaces them.
        if (getMeasuredWidth() != 0 && getMeasuredHeight() != 0) {
            if (oldImage == null)
                oldImage = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            if (newImage == null)
                newImage = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            // Both tip labels are decoded once and scaled to 54.72 × 21.13 dp.
            if (oldTip==null)
                oldTip= ImageUtils.scale(BitmapFactory.decodeResource(getResources(), R.mipmap.old_tip),SystemUtil.dip2px(getContext(),(float)54.72),SystemUtil.dip2px(getContext(),(float)21.13));
            if (newTip==null) {
                newTip = ImageUtils.scale(BitmapFactory.decodeResource(getResources(), R.mipmap.new_tip), SystemUtil.dip2px(getContext(), (float) 54.72), SystemUtil.dip2px(getContext(), (float) 21.13));
            }
            // The strip starts centred, 4dp wide; its tip labels sit 8dp from the left and 7dp
            // above the bottom.
            // A dragged strip keeps its place while the width stays the same.
            if (mRectF == null || mRectF.width() != getMeasuredWidth()) {
                dividing_line=getMeasuredWidth()/2;
                touch.left = dividing_line - SystemUtil.dip2px(getContext(), (float) 4.0 )/ 2;
                touch.right = dividing_line + SystemUtil.dip2px(getContext(), (float) 4.0 ) / 2;
            }
            touch.top = 0;
            touch.bottom = getMeasuredHeight();
            if (oldTip!=null)
                tip_top=getMeasuredHeight()-oldTip.getHeight()-SystemUtil.dip2px(getContext(),(float) 7.0);
            tip_left=SystemUtil.dip2px(getContext(),(float) 8.0);
        }
        if (centerIcon == null)
            centerIcon = ImageUtils.scale(BitmapFactory.decodeResource(getResources(), R.mipmap.common_function_drag_btn), SystemUtil.dip2px(getContext(), (float) 24.0 ), SystemUtil.dip2px(getContext(), (float) 24.0 ));
        // The radius is 10 dp, and every corner uses it for both x and y.
        radius = SystemUtil.dip2px(getContext(), (float) 5.0 *2);
        rids[0] = radius;
        rids[1] = radius;
        rids[2] = radius;
        rids[3] = radius;
        rids[4] = radius;
        rids[5] = radius;
        rids[6] = radius;
        rids[7] = radius;
        paintFlagsDrawFilter =
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF(0, 0, w, h);
        // onMeasure has already placed the strip, so the new image shows from the strip centre
        // rightwards.
        displayRectF=new RectF(touch.centerX(),0,w,h);

    }


    public void setPreviewData(PreviewDataItemBean item) {

        // The counter is bumped and read inside post on the UI thread, so requests are ordered by
        // when they reach it. A null item bumps nothing, and its thread loads nothing.
        post(() -> {
            if (item != null)
                loadGeneration++;
            final int generation = loadGeneration;
            // Each call starts its own thread for decoding and downloading, so the UI thread never
            // waits on either.
            new Thread(() -> {
                if (item != null) {
                    Bitmap loadedOld;
                    Bitmap loadedNew;
                    // The source is picked by substring: an asset URI is read from assets,
                    // anything containing "http" is fetched with DownLoadImage, and anything else
                    // is decoded as a file path. getOriginal and getResult must not be null.
                    if (item.getOriginal().contains("file:///android_asset/")) {
                        loadedOld = scale(assets(item.getOriginal()));
                    } else if (item.getOriginal().contains("http")) {
                        loadedOld = scale(DownLoadImage.get(getContext(), item.getOriginal()));
                    } else {
                        loadedOld = scale(BitmapFactory.decodeFile(item.getOriginal()));
                    }
                    if (item.getResult().contains("file:///android_asset/")) {
                        loadedNew = scale(assets(item.getResult()));
                    } else if (item.getResult().contains("http")) {
                        loadedNew = scale(DownLoadImage.get(getContext(), item.getResult()));
                    } else {
                        loadedNew = scale(BitmapFactory.decodeFile(item.getResult()));
                    }
                    // Only the most recent request's images are applied, on the UI thread.
                    post(() -> {
                        // A load whose generation is older than the latest request is dropped, so
                        // a slow earlier download cannot overwrite newer images.
                        if (generation == loadGeneration) {
                            oldImage = loadedOld;
                            newImage = loadedNew;
                            postInvalidate();
                        }
                    });
                }
            }).start();
        });
    }

    /**
     * Strips the asset prefix to get a path inside the assets folder. Any exception is logged and
     * yields null, which scale passes through unchanged.
     */
    private Bitmap assets(String uri) {

        InputStream is = null;
        Bitmap bmp = null;
        try {
            is = getContext().getAssets().open(uri.replace("file:///android_asset/", ""));
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            LogUtil.LogHD("内存溢出");
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Decodes a file through its descriptor with dithering off and a 32 KB temporary buffer. An
     * IOException yields null, and the stream is closed on both paths.
     */
    public static Bitmap readBitmapByPath(String fileName) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;  /* 不进行图片抖动处理 */
        options.inPurgeable = true; /*  设置图片可以被回收 */
        options.inInputShareable = true;
        options.inTempStorage = new byte[32 * 1024];/*  设置32K的临时存储空间 */
        File file = new File(fileName);
        FileInputStream is = null;
        Bitmap bmp = null;
        try {
            is = new FileInputStream(file);
            bmp = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }


    Bitmap newImage, oldImage;
    private int loadGeneration = 0;

    /**
     * Scales uniformly so the bitmap width matches the view width, using the measured width before
     * layout has run. Example: a 2000 px image in a 1000 px view gets factor 0.5 in both
     * directions.
     */
    private Bitmap scale(Bitmap image) {
        if (image == null)
            return null;
        int viewWidth = 0;
        if (getWidth() > 0)
            viewWidth = getWidth();
        viewWidth = viewWidth == 0 ? getMeasuredWidth() : viewWidth;
        int w = image.getWidth();
        float factor = viewWidth * 1.0f / w;
        return ImageUtils.scale(image, factor, factor);
    }

    Paint paint;
    Paint touchPaint, textPaint, textBgPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // All drawing below is clipped to a rounded rectangle covering the full view.
        mPath.addRoundRect(mRectF, rids, Path.Direction.CW);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        canvas.save();
        canvas.clipPath(mPath);
        // The inner save lets the result clip be undone before the labels, strip and icon are
        // drawn.
        canvas.save();
        canvas.drawColor(Color.parseColor("#ff3a415a"));
        // Images taller than the view get a negative top offset and shorter ones a positive one,
        // so they stay vertically centred. An 1200 px image in an 800 px view gets top -200; a 600
        // px image gets top 100.
        if (oldImage != null) {
            int top = 0;
            if (oldImage.getHeight() > getHeight())
                top = -((oldImage.getHeight() - getHeight()) / 2);
            else
                top = (getHeight() - oldImage.getHeight()) / 2;
            canvas.drawBitmap(oldImage, 0, top, paint);
        }
        displayPath.reset();
        displayPath.addRect(displayRectF,Path.Direction.CW);
        // Intersecting with displayRectF limits the result image to the area right of the strip
        // centre, leaving the original visible on the left.
        canvas.clipPath(displayPath);
        if (newImage != null) {
            int top = 0;
            if (newImage.getHeight() > getHeight())
                top = -((newImage.getHeight() - getHeight()) / 2);
            else
                top = (getHeight() - newImage.getHeight()) / 2;
            canvas.drawBitmap(newImage, 0, top, paint);
        }
        canvas.restore();
         if (oldTip!=null)
            canvas.drawBitmap(oldTip,tip_left,tip_top,null);
         // The result label follows the strip, offset from its right edge by the same margin the
         // original label keeps from the view's left edge.
         if (newTip!=null)
            canvas.drawBitmap(newTip,tip_left+touch.right,tip_top,null);
        canvas.drawRect(touch, touchPaint);

        // The drag icon is drawn over the strip, centred on it both horizontally and vertically.
        if (centerIcon != null)
            canvas.drawBitmap(centerIcon, touch.centerX() - centerIcon.getWidth() / 2, touch.centerY() - centerIcon.getHeight() / 2, paint);

        canvas.restore();
    }

    /**
     * The draggable strip in view coordinates. onMeasure sets it to full height, and onTouchEvent
     * moves its left and right edges.
     */
    Rect touch = new Rect();

    float lastX = 0, lastY = 0;
    boolean isTouch = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, including presses outside the drag band, so this view
        // consumes them all.
        switch (event.getAction()) {
            // A drag starts only if the press lands within touch_w / 2 pixels of the strip centre,
            // which is 100 px either side with the default width.
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                rect.left = touch.centerX() - touch_w / 2;
                rect.right = touch.centerX() + touch_w / 2;
                rect.top = 0;
                rect.bottom = getHeight();
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    isTouch = true;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouch)
                    break;
                // x is the movement, truncated to whole pixels, since the last applied position.
                // Because lastX advances only by x, the dropped fraction carries into the next
                // event.
                int x = (int) (event.getX() - lastX);
                int left = touch.left;
                int right = touch.right;
                // The four checks run in order, and the last two override the first two. A move
                // past the right edge pins the strip to the right edge, a move past the left edge
                // pins it to 0, and any other move shifts it by x at the same width. Example: a 12
                // px strip at left 1000 in a 1080 px view moved by +100 would end at 1112, so it
                // is pinned to 1068–1080.
                if (touch.left + x >= 0) {
                    left = touch.left + x;
                    right = touch.right + x;
                }
                if (touch.right + x <= getMeasuredWidth()) {
                    left = touch.left + x;
                    right = touch.right + x;
                }
                if (touch.right + x > getMeasuredWidth()) {
                    left = getMeasuredWidth() - touch.width();
                    right = getMeasuredWidth();
                }
                if (touch.left + x < 0) {
                    left = 0;
                    right = touch.width();
                }
                touch.left = left;
                touch.right = right;
                // Keeps the result image's left clip edge on the strip centre.
                displayRectF.left=touch.centerX();
                postInvalidate();
                lastX += x;
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
