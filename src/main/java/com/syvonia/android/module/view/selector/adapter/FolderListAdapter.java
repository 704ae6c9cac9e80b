/*
 * Shows one RecyclerView row per FolderBean, inflated from folder_list_item, with a cover icon,
 * the folder name and its item count. Tapping a row hands that folder's media list to the
 * registered FolderOnItemClickListener. The folder list arrives through setDate, which redraws
 * every row; until then the adapter reports no rows.
 */
package com.syvonia.android.module.view.selector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvonia.android.R;
import com.syvonia.android.module.view.selector.bean.FolderBean;

import java.util.List;

public class FolderListAdapter extends RecyclerView.Adapter<FileListItemViewHolder> {

    Context context;
    /**
     * Null until setDate is first called; the adapter keeps the caller's list by reference.
     */
    private List<FolderBean> date;
    /**
     * Null until setOnItemClickListener is called; taps on rows are ignored while it is unset.
     */
    FolderOnItemClickListener folderOnItemClickListener;

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FileListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.folder_list_item, parent, false);
        return new FileListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileListItemViewHolder holder, int position) {
        // A folder with no media beans shows no icon; otherwise the icon comes from index 0.
        // Images load by path through Glide; videos show the stored thumbnail bitmap.
        if (date.get(position).getMediaBeans().isEmpty()) {
            holder.icon.setImageDrawable(null);
        } else switch (date.get(position).getMediaType()) {
            case image:
                Glide.with(context).load(date.get(position).getMediaBeans().get(0).getImages().getPath()).into(holder.icon);
                break;
            case video:
                holder.icon.setImageBitmap(date.get(position).getMediaBeans().get(0).getVideo().getThumbnail());
                break;
            default:
                break;
        }
        holder.name.setText(date.get(position).getFolderName());
        // The count is the list size turned into text, e.g. three beans show "3". Concatenating it
        // with an empty string keeps setText from treating the int as a resource id.
        holder.size.setText(date.get(position).getMediaBeans().size() + "");
        holder.itemView.setOnClickListener(view -> {
            if (folderOnItemClickListener != null) {
                // Passes the FolderBean's own list object, so a receiver that changes it also
                // changes the folder.
                folderOnItemClickListener.onItemClickListener(date.get(position).getMediaBeans());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 while date is null or empty, so onBindViewHolder is never asked to read
        // from it.
        return date != null && !date.isEmpty() ? date.size() : 0;
    }

    /**
     * Keeps the list by reference and redraws all rows rather than only the changed ones.
     */
    public void setDate(List<FolderBean> date) {
        this.date = date;
        notifyDataSetChanged();
    }

    public List<FolderBean> getDate() {
        return date;
    }

    public void setOnItemClickListener(FolderOnItemClickListener folderOnItemClickListener) {
        this.folderOnItemClickListener = folderOnItemClickListener;
    }
}
