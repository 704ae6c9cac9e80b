/*
 * Shows a finished image result and lets the user save it, share it to WeChat, open a video
 * comparison and send feedback. With `original`/`result` extras it saves the result to the gallery
 * at once, by a local scan, an asset decode or a download. With both empty it asks `SuccessPre`
 * for the history record of `task_id`, and `initView(DataBean)` later fills those two fields. Save
 * callbacks set `isSave`, which `finish(int)` reads to decide whether to ask before closing.
 * `flag` and `unHistory` record which of the two modes is active and steer the close button and
 * the closing toast.
 */
package com.syvonia.android.module.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.bean.HistoryRecordBean;
import com.syvonia.android.bean.PreviewDataItemBean;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.http.Serivce.DownLoadObserver;
import com.syvonia.android.http.Serivce.DownloadManager;
import com.syvonia.android.module.presenter.SuccessPre;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.module.viewinterface.HistoryDetailsDataInterface;
import com.syvonia.android.util.AndroidBug5497Workaround;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.PermissionsUtil;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.SPUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.view.PreviewView;
import com.syvonia.android.view.ResultFeedbackView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import net.torvetor.framework.wxapi.WechatOAuth2;

/**
 * Passed to `SuccessPre.getHistory` as the listener, so history data comes back through the
 * `initView(DataBean)` override rather than through intent extras.
 */
@Deprecated
public class SuccessActivity extends SimpleActivity implements HistoryDetailsDataInterface {

    ImageButton back;

    TextView close;

    TextView pathText;

    ImageView share_wechat__friendCriclr;

    ImageView share_wechat__friend;

    LinearLayout shareWechatAction;

    PreviewView previewView;

    LinearLayout composite_video;

    ResultFeedbackView resultFeedbackView;
    /**
     * Only the value "whxf" matters: it makes `initCenter` save via `saveBitmap`, treating
     * `result` as an already local file.
     */
    String iswuhen;

    /**
     * Key for both the history fetch and the feedback post.
     */
    String task_id;

    /**
     * Filled from intent extras, or overwritten by `initView(DataBean)` in history mode; both
     * empty is what selects history mode in `initCenter`.
     */
    String original = "";
    String result = "";

    /**
     * True in history mode; the close button then downloads and saves instead of finishing.
     */
    private boolean flag = false;

    /**
     * Written only by the save callbacks, which run asynchronously after permission is granted;
     * stays false until one of them succeeds.
     */
    boolean isSave=false;

    /**
     * Cleared when history data arrives, which suppresses the saved-to-history toast in
     * `finish()`.
     */
    private boolean unHistory=true;

    /**
     * "FreeTrial" selects asset saving, direct sharing from `pathResult`, and closing without
     * confirmation or toast.
     */
    private String isFreeTrial;
    /**
     * Set only by `saveAssetBitmap`; null until that save runs, or when it fails.
     */
    private String pathResult;
    LinearLayout success_background;
    LinearLayout ll_preview_imageview;
    ImageView preview_imageview;
    SuccessPre successPre;

