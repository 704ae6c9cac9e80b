/*
 * History record callbacks: the record list, reaching the bottom, and an error.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.bean.HistoryRecordBean;

import java.util.List;

public interface HistoryDataInterface {
    void initHistoryRecord(List<HistoryRecordBean.DataBean> historyRecordList);

    void toBottom();
    void err();

}
