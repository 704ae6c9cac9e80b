package com.syvonia.android.view.edit_page;

import com.syvonia.android.config.ColorBean;

/**
 * 水印文字编辑活动的监听
 */
public interface OnTextEditPageListener {
    /**
     * 文字变色
     */
    void setTextEditColor(ColorBean colorBean);
    /**
     * 文字描边
     */
    void setTextEditStroke(ColorBean colorBean);
    /**
     * 文字阴影
     */
    void setTextEditShadow(ColorBean colorBean);
    /**
     * 设置文字背景颜色
     */
    void setTextEditBackgroundColor(ColorBean colorBean);
    /**
     * 设置选择字体的效果
     */
    void setTextEditFont(int fontID);

}
