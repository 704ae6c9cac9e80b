/*
 * Page that edits the text color itself, built like the background page but with no clear button
 * and no empty state. The slider and the picker share the same preset index. Each slider, picker
 * or transparency change goes through invaliView. It always sends a full ColorBean to the optional
 * page listener and to the drag view, and reports whether the color or alpha differs from the
 * baseline captured in setDragView or setColor. EmptyingState puts back the ColorBean read when
 * that baseline was taken.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.github.naz013.colorslider.ColorSlider;
import com.syvonia.android.R;
import com.syvonia.android.config.AlphaSeek;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.config.ColorSliderEnum;
import com.syvonia.android.view.ColorPickerView;
import com.syvonia.android.view.touch.SingleTouchView;

public class TextEditWatermarkColor extends TextEditViewOnPage {
    ColorSlider colorSlider;

    ColorPickerView colorPicker;

    /**
     * colorValue and alphaValue are the current edit, and the ...Def fields are the baseline from
     * setDragView or setColor.
     */
    int colorValue;
    AlphaSeek alphaValue = AlphaSeek.alpha_100;
    int colorValueDef;
    AlphaSeek alphaValueDef;

    TransparencyPicker seekBar;

    private OnTextEditPageListener onTextEditPageListener;

    ColorBean colorBean;

    TextEditPageOnListener textEditPageOnListener;

    public TextEditWatermarkColor(Context context, TextEditPageOnListener textEditPageOnListener) {
        this(context,null,0);
        this.textEditPageOnListener=textEditPageOnListener;
    }

    public TextEditWatermarkColor(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextEditWatermarkColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.text_edit_view_watermark_color, this);
        colorSlider=view.findViewById(R.id.text_edit_view_watermark_color_view);
        colorPicker=view.findViewById(R.id.colorPicker);
        colorSlider.setColors(ColorSliderEnum.initColors());
        seekBar=view.findViewById(R.id.text_edit_view_watermark_color_transparency_view);
        colorSlider.setListener((position, color) ->{
                colorValue = color;
                invaliView();
            }
        );
        // Unlike the background page, there is no "none" case: the picked item's value always
        // becomes the color.
        colorPicker.setOnColorPickerListener((colorItem)->{
            colorValue = Color.parseColor(colorItem.getValue());
            invaliView();
        });
        seekBar.setValueChangeListener((value)->{
            alphaValue=AlphaSeek.findByPre((int)value);
            invaliView();
            }
        );
    }

    /**
     * Needs dragView and textEditPageOnListener to be set. It writes the saved bean straight to
     * the drag view without going through invaliView.
     */
    @Override
    public void EmptyingState() {
        colorValue=colorValueDef;
        textEditPageOnListener.setTextEditColorChange(false);
        alphaValue=alphaValueDef;
        dragView.setStringViewColor(colorBean);
        if(onTextEditPageListener!=null)
            onTextEditPageListener.setTextEditColor(colorBean);
    }

    @Override
    public void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener) {
        this.onTextEditPageListener = onTextEditPageListener;
    }

    @Override
    public void setDragView(SingleTouchView singleTouchView) {
        super.setDragView(singleTouchView);
        // The alpha and the color without its alpha are looked up separately. The slider and the
        // picker get the same preset position, with no offset.
        colorBean = singleTouchView.getStringViewColorInt();

        seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
        colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
        colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
        colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
        alphaValue = AlphaSeek.findByValue(colorBean.getAlpha());

        colorValueDef=colorValue;
        alphaValueDef=alphaValue;

        invaliView();
        textEditPageOnListener.setTextEditColorChange(false);
    }

    /**
     * Does the same as setDragView for a given bean, without replacing the drag view or clearing
     * the tab dot directly.
     */
    public void setColor(ColorBean color) {
        colorBean=color;
        seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
        colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
        colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
        colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
        alphaValue = AlphaSeek.findByValue(colorBean.getAlpha());

        colorValueDef=colorValue;
        alphaValueDef=alphaValue;
        invaliView();
    }

    /**
     * Always sends ColorBean(alphaValue.getValue(), colorValue). The change flag is true when
     * either part differs from its baseline.
     */
    private void invaliView(){
        if(onTextEditPageListener !=null)
            onTextEditPageListener.setTextEditColor(new ColorBean(alphaValue.getValue(),colorValue));
        if(textEditPageOnListener !=null)
            textEditPageOnListener.setTextEditColorChange(colorValue!=colorValueDef || alphaValue!=alphaValueDef);
        if(dragView!=null)
            dragView.setStringViewColor(new ColorBean(alphaValue.getValue(),colorValue));
    }
}
