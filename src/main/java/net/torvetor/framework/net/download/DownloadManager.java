/*
 * Resumable single-file download driver, reached through a lazily created shared instance. start
 * stores the DownloadInfo and builds the Retrofit service once, using an OkHttp client whose
 * DownloadInterceptor reports progress back to this object, then issues a Range request. The
 * response body is written on an io thread into a memory-mapped region of the target file.
 * Progress, completion and errors go to the one OnDownloadListener on the main thread. The info
 * field is the shared state that progress, writeCache and each new request read and update, and
 * pause plus reStart continue from its read length.
 */
package net.torvetor.framework.net.download;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class DownloadManager implements DownloadProgressListener {
    private DownloadService service;
    private OnDownloadListener onDownloadListener;

    /**
     * Handle of the current request; pause disposes it, and each download call replaces it.
     */
    private Disposable subscribe;

    private static DownloadManager instance;

    private DownloadInfo info;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void progress(long read, long contentLength, boolean done) {
        Log.e("progress : ", "read = " + read + "contentLength = " + contentLength);
        // When the server reports fewer bytes than the stored total, the response covers only the
        // remaining range, so the earlier offset is added back. Example: total 1000, resumed at
        // 400, server reports 600 and 100 bytes read, giving a read length of 500.
        if (info.getContentLength() > contentLength) {
            read += (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
        }
        info.setReadLength(read);
        // Progress arrives on the network thread; moving to the main thread lets listeners touch
        // UI, and the values are read from info at delivery time.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadProgress(info.getReadLength(), info.getContentLength());
                if (done) {
                    onDownloadListener.onDownloadCompleted();
                }
            }
        });
    }

    public void start(DownloadInfo info) {
        this.info = info;
        Logger.e("下载：" + info.toString());
        // The service and its client are built once and reused; later calls only replace info.
        if (service == null) {
            DownloadInterceptor interceptor = new DownloadInterceptor(this);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(8, TimeUnit.SECONDS);
            builder.addInterceptor(interceptor);
            OkHttpClient okHttpClient = builder.build();
            service = RetrofitClient.getInstance().getRxjavaRetrofit(okHttpClient).create(DownloadService.class);
        }
        download();
    }

    private void download() {
        // The Range header asks for bytes from the current read length to the end, so a
        // DownloadInfo with read length 0 fetches the whole file.
        subscribe = service.rangeDownload("bytes=" + info.getReadLength() + "-", info.getUrl()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    writeCache(responseBody, new File(info.getSavePath()), info);
                    return info;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                }, throwable -> {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadError(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
                    }
                });
    }


    public void pause() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * Requires start to have run, since it relies on the service and info set there; it resumes
     * from the read length that progress last stored.
     */
    public void reStart() {
        download();
    }

    public void setDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    private void writeCache(ResponseBody responseBody, File file, DownloadInfo info) throws Exception {
        FileChannel channelOut = null;
        RandomAccessFile accessFile = null;
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            long allLength;
            // A stored total of 0 means no length is known yet, so the response's own length is
            // used.
            if (info.getContentLength() == 0) {
                allLength = responseBody.contentLength();
            } else {
                allLength = info.getContentLength();
            }

            // Mode rwd writes each change to the file content synchronously to the storage device.
            accessFile = new RandomAccessFile(file, "rwd");
            channelOut = accessFile.getChannel();

            // Map only the remaining part of the file, starting at the already downloaded length
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, info.getReadLength(), allLength - info.getReadLength());

            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
            }
        } catch (IOException e) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadError(e);
            }
        } finally {
            responseBody.byteStream().close();
            if (channelOut != null) {
                channelOut.close();
            }
            if (accessFile != null) {
                accessFile.close();
            }
        }
    }

    public interface OnDownloadListener {
        void onDownloadStart();

        void onDownloadProgress(long currentLength, long allLength);

        void onDownloadCompleted();

        void onDownloadError(Exception e);
    }
}
