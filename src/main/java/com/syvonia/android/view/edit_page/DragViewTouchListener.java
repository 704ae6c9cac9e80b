package com.syvonia.android.view.edit_page;

import com.syvonia.android.view.touch.SingleTouchView;

/**
 * 控制可拖动view的接口
 */
public interface DragViewTouchListener {
    /**
     * 设置操作的可拖动view
     */
    void setDragView(SingleTouchView dragView);
}
