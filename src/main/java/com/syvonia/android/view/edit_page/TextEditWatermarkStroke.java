/*
 * Edits the outline (stroke) color of the text on a SingleTouchView, mirroring the shadow page. A
 * palette slider, a color picker and a transparency ruler update a color int and an AlphaSeek
 * level. invaliView then sends the combined ColorBean to the page listener and the drag view, and
 * reports a change flag measured against the baseline loaded by setDragView or setColor. A color
 * int of 0 means no stroke and is always sent as ColorBean(0).
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.naz013.colorslider.ColorSlider;
import com.syvonia.android.R;
import com.syvonia.android.config.AlphaSeek;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.config.ColorSliderEnum;
import com.syvonia.android.view.ColorPickerView;
import com.syvonia.android.view.touch.SingleTouchView;

public class TextEditWatermarkStroke extends TextEditViewOnPage {
    TransparencyPicker seekBar;
    ColorSlider colorSlider;
    ColorPickerView colorPicker;
    ImageView clear_color_btn;
    AlphaSeek alphaValue = AlphaSeek.alpha_100;
    int colorValue;
    /**
     * Baseline from the last setDragView or setColor. A live value differing from it makes
     * invaliView report a change, and EmptyingState resets to it.
     */
    AlphaSeek alphaValueDef;
    int colorValueDef;
    /**
     * Stroke color as loaded. EmptyingState hands this object back to the drag view and listener
     * instead of rebuilding one from colorValue and alphaValue.
     */
    ColorBean colorBean;
    private OnTextEditPageListener onTextEditPageListener;
    TextEditPageOnListener textEditPageOnListener;

    /**
     * textEditPageOnListener is assigned only after the delegated constructor finishes. The
     * two-argument constructor never sets it.
     */
    public TextEditWatermarkStroke(Context context, TextEditPageOnListener textEditPageOnListener) {
        this(context, null, 0);
        this.textEditPageOnListener=textEditPageOnListener;
    }

    public TextEditWatermarkStroke(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEditWatermarkStroke(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_edit_view_watermark_stroke, this, true);

        clear_color_btn=view.findViewById(R.id.clear_color_btn);
        colorSlider = view.findViewById(R.id.text_edit_view_watermark_stroke_view);
        colorPicker = view.findViewById(R.id.colorPicker);
        seekBar = view.findViewById(R.id.text_edit_view_watermark_stroke_transparency_view);
        colorSlider.setColors(ColorSliderEnum.initColors());
        // Both the clear button and the slider mutate this one LayoutParams object and reapply it,
        // so it toggles between zero margins and the measured margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clear_color_btn.getLayoutParams();
        final int[] margin=new int[1];
        // The margin is 10% of the laid-out height, for example 48 px gives 4 px. It is measured
        // in a posted runnable because the height is 0 before layout, and it stays 0 until then.
        clear_color_btn.post(()-> margin[0] =(int)(clear_color_btn.getHeight() *0.1f));
        clear_color_btn.setOnClickListener((v)->{
            layoutParams.setMargins(0, 0, 0, 0);
            clear_color_btn.setLayoutParams(layoutParams);
            colorValue = 0;
            alphaValue = AlphaSeek.alpha_100;
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            invaliView();
        });
        colorSlider.setListener((positions, colors) -> {
            layoutParams.setMargins(0, margin[0], 0, margin[0]);
            clear_color_btn.setLayoutParams(layoutParams);
            colorValue = colors;
            invaliView();
        });

        // A null choice from the picker removes the stroke. Any other choice is parsed from its
        // string value, and the current alpha is kept.
        colorPicker.setOnColorPickerListener(colorItem -> {
            if (colorItem==null){
                colorValue = 0;
            }else {
                colorValue = Color.parseColor(colorItem.getValue());
            }
            invaliView();
        });
        seekBar.setValueChangeListener(value -> {
            // The float from the ruler is truncated and mapped to an AlphaSeek level. The ruler
            // only sets alpha, so it has no visible effect while colorValue is 0.
            alphaValue = AlphaSeek.findByPre((int) value);
            invaliView();
        });
        // Both listener fields are still null here, so this first call can only reach a drag view.
        invaliView();
    }

    @Override
    public void EmptyingState(){
        // Restores the stroke captured at the last setDragView or setColor. The local values return
        // to that baseline, but the controls are not moved.
        colorValue=colorValueDef;
        alphaValue = alphaValueDef;
        dragView.setStringViewStrokeColor(colorBean);
        if (onTextEditPageListener !=null){
            onTextEditPageListener.setTextEditStroke(colorBean);
        }
        textEditPageOnListener.setTextEditStrokeChange(false );
    }

    @Override
    public void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener) {
        this.onTextEditPageListener =onTextEditPageListener;
    }
    @Override
    public void setDragView(SingleTouchView dragView) {
        super.setDragView(dragView);

        // A zero stroke resets the controls to empty, with picker 0. Otherwise the color without
        // alpha is matched in ColorSliderEnum: that entry's position selects the slider, and
        // position plus one selects the picker, since picker 0 is the empty choice.
        colorBean = dragView.getStringViewStrokeColor();
        if (colorBean.toColorInt()==0) {
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            colorPicker.setPosition(0);
            colorValue = 0;
            alphaValue= AlphaSeek.alpha_100;
        } else {
            seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
            colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
            colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos()+1);
            // The color is re-read from the matched palette entry, so colorValue equals that
            // entry's color and not necessarily the drag view's exact color.
            colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
            alphaValue= AlphaSeek.findByValue(colorBean.getAlpha());
        }
        // Recorded before invaliView, so the push just below compares equal to the baseline.
        colorValueDef=colorValue;
        alphaValueDef=alphaValue;
        invaliView();
        // Called without a null check, so this needs a page built with the two-argument
        // constructor.
        textEditPageOnListener.setTextEditStrokeChange(false );
    }

    /**
     * Loads a given stroke the same way as setDragView, without touching the drag view reference.
     * The change flag ends false because the baseline is set before invaliView.
     */
    public void setColor(ColorBean stringViewStrokeColor) {
        this.colorBean = stringViewStrokeColor;
        if (colorBean.toColorInt()==0) {
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            colorPicker.setPosition(0);
            colorValue = 0;
            alphaValue= AlphaSeek.alpha_100;
        } else {
            seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
            colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
            colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos()+1);
            colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
            alphaValue= AlphaSeek.findByValue(colorBean.getAlpha());
        }

        colorValueDef=colorValue;
        alphaValueDef=alphaValue;
        invaliView();
    }



    private void invaliView() {
        if (onTextEditPageListener !=null){
            onTextEditPageListener.setTextEditStroke((colorValue==0)?new ColorBean(0):new ColorBean(alphaValue.getValue(),colorValue));
        }

        if (textEditPageOnListener!=null){
            textEditPageOnListener.setTextEditStrokeChange(colorValue!=colorValueDef||alphaValue!=alphaValueDef);
        }

        if (dragView!=null){
            if (colorValue==0){
                dragView.setStringViewStrokeColor(new ColorBean(0));
            }else {
                dragView.setStringViewStrokeColor(new ColorBean(alphaValue.getValue(),colorValue));
            }
        }
    }
}
