package com.syvonia.android.activity.listeners;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 主页 Fragment 一些点击事件回调
 */
public interface FragmentHomeListener extends OnRefreshListener {
    /**
     * 点击签到
     */
    void onSigninClick(View view);

    /**
     * 点击开通VIP
     */
    void onBuyVipClick(View view);

}
