package com.syvonia.android.view.edit_page;

/**
 * 监听文字编辑活动中按钮的变化,以改变按钮和编辑布局的状态
 */
public interface TextEditPageOnListener {
    /**
     * 点击文字变色
     */
    void setTextEditColorChange(boolean isChange);
    /**
     * 点击文字描边
     */
    void setTextEditStrokeChange(boolean isChange);
    /**
     * 点击文字阴影
     */
    void setTextEditShadowChange(boolean isChange);
    /**
     * 点击文字背景颜色
     */
    void setTextEditBackgroundColorChange(boolean isChange);
}
