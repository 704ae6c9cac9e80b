// Replacement for the ixuea Android downloader: downloads over OkHttp on a thread pool, reporting
// start, progress, success or failure to the info's listener on the main thread. pause stops the
// transfer and keeps the partial file (a later download continues it with a Range request when the
// server allows); remove stops it and deletes the file.
package com.ixuea.android.downloader.callback;

import android.os.Handler;
import android.os.Looper;

import com.ixuea.android.downloader.config.Config;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    private final Map<DownloadInfo, Call> calls = new ConcurrentHashMap<>();

    public DownloadManager(Config config) {
        executor = Executors.newFixedThreadPool(config.getDownloadThread());
    }

    /**
     * Each download starts at once and onWaited is never reported; extra jobs just queue in the
     * executor, while the library reports a waiting state.
     */
    public void download(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        report(info, DownloadListener::onStart);
        executor.execute(() -> run(info));
    }

    public void pause(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_PAUSED);
        cancel(info);
        report(info, DownloadListener::onPaused);
    }

    public void remove(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_REMOVED);
        cancel(info);
        new File(info.getPath()).delete();
        report(info, DownloadListener::onRemoved);
    }

    private void cancel(DownloadInfo info) {
        Call call = calls.remove(info);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The whole file goes over one request here, resuming only when the file length matches the
     * stored progress; the library can split a download across several threads.
     */
    private void run(DownloadInfo info) {
        File file = new File(info.getPath());
        long start = info.getProgress() > 0 && file.length() == info.getProgress() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(info.getUri());
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        Call call = client.newCall(request.build());
        calls.put(info, call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IllegalStateException("GET " + info.getUri() + ": " + response.code());
            }
            boolean append = start > 0 && response.code() == 206;
            ResponseBody body = response.body();
            long done = append ? start : 0;
            info.setSize(done + body.contentLength());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long lastReported = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, read);
                    done += read;
                    info.setProgress(done);
                    // Reports about every 1% of the size.
                    if (done - lastReported >= Math.max(info.getSize() / 100, 8192)) {
                        lastReported = done;
                        long progress = done;
                        long size = info.getSize();
                        report(info, l -> l.onDownloading(progress, size));
                    }
                }
            }
            info.setSize(done);
            info.setStatus(DownloadInfo.STATUS_COMPLETED);
            long size = done;
            report(info, l -> l.onDownloading(size, size));
            report(info, DownloadListener::onDownloadSuccess);
        } catch (Exception e) {
            // A paused or removed download has already reported its state.
            if (info.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                // A failure resets the status to STATUS_NONE here; the library has its own error
                // status for this.
                info.setStatus(DownloadInfo.STATUS_NONE);
                DownloadException error = new DownloadException("download of " + info.getUri() + " failed", e);
                report(info, l -> l.onDownloadFailed(error));
            }
        } finally {
            calls.remove(info);
        }
    }

    private interface Report {
        void to(DownloadListener listener);
    }

    private void report(DownloadInfo info, Report report) {
        main.post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) {
                report.to(listener);
            }
        });
    }
}
