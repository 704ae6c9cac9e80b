/*
 * Lets the user paint over parts of a loaded image, sends the background and the painted mask to a
 * repair service through StainRepairPre, and pastes the returned image back only inside the
 * painted area. Each pasted result is added to a bitmap history, with a path list kept alongside
 * it, and revokeSize counts how many entries back from the newest one are on screen. The state
 * field mTuYaState decides what the two history buttons act on: the drawing view's own strokes
 * while painting, or the result history once a repair is done. Repair needs a login, and non-VIP
 * users first go through a free-use dialog unless the presenter already holds a repair result
 * path. The shown bitmap can be saved to storage on a background thread.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.dialog.AnimDialog;
import com.syvonia.android.dialog.FreeNumDialog;
import com.syvonia.android.dialog.StainRepairSaveDialog;
import com.syvonia.android.http.bean.FreeNumBean;
import com.syvonia.android.module.presenter.StainRepairPre;
import com.syvonia.android.module.viewinterface.AiProcessDataInterface;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.module.viewinterface.FreeNumView;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.ImageUtils;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.view.StainRepairView1;
import com.syvonia.android.vm.MainViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;

/**
 * Runs the whole repair screen and is also the FreeNumDialog callback for refreshing the count,
 * starting a repair, opening the task centre and opening the VIP purchase screen.
 */
@Deprecated
public class StainRepairActivity extends SimpleActivity implements FreeNumDialog.OnRefreshFeeNumCallback {
    private ImageButton back, repair_contrast;
    private TextView save, drawHint;
    private ImageView drawWithdraw;
    private ImageButton drawDel, drawRevoke, drawConfirm;
    private StainRepairView1 stainTuYaView;
    private LinearLayout stain_rl;
    private FreeNumDialog freeNumDialog;
    private StainRepairSaveDialog saveDialog = null;
    /**
     * Holds the container size at first, then the fitted size of the loaded bitmap; every later
     * history display passes these two values to the view.
     */
    private int vWidth, vHeight;
    private StainRepairPre stainRepairPre;
    private Bitmap originalBitmap;
    private AnimDialog animDialog;
    private String original;
    /**
     * Counts steps back from the newest history entry, and the shown entry is at index size -
     * revokeSize - 1. For example, 3 entries with revokeSize 1 shows index 1.
     */
    private int revokeSize = 0;
    private LinearLayout drawPaint;
    private FrameLayout drawProcess;
    private SeekBar drawSeek;
    /**
     * Holds the composited results, with the loaded original as the first entry. The original is
     * added only once Glide delivers the bitmap.
     */
    private List<Bitmap> saveHistoryBitmap;
    /**
     * Kept in step with saveHistoryBitmap, but its first entry is the image path, added
     * synchronously in initCenter. It is cut back together with the bitmap list after a repair
     * made from an older step.
     */
    private List<String> saveHistoryPath;
    @GVM
    private UserViewModel userViewModel;
    @GVM
    private MainViewModel model;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * def applies before any touch, tuya while painting, and complete after a repair or after
     * strokes are deleted. The history buttons act on the drawing view only in tuya and on the
     * result history only in complete.
     */
    private enum TuYaState {
        def, tuya, complete
    }

    private TuYaState mTuYaState = TuYaState.def;
    private Bitmap resultBitmap;

