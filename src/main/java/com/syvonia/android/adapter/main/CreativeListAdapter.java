/*
 * Shows the entries of HomeTool.getHomeCreativeValues() as icon-and-name tiles and forwards tile
 * clicks to an optional listener. Each bind reads the array at that position, loads the icon with
 * Glide, shows the is_max badge when isMax is set, and subscribes a click stream. The listener is
 * read only when a click arrives, so it can be set or replaced at any time.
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

import java.util.concurrent.TimeUnit;

public class CreativeListAdapter extends RecyclerView.Adapter<CreativeListAdapter.ViewHolder> {

    CreativeItemListener creativeItemListener;

    @NonNull
    @Override
    public CreativeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null parent means the root's XML layout params are not applied to the tile.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_list_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull CreativeListAdapter.ViewHolder holder, int position) {
        Glide.with(holder.icon.getContext())
                .load(HomeTool.getHomeCreativeValues()[position].tabIcon)
                .into(holder.icon);
        holder.name.setText(HomeTool.getHomeCreativeValues()[position].tabName);
        holder.isMax.setVisibility(HomeTool.getHomeCreativeValues()[position].isMax?View.VISIBLE:View.GONE);

        // throttleFirst passes the first click and drops the rest for 300 ms, so a quick double
        // tap fires once. RxView.clicks installs the view's click listener, so the latest bind's
        // position is the one reported.
        RxView.clicks(holder.itemView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {

                    // Clicks that arrive before setOnItemListener is called are dropped.
                    if(creativeItemListener != null)
                        creativeItemListener.onCreativeItem(HomeTool.getHomeCreativeValues()[position]);
                });
    }

    @Override
    public int getItemCount() {
        return HomeTool.getHomeCreativeValues().length;
    }

    public void setOnItemListener(CreativeItemListener creativeItemListener) {
        this.creativeItemListener = creativeItemListener;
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
    public interface CreativeItemListener{
        void onCreativeItem(HomeTool homeTool);
    }
}
