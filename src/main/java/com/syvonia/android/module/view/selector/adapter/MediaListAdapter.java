/*
 * Shows MediaBeans as RecyclerView rows inflated from media_list_item. Images load by path through
 * Glide with a center crop. Videos show their stored thumbnail plus a duration text built by
 * secToTime. Tapping a row passes its bean to the registered MediaOnItemClickListener. The adapter
 * owns its list, which is refilled by setData or extended by addItem, and each of these redraws
 * every row.
 */
package com.syvonia.android.module.view.selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.module.view.selector.bean.MediaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MediaListAdapter extends RecyclerView.Adapter<MediaViewHolder> {
    /**
     * Owned by the adapter and never null; setData and addItem change its contents rather than
     * replacing it.
     */
    List<MediaBean> mediaBeans = new ArrayList<>();
    MediaOnItemClickListener mediaOnItemClickListener;
    Context context;

    public MediaListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.media_list_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {

        switch (mediaBeans.get(position).getMediaType()) {
            case image:
                Glide.with(context)
                        .load(mediaBeans.get(position).getImages().getPath())
                        .centerCrop()
                        .into(holder.cover_img);
                break;
            case video:
                holder.cover_img.setImageBitmap(mediaBeans.get(position).getVideo().getThumbnail());
                // Only video rows set the duration text; the stored duration goes through
                // secToTime before display.
                holder.duration_time.setText(secToTime(mediaBeans.get(position).getVideo().getDuration()));
                break;
            default:
                break;
        }
        holder.itemView.setOnClickListener(view -> {
            if (mediaOnItemClickListener != null) {
                mediaOnItemClickListener.onItemClickListener(mediaBeans.get(position));
            }
        });
    }

    /**
     * SimpleDateFormat.format(long) reads the value as milliseconds since the epoch and prints a
     * two-digit minutes field, a colon and a two-digit seconds field, after the hours from one hour.
     */
    public static String secToTime(long time) {
        // The pattern switches at 3600000, which is one hour: 65000 gives "01:05", while 3723000
        // gives "1:02:03".
        SimpleDateFormat sdf = new SimpleDateFormat(time >= 3600000 ? "H:mm:ss" : "mm:ss");
        // A zero-offset zone keeps the device's time zone from shifting the printed hour and
        // minute fields.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00.0"));
        return sdf.format(time);
    }

    @Override
    public int getItemCount() {
        return mediaBeans.size();
    }

    public void setData(List<MediaBean> list) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter. A null argument throws inside addAll.
        mediaBeans.clear();
        mediaBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(MediaBean mediaBean) {
        // Appends one bean at the end and redraws all rows rather than notifying only the new
        // position.
        mediaBeans.add(mediaBean);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MediaOnItemClickListener mediaOnItemClickListener) {
        this.mediaOnItemClickListener = mediaOnItemClickListener;
    }
}
