/*
 * Sends a score and text rating for a finished task and, on success, stores the same rating in
 * local history before signalling the callback; also reads history details for a key through
 * HistoryRecordModel.
 */
package com.syvonia.android.module.presenter;

import android.content.Context;

import com.syvonia.android.http.HttpResponseListener;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.model.ApiModel;
import com.syvonia.android.module.model.HistoryRecordModel;
import com.syvonia.android.module.viewinterface.HistoryDetailsDataInterface;
import com.syvonia.android.module.viewinterface.TimeCallBack;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class SuccessPre {

    public void getResultFeedback(final Context context, final String task_id, final String content, final int score, final TimeCallBack timeCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        map.put("content", content);
        // The score is sent as a string, so 4 becomes "4".
        map.put("score", String.valueOf(score));
        new ApiModel().getResultFeedback(context, map, new HttpResponseListener<FormatBean>() {
            @Override
            public void success(FormatBean module) {
                // Local history is updated only when the server returns code 1 and a callback is
                // present, so a null callback means nothing is stored. Request errors are ignored.
                if (module.getCode() == 1 && timeCallBack != null) {
                    HistoryRecordModel.getInstance().setHistoryResultFeedback(task_id,score,content);
                    timeCallBack.onTimeCallBack();
                }
            }

            @Override
            public void error(Exception e) {

            }
        });
    }

    public void getHistory(String who, HistoryDetailsDataInterface historyDetailsDataInterface) {
        // Delegates directly; the history data goes to the supplied interface.
        HistoryRecordModel.getInstance().getHistoryData(who, historyDetailsDataInterface);
    }
}
