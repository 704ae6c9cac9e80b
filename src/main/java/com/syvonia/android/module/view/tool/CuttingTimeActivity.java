/*
 * Lets the user mark a start and end time on a video, preview that range and export it.
 * CuttingTimeView shows the range and playback position and controls the player through its drag
 * listener. The player's state callbacks set the play icon and feed the current position back to
 * that view. Export needs login and a confirmation. It then pauses playback, saves the frame at
 * time zero as a PNG cover and opens ExportActivity with the cover and the range ends. The player
 * is started in onStart() and onResume(), paused in onPause() and released in onDestroy().
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.CTData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityCuttingTimerBinding;
import com.syvonia.android.dialog.BaseDialogOnListener;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.view.CuttingTimeView;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.view.video.VideoPlayStateListener;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.Logger;

public class CuttingTimeActivity extends SimpleBaseActivity {

    @GVM
    private MainViewModel mainViewModel;

    @AVM
    private VideoToolViewModel videoToolViewModel;

    String videoPath;
    private String sourcePage;

    UITitleView uiTitleView;
    CuttingTimeView touchCuttingView;
    SuperVideoView ijkPlayer;
    FrameLayout controllerView;
    ImageView controllerPlayBtn;
    ImageView controllerReplayBtn;
    private ImageButton replayAction;
    private ImageButton playAction;
    private TextView playTimeText;

    /**
     * The extra keys here must match those read in getExtraDatas().
     */
    public static void start(Activity context, String videoPath, String sourcePage) {
        Intent action = new Intent(context, CuttingTimeActivity.class);
        action.putExtra("videoPath", videoPath);
        action.putExtra("sourcePage", sourcePage);
        context.startActivity(action);
    }

    @Override
    protected void getExtraDatas(Intent bundle) {
        // Both values come from getIntent(); a missing extra leaves the field null.
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_cutting_timer)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        // Analytics event whose only parameter is the source page.
        BuryingPointUtil.onEvent(mActivity, "enter_cutting_duration_page", "进入裁切时长页面", new String[]{"source_page"}, new String[]{sourcePage});

        this.ijkPlayer = ((ActivityCuttingTimerBinding) mBinding).ijkPlayer;
        this.touchCuttingView = ((ActivityCuttingTimerBinding) mBinding).touchCuttingView;
        this.controllerView = ((ActivityCuttingTimerBinding) mBinding).controllerView;
        this.controllerPlayBtn = ((ActivityCuttingTimerBinding) mBinding).controllerPlayBtn;
        this.controllerReplayBtn = ((ActivityCuttingTimerBinding) mBinding).controllerReplayBtn;

        this.replayAction = ((ActivityCuttingTimerBinding) mBinding).replayAction;
        this.playAction = ((ActivityCuttingTimerBinding) mBinding).playAction;
        this.playTimeText = ((ActivityCuttingTimerBinding) mBinding).playTime;

        // All listeners and the video loading are set up in initAction(), after every view field
        // has been bound.
        initAction();
    }


    public void onBackClick() {
        finish();
    }

    public void onExportClick() {
        if (!mainViewModel.login()) {
            // mActivity is cast to BasicActivity because that is the type startForResult takes.
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }

        // Only onOkBtn() is overridden, so any other answer to the dialog does nothing here.
        DialogUtil.showConfirm(mActivity, "你确定裁剪吗？", new BaseDialogOnListener() {
            @Override
            public void onOkBtn() {
                if (ijkPlayer != null) {
                    // The player is paused, not stopped, before the cover frame is read.
                    ijkPlayer.pause();
                }
                // The first frame is saved as the cover image for the export page
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                // Time 0 asks the retriever for the frame at the very start of the video.
                Bitmap bitmap = media.getFrameAtTime(0);
                // The retriever is released as soon as its one frame has been read.
                FFmpegEditor.releaseRetriever(media);
                // Cover name: VideoToolViewModelKt.now() followed by "-cover.png", in
                // AppConfig.cachePath.
                String targetImagePath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover.png").getAbsolutePath();
                if (ImageUtils.save(bitmap, targetImagePath, Bitmap.CompressFormat.PNG)) {
                    // dragStart() and dragEnd() are the same values the play and replay buttons
                    // pass to seekTo(), so the export gets the range in the player's seek units.
                    ExportActivity.start(mActivity, videoPath, HomeTool.trimmingTime, new CTData(targetImagePath, touchCuttingView.dragStart(), touchCuttingView.dragEnd()));
                }
            }
        });

    }


    private void initAction() {
        // Seeks to the range start first, so the preview begins at the marked start; the pause
        // icon is set before start() is called.
        controllerPlayBtn.setOnClickListener(view -> {
            ijkPlayer.seekTo(touchCuttingView.dragStart());
            playAction.setImageResource(R.mipmap.adjust_canvas_suspend_icon);
            ijkPlayer.start();
        });

        ijkPlayer.setVideoPlayStateListener(new VideoPlayStateListener() {
            @Override
            public void onStart() {
                playAction.setImageResource(R.mipmap.adjust_canvas_suspend_icon);
            }

            @Override
            public void onPause() {
                playAction.setImageResource(R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onProgress(long current, long duration) {
                // The player position is narrowed to int for setProgress(), which moves the marker
                // on the range view.
                touchCuttingView.setProgress((int) current);
            }

            @Override
            public void onEnd() {
                playAction.setImageResource(R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onErr() {
                // A playback error resets the icon, shows a toast and closes the page.
                playAction.setImageResource(R.mipmap.adjust_canvas_play_icon);
                ToastUtils.showLong("视频播放失败，请重试");
                finish();
            }
        });
        controllerReplayBtn.setOnClickListener(v -> {
            // Replay seeks to the range start without starting playback; the icon then shows
            // whether the player is still playing.
            ijkPlayer.seekTo(touchCuttingView.dragStart());
            playAction.setImageResource(ijkPlayer.isPlay() ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
        });

        // Drags on the range view are passed to the player.
        touchCuttingView.setDragProgressControllerListener(ijkPlayer);
        touchCuttingView.setOnPlayerStateListener(new CuttingTimeView.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean isPlay) {
                playAction.setImageResource(isPlay ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String playTime, String timeTotal) {
                playTimeText.setText(playTime + "/" + timeTotal);
            }

            @Override
            public void onDuration(int milliTime) {

            }
        });
        // The bottom buttons act through touchCuttingView, not the player directly.
        replayAction.setOnClickListener(v -> touchCuttingView.replay());

        playAction.setOnClickListener(v -> touchCuttingView.playOrPause());

        // The range view gets the path before the player; any exception shows a toast and closes
        // the page.
        try {
            touchCuttingView.setVideoPath(videoPath);
            ijkPlayer.setVideoPath(videoPath);
        } catch (Exception e) {
            Logger.e(e);
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // On a normal launch, play() here runs first and start() in onResume() runs next.
        if (ijkPlayer != null) {
            ijkPlayer.play();
        }
    }

    @Override
    protected void onPause() {
        if (ijkPlayer != null) {
            ijkPlayer.pause();
        }
        // Pausing the page also cancels any running FFmpeg task.
        RxFFmpegInvoke.getInstance().onCancel();
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (ijkPlayer != null) {
            ijkPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (ijkPlayer != null) {
            // Stop, release, then clear the field, so the null checks in later callbacks skip the
            // released player.
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }
        RxFFmpegInvoke.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
