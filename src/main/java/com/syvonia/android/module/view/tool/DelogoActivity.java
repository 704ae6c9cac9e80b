/*
 * Lets the user play a video, draw boxes over it to mark watermark areas, and send those areas to
 * export. onStart loads the path into the player and the progress view, which are linked both
 * ways, and touches on touchLayout create DragConstituencyView boxes that are kept in list. Export
 * is gated by login, then VIP, then a free-use dialog whose callbacks on this activity lead to
 * export(). That method converts each box lying on the picture into an IRect through LogoBean,
 * saves a cover PNG, and starts ExportActivity with both.
 */
package com.syvonia.android.module.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.LogoBean;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.ExportActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.activity.dialog.FreeNumDialog;
import com.syvonia.android.activity.listeners.OnDialogFreeNumListener;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.bean.DLData;
import com.syvonia.android.bean.IRect;
import com.syvonia.android.config.HomeTool;
import com.syvonia.android.databinding.ActivityDelogoBinding;
import com.syvonia.android.dialog.AnimDialog;
import com.syvonia.android.util.ListUtils;
import com.syvonia.android.view.touch.DragConstituencyView;
import com.syvonia.android.view.touch.TouchView;
import com.syvonia.android.view.touch.TouchViewOnTouchListener;
import com.syvonia.android.view.touch.VideoDragProgress;
import com.syvonia.android.view.ui.UITitleView;
import com.syvonia.android.view.video.SuperVideoView;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.VideoToolViewModelKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.utils.BuryingPointUtil;

public class DelogoActivity extends SimpleBaseActivity implements View.OnTouchListener, TouchViewOnTouchListener, OnDialogFreeNumListener {

