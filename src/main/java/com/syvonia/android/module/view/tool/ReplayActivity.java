/*
 * Shows a reversed copy of a chosen video. On open, VideoToolViewModel reverses the input into a
 * new file. That file is then loaded into both the SuperVideoView player and the VideoDragProgress
 * bar, and the bar reports play state and time back to the play button and time label. Playback
 * controls go through progressView, which drives the player as its drag-progress controller.
 * Leaving the screen pauses playback and stops any running RxFFmpeg job. Export requires login and
 * hands the reversed file plus a cover image to ExportActivity.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.VRData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityReplayBinding;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.utils.BuryingPointUtil;

public class ReplayActivity extends SimpleBaseActivity {
    @AVM
    private VideoToolViewModel videoToolViewModel;

    @GVM
    private MainViewModel mainViewModel;


    SuperVideoView ijkPlayer;
    VideoDragProgress progressView;
    String videoPath;
    String mp4OutPath;
    private ImageButton replayAction;
    private ImageButton playAction;
    private TextView playTimeText;

    private String sourcePage;

    long time_consuming;


    /**
     * Passes the input path and a label for the opening screen as extras; the label is used only
     * for the analytics event in initView.
     */
    public static void start(Activity activity, String path, String sourcePage) {
        Intent intent = new Intent(activity, ReplayActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_replay).addBindingParams(BR.listener, this);
    }

    /**
     * Relies on getExtraDatas having already filled videoPath and sourcePage. The views are cast
     * from mBinding because the layout set in initDataBindingConfig produces an
     * ActivityReplayBinding.
     */
    @Override
    protected void initView() {
        BuryingPointUtil.onEvent(mActivity, "enter_video_upend_page", "进入视频倒放页面",
                new String[]{"source_page"}, new String[]{sourcePage});
        ijkPlayer = ((ActivityReplayBinding) mBinding).ijkPlayer;
        progressView = ((ActivityReplayBinding) mBinding).progressView;
        replayAction = ((ActivityReplayBinding) mBinding).replayAction;
        playAction = ((ActivityReplayBinding) mBinding).playAction;
        playTimeText = ((ActivityReplayBinding) mBinding).playTime;
        // The output name is the configured output directory plus the current milliseconds plus
        // the input's suffix, so each visit writes a new file rather than overwriting an earlier
        // result.
        mp4OutPath = AppConfig.mp4OutPath + System.currentTimeMillis() + FFmpegEditor.getFileSuffixName(videoPath);
        long startTime = System.currentTimeMillis();
        // The success callback runs only after the reversed file exists. progressView gets the
        // file first, then the player is linked to it as state listener and started on the same
        // file, and time_consuming records how long reversing took since startTime. Failure closes
        // the screen.
        videoToolViewModel.reverse(mActivity, videoPath, mp4OutPath, () -> {
            try {
                progressView.setVideoPath(mp4OutPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ijkPlayer.setVideoPlayStateListener(progressView);
            ijkPlayer.setVideoPath(mp4OutPath);
            time_consuming = System.currentTimeMillis() - startTime;
        }, () -> {
            finish();
        });

        initAction();

        // A playback error reported by the progress view shows a toast and closes the screen.
        progressView.setOnPlayerErrorCallback(new VideoDragProgress.OnPlayerErrorCallback() {
            @Override
            public void onError() {
                ToastUtils.showLong("视频播放失败，请重试");
                finish();
            }
        });

    }


    /**
     * Cancelling and exiting RxFFmpeg here stops an unfinished reverse when the screen goes to the
     * background. The null check matters because onDestroy clears ijkPlayer.
     */
    @Override
    protected void onPause() {
        if (null != ijkPlayer) {
            ijkPlayer.pause();
        }
        RxFFmpegInvoke.getInstance().onCancel();
        RxFFmpegInvoke.getInstance().exit();
        super.onPause();
    }


    /**
     * Stops and releases the player, then nulls the field so the null checks in onPause and
     * onExportClick skip it.
     */
    @Override
    protected void onDestroy() {
        if (null != ijkPlayer) {
            ijkPlayer.stop();
            ijkPlayer.release();
            this.ijkPlayer = null;
        }
        RxFFmpegInvoke.getInstance().onDestroy();
        super.onDestroy();
    }


    public void onBackClick() {
        finish();
    }

    /**
     * Without login, this opens the login screen and does nothing else. Otherwise the cover is a
     * thumbnail of the original input, saved as a PNG under the cache directory with a timestamp
     * prefix. ExportActivity opens only if that save returns true, and it receives the reversed
     * file inside VRData.
     */
    public void onExportClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }

        if (null != ijkPlayer) {
            ijkPlayer.stop();
        }

        Bitmap bitmap = FFmpegEditor.getThumbnail(videoPath);
        String coverPath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover.png").getAbsolutePath();
        if (ImageUtils.save(bitmap, coverPath, Bitmap.CompressFormat.PNG)) {
            ExportActivity.start(mActivity, videoPath, HomeTool.videoReplay, new VRData(coverPath, mp4OutPath, 1L));
        }
    }

    /**
     * Must run after initView assigns ijkPlayer and progressView, since progressView is registered
     * here as the player's controller and both buttons act through it.
     */
    private void initAction() {
        progressView.setDragProgressControllerListener(ijkPlayer);
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean isPlay) {
                playAction.setImageResource(isPlay ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String current, String total) {
                playTimeText.setText(current + "/" + total);
            }
        });

        replayAction.setOnClickListener((view) -> {
            progressView.replay();
        });

        playAction.setOnClickListener((view) -> {
            progressView.play();
        });

    }
}
