/*
 * Five share callbacks, each given the clicked View; they cover the same targets as the
 * parameterless OnPopupWindowShareListener.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 分享快捷弹窗一些点击事件回调
 */
public interface PopupWindowShareListener {
    void onShareToWechat(View view);
    void onShareToWechatTimeline(View view);
    void onShareToQQ(View view);
    void onShareToQzone(View view);
    void onShareToUrl(View view);
}
