/*
 * Plays one local video whose path arrives as an intent extra, and saves it to the Movies folder.
 * On open it tries to read the frame at the end of the video; if that fails the video is marked
 * incomplete and does not start playing. Saving needs a login and then takes one of three routes:
 * an FFmpeg edit that changes the file's MD5 and shows the resulting checksums, FFmpeg handling of
 * an incomplete video, or a plain file copy. The md5 and incomplete flags are bound into the
 * layout and decide which route onSaveClick and saveVideo take.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.FFmpeg.FFmpegEditorListener;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivityWechatVideoPlayListener;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.databinding.ActivityWechatVideoPlayBinding;
import com.syvonia.android.dialog.MD5HelpDialog;
import com.syvonia.android.dialog.MD5TipDialog;
import com.syvonia.android.util.ActivityCollector;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.JiaoZiVideoPlay;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.TextDialog;
import net.torvetor.framework.utils.DialogUtil;

public class WechatVideoPlayActivity extends SimpleBaseActivity implements ActivityWechatVideoPlayListener {
    @GVM
    private MainViewModel mainViewModel;
    @GVM
    private UserViewModel userViewModel;

    /**
     * When true on save and the video is complete, the video is re-encoded through FFmpeg instead
     * of being copied.
     */
    private final ObservableBoolean md5 = new ObservableBoolean(false);
    /**
     * Set once in initView when the end frame cannot be read; it stops autoplay and sends saves to
     * the FFmpeg repair route.
     */
    private final ObservableBoolean incomplete = new ObservableBoolean(false);
    private String videoPath;
    private static final String EXTRA_VIDEO_PATH = "videoPath";
    private JiaoZiVideoPlay ijkPlayer;

    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, WechatVideoPlayActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        activity.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent data) {
        videoPath = data.getStringExtra(EXTRA_VIDEO_PATH);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_wechat_video_play)
                .addBindingParams(BR.md5, md5)
                .addBindingParams(BR.incomplete, incomplete)
                .addBindingParams(BR.listener, this);
    }


    @Override
    protected void initView() {
        ijkPlayer = ((ActivityWechatVideoPlayBinding) mBinding).ijkPlayer;
        // The player is set up before the check, so an incomplete video is still loaded, just not
        // started.
        ijkPlayer.setUp(videoPath);

        // 判断是否为不完整的视频
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            mmr.setDataSource(videoPath);
            String durationString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationString != null) {
                long duration = Long.parseLong(durationString);
                // getFrameAtTime takes microseconds, hence the multiplication by 1000 and the step
                // back of one microsecond from the end.
                bitmap = mmr.getFrameAtTime(duration * 1000 - 1);
            }
        } finally {
            // The retriever is released even when setDataSource or parsing throws; the exception
            // still propagates afterwards.
            FFmpegEditor.releaseRetriever(mmr);
        }
        if (bitmap == null) {
            incomplete.set(true);
        } else {
            ijkPlayer.startVideo();
        }

        LoginCallback.register(() -> mainViewModel.refreshInit(mActivity));
    }

    // 配置屏幕方向改变时的方法
    @Override
    public void onConfigurationChanged(Configuration newConfiguration){
        // Landscape is locked to landscape; portrait is locked to portrait and the player height
        // is reset to 350 dp.
        if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ViewGroup.LayoutParams params = ijkPlayer.getLayoutParams();
            params.height = SystemUtil.dip2px(mActivity, 350);
            ijkPlayer.setLayoutParams(params);
        }
        super.onConfigurationChanged(newConfiguration);
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onHomeClick(View view) {
        // ActivityCollector.release runs before this activity finishes itself.
        ActivityCollector.release();
        finish();
    }

    @Override
    public void onMD5HelpClick(View view) {
        new MD5HelpDialog(this).show();
    }

    @Override
    public void onSaveClick(View view) {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }

        if (incomplete.get()) {
            // 下载不完整视频
            if (md5.get()) {
                // An incomplete video cannot have its MD5 changed; confirming clears md5 so
                // saveVideo(false) takes the incomplete route.
                DialogUtil.showConfirm(WechatVideoPlayActivity.this, "该视频不完整，无法修改MD5, 是否要继续保存？", "取消", "确认保存", new TextDialog.OnTextDialogListener() {
                    @Override
                    public void onDialogConfirmClick() {
                        md5.set(false);

                        saveVideo(false);
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            } else {
                DialogUtil.showConfirm(WechatVideoPlayActivity.this, "该视频不完整，是否要继续保存？", "取消", "确认保存", new TextDialog.OnTextDialogListener() {
                    @Override
                    public void onDialogConfirmClick() {
                        saveVideo(false);
                    }

                    @Override
                    public void onDialogCancelClick() {

                    }
                });
            }
        } else {
            // Complete videos skip the prompt; the md5 flag alone picks between the FFmpeg edit
            // and a plain copy.
            saveVideo(md5.get());
        }

    }

    @Override
    public void onIncompleteTipClick(View view) {
        com.syvonia.android.util.DialogUtil.showTipDialog(this, "为什么该视频不完整？\n\n遇到这种情况，说明没有在微信视频号里完整播放该视频，即没有完整缓存，请返回视频号完整播放该视频。", "我知道了", (dialog, which) -> {
            // not thing
        });
    }

    private void saveVideo(boolean md) {
        // 保存视频
        String newOutPath = PathUtils.getExternalMoviesPath() + "/" + System.currentTimeMillis() + ".mp4";
        if (md) {
            // 修改MD5
            String copyPath = AppConfig.mp4OutPath + "watermark-" + System.currentTimeMillis() + "mp4";
            if (FileUtils.copy(videoPath, copyPath)) {
                FFmpegEditorListener fFmpegEditorListener = new FFmpegEditorListener(mActivity, FFmpegEditor.getDurationMs(videoPath)) {
                    @Override
                    public void onSuccessListener() {
                        // A media scan on success makes the new file visible to gallery apps.
                        SDUtil.scanPhoto(mActivity, newOutPath);
                    }
                };
                // When FFmpeg completes, the callback shows the list of file MD5s and the
                // execution time in a dialog.
                FFmpegEditor.executeWatermark(mActivity, copyPath, newOutPath, "", (fileMD5List, executeTime) -> new MD5TipDialog(mActivity, executeTime, fileMD5List).show(), fFmpegEditorListener);
            }
        } else if (incomplete.get()) {
            // 处理不完整视频
            long duration = FFmpegEditor.getDurationMs(videoPath);
            FFmpegEditorListener fFmpegEditorListener = new FFmpegEditorListener(this, duration) {
                @Override
                public void onSuccessListener() {
                    ToastUtils.showShort("已保存到Movies目录");
                }
            };
            // Runs asynchronously; this route shows a toast on success but runs no media scan.
            FFmpegEditor.executeAsyncHandleIncompleteVideo(this, videoPath, newOutPath, fFmpegEditorListener);
        } else {
            // 普通保存视频
            if (FileUtils.copy(videoPath, newOutPath)) {
                ToastUtils.showShort("已保存到Movies目录");
                SDUtil.scanPhoto(this, newOutPath);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every player is released on pause, so leaving the screen stops playback; nothing shown
        // here restarts it on resume.
        JiaoZiVideoPlay.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player reports it handled the back press, the activity stays open.
        if (JiaoZiVideoPlay.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }
}
