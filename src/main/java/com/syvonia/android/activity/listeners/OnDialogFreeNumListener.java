package com.syvonia.android.activity.listeners;

/**
 * 对话框-获取免费次数时，点击回调
 */
public interface OnDialogFreeNumListener {
    /**
     * 重新获取回调
     */
    void onReqFreeNum();

    /**
     * Vip 开通
     */
    void onToBuyVip();

    /**
     * 任务
     */
    void onToTaskCenter();

    /**
     * 消耗免费权限
     */
    void onCunsumeFreeNum();
}
