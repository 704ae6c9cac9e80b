/*
 * Collects video files from per-account subfolders of another app's cache directory and exposes
 * them as LiveData plus observable counters for data binding. Each operation builds an RxJava
 * chain that does file or media work on the IO scheduler and applies results on the main thread.
 * Every subscription joins one CompositeDisposable that destroy() disposes. loadVideos feeds
 * addVideo, which merges new files ahead of the list already held, and delete and clear remove
 * files on disk and then update or reload that list. download and downloadIncomplete process
 * selected paths into the Movies directory while a progress dialog counts items.
 */
package com.syvonia.android.vm;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.MyApplication;
import com.syvonia.android.activity.dialog.WVDownloadDialog;
import com.syvonia.android.activity.listeners.BiCallback;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.torvetor.framework.utils.ListUtil;
import net.torvetor.framework.utils.Logger;

public class WechatVideoViewModel extends ViewModel {

    /**
     * Replaced by each download or downloadIncomplete call, so the callbacks of a running chain
     * use whichever dialog was created last.
     */
    private WVDownloadDialog downloadDialog;

    public ObservableInt selected=new ObservableInt(0);

    /**
     * Set to the list size after every addVideo and after delete completes.
     */
    public ObservableInt total=new ObservableInt(0);

    /**
     * Recomputed from the current list only when a load completes or fails.
     */
    public ObservableBoolean showEmpty =new ObservableBoolean(true);

    /**
     * addVideo and delete change the held list in place and then set the same instance back.
     */
    public MutableLiveData<List<File>> videos= new MutableLiveData<>();

    //最近刷新了numbers个数据
    public int light = 0;

    /**
     * Owns every subscription created here, so destroy() stops all pending work at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void loadVideos(RefreshLayout refreshLayout) {
        // When this directory is missing the method returns without changing the list and only
        // ends the refresh.
        File cacheDir = new File("/storage/emulated/0/Android/data/com.tencent.mm/cache");
        if(cacheDir.exists()){
            // Only directories whose names are exactly 32 characters count as account folders, and
            // listFiles returns null when the directory cannot be read.
            File[] encodes = cacheDir.listFiles(pathname -> pathname.isDirectory()&&pathname.getName().length()==32);
            if(encodes==null){
                if(refreshLayout!=null) refreshLayout.finishRefresh();
                return;
            }
            // just() emits the array once, so addVideo runs at most once before completion ends
            // the refresh.
            compositeDisposable.add(Observable.just(encodes)
                    .map(ls -> {
                        List<File> temp = new ArrayList<>();
                        for (File l:ls) {
                            File wxVideoDir=new File(l, "finder/video");
                            // Everything listed under finder/video is taken, files and
                            // subdirectories alike.
                            if(wxVideoDir.exists()) temp.addAll(Arrays.asList(wxVideoDir.listFiles()));
                        }
                        return temp;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::addVideo, ignore -> {
                        // On error the list is left as it was and the refresh is still ended.
                        showEmpty.set(ListUtil.isEmpty(videos.getValue()));
                        if(refreshLayout!=null) refreshLayout.finishRefresh();
                    }, () -> {
                        showEmpty.set(ListUtil.isEmpty(videos.getValue()));
                        if(refreshLayout!=null) refreshLayout.finishRefresh();
                    }));
        }else if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Example: held [a,b] and incoming [c,a] gives removeAll leaving [c], then [c,a,b] with
     * light=1, because File equality compares paths. An empty input clears the list, and when
     * nothing is held the incoming list is stored as is.
     */
    private void addVideo(List<File> s) {
        light=0;
        if(ListUtil.isEmpty(s)){
            videos.setValue(new ArrayList<>());
        }else{
            List<File> files=this.videos.getValue();
            if(!ListUtil.isEmpty(files)){
                s.removeAll(files);
                files.addAll(0,s);
                light=s.size();
                s=files;
            }
            this.videos.setValue(s);
        }
        this.total.set(this.videos.getValue().size());
    }

    public void downloadIncomplete(Context context,List<String> ls) {
        AtomicInteger a_success = new AtomicInteger();
        AtomicInteger a_fail = new AtomicInteger();
        // The true flag and item count configure the dialog, which plus() advances once per
        // processed path.
        this.downloadDialog=new WVDownloadDialog(context,true,ls.size());
        downloadDialog.show();
        // map runs items one after another on a single IO thread, in the given order.
        compositeDisposable.add(Observable.fromArray(ls.toArray(new String[ls.size()]))
                .map(s -> {
                            // Each output is named from the current millisecond timestamp, and the
                            // conversion blocks until FFmpegEditor returns.
                            FFmpegEditor.executeSyncHandleIncompleteVideo(s,PathUtils.getExternalMoviesPath()+"/Watermark-"+System.currentTimeMillis()+".mp4");
                            return true;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                            downloadDialog.plus();
                            if (success) {
                                a_success.getAndIncrement();
                            } else {
                                a_fail.getAndIncrement();
                            }
                        }
                        , error -> {
                            // An exception from any item ends the chain, so later paths are not
                            // processed and completion does not run.
                            ToastUtils.showShort("保存异常" + error.getMessage());
                            downloadDialog.dismiss();
                        }, () -> {
                            downloadDialog.dismiss();
                            if (a_fail.get() == 0) {
                                ToastUtils.showShort("已全部保存到Movies目录");
                            } else {
                                ToastUtils.showShort("已保存成功" + a_fail.get() + "个，失败" + a_fail.get() + "个");
                            }
                        }
                ));
    }

