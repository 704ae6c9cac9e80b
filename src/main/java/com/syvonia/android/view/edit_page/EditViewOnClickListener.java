package com.syvonia.android.view.edit_page;

import android.view.View;

/**
 * 编辑布局的点击事件接口
 */
public interface EditViewOnClickListener {
    /**
     * 取消事件
     */
    void editViewClose(View view);

    /**
     * 确认事件
     */
    void editViewConfirm(View view);

    /**
     * 文字编辑页的确认事件
     */
    void editViewConfirmTextEdit(View view);
}
