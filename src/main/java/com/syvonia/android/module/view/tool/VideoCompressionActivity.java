/*
 * Shows a video with play, replay and seek controls beside its original size and an estimated
 * compressed size for the compression type chosen in the picker. The estimate is the file length
 * multiplied by the type's percent, recomputed in onStart and on every picker change. Export,
 * after login, stops playback, saves the first frame as a PNG cover in the cache and opens
 * ExportActivity with that path and the chosen percent. initView binds the views, wires the
 * listeners, then loads the video; a load failure closes the screen.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.VideoCompressionType;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.ComData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityVideoCompressionBinding;
import com.syvonia.android.view.VideoCompressionTypePicker;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import java.io.File;
import java.io.IOException;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.utils.BuryingPointUtil;

public class VideoCompressionActivity extends SimpleBaseActivity {

    @GVM
    private MainViewModel mainViewModel;

    UITitleView uiTitleView;
    String videoPath;
    private String sourcePage;
    SuperVideoView ijkPlayer;
    VideoDragProgress progressView;
    VideoCompressionTypePicker typePicker;
    private ImageButton replayAction, playAction;
    private TextView playTimeText, originalSize, compressSize;

    /**
     * Extra keys must match those read in getExtraDatas; sourcePage only tags the analytics event.
     */
    public static void start(Activity mActivity, String videoPath,String sourcePage) {
        Intent intent = new Intent(mActivity, VideoCompressionActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("sourcePage", sourcePage);
        mActivity.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent savedInstanceState) {
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_video_compression)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        BuryingPointUtil.onEvent(mActivity,"enter_video_compression_page","进入视频压缩页面",new String[]{"source_page"}, new String[]{sourcePage});
        ijkPlayer = ((ActivityVideoCompressionBinding) mBinding).ijkPlayer;
        progressView = ((ActivityVideoCompressionBinding) mBinding).progressView;
        typePicker = ((ActivityVideoCompressionBinding) mBinding).pickerView;
        replayAction = ((ActivityVideoCompressionBinding) mBinding).replayAction;
        playAction = ((ActivityVideoCompressionBinding) mBinding).playAction;
        playTimeText = ((ActivityVideoCompressionBinding) mBinding).playTime;
        originalSize = ((ActivityVideoCompressionBinding) mBinding).originalSize;
        compressSize = ((ActivityVideoCompressionBinding) mBinding).compressSize;
        // Listeners are wired before loading, so the progress bar already controls the player and
        // the views when the video path is set.
        initAction();
        try {
            loadVideo();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }
        // A playback error reported by the bar closes the screen after a toast.
        progressView.setOnPlayerErrorCallback(() -> {
            ToastUtils.showLong("视频播放失败，请重试");
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every onStart, so returning to the screen shows current values for the file
        // and the selected type.
        originalSize.setText("原始大小:"+ FileUtils.getSize(videoPath));
        // Each onStart shows the estimate for the selected type. With a 100 MB file and a percent
        // of 0.5, it shows 50 MB; the cast drops fractional bytes.
        compressSize.setText("预计压缩后大小:"+ ConvertUtils.byte2FitMemorySize((long)(FileUtils.getLength(videoPath) * typePicker.getType().percent)));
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
     * Only pauses here; the player is stopped and released in onDestroy, then nulled so later null
     * checks skip it.
     */
    @Override
    protected void onPause() {
        if(ijkPlayer != null){
            ijkPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(ijkPlayer != null){
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * The bar gets the path first and may throw IOException, which initView turns into a toast and
     * finish. The player then reports its state to the bar before it receives the same path.
     */
    public void loadVideo() throws IOException {
        progressView.setVideoPath(videoPath);
        ijkPlayer.setVideoPlayStateListener(progressView);
        ijkPlayer.setVideoPath(videoPath);
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Login is required; otherwise the login screen opens and the tap ends. Only the cover image
     * and the percent are prepared here, and ExportActivity receives them.
     */
    public void onExportClick() {
        if(!mainViewModel.login()){
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }
        // Playback stops before a frame is read from the same file.
        if(ijkPlayer != null){
            ijkPlayer.stop();
        }
        //创建MediaMetadataRetriever对象
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        //设置视频文件路径
        media.setDataSource(videoPath);
        // The frame at time 0 becomes the cover image, and the retriever is released right after
        // through FFmpegEditor.
        Bitmap bitmap = media.getFrameAtTime(0L);
        FFmpegEditor.releaseRetriever(media);
        File filePath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover" + ".png");
        String outPut = filePath.getAbsolutePath();
        // ExportActivity opens only if the PNG is written; a failed save gives no message.
        if (ImageUtils.save(bitmap, outPut, Bitmap.CompressFormat.PNG)) {
            ExportActivity.start(mActivity, videoPath, HomeTool.videoCompression,new ComData(outPut,typePicker.getType().percent));
        }
    }

    private void initAction() {
        progressView.setDragProgressControllerListener(ijkPlayer);
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean playing) {
                // Shows the pause icon while playing and the play icon otherwise.
                playAction.setImageResource(playing
                        ? R.mipmap.adjust_canvas_suspend_icon
                        : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String currentTime, String totalTime) {
                playTimeText.setText(currentTime + "/" + totalTime);
            }
        });
        // Both buttons act through the progress bar rather than on the player directly.
        replayAction.setOnClickListener(view -> progressView.replay());
        playAction.setOnClickListener(view -> progressView.play());
        // Same estimate as in onStart for the newly chosen type; a 200 MB file with a percent of
        // 0.3 shows about 60 MB.
        typePicker.setOnChangeCompressionListener(type -> compressSize.setText("预计压缩后大小:"+ ConvertUtils.byte2FitMemorySize((long)(FileUtils.getLength(videoPath) * type.percent))));
    }
}
