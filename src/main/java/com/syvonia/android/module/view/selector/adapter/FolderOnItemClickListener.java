/*
 * Receives the media list of a tapped folder row from FolderListAdapter.
 */
package com.syvonia.android.module.view.selector.adapter;

import com.syvonia.android.module.view.selector.bean.MediaBean;

import java.util.List;

public interface FolderOnItemClickListener {
    /**
     * 回调
     */
    void onItemClickListener(List<MediaBean> mediaBeans);
}
