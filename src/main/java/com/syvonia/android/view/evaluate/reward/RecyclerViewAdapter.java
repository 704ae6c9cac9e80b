/*
 * Adapter for an endless review list: it reports Integer.MAX_VALUE items and maps each position
 * onto the Item constants with a modulo, so the same reviews repeat without end. Each row shows
 * the comment, the phone label and an avatar that Glide loads from the app's assets.
 */
package com.syvonia.android.view.evaluate.reward;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvonia.android.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder> {
    /**
     * Cached once per adapter; length is the cycle length that onBindViewHolder wraps positions
     * by.
     */
    Item values[] = Item.values();
    int length = values.length;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Wraps the position into the catalogue, e.g. with 18 items position 40 gives index 4
        // (avatar_5).
        int index = position % length;
        holder.content.setText(values[index].getComment());
        holder.phone.setText(values[index].getPhone());

        // Casts the row's context to an Activity and skips the image load while that activity is
        // finishing.
        if (!((Activity) holder.avatar.getContext()).isFinishing()) {
            Glide.with(holder.avatar.getContext()).load("file:///android_asset/avatar/"+values[index].getAvatar()).into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView content;
        TextView phone;
        RoundedImageView avatar;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            content =itemView.findViewById(R.id.content);
            avatar =itemView.findViewById(R.id.avatar);
            phone =itemView.findViewById(R.id.phone);

        }
    }
}
