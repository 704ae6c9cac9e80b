/*
 * Renders a text watermark preview as a bitmap and shows it as this image view's content. Each
 * setter stores one style value (text, font id, fill, stroke, shadow or background colour) and
 * calls update. update rebuilds the whole bitmap from the current values: it recycles the previous
 * one, lays out the text without wrapping, shrinks the result to the screen width when it is
 * wider, then draws background, stroke and fill in that order.
 */
package com.syvonia.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;

public class PreviewTextWatermark extends AppCompatImageView {

    /**
     * Text size in pixels, converted from 27sp once when the class loads.
     */
    private static final int DEFAULT_TEXT_SIZE = SizeUtils.sp2px(27f);

    private Bitmap mBitmap;
    /**
     * All colours start transparent, and update skips a stroke, shadow or background whose colour
     * is transparent.
     */
    private ColorBean mTextColor = new ColorBean(Color.TRANSPARENT);
    private ColorBean mStrokeColor = new ColorBean(Color.TRANSPARENT);
    private ColorBean mBackgroundColor = new ColorBean(Color.TRANSPARENT);
    private ColorBean mShadowColor = new ColorBean(Color.TRANSPARENT);

    private int mFontId = 0;
    /**
     * textValue is what gets drawn and falls back to the placeholder text; realText keeps the
     * caller's exact input for getText.
     */
    private String textValue = "点击编辑水印";
    private String realText = "";

    /**
     * Read from ScreenUtils on the first update and cached; zero means it has not been read yet.
     */
    private int screenWidth = 0;

    public PreviewTextWatermark(Context context) {
        super(context);
    }

    public PreviewTextWatermark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PreviewTextWatermark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the text exactly as given, then chooses what to draw: when StringUtil.isString
     * rejects it, the placeholder is drawn instead.
     */
    public void setText(String text) {
        realText = text;
        if (StringUtil.isString(text)) {
            textValue = text;
        }else{
            textValue="点击编辑水印";
        }
        update();
    }

    /**
     * Returns the caller's text with surrounding whitespace removed and never the placeholder.
     * Returns an empty string when isString rejects the stored text.
     */
    public String getText() {
        if (StringUtil.isString(realText)){
            return realText.trim();
        }
        return "";
    }

    public void setTypeface(int fontId) {
        mFontId = fontId;
        update();
    }

    public int getFontId() {
        return mFontId;
    }

    public void setColor(ColorBean color) {
        mTextColor = color;
        update();
    }

    public ColorBean getTextColor() {
        return mTextColor;
    }

    public void setStrokeColor(ColorBean color) {
        mStrokeColor = color;
        update();
    }

    public void setShadowColor(ColorBean color) {
        mShadowColor = color;
        update();
    }

    public ColorBean shadowColor() {
        return mShadowColor;
    }

    public ColorBean strokeColor() {
        return mStrokeColor;
    }

    public ColorBean backgroundColor() {
        return mBackgroundColor;
    }

    public void setBgColor(ColorBean color) {
        mBackgroundColor = color;
        update();
    }

    private void update() {
        // The previous bitmap is recycled before a new one replaces it, so nothing else may keep
        // using it after this call.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }

        TextPaint paintFill = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        TextPaint paintStroke = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintFill.setColor(mTextColor.toColorInt());
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setTextSize(DEFAULT_TEXT_SIZE);
        // A positive font id loads a font file through SDUtil.readTypeface for both paints; zero
        // or below selects the default typeface.
        if (mFontId > 0) {
            paintFill.setTypeface(Typeface.createFromFile(SDUtil.readTypeface(mFontId)));
            paintStroke.setTypeface(Typeface.createFromFile(SDUtil.readTypeface(mFontId)));
        } else {
            paintFill.setTypeface(null);
            paintStroke.setTypeface(null);
        }
        // Shadow radius 10 with zero offset spreads the shadow evenly around the glyphs of both
        // layouts.
        if (mShadowColor.toColorInt() != Color.TRANSPARENT) {
            paintFill.setShadowLayer(10, 0f, 0f, mShadowColor.toColorInt());
            paintStroke.setShadowLayer(10, 0f, 0f, mShadowColor.toColorInt());
        }
        // Integer.MAX_VALUE as the layout width stops lines from wrapping, so only line breaks in
        // the text start a new line.
        StaticLayout sl = new StaticLayout(textValue, paintFill, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);

        // The bitmap is as wide as the widest line, rounded up, rather than the unbounded layout
        // width.
        int w = getMaxWidth(sl);

        int h = sl.getHeight();

        if (screenWidth == 0)
            screenWidth = ScreenUtils.getScreenWidth();

        float scale=1f;

        // Example: a 1440 px line on a 1080 px screen gives scale 0.75, width 1080 and height
        // ceil(h × 0.75). The canvas is scaled by the same factor, so the text is laid out at full
        // size and shrunk to fit.
        if (w > screenWidth) {
            scale = screenWidth * 1.0f / w;
            w = screenWidth;
            h = (int) Math.ceil(h * scale);
        }

        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mBitmap);

        c.scale(scale,scale);

        // eraseColor fills the whole bitmap regardless of the canvas scale, before any text is
        // drawn.
        if (mBackgroundColor.toColorInt() != Color.TRANSPARENT) {
            mBitmap.eraseColor(mBackgroundColor.toColorInt());
        }

        // The stroke layout uses the same text, size and typeface as the fill layout so the glyphs
        // line up. It is drawn first, so the fill drawn after it covers the inner half of the 3 px
        // outline.
        if (mStrokeColor.toColorInt() != Color.TRANSPARENT) {
            paintStroke.setStrokeWidth(3f);
            paintStroke.setColor(mStrokeColor.toColorInt());
            paintStroke.setStyle(Paint.Style.STROKE);
            paintStroke.setTextSize(DEFAULT_TEXT_SIZE);
            new StaticLayout(textValue, paintStroke, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL,1.0f, 0.0f, false).draw(c);
        }
        sl.draw(c);
        setImageBitmap(mBitmap);
    }

    /**
     * Scans every line for the largest getLineWidth and rounds it up; a layout with no lines gives
     * 0.
     */
    private int getMaxWidth(StaticLayout layout) {
        float max=0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > max)
                max = layout.getLineWidth(i);
        }
        return (int) Math.ceil(max);
    }
}