    LinearLayout video_editvideo;
    LinearLayout video_videologo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initView` must run before `initCenter`, which reads and changes the views, and
        // `initAction` last, after the fields it reads are set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }


    private void initView() {
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        share_wechat__friendCriclr = findViewById(R.id.share_wechat__friendCriclr);
        share_wechat__friend = findViewById(R.id.share_wechat__friend);
        previewView = findViewById(R.id.preview_view);
        shareWechatAction = findViewById(R.id.share_wechat_action);
        pathText = findViewById(R.id.success_path);
        resultFeedbackView = findViewById(R.id.resultFeedbackView);
        ll_preview_imageview= findViewById(R.id.ll_preview_imageview);
        success_background  = findViewById(R.id.success_background);
        preview_imageview  = findViewById(R.id.preview_imageview);
        video_editvideo = findViewById(R.id.video_editvideo);
        video_videologo  = findViewById(R.id.video_videologo);
        composite_video = findViewById(R.id.composite_video);
    }

    private void initCenter(Bundle savedInstanceState) {
        pathText.setVisibility(View.VISIBLE);
        successPre=new SuccessPre();
        AndroidBug5497Workaround.assistActivity(this);
        task_id = getIntent().getStringExtra("task_id");
        original = getIntent().getStringExtra("original");
        result = getIntent().getStringExtra("result");
        iswuhen= getIntent().getStringExtra("iswuhen");
        isFreeTrial=getIntent().getStringExtra("isFreeTrial");
        // Also true when the extra is absent (null), so the logo, edit and feedback views show
        // unless the extra is exactly "".
        if(!"".equals(isFreeTrial)){
            video_videologo.setVisibility(View.VISIBLE);
            video_editvideo.setVisibility(View.VISIBLE);
            resultFeedbackView.setVisibility(View.VISIBLE);
        }



        // No image paths in the extras means the result must be fetched by `task_id`; the
        // `PreviewView` then shows it instead of the plain image view.
        if (StringUtil.isEmpty(original) && StringUtil.isEmpty(result)) {
            flag = true;
            preview_imageview.setVisibility(View.GONE);
            ll_preview_imageview.setVisibility(View.GONE);
            previewView.setVisibility(View.VISIBLE);
            // Returns before data arrives; until the callback, `original` and `result` stay empty.
            successPre.getHistory(task_id,this);
        } else {
            flag = false;
            previewView.setVisibility(View.GONE);
            preview_imageview.setVisibility(View.VISIBLE);
            ll_preview_imageview.setVisibility(View.VISIBLE);
           // Picks one save path: "whxf" scans `result` as a local file, "FreeTrial" decodes it
           // from app assets, anything else downloads it.
           if( iswuhen.equals("whxf")){
               saveBitmap();
            }else   if("FreeTrial".equals(isFreeTrial)){
               saveAssetBitmap();
            }else{
               downloadAndSaveBitmap();

            }
            // The preview loads `result` directly, independent of whether or when the save
            // finishes.
            Glide.with(mActivity).load( result).into(preview_imageview);


        }
    }

    private void initAction() {
        back.setOnClickListener(v -> {
            // Goes through `finish(int)`, so leaving an unsaved image still triggers the
            // confirmation dialog.
            finish(RESULT_CANCELED);
        });
        close.setOnClickListener(v -> {
            // In history mode, close saves the record's image and leaves the activity open;
            // finishing then needs the back button.
            if (flag) {
                downloadAndSaveBitmap();
            } else {

                finish(RESULT_OK);
            }
        });
        // `throttleFirst` passes only the first tap in each 300 ms window, so rapid taps do not
        // start several downloads or shares.
        RxView.clicks(share_wechat__friend).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new CurrencyOnClick() {
            @Override
            protected void onViewOnclick() {
                // The free-trial branch shares pathResult as saved by saveAssetBitmap; the other
                // branch shares it only after the download completes.
                if("FreeTrial".equals(isFreeTrial)){
                    WechatOAuth2.shareUrl(  pathResult, getString(R.string.app_name), getString(R.string.app_name));


                }else{
                // Downloads `result` again after storage permission, then scans the downloaded
                // file and shares its path once the download completes.
                CommUtil.loadStoragePermission(mActivity, () -> DownloadManager.getInstance().download(result, new DownLoadObserver() {
                    @Override
                    public void onComplete() {
                        if (downloadInfo != null) {
                            try {
                                String path = SDUtil.scanFile(mActivity, downloadInfo.getPath(), false);
                                WechatOAuth2.shareUrl(  path, getString(R.string.app_name), getString(R.string.app_name));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }), "权限申请", "需要将图片保存到本地，请在下个弹窗中点击“允许”。");
                }
            }
        });
        RxView.clicks(share_wechat__friendCriclr).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new CurrencyOnClick() {
            @Override
            protected void onViewOnclick() {

                if("FreeTrial".equals(isFreeTrial)){

                    // A null `pathResult` means the asset save has not finished yet or has failed.
                    if (pathResult == null) {
                        ToastUtils.showShort("保存到相册失败，请检查权限");
                        return;
                    }
                    // The authority string must match the `FileProvider` declared in the manifest,
                    // or `getUriForFile` throws.
                    Uri uri = FileProvider.getUriForFile(mActivity, "com.syvonia.android.fileprovider", new File(  pathResult));

                    WechatOAuth2.shareMomentsImage(mActivity, uri,  getString(R.string.app_name), getString(R.string.app_name));


                }else{
                CommUtil.loadStoragePermission(mActivity, () -> DownloadManager.getInstance().download(result, new DownLoadObserver() {
                    @Override
                    public void onComplete() {
                        if (downloadInfo != null) {
                            try {
                                String path = SDUtil.scanFile(mActivity, downloadInfo.getPath(), false);
                                Uri uri = FileProvider.getUriForFile(mActivity, "com.syvonia.android.fileprovider", new File(path));

                                WechatOAuth2.shareMomentsImage(mActivity, uri,  getString(R.string.app_name), getString(R.string.app_name));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }), "权限申请", "需要将图片保存到本地，请在下个弹窗中点击“允许”。");
                }
            }
        });

        // The longer 1000 ms throttle guards against opening the preview activity twice.
        RxView.clicks(composite_video).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new CurrencyOnClick() {
            @Override
            protected void onViewOnclick() {
                // In history mode both fields stay empty until the history callback arrives, so an
                // early tap only shows the retry toast.
                if(StringUtil.isEmpty(original) && StringUtil.isEmpty(result)) {
                    ToastUtils.showShort("网络延迟请再次点击！");
                }else {
                    Intent intent = new Intent(mActivity, PreviewVideoActivity.class);
                    intent.putExtra("original",original);
                    intent.putExtra("result",result);
                    startActivity(intent);
                }
            }
        });
        //反馈效果
        resultFeedbackView.setResultFeedbackContent(new ResultFeedbackView.ResultFeedbackContent() {
            @Override
            public void postData(String content, int score) {
                // Only `resultFeedbackView.onSuccess` waits for the post to finish.
                successPre.getResultFeedback(SuccessActivity.this.mActivity,task_id, content, score,() -> {
                    resultFeedbackView.onSuccess();
                });
                // Runs right after the request is started, whatever the post's outcome.
                SPUtil.setParam(SuccessActivity.this, "wxhp", "wxhp");
            }

            @Override
            public void artificialAction() {
                // Opens an in-app web page for manual support.
                JumpUtil.JumpToWebViewActivity(mActivity, "http://support.example");
            }
        });
    }


    /**
     * Treats `result` as a local file path, scans it into the gallery after permission, and shows
     * the shortened path.
     */
    public void saveBitmap() {
        PermissionsUtil.permissionsRequest(mActivity, "需要将图片保存到本地，请在下面弹窗中点击“允许”。",
                new PermissionsUtil.PermissionsUtilSuccessListener() {
                    @Override
                    protected void onSuccess() {
                        try {
                            Log.e("TAG", "result");
                            // Any `IOException` here leaves `isSave` false and shows the failure
                            // toast.
                            String path = SDUtil.scanFile(mActivity, result, true);
                            if (path.contains("/storage/emulated/0")) {
                                // Drops the first 19 characters, the length of
                                // "/storage/emulated/0", e.g. "/storage/emulated/0/DCIM/a.jpg"
                                // becomes "/DCIM/a.jpg".
                                path = path.substring(19, path.length());
                                pathText.setText("图片路径：（" + path + ")");

                            }

                            isSave = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("保存到相册失败，请检查权限");
                            isSave = false;
                        }

                    }
                });

    }
    /**
     * Decodes `result` from app assets, writes it as a JPEG through `saveImageToGallery`, and
     * stores the path in `pathResult` for the share buttons.
     */
    public void saveAssetBitmap() {
        CommUtil.loadStoragePermission(mActivity, () -> {
            try {
                String path =  saveImageToGallery(mActivity,assets(result));
                // Assigned before the check below, so a failed write leaves `pathResult` null; the
                // null then throws on `contains`, and the catch reports the failure.
                pathResult=path;
                if (path.contains("/storage/emulated/0")) {
                    path = path.substring(19);
                    pathText.setText("图片路径：（" + path + ")");

                    // The success toast shows only when the path is under the primary storage
                    // prefix; otherwise the save still counts via `isSave`.
                    ToastUtils.showShort("已经保存到相册");
                }

                isSave = true;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("保存到相册失败，请检查权限");
                isSave = false;
            }
        }, "权限申请", "需要将图片保存到本地，请在下面弹窗中点击“允许”。");
    }


    /**
     * After storage permission, downloads `result` via `DownloadManager` and scans the downloaded
     * file into the gallery when the download completes.
     */
    public void downloadAndSaveBitmap() {
        CommUtil.loadStoragePermission(mActivity, () -> DownloadManager.getInstance().download(result, new DownLoadObserver() {

            @Override
            public void onComplete() {
                try {
                    if (downloadInfo != null) {
                        String path = SDUtil.scanFile(mActivity, downloadInfo.getPath(), true);
                        if (path.contains("/storage/emulated/0")) {
                            path = path.substring(19, path.length());
                            pathText.setText("图片路径：（" + path + ")");

                        }
                    }

                    // Set whenever `onComplete` finishes without an exception, including when
                    // `downloadInfo` is null.
                    isSave = true;
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("保存到相册失败，请检查权限");
                    isSave = false;
                }
            }
        }), "权限申请", "需要将图片保存到本地，请在下个弹窗中点击“允许”。");
    }


    /**
     * Returns null on any failure, e.g. a missing asset or a decode error; callers must handle a
     * null bitmap.
     */
    private Bitmap assets(String filePath) {

        Bitmap bitmap = null;

        InputStream is;

        try {
            is = getAssets().open(filePath.replace("file:///android_asset/",""));
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        }
        catch (Exception e) {
            LogUtil.LogHD("内存溢出");
            e.printStackTrace();
        }

        return bitmap;

    }


    @Override
    public void finish() {
        // Every close path ends here through `finish(int)`, so the toast shows only outside free
        // trial and outside history mode.
        if (!"FreeTrial".equals(isFreeTrial)&&unHistory) {
            ToastUtils.showShort("已保存到历史记录，可在“我的>历史记录”中查看");
        }
        super.finish();
    }

    public void finish(int RESULT_CODE) {
        // An unsaved image in non-free-trial mode needs user confirmation; cancelling the dialog
        // keeps the activity open and the result unset.
        if (isSave) {

           setResult(RESULT_CODE);
            SuccessActivity.this.finish();

        } else {
            if (!"FreeTrial".equals(isFreeTrial)) {
                DialogUtil.showConfirm(mActivity, "还未保存到相册，确认关闭吗？", new DialogOnListener() {

                    @Override
                    public void onBtnOk() {
                            setResult(RESULT_CODE);
                        SuccessActivity.this.finish();
                    }

                    @Override
                    public void onBtnCancel() {
                    }
                });
            } else {
                setResult(RESULT_CODE);
                SuccessActivity.this.finish();
            }
        }

    }


    /**
     * 保存的数据回写到UI组件中
     * @param dataBean 原始数据bean
     */
    @Override
    public void initView(HistoryRecordBean.DataBean dataBean) {
        // Marks history mode for `finish()`, so the saved-to-history toast is skipped.
        unHistory=false;
        // The feedback view appears only for records whose scope is 0.
        if (dataBean.getScope() == 0) {
            resultFeedbackView.setVisibility(View.VISIBLE);
        }
        // Copying the record's paths lets the composite button and the close-button download use
        // them.
        original = dataBean.getOriginal();
        result = dataBean.getResult();
        LogUtil.LogHD("original  : " + original + "result  :" + result);
        previewView.setPreviewData(new PreviewDataItemBean(false, dataBean.getOriginal(), dataBean.getResult()));
        pathText.setVisibility(View.GONE);
        video_videologo.setVisibility(View.VISIBLE);
        video_editvideo.setVisibility(View.VISIBLE);
    }

    /**
     * 保存BitMap到相册。
     *
     * @Param context
     * @Param bitmap
     */

    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "QrCode");
        // Uses a "QrCode" folder under the external storage root; `mkdir` creates only that last
        // level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names the file by millisecond timestamp, e.g. "1700000000000.jpg"; two saves in the same
        // millisecond would share a name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the JPEG at maximum quality; the stream is closed only on the
            // success path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 其次把文件插入到系统图库
        try {
            // Also registers a copy through `MediaStore`; its `FileNotFoundException` is only
            // logged, and the method still returns the path.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null,
                null);
        // The path in QrCode is returned only if writing succeeded above; otherwise null.
        return file.getPath();
    }




}
