/*
 * getMediaList runs the store query on an io thread, turns each row into a MediaBean and emits it.
 * observeOn moves each item to the main thread, where the observer adds it to the list and passes
 * it on, then hands the whole list to onEnd. The listener sees onStart, then onNext for each row,
 * then either onEnd or onError.
 */
package com.syvonia.android.module.view.selector.module.model;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.syvonia.android.module.view.selector.MediaType;
import com.syvonia.android.module.view.selector.bean.Images;
import com.syvonia.android.module.view.selector.bean.MediaBean;
import com.syvonia.android.module.view.selector.bean.Video;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the images or the videos of the media store, newest first, off the main thread, and hands
 * each item and then the whole list to the listener on the main thread.
 */
public class ProviderModel {
    private final ContentResolver resolver;

    public ProviderModel(Activity activity) {
        resolver = activity.getContentResolver();
    }

    public void getMediaList(MediaType mediaType, QueryListener listener) {
        // Only onNext and onComplete touch this list, and both run on the main thread, so the io
        // thread never writes it.
        List<MediaBean> list = new ArrayList<>();
        Observable.<MediaBean>create(emitter -> {
            boolean video = mediaType == MediaType.video;
            String bucket = MediaStore.MediaColumns.BUCKET_DISPLAY_NAME;
            // The column order fixes the cursor indices used below: 0 is the file, 1 the bucket
            // name and 2 the duration of a video.
            String[] projection = video
                    ? new String[]{MediaStore.MediaColumns.DATA, bucket, MediaStore.Video.Media.DURATION}
                    : new String[]{MediaStore.MediaColumns.DATA, bucket};
            // try-with-resources closes the cursor even when building an item throws;
            // Observable.create then routes that throwable to onError, so onEnd is not called.
            try (Cursor cursor = resolver.query(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                // A null cursor skips the loop, so the listener gets onEnd with an empty list.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (video) {
                        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                        emitter.onNext(new MediaBean(new Video(path, cursor.getString(1), cursor.getLong(2), thumbnail)));
                    } else {
                        emitter.onNext(new MediaBean(new Images(path, cursor.getString(1))));
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe is called on the thread that calls getMediaList, before the query
                // starts.
                listener.onStart();
            }

            @Override
            public void onNext(MediaBean mediaBean) {
                list.add(mediaBean);
                listener.onNext(mediaBean);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }

            @Override
            public void onComplete() {
                listener.onEnd(list);
            }
        });
    }

    public interface QueryListener {
        void onStart();

        void onNext(MediaBean mediaBean);

        void onError(Throwable e);

        void onEnd(List<MediaBean> list);
    }
}
