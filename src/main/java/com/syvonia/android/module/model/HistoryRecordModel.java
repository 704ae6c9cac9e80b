/*
 * Keeps a process-wide, paged cache of history records from the server and hands it to a
 * HistoryDataInterface. getData, loadMoreData and updateData each start a worker thread. That
 * thread calls post, which sends the request with a max_time parameter and blocks until the
 * ApiModel listener signals. The whole cached list is then posted to the UI through the context,
 * which must be an Activity. A page shorter than 32 records sets isBottom, after which
 * loadMoreData stops requesting. The remaining methods look up, edit, remove or prepend records in
 * that same cached list.
 */
package com.syvonia.android.module.model;

import android.app.Activity;
import android.content.Context;

import com.syvonia.android.bean.HistoryRecordBean;
import com.syvonia.android.http.HttpResponseListener;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.viewinterface.HistoryDataInterface;
import com.syvonia.android.module.viewinterface.HistoryDetailsDataInterface;
import com.syvonia.android.util.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class HistoryRecordModel {
    /**
     * Created on first getInstance under the class lock and kept for the life of the process.
     */
    private static HistoryRecordModel historyRecordModel = null;
    private ApiModel apiModel;
    /**
     * Holds every page loaded so far, in arrival order, plus records prepended by addItem.
     */
    private List<HistoryRecordBean.DataBean> arrayList;
    /**
     * True once the last page had fewer than 32 records; post rewrites it on every successful
     * response with data.
     */
    private boolean isBottom;

    private HistoryRecordModel() {
        // Worker threads change the list while the UI reads it, so each pass over it reads a
        // snapshot.
        arrayList = new CopyOnWriteArrayList<>();
        isBottom = false;
    }

    /**
     * 单例
     *
     * @return HistoryRecordModel
     */
    public static HistoryRecordModel getInstance() {
        synchronized (HistoryRecordModel.class) {
            if (historyRecordModel == null) {
                historyRecordModel = new HistoryRecordModel();
            }
            return historyRecordModel;
        }
    }

    /**
     * 初始化数据列表
     *
     * @param historyDataInterface 通讯接口类
     */
    public void getData(Context context, HistoryDataInterface historyDataInterface) {
        // Returns the cached list without a request if one exists; otherwise fetches the newest
        // page using the current time as max_time, with isShow true.
        new Thread(() -> {
            if (!ListUtils.isEmpty(arrayList)) {
                ((Activity) context).runOnUiThread(() -> historyDataInterface.initHistoryRecord(arrayList));
                return;
            }
            post(context, new Date().getTime(), true);
            if (!ListUtils.isEmpty(arrayList)) {
                ((Activity) context).runOnUiThread(() -> historyDataInterface.initHistoryRecord(arrayList));
            } else {
                // err is called on this worker thread, while the success path switches to the UI
                // thread.
                historyDataInterface.err();
            }
        }).start();

    }

    /**
     * 加载更多
     *
     * @param hdi 通讯接口类
     */
    public void loadMoreData(Context context, HistoryDataInterface hdi) {
        new Thread(() -> {
            if (isBottom) {
                ((Activity) context).runOnUiThread(hdi::toBottom);
                return;
            }
            // With records cached, the time of the last one is sent as max_time so the next page
            // follows it; the callback then receives all pages, not just the new one.
            long ts = new Date().getTime();
            if (!ListUtils.isEmpty(arrayList)) {
                ts = arrayList.get(arrayList.size() - 1).getTime();
            }
            post(context, ts, false);
            if (!ListUtils.isEmpty(arrayList)) {
                ((Activity) context).runOnUiThread(() -> hdi.initHistoryRecord(arrayList));
            } else {
                hdi.err();
            }
        }).start();
    }

    /**
     * 刷新数据
     *
     * @param hdi 通讯接口类
     */
    public void updateData(Context context,HistoryDataInterface hdi) {
        new Thread(() -> {

            // Copy taken before clearing so that a refresh that returns nothing restores the old
            // records; between clear and restore other readers see an empty list.
            List<HistoryRecordBean.DataBean> previousRecords = new ArrayList<>(arrayList);
            arrayList.clear();

            post(context,new Date().getTime(), false);

            if (ListUtils.isEmpty(arrayList)) {
                hdi.err();
                arrayList.addAll(previousRecords);
                return;
            }
            if (!ListUtils.isEmpty(arrayList)) {
                ((Activity) context).runOnUiThread(() -> hdi.initHistoryRecord(arrayList));
            }
        }).start();
    }

    /**
     * Blocks the calling thread until the listener calls notifyAll on this call's ApiModel. If the
     * callback runs before the wait, the done flag is already set and the wait is skipped.
     */
    private void post(Context context,long maxTime, boolean isShow) {
        // A fresh ApiModel per call doubles as the wait/notify monitor; the one-element array lets
        // the listener set the done flag that the wait loop below checks.
        final ApiModel model = new ApiModel();
        final boolean[] done = {false};
        apiModel = model;

        Map<String, Object> map = new HashMap<>();
        map.put("max_time", String.valueOf(maxTime));

        model.getHistoryRecord(context, map, isShow, new HttpResponseListener<HistoryRecordBean>() {
            @Override
            public void success(HistoryRecordBean formatBean) {
                // Only a response with code 1 and non-null data is appended; e.g. 20 records sets
                // isBottom to true, 32 or more leaves it false.
                if (formatBean.getCode() == 1 && formatBean.getData() != null) {
                    arrayList.addAll(formatBean.getData());
                    isBottom = !(formatBean.getData().size() >= 32);
                }
                // Setting the done flag here is what makes post() skip the wait when the callback
                // came first.
                synchronized (model) {
                    done[0] = true;
                    model.notifyAll();
                }
                apiModel = null;
            }

            @Override
            public void error(Exception e) {
                synchronized (model) {
                    done[0] = true;
                    model.notifyAll();
                }
                apiModel = null;
            }
        });

        synchronized (model) {
            // Looping on the flag also covers spurious wakeups; an interrupt ends the wait without
            // a result.
            while (!done[0]) {
                try {
                    model.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

    }

    /**
     * 获取历史记录数据
     *
     * @param taskId 任务ID
     * @param hddi   回调接口
     */
    public void getHistoryData(String taskId, HistoryDetailsDataInterface hddi) {
        // Calls initView once for each record with this task id, and not at all when none match.
        for (HistoryRecordBean.DataBean dataBean : arrayList) {
            if (dataBean.getTask_id().equals(taskId)) {
                hddi.initView(dataBean);
            }
        }
    }

    /**
     * 设置历史记录反馈
     *
     * @param taskId 任务ID
     */
    public void setHistoryResultFeedback(String taskId, int scope, String content) {
        // Changes the cached record objects in place, so later callbacks that receive the list see
        // the new score and content.
        for (HistoryRecordBean.DataBean dataBean : arrayList) {
            if (dataBean.getTask_id().equals(taskId)) {
                dataBean.setScope(scope);
                dataBean.setContent(content);
            }
        }
    }

    /**
     * 删除历史记录
     *
     * @param task_id             任务ID
     * @param historyDataInterface 回调接口
     */
    public void getHistoryRecordRemove(Context context,String task_id, HistoryDataInterface historyDataInterface) {

        // The record is dropped from the cache only after the server answers with code 1; an error
        // response leaves everything unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);

        ApiModel apiModel = new ApiModel();
        apiModel.getHistoryRecordRemove(context, map, new HttpResponseListener<FormatBean>() {
            @Override
            public void success(FormatBean formatBean) {
                if (formatBean.getCode() == 1) {
                    // position ends at the last matching index, so at most one record is removed.
                    int position = -1;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getTask_id().equals(task_id)) {
                            position = i;
                        }
                    }
                    if (position != -1) {
                        arrayList.remove(position);
                    }
                    historyDataInterface.initHistoryRecord(arrayList);
                    if (arrayList.size() <= 0) {
                        // With the cache now empty, getData goes to the network for a fresh first
                        // page.
                        getData(context,historyDataInterface);
                    }
                }
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    public void clean() {
        arrayList.clear();
    }

    /**
     * 添加记录
     */
    public void addItem(String taskId, String original, String result, int type) {
        // Nothing is added before a first page has been loaded; new records go to index 0 with the
        // current time, score 0 and empty content.
        if (ListUtils.isEmpty(arrayList)) {
            return;
        }

        HistoryRecordBean.DataBean dataBean = new HistoryRecordBean.DataBean();
        dataBean.setTask_id(taskId);
        dataBean.setOriginal(original);
        dataBean.setResult(result);
        dataBean.setContent("");
        dataBean.setScope(0);
        dataBean.setTime(System.currentTimeMillis());
        dataBean.setTime_str(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
        dataBean.setType(type);

        arrayList.add(0, dataBean);
    }
}
