/*
 * Draws text with an outline, a drop shadow and a background colour taken from ColorBean fields,
 * while keeping the caller's text separate from what is shown. In onDraw the base class first
 * paints the normal text. The same Paint is then switched to stroke style with a shadow and the
 * stroke colour, used to draw the text again into an offscreen bitmap, and that bitmap is copied
 * over the canvas. The background is filled beneath everything, and the paint and text colour are
 * restored at the end.
 */
package com.syvonia.android.view.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvonia.android.config.ColorBean;

public class IStrokedTextView extends AppCompatTextView {

    private ColorBean mStrokeColor = new ColorBean(0);
    private ColorBean backgroundColor = new ColorBean(0);
    private ColorBean mShadowColor = new ColorBean(0);
    private float mStrokeWidth = 2.0F;
    Paint p;
    private Bitmap mAltBitmap;
    private Canvas mAltCanvas;
    private CharSequence textValue = "";

    public IStrokedTextView(Context context) {
        this(context, null);
    }

    public IStrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBean getStrokeColor() {
        return this.mStrokeColor;
    }

    public ColorBean getMShadowColor() {
        return this.mShadowColor;
    }

    public ColorBean getBackgroundColor() {
        return backgroundColor;
    }

    public void setTextBackgroundColor(ColorBean backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.invalidate();
    }

    public void setStrokeColor(ColorBean strokeColor) {
        this.mStrokeColor = strokeColor;
        this.invalidate();
    }

    public void setMShadowColor(ColorBean mShadowColor) {
        this.mShadowColor = mShadowColor;
        this.invalidate();
    }

    public void setTextValue(CharSequence text) {
        textValue = text;
        // Null or empty text shows a placeholder, while getText still returns the value that was
        // passed in.
        if (text != null && text.length() > 0) {
            this.setText(text);
        } else {
            this.setText("点击编辑水印");
        }

    }

    /**
     * Returns the stored value, so the placeholder is never reported as the text.
     */
    public CharSequence getText() {
        return textValue;
    }

    protected void onDraw(Canvas canvas) {

        // A fresh bitmap of the current size is made on every draw; the previous one is recycled
        // first.
        if (this.mAltBitmap != null) {
            this.mAltBitmap.recycle();
        }

        this.mAltBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.mAltCanvas = new Canvas(this.mAltBitmap);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        super.onDraw(canvas);

        // Saved because setTextColor below switches to the stroke colour for the second pass.
        int textColor = this.getCurrentTextColor();
        this.mAltBitmap.eraseColor(Color.TRANSPARENT);
        this.p = this.getPaint();
        this.p.setStyle(Paint.Style.STROKE);  //将画笔风格设为描边
        p.setStrokeWidth(this.mStrokeWidth);  //将画笔线条加粗
        p.setShadowLayer(5, 4, 4, this.mShadowColor.toColorInt());
        this.setTextColor(this.mStrokeColor.toColorInt());
        super.onDraw(this.mAltCanvas);

        // Lays the outlined pass over the filled text already on the canvas.
        canvas.drawBitmap(this.mAltBitmap, 0.0F, 0.0F, p);
        //结束前 画背景，DST_OVER 画在已有内容之下，为了避免破坏之前的，所以要放在最后
        canvas.drawColor(backgroundColor.toColorInt(), PorterDuff.Mode.DST_OVER);
        // Restores colour, style and shadow so the next frame's first base draw is a plain fill
        // again.
        setTextColor(textColor);
        p.setStyle(Paint.Style.FILL);
        p.clearShadowLayer();
    }

}
