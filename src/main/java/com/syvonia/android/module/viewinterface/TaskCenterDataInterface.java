/*
 * FreeNumView extended with task-center results: page data, errors, coins received, a created task
 * log ID and check-in success.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.TaskCenterBean;

public interface TaskCenterDataInterface extends FreeNumView {
    void initView(TaskCenterBean taskCenterBean);

    void err();

    void receiveGoldCoinSuccess(int coins);

    void createTaskLogSuccess(int id);

    void checkInSuccess();
}
