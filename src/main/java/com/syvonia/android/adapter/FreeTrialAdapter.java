/*
 * Shows a list of preview items as rounded images and reports taps on them. setData copies the
 * given items into the adapter's own list and redraws everything. Each bound row loads the item's
 * getOriginal() source through Glide. A tap on the row container hands that row's bean to the
 * listener set through setOnClickListener.
 */
package com.syvonia.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.R;
import com.syvonia.android.bean.PreviewDataItemBean;

import java.util.ArrayList;
import java.util.List;

public class FreeTrialAdapter extends RecyclerView.Adapter<FreeTrialAdapter.ViewHolder> {

    /**
     * Owned by the adapter and refilled only by setData, so edits to the caller's list afterwards
     * do not change what is shown.
     */
    List<PreviewDataItemBean> list = new ArrayList<>();

    class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout freetrial;
        public RoundedImageView freetrial_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            freetrial = itemView.findViewById(R.id.freetrial);
            freetrial_iv = itemView.findViewById(R.id.freetrial_iv);
        }
    }

    @NonNull
    @Override
    public FreeTrialAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tree_trial_item_view, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull FreeTrialAdapter.ViewHolder holder, int position) {
        // Glide takes its context from the image view itself, so no context is stored in the
        // adapter.
        Glide.with(holder.freetrial_iv.getContext()).load(list.get(position).getOriginal()).into(holder.freetrial_iv);

        holder.freetrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands over the whole bean for the bound position instead of an index, so the
                // receiver does not need the adapter's list.
                itemOnClickListener.onItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<PreviewDataItemBean> list) {
        // Clearing before addAll replaces the rows instead of appending to them, and
        // notifyDataSetChanged then redraws every row.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface ItemOnClickListener {
        void onItemClick(PreviewDataItemBean bean);
    }

    ItemOnClickListener itemOnClickListener;

    public void setOnClickListener(ItemOnClickListener itemonClickListener) {
        this.itemOnClickListener = itemonClickListener;
    }
}
