/*
 * Keeps the row's three views, looked up once when the holder is made, so binding a row only sets
 * their content; the package-private fields let code in this package reach them directly.
 */
package com.syvonia.android.module.view.selector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;

/**
 * An album row of folder_list_item: cover icon, folder name and item count.
 */
public class FileListItemViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView name;
    TextView size;

    public FileListItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        name = itemView.findViewById(R.id.name);
        size = itemView.findViewById(R.id.size);
    }
}
