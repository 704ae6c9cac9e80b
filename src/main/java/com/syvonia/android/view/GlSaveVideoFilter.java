/*
 * Draws the same overlay and left-to-right wipe as GlPreviewVideoFilter, but pan, zoom, caption
 * and logo visibility are all fixed by the constructor. No setters change state, so each frame
 * depends only on how many times drawCanvas has run. Positions come from the background bitmap's
 * width instead of the view width, and the background is drawn at the origin. When the wipe passes
 * the frame width, playComplete is called once and the line bitmap is hidden.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.daasuu.gpuv.egl.filter.GlOverlayFilter;
import com.syvonia.android.module.viewinterface.PlayVideoCompleteInterface;

import java.math.BigDecimal;

public class GlSaveVideoFilter extends GlOverlayFilter {

    private String content;
    private Bitmap bgBitmap;
    private int viewWidth;
    private int viewHeight;
    private Bitmap oldBianK;
    private Bitmap newBianK;
    private Bitmap newBitmap;
    private Bitmap oldBitmap;
    private Bitmap lineBitmap;
    /**
     * Wipe position in hundredths of a pixel; it starts at 0 and only increases.
     */
    private int addDiscen = 0;
    private float discens;
    private boolean isDrawlineBitmap = false;
    private float translateX, translateY;
    private Paint paintBitmap;
    private boolean isComplete = false;
    private PlayVideoCompleteInterface playVideoCompleteInterfacep;
    private boolean isStop = false;
    private Bitmap logoBitmap;
    private boolean isShowLogo;
    private float last_scale = 1;
    private Bitmap title;
    private int oldWidth;

    /**
     * lastScaleT, offsetX and offsetY become the zoom and pan applied to both photos on every
     * draw.
     */
    public GlSaveVideoFilter(Context context, int oldWidth, float lastScaleT, float offsetX, float offsetY, boolean isShowLogo, String content, Bitmap logoBitmap, Bitmap bgBitmap, Bitmap newBitmap, Bitmap oldBitmap, Bitmap line_recead, int viewWidth, int viewHeight, Bitmap title, Bitmap oldBianK, Bitmap newBianK, PlayVideoCompleteInterface playVideoCompleteInterfacep) {
        this.newBitmap = newBitmap;
        this.oldBitmap = oldBitmap;
        this.oldWidth = oldWidth;
        this.bgBitmap = bgBitmap;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        lineBitmap = line_recead;
        this.oldBianK = oldBianK;
        this.newBianK = newBianK;
        this.logoBitmap = logoBitmap;
        this.playVideoCompleteInterfacep = playVideoCompleteInterfacep;
        this.title = title;
        this.isShowLogo = isShowLogo;
        this.content = content;
        paintBitmap = new Paint();
        paintBitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        this.translateX = offsetX;
        this.translateY = offsetY;
        this.last_scale = lastScaleT;
        tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setStrokeWidth(40);
        tp.setFakeBoldText(true);
        tp.setColor(Color.parseColor("#856132"));

        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize(40);//默认显示文字大小

    }

    private final TextPaint tp;

    @Override
    protected void drawCanvas(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        canvas.drawBitmap(title, (bgBitmap.getWidth() - title.getWidth()) / 2, (viewHeight / 7 - title.getHeight()) / 2, null);
        if (!isShowLogo) {
            // When drawn, the logo's right edge lines up with the right edge of the centred frame.
            canvas.drawBitmap(logoBitmap, bgBitmap.getWidth() - (bgBitmap.getWidth() - newBianK.getWidth()) / 2 - logoBitmap.getWidth(), viewHeight - bgBitmap.getWidth() / 7, null);
        }
        canvas.translate((bgBitmap.getWidth() - oldBianK.getWidth()) / 2, viewHeight / 7);
        canvas.save();
        canvas.translate(10, viewHeight / 7 - title.getHeight() + oldBianK.getHeight());
        // An empty caption is replaced by the default text on the first draw, and the field keeps
        // that text for later draws.
        if ("".equals(content))
            content = "那些偷偷溜走的时光，催老了我们的容颜，却丰盈了我们的人生。";
        StaticLayout myStaticLayout = new StaticLayout(content, tp, oldBianK.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);
        myStaticLayout.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.drawBitmap(oldBianK, 0, 0, null);
        canvas.clipRect(0, 0, addDiscen / 100f, newBianK.getHeight());
        canvas.drawBitmap(newBianK, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect((newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2, (newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2 + (newBianK.getWidth() / 616f) * 560, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2 + (newBianK.getWidth() / 616f) * 768, Region.Op.INTERSECT);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(last_scale, last_scale, oldBianK.getWidth() / 2f, oldBianK.getWidth() / 2f);
        canvas.drawBitmap(oldBitmap, (oldBianK.getWidth() - oldBitmap.getWidth()) / 2, (oldBianK.getHeight() - oldBitmap.getHeight()) / 2, null);
        canvas.restore();
        canvas.clipRect(0, 0, addDiscen / 100f, newBianK.getHeight());
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(last_scale, last_scale, oldBianK.getWidth() / 2f, oldBianK.getWidth() / 2f);
        canvas.drawBitmap(newBitmap, (oldBianK.getWidth() - oldBitmap.getWidth()) / 2, (oldBianK.getHeight() - oldBitmap.getHeight()) / 2, null);
        canvas.restore();
        canvas.restore();
        if (!isDrawlineBitmap)
            canvas.drawBitmap(lineBitmap, addDiscen / 100 - lineBitmap.getWidth() / 2, (newBianK.getHeight() - lineBitmap.getHeight()) / 2, null);
        // The step is the hundredfold of this value, truncated by intValue. Example: a 600 px
        // frame advances 200 hundredths, which is 2 px, per draw.
        discens = newBianK.getWidth() / 300f;
        if (!isStop) {
            if ((addDiscen / 100) < newBianK.getWidth()) {
                isComplete = false;
                isDrawlineBitmap = false;
                addDiscen += new BigDecimal(discens).multiply(new BigDecimal(100)).intValue();
            } else {
                // Nothing here lowers the position, so without this flag playComplete would run on
                // every draw after the wipe finished.
                if (!isComplete) {
                    playVideoCompleteInterfacep.playComplete();
                    isComplete = true;
                    isDrawlineBitmap = true;
                }
            }
        }
    }

    /**
     * Rounds half up by adding 0.5 before the int cast; 45 px at font scale 2 gives 22.5 + 0.5 =
     * 23.
     */
    public static int px2sp(float pxValue, float fontScale) {
        return (int) (pxValue / fontScale + 0.5f);
    }
}
