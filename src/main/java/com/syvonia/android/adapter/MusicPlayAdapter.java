/*
 * Lists music templates, each with an icon, a name, a play/stop indicator and a use button. The
 * list is held by reference through setDataBeans, and the setIs... methods change the flags on
 * those same beans and then redraw. Within that list at most one item is playing and at most one
 * is in use. A row tap reports the item and its current play flag, and the button reports the
 * item's audio references through the MusicPlayClick listener.
 */
package com.syvonia.android.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.bean.PlayDataItemBean;

import java.util.List;

public class MusicPlayAdapter extends RecyclerView.Adapter<MusicPlayAdapter.HeaderViewHolder> {
    /**
     * Not copied: the setters below change these beans in place, so the caller's list sees the
     * same flag changes.
     */
    private List<PlayDataItemBean> dataBeans;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView music_icon;//模板图标
        TextView music_name;//模板名
        ImageView music_isplay;//是否播放
        Button play_btn;//使用
        RelativeLayout play_music;


        public HeaderViewHolder(View view) {
            super(view);
            music_icon = view.findViewById(R.id.music_icon);
            music_name = view.findViewById(R.id.music_name);
            music_isplay = view.findViewById(R.id.music_isplay);
            play_music = view.findViewById(R.id.play_music);
            play_btn = view.findViewById(R.id.play_btn);

        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_play, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(HeaderViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        // getIcon is used as a drawable resource id for the background.
        viewHolder.music_icon.setBackgroundResource(dataBeans.get(position).getIcon());
        viewHolder.music_name.setText(dataBeans.get(position).getName());

        viewHolder.play_music.setOnClickListener(view -> {
            // Passes the play flag as it is now, so the receiver can decide whether to start or
            // stop.
            musicPlayClick.ontItemMusicPlayClick(position, dataBeans.get(position), dataBeans.get(position).isPlay());
        });


        // A playing item shows the stop icon and any other item shows the play icon.
        if (dataBeans.get(position).isPlay())
            viewHolder.music_isplay.setBackgroundResource(R.mipmap.change_music_stop_icon);
        else viewHolder.music_isplay.setBackgroundResource(R.mipmap.change_music_play_icon);


        // The in-use item gets the "正在使用" label with a grey border, and the others get "使用" with a
        // black one.
        if (dataBeans.get(position).isInUse()) {
            viewHolder.play_btn.setText("正在使用");
            viewHolder.play_btn.setBackgroundResource(R.drawable.border_huise_repair);
        } else {
            viewHolder.play_btn.setText("使用");
            viewHolder.play_btn.setBackgroundResource(R.drawable.border_heise_repair);
        }
        viewHolder.play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean's int getMusicPath goes in as the first argument and its String getPath
                // as the second.
                int musicPath = dataBeans.get(position).getMusicPath();
                String path = dataBeans.get(position).getPath();
                musicPlayClick.setOnUseClick(musicPath,path, position);
            }
        });
    }

    public interface MusicPlayClick {
        void ontItemMusicPlayClick(int position, PlayDataItemBean bean, boolean isplay);

        void setOnUseClick(int musicCount, String musicPath,int position);
    }

    MusicPlayClick musicPlayClick;

    public void setDataBeans(List<PlayDataItemBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public void setOnMusicPlayClick(MusicPlayClick musicPlayClick) {
        this.musicPlayClick = musicPlayClick;
    }


    @Override
    public int getItemCount() {
        // Returns 0 before setDataBeans is called or after it is given null.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Allows only one item to play. Example with 4 items, position 2 and true: item 2 becomes
     * playing and items 0, 1 and 3 become false. A position outside the list clears every flag.
     */
    public void setIsMusicPlay(int position, boolean isplay) {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == position) dataBeans.get(i).setPlay(isplay);
            else dataBeans.get(i).setPlay(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Same exclusive update as setIsMusicPlay, but for the in-use flag.
     */
    public void setIsInUse(int position, boolean isUse) {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i == position) dataBeans.get(i).setInUse(isUse);
            else dataBeans.get(i).setInUse(false);
        }
        notifyDataSetChanged();
    }
    /**
     * Despite its name this sets the in-use flag, not the play flag, and it acts like
     * setIsInUse(position, true).
     */
    public void setisPlay(int position){
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i==position)dataBeans.get(i).setInUse(true);
            else dataBeans.get(i).setInUse(false);
        }
        notifyDataSetChanged();

    }

}
