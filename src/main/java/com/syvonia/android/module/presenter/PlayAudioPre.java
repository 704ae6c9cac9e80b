/*
 * Supplies a fixed list of four music entries, each with a display name, a raw resource, an icon
 * and a relative path string, all starting unused and not playing, and passes it synchronously to
 * the PlayDataInterface.
 */
package com.syvonia.android.module.presenter;

import com.syvonia.android.R;
import com.syvonia.android.bean.PlayDataItemBean;
import com.syvonia.android.module.viewinterface.PlayDataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the other presenters it does not extend BasePro and needs no Activity.
 */
public class PlayAudioPre {
    public void getPlayData(PlayDataInterface playDataInterface) {
        List<PlayDataItemBean> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        // One variable is reused, but a new bean is created before each entry, so the list holds
        // four distinct objects.
        PlayDataItemBean dataBean = null;
        dataBean = new PlayDataItemBean();
        dataBean.setName("Deep East Music - Pixie Dusting");
        dataBean.setMusicPath(R.raw.a1);
        dataBean.setPath("musicpath/a1.aac");
        dataBean.setIcon(R.drawable.deep);
        dataBean.setInUse(false);
        dataBean.setPlay(false);
        dataBeanList.add(dataBean);

        dataBean = new PlayDataItemBean();
        dataBean.setName("Thomas Greenberg - Happy Place");
        dataBean.setMusicPath(R.raw.a2);
        dataBean.setIcon(R.drawable.thomas);
        dataBean.setPath("musicpath/a2.aac");
        dataBean.setInUse(false);
        dataBean.setPlay(false);
        dataBeanList.add(dataBean);

        dataBean = new PlayDataItemBean();
        dataBean.setName("Thomas Greenberg - Home-made");
        dataBean.setMusicPath(R.raw.a3);
        dataBean.setIcon(R.drawable.thomas);
        dataBean.setInUse(false);
        dataBean.setPath("musicpath/a3.aac");
        dataBean.setPlay(false);
        dataBeanList.add(dataBean);

        dataBean = new PlayDataItemBean();
        dataBean.setName("White Cherry - MELANCHOLY");
        dataBean.setMusicPath(R.raw.a4);
        dataBean.setIcon(R.drawable.white);
        dataBean.setInUse(false);
        dataBean.setPath("musicpath/a4.aac");
        dataBean.setPlay(false);
        dataBeanList.add(dataBean);

        // The view receives the entries in the order added, a1 through a4.
        playDataInterface.initView(dataBeanList);
    }

}
