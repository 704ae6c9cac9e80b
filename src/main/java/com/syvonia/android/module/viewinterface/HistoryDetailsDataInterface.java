/*
 * Passes one history record's data to a details view.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.bean.HistoryRecordBean;

public interface HistoryDetailsDataInterface {
    void initView(HistoryRecordBean.DataBean historyRecordBean);
}
