/*
 * Click callbacks, each given the clicked View, grouped as back and save, then stain submission,
 * removal and reset, then revoke and withdraw.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

/**
 * 污点修复一些点击事件回调
 */
public interface ActivityStainRepairListener {
    void onBackClick(View view);
    void onSaveClick(View view);

    void onSubmitStainClick(View view);
    void onRemoveRepairClick(View view);
    void onResetClick(View view);

    void onRevokeClick(View view);
    void onWithdrawClick(View view);
}
