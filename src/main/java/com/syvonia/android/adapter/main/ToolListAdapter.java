/*
 * Shows the entries of HomeTool.getHomeToolValues() as icon-and-name tiles and forwards tile
 * clicks to an optional listener. Each bind reads the array at that position, loads the icon with
 * Glide, toggles the is_max badge from isMax, and subscribes a throttled click stream. An audit
 * flag is read from SPModel when the adapter is built and can be changed later only through
 * setAudit, which redraws every row.
 */
package com.syvonia.android.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.module.model.SPModel;

import java.util.concurrent.TimeUnit;

public class ToolListAdapter extends RecyclerView.Adapter<ToolListAdapter.ViewHolder> {

    /**
     * Read once when the adapter is constructed; later changes in SPModel reach it only through
     * setAudit.
     */
    private boolean audit = SPModel.isAuditMode();

    ToolItemListener toolItemListener;

    /**
     * Compares the values first, so setting the same mode again skips a full redraw.
     */
    public void setAudit(boolean audit) {
        if(this.audit!=audit){
            this.audit = audit;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ToolListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_list_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ToolListAdapter.ViewHolder holder, int position) {
        Glide.with(holder.icon.getContext())
                .load(HomeTool.getHomeToolValues()[position].tabIcon)
                .into(holder.icon);
        holder.name.setText(HomeTool.getHomeToolValues()[position].tabName);
        holder.isMax.setVisibility(HomeTool.getHomeToolValues()[position].isMax?View.VISIBLE:View.GONE);

        // At most one click per 300 ms reaches the listener; the latest bind's click listener
        // replaces the earlier one on this view.
        RxView.clicks(holder.itemView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {

                    if(toolItemListener != null)
                        toolItemListener.onToolItem(HomeTool.getHomeToolValues()[position]);
                });
    }

    @Override
    public int getItemCount() {
        return HomeTool.getHomeToolValues().length;
    }

    public void setOnItemListener(ToolItemListener toolItemListener) {
        this.toolItemListener = toolItemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        ImageView isMax;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.tool_icon);
            isMax = itemView.findViewById(R.id.is_max);
            name = itemView.findViewById(R.id.tool_name);
        }
    }

    /**
     * Receives the HomeTool entry of the clicked tile.
     */
    public interface ToolItemListener{
        void onToolItem(HomeTool homeTool);
    }
}
