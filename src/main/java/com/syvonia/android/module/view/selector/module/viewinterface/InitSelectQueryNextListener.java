/*
 * Callbacks a media query uses to stream each found item, then deliver the grouped folders once
 * finished.
 */
package com.syvonia.android.module.view.selector.module.viewinterface;

import com.syvonia.android.module.view.selector.bean.FolderBean;
import com.syvonia.android.module.view.selector.bean.MediaBean;

import java.util.List;

public interface InitSelectQueryNextListener {
    void onNext(MediaBean mediaBean);

    void onEnd(List<FolderBean> folderBeans);
}
