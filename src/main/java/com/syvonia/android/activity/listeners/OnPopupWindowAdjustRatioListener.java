package com.syvonia.android.activity.listeners;

import com.syvonia.android.bean.CanvasSize;

/**
 * 图像比例修改回调
 */
public interface OnPopupWindowAdjustRatioListener {
    /**
     * 回调
     */
    void onChangeRatio(CanvasSize ratio);
}
