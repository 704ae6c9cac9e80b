/*
 * Lists selectable audio clips, plays previews and returns the chosen clip to the caller.
 * PlayAudioPre supplies the list through initView on every onResume. Taps on an item pause
 * MediaManager and then either stop or start that item's preview. Choosing "use" or cancel stores
 * an "isPlay" value with SPUtil and finishes with a RESULT_OK Intent carrying "musicPath" and
 * "path" extras.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.R;
import com.syvonia.android.adapter.MusicPlayAdapter;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.bean.PlayDataItemBean;
import com.syvonia.android.module.presenter.PlayAudioPre;
import com.syvonia.android.module.viewinterface.PlayDataInterface;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.MediaManager;
import com.syvonia.android.util.SPUtil;

import java.util.List;

public class PlayAudioActivity extends SimpleActivity implements PlayDataInterface {
    private RecyclerView play_recycler;
    //播放的音频
    private PlayAudioPre playPre;

    private MusicPlayAdapter musicPlayAdapter;
    private ImageButton back;

    private TextView cancelAudio;

    /**
     * Holds the music path of the item whose preview was started most recently; it starts at 0.
     */
    private int musicPath = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_audio);
        play_recycler = findViewById(R.id.play_recycler);
        back = findViewById(R.id.back);
        cancelAudio = findViewById(R.id.cancelAudio);
        playPre = new PlayAudioPre();
        play_recycler.setLayoutManager(new LinearLayoutManager(this));
        musicPlayAdapter = new MusicPlayAdapter();
        play_recycler.setAdapter(musicPlayAdapter);
        back.setOnClickListener(v -> {

            finish();
        });
        cancelAudio.setOnClickListener(v -> {
            // Cancel stores 6 under "isPlay" and returns musicPath 0 with an empty path.
            SPUtil.setParam(mActivity, "isPlay", 6);
            Intent it = new Intent();
            it.putExtra("musicPath", 0);
            it.putExtra("path", "");
            setResult(RESULT_OK, it);
            finish();
        });
        musicPlayAdapter.setOnMusicPlayClick(new MusicPlayAdapter.MusicPlayClick() {
            @Override
            public void ontItemMusicPlayClick(int position, PlayDataItemBean dataItemBean, boolean isPlay) {
                if (isPlay) {
                    // MediaManager.pause runs in both branches, so any playing preview stops
                    // before the adapter's play flag for the item changes.
                    MediaManager.pause();
                    musicPlayAdapter.setIsMusicPlay(position, false);
                } else {
                    MediaManager.pause();
                    musicPlayAdapter.setIsMusicPlay(position, true);
                    musicPath = dataItemBean.getMusicPath();
                    LogUtil.LogAlways("musicPath :" + dataItemBean.getMusicPath());
                    // The completion callback only logs; the item's play flag in the adapter is
                    // left unchanged.
                    MediaManager.playSound(mActivity, dataItemBean.getMusicPath(), mediaPlayer -> Log.e("TAG", "播放完成"));

                }

            }

            @Override
            public void setOnUseClick(int musicPath, String musicName, int type) {
                // The chosen type is stored under the same "isPlay" key that initView reads back
                // to mark the adapter.
                SPUtil.setParam(mActivity, "isPlay", type);
                Intent it = new Intent();
                it.putExtra("musicPath", musicPath);
                it.putExtra("path", musicName);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list each time the screen returns to the foreground,
        // not only on creation.
        playPre.getPlayData(this);
    }

    @Override
    public void initView(List<PlayDataItemBean> playDataBeans) {
        musicPlayAdapter.setDataBeans(playDataBeans);

        // The stored value is cast to Integer, so "isPlay" must always be saved as an int; 0 is
        // used when nothing is stored.
        musicPlayAdapter.setisPlay((Integer) SPUtil.getParam(mActivity, "isPlay", 0));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any preview still playing once the screen is destroyed.
        MediaManager.pause();
    }
}