    /**
     * Copies each video that yields a last frame into the Movies directory; paths without a frame
     * or whose copy fails are collected and handed to the callback with the success count.
     */
    public void download(Context context, List<String> ls, BiCallback<Integer, List<String>> callback) {
        this.downloadDialog=new WVDownloadDialog(context,false,ls.size());
        downloadDialog.show();
        AtomicInteger a_success = new AtomicInteger();
        List<String> failed = new ArrayList<>();
        compositeDisposable.add(Observable.fromArray(ls.toArray(new String[ls.size()]))
                .map(s -> {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                retriever.setDataSource(s);
                                // The duration is in milliseconds and getFrameAtTime takes
                                // microseconds, so 5000 ms becomes 4,999,999 µs, just before the
                                // end. A missing duration makes parseLong throw, which ends the
                                // whole chain through the error handler.
                                Bitmap bitmap = retriever.getFrameAtTime((Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000) - 1);
                                if (bitmap != null) {
                                    String targetFilePath = PathUtils.getExternalMoviesPath() + "/Watermark-" + System.currentTimeMillis() + ".mp4";
                                    // A failed copy returns the source path, which the subscriber
                                    // adds to the failure list.
                                    if (!FileUtils.copy(s, targetFilePath)) {
                                        return s;
                                    }
                                    // Registers the copy with the media scanner so it shows in
                                    // galleries.
                                    SDUtil.scanPhoto(MyApplication.getContext(), targetFilePath);
                                    a_success.getAndIncrement();
                                    // The empty string marks success, and only successes advance
                                    // the dialog.
                                    return "";
                                } else {
                                    return s;
                                }
                            } finally {
                                retriever.release();
                            }
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(failPath -> {
                            if (StringUtil.isEmpty(failPath)) {
                                downloadDialog.plus();
                            } else {
                                failed.add(failPath);
                            }
                        }
                        , error -> {
                            ToastUtils.showShort("保存异常" + error.getMessage());
                            downloadDialog.dismiss();
                        }, () -> {
                            downloadDialog.dismiss();
                            if (ListUtil.isEmpty(failed)) {
                                ToastUtils.showShort("已全部保存到Movies目录");
                                // On full success the callback gets a fresh empty list instead of
                                // the collected one.
                                callback.onCall(a_success.get(), new ArrayList<>());
                            } else {
                                callback.onCall(a_success.get(), failed);
                            }
                        }
                ));
    }

    /**
     * Deletes each path on the IO thread, then on completion drops list entries whose absolute
     * path matches one of the given strings.
     */
    public void delete(List<String> ls) {
        compositeDisposable.add(Observable.fromArray(ls.toArray(new String[ls.size()]))
                .map(FileUtils::delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> Logger.e("删除 >>> " + ok)
                        , Throwable::printStackTrace
                        , () -> {
                            List<File> newList = videos.getValue();
                            // Removes entries through the iterator so the held list is changed in
                            // place without a concurrent modification error.
                            Iterator<File> iterator = newList.listIterator();
                            while (iterator.hasNext()) {
                                if (ls.contains(iterator.next().getAbsolutePath())) {
                                    iterator.remove();
                                }
                            }
                            light = 0;
                            this.total.set(newList.size());
                            videos.setValue(newList);
                        }));
    }

    /**
     * Deletes every file currently listed, then reloads from disk with no refresh layout to end.
     */
    public void clear(){
        compositeDisposable.add(Observable.fromArray(videos.getValue().toArray(new File[videos.getValue().size()]))
                .map(FileUtils::delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok->Logger.e("删除 >>> "+ok)
                        ,e->Logger.e(e.getMessage())
                        ,()->{
                    ToastUtils.showShort("列表清空成功");
                    loadVideos(null);
                }));
    }

    /**
     * Reports true when the retriever accepts the file as a data source and false when
     * setDataSource throws.
     */
    public void veriVideo(File file, Consumer<Boolean> callback) {
        compositeDisposable.add(Observable.just(file)
                .map(f -> {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(f.getAbsolutePath());
                    return true;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, e -> callback.accept(false)));
    }

    /**
     * After dispose, any chain later added to the composite is disposed at once rather than run.
     */
    public void destroy() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
