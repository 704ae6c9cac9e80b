/*
 * Previews a before/after composite video and saves it with music. Two images from the intent
 * extras "original" and "result" load through Glide. Once both arrive, message 2 sizes the overlay
 * bitmaps to the player view and installs a GlPreviewVideoFilter on a GPUPlayerView, whose
 * ExoPlayer plays an asset video copied into the files dir. Touch drags and pinches feed offset
 * and zoom into that filter, while a separate MediaPlayer plays a raw music resource alongside.
 * Save rescales the same bitmap fields for a 1080x1920 frame, renders through GlSaveVideoFilter
 * with GPUMp4Composer, muxes the chosen audio with ffmpeg, then broadcasts a media scan.
 */
package com.syvonia.android.module.view;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MotionEventCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.daasuu.gpuv.player.PlayerScaleType;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.dialog.ProgressBarDialog;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.module.viewinterface.PlayVideoCompleteInterface;
import com.syvonia.android.util.CopyFileFromAssets;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.util.LogUtil;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.ToastUtil;
import com.syvonia.android.view.GlPreviewVideoFilter;
import com.syvonia.android.view.GlSaveVideoFilter;

import io.github.solrera.avoidonresult.AvoidOnResult;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe: 预览素材活动时
 */
public class PreviewVideoActivity extends SimpleActivity implements PlayVideoCompleteInterface {

    /**
     * Id of the pointer that started a drag, captured on ACTION_DOWN so ACTION_MOVE can find that
     * finger's current index; ACTION_UP sets it back to -1.
     */
    private int mActivePointerId;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions, requested together with request code 1 when the save tap finds
     * write permission missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private ImageButton back;
    /**
     * Built and prepared in onCreate and released in onDestroy.
     */
    SimpleExoPlayer player;
    /**
     * Raw resource id handed to startMusic; the music picker replaces it with the "musicPath" int
     * extra, which falls back to 0 when absent, and 0 decides in the handler and play button
     * whether music restarts.
     */
    private int music = R.raw.a1;
    private TextView save;
    private LinearLayout video_islogo;
    private LinearLayout video_edittext;
    private LinearLayout video_music;
    private ImageView video_logo;
    private ImageView video_logopicture;
    private LinearLayout video_play_video;
    private TextView video_logotext;
    private GPUPlayerView gpuPlayerView;
    /**
     * Built anew on each save tap with the sizes and offsets of that moment.
     */
    private GlSaveVideoFilter glSaveVideoFilter;
    /**
     * Stays null until message 2 has run; the touch listener returns early while it is null.
     */
    private GlPreviewVideoFilter glPreviewVideoFilter;
    /**
     * Kept at decoded size: both sizing paths scale from it into titleB, while the other bitmap
     * fields are overwritten by their own scaled results.
     */
    private Bitmap titleBitmap;
    /**
     * Null until Glide delivers; each scaling pass replaces the field, so the save path starts
     * from the sizes the preview pass left behind.
     */
    private Bitmap oldBitmap = null;
    private Bitmap newBitmap = null;
    private Bitmap lineBitmap;
    private Bitmap logoBitmap;
    private Bitmap bjBitmap;
    private Bitmap oldBianK;
    private Bitmap newBianK;
    private Bitmap titleB;
    /**
     * Timestamped copy of the asset video used as the composer's input.
     */
    private String copyPath;


    /**
     * A new dialog is created and shown on every save tap and dismissed on mux success, mux error,
     * composer failure, or when no audio path is set.
     */
    private ProgressBarDialog progressBarDialog;
    private MediaPlayer mMediaPlayer;
    /**
     * Audio muxed into the saved video: first a timestamped copy of the bundled aac, later the
     * picker's copy; an empty string makes the save path skip muxing.
     */
    private String mp3Path;
    String musicPath;
    private int width;
    /**
     * mode starts at 0; ACTION_DOWN sets drag and ACTION_POINTER_DOWN sets zoom, and nothing
     * resets it on ACTION_UP, so the next ACTION_DOWN decides again.
     */
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;


