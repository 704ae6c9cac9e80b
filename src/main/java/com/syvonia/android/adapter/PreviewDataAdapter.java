/*
 * Shows preview images as a single-choice list. A tap on any row calls selPos, which clears every
 * other item, marks the tapped one, reports it to the PhotoStainRepairView listener and redraws
 * all rows. setData copies the incoming items and reports each item that already arrives selected,
 * so the listener is set up without a tap. How a row looks depends only on each bean's isSel flag.
 */
package com.syvonia.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.bean.PreviewDataItemBean;
import com.syvonia.android.module.viewinterface.PhotoStainRepairView;

import java.util.ArrayList;
import java.util.List;

public class PreviewDataAdapter extends RecyclerView.Adapter<PreviewDataAdapter.ViewHolder> {

    /**
     * Owned copy, filled only by setData.
     */
    private List<PreviewDataItemBean> previewDataItemBeans = new ArrayList<>();

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    @NonNull
    @Override
    public PreviewDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_data_item_view, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull PreviewDataAdapter.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            selPos(position);
        });
        Glide.with(holder.image).load(previewDataItemBeans.get(position).getOriginal()).into(holder.image);
        // INVISIBLE keeps the icon's space in the layout, so rows keep their size when the
        // selection moves.
        if (previewDataItemBeans.get(position).isSel()) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        holder.image.setBackgroundResource(previewDataItemBeans.get(position).isSel() ? R.drawable.preview_data_item_sel_bg : R.drawable.preview_data_item_un_sel_bg);
    }

    /**
     * Example with 3 items and pos 1: the flags become false, true, false. The listener gets the
     * tapped bean before the redraw.
     */
    private void selPos(int pos) {
        for (int i = 0; i < previewDataItemBeans.size(); i++){
            previewDataItemBeans.get(i).setSel(i == pos);
        }
        // The listener is optional, and selection still changes when none is set.
        if (view != null) {
            view.onItemPreviewData(previewDataItemBeans.get(pos));
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return previewDataItemBeans.size();
    }

    public void setData(List<PreviewDataItemBean> list) {
        this.previewDataItemBeans.clear();
        previewDataItemBeans.addAll(list);
        // Reads the caller's list, which holds the same beans just copied. If several beans come
        // in selected, the listener is called once for each, in list order.
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).isSel()) {
                if (view != null) {
                    view.onItemPreviewData(list.get(i));
                }
            }
        }
        this.notifyDataSetChanged();
    }

    private PhotoStainRepairView view;

    /**
     * Must be set before setData to receive the first selection passed in with the data.
     */
    public void setListener(PhotoStainRepairView listener){
        this.view = listener;
    }
}
