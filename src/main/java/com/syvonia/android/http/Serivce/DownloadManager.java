/*
 * Downloads a URL into a local folder as an RxJava pipeline and resumes from a partial file when
 * the server allows it. Each download call first asks the server for the size and builds a
 * DownloadInfo with a file name and folder. It then picks a local name that does not clash with an
 * already complete file, and hands the result to DownloadSubscribe, which streams the body to
 * disk. The shared downCalls map is guarded by synchronizing on itself and holds the Call of each
 * running URL. It lets a repeated download of the same URL be dropped and lets cancel abort it.
 * Work runs on the io scheduler, and observer callbacks arrive on the Android main thread.
 */
package com.syvonia.android.http.Serivce;

import com.syvonia.android.AppConfig;
import com.syvonia.android.MyApplication;
import com.syvonia.android.http.bean.DownloadInfo;
import com.syvonia.android.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载
 */
public class DownloadManager {
    /**
     * Lazily created singleton; getInstance publishes it with compareAndSet, so at most one
     * instance is ever stored.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();
    /**
     * Keyed by URL; it holds an entry only while that URL's request or body read is in progress,
     * and every access locks on the map itself.
     */
    private HashMap<String, Call> downCalls;//用来存放各个下载的请求
    private OkHttpClient mClient;//OKHttpClient;

    //获得一个单例类
    public static DownloadManager getInstance() {
        // If two threads race, the loser's freshly built instance is discarded and the next pass
        // returns the stored winner.
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    /**
     * The single OkHttpClient built here is used both for the size probe and for the body
     * download.
     */
    private DownloadManager() {
        downCalls = new HashMap<>();
        mClient = new OkHttpClient.Builder().build();
    }
    /**
     * @param url      下载连接
     * @param observer 用来回调的 observer
     */
    public void download(String url, DownLoadObserver observer) {
        //Observable.just(url)参数在subscribe订阅方法中用到
        Observable.just(url)
                .filter(s -> {
                    // First duplicate check, made before any network work, so a URL already
                    // downloading produces no emission at all.
                    synchronized (downCalls) {
                        return !downCalls.containsKey(s);
                    }
                })//call的map已经有了,就证明正在下载,则这次不下载
                .flatMap(s -> Observable.just(createDownInfo(s,"","")))//生成downInfo
                .map(this::getRealFileName)//检测本地文件夹,生成新的文件名
                .flatMap(downloadInfo -> Observable.create(new DownloadSubscribe(downloadInfo)))//下载
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                .subscribeOn(Schedulers.io())//在子线程执行
                .subscribe(observer);//添加观察者
    }
    /**
     * Same pipeline as the one-argument form, but a caller-given file name (used only if it
     * contains a dot) and folder replace the URL-derived name and default folder.
     */
    public void download(String url,String fileName,String path, DownLoadObserver observer) {
        //Observable.just(url)参数在subscribe订阅方法中用到
        Observable.just(url)
                .filter(s -> {
                    synchronized (downCalls) {
                        return !downCalls.containsKey(s);
                    }
                })//call的map已经有了,就证明正在下载,则这次不下载
                .flatMap(s -> Observable.just(createDownInfo(s,fileName,path)))//生成downInfo
                .map(this::getRealFileName)//检测本地文件夹,生成新的文件名
                .flatMap(downloadInfo -> Observable.create(new DownloadSubscribe(downloadInfo)))//下载
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                .subscribeOn(Schedulers.io())//在子线程执行
                .subscribe(observer);//添加观察者
    }
    //取消下载
    public void cancel(String url) {
        // Cancelling makes the blocked execute or body read in DownloadSubscribe fail, which
        // reaches the observer as an error; the entry is removed even when no Call is stored.
        synchronized (downCalls) {
            Call call = downCalls.get(url);
            if (call != null) {
                call.cancel();//取消
            }
            downCalls.remove(url);
        }
    }


    //创建DownInfo
    private DownloadInfo createDownInfo(String url,String fileName,String path) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        // Blocking network call; it runs on the io thread because of subscribeOn in download.
        long contentLength = getContentLength(url);//获得文件大小
        downloadInfo.setTotal(contentLength);

        if(StringUtil.isString(fileName)&&fileName.contains(".")){
            downloadInfo.setFileName(fileName);
        }else {
            downloadInfo.setFileName(url.substring(url.lastIndexOf("/")));//获得文件名
        }

        if(StringUtil.isString(path)){
            downloadInfo.setPath(path);
        }else {
            // Empty or absent folder falls back to AppConfig.PUBLIC_SD_FILE.
            downloadInfo.setPath(AppConfig.PUBLIC_SD_FILE);
        }

        return downloadInfo;
    }

