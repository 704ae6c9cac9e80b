/*
 * Lists extraction platforms from a list of ExtractPlatformBean.DataBean. Each row loads the
 * platform logo with Glide, shows the platform name and toggles a tip icon from the row's
 * watermark flag. A row tap forwards that row's logo source string to an optional
 * ExtractVideoOnClickListener. The listener is read at click time, so it may be set before or
 * after the rows are bound.
 */
package com.syvonia.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.http.bean.ExtractPlatformBean;

import java.util.List;

public class ExtractVideoAdapter extends RecyclerView.Adapter<ExtractVideoAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount reads its size directly, so the list
     * must not be null once the RecyclerView asks for a count.
     */
    List<ExtractPlatformBean.DataBean> dataBeanList;

    ExtractVideoOnClickListener functionOnClickListener;

    public ExtractVideoAdapter(List<ExtractPlatformBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.extract_video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.app_icon.getContext()).load(dataBeanList.get(position).getLogo_src()).into(holder.app_icon);
        holder.app_name.setText(dataBeanList.get(position).getPlatform());
        // Only a flag value of exactly 1 shows the tip; 0 or any other value hides it with GONE,
        // so it takes no layout space.
        holder.nowatermark_tips.setVisibility(dataBeanList.get(position).getHave_watermark() == 1 ? View.VISIBLE : View.GONE);

        // The listener field is read when the click happens, not at bind time, so a listener set
        // later still receives taps; with none set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (functionOnClickListener != null){
                functionOnClickListener.onExtractVideoItem(dataBeanList.get(position).getLogo_src());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Caches the icon, tip and name views of extract_video_list_item; as a non-static inner class
     * it keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView app_icon, nowatermark_tips;
        TextView app_name;

        public ViewHolder(View view) {
            super(view);
            app_icon = view.findViewById(R.id.app_icon);
            nowatermark_tips = view.findViewById(R.id.nowatermark_tips);
            app_name = view.findViewById(R.id.app_name);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns row taps into no-ops.
     */
    public void setExtractVideoOnClickListener(ExtractVideoOnClickListener functionOnClickListener) {
        this.functionOnClickListener = functionOnClickListener;
    }

    public interface ExtractVideoOnClickListener {
        void onExtractVideoItem(String src);
    }
}
