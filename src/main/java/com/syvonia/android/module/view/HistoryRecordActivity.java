package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvonia.android.R;
import com.syvonia.android.adapter.HistoryRecordAdapter;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.bean.HistoryRecordBean;
import com.syvonia.android.module.model.HistoryRecordModel;
import com.syvonia.android.module.viewinterface.HistoryDataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's repair results, as HistoryRecordModel keeps them: a pull reloads them, the end of the
 * list loads the next page, a record opens SuccessActivity in its history mode and its 删除
 * removes it.
 */
@Deprecated
public class HistoryRecordActivity extends SimpleActivity implements HistoryDataInterface {

    ImageButton back;
    SmartRefreshLayout refreshLayout;
    RecyclerView history_list;
    HistoryRecordAdapter historyRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        back = findViewById(R.id.back);
        refreshLayout = findViewById(R.id.refresh_layout);
        history_list = findViewById(R.id.history_list);
        history_list.setLayoutManager(new LinearLayoutManager(this));
        historyRecordAdapter = new HistoryRecordAdapter();
        history_list.setAdapter(historyRecordAdapter);

        back.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshListener(layout -> HistoryRecordModel.getInstance().updateData(mActivity, this));
        refreshLayout.setOnLoadMoreListener(layout -> HistoryRecordModel.getInstance().loadMoreData(mActivity, this));
        historyRecordAdapter.setOnHistoryRecordClick(new HistoryRecordAdapter.HistoryRecordClick() {
            @Override
            public void onItemClick(HistoryRecordBean.DataBean dataBean) {
                // History mode: with original and result empty, SuccessActivity reads the record
                // of task_id from HistoryRecordModel.
                Intent intent = new Intent(mActivity, SuccessActivity.class);
                intent.putExtra("task_id", dataBean.getTask_id());
                intent.putExtra("original", "");
                intent.putExtra("result", "");
                startActivity(intent);
            }

            @Override
            public void onRemoveClick(HistoryRecordBean.DataBean dataBean) {
                HistoryRecordModel.getInstance().getHistoryRecordRemove(mActivity, dataBean.getTask_id(), HistoryRecordActivity.this);
            }
        });
        HistoryRecordModel.getInstance().getData(mActivity, this);
    }

    @Override
    public void initHistoryRecord(List<HistoryRecordBean.DataBean> historyRecordList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A copy: the model's own list is changed on its worker threads.
        historyRecordAdapter.setDataBeans(new ArrayList<>(historyRecordList));
    }

    @Override
    public void toBottom() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * The model calls this on its worker thread, when a load brought no records.
     */
    @Override
    public void err() {
        runOnUiThread(() -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtils.showShort("没有获取到历史记录");
        });
    }
}
