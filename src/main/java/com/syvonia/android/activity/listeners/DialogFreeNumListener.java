/*
 * Five click callbacks, each receiving the clicked View, so the free-count dialog can pass all of
 * its button presses to a single implementer.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

public interface DialogFreeNumListener {
    /**
     * 消耗免费次数时点击
     */
    void onConsumeClick(View view);

    /**
     * 获取免费次数
     */
    void onRefreshFreeNumClick(View view);

    /**
     * 赚取免费次数
     */
    void onObtainFreeNumClick(View view);

    /**
     * 开通 VIP
     */
    void onBuyVipClick(View view);

    /**
     * 对话框消失时点击
     */
    void onDismissClick(View view);

}
