/*
 * Nine click callbacks for the settings screen, each receiving the clicked View, so one
 * implementer handles every entry from back navigation through feedback, cache, documents, logout
 * and logoff.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 设置一些点击事件回调
 */
public interface ActivitySettingsListener {
    void onBackClick(View view);
    void onFeedbackClick(View view);
    void onRecommendManageClick(View view);
    void onClearCacheClick(View view);
    void onAboutClick(View view);
    void onAgreementClick(View view);
    void onPrivacyPolicyClick(View view);
    void onLogoutClick(View view);
    void onLogoffClick(View view);
}