    // 画笔
    private Paint paint = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stain_repair);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        stainTuYaView = findViewById(R.id.stain_tuyaview);
        back = findViewById(R.id.back);
        save = findViewById(R.id.save);
        stain_rl = findViewById(R.id.stain_rl);
        repair_contrast = findViewById(R.id.repair_contrast);
        drawRevoke = findViewById(R.id.drawRevoke);
        drawWithdraw = findViewById(R.id.drawWithdraw);
        drawHint = findViewById(R.id.drawHint);
        drawPaint = findViewById(R.id.drawPaint);
        drawSeek = findViewById(R.id.drawSeek);
        drawProcess = findViewById(R.id.drawProcess);
        drawDel = findViewById(R.id.drawDel);
        drawConfirm = findViewById(R.id.drawConfirm);
        drawRevoke.setEnabled(false);
        drawWithdraw.setEnabled(false);
    }

    private void initCenter(@Nullable Bundle savedInstanceState) {
        // Reads the caller's imagePath extra; Glide loads the image from it and it also becomes
        // the first history path.
        original = getIntent().getStringExtra("imagePath");
        ButtonListener listener = new ButtonListener();
        // 对比按钮：按下显示原图，抬起恢复当前图
        repair_contrast.setOnTouchListener(listener);
        repair_contrast.setClickable(true);
        saveHistoryBitmap = new ArrayList<>();
        saveHistoryPath = new ArrayList<>();

        stainRepairPre = new StainRepairPre(this);
        // Posting to stain_rl waits until it has been laid out, so its measured width and height
        // can be used for fitting the bitmap.
        stain_rl.post(() -> {
            vWidth = stain_rl.getWidth();
            vHeight = stain_rl.getHeight();
            Glide.with(mActivity).asBitmap().load(original).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    originalBitmap = resource;
                    int bitmapWidth = originalBitmap.getWidth();
                    int bitmapHeight = originalBitmap.getHeight();
                    // Scale factor that fits the bitmap inside the container while keeping its
                    // aspect ratio. Example: a 2000x1000 bitmap in a 1000x1000 container gives scale
                    // = 2, so the stored size becomes 1000x500.
                    float scale = Math.max(bitmapWidth / (float) vWidth, bitmapHeight / (float) vHeight);
                    vWidth = (int) Math.ceil(bitmapWidth / scale);
                    vHeight = (int) Math.ceil(bitmapHeight / scale);
                    // Passes the drawing view's own current size here, whereas every later
                    // setBackground call passes the fitted vWidth and vHeight.
                    stainTuYaView.setBackground(resource, stainTuYaView.getWidth(), stainTuYaView.getHeight());
                    saveHistoryBitmap.add(originalBitmap);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    ToastUtils.showShort("图片异常，加载失败");
                    // Closes the screen half a second after the toast when the image cannot be
                    // loaded.
                    new Handler().postDelayed(() -> finish(), 500);
                }
            });
        });
        saveHistoryPath.add(original);
        // Observes the free count on the shared view model so an open free-use dialog shows the
        // latest value, both after onRefreshFreeNum and after each consumed repair.
        model.getFreeNum().observe(this, integer -> {
            if (freeNumDialog != null) {
                freeNumDialog.setFreeNum(integer);
            }
        });
    }

    /**
     * Shows a loading dialog, asks the presenter for the free count and stores it in the model,
     * which the observer in initCenter passes on to the dialog. The loading dialog is dismissed on
     * both success and error.
     */
    @Override
    public void onRefreshFreeNum() {
        if (animDialog == null) {
            animDialog = new AnimDialog(this, true);
        }
        if (!animDialog.isShowing()) {
            animDialog.show();
        }
        animDialog.setMessage("加载中，请稍后……");
        stainRepairPre.getFreeNum(new FreeNumView() {
            @Override
            public void freeNumView(FreeNumBean freeNumBean) {
                model.setFreeNum(freeNumBean.getData().getFree_num());
                animDialog.dismiss();
            }

            @Override
            public void onError(Exception exception) {
                animDialog.dismiss();
            }
        });
    }

    /**
     * Starts the repair directly from the dialog callback.
     */
    @Override
    public void onExtractVideo() {
        aiProcess();
    }

    @Override
    public void onTaskCenter() {
        TaskCenterActivity.start(mActivity);
    }

    @Override
    public void onBuyVip() {
        BuyVipActivity.start(mActivity, "图片去水印");
    }


    private void initAction() {
        // Deletes the current strokes through redo() on the view, then delPath switches to
        // complete state so the history buttons act on results again. Taps within 200 ms of the
        // last one are dropped.
        RxView.clicks(drawDel)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        stainTuYaView.redo();
                        delPath();
                    }
                });

        RxView.clicks(drawConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        // Without a login, the login screen opens for a result and nothing else
                        // happens; onActivityResult handles its return.
                        if (!model.login()) {
                            QuickLoginActivity.startForResult((BasicActivity) mActivity);
                            return;
                        }
                        // A stored repair result path skips the free-use check. Otherwise non-VIP
                        // users see the dialog, and repair starts only from its callback, while
                        // VIP users repair at once.
                        if (StringUtil.isString(stainRepairPre.getRepairResultPath())) {
                            aiProcess();
                        } else {
                            if (!DataRepository.getInstance().vip()) {
                                // 首次调用ai接口,校验次数
                                if (freeNumDialog == null) {
                                    freeNumDialog = new FreeNumDialog(mActivity, FreeNumDialog.DType.ontrial, StainRepairActivity.this);
                                }
                                if (!freeNumDialog.isShowing()) {
                                    freeNumDialog.show();
                                }
                                freeNumDialog.setFreeNum(model.getFreeNum().getValue());
                            } else {
                                aiProcess();
                            }
                        }
                    }
                });

        // A touch on the drawing view enters painting mode and sets the buttons from the view's
        // getCheHui and getCheXiao counts.
        stainTuYaView.setOnClickListener(() -> {
            mTuYaState = TuYaState.tuya;
            touchUiShow();
            drawRevoke.setEnabled(stainTuYaView.getCheHui() > 0);
            drawWithdraw.setEnabled(stainTuYaView.getCheXiao() > 0);
        });

        // 恢复
        RxView.clicks(drawWithdraw)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    // Steps forward. In painting mode it calls recover on the view; in complete
                    // mode it moves one entry toward the newest, for example 3 entries with
                    // revokeSize 1 goes to 0 and shows index 2. resultBitmap follows along so Save
                    // writes what is on screen.
                    @Override
                    protected void onViewOnclick() {
                        if (mTuYaState == TuYaState.tuya) {
                            stainTuYaView.recover();
                            drawRevoke.setEnabled(stainTuYaView.getCheHui() > 0);
                            drawWithdraw.setEnabled(stainTuYaView.getCheXiao() > 0);
                        } else if (mTuYaState == TuYaState.complete && revokeSize > 0) {
                            revokeSize -= 1;
                            drawRevoke.setEnabled(saveHistoryBitmap.size() - 1 > revokeSize);
                            drawWithdraw.setEnabled(revokeSize > 0);
                            stainTuYaView.setBackground(saveHistoryBitmap.get(saveHistoryBitmap.size() - revokeSize - 1), vWidth, vHeight);
                            resultBitmap = saveHistoryBitmap.get(saveHistoryBitmap.size() - revokeSize - 1);
                        }
                    }
                });

        // 撤销
        RxView.clicks(drawRevoke)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    // Steps backward. In painting mode it calls undo; otherwise it moves one entry
                    // older while an older one exists. For 3 entries, revokeSize 0 goes to 1
                    // (index 1), then 1 goes to 2 (index 0), then it stops because 3 - 2 is not
                    // greater than 1.
                    @Override
                    protected void onViewOnclick() {
                        if (mTuYaState == TuYaState.tuya) {
                            stainTuYaView.undo();
                            drawRevoke.setEnabled(stainTuYaView.getCheHui() > 0);
                            drawWithdraw.setEnabled(stainTuYaView.getCheXiao() > 0);
                        } else {
                            if (mTuYaState == TuYaState.complete && saveHistoryBitmap.size() - revokeSize > 1) {
                                revokeSize += 1;
                                drawRevoke.setEnabled(saveHistoryBitmap.size() - 1 > revokeSize);
                                drawWithdraw.setEnabled(revokeSize > 0);
                                stainTuYaView.setBackground(saveHistoryBitmap.get(saveHistoryBitmap.size() - revokeSize - 1), vWidth, vHeight);
                                resultBitmap = saveHistoryBitmap.get(saveHistoryBitmap.size() - revokeSize - 1);
                            }
                        }
                    }
                });

        // Finishes the screen and clears the drawing view.
        back.setOnClickListener(v -> {
            finish();
            stainTuYaView.clear();
        });
        save.setOnClickListener(v -> {
            // Saving runs once CommUtil.loadPickerPermission calls back. The photo is written on
            // the io scheduler, scanned only when a path came back, and the result is handled on
            // the main thread.
            CommUtil.loadPickerPermission(mActivity, () -> {
                Observable.create((ObservableOnSubscribe<String>) e -> {
                    String path = ImageUtils.savePhoto(resultBitmap);
                    if (path != null)
                        SDUtil.scanPhoto(mActivity, path);
                    e.onNext(path);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            if (animDialog.isShowing()) {
                                animDialog.dismiss();
                            }
                            if (saveDialog == null) {
                                // Built once and reused; its button closes the screen, and it is
                                // given the new path on each save.
                                saveDialog = new StainRepairSaveDialog(mActivity, (dialog, which) -> {
                                    finish();
                                });
                            }
                            if (!saveDialog.isShowing()) {
                                saveDialog.show();
                            }
                            saveDialog.setImagePath(path);
                        }, error -> {
                            if (animDialog != null && animDialog.isShowing()) {
                                animDialog.dismiss();
                            }
                            ToastUtils.showShort("保存失败");
                        }, () -> {
                        }, d -> {
                            // This subscribe-time callback shows the saving dialog before the
                            // write starts, and the success and error branches dismiss it.
                            if (animDialog == null) {
                                animDialog = new AnimDialog(mActivity);
                            }
                            if (!animDialog.isShowing()) {
                                animDialog.show();
                            }
                            animDialog.setMessage("保存中,请稍后……");
                        });
            });
        });

        // 画笔大小
        drawSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes the seek bar progress straight to the view as the brush size.
                stainTuYaView.setPaintSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 消除
     */
    private void aiProcess() {
        // Repair needs at least one stroke, judged by getCheHui() > 0.
        if (stainTuYaView.getCheHui() <= 0) {
            ToastUtils.showShort("请涂抹需要修复的区域");
            return;
        }
        if (animDialog == null) {
            animDialog = new AnimDialog(this);
        }
        if (!animDialog.isShowing()) {
            animDialog.show();
        }
        animDialog.setMessage("修复中，请稍后……");

        List<Bitmap> images = new ArrayList<>();
        // Tells the presenter the current step before checking its result path. When that path is
        // empty, the background is sent first and the mask second; otherwise only the mask is
        // sent, so the list holds one or two bitmaps.
        stainRepairPre.setRepairResultPath(revokeSize);
        if (StringUtil.isEmpty(stainRepairPre.getRepairResultPath())) {
            images.add(stainTuYaView.backgroundImage());
        }
        images.add(stainTuYaView.tuYaImage());
        stainRepairPre.toAiProcess(images, new AiProcessDataInterface() {
            @Override
            public void onTaskSuccess(String urlString, boolean isConsumbale) {
                // A repair made while viewing an older entry drops the newer entries, for example
                // 4 entries with revokeSize 2 keep the first 2. The new result then becomes the
                // newest entry.
                if (revokeSize > 0) {
                    saveHistoryBitmap = saveHistoryBitmap.subList(0, saveHistoryBitmap.size() - revokeSize);
                    saveHistoryPath = saveHistoryPath.subList(0, saveHistoryPath.size() - revokeSize);
                    revokeSize = 0;
                }
                // The free count is lowered locally only when the presenter reports the call as
                // consumed and the user is not VIP.
                if (isConsumbale && !DataRepository.getInstance().vip()) {
                    model.reductionFreeNum();
                }
                // 加载修复结果图并合成到当前背景
                ImageUtils.urlToBitMap(urlString, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        if (msg.obj == null) {
                            if (animDialog != null && animDialog.isShowing()) {
                                animDialog.dismiss();
                            }
                            ToastUtils.showShort("图片异常，加载失败");
                            return;
                        }
                        // Scales the result to the background size so that the background, the
                        // repair image and the mask all line up at the origin for compositing.
                        Bitmap scaleMap = ImageUtils.scale((Bitmap) msg.obj, stainTuYaView.backgroundImage().getWidth(), stainTuYaView.backgroundImage().getHeight());
                        // 重叠部分的背景处理
                        resultBitmap = mergeBitmap(stainTuYaView.backgroundImage(), bitmapDstIn(scaleMap, stainTuYaView.tuYaImage()));

                        // Adds the result to both history lists, clears the strokes, shows the
                        // result, then enters complete state and shows Save.
                        saveHistoryBitmap.add(resultBitmap);
                        saveHistoryPath.add(urlString);
                        stainTuYaView.clearPath();
                        stainTuYaView.clear();
                        stainTuYaView.setBackground(resultBitmap, vWidth, vHeight);
                        if (animDialog != null && animDialog.isShowing()) {
                            animDialog.dismiss();
                        }
                        mTuYaState = TuYaState.complete;
                        save.setVisibility(View.VISIBLE);
                        uiShow();
                    }
                });
            }

            @Override
            public void onTackFail(Exception e) {
                if (animDialog != null && animDialog.isShowing()) {
                    animDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stainTuYaView != null) {
            stainTuYaView.clear();
        }
        if (originalBitmap != null && originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            System.gc();
        }
    }

    // 按涂抹区域截取修复图
    private Bitmap bitmapDstIn(Bitmap dstBmp, Bitmap srcBmp) {
        // Draws the repair image, then the mask with DST_ATOP, which keeps the repair image's
        // colour only where the mask has alpha and takes the mask's alpha, so unpainted areas end
        // up transparent. The shared paint's transfer mode is reset afterwards so later draws are
        // unaffected.
        Bitmap result = Bitmap.createBitmap(dstBmp.getWidth(), dstBmp.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        // Keeps the blend inside a separate layer, which is composited back into result on
        // restoreToCount.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(dstBmp, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawBitmap(srcBmp, 0, 0, paint);
        paint.setXfermode(null);

        canvas.restoreToCount(sc);
        return result;
    }

    /**
     * Draws the front bitmap over the back one at the origin, so transparent front pixels let the
     * current background show through. The output takes the back bitmap's size and config.
     */
    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), backBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backBitmap, 0, 0, null);
        canvas.drawBitmap(frontBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * 功能回显
     */
    private void uiShow() {
        // Switches to the post-repair layout: the seek bar and brush panels are hidden and the
        // history buttons are shown. The last two setEnabled calls override the branch above,
        // leaving backward enabled and forward disabled, which matches revokeSize 0 right after a
        // repair.
        if (mTuYaState == TuYaState.tuya) {
            drawRevoke.setEnabled(stainTuYaView.getCheHui() > 0);
            drawWithdraw.setEnabled(stainTuYaView.getCheXiao() > 0);
        } else {
            if (mTuYaState == TuYaState.complete && saveHistoryBitmap.size() - revokeSize > 1) {
                drawRevoke.setEnabled(saveHistoryBitmap.size() - 1 > revokeSize);
                drawWithdraw.setEnabled(revokeSize > 0);
            }
        }
        back.setVisibility(View.VISIBLE);
        repair_contrast.setVisibility(View.VISIBLE);
        drawSeek.setVisibility(View.INVISIBLE);
        drawRevoke.setVisibility(View.VISIBLE);
        drawWithdraw.setVisibility(View.VISIBLE);
        drawHint.setVisibility(View.VISIBLE);
        drawPaint.setVisibility(View.GONE);
        drawProcess.setVisibility(View.INVISIBLE);
        drawRevoke.setEnabled(true);
        drawWithdraw.setEnabled(false);
    }

    /**
     * 功能回显
     */
    private void touchUiShow() {
        // Sets up the painting layout: the seek bar, brush and process panels are shown, and back
        // is hidden once any stroke exists.
        if (mTuYaState == TuYaState.tuya) {
            drawRevoke.setEnabled(stainTuYaView.getCheHui() > 0);
            drawWithdraw.setEnabled(stainTuYaView.getCheXiao() > 0);
        } else {
            if (mTuYaState == TuYaState.complete && saveHistoryBitmap.size() - revokeSize > 1) {
                drawRevoke.setEnabled(saveHistoryBitmap.size() - 1 > revokeSize);
                drawWithdraw.setEnabled(revokeSize > 0);
            }
        }
        back.setVisibility(stainTuYaView.getCheHui() > 0 ? View.INVISIBLE : View.VISIBLE);
        drawSeek.setVisibility(View.VISIBLE);
        drawRevoke.setVisibility(View.VISIBLE);
        drawWithdraw.setVisibility(View.VISIBLE);
        drawHint.setVisibility(View.VISIBLE);
        drawPaint.setVisibility(View.VISIBLE);
        drawProcess.setVisibility(View.VISIBLE);
    }

    /**
     * 删除绘画
     */
    private void delPath() {
        // After strokes are deleted, the history buttons follow the result history under the same
        // conditions the step buttons use, and the painting panels are hidden.
        mTuYaState = TuYaState.complete;
        drawRevoke.setEnabled(saveHistoryBitmap.size() - 1 > revokeSize);
        drawWithdraw.setEnabled(revokeSize > 0);
        back.setVisibility(View.VISIBLE);
        drawSeek.setVisibility(View.INVISIBLE);
        drawRevoke.setVisibility(View.VISIBLE);
        drawWithdraw.setVisibility(View.VISIBLE);
        drawHint.setVisibility(View.VISIBLE);
        drawPaint.setVisibility(View.GONE);
        drawProcess.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles press-and-hold comparison: a press shows the original bitmap once it has loaded, and
     * a release or cancel restores the entry at size - revokeSize - 1. Returning true keeps the
     * rest of the gesture coming to this listener.
     */
    class ButtonListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (v.getId()) {
                case R.id.repair_contrast:
                    if (event.getAction() == MotionEvent.ACTION_DOWN && originalBitmap != null) {
                        stainTuYaView.setBackground(originalBitmap, vWidth, vHeight);
                    }
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        stainTuYaView.setBackground(saveHistoryBitmap.get(saveHistoryBitmap.size() - revokeSize - 1), vWidth, vHeight);
                    }
                    break;
            }
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful quick-login result by calling model.refreshInit; other request
        // codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QuickLoginActivity.REQUEST_CODE_QUICK_LOGIN:
                    model.refreshInit(mActivity);
                    break;
            }
        }
    }
}
