/*
 * Plays a video and lets the user lay text, picture and freehand-drawing stickers over it, then
 * exports the overlay as a PNG watermark together with a first-frame cover. Each sticker is a
 * SingleTouchView held in both `list` and `touchLayout` in the same order, so list index matches
 * stacking order, and getDragView treats the first editable entry as the current selection.
 * onTouch turns gestures into move, handle scale/rotate or two-finger transforms on that
 * selection; setDataType opens the matching edit panel, and editViewConfirm and editViewClose hide
 * the panels and deselect. In drawing mode the board takes over, and its finished bitmap is
 * cropped on a worker thread and comes back as a new image sticker.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.activity.ImageSelectorActivity;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.Font;
import com.syvonia.android.bean.VEData;
import com.syvonia.android.config.ColorBean;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityVideoEditBinding;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.dialog.TextEditDialog;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.view.TouchLayout;
import com.syvonia.android.view.drawing_board.DrawingBoardView;
import com.syvonia.android.view.edit_page.EditViewOnClickListener;
import com.syvonia.android.view.edit_page.GraffitiEditView;
import com.syvonia.android.view.edit_page.ImageEditView;
import com.syvonia.android.view.edit_page.TextEditView;
import com.syvonia.android.view.touch.DataType;
import com.syvonia.android.view.touch.SingleTouchView;
import com.syvonia.android.view.touch.TouchView;
import com.syvonia.android.view.touch.TouchViewOnTouchListener;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import io.github.solrera.avoidonresult.AvoidOnResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.Logger;
import net.torvetor.framework.utils.StringUtil;
import net.torvetor.photopicker.ImagePicker;

public class VideoEditActivity extends SimpleBaseActivity implements View.OnTouchListener, TouchViewOnTouchListener,EditViewOnClickListener {
    /**
     * Minimum gap in milliseconds between two handled taps in onClick; a tap arriving 1000 ms or
     * less after the last handled one is dropped.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    SuperVideoView ijkPlayer;
    VideoDragProgress progressView;

    LinearLayout selectView;
    TextEditView textEditView;
    GraffitiEditView graffitiEditView;
    ImageEditView imageEditView;
    TouchLayout touchLayout;
    DrawingBoardView drawingboardview;
    LinearLayoutCompat graffitiPenLayout;
    ImageButton pen, rubber;
    SeekBar penSeekbar;
    UITitleView uiTitleView;

    /**
     * Stickers from bottom to top: the last entry is drawn on top, which is why hit tests walk the
     * list from the end. addTouchView, onDelete and both setNoticeVideoView methods change this
     * list and touchLayout together so their orders stay equal.
     */
    List<TouchView> list = new ArrayList<>();
    /**
     * Fonts from the latest successful getFontList call, handed to every TextEditDialog this
     * screen opens.
     */
    private final ArrayList<Font> fontList = new ArrayList<>();

    /**
     * Main-looper handler that brings the cropped drawing back from the worker thread in
     * onGraffitiGenerate, since views may only be changed on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Opens the editor with the video file path and a source-page tag; getExtraDatas reads both
     * back under the same keys, and initView sends the tag with the entry event.
     */
    public static void start(final Activity mContext,String videoPath,String sourcePage) {
        Intent intent = new Intent(mContext, VideoEditActivity.class);
        intent.putExtra("videoPath",videoPath);
        intent.putExtra("sourcePage",sourcePage);
        mContext.startActivity(intent);
    }

    @GVM
    private MainViewModel mainViewModel;

    @AVM
    private VideoToolViewModel videoToolViewModel;

    String videoPath;
    private String sourcePage;

    /**
     * Exposes this activity to the layout as the `listener` binding variable, so layout bindings
     * can call its public handlers.
     */
    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_video_edit)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        // initView reads sourcePage for the entry event and videoPath for playback, so both must
        // be set before it runs.
        videoPath = getIntent().getStringExtra("videoPath");
        sourcePage = getIntent().getStringExtra("sourcePage");
    }

    /**
     * Asynchronous font fetch; only onSuccess is overridden, and it replaces the whole contents of
     * fontList and fills the text panel's typeface picker with the same data.
     */
    private void getFontList() {
        DataRepository.getInstance().fontList(new ResponseCallback<ArrayList<Font>>(mActivity) {
            @Override
            public void onSuccess(int code, String msg, ArrayList<Font> data) {
                fontList.clear();
                fontList.addAll(data);

                // Needs textEditView, which is only bound in initView; getFontList is therefore
                // called after the view fields are assigned.
                textEditView.getTypeface_view().initView(data);
            }
        });
    }

    @Override
    protected void initView() {
        //埋点 进入添加水印
        BuryingPointUtil.onEvent(mActivity, "enter_add_watermark_page", "进入添加水印页面", new String[]{"source_page"}, new String[]{sourcePage});

        // Caches the bound views in fields; every listener below and all touch handling depend on
        // these being assigned first.
        ijkPlayer = ((ActivityVideoEditBinding)mBinding).ijkPlayer;
        progressView = ((ActivityVideoEditBinding)mBinding).progressView;
        selectView = ((ActivityVideoEditBinding)mBinding).selectView;
        textEditView = ((ActivityVideoEditBinding)mBinding).textEditView;
        graffitiEditView = ((ActivityVideoEditBinding)mBinding).graffitiEditView;
        imageEditView = ((ActivityVideoEditBinding)mBinding).imageEditView;
        touchLayout = ((ActivityVideoEditBinding)mBinding).touchLayout;
        drawingboardview = ((ActivityVideoEditBinding)mBinding).drawingboardview;
        replayAction = ((ActivityVideoEditBinding)mBinding).replayAction;
        playAction = ((ActivityVideoEditBinding)mBinding).playAction;
        playTimeText = ((ActivityVideoEditBinding)mBinding).playTime;
        graffitiPenLayout = ((ActivityVideoEditBinding)mBinding).graffitiPenLayout;
        pen = ((ActivityVideoEditBinding)mBinding).graffitiPenBtn;
        rubber = ((ActivityVideoEditBinding)mBinding).graffitiRubberBtn;
        penSeekbar = ((ActivityVideoEditBinding)mBinding).graffitiPenSeekbar;
        // Links the drawing panel to the board, so pen, rubber, width and refresh calls on
        // graffitiEditView act on drawingboardview.
        graffitiEditView.setDrawingBoardListener(drawingboardview);
        // Pen and rubber behave as a two-way switch: each shows its own selected icon and
        // background, resets the other, then switches the board's tool. setOpenGraffiti repeats
        // the pen half to reset the switch on entry.
        pen.setOnClickListener((View v) -> {
            pen.setImageResource(R.mipmap.graffiti_pen_icon_select);
            pen.setBackgroundResource(R.mipmap.graffiti_select_switch_btn);
            rubber.setImageResource(R.mipmap.graffiti_rubber_icon_unselected);
            rubber.setBackground(null);

            graffitiEditView.changePen();
        });

        rubber.setOnClickListener((View v) -> {
            pen.setImageResource(R.mipmap.graffiti_pen_icon_unselected);
            pen.setBackground(null);
            rubber.setImageResource(R.mipmap.graffiti_rubber_icon_select);
            rubber.setBackgroundResource(R.mipmap.graffiti_select_switch_btn);

            graffitiEditView.changeRubber();
        });

        // A playback error shows a toast and closes the screen.
        progressView.setOnPlayerErrorCallback(()->{
            ToastUtils.showShort("视频播放出错");
            finish();
        });

        //设置涂鸦画笔粗细
        penSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Width is progress plus 10, so progress 0 gives 10 and the default 40 set in
                // setOpenGraffiti gives 50.
                graffitiEditView.setPaintWidth(progress + 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // While a stroke is in progress the tool bar is hidden; it reappears and the panel
        // refreshes when the stroke ends.
        drawingboardview.setOnDrawingBoardListener(new DrawingBoardView.OnDrawingBoardListener() {
            @Override
            public void onStartHandle() {
                graffitiPenLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTouchCompleted() {
                graffitiPenLayout.setVisibility(View.VISIBLE);
                graffitiEditView.refresh();
            }

            @Override
            public void onGraffitiGenerate(Bitmap bitmap) {
                //恢复TouchLayout上layer及sticker可触摸选中
                for(int i = 0; i < list.size(); i++){
                    list.get(i).setOperable(true);
                }

                // mapGraffiti reads pixels one by one and can touch every pixel, so it and the
                // crop run on a plain thread behind a loading indicator.
                showLoading();
                new Thread(() -> {
                    Rect rect = mapGraffiti(bitmap);

                    Bitmap map = null;
                    // A fully transparent drawing leaves rect at 0,0,0,0, so this test fails and
                    // finalMap stays null; the sticker is still created, with that null bitmap and
                    // empty rect.
                    if(rect.left < rect.right && rect.top < rect.bottom){
                        map = ImageUtils.clip(bitmap, rect.left, rect.top, rect.width(), rect.height(), true);
                    }

                    Bitmap finalMap = map;
                    // Back on the main thread: builds the sticker from the crop at the position
                    // given by rect, stacks it on top, wipes the board and opens the image panel
                    // for the current selection.
                    handler.post(() -> {
                        hideLoading();
                        graffitiPenLayout.setVisibility(View.GONE);
                        SingleTouchView v = new SingleTouchView(mActivity);
                        v.setGraffitiBitmap(finalMap, rect);
                        addTouchView(v);
                        drawingboardview.clear();
                        setDataType(DataType.image);
                    });
                }).start();
            }
        });


        // Fonts load in the background while actions are wired and the video is opened.
        getFontList();

        initAction();
        try {
            // loadVideo declares IOException; any exception here is logged, shown as a toast and
            // closes the screen, so no half-loaded editor remains.
            loadVideo(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e);
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }
    }

    /**
     * Finds the bounding box of pixels whose value is not Color.TRANSPARENT using four scans, each
     * stopping at its first hit: columns left to right, rows top to bottom, columns right to left,
     * rows bottom to top. right and bottom are exclusive, so width() and height() are pixel
     * counts. Example: in a 10×10 bitmap with non-transparent pixels only at (2,3) and (5,7), rect
     * becomes left 2, top 3, right 6, bottom 8, which is 4×5 pixels.
     */
    private Rect mapGraffiti(Bitmap bitmap) {
        Rect rect = new Rect();
        // 左遍历
        left: for(int col = 0; col < bitmap.getWidth(); col++){
            for(int row = 0; row < bitmap.getHeight(); row++){
                int pixCol = bitmap.getPixel(col, row);
                if(pixCol != Color.TRANSPARENT){
                    // 找到左边界
                    rect.left = col;
                    break left;
                }
            }}

        // 上遍历
        top: for(int row = 0; row < bitmap.getHeight(); row++){
            for(int col = 0; col < bitmap.getWidth(); col++){
                int pixCol = bitmap.getPixel(col, row);
                if(pixCol != Color.TRANSPARENT){
                    // 找到上边界
                    rect.top = row;
                    break top;
                }
            }}

        // 右遍历
        right: for(int col = bitmap.getWidth() - 1; col >= rect.left; col--){
            for(int row = 0; row < bitmap.getHeight(); row++){
                int pixCol = bitmap.getPixel(col, row);
                if(pixCol != Color.TRANSPARENT){
                    // 找到右边界
                    rect.right = col + 1;
                    break right;
                }
            }}

        //下遍历
        bottom: for(int row = bitmap.getHeight() - 1; row >= rect.top; row--){
            for(int col = 0; col < bitmap.getWidth(); col++){
                int pixCol = bitmap.getPixel(col, row);
                if(pixCol != Color.TRANSPARENT){
                    // 找到下边界
                    rect.bottom = row + 1;
                    break bottom;
                }
            }
        }
        return rect;
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Without a login the user is sent to quick login and export stops here; tapping export again
     * after logging in runs the rest.
     */
    public void onExportClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }

        // Checked before editViewConfirm, which hides the drawing panel; strokes still on the
        // board are captured here and merged into the watermark below.
        Bitmap graffiti = null;
        if (graffitiEditView.getVisibility() == View.VISIBLE) {//涂鸦
            graffiti = drawingboardview.onDrawBitmap();
        }

        // Hides the panels and clears every sticker's editable flag before touchLayout is rendered
        // into the watermark.
        editViewConfirm(null);

        // Playback is stopped before the file is opened again for the cover frame.
        if (ijkPlayer != null) {
            ijkPlayer.stop();
        }

        //提取视频中的第一帧
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        Bitmap frame = mediaMetadataRetriever.getFrameAtTime(0);
        FFmpegEditor.releaseRetriever(mediaMetadataRetriever);
        // Cover and watermark go to AppConfig.cachePath under names built from
        // VideoToolViewModelKt.now() plus a suffix.
        String coverPath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover.png").getAbsolutePath();

        //提取视频中标签数据
        Bitmap wm = getWaterMark();
        if (graffiti != null) {
            Canvas canvas = new Canvas(wm);
            Bitmap graffitiClip = ImageUtils.clip(graffiti, (int) ijkPlayer.getVideoX(), (int) ijkPlayer.getVideoY(), (int) ijkPlayer.getVideoW(), (int) ijkPlayer.getVideoH());
            canvas.drawBitmap(graffitiClip, 0, 0, null);
        }

        String watermarkPath = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-watermark.png").getAbsolutePath();

        // The watermark is only saved when the cover saved; if either save returns false,
        // ExportActivity is not started and no message is shown.
        boolean coverSaveResult = ImageUtils.save(frame, coverPath, Bitmap.CompressFormat.PNG);
        boolean watermarkSaveResult = coverSaveResult && ImageUtils.save(wm, watermarkPath, Bitmap.CompressFormat.PNG);


        if (coverSaveResult && watermarkSaveResult) {
            // VEData carries both PNG paths plus the width and height that ijkPlayer reports
            // through getVideoWidth and getVideoHeight.
            VEData data = new VEData(coverPath, watermarkPath, ijkPlayer.getVideoWidth(), ijkPlayer.getVideoHeight());
            ExportActivity.start(mActivity, videoPath, HomeTool.videoWm, data);
        }
    }

    /**
     * Bound in initView and used by the play-state callbacks wired in initAction.
     */
    private ImageButton playAction, replayAction;
    private TextView playTimeText;

    /**
     * Routes touchLayout touches to onTouch, links the progress bar with the player, and registers
     * this activity as the listener of all three edit panels.
     */
    private void initAction() {
        touchLayout.setOnTouchListener(this);
        // 进度条控制视频
        progressView.setDragProgressControllerListener(ijkPlayer);

        // The progress view reports play state for the play/pause icon and times shown as
        // "time/totalTime".
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {
            @Override
            public void onPlayState(boolean playState) {
                playAction.setImageResource(playState ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String time, String totalTime) {
                playTimeText.setText(time + "/" + totalTime);
            }
        });

        // Both buttons go through progressView, which drives the player it was linked to above.
        replayAction.setOnClickListener(v -> progressView.replay());
        playAction.setOnClickListener(v -> progressView.play());

        imageEditView.setEditViewOnClickListener(this);
        textEditView.setEditViewOnClickListener(this);
        graffitiEditView.setEditViewOnClickListener(this);
    }

    /**
     * The progress view gets the path and is registered as the player's state listener before the
     * player opens the file, so it sees the player's state from the start.
     */
    public void loadVideo(String videoPath) throws IOException {
        progressView.setVideoPath(videoPath);
        ijkPlayer.setVideoPlayStateListener(progressView);
        ijkPlayer.setVideoPath(this.videoPath);
    }

    /**
     * Playback pauses whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        if (ijkPlayer != null) {
            ijkPlayer.pause();
        }

        super.onPause();
    }

    @Override
    protected void onStop() {


        super.onStop();
    }

    /**
     * Stops, releases and nulls the player; onPause, onExportClick and the picture button check
     * for null before using it.
     */
    @Override
    protected void onDestroy() {
        if (ijkPlayer != null) {
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }

        super.onDestroy();
    }

    /**
     * Time of the last tap onClick handled; 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Debounced with a strict greater-than test: after a handled tap at 5000 ms, a tap at 6000 is
     * dropped and one at 6001 is handled and becomes the new lastClickTime.
     */
    public void onClick(View v) {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
        } else {
            return;
        }
        switch (v.getId()) {
            case R.id.add_text_button://文字
                addTextView();
                break;
            case R.id.add_img_button://图片
                // Playback stops before the gallery opens; the picker is set to one image with no
                // camera.
                if (ijkPlayer != null) {
                    ijkPlayer.stop();
                }

                CommUtil.loadPickerPermission(mActivity, () -> {
                    ImagePicker.getInstance()
                            .setMaxCount(1)
                            .setType(ImagePicker.IMAGE)
                            .setTakePicture(false);
                    Intent intent = new Intent(mActivity, ImageSelectorActivity.class);

                    // The result arrives in this callback; a sticker is added only for RESULT_OK
                    // with an "image" extra that passes StringUtil.isString.
                    new AvoidOnResult(mActivity).startForResult(intent, (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            if (data.hasExtra("image")) {
                                String imgPath = data.getStringExtra("image");

                                if (StringUtil.isString(imgPath)) {
                                    addView(imgPath);
                                }
                            }
                        }
                    });

                }, "权限申请", "即将去相册选取图片，需要相册权限。请在下个弹窗中点击“允许”。");
                break;

            case R.id.add_graffiti_button:
                setOpenGraffiti();
                break;
        }
    }

    /**
     * Leaves drawing mode and makes every sticker visible and not editable, so getDragView returns
     * null afterwards.
     */
    public void cancelEdit() {
        drawingboardview.setEdit(false);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getView().setVisibility(View.VISIBLE);
            list.get(i).setEditable(false);
        }
    }

    private void addTextView() {
        //添加文字
        SingleTouchView view = new SingleTouchView(mActivity);
        view.setText("");
        addTouchView(view);
        setDataType(DataType.text);
    }

    private void addView(String imgPath) {
        SingleTouchView view = new SingleTouchView(this);
        view.setData(imgPath);
        addTouchView(view);
        setDataType(DataType.image);
    }

    /**
     * Sets this activity as the sticker's touch listener, deselects every existing sticker, then
     * inserts the view at child index list.size(), right after the existing stickers, so layout
     * order keeps matching list order.
     */
    public void addTouchView(final SingleTouchView view) {
        view.setTouchViewOnTouchListener(this);

        if (view.getDataType().equals(DataType.image)) {
            //image shrink
            view.post(() -> {
                int width = (int) ijkPlayer.getVideoW();
                int height = (int) ijkPlayer.getVideoH();
                if (view.getImageBitmap() != null) {
                    float imageWidth = view.getImageBitmap().getWidth();
                    float imageHeight = view.getImageBitmap().getHeight();

                    if (imageWidth > width || imageHeight > height) {
                        view.setScale(Math.min((float) width / imageWidth, (float)height / imageHeight));
                    }
                }
            });
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setEditable(false);
        }
        touchLayout.addView(view, list.size());
        list.add(view);
    }

    /**
     * Returns the first editable sticker in stacking order, or null when none is editable; onTouch
     * and setDataType treat null as "nothing selected".
     */
    public SingleTouchView getDragView() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isEditable()) {
                return (SingleTouchView) list.get(i).getView();
            }
        }
        return null;
    }

    /**
     * Enters drawing mode: shows the tool bar with the pen selected, deselects every sticker and
     * locks it against selection (onGraffitiGenerate unlocks them), turns off touchLayout's
     * intercept flag (editViewClose, editViewConfirm and setNoticeVideoViewDisPlay turn it back
     * on) and opens the drawing panel.
     */
    public void setOpenGraffiti() {//涂鸦
        graffitiPenLayout.setVisibility(View.VISIBLE);
        pen.setImageResource(R.mipmap.graffiti_pen_icon_select);
        pen.setBackgroundResource(R.mipmap.graffiti_select_switch_btn);
        rubber.setImageResource(R.mipmap.graffiti_rubber_icon_unselected);
        rubber.setBackground(null);

        graffitiEditView.changePen();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setEditable(false);
            list.get(i).setOperable(false);//不能触摸选中
        }
        touchLayout.setIntercept(false);
        drawingboardview.setEdit(true);
        setDataType(DataType.graffiti);
        graffitiEditView.initStatus();
        penSeekbar.setProgress(40);
    }

    /**
     * Text and image panels open only when a sticker is selected, and that sticker is handed to
     * the panel; with no selection those cases change nothing. The drawing panel opens
     * unconditionally. Each case that acts hides selectView, and the text and image cases also
     * wipe the board.
     */
    public void setDataType(DataType type) {
        SingleTouchView dragView = getDragView();
        switch (type) {
            case text:
                if (dragView != null) {
                    textEditView.setDragView(dragView);
                    textEditView.setVisibility(View.VISIBLE);
                    imageEditView.setVisibility(View.INVISIBLE);
                    graffitiEditView.setVisibility(View.INVISIBLE);
                    selectView.setVisibility(View.INVISIBLE);
                    drawingboardview.clear();
                }
                break;
            case image:
                if (dragView != null) {
                    imageEditView.setDragView(dragView);
                    imageEditView.setVisibility(View.VISIBLE);
                    textEditView.setVisibility(View.INVISIBLE);
                    graffitiEditView.setVisibility(View.INVISIBLE);
                    selectView.setVisibility(View.INVISIBLE);
                    drawingboardview.clear();
                }
                break;
            case graffiti:
                textEditView.setVisibility(View.INVISIBLE);
                imageEditView.setVisibility(View.INVISIBLE);
                graffitiEditView.setVisibility(View.VISIBLE);
                selectView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    // 0: 无操作 1: 移动 2: 缩放旋转
    private int touchViewMode = 0;
    /**
     * Set when a drag on the selected sticker's body starts; onTouch compares it with the release
     * time to tell a tap from a drag.
     */
    private long touchViewDownTime = 0;
    /**
     * Last finger position; each move is applied as the delta from it, then it is advanced to the
     * new point.
     */
    private PointF downPoint = new PointF();
    /**
     * Last midpoint of the first two fingers; a 0 coordinate marks it as unset.
     */
    private PointF midPoint = new PointF();
    /**
     * Last distance and angle; each move applies their ratio and difference, so scale and rotation
     * change in small steps.
     */
    private float oldDistance = 0, oldRotation = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (drawingboardview.isEdit()) {
            cancelEdit();
            return true;
        }
        if (event.getX() > touchLayout.getWidth()) {
            return true;
        }
        if (event.getX() < 0) {
            return true;
        }
        if (event.getY() < 0) {
            return true;
        }
        if (event.getY() > touchLayout.getHeight()) {
            return true;
        }
        // ACTION_MASK strips the pointer index, so second-finger down and up events match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                SingleTouchView dragView = getDragView();
                // With nothing selected, one finger selects the topmost sticker under it, starts
                // move mode and raises it through setNoticeVideoView, which also opens its panel;
                // otherwise the touch changes nothing.
                if (dragView == null) {
                    //首先判断点击区域是否有贴图
                    if (event.getPointerCount() == 1) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            SingleTouchView childView = (SingleTouchView) list.get(i);
                            if (childView.containsPoint(event.getX(), event.getY())) {
                                list.get(i).setEditable(true);
                                downPoint.set(event.getX(), event.getY());
                                touchViewMode = 1;
                                //设置最新子视图位置
                                setNoticeVideoView(list.get(i));
                                break;
                            }
                        }
                    }

                } else {
                    //判断当前点击位置是否有删除或缩放按钮
                    if (event.getPointerCount() == 1) {
                        downPoint.set(event.getX(), event.getY());
                        if (dragView.deleteRect().contains(event.getX(), event.getY())) {
                            //删除事件
                            onDelete(dragView);
                        } else if (dragView.controlRect().contains(event.getX(), event.getY())) {
                            //放大事件
                            touchViewMode = 2;
                            //计算当前点到视图中心点距离
                            oldDistance = calculateDistance(dragView.viewRect().centerX(), dragView.viewRect().centerY(), downPoint.x, downPoint.y);
                            oldRotation = calculateRotation(dragView.viewRect().centerX(), dragView.viewRect().centerY(), downPoint.x, downPoint.y);
                        } else if (dragView.containsPoint(event.getX(), event.getY())) {
                            //移动事件
                            downPoint.set(event.getX(), event.getY());
                            touchViewDownTime = System.currentTimeMillis();
                            touchViewMode = 1;
                        } else {
                            //判断是否点击其它贴图
                            boolean ret = false;
                            for (int i = list.size() - 1; i >= 0; i--) {
                                SingleTouchView childView = (SingleTouchView) list.get(i);
                                if (childView.viewRect().contains((int) event.getX(), (int) event.getY())) {
                                    list.get(i).setEditable(true);
                                    downPoint.set(event.getX(), event.getY());
                                    touchViewMode = 1;
                                    //设置最新子视图位置
                                    setNoticeVideoView(list.get(i));
                                    ret = true;
                                    break;
                                }
                            }
                            if (!ret) {
                                //直接返回 不处理任何事件
                                return true;
                            }
                        }
                    } else {
                        //双指操作
                        midPoint = calculateMidPoint(event);
                        oldDistance = calculateDistance(event);
                        oldRotation = calculateRotation(event);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves do nothing without a selection.
                dragView = getDragView();
                if (dragView == null) {
                    return true;
                }
                if (event.getPointerCount() == 1) {
                    PointF pf = new PointF(event.getX(), event.getY());
                    if (touchViewMode == 1) {
                        //移动
                        dragView.move(pf.x - downPoint.x, pf.y - downPoint.y);
                        downPoint.set(pf);
                    } else if (touchViewMode == 2) {
                        //放大缩小
                        float distance = calculateDistance(dragView.viewRect().centerX(), dragView.viewRect().centerY(), pf.x, pf.y);
                        float rotation = calculateRotation(dragView.viewRect().centerX(), dragView.viewRect().centerY(), pf.x, pf.y);
                        float sc = distance / oldDistance;
                        float ro = rotation - oldRotation;
                        Logger.e("offsetScale = " + sc + "; offsetRotation = " + ro);
                        dragView.control(sc, ro);
                        oldDistance = distance;
                        oldRotation = rotation;
                    }
                } else {
                    //双指操作
                    PointF newMidPoint = calculateMidPoint(event);
                    float newDistance = calculateDistance(event);
                    float newRotation = calculateRotation(event);
                    // calculateMidPoint, calculateDistance and calculateRotation return 0 with
                    // fewer than two pointers, and release resets midPoint to 0, so any zero is
                    // taken as an invalid sample. Such a move only stores fresh baselines and
                    // changes nothing; an exact 0° angle is skipped the same way.
                    if (midPoint.x == 0 || midPoint.y == 0 || newMidPoint.x == 0 || newMidPoint.y == 0 || newDistance == 0 || oldDistance == 0 || newRotation == 0 || oldRotation == 0) {
                        //异常退出
                        midPoint.set(newMidPoint);
                        oldDistance = newDistance;
                        oldRotation = newRotation;
                        return true;
                    }

                    // Per-event changes: midpoint shift for translation, span ratio for scale,
                    // angle difference for rotation. Fingers spreading from 200 px to 220 px apart
                    // give offsetScale 1.1.
                    float offsetX = newMidPoint.x - midPoint.x;
                    float offsetY = newMidPoint.y - midPoint.y;
                    float offsetScale = newDistance / oldDistance;
                    float offsetRotation = newRotation - oldRotation;

                    dragView.update(offsetX, offsetY, offsetScale, offsetRotation);

                    midPoint.set(newMidPoint);
                    oldDistance = newDistance;
                    oldRotation = newRotation;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                //编辑
                if (touchViewMode == 1 && System.currentTimeMillis() - touchViewDownTime < 200) {
                    setNoticeVideoViewDisPlay(getDragView());
                }
                // Clearing midPoint also makes the next two-finger move rebuild its baselines.
                downPoint.set(0, 0);
                midPoint.set(0, 0);
                touchViewMode = 0;
                break;
        }
        return true;
    }

    /**
     * Midpoint of the first two pointers, or (0,0) when there are fewer; onTouch treats (0,0) as
     * invalid.
     */
    private PointF calculateMidPoint(MotionEvent event) {
        PointF pf = new PointF();
        if (event != null && event.getPointerCount() >= 2) {
            pf.set(((event.getX(0) + event.getX(1)) / 2), ((event.getY(0) + event.getY(1)) / 2));
        } else {
            pf.set(0, 0);
        }
        return pf;
    }

    private float calculateDistance(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0;
    }

    /**
     * Straight-line distance, computed in double and narrowed to float.
     */
    private float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    private float calculateRotation(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0;
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from (x2,y2) to (x1,y1). For (0,0) and
     * (10,10) that is atan2(-10,-10), which is -135.
     */
    private float calculateRotation(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        double radians = Math.atan2(y, x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public void editViewClose(View view) {
        touchLayout.setIntercept(true);
        graffitiPenLayout.setVisibility(View.GONE);
        imageEditView.setVisibility(View.INVISIBLE);
        textEditView.setVisibility(View.INVISIBLE);
        graffitiEditView.setVisibility(View.INVISIBLE);
        selectView.setVisibility(View.VISIBLE);
        drawingboardview.clear();
        cancelEdit();
    }

    @Override
    public void editViewConfirm(View view) {

        touchLayout.setIntercept(true);
        graffitiPenLayout.setVisibility(View.GONE);
        imageEditView.setVisibility(View.INVISIBLE);
        textEditView.setVisibility(View.INVISIBLE);
        graffitiEditView.setVisibility(View.INVISIBLE);
        selectView.setVisibility(View.VISIBLE);
        cancelEdit();
    }

    @Override
    public void editViewConfirmTextEdit(View view) {
        //编辑新文字
        new TextEditDialog(mActivity, (SingleTouchView) view, fontList, new TextEditDialog.OnTextEditListener() {
            @Override
            public void onTextEdit(String text, ColorBean backgroundColor, ColorBean fontStrokeColor, ColorBean fontBackgroundColor, ColorBean fontOuterStrokeColor, int typeface) {
                for (int i = 0; i < list.size(); i++) {
                    SingleTouchView dragView = (SingleTouchView) list.get(i);
                    if (dragView.isEditable() && dragView.getDataType() == DataType.text) {
                        dragView.setText(text);
                        dragView.setStringViewColor(backgroundColor);
                        dragView.setStringViewBackgroundColor(fontStrokeColor);
                        dragView.setStringViewStrokeColor(fontBackgroundColor);
                        dragView.setStringViewShadowColor(fontOuterStrokeColor);
                        //设置typeface
                        dragView.setStringViewTypeface(typeface);
                        setDataType(DataType.text);
                    }
                }
                touchLayout.setIntercept(true);
            }

            @Override
            public void onDismiss() {
                textEditView.refreshFontList();
            }
        }).show();
    }

    /**
     * Renders all of touchLayout and crops it to the video rectangle that ijkPlayer reports, so
     * any part of a sticker outside that rectangle is left out of the watermark.
     */
    public Bitmap getWaterMark() {
        Bitmap bitmap = ImageUtils.view2Bitmap(touchLayout);
        return ImageUtils.clip(bitmap, (int)ijkPlayer.getVideoX(), (int) ijkPlayer.getVideoY(), (int)ijkPlayer.getVideoW(), (int) ijkPlayer.getVideoH());
    }

    @Override
    public void onDelete(TouchView mEditView) {
        //删除贴图
        touchLayout.removeView(mEditView.getView());
        list.remove(mEditView);
        editViewClose((View) mEditView);
    }

    @Override
    public void setNoticeVideoView(TouchView mEditView) {
        if (mEditView != null) {
            //把当前可编辑视图调整位置为最新
            list.remove(mEditView);
            touchLayout.removeView(mEditView.getView());
            list.add(mEditView);
            touchLayout.addView(mEditView.getView());
        }
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).equals(mEditView)) {
                list.get(index).setEditable(true);
            } else {
                list.get(index).setEditable(false);
            }
        }
        setDataType(((SingleTouchView) mEditView).getDataType());
    }

    @Override
    public void setNoticeVideoViewDisPlay(TouchView mEditView) {
        touchLayout.setIntercept(true);
        if (mEditView != null) {
            //把当前可编辑视图调整位置为最新
            list.remove(mEditView);
            touchLayout.removeView(mEditView.getView());
            list.add(mEditView);
            touchLayout.addView(mEditView.getView());
        }
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).equals(mEditView)) {
                list.get(index).setEditable(true);
            } else {
                list.get(index).setEditable(false);
            }
        }
        drawingboardview.setEdit(false);
        final SingleTouchView v = (SingleTouchView) mEditView;
        setDataType(v.getDataType());
        if (v.getDataType() == DataType.text) {
            new TextEditDialog(mActivity, v, fontList, new TextEditDialog.OnTextEditListener() {
                @Override
                public void onTextEdit(String text, ColorBean backgroundColor, ColorBean fontStrokeColor, ColorBean fontBackgroundColor, ColorBean fontOuterStrokeColor, int typeface) {
                    v.setText(text);
                    v.setStringViewColor(backgroundColor);
                    v.setStringViewBackgroundColor(fontStrokeColor);
                    v.setStringViewStrokeColor(fontBackgroundColor);
                    v.setStringViewShadowColor(fontOuterStrokeColor);
                    v.setStringViewTypeface(typeface);
                    //编辑已有文字
                    setDataType(DataType.text);
                }

                @Override
                public void onDismiss() {
                    textEditView.refreshFontList();
                }
            }).show();
        }
    }

    /**
     * Left empty, so the system back action does nothing on this screen; leaving goes through
     * onBackClick.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Status bar uses the tool background colour, with light icons since isStatusBarDark is false,
     * and the screen is not full screen.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.tool_bg_color;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }
}
