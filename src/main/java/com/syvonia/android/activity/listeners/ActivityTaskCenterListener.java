/*
 * Mixes View-based clicks for back and the two check-in buttons with per-task callbacks that
 * receive the TaskInfo of the row acted on.
 */
package com.syvonia.android.activity.listeners;

import android.view.View;

import com.syvonia.android.beans.TaskInfo;

/**
 * 任务中心一些点击事件回调
 */
public interface ActivityTaskCenterListener {
    void onBackClick(View view);
    void onCheckInClick(View view);
    void onDoubleCheckInClick(View view);

    void onDoTheTaskClick(TaskInfo taskBean);
    void onLoadTheTaskClick(TaskInfo taskBean);
}
