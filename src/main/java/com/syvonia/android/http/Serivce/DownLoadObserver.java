package com.syvonia.android.http.Serivce;

import com.syvonia.android.http.bean.DownloadInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a DownloadManager download. It keeps the subscription and the latest DownloadInfo,
 * so onComplete can read the finished file from downloadInfo.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    protected Disposable d;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
