/*
 * Lists the HomeTool entries that getHomeToolValues gives for the tool passed to the constructor,
 * each shown as an icon and a tab name. The array is fixed at construction. Clicks are throttled
 * through RxBinding, and the tapped HomeTool goes to the optional ToolItemListener.
 */
package com.syvonia.android.adapter;

import android.annotation.SuppressLint;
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

public class SaveToolListAdapter extends RecyclerView.Adapter<SaveToolListAdapter.ViewHolder> {

    HomeTool[] data;

    public SaveToolListAdapter(HomeTool mediaType) {
        // Computed once, so getItemCount and binding always read the same fixed array.
        data = HomeTool.getHomeToolValues(mediaType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tool_icon);
            name = itemView.findViewById(R.id.tool_name);
        }
    }

    @NonNull
    @Override
    public SaveToolListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.save_tool_list_item, parent, false));
    }

    /**
     * The Disposable from subscribe is not kept, which is what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull SaveToolListAdapter.ViewHolder holder, int position) {

        // saveIcon is handed to Glide as the image source, and tabName is set as the label.
        Glide.with(holder.icon.getContext()).load(data[position].saveIcon).into(holder.icon);
        holder.name.setText(data[position].tabName);

        //防重复点击
        RxView.clicks(holder.itemView)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Clicks made before a listener is set are ignored.
                    if (toolItemListener != null) {
                        toolItemListener.onToolItem(data[position]);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public interface ToolItemListener {
        void onToolItem(HomeTool homeTool);
    }

    ToolItemListener toolItemListener;

    public void setOnItemListener(ToolItemListener itemListener) {
        this.toolItemListener = itemListener;
    }

}
