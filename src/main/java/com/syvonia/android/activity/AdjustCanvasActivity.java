/*
 * Previews a local video inside a chosen canvas aspect ratio with a solid colour, picked image or
 * blurred-video background, then packs the chosen settings into an ACData and opens the export
 * screen. ExoPlayer decodes into the Surface of a GL video renderer; when the SurfaceView's
 * surface exists and the video size has been read, rendering() sizes the canvas through
 * windowSize() and initSize() and draws either the plain video or a downscaled, blurred copy
 * beneath it. A strip of frame thumbnails in a horizontal scroller works as a timeline: scrolling
 * seeks the player, while a 33 ms timer scrolls the strip to follow playback. Dialog callbacks set
 * the view-model flags typeColor, typeBlur and typeImage together with canvasSize, which both
 * rendering and onNextClick read. The player's life is tied to the surface: surfaceChanged creates
 * or attaches it, and surfaceDestroyed releases it along with the renderers.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.Size;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.adapter.AdjustRatioAdapter;
import com.syvonia.android.activity.dialog.AdjustBlurDialog;
import com.syvonia.android.activity.dialog.AdjustColorDialog;
import com.syvonia.android.activity.listeners.ActivityVideoListener;
import com.syvonia.android.activity.listeners.BiCallback;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustBlurListener;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustColorListener;
import com.syvonia.android.activity.listeners.OnPopupWindowAdjustRatioListener;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.ACData;
import com.syvonia.android.bean.Blur;
import com.syvonia.android.bean.CanvasSize;
import com.syvonia.android.bean.Colors;
import com.syvonia.android.blur.EGLUtils;
import com.syvonia.android.blur.GLBlurRenderer;
import com.syvonia.android.blur.GLImageRenderer;
import com.syvonia.android.blur.GLRenderer;
import com.syvonia.android.blur.GLScaleRenderer;
import com.syvonia.android.blur.GLVideoRenderer;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityAdjustCanvasBinding;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.GetPathFromUri;
import com.syvonia.android.util.Utils;
import com.syvonia.android.util.VPTool;
import com.syvonia.android.view.main.HomeToolLayout;
import com.syvonia.android.view.touch.ObservableScrollView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;
import com.syvonia.android.vm.VideoViewModel;

import io.github.solrera.avoidonresult.AvoidOnResult;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.layoutmanager.SpaceItemDecoration;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.Logger;

public class AdjustCanvasActivity extends SimpleBaseActivity implements ActivityVideoListener,
        SurfaceHolder.Callback, OnPopupWindowAdjustColorListener,
        OnPopupWindowAdjustBlurListener, OnPopupWindowAdjustRatioListener,
        Player.EventListener, VideoListener {

    /**
     * Number of thumbnails pulled from the video; it also multiplies bitmapWidth into
     * progressWidth, so changing it changes the timeline's length in pixels and the scroll-to-time
     * mapping.
     */
    private static final int SLICE_COUNT = 10;

    /**
     * Used as a plain file path by MediaMetadataRetriever and VPTool, and through Uri.parse by the
     * player.
     */
    private String videoPath;
    /**
     * 源页面
     */
    private String sourcePage;

    @AVM
    private VideoViewModel viewModel;

    @GVM
    private MainViewModel mainViewModel;

    @AVM
    private VideoToolViewModel videoToolViewModel;

    /**
     * The extra keys "videoPath" and "sourcePage" must match the ones getExtraDatas reads back.
     */
    public static void start(Activity activity, String videoPath, String sourcePage) {
        Intent intent = new Intent(activity, AdjustCanvasActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        videoPath = intent.getStringExtra("videoPath");
        sourcePage = intent.getStringExtra("sourcePage");
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * Built in initPlayer, and set to null in both surfaceDestroyed and onDestroy; surfaceChanged
     * rebuilds it when it is null. Click and dialog handlers below call it with no null check, so
     * they depend on the surface being alive.
     */
    private SimpleExoPlayer player;

    private SurfaceView surfaceView;

    /**
     * 图片背景
     */
    private ImageView surfaceBackground;

    /**
     * {@link Colors}
     */
    private View surfaceColorBackground;

    /**
     * 每次scrollX的变化都会影响播放，为杜绝过于频繁的更新，当有改变时才更新时间信息
     */
    private float lastTime = 0;

    /**
     * Playback is paused but the player is kept, and any running RxFFmpeg job is cancelled so it
     * does not keep working in the background.
     */
    @Override
    protected void onPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        RxFFmpegInvoke.getInstance().onCancel();
        super.onPause();
    }

    /**
     * Disposing first stops the 33 ms position timer and any pending main-thread work before the
     * player is released, because those callbacks read the player.
     */
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;

        // Drops the thumbnail ImageViews together with the bitmaps they hold.
        progressView.removeAllViews();

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (adjustBlurDialog != null && adjustBlurDialog.isShowing()) {
            adjustBlurDialog.dismiss();
            adjustBlurDialog = null;
        }
        RxFFmpegInvoke.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * The system back key does nothing here; leaving the screen goes through onBackClick, which
     * calls finish().
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The layout binds viewModel as vm and this activity as the click listener. The activity is
     * passed to AdjustRatioAdapter twice, and the ratio list gets 20dp spacing.
     */
    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_adjust_canvas,
                BR.vm, viewModel)
                .addBindingParams(BR.listener, this)
                .addBindingParams(BR.ratioAdapter, new AdjustRatioAdapter(this, this))
                .addBindingParams(BR.itemDecoration, new SpaceItemDecoration(SizeUtils.dp2px(20), true, true));
    }

    /**
     * Formats "mm:ss/mm:ss" from milliseconds without wrapping minutes at 60. For example, 75500
     * ms of 190000 ms gives "01:15/03:10", and 3725000 ms gives "62:05" on the left.
     */
    private void updateVideoTime(long currentTime) {
        viewModel.videoTime.set(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d",
                currentTime / 1000 / 60, currentTime / 1000 % 60,
                videoDuration / 1000 / 60, videoDuration / 1000 % 60));
    }

    /**
     * Stays open for the activity's whole life: initView reads the duration and thumbnails from
     * it, and onUpdateBlurClick takes a preview frame from it.
     */
    private MediaMetadataRetriever mediaMetadataRetriever;
    /**
     * Duration in milliseconds, taken from the container metadata; every percent-to-time
     * conversion multiplies by it.
     */
    private long videoDuration;

    @Override
    protected void initView() {
        // Created only once. If the duration metadata is missing, Long.parseLong(null) throws
        // NumberFormatException and initView stops here.
        if (null == mediaMetadataRetriever) {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mActivity, UriUtils.file2Uri(new File(videoPath)));
            videoDuration = Long.parseLong(mediaMetadataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION));
        }

        // Analytics event tagged with the page that opened this screen.
        BuryingPointUtil.onEvent(mActivity, "enter_adjust_canvas_page", "进入调整画布页面",
                new String[]{"source_page"},
                new String[]{sourcePage});

        // region 初始化画布背景颜色及图片
        surfaceBackground = ((ActivityAdjustCanvasBinding) mBinding).surfaceBackground;
        surfaceColorBackground = ((ActivityAdjustCanvasBinding) mBinding).surfaceColorBackground;
        surfaceView = ((ActivityAdjustCanvasBinding) mBinding).surfaceView;
        // Registering the callback is what drives surfaceCreated, surfaceChanged and
        // surfaceDestroyed, and therefore GL setup and player attachment.
        surfaceView.getHolder().addCallback(this);
        // endregion

        // region 初始化时间轴滚动、截帧图片及交互
        progressLayout = ((ActivityAdjustCanvasBinding) mBinding).progressLayout;
        progressView = ((ActivityAdjustCanvasBinding) mBinding).progressView;

        // Posted so the scroller has been measured. Padding of half its width on each side means
        // scrollX 0 places the strip's start at the horizontal centre, and the maximum scroll
        // places its end there.
        progressLayout.post(() -> progressView.setPadding(progressLayout.getWidth() / 2, 0,
                progressLayout.getWidth() / 2, 0));

        progressLayout.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int y) {
               // Maps scroll offset to a fraction of the strip. With bitmapWidth 150 px,
               // progressWidth is 1500; scrollX 750 with the strip at x 0 gives 0.5, and a 60000
               // ms video then seeks to 30000 ms.
               float percentF = (progressLayout.getScrollX() - progressView.getX()) * 1.0f / progressWidth;
               percentF = clamp(percentF);
               float time = percentF * videoDuration / 100;
               // 只有时间有变化时才更新时间显示
               if (lastTime == 0 || lastTime != time) {
                   lastTime = time;
                   updateVideoTime((long) (percentF * videoDuration));
               }
               long currentTime = (long) (percentF * videoDuration);
               // Seeks on every scroll change whether or not the text was updated. The 33 ms timer
               // also sets scrollX, so this callback fires during normal playback too.
               player.seekTo(currentTime);
            }

            @Override
            public void onScrollEnd(ObservableScrollView scrollView, int y) {

            }

            @Override
            public void onScrollStart(ObservableScrollView scrollView, int y) {

            }
        });

        // Frames are taken at evenly spaced times in microseconds, computed as videoDuration /
        // SLICE_COUNT * index * 1000. For 60000 ms the step is 6000 ms, so index 3 asks for
        // 18000000 µs. Decoding runs on the io scheduler and views are added on the main thread in
        // index order. If a frame comes back null, RxJava's map raises a NullPointerException, the
        // error handler prints it, and the remaining thumbnails are skipped.
        compositeDisposable.add(Observable.range(0, SLICE_COUNT)
                .map(index -> mediaMetadataRetriever.getFrameAtTime(videoDuration / SLICE_COUNT * index * 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    ImageView imageView = new ImageView(mActivity);
                    imageView.setImageBitmap(bitmap);
                    // Each thumbnail is a bitmapWidth square, so ten of them make the strip
                    // exactly progressWidth wide.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(bitmapWidth, bitmapWidth));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    progressView.addView(imageView);
                }, Throwable::printStackTrace));
        // endregion

        initPlayer();
    }

    /**
     * Builds a looping ExoPlayer that prefers extension renderers and can fall back to another
     * decoder. It is prepared here but given no surface; surfaceChanged attaches videoRenderer's
     * Surface and starts playback.
     */
    private void initPlayer() {
        Uri uri = Uri.parse(videoPath);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mActivity);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().createDefaultLoadControl();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mActivity).build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mActivity)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                .setEnableDecoderFallback(true)
                .setMediaCodecSelector((mimeType, requiresSecureDecoder, requiresTunnelingDecoder) -> {
                    // Copies the decoder list into an ArrayList so entries can be removed through
                    // the iterator below.
                    List<MediaCodecInfo> decoderInfos = new ArrayList<>();
                    decoderInfos.addAll(MediaCodecUtil.getDecoderInfos(mimeType,
                            requiresSecureDecoder,
                            requiresTunnelingDecoder));

                    // When Utils.isHuaWei() is true, decoders whose name starts with
                    // c2.android.avc are removed, so ExoPlayer picks from the remaining ones.
                    if (Utils.isHuaWei()) { // 华为设备排除 c2.android.avc 解码器
                        ListIterator<MediaCodecInfo> iterator = decoderInfos.listIterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().name.startsWith("c2.android.avc")) {
                                iterator.remove();
                            }
                        }
                    }
                    return decoderInfos;
                });

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(mActivity, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter);

        player = builder.build();
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mActivity);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        player.addMediaSource(mediaSource);

        player.addListener(this);
        player.addVideoListener(this);
        // Loops the preview, so playback never reaches an ended state while the screen is open.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.prepare();
        // Runs about 30 times per second on the main thread. It mirrors getPlayWhenReady into
        // videoPlaying, which the play/pause toggle reads, and scrolls the strip to the position:
        // 15000 ms of 60000 ms gives 0.25, so scrollX becomes the strip's x plus 0.25 ×
        // progressWidth. The null check covers ticks that arrive after surfaceDestroyed has
        // released the player.
        compositeDisposable.add(Observable.interval(33, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (player == null) return;
                    viewModel.videoPlaying.set(player.getPlayWhenReady());
                    float percentF = (player.getCurrentPosition() * 1.0f) / videoDuration;
                    percentF = clamp(percentF);
                    progressLayout.setScrollX((int) (progressView.getX() + percentF * progressWidth));
                    updateVideoTime(player.getContentPosition());
                }));
    }
    /**
     * Area inside the show region where the unblurred video is drawn in blur mode, in show-area
     * pixel coordinates; rendering uses it as the GL viewport.
     */
    private Rect viewRect;
    /**
     * Surface size, captured once by the first surfaceChanged; initSize does nothing while either
     * value is 0.
     */
    private float viewWidth = 0f, viewHeight = 0f;
    /**
     * Canvas area chosen by initSize from viewWidth, viewHeight and canvasSize.
     */
    private float showWidth = 0, showHeight = 0;
    /**
     * Source video size read by VPTool in surfaceCreated; initSize then overwrites it with the
     * size fitted into the show area.
     */
    private float videoWidth = 0, videoHeight = 0;
    /**
     * Fits the video into the show area while keeping its aspect ratio and centres it. Example:
     * show 1080×1080 and video 1920×1080 gives 1.0 < 1.78, so width 1080, height 1080 × 1080 /
     * 1920 = 607, top (1080 − 607) / 2 = 236 and bottom 843.
     */
    private void windowSize() {
        initSize();
        if (null == viewRect) {
            viewRect = new Rect();
        }
        if (showWidth / showHeight < videoWidth / videoHeight) { // 视频比显示窗口更宽
            viewRect.left = 0; // 合理缩放显示高度 Height = Width * (videoHeight / videoWidth)
            viewRect.right = (int) (viewRect.left + showWidth);
            int height = (int) (showWidth * (videoHeight / videoWidth));
            viewRect.top = (int) ((showHeight - height) / 2);
            viewRect.bottom = viewRect.top + height;
        } else {
            viewRect.top = 0;
            viewRect.bottom = (int) (viewRect.top + showHeight);
            // 合理缩放显示宽度 Width = Height * (videoWidth / videoHeight)
            int width = (int) (showHeight * (videoWidth / videoHeight));
            viewRect.left = (int) ((showWidth - width) / 2);
            viewRect.right = viewRect.left + width;
        }
    }
    /**
     * Picks the show area from the surface size. DEFAULT scales the video to fit; each ratio case
     * keeps one full side of the view and shrinks the other by a factor. For example, RATIO_16_9
     * on a 1080×1920 view gives 1080 × (1920 / 16 × 9) = 1080×1080.
     */
    private void initSize() {
        if (viewWidth == 0 || viewHeight == 0) return;
        switch (viewModel.canvasSize.get()) {
            case DEFAULT:
                float scale = Math.min(viewWidth / videoWidth, (viewHeight * 1.0f / videoHeight));
                showWidth = videoWidth * scale;
                showHeight = videoHeight * scale;
                break;
            case RATIO_1_1:
                showWidth = viewWidth;
                showHeight = viewHeight;
                break;
            case RATIO_3_4:
                showWidth = viewWidth / 4f * 3f;
                showHeight = viewHeight;
                break;
            case RATIO_4_3:
                showWidth = viewWidth;
                showHeight = viewHeight / 4f * 3f;
                break;
            case RATIO_2_1:
                showWidth = viewWidth;
                showHeight = viewHeight / 2f;
                break;
            case RATIO_5_8:
                showWidth = viewWidth / 8f * 5f;
                showHeight = viewHeight;
                break;
            case RATIO_185_1:
                showWidth = viewWidth;
                showHeight = viewHeight / 1.85f;
                break;
            case RATIO_235_1:
                showWidth = viewWidth;
                showHeight = viewHeight / 2.35f;
                break;
            case RATIO_9_16:
                showWidth = viewWidth / 16f * 9f;
                showHeight = viewHeight;
                break;
            case RATIO_16_9:
                showWidth = viewWidth;
                showHeight = viewHeight / 16f * 9f;
                break;
        }
        // 视频尺寸按比例缩放，不能超过showWidth与showHeight的显示尺寸
        float scale = Math.min(showWidth / videoWidth, showHeight / videoHeight);
        videoWidth *= scale;
        videoHeight *= scale;
        // 需要背景，设置视频的尺寸为缩放后的视频尺寸
        if (viewModel.typeImage.get() || viewModel.typeColor.get()) {
            surfaceView.getHolder().setFixedSize((int) videoWidth, (int) videoHeight);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) showWidth, (int) showHeight);
            params.gravity = Gravity.CENTER;
            surfaceColorBackground.setLayoutParams(params);
            surfaceBackground.setLayoutParams(params);
        } else { // 无需背景，设置视频的尺寸为showWidth与showHeight的尺寸
            surfaceView.getHolder().setFixedSize((int) showWidth, (int) showHeight);
        }
    }

    @Override
    public void onBackClick(View view) {finish();}

    /**
     * Export requires a login; without one it opens the login screen and returns. The video's
     * first frame is saved to the cache as a cover, and nothing further happens if that PNG save
     * fails.
     */
    @Override
    public void onNextClick(View view) {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult(this);
            return;
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        CanvasSize canvasSize = viewModel.canvasSize.get();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        Bitmap frameBitmap = retriever.getFrameAtTime(0);
        //将第一帧作为封面图片
        String newVideoCoverPath = new File(AppConfig.cachePath,VideoToolViewModelKt.now() +"-cover.png")
                .getAbsolutePath();
        if (ImageUtils.save(frameBitmap,newVideoCoverPath,Bitmap.CompressFormat.PNG)) {

            // A canvas width or height of 0 takes the else branch below, which exports with no
            // background image and the current fitted video size.
            int canvasWidth = canvasSize.getWidth();
            int canvasHeight = canvasSize.getHeight();

            if (canvasWidth != 0 && canvasHeight != 0) {
                showLoading();
                // Rounds the canvas down to a width that is a multiple of 32 and an even height,
                // e.g. 1080×1920 becomes 1056×1920.
                int cropWidth = canvasWidth % 32;
                int cropHeight = canvasHeight % 2;
                if (cropWidth != 0) canvasWidth -= cropWidth;
                if (cropHeight != 0) canvasHeight -= cropHeight;

                // Path of the background PNG. It is written only in colour or image mode; in blur
                // mode no file is written at this path.
                String sp = AppConfig.picOutPath + System.currentTimeMillis() + ".png";

                if (viewModel.typeColor.get()) {
                    Bitmap blankNewBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
                            Bitmap.Config.ARGB_8888);
                    Canvas blankCanvas = new Canvas(blankNewBitmap);
                    blankCanvas.drawColor(viewModel.color.get().getColor());
                    ImageUtils.save(blankNewBitmap, sp, Bitmap.CompressFormat.PNG, true);
                } else if (viewModel.typeImage.get() && viewModel.image.get() != null) {
                    Bitmap sourceBitmap = ImageUtils.getBitmap(viewModel.image.get());
                    // Cover-scales the picked image, then crops the centre. Example: canvas
                    // 1056×1920 and image 1000×1000 give scale max(1.056, 1.92) = 1.92, so
                    // 1920×1920 clipped from x 432, y 0 to 1056×1920.
                    float scale = Math.max(canvasWidth*1.0f / sourceBitmap.getWidth(), canvasHeight*1.0f / sourceBitmap.getHeight());
                    Bitmap scaleBitmap = ImageUtils.scale(sourceBitmap, scale, scale, true);
                    scaleBitmap = ImageUtils.clip(scaleBitmap, (scaleBitmap.getWidth() - canvasWidth) / 2,
                            (scaleBitmap.getHeight() - canvasHeight) / 2, canvasWidth, canvasHeight, true);
                    ImageUtils.save(scaleBitmap, sp, Bitmap.CompressFormat.PNG, true);
                }
                // Fits the video into the rounded canvas, then rounds down to a width divisible by
                // 32 and an even height. Example: a fitted 1080×607.5 video in a 1056×1920 canvas
                // gets scale 0.978, becoming 1056×594.
                float videoScale = Math.min(canvasWidth * 1.0f / videoWidth, canvasHeight * 1.0f / videoHeight);
                int newVideoWidth = Math.round(videoWidth * videoScale);
                int newVideoHeight = Math.round(videoHeight * videoScale);
                newVideoWidth = newVideoWidth / 32 * 32;
                newVideoHeight = newVideoHeight / 2 * 2;
                ACData data = new ACData(newVideoCoverPath,
                        canvasSize != CanvasSize.DEFAULT,
                        viewModel.typeBlur.get(),
                        viewModel.blur.get().getRatio(),
                        sp,
                        newVideoWidth,
                        newVideoHeight,
                        canvasWidth,
                        canvasHeight);
                ExportActivity.start(mActivity, videoPath, HomeTool.adjust_canvas, data);
                // Loading is hidden right after the export screen is launched.
                hideLoading();
            } else {
                ACData data = new ACData(newVideoCoverPath,
                        canvasSize != CanvasSize.DEFAULT,
                        viewModel.typeBlur.get(),
                        viewModel.blur.get().getRatio(),
                        "",
                        (int) videoWidth,
                        (int) videoHeight,
                        canvasWidth,
                        canvasHeight);
                ExportActivity.start(mActivity, videoPath, HomeTool.adjust_canvas, data);
            }
        }
    }

    /**
     * Scales the source video with videoToolViewModel into a file whose name carries the target
     * size. Target dimensions are rounded down to a multiple of 32 wide and an even height: scale
     * 0.5 on 1920×1080 gives 960×540 unchanged. Progress is posted to the UI thread, and an
     * exception from the progress listener is printed instead of propagated.
     */
    private void scaleVideo(float scale,
                            Consumer<Integer> progressListener,
                            Consumer<Throwable> errorListener,
                            BiCallback<String, Size> successListener) {
        int scaleVideoWidth = Math.round(videoWidth * scale);
        int scaleVideoHeight = Math.round(videoHeight * scale);

        int cropWidth = scaleVideoWidth % 32;
        int cropHeight = scaleVideoHeight % 2;
        int targetWidth = cropWidth != 0 ? scaleVideoWidth - cropWidth : scaleVideoWidth;
        int targetHeight = cropHeight != 0 ? scaleVideoHeight - cropHeight : scaleVideoHeight;

        String scalePath = AppConfig.mp4OutPath + System.currentTimeMillis() +
                "-" + targetWidth + "x" + targetHeight + "_scale.mp4";

        videoToolViewModel.scale(mActivity, videoPath, scalePath, targetWidth, targetHeight,
                progress -> runOnUiThread(() -> {
                    try {
                        progressListener.accept(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }), () -> {
                    errorListener.accept(new Exception("缩放失败"));
                }, () -> {
                    successListener.onCall(scalePath, new Size(targetWidth, targetHeight));
                });
    }

    /**
     * Trims the canvas with the same multiple-of-32 and even rules before blurring. The blur
     * strength passed to FFmpeg is the blur ratio divided by 4 in integer math, so ratio 50
     * becomes 12. The work runs on the io scheduler, with callbacks on the main thread, and is
     * tracked in compositeDisposable so onDestroy stops it.
     */
    private void blurVideo(String scalePath, String blurPath, Size scaleSize, int canvasWidth, int canvasHeight,
                           Consumer<Integer> progressListener,
                           Consumer<Throwable> errorListener,
                           Consumer<String> successListener) {
        int cropWidth = canvasWidth % 32;
        int cropHeight = canvasHeight % 2;
        if (cropWidth != 0) canvasWidth -= cropWidth;
        if (cropHeight != 0) canvasHeight -= cropHeight;
        int blurSize = viewModel.blur.get().getRatio() / 4;
        compositeDisposable.add(FFmpegEditor.ffmpegBlurVideo(scalePath, blurPath, scaleSize.getWidth(), scaleSize.getHeight(),
                        canvasWidth, canvasHeight, blurSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    progressListener.accept(progress.progress);
                }, throwable -> {
                    throwable.printStackTrace();
                    Logger.e(throwable.getMessage());
                    errorListener.accept(throwable);
                }, () -> {
                    successListener.accept(blurPath);
                }));
    }

    /**
     * Lays the blurred video over the background image sp into a new timestamped MP4 at the canvas
     * size. The listeners are handed straight to FFmpegEditor, and this method does not move them
     * to the main thread.
     */
    private void mergeVideo(String blurPath, String sp, int canvasWidth, int canvasHeight,
                            Consumer<Integer> progressListener,
                            Consumer<Throwable> errorListener,
                            Consumer<String> successListener) {
        FFmpegEditor.ffmpegVideoAddBackground(blurPath, sp,
                AppConfig.mp4OutPath + System.currentTimeMillis()+".mp4", canvasWidth, canvasHeight,
                progressListener, errorListener, successListener);

    }

    /**
     * Bounds a fraction to 0..1 so seeks and scroll offsets stay inside the strip; a very large
     * value such as position/0 becomes 1. NaN fails both comparisons and passes through unchanged.
     */
    private float clamp(float percentF) {
        if (percentF < 0)
            percentF = 0;
        if (percentF > 1)
            percentF = 1;
        return percentF;
    }

    // region 监听播放或暂停
    /**
     * 从头播放
     */
    @Override
    public void onVideoResetClick(View view) {
        // Restarts from 0 and sets videoPlaying at once instead of waiting for the next 33 ms tick
        // to mirror it.
        player.seekTo(0);
        if (!player.isPlayingAd()) {
            player.setPlayWhenReady(true);
        }
        viewModel.videoPlaying.set(true);
    }

    @Override
    public void onVideoPlayOrPauseClick(View view) {
        // Toggles against the view-model flag, which the timer keeps in step with
        // getPlayWhenReady.
        player.setPlayWhenReady(!viewModel.videoPlaying.get());
    }
    // endregion

    // region 操作底部画布调整弹窗（颜色、模糊、图片、比例）
    /**
     * 设置单颜色背景
     */
    @Override
    public void onUpdateColorClick(View view) {
        // The chosen colour comes back through onAdjustColor.
        new AdjustColorDialog(mActivity, this)
                .showAtLocationNoMask(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private AdjustBlurDialog adjustBlurDialog = null;
    /**
     * 设置图片模糊背景
     */
    @Override
    public void onUpdateBlurClick(View view) {
        if (null != adjustBlurDialog) adjustBlurDialog = null;
        // The dialog gets the current blur setting and a frame from 1000 µs into the video as its
        // preview; the choice comes back through onChangeBlur.
        adjustBlurDialog = new AdjustBlurDialog(mActivity, viewModel.blur.get(),
                mediaMetadataRetriever.getFrameAtTime(1000L), this);
        adjustBlurDialog.showAtLocationNoMask(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置图片背景
     */
    @Override
    public void onUpdateImageClick(View view) {
        // The picker opens only after the permission callback, and AvoidOnResult delivers the
        // result without an onActivityResult override. The result is checked for a valid image
        // path before any state changes.
        CommUtil.loadPickerPermission(mActivity, () -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            AvoidOnResult avoidOnResult = new AvoidOnResult(mActivity);
            avoidOnResult.startForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        String path = GetPathFromUri.getPath(mActivity, data.getData());
                        if (!HomeToolLayout.isImageFile(path)) {
                            ToastUtils.showLong("请选择正确的图片文件");
                            return;
                        }

                        surfaceBackground.setImageBitmap(ImageUtils.getBitmap(path));
                        surfaceBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The three type flags are kept mutually exclusive; initSize and
                        // onNextClick each branch on them.
                        viewModel.image.set(path);
                        viewModel.typeImage.set(true);
                        viewModel.typeColor.set(false);
                        viewModel.typeBlur.set(false);
                    }
                }
            });
        });
    }
    // endregion

    // region 视频预览渲染
    private final EGLUtils eglUtils = new EGLUtils();
    /**
     * Owns the Surface that the player decodes into and the texture that the other renderers
     * sample.
     */
    private final GLVideoRenderer videoRenderer = new GLVideoRenderer();
    /**
     * Draws a texture into the current viewport; it is used for the final video layer in both
     * modes.
     */
    private final GLRenderer renderer = new GLRenderer();
    /**
     * Gaussian-blurs the downscaled frame; the weights are recomputed on each blurred render.
     */
    private final GLBlurRenderer blurRenderer = new GLBlurRenderer();
    /**
     * Shrinks the video texture first, so a stronger blur works on fewer pixels.
     */
    private final GLScaleRenderer scaleRenderer = new GLScaleRenderer();
    /**
     * Separate GLRenderer instance that stretches the blurred texture over the whole show area.
     */
    private final GLRenderer scaleBlurRenderer = new GLRenderer();
    private final GLImageRenderer imageRenderer = new GLImageRenderer();

    /**
     * Starts true so the first surfaceChanged attaches the video surface and starts playback;
     * surfaceDestroyed sets it back to true.
     */
    private boolean isDestroyed = true;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The EGL surface has to exist before any shader is compiled, which is why initEGL comes
     * first. Each time videoRenderer invokes its callback, the video size is read on the io
     * scheduler and rendering() then runs on the main thread.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // 初始化eglSurface
        eglUtils.initEGL(holder.getSurface());
        // 初始化各 renderer 的着色器
        renderer.initShader();
        blurRenderer.initShader();
        scaleRenderer.initShader();
        scaleBlurRenderer.initShader();
        imageRenderer.initShader();
        // 初始化视频 renderer，回调后读取视频尺寸并开始渲染
        videoRenderer.initShader(surface -> compositeDisposable.add(Observable
            .create((ObservableOnSubscribe<Object>) emitter -> {
                // Resets videoWidth and videoHeight to the source size before each render, undoing
                // initSize's in-place scaling from the previous pass.
                Size videoSize = VPTool.getVideoSize(videoPath);
                videoWidth = videoSize.getWidth();
                videoHeight = videoSize.getHeight();
                emitter.onNext(new Object());
                emitter.onComplete();
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> rendering())));
    }

    private void rendering() {
        // Skips until the player has a video format, since drawing before then would have no
        // decoded frame to show.
        if (player == null || player.getVideoFormat() == null) {
            return;
        }

        // 填充窗口
        windowSize();
        videoRenderer.setSize((int) videoWidth, (int) videoHeight);

        if (viewModel.typeBlur.get()) {
            // 模糊程度越高，缩小后的纹理尺寸越小
            int textureScaleWidth = (int) (videoWidth * (101 - viewModel.blur.get().getRatio()) / 100);
            int textureScaleHeight = (int) (videoHeight * (101 - viewModel.blur.get().getRatio()) / 100);

            blurRenderer.setScaleSize(textureScaleWidth, textureScaleHeight);
            // 计算高斯权重
            blurRenderer.gaussianWeights();

            videoRenderer.drawFrame();

            // 将videoRenderer纹理缩小到scaleRenderer的纹理中
            scaleRenderer.setScaleSize(textureScaleWidth, textureScaleHeight);
            scaleRenderer.drawFrame(videoRenderer.getTexture(), showWidth / videoWidth, showHeight / videoHeight);

            // 对缩小后的纹理进行高斯模糊
            blurRenderer.drawFrame(scaleRenderer.getTexture());

            // 开启混合，将模糊纹理铺满整个显示区域
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            // Alpha blending lets the video layer be composited over the full-area blurred layer.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // The blurred layer covers the whole show area, and the viewport is then narrowed to
            // viewRect so the sharp video sits centred on top.
            GLES20.glViewport(0, 0, (int) showWidth, (int) showHeight);
            scaleBlurRenderer.drawFrame(blurRenderer.getTexture());

            // 在视频区域绘制原视频，完成后关闭混合
            GLES20.glViewport(viewRect.left, viewRect.top, viewRect.width(), viewRect.height());
            renderer.drawFrame(videoRenderer.getTexture());
            GLES20.glDisable(GLES20.GL_BLEND);
        } else {
            videoRenderer.drawFrame();
            // 将经过处理的帧数据进行渲染
            GLES20.glViewport(0, 0, (int) videoWidth, (int) videoHeight);
            renderer.drawFrame(videoRenderer.getTexture());
        }
        // 交换缓冲区，将渲染的内容显示在View上
        eglUtils.swap();
    }


    /**
     * Only the first reported size is kept, so later size changes leave viewWidth and viewHeight
     * unchanged.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (viewWidth == 0f && viewHeight == 0f) {
            viewWidth = width;
            viewHeight = height;
        }

        // An empty Observable's onComplete runs the block on the main thread. It rebuilds the
        // player if surfaceDestroyed released it, and attaches the surface only once per surface
        // lifetime through isDestroyed.
        compositeDisposable.add(Observable.empty()
                .observeOn(AndroidSchedulers.mainThread()) //ui线程中进行
                .subscribe(o -> {
                }, Throwable::printStackTrace, () -> {
                    if (player == null) {
                        initPlayer();
                    }
                    if (isDestroyed) {
                        player.setVideoSurface(videoRenderer.getSurface());
                        player.setPlayWhenReady(true);
                        isDestroyed = false;
                    }
                }));
    }


    /**
     * Releases run on the main thread after this callback returns: renderers first, then the EGL
     * surface, then the player, which is set to null so the next surfaceChanged builds a new one.
     */
    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        compositeDisposable.add(Observable.empty()
                .observeOn(AndroidSchedulers.mainThread()) //ui线程中进行
                .subscribe(o -> {
                }, Throwable::printStackTrace, () -> {
                    // 释放renderer
                    scaleRenderer.release();
                    blurRenderer.release();
                    videoRenderer.release();
                    renderer.release();
                    scaleBlurRenderer.release();
                    // 释放eglSurface
                    eglUtils.release();
                    // 释放播放器
                    player.setPlayWhenReady(false);
                    player.release();
                    player = null;

                    isDestroyed = true;
                }));
    }
    // endregion

    // region PopupWindow实现底部弹窗

    /**
     * 颜色实现
     *
     * @param colors
     */
    @Override
    public void onAdjustColor(Colors colors) {
        // Switches to colour mode, seeks to 0 when the position check passes, and resumes playback
        // if it was paused.
        Logger.e(colors.name());
        viewModel.typeColor.set(true);
        viewModel.typeBlur.set(false);
        viewModel.typeImage.set(false);
        viewModel.color.set(colors);
        if (player.getCurrentPosition() > (player.getDuration() - 1000) ||
                player.getCurrentPosition() < (player.getDuration() + 1000)) {
            player.seekTo(0);
        }
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 模糊实现，{@link Blur#NONE}时重置为默认
     *
     * @param blur
     */
    @Override
    public void onChangeBlur(Blur blur) {
        // Blur.NONE switches to colour mode rather than turning the background off, and the stored
        // blur value is left as it was.
        if (blur != Blur.NONE) {
            viewModel.typeColor.set(false);
            viewModel.typeBlur.set(true);
            viewModel.typeImage.set(false);
            viewModel.blur.set(blur);
        } else {
            viewModel.typeColor.set(true);
            viewModel.typeBlur.set(false);
            viewModel.typeImage.set(false);
        }
        if (player.getCurrentPosition() > (player.getDuration() - 1000) ||
                player.getCurrentPosition() < (player.getDuration() + 1000)) {
            player.seekTo(0);
        }
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 比例调整
     *
     * @param ratio
     */
    @Override
    public void onChangeRatio(CanvasSize ratio) {
        // Only the ratio is stored; initSize reads it on the next rendering pass.
        viewModel.canvasSize.set(ratio);
        if (player.getCurrentPosition() > (player.getDuration() - 1000) ||
                player.getCurrentPosition() < (player.getDuration() + 1000)) {
            player.seekTo(0);
        }
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }
    // endregion

    // region 底部滚动初始化
    private ObservableScrollView progressLayout;
    /**
     * Holds the thumbnail ImageViews whose combined width is progressWidth.
     */
    private LinearLayout progressView;
    private final int bitmapWidth = SizeUtils.dp2px(50);
    /**
     * Total strip width in pixels, 50dp × SLICE_COUNT; it converts between scroll offset and
     * playback fraction in both directions.
     */
    private final int progressWidth = bitmapWidth * SLICE_COUNT;
    // endregion

    // region 播放状态监听
    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * Any playback error shows a toast and closes the screen.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
        ToastUtils.showShort("视频播放失败，请重试");
        finish();
    }

    /**
     * Shows the same toast and closes the screen for whatever error value is passed in.
     */
    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.EventListener.super.onPlayerErrorChanged(error);
        ToastUtils.showShort("视频播放失败，请重试");
        finish();
    }
    // endregion
}
