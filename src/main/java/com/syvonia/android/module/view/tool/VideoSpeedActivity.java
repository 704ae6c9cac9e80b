/*
 * Lets the user preview a video at an adjustable playback speed, then hands it to the export
 * screen with that speed and a cover image. The launcher puts the path and source page into the
 * intent, and getExtraDatas reads them back. initView then takes the bound views and wires them
 * together, with the drag progress view driving the player and receiving its state. Every resume
 * reloads the video, pause cancels any running FFmpeg command, and destroy releases the player.
 * Export needs a logged-in user and saves a PNG cover before opening the export screen.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.VSData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityVideoSpeedBinding;
import com.syvonia.android.view.SpeedSeekBar;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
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

/** 视频调速
 */
public class VideoSpeedActivity extends SimpleBaseActivity {
    /**
     * Its progress value is the live playback speed passed to the player and also the speed stored
     * in the export data.
     */
    SpeedSeekBar speedSeek;
    VideoDragProgress progressView;
    /**
     * Assigned from the binding in initView and set to null in onDestroy after release, so pause,
     * export and destroy check it for null first.
     */
    SuperVideoView ijkPlayer;
    private ImageButton replayAction;
    private ImageButton playAction;

    private TextView playTimeText;
    /**
     * Used only to check the login state before export.
     */
    @GVM private MainViewModel mainViewModel;

    /**
     * The extra keys here must match those read in getExtraDatas; sourcePage is used only for the
     * analytics event on entry.
     */
    public static void start(Activity activity, String videoPath, String sourcePage) {
        Intent intent = new Intent(activity, VideoSpeedActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }


    @AVM
    private VideoToolViewModel videoToolViewModel;
    private String sourcePage;

    @Override
    protected void getExtraDatas(Intent intent) {
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The activity itself is passed to the layout as its listener binding variable.
        return new DataBindingConfig(R.layout.activity_video_speed)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        BuryingPointUtil.onEvent(mActivity,"enter_video_speed_page","进入视频变速页面",new String[]{"source_page"},new String[]{sourcePage});
        // The views are copied out of the binding before initAction, which uses every one of them
        // when wiring listeners.
        ijkPlayer = ((ActivityVideoSpeedBinding) mBinding).ijkPlayer;
        speedSeek = ((ActivityVideoSpeedBinding) mBinding).speedSeek;
        progressView = ((ActivityVideoSpeedBinding) mBinding).progressView;
        replayAction = ((ActivityVideoSpeedBinding) mBinding).replayAction;
        playAction = ((ActivityVideoSpeedBinding) mBinding).playAction;
        playTimeText = ((ActivityVideoSpeedBinding) mBinding).playTime;
        initAction();

        // A playback error reported by the progress view shows a message and closes the screen.
        progressView.setOnPlayerErrorCallback(() -> {
            ToastUtils.showLong("视频播放失败，请重试");
            finish();
        });
    }

    public void onBackClick(){
        finish();
    }

    public void onExportClick(){
        // Without a login, the login screen is opened for a result and this click exports nothing.
        if (!mainViewModel.login()){
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }
        // Playback is stopped before the thumbnail is taken and the screen is left.
        if (ijkPlayer != null){
            ijkPlayer.stop();
        }
        Bitmap bitmap = FFmpegEditor.getThumbnail(videoPath);
        // The cover file is named with now() followed by "-cover.png" and is placed in the app
        // cache path.
        String cover = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover.png").getAbsolutePath();
        // If saving the PNG fails, the method ends without opening the export screen and shows
        // nothing. The export data carries the cover path and the speed seek bar's current
        // progress.
        if (ImageUtils.save(bitmap, cover, Bitmap.CompressFormat.PNG)){
            ExportActivity.start(mActivity,videoPath, HomeTool.videoTransmission,new VSData(cover,speedSeek.getProgress()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video is loaded on every resume, not only the first, so coming back from login or
        // export reloads it. Any failure shows a hint about the file path or extension and closes
        // the screen.
        try {
            loadVideo();
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }

    }

    @Override
    protected void onPause() {
        if (ijkPlayer != null){
            ijkPlayer.pause();
        }
        // Cancels any FFmpeg command still running when the screen goes to the background.
        RxFFmpegInvoke.getInstance().onCancel();
        System.gc();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ijkPlayer != null){
            // The player is stopped, released and nulled so later null checks skip it.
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
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * The progress view gets the path and becomes the player's state listener before the player
     * itself receives the path.
     */
    public void loadVideo() throws IOException {
        progressView.setVideoPath(videoPath);
        ijkPlayer.setVideoPlayStateListener(progressView);
        ijkPlayer.setVideoPath(videoPath);
    }

    /**
     * Path of the video being edited, taken from the intent and used for playback, the progress
     * view and the cover thumbnail.
     */
    String videoPath;
    @Override
    public void onBackPressed() {

    }

    private void initAction(){
        // The progress view controls the player, and its state listener keeps the play button icon
        // and the "current/total" time text up to date.
        progressView.setDragProgressControllerListener(ijkPlayer);
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean isPlay) {
                // Shows the suspend icon while playing and the play icon otherwise.
                playAction.setImageResource(isPlay ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String currentPos, String totalDuration) {
                playTimeText.setText(currentPos + "/" + totalDuration);
            }
        });
        replayAction.setOnClickListener(v -> {
            progressView.replay();
        });
        playAction.setOnClickListener(v -> {
            progressView.play();
        });

        // Each change of the speed bar, whether from the user or not, passes the progress value
        // straight to the player as its speed.
        speedSeek.setOnSeekBarChangeListener((progress, fromUser) -> {
            ijkPlayer.setSpeed(progress);
        });
    }
    UITitleView uiTitleView;

}
