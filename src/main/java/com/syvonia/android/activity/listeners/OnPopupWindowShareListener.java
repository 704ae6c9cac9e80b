/*
 * Five parameterless share callbacks, one per target: QQ, Qzone, link, WeChat chat and WeChat
 * timeline.
 */
package com.syvonia.android.activity.listeners;

public interface OnPopupWindowShareListener {
    void onPWShareToQQ();
    void onPWShareToQzone();
    void onPWShareToUrl();
    void onPWShareToWechat();
    void onPWShareToWechatTimeline();
}
