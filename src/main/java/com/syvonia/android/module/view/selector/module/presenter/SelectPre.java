/*
 * Loads media of one type through ProviderModel and groups the results into folders. Each item the
 * query reports is passed at once to the caller's onNext. When the query ends, the full list
 * becomes the first folder, and each item is also filed under a folder named by its image bucket
 * or video album. The finished folder list then goes to the caller's onEnd. An error only sets
 * statue and reaches no caller callback.
 */
package com.syvonia.android.module.view.selector.module.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.syvonia.android.module.view.selector.MediaType;
import com.syvonia.android.module.view.selector.bean.FolderBean;
import com.syvonia.android.module.view.selector.bean.MediaBean;
import com.syvonia.android.module.view.selector.module.model.ProviderModel;
import com.syvonia.android.module.view.selector.module.viewinterface.InitSelectQueryNextListener;

import java.util.ArrayList;
import java.util.List;

public class SelectPre {
    /**
     * Rebuilt on each onEnd, and the same list object is handed to the caller each time.
     */
    List<FolderBean> AllList = new ArrayList<>();
    /**
     * Query progress: 0 once started, 1 while items arrive, 2 after the end, and 3 after an error.
     */
    int statue = 0;
    ProviderModel providerModel;
    List<MediaBean> mediaBeans = new ArrayList<>();

    public SelectPre(Activity mView) {
        providerModel = new ProviderModel(mView);
    }

    public void getList(InitSelectQueryNextListener videoProviderListener, MediaType mediaType) {
        providerModel.getMediaList(mediaType, new ProviderModel.QueryListener() {
            @Override
            public void onStart() {
                statue = 0;
            }

            @Override
            public void onNext(MediaBean mediaBean) {
                statue = 1;
                videoProviderListener.onNext(mediaBean);
            }

            @Override
            public void onError(Throwable e) {
                statue = 3;
            }

            @Override
            public void onEnd(List<MediaBean> list) {
                statue = 2;
                // Cleared first so a repeated query does not stack folders from the previous run.
                // The first folder holds the provider's list itself, not a copy.
                AllList.clear();
                AllList.add(new FolderBean("所有文件", mediaType, list));
                for (MediaBean mediaBean : list) {
                    String bucket_display_name = "";
                    switch (mediaBean.getMediaType()) {
                        case image:
                            bucket_display_name = mediaBean.getImages().getBucket_name();
                            break;
                        case video:
                            bucket_display_name = mediaBean.getVideo().getAlbum();
                            break;
                    }
                    if (TextUtils.isEmpty(bucket_display_name)) {
                        // Items with no bucket or album name are filed under "Camera".
                        bucket_display_name = "Camera";
                    }
                    boolean have = false;
                    // Folders are matched by exact name. For example, beans from albums A, B and A
                    // give three folders in first-seen order: the all-files folder with three
                    // beans, A with two, and B with one.
                    for (int i = 0; i < AllList.size(); i++) {
                        if (AllList.get(i).getFolderName().equals(bucket_display_name)) {
                            AllList.get(i).getMediaBeans().add(mediaBean);
                            have = true;
                        }
                    }
                    if (!have) {
                        List<MediaBean> folderMediaBeans = new ArrayList<>();
                        folderMediaBeans.add(mediaBean);
                        AllList.add(new FolderBean(bucket_display_name, mediaType, folderMediaBeans));
                    }
                }
                videoProviderListener.onEnd(AllList);
            }
        });
    }
}
