/*
 * Renders a text string into a new ARGB bitmap using the colors, font and text set beforehand. The
 * setters only store state. invalidate reads all of it and lays the text out once to size the
 * bitmap. It then fills the background, draws an optional stroke pass and draws the fill pass over
 * it. Each invalidate call recycles the bitmap returned by the previous call, so callers should
 * keep only the latest one.
 */
package com.syvonia.android.view.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.blankj.utilcode.util.SizeUtils;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.util.SDUtil;

public class StrokedTextView {
    private ColorBean mTextColor = new ColorBean(Color.WHITE);
    private ColorBean mStrokeColor = new ColorBean(Color.TRANSPARENT);
    private ColorBean mBackgroundColor = new ColorBean(Color.TRANSPARENT);
    private ColorBean mShadowColor = new ColorBean(Color.TRANSPARENT);
    /**
     * Values above zero select a typeface file through SDUtil; -1 and 0 keep the default font.
     */
    private int mFontId = -1;
    /**
     * Text actually drawn; it falls back to the fixed placeholder whenever the caller's text is
     * null or empty, so there is always something to lay out.
     */
    private CharSequence textValue = "点击编辑水印";
    /**
     * Raw value last passed to setTextValue, returned by getText even when it is null or empty.
     */
    private CharSequence realText = "";

    private Bitmap mBitmap = null;

    public StrokedTextView() {
    }

    public int getFontId() {
        return mFontId;
    }

    public void setFontId(int fontId) {
        this.mFontId = fontId;
    }

    public ColorBean getStrokeColor() {
        return mStrokeColor;
    }

    public ColorBean getMShadowColor() {
        return mShadowColor;
    }

    public ColorBean getBackgroundColor() {
        return mBackgroundColor;
    }

    public ColorBean getTextColor() {
        return mTextColor;
    }

    public void setTextColor(ColorBean textColor) {
        this.mTextColor = textColor;
    }

    public void setTextBackgroundColor(ColorBean textBackgroundColor) {
        this.mBackgroundColor = textBackgroundColor;
    }

    public void setStrokeColor(ColorBean strokeColor) {
        this.mStrokeColor = strokeColor;
    }

    public void setMShadowColor(ColorBean mShadowColor) {
        this.mShadowColor = mShadowColor;
    }

    public void setTextValue(CharSequence textValue) {
        realText = textValue;
        if (textValue == null || textValue.length() <= 0) {
            this.textValue = "点击编辑水印";
        } else {
            this.textValue = textValue;
        }
    }

    public CharSequence getText() {
        return realText;
    }

    /**
     * Takes the widest line rounded up, e.g. line widths 120.4 and 87.0 give 121, so the bitmap
     * does not cut off a partial pixel.
     */
    private int getMaxWidth(StaticLayout staticLayout) {
        float width = 0;
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            float v = staticLayout.getLineWidth(i);
            if (v > width) {
                width = v;
            }
        }

        return (int) Math.ceil(width);
    }

    public Bitmap invalidate() {
        // Frees the previous result; a bitmap returned by an earlier call is no longer usable
        // after this.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        TextPaint borderTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mTextColor.toColorInt());
        textPaint.setTextSize(SizeUtils.sp2px(40));
        textPaint.setStrokeWidth(1);

        if (mFontId > 0) {
            String path = SDUtil.readTypeface(mFontId);
            Typeface typeface = Typeface.createFromFile(path);
            textPaint.setTypeface(typeface);
            borderTextPaint.setTypeface(Typeface.createFromFile(SDUtil.readTypeface(mFontId)));
        } else {
            textPaint.setTypeface(null);
            borderTextPaint.setTypeface(null);
        }
        // Radius 10 with no offset gives an even glow around the glyphs, applied to both paints.
        if (mShadowColor.toColorInt() != Color.TRANSPARENT) {
            textPaint.setShadowLayer(10, 0, 0, mShadowColor.toColorInt());
            borderTextPaint.setShadowLayer(10, 0, 0, mShadowColor.toColorInt());
        }

        // Width Integer.MAX_VALUE disables wrapping, so lines break only at newline characters and
        // the height is the sum of the line heights.
        StaticLayout staticLayout = new StaticLayout(textValue, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0,
                false);


        int maxWidth = getMaxWidth(staticLayout);
        int height = staticLayout.getHeight();


        mBitmap = Bitmap.createBitmap(maxWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        if (mBackgroundColor.toColorInt() != Color.TRANSPARENT) {
            mBitmap.eraseColor(mBackgroundColor.toColorInt());
        }
        // The stroke pass draws first so the fill pass paints over the inner half of the 3 px
        // outline, leaving its outer edge visible.
        if (mStrokeColor.toColorInt() != Color.TRANSPARENT) {
            borderTextPaint.setStrokeWidth(3);
            borderTextPaint.setColor(mStrokeColor.toColorInt());
            borderTextPaint.setStyle(Paint.Style.STROKE);
            borderTextPaint.setTextSize(SizeUtils.sp2px(40));
            StaticLayout layout = new StaticLayout(textValue, borderTextPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0,
                    false);
            layout.draw(canvas);
        }

        staticLayout.draw(canvas);

        return mBitmap;
    }
}
