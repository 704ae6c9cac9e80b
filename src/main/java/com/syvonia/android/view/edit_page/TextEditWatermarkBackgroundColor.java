/*
 * Page that edits the background color of the text in the SingleTouchView, using a preset color
 * slider, a color picker, a clear button and a transparency picker. Every change goes through
 * invaliView. It sends a ColorBean to the optional page listener and to the drag view, and tells
 * TextEditView whether the value differs from the baseline captured in setDragView or setColor. A
 * colorValue of 0 means no background and is sent as ColorBean(0) whatever the alpha.
 * EmptyingState puts back the ColorBean read when that baseline was taken.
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

public class TextEditWatermarkBackgroundColor extends TextEditViewOnPage {

    ColorSlider colorSlider;

    ColorPickerView colorPicker;

    TransparencyPicker seekBar;

    ImageView clear_color_btn;

    /**
     * A colorValue of 0 means no background. The ...Def fields hold the baseline that invaliView
     * compares against and that EmptyingState restores.
     */
    int colorValue;
    AlphaSeek alphaValue = AlphaSeek.alpha_100;
    int colorValueDef;
    AlphaSeek alphaValueDef;

    private OnTextEditPageListener onTextEditPageListener;

    ColorBean colorBean;

    TextEditPageOnListener textEditPageOnListener;

    public TextEditWatermarkBackgroundColor(Context context, TextEditPageOnListener textEditPageOnListener) {
        this(context,null,0);
        this.textEditPageOnListener=textEditPageOnListener;
    }

    public TextEditWatermarkBackgroundColor(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextEditWatermarkBackgroundColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.text_edit_view_watermark_background_color, this);
        clear_color_btn=view.findViewById(R.id.clear_color_btn);
        colorSlider=view.findViewById(R.id.text_edit_view_watermark_background_color_view);
        colorPicker=view.findViewById(R.id.colorPicker);
        seekBar=view.findViewById(R.id.text_edit_view_watermark_background_color_transparency_view);

        colorSlider.setColors(ColorSliderEnum.initColors());

        // The clear-button and slider listeners both edit this one params object, switching the
        // margins off and on.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) clear_color_btn.getLayoutParams();
        // vertical margin of the clear button while a color is selected, known once laid out
        final int[] marginInt = new int[1];
        // A one-element array so the lambdas can write and read it. The value is set after layout
        // to 10% of the button height, so a 50 px button gets a 5 px top and bottom margin. It
        // stays 0 until then.
        clear_color_btn.post(()-> marginInt[0] =(int)(clear_color_btn.getHeight()*0.1f));
        // Clearing sets the no-background state: margins removed, color 0, alpha back to 100%, and
        // no slider selection.
        clear_color_btn.setOnClickListener((v)->{
            params.setMargins(0, 0, 0, 0);
            clear_color_btn.setLayoutParams(params);
            colorValue=0;
            alphaValue=AlphaSeek.alpha_100;
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            invaliView();
        });
        colorSlider.setListener((position, color) ->{
            params.setMargins(0, marginInt[0], 0, marginInt[0]);
            clear_color_btn.setLayoutParams(params);
            colorValue = color;
            invaliView();
        });
        // A null item from the picker means no color, the same state the clear button sets.
        colorPicker.setOnColorPickerListener((colorItem)->{
            if (colorItem == null)
                colorValue = 0;
             else
                colorValue = Color.parseColor(colorItem.getValue());
            invaliView();
        });

        // The picker reports a percentage, which findByPre maps to an AlphaSeek step.
        seekBar.setValueChangeListener((value)->{
                alphaValue=AlphaSeek.findByPre((int)value);
                invaliView();
            }
        );
    }

    @Override
    public void EmptyingState() {
        colorValue=colorValueDef;
        alphaValue=alphaValueDef;
        // Restores the ColorBean read in setDragView or setColor, and the baseline values. This
        // needs dragView and textEditPageOnListener to be set.
        dragView.setStringViewBackgroundColor(colorBean);
        if(onTextEditPageListener!=null)
            onTextEditPageListener.setTextEditBackgroundColor(colorBean);
        textEditPageOnListener.setTextEditBackgroundColorChange(false);
    }

    @Override
    public void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener) {
        this.onTextEditPageListener = onTextEditPageListener;
    }

    @Override
    public void setDragView(SingleTouchView singleTouchView) {
        super.setDragView(singleTouchView);
        colorBean = singleTouchView.getStringViewBackgroundColor();

        // A stored color of 0 resets every control to the empty state. Otherwise the color without
        // its alpha is mapped to its preset, so colorValue becomes that preset's value.
        if(colorBean.toColorInt()==0) {
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            colorPicker.setPosition(0);
            colorValue=0;
            alphaValue=AlphaSeek.alpha_100;
        }else{
            seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
            colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
            // The picker sits one position past the slider index, with position 0 used for the
            // empty state. For example, slider position 2 puts the picker at 3.
            colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos()+1);
            colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
            alphaValue = AlphaSeek.findByValue(colorBean.getAlpha());
        }

        // The baseline is taken after the controls are set, so invaliView just below finds no
        // difference from it.
        colorValueDef=colorValue;
        alphaValueDef=alphaValue;

        invaliView();
        textEditPageOnListener.setTextEditBackgroundColorChange(false);
    }

    /**
     * Does the same as setDragView for a given bean, but keeps the current drag view and does not
     * send the change flag itself. invaliView still applies the color to any drag view already
     * set.
     */
    public void setColor(ColorBean color) {
        colorBean=color;
        if(colorBean.toColorInt()==0) {
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            colorPicker.setPosition(0);
            colorValue=0;
            alphaValue=AlphaSeek.alpha_100;
        }else{
            seekBar.setDefaultValue(AlphaSeek.findByValue(colorBean.getAlpha()).getPre());
            colorSlider.setSelection(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos());
            colorPicker.setPosition(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getPos()+1);
            colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
            alphaValue = AlphaSeek.findByValue(colorBean.getAlpha());
        }

        colorValueDef=colorValue;
        alphaValueDef=alphaValue;
        invaliView();
    }

    /**
     * For example, colorValue 0 sends ColorBean(0) to both targets, and any other color sends
     * ColorBean(alphaValue.getValue(), colorValue). The change flag is true when either the color
     * or the alpha differs from its baseline.
     */
    private void invaliView(){
        if(onTextEditPageListener !=null)
            onTextEditPageListener.setTextEditBackgroundColor(colorValue==0?new ColorBean(0):new ColorBean(alphaValue.getValue(),colorValue));
        if(textEditPageOnListener !=null)
            textEditPageOnListener.setTextEditBackgroundColorChange(colorValue!=colorValueDef || alphaValue!=alphaValueDef);
        if(dragView!=null)
            if(colorValue==0)
                dragView.setStringViewBackgroundColor(new ColorBean(0));
            else
                dragView.setStringViewBackgroundColor(new ColorBean(alphaValue.getValue(),colorValue));
    }
}
