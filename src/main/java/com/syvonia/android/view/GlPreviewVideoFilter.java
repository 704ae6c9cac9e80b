/*
 * Paints an overlay each time the GPU filter draws: a background, a title, an optional logo, a
 * caption under a frame and two photos inside the frame. The second frame and photo are revealed
 * left to right by a wipe whose edge carries a line bitmap. Each drawCanvas call advances the wipe
 * by a fixed step. When the wipe passes the frame width, drawCanvas calls playComplete once. The
 * setters change pan, zoom, caption, logo visibility and whether the wipe advances, and each
 * change shows on the next draw.
 */
package com.syvonia.android.view;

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

public class GlPreviewVideoFilter extends GlOverlayFilter {

    private String content = "那些偷偷溜走的时光，催老了我们的容颜，却丰盈了我们的人生。";
    private Bitmap bgBitmap;
    private int viewWidth;
    private int viewHeight;
    private Bitmap oldBianK;
    private Bitmap newBianK;
    private Bitmap newBitmap;
    private Bitmap oldBitmap;
    private Bitmap lineBitmap;
    /**
     * Wipe position in hundredths of a pixel; dividing by 100 gives the x within the frame where
     * the reveal ends.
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
    private boolean isShowLogo = false;
    private float last_scale = 1;
    private Bitmap title;

    public GlPreviewVideoFilter(Bitmap logoBitmap, Bitmap bgBitmap, Bitmap newBitmap, Bitmap oldBitmap, Bitmap line_recead, int viewWidth, int viewHeight, Bitmap title, Bitmap oldBianK, Bitmap newBianK, PlayVideoCompleteInterface playVideoCompleteInterfacep) {
        this.newBitmap = newBitmap;
        this.oldBitmap = oldBitmap;
        this.bgBitmap = bgBitmap;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        lineBitmap = line_recead;
        this.oldBianK = oldBianK;
        this.newBianK = newBianK;
        this.logoBitmap = logoBitmap;
        this.playVideoCompleteInterfacep = playVideoCompleteInterfacep;
        this.title = title;
        paintBitmap = new Paint();
        paintBitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setStrokeWidth(40);
        //加粗
        tp.setFakeBoldText(true);
        //默认颜色
        tp.setColor(Color.parseColor("#856132"));

        tp.setStyle(Paint.Style.FILL);
        //默认显示文字大小
        tp.setTextSize(40);

    }


    private final TextPaint tp;

    @Override
    protected void drawCanvas(Canvas canvas) {
        canvas.drawBitmap(bgBitmap, (viewWidth - bgBitmap.getWidth()) / 2, 0, null);
        canvas.drawBitmap(title, (viewWidth - title.getWidth()) / 2, (viewHeight / 7 - title.getHeight()) / 2, null);
        // The logo is drawn only while isShowLogo is false.
        if (!isShowLogo) {
            canvas.drawBitmap(logoBitmap, viewWidth - (bgBitmap.getWidth() - newBianK.getWidth()) / 2 - (viewWidth - bgBitmap.getWidth()) / 2 - logoBitmap.getWidth(), viewHeight - bgBitmap.getWidth() / 7, null);
        }
        // From here coordinates are relative to the frame's top-left corner, which is centred
        // horizontally at one seventh of the view height.
        canvas.translate((viewWidth - oldBianK.getWidth()) / 2, viewHeight / 7);
        canvas.save();
        canvas.translate(10, viewHeight / 7 - title.getHeight() + oldBianK.getHeight());
        StaticLayout myStaticLayout = new StaticLayout(content, tp, oldBianK.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);
        myStaticLayout.draw(canvas);
        canvas.restore();
        canvas.save();
        canvas.drawBitmap(oldBianK, 0, 0, null);
        // Only the left addDiscen / 100 px of the second frame shows over the first.
        canvas.clipRect(0, 0, addDiscen / 100f, newBianK.getHeight());
        canvas.drawBitmap(newBianK, 0, 0, null);
        canvas.restore();
        canvas.save();
        // The inner save is restored after the first photo, which drops its pan and zoom. The
        // outer save keeps the photo window and the wipe clip added next in force until the final
        // restore, so the second photo shows only inside both.
        canvas.save();
        // The photos are limited to a centred window whose width is 560/616 and height 768/616 of
        // the frame width; a 616 px frame gives a 560 by 768 window.
        canvas.clipRect((newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2, (newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2 + (newBianK.getWidth() / 616f) * 560, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2 + (newBianK.getWidth() / 616f) * 768, Region.Op.INTERSECT);
        canvas.translate(translateX, translateY);
        canvas.scale(last_scale, last_scale, oldBianK.getWidth() / 2f, oldBianK.getWidth() / 2f);
        canvas.drawBitmap(oldBitmap, (oldBianK.getWidth() - oldBitmap.getWidth()) / 2, (oldBianK.getHeight() - oldBitmap.getHeight()) / 2, null);
        canvas.restore();
        canvas.clipRect(0, 0, addDiscen / 100f, newBianK.getHeight());
        canvas.save();
        canvas.clipRect((newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2, (newBianK.getWidth() - (newBianK.getWidth() / 616f) * 560) / 2 + (newBianK.getWidth() / 616f) * 560, (newBianK.getHeight() - ((newBianK.getWidth() / 616f) * 768)) / 2 + (newBianK.getWidth() / 616f) * 768, Region.Op.INTERSECT);
        canvas.translate(translateX, translateY);
        canvas.scale(last_scale, last_scale, oldBianK.getWidth() / 2f, oldBianK.getWidth() / 2f);
        canvas.drawBitmap(newBitmap, (oldBianK.getWidth() - oldBitmap.getWidth()) / 2, (oldBianK.getHeight() - oldBitmap.getHeight()) / 2, null);
        canvas.restore();
        canvas.restore();
        if (!isDrawlineBitmap)
            canvas.drawBitmap(lineBitmap, addDiscen / 100f - lineBitmap.getWidth() / 2, (newBianK.getHeight() - lineBitmap.getHeight()) / 2, null);
        // Each step is one three-hundredth of the frame width, so the wipe crosses the frame in
        // about 300 draws. intValue truncates, so a 616 px frame adds 205 hundredths per draw.
        discens = newBianK.getWidth() / 300f;
        if (!isStop) {
            if ((addDiscen / 100) < newBianK.getWidth()) {
                isComplete = false;
                addDiscen += new BigDecimal(discens).multiply(new BigDecimal(100)).intValue();
                isDrawlineBitmap = false;
            } else {
                // isComplete limits playComplete to one call per pass. It is cleared only when the
                // wipe advances again, for example after playAgain lowers the position.
                if (!isComplete) {
                    playVideoCompleteInterfacep.playComplete();
                    isComplete = true;
                    isDrawlineBitmap = true;
                }
            }
        }
    }

    /**
     * discen uses the same hundredths-of-a-pixel units, so 0 restarts the wipe from the left edge.
     */
    public void playAgain(int discen, boolean isStop) {
        addDiscen = discen;
        this.isStop = isStop;

    }

    public void playStop(boolean isStop) {
        this.isStop = isStop;
    }

    public void setIsShowLogo(boolean isShow) {
        isShowLogo = isShow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScaleT(float scale) {
        last_scale = scale;
    }

    public void setTranslate(float x, float y) {
        translateX = x;
        translateY = y;

    }
}
