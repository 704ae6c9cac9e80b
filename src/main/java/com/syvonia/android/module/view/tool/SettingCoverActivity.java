/*
 * Lets the user choose a cover image for a video and hand it to the export screen. The video plays
 * in a SuperVideoView driven by a VideoDragProgress bar. Each drag result seeks the player, pauses
 * it and decodes the frame at that time off the main thread into the PhotoView, which also accepts
 * a picture chosen from the image selector. Export saves whatever bitmap the PhotoView holds as a
 * PNG in the cache and opens ExportActivity with its path. The disposable field holds the one
 * pending frame decode, and ijkPlayer is released and nulled in onDestroy.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.activity.ImageSelectorActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.SCData;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivitySettingcoverBinding;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import io.github.solrera.avoidonresult.AvoidOnResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.LoadingView;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.StringUtil;
import net.torvetor.photopicker.ImagePicker;

public class SettingCoverActivity extends SimpleBaseActivity {

    @GVM
    private MainViewModel mainViewModel;

    @AVM
    private VideoToolViewModel videoToolViewModel;

    UITitleView ui_title_view;
    SuperVideoView ijkPlayer;
    RelativeLayout tool_frame_layout;
    VideoDragProgress progress_view;
    PhotoView video_img;
    TextView select_btn;
    private TextView playTimeText;
    private LoadingView loadingView;
    private Disposable disposable = null;
    String videoPath;
    private String sourcePage;
    /**
     * Extra keys here must match the ones read in getExtraDatas; sourcePage is only passed on to
     * the analytics event in initView.
     */
    public static void start(Activity mActivity, String videoPath,String sourcePage) {
        Intent intent = new Intent(mActivity, SettingCoverActivity.class);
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
        return new DataBindingConfig(R.layout.activity_settingcover)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        // Records an analytics entry event tagged with the page that opened this screen.
        BuryingPointUtil.onEvent(mActivity,"enter_revise_cover_page","进入修改封面页面",new String[]{"source_page"}, new String[]{sourcePage});
        loadingView = ((ActivitySettingcoverBinding) mBinding).loadingView;
        progress_view = ((ActivitySettingcoverBinding) mBinding).progressView;
        ijkPlayer = ((ActivitySettingcoverBinding) mBinding).videoLoader;
        select_btn = ((ActivitySettingcoverBinding) mBinding).selectBtn;
        select_btn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tool_frame_layout = ((ActivitySettingcoverBinding) mBinding).toolFrameLayout;
        video_img = ((ActivitySettingcoverBinding) mBinding).videoImg;
        playTimeText = ((ActivitySettingcoverBinding) mBinding).playTime;

        // The progress bar controls the player here, and setVideoPlayStateListener further down
        // makes the player report back to the bar, so both links are needed for dragging and for
        // the time text.
        progress_view.setDragProgressControllerListener(ijkPlayer);
        progress_view.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean playing) {
            }

            @Override
            public void onPlayTime(String currentTime, String totalTime) {
                playTimeText.setText(currentTime + "/" + totalTime);
            }
        });
        // Called with a time picked on the bar. Any earlier decode still running is disposed
        // first, so a slow result from a previous drag cannot overwrite the frame for this one;
        // with drags at 2000 then 5000, only the 5000 frame reaches video_img.
        progress_view.setOnExtendsListener(mTime -> {
            state = State.video;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
            loadingView.setVisibility(View.VISIBLE);
            // The fractional part is dropped, and the same int goes to getFrameTime and seekTo so
            // the still image and the player refer to one position.
            int time = (int) mTime;
            // The frame is decoded on the io thread and shown on the main thread; the loading view
            // hides when a bitmap arrives or the grab fails.
            disposable = Observable.just(time)
                    .map(integer -> ijkPlayer.getFrameTime(integer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        loadingView.setVisibility(View.GONE);
                        video_img.setImageBitmap(bitmap);
                    }, throwable -> loadingView.setVisibility(View.GONE));
            // Seek and pause run at once on the main thread while the decode continues on io, so
            // the player and the still image can differ briefly until the bitmap arrives.
            ijkPlayer.seekTo(time);
            ijkPlayer.pause();
        });
        // A playback error closes the screen after a toast, as does an IOException from setting
        // the bar's video path.
        progress_view.setOnPlayerErrorCallback(() -> {
            ToastUtils.showLong("视频播放失败，请重试");
            finish();
        });
        try {
            progress_view.setVideoPath(videoPath);
        } catch (IOException e) {
            finish();
        }
        ijkPlayer.setVideoPlayStateListener(progress_view);
        initAction();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Requires login; otherwise the login screen opens and nothing is exported, so the user must
     * tap again after signing in.
     */
    public void onExportClick() {
        if(!mainViewModel.login()){
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }
        // Only a BitmapDrawable can be saved; before any frame or picture is shown, or if the view
        // holds another drawable type, the tap does nothing.
        if (!(video_img.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap image = ((BitmapDrawable) video_img.getDrawable()).getBitmap();
        // Each export writes a new PNG into the app cache, named from VideoToolViewModelKt.now()
        // with a -cover suffix.
        File filePath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover" + ".png");
        String outPut = filePath.getAbsolutePath();
        // ExportActivity opens only when the save succeeds; a failed write gives no message.
        if (ImageUtils.save(image, outPut, Bitmap.CompressFormat.PNG)) {
            ExportActivity.start(mActivity, videoPath, HomeTool.settingCover,new SCData(outPut));
        }
    }

    /**
     * Tracks where the shown image last came from: a dragged frame sets video, while a picked
     * picture and the initial load set img.
     */
    public enum State {
        video, img
    }

    State state = State.video;


    /**
     * Runs on the UI thread because it touches views and the player. It loads the video, then
     * decodes the frame at time 0 so a preview appears before any drag, disposing any pending
     * decode the same way a drag does. Any exception during setup is logged, shows a toast about
     * the file path or extension and closes the screen.
     */
    private void loading(String videoPath){
        runOnUiThread(() -> {
            try {
                ijkPlayer.setVideoPath(videoPath,false);
                state = State.img;
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    disposable = null;
                }
                loadingView.setVisibility(View.VISIBLE);
                disposable = Observable.just(0)
                        .map(integer -> ijkPlayer.getFrameTime(integer))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> {
                            loadingView.setVisibility(View.GONE);
                            video_img.setImageBitmap(bitmap);
                        }, throwable -> loadingView.setVisibility(View.GONE));
                getWindow().setFormat(PixelFormat.TRANSLUCENT);
            } catch (Exception e) {
                LogUtil.LogHD("loading",e.getLocalizedMessage());
                ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
                finish();
            }
        });
    }

    /**
     * When the player view reports its video area, playback is paused and tool_frame_layout is
     * resized and moved to that rectangle, so the frame image lies exactly over the video. For a
     * 1080 by 608 video placed at (0, 400), the layout becomes 1080 wide and 608 high at x 0, y
     * 400.
     */
    private void initAction() {
        ijkPlayer.setInitVideoViewSuccess(() -> {
            ijkPlayer.pause();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tool_frame_layout.getLayoutParams();
            layoutParams.height = (int) ijkPlayer.getVideoH();
            layoutParams.width = (int) ijkPlayer.getVideoW();
            tool_frame_layout.setLayoutParams(layoutParams);
            tool_frame_layout.setX(ijkPlayer.getVideoX());
            tool_frame_layout.setY(ijkPlayer.getVideoY());
            tool_frame_layout.invalidate();
        });
        select_btn.setOnClickListener(view -> {
            ijkPlayer.pause();
            // ImagePicker is a shared instance, so it is set to one image without the camera
            // before every launch.
            ImagePicker.getInstance().setMaxCount(1).setType(ImagePicker.IMAGE).setTakePicture(false);
            Intent intent = new Intent(mActivity, ImageSelectorActivity.class);
            // Only an OK result whose image path passes StringUtil.isString replaces the preview;
            // Glide loads it center-cropped, and it stays until the next drag replaces it with a
            // frame.
            new AvoidOnResult(mActivity).startForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("image")) {
                        String imagePath = data.getStringExtra("image");
                        if (StringUtil.isString(imagePath)) {
                            state = State.img;
                            Glide.with(mActivity).load(imagePath).centerCrop().into(video_img);
                        }
                    }
                }
            });
        });
        // Called after the callbacks above are registered, so the player's initialisation callback
        // is already set when the video is loaded.
        loading(videoPath);
    }

    /**
     * Reads only the header through inJustDecodeBounds, so no pixels are allocated; BitmapFactory
     * leaves outWidth at -1 when the file cannot be decoded, which gives false.
     */
    public static  boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path,options);
        return options.outWidth != -1;
    }

    /**
     * Position saved in onPause and applied once in onResume; a position of 0 is not restored, and
     * the field is reset to 0 after use.
     */
    int mPlayingPos = 0;
    @Override
    public void onPause() {
        mPlayingPos = ijkPlayer.getCurrentPosition();
        super.onPause();
        if (ijkPlayer != null)
            ijkPlayer.stop();
    }

    @Override
    public void onResume() {
        if (mPlayingPos > 0) {
            ijkPlayer.seekTo(mPlayingPos);
            mPlayingPos = 0;
        }
        super.onResume();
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
     * Disposing first keeps a pending decode from posting a bitmap into views after destruction;
     * the player is then stopped, released and nulled.
     */
    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (ijkPlayer != null) {
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }
        super.onDestroy();
    }
}
