/*
 * Single callback that delivers a Colors object to the implementer.
 */
package com.syvonia.android.activity.listeners;

import com.syvonia.android.bean.Colors;

public interface OnPopupWindowAdjustColorListener {
    /**
     * 颜色修改回调
     */
    void onAdjustColor(Colors colors);
}
