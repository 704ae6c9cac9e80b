/*
 * Single callback that delivers a Blur object to the implementer.
 */
package com.syvonia.android.activity.listeners;

import com.syvonia.android.bean.Blur;

public interface OnPopupWindowAdjustBlurListener {
    /**
     * 模糊修改回调
     */
    void onChangeBlur(Blur blur);
}
