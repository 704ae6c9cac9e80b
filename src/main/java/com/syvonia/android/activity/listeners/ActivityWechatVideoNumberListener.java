/*
 * Combines View click callbacks with the smart refresh layout's refresh and load-more listeners,
 * so a single implementer handles the list's paging gestures as well as its buttons.
 * onSelectedStateChange takes no argument, and onVideoItemClick receives the tapped video's File
 * rather than a View.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;

/**
 * 微信视频号一键下载一些点击事件回调
 */
public interface ActivityWechatVideoNumberListener extends OnRefreshListener, OnLoadMoreListener {
    void onBackClick(View view);
    void onHelpClick(View view);

    void onDownloadClick(View view);
    /**
     * 清空
     */
    void onClearClick(View view);
    /**
     * 删除
     */
    void onDeleteClick(View view);

    /**
     * 选中状态改变回调
     */
    void onSelectedStateChange();

    /**
     * 视频 item 点击回调
     */
    void onVideoItemClick(File file);
}
