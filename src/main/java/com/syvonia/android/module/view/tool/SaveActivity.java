/*
 * Shows the result of an editing tool, lets the user save it, and offers other tools to apply
 * next. The edited file plays in JiaoZiVideoPlay. The save button checks login first; non-VIP
 * users of the delWm tool then go through FreeNumDialog, whose callbacks report the video's
 * metadata to DataRepository before saving. A successful save, done by VideoToolViewModel behind a
 * permission check, sets isSave to SaveSuccess, swaps videoPath to the saved file and reveals the
 * tool grid; isSave then decides how the close and home buttons behave. loadImgDialog is the
 * shared loading dialog, shown by the dialog callbacks and dismissed when the report or save
 * finishes.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.activity.AdjustCanvasActivity;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.MainActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.activity.VideoMirroringActivity;
import com.syvonia.android.activity.WeightReductionActivity;
import com.syvonia.android.adapter.SaveToolListAdapter;
import com.syvonia.android.adsdk.AdMobileSdk;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.beans.FreeNum;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.dialog.FreeNumDialog;
import com.syvonia.android.dialog.HttpLoadImgDialog;
import com.syvonia.android.dialog.SYBTextDialog;
import com.syvonia.android.util.ActivityCollector;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.JiaoZiVideoPlay;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.net.listener.ResponseCallback;

public class SaveActivity extends SimpleActivity implements FreeNumDialog.OnRefreshFeeNumCallback {
    JiaoZiVideoPlay ijkPlayer;
    LinearLayout tools_layout;
    RecyclerView tool_list;
    FrameLayout banner_layout;
    TextView go_main_btn;
    ImageButton black_view;
    Button saveButton;

    /**
     * oldVideoPath is the input before editing and is read only in save() for format and size.
     * videoPath is the edited file, replaced by the saved file's path after a successful save.
     */
    String oldVideoPath;
    String videoPath;

    /**
     * Holds the HomeTool.operation_type value of the tool that produced the video; it is 0 when
     * the extra is missing.
     */
    int operation_type;

    SaveToolListAdapter saveToolListAdapter;
    FreeNumDialog freeNumDialog;


    @GVM
    MainViewModel model;


    @AVM
    private VideoToolViewModel videoToolViewModel;


    MediaMetadataRetriever mediaMetadataRetriever;

    HttpLoadImgDialog loadImgDialog = null;


    /**
     * Processing time passed in by the calling tool and sent unchanged in the save() report.
     */
    long time_consuming;

    enum SaveState {//保存状态
        unSave,
        SaveSuccess,
        SaveFail
    }

    /**
     * Changes only to SaveSuccess within this screen, in the saveVideo callback. It gates the
     * close dialogs and the repeat-save branch of the save button.
     */
    SaveState isSave = SaveState.unSave;


    @GVM
    UserViewModel userViewModel;


    /**
     * operation_type is passed as its int value so getExtraDatas can read it with getIntExtra.
     */
    public static void start(Activity context, String oldVideoPath, String videoPath, HomeTool operation_type, long time_consuming) {
        Intent intent = new Intent(context, SaveActivity.class);
        intent.putExtra("oldVideoPath", oldVideoPath);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("operation_type", operation_type.operation_type);
        intent.putExtra("time_consuming", time_consuming);
        context.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        oldVideoPath = intent.getStringExtra("oldVideoPath");
        videoPath = intent.getStringExtra("videoPath");
        operation_type = intent.getIntExtra("operation_type", 0);
        time_consuming = intent.getLongExtra("time_consuming", 0);

    }


    /**
     * initCenter must precede initAction, because initAction attaches the item listener to
     * saveToolListAdapter, which initCenter creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        initView();
        initCenter();
        initAction();
    }

    private void initView() {
        ijkPlayer = findViewById(R.id.ijk_player);
        tools_layout = findViewById(R.id.tools_layout);
        tool_list = findViewById(R.id.tool_list);
        black_view = findViewById(R.id.black_view);
        go_main_btn = findViewById(R.id.go_main_btn);
        saveButton = findViewById(R.id.save_button);
        banner_layout = findViewById(R.id.banner_layout);

    }


    private void initAction() {

        // The top-left button and the back key share finishTimeCallback.
        black_view.setOnClickListener((v) -> {
            finishTimeCallback();
        });

        // Before saving, the user must confirm before going to MainActivity. After a successful
        // save, it goes there directly. In any other state the press is ignored.
        go_main_btn.setOnClickListener((v) -> {
            switch (isSave) {
                case unSave: {
                    SYBTextDialog.Builder(mActivity).build()
                            .setTextOnListener(new DialogOnListener() {
                                @Override
                                public void onBtnOk() {
                                    MainActivity.start(mActivity);
                                }

                                @Override
                                public void onBtnCancel() {

                                }
                            })
                            .setCancelBtnText("取消",true)
                            .setOKBtnText("直接关闭",false)
                            .setContentText("视频尚未保存，确认关闭吗？")
                            .show();
                }
                break;
                case SaveSuccess: {
                    MainActivity.start(mActivity);
                }
                default:
                    break;
            }
        });


        // For non-VIP users of the delWm tool, the first press opens FreeNumDialog and the save
        // continues through its onExtractVideo callback. After a save has succeeded, a further
        // press deducts a free use locally and saves again. Everyone else saves straight away.
        saveButton.setOnClickListener((v) -> {
            if (!model.login()) {
                QuickLoginActivity.startForResult((BasicActivity) mActivity);
                return;
            }

            if (!model.vip() && operation_type == HomeTool.delWm.operation_type) {
                switch (isSave) {
                    case unSave: {
                        if (freeNumDialog == null) {
                            freeNumDialog = new FreeNumDialog(this, FreeNumDialog.DType.save, this);
                        }
                        freeNumDialog.show();
                        // Fills the dialog with the currently cached count; later changes arrive
                        // through the observer set in initCenter.
                        freeNumDialog.setFreeNum(model.getFreeNum().getValue());
                    }
                    break;
                    case SaveSuccess: {
                        model.reductionFreeNum();
                        saveVideo();
                    }
                    break;
                    default:
                        break;
                }
                return;
            }
            saveVideo();
        });


        // Opens the chosen tool on the current videoPath, which after a save is the saved copy.
        // Every tool is tagged with the same source-page label.
        saveToolListAdapter.setOnItemListener((type) -> {
            switch (type) {
                case weight_reduction: {
                    WeightReductionActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case videoWm: {
                    VideoEditActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case adjust_canvas: {
                    AdjustCanvasActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case trimmingSize: {
                    CuttingSizeActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case videoTransmission: {
                    VideoSpeedActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case trimmingTime: {
                    CuttingTimeActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case video_mirroring: {
                    VideoMirroringActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case videoReplay: {
                    ReplayActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case videoCompression: {
                    VideoCompressionActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case updateMD5: {
                    UpdateVideoMD5Activity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                case settingCover: {
                    SettingCoverActivity.start(mActivity, videoPath, "保存到相册页");
                }
                break;
                default:
                    break;
            }
        });
    }


    /**
     * The grid has four columns, and the adapter's list is derived from the tool that produced
     * this video. The banner ad loads only for non-VIP users, after the container is cleared so
     * ads do not stack.
     */
    private void initCenter() {
        tool_list.setLayoutManager(new GridLayoutManager(mActivity, 4));
        saveToolListAdapter = new SaveToolListAdapter(HomeTool.finByOperationType(operation_type));
        tool_list.setAdapter(saveToolListAdapter);
        if (!DataRepository.getInstance().vip()) {
            banner_layout.removeAllViews();
            AdMobileSdk.loadBannerAd(mActivity,"YOUR_BANNER_AD_ID",banner_layout);
        }
        loadVideo(videoPath);

        // Keeps an open FreeNumDialog in step with the free-use count after refreshes or reports.
        model.getFreeNum().observe(this, (v) -> {
            if (freeNumDialog != null) {
                freeNumDialog.setFreeNum(v);
            }
        });

        // After a login completes, refreshes the model so later login and VIP checks see the new
        // account.
        LoginCallback.register(() -> {
            model.refreshInit(mActivity);
        });
    }


    private void loadVideo(String videoPath) {
        ijkPlayer.setUp(videoPath);
        ijkPlayer.startVideo();
    }


    /**
     * Portrait restores the player to a fixed 212dp height; landscape leaves its layout size
     * unchanged here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            super.onConfigurationChanged(newConfig);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams layoutParams = ijkPlayer.getLayoutParams();
            layoutParams.height = SystemUtil.dip2px(mActivity, 212);
            ijkPlayer.setLayoutParams(layoutParams);
            super.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onBackPressed() {
        // When backPress() returns true, the player has taken the press, so the activity stays
        // open.
        if (JiaoZiVideoPlay.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stops playback whenever the screen leaves the foreground, including when a tool or login
     * activity opens over it.
     */
    @Override
    public void onPause() {
        super.onPause();
        JiaoZiVideoPlay.releaseAllVideos();
    }


    /**
     * The save runs only inside CommUtil.saveVideoPermission's callback. On success, the returned
     * path replaces videoPath, the state becomes SaveSuccess and the tool grid appears. Any
     * loading dialog from the free-use flow is dismissed and dropped, so the next flow builds a
     * new one.
     */
    private void saveVideo() {
        CommUtil.saveVideoPermission(this, () -> {
            videoToolViewModel.saveVideo(videoPath, path -> {
                videoPath = path;
                this.isSave = SaveState.SaveSuccess;
                tools_layout.setVisibility(View.VISIBLE);
                if (this.loadImgDialog != null && this.loadImgDialog.isShowing()) {
                    this.loadImgDialog.dismiss();
                    this.loadImgDialog = null;
                }
            });
        });
    }

    /**
     * FreeNumDialog callback that shows the loading dialog and asks the model to refresh the free
     * count, passing the dialog along to it.
     */
    @Override
    public void onRefreshFreeNum() {
        if (this.loadImgDialog == null) {
            this.loadImgDialog = new HttpLoadImgDialog(this, true);
        }
        this.loadImgDialog.show();
        model.refreshFreeNum(mActivity, this.loadImgDialog);
    }

    /**
     * Builds the report sent before a free-use save. Duration is the metadata milliseconds divided
     * by 1000 with integer truncation, so 12,345 ms reports 12. Format and size in KB come from
     * oldVideoPath, while bitrate and resolution come from the edited file, with resolution
     * written as width x height, such as 1920x1080. Integer.parseInt throws if the retriever
     * returns no duration or bitrate.
     */
    private void save() {
        mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        int videoDuration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int resultSaveTime = videoDuration / 1000;

        String video_format = FFmpegEditor.getFileSuffixName(oldVideoPath);
        int video_size = FFmpegEditor.getFileSize(oldVideoPath, FFmpegEditor.FileSizeType.kbSize);
        int video_biteRate = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

        String resolving_power = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                + "x" + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);


        DataRepository.getInstance().saveVideo(
                operation_type,
                resultSaveTime,
                video_format,
                video_size,
                time_consuming,
                video_biteRate,
                resolving_power,
                new ResponseCallback<FreeNum>(mActivity) {
                    // The server returns the new free count, which updates the model before the
                    // actual save starts.
                    @Override
                    public void onSuccess(int flag, String msg, FreeNum object) {
                        model.setFreeNum(object.getFree_num());
                        saveVideo();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (loadImgDialog != null && loadImgDialog.isShowing()) {
                            loadImgDialog.dismiss();
                            loadImgDialog = null;
                        }
                    }
                });
    }

    /**
     * FreeNumDialog callback for using a free extraction: it shows the loading dialog, then save()
     * reports and saves.
     */
    @Override
    public void onExtractVideo() {
        if (this.loadImgDialog == null) {
            this.loadImgDialog = new HttpLoadImgDialog(this, true);
        }
        this.loadImgDialog.show();
        save();
    }

    @Override
    public void onTaskCenter() {
        TaskCenterActivity.start(mActivity);
    }


    @Override
    public void onBuyVip() {
        BuyVipActivity.start(mActivity, "保存到相册");
    }


    /**
     * Before saving, shows a confirm dialog whose cancel callback closes the screen and whose OK
     * callback leaves it open. After a successful save, ActivityCollector.release() runs before
     * finishing. In any other state nothing happens.
     */
    private void finishTimeCallback() {
        switch (isSave) {
            case unSave: {
                SYBTextDialog.Builder(mActivity).build()
                        .setTextOnListener(new DialogOnListener() {
                            @Override
                            public void onBtnCancel() {
                                finish();
                            }

                            @Override
                            public void onBtnOk() {

                            }
                        })
                        .setCancelBtnText("重新编辑", false)
                        .setOKBtnText("取消",true)
                        .setContentText("视频尚未保存，确认关闭吗？")
                        .show();
            }
            break;
            case SaveSuccess: {
                ActivityCollector.release();
                finish();
            }
            default:
                break;
        }
    }


    /**
     * The back key is handled here without calling super. The player gets it first; otherwise
     * finishTimeCallback decides whether to close.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JiaoZiVideoPlay.backPress()) {
                return false;
            }
            finishTimeCallback();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

}
