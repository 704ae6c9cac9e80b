/*
 * Runs an AI stain repair. Each bitmap is saved, compressed to a PNG of at most 800 by 800 and
 * uploaded in turn, then a repair request is made with the uploaded links and its result is polled
 * every 500 ms. loop recurses over the list one bitmap at a time and collects links in a shared
 * map; processRequest starts the task and processResult polls it. resultPaths is a shared history
 * that setRepairResultPath trims and getRepairResultPath reads.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.nanchen.compresshelper.CompressHelper;
import com.syvonia.android.AppConfig;
import com.syvonia.android.bean.AiProcessRequestBean;
import com.syvonia.android.bean.AiProcessResultBean;
import com.syvonia.android.bean.UpLoadVoucherBean;
import com.syvonia.android.http.HttpResponseListener;
import com.syvonia.android.module.model.ApiModel;
import com.syvonia.android.module.model.UploadService;
import com.syvonia.android.module.viewinterface.AiProcessDataInterface;
import com.syvonia.android.module.viewinterface.FreeNumView;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.util.SDUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torvetor.framework.utils.Logger;

@Deprecated
public class StainRepairPre extends BasePro {
    /**
     * History of links, newest last: uploads of non-final bitmaps in multi-bitmap runs, plus each
     * repaired result.
     */
    private List<String> resultPaths;
    /**
     * True until the first result is reported; passed to onTaskSuccess, then cleared for the life
     * of this instance.
     */
    private boolean isReduction;

    /**
     * Bound to the looper of the thread that constructs the presenter and used to delay polls.
     */
    private final Handler handler = new Handler();

    public StainRepairPre(Activity context) {
        super(context);
        resultPaths = new ArrayList<>();
        isReduction = true;
    }

    public void toAiProcess(List<Bitmap> bitmaps, AiProcessDataInterface listener) {
        Logger.e("修复开始  >>> " + System.currentTimeMillis());

        // Starts with an empty map that loop fills with uploaded links.
        loop(new HashMap<>(), bitmaps, listener);
    }

    /**
     * Handles bitmaps.get(0), then recurses on the rest of the list with the same map, so bitmaps
     * must be non-empty. Each call saves, compresses and uploads one image, and the next call
     * starts only after this one completes.
     */
    public void loop(Map<String, Object> map, List<Bitmap> bitmaps, AiProcessDataInterface listener) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            Logger.e("开始压缩  >>> " + System.currentTimeMillis());
            // Writes the bitmap to a file so the compressor can work from a path.
            String pathName = ImageUtils.saveImage(bitmaps.get(0));
            // Output goes to the cache directory under a millisecond-timestamp name, scaled to at
            // most 800 by 800 at quality 80.
            File newFile = new CompressHelper
                    .Builder(context)
                    .setMaxWidth(800f)
                    .setMaxHeight(800f)
                    .setQuality(80)
                    .setFileName(System.currentTimeMillis() + SDUtil.getFileSuffixName(pathName))
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(AppConfig.cachePath)
                    .build()
                    .compressToFile(new File(pathName));
            Logger.e("压缩结束  >>> " + System.currentTimeMillis());
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("file_suffix", "png");
            // image_type is 2 when this is the last bitmap, whose link becomes mask_link, and 1
            // for all earlier ones.
            if (bitmaps.size() == 1) objectMap.put("image_type", 2);
            else objectMap.put("image_type", 1);
            Logger.e("开始上传  >>> " + System.currentTimeMillis());
            // The voucher response describes the upload target; the file upload runs on an io
            // thread, and its single result path is emitted before this Observable completes.
            apiModel.getUploadVoucher(context, objectMap, new HttpResponseListener<UpLoadVoucherBean>() {
                @Override
                public void success(UpLoadVoucherBean upLoadVoucherBean) {
                    UploadService.upload(context, upLoadVoucherBean, newFile.getAbsolutePath())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                Logger.e("上传完成  >>> " + System.currentTimeMillis());
                                emitter.onNext(result);
                                emitter.onComplete();
                            }, error -> {
                                emitter.onError(new Exception(error));
                            });
                }

                @Override
                public void error(Exception ex) {
                    // A voucher failure goes straight to the listener without terminating the
                    // emitter, so the recursion stops here.
                    listener.onTackFail(ex);
                }
            });
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(path -> {
            // The last bitmap's link becomes mask_link; earlier links are added to resultPaths and
            // overwrite file_link. For example, with [A, B, M], file_link ends as B's link and
            // mask_link as M's.
            if (bitmaps.size() == 1) map.put("mask_link", path);
            else {
                resultPaths.add(path);
                map.put("file_link", path);
            }
        }, e -> {
            listener.onTackFail(new Exception(e));
        }, () -> {
            // Completion drives the recursion: the remaining bitmaps go to another loop call, so
            // uploads happen strictly one after another.
            List<Bitmap> bitmapList = bitmaps.subList(1, bitmaps.size());

            if (ListUtils.isEmpty(bitmapList)) {
                // With a single bitmap only mask_link is set, so file_link falls back to the
                // newest entry in resultPaths, such as an earlier repair result; resultPaths must
                // be non-empty in that case.
                if (map.keySet().size() == 1) map.put("file_link", resultPaths.get(resultPaths.size() - 1));

                processRequest(map, listener);
            } else loop(map, bitmapList, listener);
        });
    }

    /**
     * Drops the newest pos entries; with three paths, pos 1 keeps the first two. pos must lie
     * between 0 and the list size, and the result is a subList view of the previous list.
     */
    public void setRepairResultPath(int pos) {
        resultPaths = resultPaths.subList(0, resultPaths.size() - pos);
    }

    /**
     * Returns the newest path, or an empty string when the history is empty.
     */
    public String getRepairResultPath() {
        if (ListUtils.isEmpty(resultPaths)) return "";
        return resultPaths.get(resultPaths.size() - 1);
    }

    /**
     * 第一步 开始智能修复
     */
    private void processRequest(Map<String, Object> map, AiProcessDataInterface listener) {
        Logger.e("开始修复  >>> " + System.currentTimeMillis());
        new ApiModel().getAiStainRepairRequest(context, map, new HttpResponseListener<AiProcessRequestBean>() {
            @Override
            public void success(AiProcessRequestBean module) {
                Logger.e("修复结束  >>> " + System.currentTimeMillis());

                // Only code 1 with data goes on to polling by task id; any other response reports
                // the server message as a failure.
                if (module.getCode() == 1 && module.getData() != null) {
                    processResult(module.getData().getTask_id(), listener);
                } else {
                    listener.onTackFail(new Exception(module.getMessage()));
                }
            }

            @Override
            public void error(Exception ex) {
                listener.onTackFail(ex);
            }
        });
    }

    /**
     * 第二步 轮询修复结果
     */
    private void processResult(String taskId, AiProcessDataInterface listener) {
        Logger.e("轮训结果开始  >>> " + System.currentTimeMillis());

        // Each poll builds a new request map that holds only the task id.
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", taskId);

        // Polls until has_result is 1, with no retry limit; a request error, a code other than 1 or
        // a finishing screen stops polling.
        apiModel.getAiProcessResult(context, map, new HttpResponseListener<AiProcessResultBean>() {
            @Override
            public void success(AiProcessResultBean module) {
                if (module.getCode() == 1 && module.getData() != null) {
                    if (module.getData().getHas_result() == 1) {
                        Logger.e("轮训结果结束  >>> " + System.currentTimeMillis());

                        // The link is appended before the listener is told, so getRepairResultPath
                        // already returns it inside onTaskSuccess.
                        resultPaths.add(module.getData().getFile_link());
                        listener.onTaskSuccess(module.getData().getFile_link(), isReduction);

                        // Only the first success of this instance reports isReduction as true.
                        if (isReduction) {
                            isReduction = false;
                        }
                    } else {
                        // Reposted through the handler so each poll waits 500 ms; stops once the
                        // screen is finishing.
                        if (context.isFinishing()) return;
                        handler.postDelayed(() -> {
                            // Checked again when the delayed poll fires, because the screen may
                            // start finishing during the wait.
                            if (context.isFinishing()) return;
                            processResult(taskId, listener);
                        }, 500);
                    }
                } else {
                    listener.onTackFail(new Exception(module.getMessage()));
                }
            }

            @Override
            public void error(Exception e) {
                listener.onTackFail(e);
            }
        });
    }

    public void getFreeNum(FreeNumView freeNumView) {
        apiModel.getFreeNum(context, freeNumView);
    }

}
