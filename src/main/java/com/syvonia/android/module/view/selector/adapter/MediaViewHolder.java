/*
 * Holds the cover image and duration text views of one media_list_item row. Both are looked up
 * once, when the holder is created, so binding does not search the view tree again.
 */
package com.syvonia.android.module.view.selector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    ImageView cover_img;
    TextView duration_time;

    public MediaViewHolder(View itemView) {
        super(itemView);
        cover_img = itemView.findViewById(R.id.cover_img);
        duration_time = itemView.findViewById(R.id.duration_time);
    }
}