    private int mode = 0;
    /**
     * Caption passed to the preview filter through setContent and to GlSaveVideoFilter on save.
     */
    private String content="那些偷偷溜走的时光，催老了我们的容颜，却丰盈了我们的人生。";
    private boolean isBitmap=true;
    /**
     * Load counter: each Glide callback adds one empty entry, and only the callback that makes the
     * size exactly 2 sends message 2, so the filter is built after both bitmaps exist, whichever
     * arrives last.
     */
    private List<String> list=new ArrayList<>();
    private TextView video_tv;
    /**
     * True while the preview is stopped and the play icon is shown, so the next play-button tap
     * restarts; false while playing.
     */
    private boolean isPlayVideo=false;
    /**
     * Mirrors the logo flag set on the preview filter and is passed to the save filter.
     */
    private boolean isShowLogo=false;
    /**
     * Receives the player view's height in message 2.
     */
    private int playerViewWidt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_video_activity);
        gpuPlayerView = findViewById(R.id.video_play);
        back = findViewById(R.id.back);
        save = findViewById(R.id.save);
        video_islogo = findViewById(R.id.video_islogo);
        video_edittext = findViewById(R.id.video_edittext);
        video_music = findViewById(R.id.video_music);
        video_logo = findViewById(R.id.video_logo);
        video_logotext = findViewById(R.id.video_logotext);
        video_logopicture = findViewById(R.id.video_logopicture);
        video_tv = findViewById(R.id.video_tv);
        video_play_video = findViewById(R.id.video_play_video);

        // The timestamp prefix gives each launch a new file name for the bundled aac copy.
        mp3Path = CopyFileFromAssets.copy(this, "musicpath/a1.aac",
                    AppConfig.imagePath, System.currentTimeMillis()+"a1.aac");
        LogUtil.LogHD("mp3Path  :  "+mp3Path);


        String original = getIntent().getStringExtra("original");
        String result = getIntent().getStringExtra("result");
        Glide.with(this)
                .asBitmap()
                .load(original)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Glide delivers onResourceReady on the main thread, so the two callbacks
                        // cannot race on the list check.
                        oldBitmap=resource;
                        list.add("");
                        if(list.size()==2){
                            handler.sendEmptyMessage(2);
                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        Glide.with(this)
                .asBitmap()
                .load(result)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        newBitmap=resource;
                        list.add("");
                        if(list.size()==2){
                            handler.sendEmptyMessage(2);
                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


        // Starts in the playing state (stop icon) because music begins at the end of onCreate;
        // isPlayVideo stays false to match.
        video_logo.setBackgroundResource(R.mipmap.composite_video_stop_icon);
        video_tv.setText("停止");
        video_logotext.setText("隐藏logo");
        video_logopicture.setBackgroundResource(R.mipmap.composite_video_hide_icon);



        // The asset video is copied once into the files dir and reused on later launches; copyFile
        // deletes a partial file on error, so a failed copy is retried next time.
        String path = getFilesDir().getAbsolutePath() + "/video.mp4";
        File file=new File(path);
        if(!file.exists()){
            copyFile(this,path);
        }

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();



        // Decoded at resource size here and scaled later, per target, by message 2 and by the save
        // tap.
        titleBitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.video_title);
        bjBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.bj);
        logoBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.video_logo);
        lineBitmap = BitmapFactory.decodeResource(
                getResources(), R.mipmap.video_contrast_division);
        oldBianK = BitmapFactory.decodeResource(
                getResources(), R.mipmap.video_old_photo);
        newBianK = BitmapFactory.decodeResource(
                getResources(), R.mipmap.video_new_photo);


        // With play-when-ready false the player does not start on its own here; start and stop go
        // through the filter's playAgain and playStop calls.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
         player = new SimpleExoPlayer.Builder(mActivity)
                .setTrackSelector(trackSelector).build();
        player.addMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.prepare();
        player.setPlayWhenReady(false);
        gpuPlayerView.setPlayerScaleType(PlayerScaleType.RESIZE_NONE);
        gpuPlayerView.setExoPlayer(player);

        // Every event is consumed by returning true; until the preview filter exists the gesture
        // is swallowed with no effect.
        gpuPlayerView.setOnTouchListener((v, event) -> {

            if (glPreviewVideoFilter == null) {
                return true;
            }
            // Any touch stops the preview: the filter is reset with playAgain(0, true), the play
            // icon shows, and music stops; stop keeps mMediaPlayer non-null, and startMusic
            // releases it before the next start.
            glPreviewVideoFilter.playAgain(0,true);
            video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
            video_tv.setText("播放");
            isPlayVideo=true;
            if(mMediaPlayer!=null){
                mMediaPlayer.stop();
            }

            // Masking the action lets ACTION_POINTER_DOWN match for whichever pointer index went
            // down.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;

                    mActivePointerId = MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event));

                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging only applies with one finger; mPosX and mPosY accumulate in preview
                    // pixels and are never reset, so each drag continues from the previous offset.
                    if (mode == MODE_DRAG && event.getPointerCount() == 1) {

                        final int pointerIndex = MotionEventCompat.findPointerIndex(event, mActivePointerId);
                        final float x = MotionEventCompat.getX(event, pointerIndex);
                        final float y = MotionEventCompat.getY(event, pointerIndex);


                        // Calculate the distance moved
                        final float dx = x - lastX;
                        final float dy = y - lastY;

                        // Example: lastX 100 and a new x of 130 give dx 30, so mPosX grows by 30
                        // before being sent to the filter.
                        mPosX += dx;
                        mPosY += dy;

                        glPreviewVideoFilter.setTranslate(mPosX,mPosY);

                        // Remember this touch position for the next move event
                        lastX = x;
                        lastY = y;



                    } else if (mode == MODE_ZOOM) {
                        if (event.getPointerCount() == 2) {
                            // -1 is the marker left by ACTION_CANCEL; the first two-finger move
                            // after it takes a fresh baseline, giving s = 1 for that move.
                            if (last_spacing == -1) {
                                last_spacing = spacing(event);
                            }
                            float new_spacing = spacing(event);

                            float new_x0 = event.getX(0);
                            float new_y0 = event.getY(0);
                            float new_x1 = event.getX(1);
                            float new_y1 = event.getY(1);

                            // Ratio of current to previous finger spacing: fingers going from 200
                            // to 220 px apart give s = 1.1.
                            float s = new_spacing / last_spacing;

                            // Multiplying by the bitmap width here and dividing by it below
                            // cancels out, so scale ends up as last_scale * s; with last_scale 1.2
                            // and s 1.1 it becomes 1.32.
                            float new_scale = last_scale
                                    * oldBitmap.getWidth()
                                    * s;

                            // Midpoint movement is accumulated, then a pivot term scaled by (1 -
                            // s) is added below; only last_scale from this branch reaches the
                            // filter.
                            move_x += (new_x0 + new_x1) / 2 - last_x;
                            move_y += (new_y0 + new_y1) / 2 - last_y;


                            last_x = (new_x0 + new_x1) / 2;
                            last_y = (new_y0 + new_y1) / 2;
                            rotate_center_x = last_x;
                            rotate_center_y = last_y;
                            scale = new_scale
                                    / oldBitmap.getWidth();
                            move_x += (rotate_center_x + Math.abs(move_x)) * (1 - s);
                            move_y += (rotate_center_y + Math.abs(move_y)) * (1 - s);

                            // The baseline moves to the current spacing every move, so zoom
                            // compounds: two moves with s = 1.1 from 1.0 give 1.1, then 1.21.
                            last_spacing = new_spacing;
                            // Zoom below 1 is stored as 1, so a pinch cannot shrink the picture
                            // below its fitted size, though scale itself keeps the unclamped
                            // value.
                            if(scale<1.0f){
                                last_scale=1.0f;
                            }else {
                                last_scale=scale;
                            }
                            glPreviewVideoFilter.setScaleT(last_scale);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mActivePointerId = -1;
                    break;
                // Takes the baseline spacing, midpoint and angle from pointers 0 and 1, the first
                // two down, whichever finger triggered the event.
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    last_spacing = spacing(event);
                    float x0 = event.getX(0);
                    float y0 = event.getY(0);
                    float x1 = event.getX(1);
                    float y1 = event.getY(1);
                    last_x = (x0 + x1) / 2;
                    last_y = (y0 + y1) / 2;
                    // Angle in degrees from rotation(); it is stored but does not feed the filter
                    // here.
                    last_rotation = rotation(event, last_rotation);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    last_spacing = -1;
                    break;
            }
            return true;
        });
        // The music's end stops the preview, so the music track, not the video, bounds the first
        // run.
        startMusic(music, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
                video_tv.setText("播放");
                glPreviewVideoFilter.playStop(true);
                isPlayVideo=true;
            }
        });
        initAction();
    }

    private void initAction() {
        back.setOnClickListener(v -> {
            finish();
        });
        // The permission request is asynchronous and does not block: composition continues in the
        // same tap whatever the user answers.
        save.setOnClickListener(v -> {
            progressBarDialog = new ProgressBarDialog(PreviewVideoActivity.this);
            progressBarDialog.show();
            try {
                //检测是否有写的权限
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //动态申请sd卡权限
                    ActivityCompat.requestPermissions(this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 先缩放
            float onePercentage = 1080 / 375.0f;
            float pictureSize = onePercentage * 305.0f;
            int frameWidth = (int) pictureSize;
            int frameHeight = (int) (pictureSize / 305.0f * 410.0f);
            int pictureWidth = oldBitmap.getWidth();
            int pictureHeight = oldBitmap.getHeight();

            oldBianK = ImageUtils.scale(oldBianK, frameWidth, frameHeight);
            newBianK = ImageUtils.scale(newBianK, frameWidth, frameHeight);

            // The 248-unit box is 714 x 1100; dividing by the larger of the two ratios fits the
            // picture inside it with its aspect kept, e.g. 1428 x 1100 gives radio 2 and 714 x
            // 550. A ratio below 1 enlarges the picture.
            float boxWidth = onePercentage * 248.0f;
            float radio = Math.max((float) pictureWidth / (int) boxWidth, (float) pictureHeight / (int) (boxWidth / 248.0f * 382.0f));
            pictureWidth = (int) Math.ceil(pictureWidth / radio);
            pictureHeight = (int) Math.ceil(pictureHeight / radio);

            // The divider is stretched to the frame height plus 28 px; its width is kept.
            lineBitmap = ImageUtils.scale(lineBitmap, lineBitmap.getWidth(), newBianK.getHeight() + 28);

            oldBitmap = ImageUtils.scale(oldBitmap, pictureWidth, pictureHeight);
            newBitmap = ImageUtils.scale(newBitmap, pictureWidth, pictureHeight);

            // Landscape pictures are fitted again against a wider 275-unit box of 792 x 1100, so
            // 714 x 550 grows to about 792 x 611.
            if (oldBitmap.getWidth() > oldBitmap.getHeight()) {
                float landscapeBoxWidth = onePercentage * 275.0f;
                float landscapeRadio = Math.max((float) pictureWidth / (int) landscapeBoxWidth, (float) pictureHeight / (int) (landscapeBoxWidth / 275.0f * 382.0f));
                pictureWidth = (int) Math.ceil(pictureWidth / landscapeRadio);
                pictureHeight = (int) Math.ceil(pictureHeight / landscapeRadio);

                oldBitmap = ImageUtils.scale(oldBitmap, pictureWidth, pictureHeight);
                newBitmap = ImageUtils.scale(newBitmap, pictureWidth, pictureHeight);
            }

            // 缩放 背景
            bjBitmap = ImageUtils.scale(bjBitmap, 1080, 1920);

            // 缩放 标题
            titleB = ImageUtils.scale(titleBitmap, (int)(onePercentage*178.0f), (int) (onePercentage*178.0f/178.0f*70.0f));

            // 缩放logo
            logoBitmap=ImageUtils.scale(logoBitmap, (int)(onePercentage*160.0f), (int) (onePercentage*160.0f/160.0f*35.0f));

            try {
                // If the copy throws, copyPath keeps whatever it held before.
                copyPath = CopyFileFromAssets.copy(PreviewVideoActivity.this, "video.mp4",
                        AppConfig.imagePath, "/" + System.currentTimeMillis() + ".mp4");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // oldWidth is the preview background width from message 2; dividing the drag offsets
            // by oldWidth / 720 rescales them to a 720-wide space, e.g. oldWidth 540 gives scale
            // 0.75, so mPosX 30 becomes 40.
            float scale=oldWidth/720.0f;
            LogUtil.LogAlways("gpuPlayerView.getWidth()  :"+gpuPlayerView.getWidth()+"width :"+oldWidth+"scale  : "+scale);

            glSaveVideoFilter=new GlSaveVideoFilter(this,oldWidth,last_scale,mPosX/scale,mPosY/scale,isShowLogo,content,logoBitmap,bjBitmap,newBitmap,oldBitmap,lineBitmap,1080,
                    1920,titleB,oldBianK,newBianK,this);
            // The composer writes here first; this file is then the video input of the ffmpeg mux.
            String outPath = AppConfig.imagePath+System.currentTimeMillis() + ".mp4";

            new GPUMp4Composer(copyPath, outPath)
                    .filter(glSaveVideoFilter)
                    .listener(new GPUMp4Composer.Listener() {
                        @Override
                        public void onProgress(double progress) {

                            LogUtil.LogHD("progress : 1   " + progress);
                            // The expression reduces to progress * 70, so composing fills 0 to 70:
                            // a progress of 0.5 shows 35. The value is kept for the mux step.
                            composeProgress = (int) ((100 - (100 - (progress * 100))) * 0.7f);
                            progressBarDialog.setProgress(composeProgress);

                        }

                        @Override
                        public void onCompleted() {

                            // With an empty audio path the dialog closes without muxing or a
                            // toast, and the composed file stays only under AppConfig.imagePath.
                            if(!"".equals(mp3Path)){
                                // The public folder depends on SDUtil.isVivoPath(); the success
                                // callback repeats the same choice to find the muxed file.
                                if(!SDUtil.isVivoPath()){
                                    isVivoPath= AppConfig.PUBLIC_SD_FILE;
                                }else {
                                    isVivoPath= AppConfig.VIVO_PUBLIC_SD_FILE;
                                }
                                mergeAudioIntoVideo(isVivoPath+"/" +System.currentTimeMillis() + ".mp4", mp3Path, outPath, new MusicSynthesisClick() {
                                    @Override
                                    public void onProgress(int progress) {
                                        // This reduces to composeProgress + progress * 0.3, so muxing
                                        // fills the last 30 on top of the kept composer value. An
                                        // ffmpeg progress of 50 shows 70 + 15 = 85.
                                        progressBarDialog.setProgress(composeProgress+(int)(30.0f-(100-progress)*0.3f));
                                    }

                                    @Override
                                    public void onErrorClick(String message) {
                                        if (progressBarDialog != null) {
                                            progressBarDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onSuccessClick(String path) {
                                        Log.e("TAG", "pathpathpathpath      " + path);

                                        // Only the last path segment is kept and rebuilt under the
                                        // public folder, then checked to exist before the scan
                                        // broadcast, so the gallery lists the new video.
                                        String[] split = path.split("/");
                                        if(!SDUtil.isVivoPath()){
                                            savemusicPath= AppConfig.PUBLIC_SD_FILE;
                                        }else {
                                            savemusicPath= AppConfig.VIVO_PUBLIC_SD_FILE;
                                        }
                                        File appDir = new File(savemusicPath);
                                        File file = new File(appDir, "/"+split[split.length-1]);
                                        if (file.exists()) {
                                            Uri uri = Uri.fromFile(file);
                                            // 通知图库更新
                                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            scannerIntent.setData(uri);
                                            sendBroadcast(scannerIntent);
                                        }

                                        if (progressBarDialog != null) {
                                            progressBarDialog.dismiss();
                                        }
                                        // Message 1 shows the saved toast through the handler.
                                        handler.sendEmptyMessage(1);
                                    }
                                });
                            }else {
                                if (progressBarDialog != null) {
                                    progressBarDialog.dismiss();
                                }
                            }


                        }

                        @Override
                        public void onCanceled() {
                            // Only logs; the progress dialog is not dismissed on this path.
                            Log.e("TAG", "onCanceled");
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            Log.e("TAG", "onFailed()", exception);
                            if (progressBarDialog != null) {
                                progressBarDialog.dismiss();
                            }
                        }
                    })
                    .start();

        });
        // throttleFirst keeps the first tap in each 200 ms window and drops the rest; the label,
        // icon, field and filter flag flip together.
        RxView.clicks(video_islogo)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        if(isShowLogo){
                            video_logotext.setText("隐藏logo");
                            video_logopicture.setBackgroundResource(R.mipmap.composite_video_hide_icon);
                            isShowLogo=false;
                            glPreviewVideoFilter.setIsShowLogo(false);
                        }else {
                            video_logotext.setText("显示logo");
                            video_logopicture.setBackgroundResource(R.mipmap.composite_video_display_icon);
                            isShowLogo=true;
                            glPreviewVideoFilter.setIsShowLogo(true);
                        }
                    }
                });
        // When stopped, the tap restarts the filter from 0 and restarts music only if a music id
        // is set; when playing, it releases the media player only if it is playing and stops the
        // filter.
        RxView.clicks(video_play_video)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        if(isPlayVideo){

                            video_logo.setBackgroundResource(R.mipmap.composite_video_stop_icon);
                            video_tv.setText("停止");
                            glPreviewVideoFilter.playAgain(0,false);
                            isPlayVideo=false;
                            if(music!=0){
                                startMusic(music, new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
                                        video_tv.setText("播放");
                                        glPreviewVideoFilter.playStop(true);
                                        isPlayVideo=true;
                                    }
                                });
                            }

                        }else {
                            if(mMediaPlayer!=null&&mMediaPlayer.isPlaying()){
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
                            video_tv.setText("播放");
                            glPreviewVideoFilter.playStop(true);
                            isPlayVideo=true;
                        }
                    }
                });
        // AvoidOnResult hands the picked result to the lambda; "musicPath" is a raw resource id
        // for preview playback and "path" an asset path for muxing.
        RxView.clicks(video_music)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        Intent intent = new Intent(mActivity, PlayAudioActivity.class);

                        AvoidOnResult avoidOnResult = new AvoidOnResult(mActivity);

                        avoidOnResult.startForResult(intent, (resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                music = data.getIntExtra("musicPath", 0);
                                mp3Path = data.getStringExtra("path");
                                LogUtil.LogAlways("musicPath :"+mp3Path);
                                if(!"".equals(mp3Path)){
                                    // The copy is named after the path's last six characters, e.g.
                                    // "musicpath/a3.aac" is saved as "a3.aac", so repeated picks
                                    // of one track overwrite one file.
                                    mp3Path = CopyFileFromAssets.copy(mActivity, mp3Path,
                                            AppConfig.imagePath,mp3Path.substring(mp3Path.length()-6));
                                    LogUtil.LogAlways("musicPath1 :"+mp3Path);
                                    startMusic(music, new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
                                            video_tv.setText("播放");
                                            glPreviewVideoFilter.playStop(true);
                                            isPlayVideo=true;
                                        }
                                    });
                                    video_logo.setBackgroundResource(R.mipmap.composite_video_stop_icon);
                                    video_tv.setText("停止");
                                    glPreviewVideoFilter.playAgain(0,false);
                                    isPlayVideo=false;
                                }else {
                                    // An empty path means no music: the player is released, and
                                    // the empty mp3Path then makes save skip muxing.
                                    if(mMediaPlayer!=null){
                                        mMediaPlayer.release();
                                        mMediaPlayer = null;
                                    }

                                }
                            }
                        });

                    }
                });

        // 添加文案
        RxView.clicks(video_edittext)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        // The current caption goes out as "lastContent"; an empty reply is
                        // replaced with a fixed default caption rather than cleared.
                        Intent intent=new Intent(mActivity,VideoEditTextActivity.class);
                        intent.putExtra("lastContent", content);
                        AvoidOnResult avoidOnResult = new AvoidOnResult(mActivity);
                        avoidOnResult.startForResult(intent, (resultCode, data) -> {
                            if (resultCode == Activity.RESULT_OK) {
                                String stringExtra = data.getStringExtra("content");
                                if("".equals(stringExtra)){
                                    content="时光如水，在指缝间悄悄流淌，悄无息至，触手无痕。时光如剪，剪不断一声长叹。";
                                }else {
                                    content=stringExtra;
                                }
                                glPreviewVideoFilter.setContent(content);

                            }
                        });

                    }
                });

    }

    /**
     * Created while the activity is built on the main thread, so every message is handled there: 0
     * comes from playComplete, 1 shows the saved toast, and 2 builds the preview filter once both
     * images are loaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0: //播放
                    // The stopped state is shown on video completion only without music; with
                    // music, the music's completion listener does it.
                    if(music==0){
                        video_logo.setBackgroundResource(R.mipmap.composite_video_play_icon);
                        video_tv.setText("播放");
                        isPlayVideo=true;
                    }

                    break;
                case 1:
                    ToastUtil.s(PreviewVideoActivity.this,"视频已保存到相册");
                    break;

                case 2:
                    // Posting to the view queues the sizing until the view is attached, so
                    // gpuPlayerView's height can be read.
                    gpuPlayerView.post(new Runnable() {
                        @Override
                        public void run() {

                            // 先缩放
                            float onePercentage = (gpuPlayerView.getHeight()/16*9) / 375.0f;
                            float videoHeight=gpuPlayerView.getHeight();
                            float pictureSize = onePercentage * 305.0f;
                            int frameWidth = (int) pictureSize;
                            int frameHeight = (int) (pictureSize / 305.0f * 410.0f);
                            // This pass fits newBitmap's size, while the save path measures
                            // oldBitmap.
                            int pictureWidth = newBitmap.getWidth();
                            int pictureHeight = newBitmap.getHeight();

                            oldBianK = ImageUtils.scale(oldBianK, frameWidth, frameHeight);
                            newBianK = ImageUtils.scale(newBianK, frameWidth, frameHeight);

                            float boxWidth = onePercentage * 248.0f;
                            float radio = Math.max((float) pictureWidth / (int) boxWidth, (float) pictureHeight / (int) (boxWidth / 248.0f * 382.0f));
                            pictureWidth = (int) Math.ceil(pictureWidth / radio);
                            pictureHeight = (int) Math.ceil(pictureHeight / radio);

                            lineBitmap = ImageUtils.scale(lineBitmap, lineBitmap.getWidth(), newBianK.getHeight() + 28);

                            oldBitmap = ImageUtils.scale(oldBitmap, pictureWidth, pictureHeight);
                            newBitmap = ImageUtils.scale(newBitmap, pictureWidth, pictureHeight);

                            if (oldBitmap.getWidth() > oldBitmap.getHeight()) {
                                float landscapeBoxWidth = onePercentage * 275.0f;
                                float landscapeRadio = Math.max((float) pictureWidth / (int) landscapeBoxWidth, (float) pictureHeight / (int) (landscapeBoxWidth / 275.0f * 382.0f));
                                pictureWidth = (int) Math.ceil(pictureWidth / landscapeRadio);
                                pictureHeight = (int) Math.ceil(pictureHeight / landscapeRadio);

                                oldBitmap = ImageUtils.scale(oldBitmap, pictureWidth, pictureHeight);
                                newBitmap = ImageUtils.scale(newBitmap, pictureWidth, pictureHeight);
                            }

                            // 缩放 背景
                            bjBitmap = ImageUtils.scale(bjBitmap, gpuPlayerView.getHeight()/16*9, (int)videoHeight);
                            oldWidth=bjBitmap.getWidth();

                            // 缩放 标题
                            titleB = ImageUtils.scale(titleBitmap, (int)(onePercentage*178.0f), (int) (onePercentage*178.0f/178.0f*70.0f));

                            // 缩放logo
                            logoBitmap=ImageUtils.scale(logoBitmap, (int)(onePercentage*160.0f), (int) (onePercentage*160.0f/160.0f*35.0f));
                            playerViewWidt=(int)videoHeight;
                            // Uses the view's actual width and height; setGlFilter replaces any
                            // filter installed earlier if message 2 runs again.
                            glPreviewVideoFilter=new GlPreviewVideoFilter(logoBitmap,bjBitmap,newBitmap,oldBitmap,
                                    lineBitmap,gpuPlayerView.getWidth(),gpuPlayerView.getHeight(),titleB,oldBianK,newBianK,PreviewVideoActivity.this);
                            gpuPlayerView.setGlFilter(glPreviewVideoFilter);
                        }
                    });


                    break;
            }
        }

    };


    /**
     * Always reads the asset "video.mp4"; fileName is only the destination path.
     */
    public static void copyFile(Context context, String fileName){
        try(InputStream inputStream = context.getAssets().open("video.mp4");
            FileOutputStream outputStream = new FileOutputStream(fileName)){
            // Copies in 1444-byte chunks and prints the running byte total after each one.
            byte[] buffer = new byte[1444];
            int byteCount=0;
            int currentBytes = 0;
            while((byteCount=inputStream.read(buffer))!=-1) {//循环从输入流读取
                currentBytes += byteCount;
                System.out.println(currentBytes);
                outputStream.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
            }
            inputStream.close();
        }catch(Exception e){
            Log.e("lhd", "SDUtil ---- 复制单个文件操作出错 ---- ");
            // The partial destination is deleted on any error so onCreate's existence check does
            // not accept a truncated copy.
            new File(fileName).delete();
            e.printStackTrace();
        }
    }


    /**
     * Determine the space between the first two fingers
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the angle in degrees of the line between the first two pointers, in (-180, 180];
     * e.g. deltas of 10 and 10 give 45. With any other count, the given value is returned
     * unchanged.
     */
    public static float rotation(MotionEvent event, float rotation) {
        if (event.getPointerCount() == 2) {
            double deltaX = (event.getX(0) - event.getX(1));
            double deltaY = (event.getY(0) - event.getY(1));
            double radians = Math.atan2(deltaY, deltaX);
            return (float) Math.toDegrees(radians);
        } else {
            return rotation;
        }
    }

    /**
     * Last single-finger position, the anchor for each drag delta.
     */
    private float lastX;
    private float lastY;
    /**
     * Last pinch midpoint, reset on ACTION_POINTER_DOWN and advanced on each zoom move.
     */
    float last_x;
    float last_y;

    /**
     * Cumulative drag offset in preview pixels, sent to setTranslate and, divided by oldWidth /
     * 720, to the save filter.
     */
    private float mPosX;
    private float mPosY;

    float move_x = 0f;
    float move_y = 0f;

    float rotate_center_x;
    float rotate_center_y;


    float scale = 1.0f;
    /**
     * Clamped zoom, never below 1, sent to the preview filter and passed to the save filter.
     */
    float last_scale = 1.0f;
    /**
     * Set by message 2 from the scaled background width.
     */
    private int oldWidth;
    float last_rotation;
    /**
     * Finger spacing from the previous zoom step; -1 after ACTION_CANCEL forces a fresh baseline.
     */
    float last_spacing;
    String isVivoPath;
    /**
     * Last composer progress (0 to 70), kept so mux progress is added on top of it.
     */
    private int composeProgress;
    String savemusicPath;

    /**
     * Callback for mergeAudioIntoVideo; onErrorClick defaults to doing nothing, so implementers
     * may leave it out.
     */
    public interface MusicSynthesisClick {

        void onProgress(int progress);
        void onSuccessClick(String path);
        default void onErrorClick(String message) {
        }
    }

    MusicSynthesisClick musicPlayClick;

    public void setOnMusicSynthesisClick(MusicSynthesisClick musicPlayClick) {
        this.musicPlayClick = musicPlayClick;
    }


    @Override
    public void playComplete() {
        handler.sendEmptyMessage(0);
    }


    /**
     * Builds MediaStore video values for a file: title and display name are the file name, all
     * three date columns get the same time, DATA is the absolute path and SIZE the file's current
     * length.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }


    /**
     * 播放音乐
     *
     * @param res
     */
    private void startMusic(int res, MediaPlayer.OnCompletionListener onCompletionListener) {

        // Any previous player is released before being replaced.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mMediaPlayer = MediaPlayer.create(mActivity, res);

        // The error listener resets the player and returns false, which makes MediaPlayer then
        // call the completion listener, so an error leaves the preview in the stopped state.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mMediaPlayer.reset();
            return false;
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mMediaPlayer!=null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if(player!=null){
            player.release();
        }
    }

    //视频音频合成
    public static void mergeAudioIntoVideo(String outPut,String mp3Path,String oldPath,MusicSynthesisClick musicPlayClick) {
        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        commands.add("-i");
        commands.add(oldPath);
        commands.add("-i");
        commands.add(mp3Path);
        commands.add("-map");
        commands.add("0:v");
        commands.add("-map");
        commands.add("1:a");
        commands.add("-vcodec");
        commands.add("copy");
        commands.add("-acodec");
        commands.add("copy");
        commands.add("-absf");
        commands.add("aac_adtstoasc");
        commands.add("-y");
        commands.add(outPut);
        // RxFFmpegInvoke takes the arguments as an array, so the list is copied into one sized to
        // match.
        String[] cmd = new String[commands.size()];
        LogUtil.LogAlways(commands.toString());
        commands.toArray(cmd);

        RxFFmpegInvoke.getInstance().runCommandAsync(cmd, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                musicPlayClick.onSuccessClick(outPut);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                musicPlayClick.onProgress(progress);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                musicPlayClick.onErrorClick(message);
            }
        });
    }
}
