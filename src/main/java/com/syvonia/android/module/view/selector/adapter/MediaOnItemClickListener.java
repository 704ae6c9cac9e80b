/*
 * Receives the single MediaBean of a tapped row from MediaListAdapter.
 */
package com.syvonia.android.module.view.selector.adapter;

import com.syvonia.android.module.view.selector.bean.MediaBean;

public interface MediaOnItemClickListener {
    /**
     * 回调
     */
    void onItemClickListener(MediaBean mediaBean);
}