    /**
     * Puts the path under the "videoPath" extra, which getExtraDatas reads back.
     */
    public static void start(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, DelogoActivity.class);
        intent.putExtra("videoPath", videoPath);
        activity.startActivity(intent);
    }

    @Override
    protected void getExtraDatas(Intent bundle) {
        // Reads from getIntent() rather than the passed parameter; videoPath stays null if the
        // extra is absent.
        videoPath = getIntent().getStringExtra("videoPath");
    }

    /**
     * Left empty, so the system back action does nothing and only onBackClick closes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // Binds this activity as the layout's listener variable.
        return new DataBindingConfig(R.layout.activity_delogo)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        BuryingPointUtil.onEvent(mActivity, "enter_remove_watermark_page", "进入抹除水印页面", new String[]{"enter_remove_watermark_page"},
                new String[]{"enter_remove_watermark_page"});
        ijkPlayer = ((ActivityDelogoBinding) mBinding).ijkPlayer;
        touchLayout = ((ActivityDelogoBinding) mBinding).touchLayout;
        progressView = ((ActivityDelogoBinding) mBinding).progressView;
        // Touches on the overlay layout go to onTouch, where new boxes are drawn.
        touchLayout.setOnTouchListener(this);
        replayAction = ((ActivityDelogoBinding) mBinding).replayAction;
        playAction = ((ActivityDelogoBinding) mBinding).playAction;
        playTimeText = ((ActivityDelogoBinding) mBinding).playTime;
        // initAction uses progressView, ijkPlayer and the buttons, so it must run after they are
        // taken from the binding.
        initAction();
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Not logged in opens login; logged in without VIP opens the free-use dialog, created once and
     * reused; VIP exports directly.
     */
    public void onExportClick() {
        if (!mainViewModel.login()) {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
        } else if (!mainViewModel.vip()) {
            if (freeNumDialog == null) {
                freeNumDialog = new FreeNumDialog(mActivity, FreeNumDialog.Type.save, this);
            }
            freeNumDialog.show();
            // Seeds the dialog with the current count; the observer set up in initAction pushes
            // later changes.
            freeNumDialog.setFreeNum(mainViewModel.getFreeNum().getValue());
        } else {
            export();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the path is set again each time; any
        // exception shows a toast and closes the screen.
        try {
            progressView.setVideoPath(videoPath);
            ijkPlayer.setVideoPlayStateListener(progressView);
            ijkPlayer.setVideoPath(videoPath);
        } catch (Exception e) {
            ToastUtils.showShort("请检查视频文件是否正常，如路径中包含中文或后缀名不对");
            finish();
        }
    }

    @Override
    protected void onPause() {
        // The null check is needed because onDestroy clears ijkPlayer.
        if (ijkPlayer != null) {
            ijkPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (ijkPlayer != null) {
            // Stop and release, then clear the field so a later onPause skips the player.
            ijkPlayer.stop();
            ijkPlayer.release();
            ijkPlayer = null;
        }
        super.onDestroy();
    }

    private ImageButton replayAction;
    private ImageButton playAction;
    private TextView playTimeText;
    UITitleView uiTitleView;
    SuperVideoView ijkPlayer;
    String videoPath;
    @GVM
    private MainViewModel mainViewModel;

    private void initAction() {
        // The observer is bound to this activity's lifecycle and only updates the dialog once it
        // exists.
        mainViewModel.getFreeNum().observe(this, integer -> {
            if (freeNumDialog != null) {
                freeNumDialog.setFreeNum(integer);
            }
        });
        // The progress view controls the player here, and the player reports its state back to the
        // progress view in onStart.
        progressView.setDragProgressControllerListener(ijkPlayer);
        progressView.setOnPlayerStateListener(new VideoDragProgress.OnPlayerStateListener() {

            @Override
            public void onPlayState(boolean play) {
                playAction.setImageResource(play ? R.mipmap.adjust_canvas_suspend_icon : R.mipmap.adjust_canvas_play_icon);
            }

            @Override
            public void onPlayTime(String currentTime, String totalTime) {
                playTimeText.setText(currentTime + "/" + totalTime);
            }
        });
        // A playback error shows a toast and closes the screen.
        progressView.setOnPlayerErrorCallback(() -> {
            ToastUtils.showLong("视频播放失败，请重试");
            finish();
        });
        replayAction.setOnClickListener(view -> progressView.replay());
        playAction.setOnClickListener(view -> progressView.play());
    }

    VideoDragProgress progressView;

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. Example: a
     * view at (50,100) measuring 200x80 accepts x from 50 to 250 and y from 100 to 180.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    /**
     * initX and initY hold the DOWN point in touchLayout coordinates; touchView is the box being
     * drawn in the current gesture, and list holds every box.
     */
    int initX = 0, initY = 0;
    DragConstituencyView touchView;
    List<TouchView> list = new ArrayList<>();

    RelativeLayout touchLayout;

    // Dragging on an empty area draws a new selection box; touches on existing boxes are left to them.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are used because isTouchPointInView works in screen space.
        for (TouchView touchView : list) {
            if (isTouchPointInView(touchView.getView(), event.getRawX(), event.getRawY())) {
                return false;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN deselects every box and clears touchView, so the next MOVE starts a fresh
                // box.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setEditable(false);
                }
                touchView = null;
                initX = (int) event.getX();
                initY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The box is created on the first MOVE, so a tap without movement adds nothing.
                if (touchView == null) {
                    touchView = new DragConstituencyView(mActivity);
                    touchView.setVideoViewObservable(DelogoActivity.this);
                    list.add(touchView);
                    touchLayout.addView(touchView);
                    touchView.setX(initX);
                    touchView.setY(initY);
                }
                if (touchView != null) {
                    // Size is measured from the DOWN point. Dragging left or up moves the origin
                    // to the finger and flips the sign. Example: initX=100 and finger at 60 gives
                    // w=-40, so x=60 and w=40. x and y stay at the DOWN point when dragging right
                    // or down, which keeps the origin at the start corner.
                    int w = (int) event.getX() - initX, h = (int) event.getY() - initY;
                    int x = initX, y = initY;
                    if (w < 0) {
                        x = (int) event.getX();
                        w = -w;
                    }
                    if (h < 0) {
                        y = (int) event.getY();
                        h = -h;
                    }
                    touchView.setViewUnLimitSize(w, h);
                    touchView.setX(x);
                    touchView.setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP only ends the gesture; the finished box stays in list and in the layout.
                touchView = null;
                break;
        }
        // Returning true keeps the gesture stream, so MOVE and UP events keep arriving here.
        return true;
    }

    @Override
    public void onDelete(TouchView touchView) {
        // A box asks to be deleted; its view leaves touchLayout and its entry leaves list, so
        // export no longer counts it.
        for (int i = 0; i < list.size(); i++) {
            touchLayout.removeView(touchView.getView());
            list.remove(touchView);
        }
    }

    @Override
    public void setNoticeVideoView(TouchView touchView) {
        // Only the box that sent the notice becomes editable, and every other box is switched off.
        for (TouchView tv : list) {
            tv.setEditable(touchView.equals(tv));
        }
    }

    @Override
    public void setNoticeVideoViewDisPlay(TouchView touchView) {

    }

    private AnimDialog animDialog;

    @Override
    public void onReqFreeNum() {
        // The loading dialog is built once and shown only if not already visible, then handed to
        // refreshFreeNum.
        if (animDialog == null) {
            animDialog = new AnimDialog(this, true);
        }
        if (!animDialog.isShowing()) {
            animDialog.show();
        }
        animDialog.setMessage("加载中，请稍后……");
        mainViewModel.refreshFreeNum(mActivity, animDialog);
    }

    @Override
    public void onCunsumeFreeNum() {
        // Using up a free turn leads straight to export.
        export();
    }

    @Override
    public void onToTaskCenter() {
        // The task center opens only for a logged-in user; otherwise nothing happens.
        if (mainViewModel.login()) {
            TaskCenterActivity.start(mActivity);
        }
    }

    @Override
    public void onToBuyVip() {
        BuyVipActivity.start(mActivity, "抹除水印");
    }

    private FreeNumDialog freeNumDialog;

    private void export() {
        // Playback stops before the areas are collected.
        if (ijkPlayer != null) {
            ijkPlayer.stop();
        }
        ArrayList<IRect> rectList = new ArrayList<>();
        // Every box is made non-editable, and only boxes for which isRange is true become areas.
        // LogoBean combines the player's video frame geometry, the box geometry, the ratio and the
        // video's own size, and its getters supply the IRect.
        for (TouchView view : list) {
            view.setEditable(false);
            if (ijkPlayer.isRange(view)) {
                LogoBean bean = new LogoBean(ijkPlayer.getVideoX(), ijkPlayer.getVideoY(), ijkPlayer.getVideoW(), ijkPlayer.getVideoH(),
                        view.getViewX(), view.getViewY(), view.getViewW(), view.getViewH(),
                        ijkPlayer.getVideoRatio(), ijkPlayer.getVideoWidth(), ijkPlayer.getVideoHeight());
                rectList.add(new IRect(bean.getX(), bean.getY(), bean.getW(), bean.getH()));
            }
        }
        // With no box on the picture, a toast asks the user to drag over the watermark and nothing
        // is exported.
        if (ListUtils.isEmpty(rectList)) {
            ToastUtils.showShort("请在画面内拖拽水印");
            return;
        }

        // A thumbnail is saved as a timestamped PNG in the cache path; if saving fails, export
        // silently does not start. ExportActivity receives the path, the delWm tool and the cover
        // with its areas.
        Bitmap frameAtTime = FFmpegEditor.getThumbnail(videoPath);
        String saveFile = new File(AppConfig.cachePath, VideoToolViewModelKt.now() + "-cover.png").getAbsolutePath();
        if (ImageUtils.save(frameAtTime, saveFile, Bitmap.CompressFormat.PNG)) {
            ExportActivity.start(mActivity, videoPath, HomeTool.delWm, new DLData(saveFile, rectList));
        }
    }
}
