/*
 * Plays a video under a crop box and hands the chosen rectangle to the export screen. start() puts
 * the path and source page into the intent, and getExtraDatas() reads them back. initView() binds
 * the views, gives the crop view to the list adapter, loads the video and wires the controls. Once
 * the player reports it is ready, its width and height go to cuttingSizeView. Export needs a
 * logged-in user; it saves the video's thumbnail as a PNG cover and opens ExportActivity with that
 * path and the box from getBox().
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.activity.adapter.CuttingSizeAdapter;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.CSData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityCuttingSizeBinding;
import com.syvonia.android.view.cuttingsize.CuttingSizeView;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.layoutmanager.SpaceItemDecoration;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.KotlinExKt;
import net.torvetor.framework.utils.Logger;

public class CuttingSizeActivity extends SimpleBaseActivity {

    @GVM
    private MainViewModel mainViewModel;

    @AVM
    private VideoToolViewModel videoToolViewModel;

    private String videoPath;
    private String sourcePage;

    private SuperVideoView ijkPlayer;
    private VideoDragProgress progressView;
    private ImageButton replayAction;
    private ImageButton playAction;
    private TextView playTimeText;
    private CuttingSizeView cuttingSizeView;
    private UITitleView uiTitleView;

    private CuttingSizeAdapter adapter = null;

    /**
     * The extra keys "videoPath" and "sourcePage" must match the ones getExtraDatas() reads.
     */
    public static void start(Activity context, String videoPath, String sourcePage) {
        Intent action = new Intent(context, CuttingSizeActivity.class);
        action.putExtra("videoPath", videoPath);
        action.putExtra("sourcePage", sourcePage);
        context.startActivity(action);
    }

    @Override
    protected void getExtraDatas(Intent bundle) {
        // Values come from getIntent() rather than the parameter; a missing extra leaves the field
        // null.
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_cutting_size).addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        // Analytics event whose only parameter is the source page passed to start().
        BuryingPointUtil.onEvent(mActivity, "enter_cutting_picture_page", "进入裁切画面页面", new String[]{"source_page"}, new String[]{sourcePage});

        cuttingSizeView = ((ActivityCuttingSizeBinding) mBinding).cuttingSizeView;

        RecyclerView selectView = ((ActivityCuttingSizeBinding) mBinding).selectView;

        ijkPlayer = ((ActivityCuttingSizeBinding) mBinding).ijkPlayer;

        progressView = ((ActivityCuttingSizeBinding) mBinding).progressView;
        replayAction = ((ActivityCuttingSizeBinding) mBinding).replayAction;
        playAction = ((ActivityCuttingSizeBinding) mBinding).playAction;
        playTimeText = ((ActivityCuttingSizeBinding) mBinding).playTime;

        // A playback error shows a toast and closes the page.
        progressView.setOnPlayerErrorCallback(() -> {
            ToastUtils.showLong("视频播放失败，请重试");
            finish();
        });

        // The adapter is handed cuttingSizeView, the same view whose getBox() later supplies the
        // export region.
        adapter = new CuttingSizeAdapter(this, cuttingSizeView);
        selectView.setAdapter(adapter);
        // The 20dp gap is converted to pixels for the current screen density.
        selectView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(20f), true, true));

        // Any exception from loading, not only IOException, shows a toast and finishes the
        // activity.
        try {
            loadVideo(videoPath);
        } catch (Exception e) {
            Logger.e(e);
            e.printStackTrace();
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }

        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The null check covers the case where onDestroy() has already released and cleared the
        // player.
        if (ijkPlayer != null) {
            ijkPlayer.pause();
        }
        // Cancels any FFmpeg task still running when the page goes to the background.
        RxFFmpegInvoke.getInstance().onCancel();
        System.gc();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stop, release, then clear the field, so later null checks skip the released player.
        if (ijkPlayer != null) {
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }
        RxFFmpegInvoke.getInstance().onDestroy();
        super.onDestroy();
    }

    public void loadVideo(String videoPath) throws IOException {
        // progressView gets the path and is registered as the player's state listener before the
        // player opens the same file.
        progressView.setVideoPath(videoPath);
        ijkPlayer.setVideoPlayStateListener(progressView);
        ijkPlayer.setVideoPath(videoPath);
    }

    public void onBackClick() {
        finish();
    }

    public void onExportClick() {
        // If the user is not logged in, the quick login screen opens and this tap ends there;
        // export must be tapped again afterwards.
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(this);
            return;
        }

        if (ijkPlayer != null) {
            ijkPlayer.stop();
        }
        // The region is read once, here, and goes unchanged into CSData.
        Rect region = cuttingSizeView.getBox();
        // The first frame is saved as the cover image for the export page
        Bitmap bitmap = FFmpegEditor.getThumbnail(videoPath);
        // The cover file sits in AppConfig.cachePath, named with KotlinExKt.now() followed by
        // "-cover.png".
        String targetImagePath = new File(AppConfig.cachePath, KotlinExKt.now() + "-cover.png").getAbsolutePath();
        // If the PNG cannot be saved, export does not start and no message is shown.
        if (ImageUtils.save(bitmap, targetImagePath, Bitmap.CompressFormat.PNG)) {
            ExportActivity.start(mActivity, videoPath, HomeTool.trimmingSize, new CSData(targetImagePath, region));
        }

    }

    private void initAction() {
        // The crop view gets the video size only after the player reports a successful start, when
        // getVideoWidth() and getVideoHeight() are available.
        ijkPlayer.setInitVideoViewSuccess(() -> cuttingSizeView.setVideoSize(ijkPlayer.getVideoWidth(), ijkPlayer.getVideoHeight()));

        // Drags on the progress bar are passed to the player.
        progressView.setDragProgressControllerListener(ijkPlayer);
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {

            @Override
            public void onPlayState(boolean isPlay) {
                // Shows the pause icon while playing and the play icon otherwise.
                playAction.setImageResource(isPlay ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String playTime, String timeTotal) {
                playTimeText.setText(playTime + "/" + timeTotal);
            }
        });
        // Both buttons act through progressView, which controls the player.
        replayAction.setOnClickListener(v -> progressView.replay());
        playAction.setOnClickListener(v -> progressView.play());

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
     * Left empty, so the system back action does nothing; only onBackClick() closes the page.
     */
    @Override
    public void onBackPressed() {
    }
}