    /**
     * 检测本地是否存在同名文件,并自动修改文件名
     *
     * @param downloadInfo
     * @return
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {

        // Progress starts as the length of any existing file of this name, which is what
        // DownloadSubscribe later resumes from.
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0, contentLength = downloadInfo.getTotal();

        //先在自己定义的位置找传入的文件名是否存在
        File file = new File(downloadInfo.getPath(), fileName);
        if (file.exists()) {
            //找到了文件,代表已经下载过,则获取其长度
            downloadLength = file.length();
        }

        // Suffix counter; the candidate name is always built from the original fileName, so
        // attempts go "v(1).mp4", "v(2).mp4", not "v(1)(2).mp4".
        int i = 1;
        //文件大小未知时不做比较
        while (contentLength > 0 && downloadLength >= contentLength) {
            //这个循环主要判断,如果本地存在同名文件,downloadLength 就会大于 contentLength
            int dotIndex = fileName.lastIndexOf(".");

            String fileNameOther;
            if(dotIndex == -1){
                fileNameOther = fileName + "(" + i + ")";
            }else{
                // For "v.mp4" with total 1000 and a 1000-byte local copy, "v(1).mp4" is tried; if
                // it does not exist its length is 0, the loop ends and progress is 0. A 400-byte
                // "v.mp4" never enters the loop and resumes at 400; an unknown size (-1) skips the
                // loop too.
                fileNameOther = fileName.substring(0, dotIndex) + "(" + i + ")" + fileName.substring(dotIndex);
            }

            File newFile = new File(downloadInfo.getPath(), fileNameOther);
            file = newFile;
            downloadLength = newFile.length();
            i++;
        }
        //设置改变过的文件名/大小
        downloadInfo.setProgress(downloadLength);
        downloadInfo.setFileName(file.getName());
        return downloadInfo;
    }

    /**
     * 获取下载长度
     *
     * @param downloadUrl
     * @return
     */
    private long getContentLength(String downloadUrl) {
        // Issues a full GET only to read the Content-Length and closes the response without
        // reading the body.
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // A zero length is turned into -1, so both "empty" and "unknown" skip the rename
                // loop in getRealFileName; failures and IOExceptions also return -1.
                return contentLength == 0 ? -1L : contentLength;
            }
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * 真正的文件下载
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        /**
         * Shared with the pipeline; its progress, file name and path are changed here and the same
         * object is emitted on each update.
         */
        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws Exception {
            String url = downloadInfo.getUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的长度

            // Requests the bytes from the current progress onward, e.g. "bytes=400-" after a
            // 400-byte partial file.
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("RANGE", "bytes=" + downloadLength + "-")
                    .build();
            Call call = mClient.newCall(request);
            synchronized (downCalls) {
                // Second duplicate check under the lock: two downloads of one URL can both pass
                // the filter in download, but only the first to get here registers its Call; the
                // other completes without data.
                if (downCalls.containsKey(url)) {
                    emitter.onComplete();
                    return;
                }
                downCalls.put(url, call);//把这个添加到call里,方便取消
            }
            // First emission carries the starting progress before any bytes arrive.
            emitter.onNext(downloadInfo);
            //初始进度信息
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                synchronized (downCalls) {
                    downCalls.remove(url);
                }
                // Rethrowing from the create callback delivers the IOException to the observer's
                // onError.
                throw e;
            }
            if (!response.isSuccessful()) {
                response.close();
                synchronized (downCalls) {
                    downCalls.remove(url);
                }
                emitter.onError(new IOException("HTTP " + response.code()));
                return;
            }
            // A 200 instead of 206 means the server sent the whole file, so progress restarts at 0
            // and the file is overwritten rather than appended to.
            if (response.code() != 206) {
                downloadLength = 0;
            }

            MediaType mediaType = response.body().contentType();
            // The extension comes from the MIME subtype: "video/mp4" gives "mp4", while a missing
            // type or one with a hyphen such as "octet-stream" falls back to "mp4".
            String type = mediaType == null ? "mp4" : mediaType.subtype();
            if (type.contains("-")) {
                type = "mp4";
            }
            // A name with no dot, or one with a query part, is replaced by the current time in
            // milliseconds plus that extension.
            if (!downloadInfo.getFileName().contains(".")) {
                try {
                    downloadInfo.setFileName(System.currentTimeMillis() + "." + type);
                } catch (Exception e) {
                    downloadInfo.setFileName(System.currentTimeMillis() + ".mp4");
                }
            } else {
                if (downloadInfo.getFileName().contains("?")) {
                    try {
                        downloadInfo.setFileName(System.currentTimeMillis() + "." + type);
                    } catch (Exception e) {
                        downloadInfo.setFileName(System.currentTimeMillis() + ".mp4");
                    }
                }
            }

            File file = new File(downloadInfo.getPath(), downloadInfo.getFileName());
            InputStream is = null;
            FileOutputStream fileOutputStream = null;
            try {
                is = response.body().byteStream();
                // Append mode when the server resumes, so new bytes follow any partial file whose
                // length was taken as progress.
                fileOutputStream = new FileOutputStream(file, downloadLength > 0);
                // downloadLength counts from the resume point, so progress is total bytes on disk,
                // not bytes of this response.
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    downloadLength += len;
                    // Emits only when the count changed, i.e. for every non-empty read.
                    if (downloadInfo.getProgress() != downloadLength) {
                        downloadInfo.setProgress(downloadLength);//设置进度
                        emitter.onNext(downloadInfo);//调用onNext
                    }
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                // After onError the code still runs finally, setPath and onComplete; the emitter
                // ignores the onComplete once an error was signalled.
                emitter.onError(e);
            } finally {
                // The URL is removed after the read ends, whether it completed or failed.
                synchronized (downCalls) {
                    downCalls.remove(url);
                }
                //关闭IO流
                if (is != null) {
                    is.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            //保存路径
            downloadInfo.setPath(file.getAbsolutePath());
            // By now the path field holds the file's absolute path instead of the folder, so the
            // last emitted info points at the finished file.
            emitter.onComplete();//完成
        }
    }


}
