/*
 * Eleven click callbacks for the user fragment, each receiving the clicked View, covering login,
 * VIP, tasks, sharing, help, QQ and WeChat contacts, settings and records.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 我的 Fragment 一些点击事件回调
 */

public interface FragmentUserListener {
    void onLoginClick(View view);
    void onBuyVipClick(View view);
    void onTaskCenterClick(View view);
    void onShareClick(View view);
    void onHelpClick(View view);
    void onQQGroupClick(View view);
    void onSaveTimesTipsClick(View view);
    void onQQServiceClick(View view);
    void onWechatServiceClick(View view);
    void onSettingsClick(View view);
    void onCopywriterRecordsClick(View view);
}
