package com.syvonia.android.activity.listeners;

/**
 * 对话框-免费次数获取方式时，点击回调
 */
public interface OnDialogFreeNumInsufficientListener {

    /**
     * Vip 开通
     */
    void onToBuyVip();

    /**
     * 任务
     */
    void onToTaskCenter();
}
