/*
 * Edits the shadow color of the text held by a SingleTouchView. A palette slider, a color picker
 * and a transparency ruler each change a color int or an AlphaSeek level, and each change ends in
 * invalidView. invalidView sends the combined ColorBean to the page listener and the drag view,
 * and tells the other listener whether it differs from a baseline. setDragView or setColor loads
 * the current shadow into the controls and records that baseline, and EmptyingState returns to it.
 * A color int of 0 means no shadow and is sent as ColorBean(0) whatever the alpha.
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

/**
 * 文字编辑页（阴影页面）
 */
public class TextEditWatermarkShadow extends TextEditViewOnPage {
    TransparencyPicker seekBar;
    ColorSlider colorSlider;
    ColorPickerView colorPicker;
    ImageView clear_color_btn;
    AlphaSeek alphaValue = AlphaSeek.alpha_100;
    int colorValue;
    /**
     * The two Def fields hold the values loaded by setDragView or setColor. invalidView compares
     * the live values with them to report whether the shadow changed.
     */
    AlphaSeek alphaValueDef;
    int colorValueDef;
    ColorBean colorBean;
    OnTextEditPageListener onTextEditPageListener;
    TextEditPageOnListener textEditPageOnListener;

    /**
     * This is the only constructor that sets textEditPageOnListener. It assigns it after this(...)
     * returns, so the field is still null while the controls are inflated and wired.
     */
    public TextEditWatermarkShadow(Context context, TextEditPageOnListener textEditPageOnListener) {
        this(context,null,0);
        this.textEditPageOnListener=textEditPageOnListener;
    }

    public TextEditWatermarkShadow(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TextEditWatermarkShadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_edit_view_watermark_shadow, this, true);

        clear_color_btn=view.findViewById(R.id.clear_color_btn);
        colorSlider = view.findViewById(R.id.text_edit_view_watermark_shadow_view);
        colorPicker = view.findViewById(R.id.colorPicker);
        seekBar = view.findViewById(R.id.text_edit_view_watermark_shadow_transparency_view);
        colorSlider.setColors(ColorSliderEnum.initColors());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clear_color_btn.getLayoutParams();
        final int[] margin=new int[1];
        // The height is only known after layout, so it is read in a posted runnable, and margin
        // stays 0 until that runs. A 60 px button gives 6 px top and bottom. The one-element array
        // lets the lambdas share a writable value.
        clear_color_btn.post(()-> margin[0] =(int)(clear_color_btn.getHeight() *0.1f));
        clear_color_btn.setOnClickListener((v)->{
            // Clearing drops the button's margins. Picking a slider color sets them back to
            // margin.
            layoutParams.setMargins(0, 0, 0, 0);
            clear_color_btn.setLayoutParams(layoutParams);
            // Resetting to 0 and alpha_100 matches the empty-shadow baseline from setDragView, so
            // clearing a shadow that started empty reports no change.
            colorValue = 0;
            alphaValue = AlphaSeek.alpha_100;
            seekBar.setDefaultValue(AlphaSeek.alpha_100.getPre());
            colorSlider.setSelection(-1);
            invalidView();
        });
        colorSlider.setListener((positions, colors) -> {
            layoutParams.setMargins(0, margin[0], 0, margin[0]);
            clear_color_btn.setLayoutParams(layoutParams);
            colorValue = colors;
            invalidView();
        });

        // A null item clears the shadow. Otherwise the item's string is parsed into the color int,
        // and the current alpha is kept.
        colorPicker.setOnColorPickerListener(colorItem -> {
            if (colorItem==null){
                colorValue = 0;
            }else {
                colorValue = Color.parseColor(colorItem.getValue());
            }
            invalidView();
        });
        seekBar.setValueChangeListener(value -> {
            // The ruler's float is cut to int and mapped with findByPre. The color is left alone,
            // so while colorValue is 0 the update still sends ColorBean(0).
            alphaValue = AlphaSeek.findByPre((int) value);
            invalidView();
        });
    }

    /**
     * 清空设置（恢复为初始颜色）
     */
    @Override
    public void EmptyingState(){
        colorValue=colorValueDef;
        alphaValue = alphaValueDef;
        dragView.setStringViewShadowColor(colorBean);
        textEditPageOnListener.setTextEditShadowChange(false );
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditShadow(colorBean);
        }
    }

    @Override
    public void setOnTextEditPageListener(OnTextEditPageListener onTextEditPageListener) {
        this.onTextEditPageListener=onTextEditPageListener;
    }

    @Override
    public void setDragView(SingleTouchView dragView) {
        super.setDragView(dragView);

        // An empty shadow puts every control in its empty state, with picker position 0. Otherwise
        // the alpha sets the ruler, and the color without alpha is looked up in ColorSliderEnum.
        // Its position selects the slider entry and, plus one, the picker entry, because picker
        // position 0 is the empty choice.
        colorBean = dragView.getStringViewShadowColor();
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
            // colorValue comes from the enum entry's string rather than from colorBean, so it is
            // the palette color that findByValue returned.
            colorValue = Color.parseColor(ColorSliderEnum.findByValue(colorBean.toUnAlphaColor()).getValue());
            alphaValue= AlphaSeek.findByValue(colorBean.getAlpha());
        }

        colorValueDef=colorValue;
        alphaValueDef=alphaValue;
        invalidView();
        textEditPageOnListener.setTextEditShadowChange(false );
    }

    /**
     * Loads the same way as setDragView, but from a given ColorBean. The change flag comes out
     * false through invalidView, because the baseline is set just before it.
     */
    public void setColor(ColorBean stringViewShadowColor) {
        this.colorBean = stringViewShadowColor;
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
        invalidView();
    }

    /**
     * 实时刷新内容
     */
    private void invalidView() {
        // Example: the baseline is 0 and the slider picks a color, so colorValue differs from
        // colorValueDef and the flag is true. Pressing clear with an alpha_100 baseline makes it
        // false again. alphaValue is compared with !=.
        if (onTextEditPageListener!=null){
            onTextEditPageListener.setTextEditShadow((colorValue==0)?new ColorBean(0):new ColorBean(alphaValue.getValue(),colorValue));
        }

        if (textEditPageOnListener!=null){
            textEditPageOnListener.setTextEditShadowChange(colorValue!=colorValueDef||alphaValue!=alphaValueDef);
        }

        if (dragView!=null){
            if (colorValue==0){
                dragView.setStringViewShadowColor(new ColorBean(0));
            }else {
                dragView.setStringViewShadowColor(new ColorBean(alphaValue.getValue(),colorValue));
            }
        }
    }
}
