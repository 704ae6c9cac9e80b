/*
 * Shows history records set with setDataBeans, one row each. Taps are sent to the
 * HistoryRecordClick set with setOnHistoryRecordClick, and that callback is read at tap time.
 * setOnHistoryRecordClick must be called before the first tap.
 */
package com.syvonia.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.bean.HistoryRecordBean;

import java.util.List;

/**
 * History record rows: the result picture and the time; a tap on the row or on its 删除 reports
 * through HistoryRecordClick.
 */
public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordAdapter.ViewHolder> {
    /**
     * This stays null until setDataBeans is called. getItemCount treats null as zero rows, so
     * nothing is bound before then.
     */
    private List<HistoryRecordBean.DataBean> dataBeans;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView history_image;
        TextView history_time;
        TextView history_remove;

        public ViewHolder(View view) {
            super(view);
            history_image = view.findViewById(R.id.history_image);
            history_time = view.findViewById(R.id.history_time);
            history_remove = view.findViewById(R.id.history_remove);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HistoryRecordBean.DataBean dataBean = dataBeans.get(position);
        // result is loaded as the row picture. Glide is tied to the row's ImageView, so a recycled
        // row cancels its earlier load.
        Glide.with(viewHolder.history_image).load(dataBean.getResult()).into(viewHolder.history_image);
        viewHolder.history_time.setText(dataBean.getTime_str());
        // Both lambdas capture the DataBean of this bind, so a tap reports the record currently
        // shown in the row, even after the row is recycled.
        viewHolder.itemView.setOnClickListener(view -> historyRecordClick.onItemClick(dataBean));
        viewHolder.history_remove.setOnClickListener(view -> historyRecordClick.onRemoveClick(dataBean));
    }

    public interface HistoryRecordClick {
        void onItemClick(HistoryRecordBean.DataBean dataBean);

        void onRemoveClick(HistoryRecordBean.DataBean dataBean);
    }

    HistoryRecordClick historyRecordClick;

    public void setOnHistoryRecordClick(HistoryRecordClick historyRecordClick) {
        this.historyRecordClick = historyRecordClick;
    }

    /**
     * The list reference itself is stored, not a copy. Every row is redrawn here, but later
     * changes to the same list show only after another notify call.
     */
    public void setDataBeans(List<HistoryRecordBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }
}
