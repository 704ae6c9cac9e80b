/*
 * Four click callbacks, each handed the clicked View: back, agreement link, agreement check and
 * pay.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 开通 VIP 一些点击事件回调
 */
public interface ActivityBuyVipListener {
    void onBackClick(View view);
    void onVipAgreementClick(View view);
    void onCheckAgreementClick(View view);
    void onPayClick(View view);
}
