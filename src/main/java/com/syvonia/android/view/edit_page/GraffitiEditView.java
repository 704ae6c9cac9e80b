/*
 * Inflates the graffiti toolbar and connects its undo, redo, close and confirm buttons, its
 * transparency picker, its color slider and its color picker to a DrawingBoardListener, which
 * holds the drawing state. setDrawingBoardListener has to run before close, confirm or redo is
 * pressed, because those paths call the board without a null check. It saves the board's current
 * alpha and color, sets both pickers to match, and attaches their change listeners. Button clicks
 * go through onViewClick only while an EditViewOnClickListener is set, and undo and redo then call
 * refresh so the icons match what the board can still undo or redo.
 */
package com.syvonia.android.view.edit_page;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.github.naz013.colorslider.ColorSlider;
import com.syvonia.android.R;
import com.syvonia.android.config.ColorSliderEnum;
import com.syvonia.android.view.ColorPickerView;
import com.syvonia.android.view.drawing_board.DrawingBoardListener;

/**
 * 涂鸦对应的操作布局
 */
public class GraffitiEditView extends LinearLayout {
    /**
     * 事件监听
     */
    EditViewOnClickListener editViewOnClickListener;
    /**
     * Gets every stroke, color, alpha and history call from this toolbar. It stays null until
     * setDrawingBoardListener is called.
     */
    DrawingBoardListener drawingBoardListener;

    /**
     * 布局
     */
    ImageButton close, confirm, revoke, withdraw;
    TransparencyPicker graffiti_transparency_view;
    ColorSlider graffiti_color_slider_view;
    ColorPickerView colorPicker;

    /**
     * 初始化透明度
     */
    float alpha;
    /**
     * 初始化画笔颜色
     */
    int color;

    public GraffitiEditView(Context context) {
        this(context, null);
    }

    public GraffitiEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GraffitiEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent attaches the inflated children to this LinearLayout, so
        // findViewById on the result finds them.
        View layout = inflater.inflate(R.layout.graffiti_edit_view, this);

        /**
         * 布局实例化
         */
        close = layout.findViewById(R.id.graffiti_close_btn);
        confirm = layout.findViewById(R.id.graffiti_confirm_btn);
        revoke = layout.findViewById(R.id.graffiti_revoke_btn);
        withdraw = layout.findViewById(R.id.graffiti_withdraw_btn);
        graffiti_transparency_view = layout.findViewById(R.id.graffiti_transparency_view);
        graffiti_color_slider_view = layout.findViewById(R.id.graffiti_color_slider_view);
        colorPicker = layout.findViewById(R.id.colorPicker);

        /**
         * 初始化画笔颜色
         */
        graffiti_color_slider_view.setColors(ColorSliderEnum.initColors());

        /**
         * 事件监听
         */
        close.setOnClickListener(this::onViewClick);
        confirm.setOnClickListener(this::onViewClick);
        revoke.setOnClickListener(this::onViewClick);
        withdraw.setOnClickListener(this::onViewClick);

        /**
         * 其余监听放到setDrawingBoardListener()方法中
         */
    }

    /**
     * 监听事件
     */
    public void onViewClick(View view) {
        // While no EditViewOnClickListener is set, none of the four buttons does anything through
        // this method.
        if (editViewOnClickListener != null) {
            switch (view.getId()) {
                case R.id.graffiti_close_btn:
                    /**
                     * 关闭涂鸦时回到初始状态
                     */
                    drawingBoardListener.setViewAlpha(alpha);
                    // Uses the alpha and color saved in setDrawingBoardListener, so any slider or
                    // picker changes made since then are discarded before the host is told.
                    drawingBoardListener.setColor(color);
                    editViewOnClickListener.editViewClose(view);
                    break;
                case R.id.graffiti_confirm_btn:
                    editViewOnClickListener.editViewConfirm(view);
                    // The host hears about confirm before the board is asked to render its bitmap.
                    drawingBoardListener.generateBitmap();
                    break;
                case R.id.graffiti_revoke_btn:
                    drawingBoardListener.revoked();
                    // After each history step, refresh asks the board again whether undo and redo
                    // are still possible, so the icons follow its history.
                    refresh();
                    break;
                case R.id.graffiti_withdraw_btn:
                    drawingBoardListener.withdraw();
                    refresh();
                    break;
            }
        }
    }

    /**
     * 设置点击监听接口
     */
    public void setEditViewOnClickListener(EditViewOnClickListener editViewOnClickListener) {
        this.editViewOnClickListener = editViewOnClickListener;
    }

    public void setDrawingBoardListener(DrawingBoardListener drawingBoardListener) {
        this.drawingBoardListener = drawingBoardListener;

        /**
         * 透明度，画笔颜色组件的默认值
         */
        alpha = drawingBoardListener.getViewAlpha();
        color = drawingBoardListener.getColor();
        graffiti_transparency_view.setDefaultValue(alpha);
        // Both the slider and the picker are set to the index that findByColor returns for the
        // board's color, so the two start on the same choice.
        graffiti_color_slider_view.setSelection(ColorSliderEnum.findByColor(color).getPos());
        colorPicker.setPosition(ColorSliderEnum.findByColor(color).getPos());

        /**
         * 设置编辑事件
         */
        revoke.setOnClickListener((v) -> {
            // This lambda replaces the onViewClick listener set in the constructor, so from now on
            // undo runs without checking for an EditViewOnClickListener.
            drawingBoardListener.revoked();
            refresh();
        });

        // The picker value is cast to int, so any fraction is dropped; for example, 127.8 reaches
        // the board as 127.
        graffiti_transparency_view.setValueChangeListener((value) -> drawingBoardListener.setViewAlpha((int) value));

        graffiti_color_slider_view.setListener((position, sliderColor) -> {
            drawingBoardListener.setColor(sliderColor);
        });
        // Picker colors arrive as strings and are parsed with Color.parseColor; for example,
        // "#FF0000" becomes the int 0xFFFF0000.
        colorPicker.setOnColorPickerListener((colorItem) -> drawingBoardListener.setColor(Color.parseColor(colorItem.getValue())));
    }


    /**
     * 画笔宽度
     */
    public void setPaintWidth(int paintWidth) {
        drawingBoardListener.setPaintWidth(paintWidth);
    }

    /**
     * 选择画笔
     */
    public void changePen(){
        // If no board is attached, changePen and changeRubber quietly do nothing.
        if (drawingBoardListener!=null){
            drawingBoardListener.changePen();
        }
    }
    /**
     * 选择橡皮擦
     */
    public void changeRubber(){
        if (drawingBoardListener!=null){
            drawingBoardListener.changeRubber();
        }
    }

    /**
     * 初始化view的状态
     */
    public void initStatus() {
        // Sets both history icons to their unselected images without asking the board.
        revoke.setImageResource(R.mipmap.watermark_draw_undo_icon_unselected);
        withdraw.setImageResource(R.mipmap.watermark_reduction_icon_unselected);
    }

    /**
     * 更改布局状态
     */
    public void refresh() {
        // Each icon shows its active image only while the board reports a step available in that
        // direction.
        boolean isRevoked = drawingBoardListener.hasRevoked();
        revoke.setImageResource(isRevoked ? R.mipmap.watermark_draw_undo_icon : R.mipmap.watermark_draw_undo_icon_unselected);
        boolean isWithdraw = drawingBoardListener.hasWithdraw();
        withdraw.setImageResource(isWithdraw ? R.mipmap.watermark_reduction_icon : R.mipmap.watermark_reduction_icon_unselected);
    }
}
