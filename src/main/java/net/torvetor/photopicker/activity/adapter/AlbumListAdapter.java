/*
 * Lists albums with one layout per row and marks a single row as checked through checkIndex. Each
 * row binding gets the adapter itself as its listener, so a tap calls onItemClick(index). That
 * reports the album to the outer listener, moves the check mark and redraws all rows.
 */
package net.torvetor.photopicker.activity.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.torvetor.framework.base.adapter.SingleTypeAdapter;
import net.torvetor.photopicker.BR;
import net.torvetor.photopicker.R;
import net.torvetor.photopicker.bean.AlbumModel;

public class AlbumListAdapter extends SingleTypeAdapter<AlbumModel> {

    public interface OnItemClickListener {

        void onItemClick(AlbumModel albumModel);
    }

    /**
     * Position of the checked row, starting at the first album.
     */
    private int checkIndex = 0;
    private OnItemClickListener listener;

    public AlbumListAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_image_selector_album_item;
    }

    @Override
    protected void bindData(ViewDataBinding binding, AlbumModel model, int position) {
        binding.setVariable(BR.album, model);
        binding.setVariable(BR.position, position);
        // Only the row whose position equals checkIndex is bound as checked.
        binding.setVariable(BR.check, checkIndex == position);
        binding.setVariable(BR.listener, this);
    }

    public void onItemClick(int index) {
        // The outer listener is called before checkIndex moves; an index outside data throws here.
        listener.onItemClick(data.get(index));
        checkIndex = index;
        notifyDataSetChanged();
    }


    /**
     * Replaces the list and the checked row together, so checkIndex should be a valid position in
     * the new list.
     */
    public void setDatas(List<AlbumModel> list, int checkIndex) {
        this.checkIndex = checkIndex;
        super.setData(list);
    }
}
