/*
 * Takes a link typed or pasted into the edit box, asks ExtractVideoPre to turn it into a playable
 * video URL, plays the result and lets the user copy or save it, optionally as a copy with a
 * changed MD5. onResume gates the screen: logged-out users get a login prompt, logged-in users get
 * an offer to open a link found on the clipboard. Non-VIP users go through FreeNumDialog, which
 * calls back onExtractVideo before any request is made, while VIP users request directly. The
 * presenter answers through extractVideoView, displayCaptchaImgView, onError and freeNumView. The
 * free-extraction count lives in MainViewModel and is pushed into the dialog by an observer, and a
 * delayed handler message refreshes it after each result.
 */
package com.syvonia.android.module.view.tool;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.AppConfig;
import com.syvonia.android.FFmpeg.FFmpegEditor;
import com.syvonia.android.R;
import com.syvonia.android.activity.BuyVipActivity;
import com.syvonia.android.activity.TaskCenterActivity;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.dialog.CaptchaDialog;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.dialog.FreeNumDialog;
import com.syvonia.android.dialog.HttpLoadImgDialog;
import com.syvonia.android.dialog.MD5TipDialog;
import com.syvonia.android.dialog.SaveVideoDialog;
import com.syvonia.android.http.bean.ExtractPlatformBean;
import com.syvonia.android.http.bean.ExtractVideoBean;
import com.syvonia.android.http.bean.FreeNumBean;
import com.syvonia.android.module.presenter.ExtractVideoPre;
import com.syvonia.android.module.viewinterface.InitExtractVideoBeanView;
import com.syvonia.android.util.AnimationUtil;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.MD5Utils;
import com.syvonia.android.util.MatcherUtil;
import com.syvonia.android.util.SDUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.util.SystemUtil;
import com.syvonia.android.view.ImageCheckBox;
import com.syvonia.android.view.JiaoZiVideoPlay;
import com.syvonia.android.vm.MainViewModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.activity.QuickLoginActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BasicActivity;

/**
 * Serves as the presenter's view, as the captcha dialog's button listener and as the callback
 * target of the free-count dialog, so most public methods here are driven from those objects
 * rather than from this class.
 */
@Deprecated()
public class ExtractVideoActivity extends SimpleActivity implements InitExtractVideoBeanView, DialogOnListener, FreeNumDialog.OnRefreshFeeNumCallback {

    /**
     * Source of login state, VIP state and the cached free-extraction count, which is read both
     * synchronously via getValue and through an observer.
     */
    @GVM
    MainViewModel model;

    @Nullable
    ImageButton action_back;
    @Nullable
    TextView buy_vip_button;

    @Nullable
    EditText   url_edit;
    @Nullable
    TextView   extract_video_btn;
    @Nullable
    LinearLayout video_layout;
    @Nullable
    LinearLayout anim_layout;

    @Nullable
    ImageCheckBox md5_switch_value;

    @Nullable
    LinearLayout md5_switch;
    @Nullable
    ImageButton extract_md5_help;


    //提取视频的结果
    String result_url;

    //记录用户取消打开的剪贴板链接
    String closeUrl;

    @Nullable
    JiaoZiVideoPlay videoPlayer;

    @Nullable
    ImageView common_input_clear;

    @Nullable
    TextView save_button, copy_url_button;

    ExtractVideoPre extractVideoPre;

    /**
     * Created lazily by extractVideo and onRefreshFreeNum; freeNumView cancels it and drops the
     * reference, while onError only dismisses it and keeps the instance for reuse.
     */
    @Nullable
    HttpLoadImgDialog loadImgDialog;

    //验证码
    @Nullable
    protected CaptchaDialog captchaDialog;

    /**
     * Created lazily on the first non-VIP extraction and dropped in onDestroy, but only when it is
     * still showing at that point.
     */
    @Nullable
    protected FreeNumDialog freeNumDialog;

    @GVM
    UserViewModel userViewModel;


    /**
     * Any message triggers a fresh free-count request regardless of its what value;
     * delayRefreshFreeNum is the only code here that sends one.
     */
    private Handler handler     = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            extractVideoPre.getFreeNum(ExtractVideoActivity.this);
        }
    };


    /**
     * initView must run first because initCenter and initAction dereference the views and the
     * model it relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_video);

        initView();
        initCenter(savedInstanceState);
        initAction();
    }


    private void initView() {
        action_back = findViewById(R.id.action_back);
        url_edit = findViewById(R.id.url_edit);
        buy_vip_button = findViewById(R.id.buy_vip_button);

        extract_video_btn = findViewById(R.id.extract_video_btn);
        video_layout = findViewById(R.id.video_layout);
        anim_layout = findViewById(R.id.anim_layout);

        md5_switch_value = findViewById(R.id.md5_switch_value);
        md5_switch = findViewById(R.id.md5_switch);
        extract_md5_help = findViewById(R.id.extract_md5_help);

        videoPlayer = findViewById(R.id.detail_player);
        save_button = findViewById(R.id.save_button);
        copy_url_button = findViewById(R.id.copy_url_button);
        common_input_clear = findViewById(R.id.common_input_clear);

        // After a login completes elsewhere, the model reloads its state, so the VIP and
        // free-count values read later reflect the new account.
        LoginCallback.register(() -> {
            model.refreshInit(mActivity);//登录后刷新
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // When the screen returns to portrait, the player height is reset to 224dp.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Pinning the requested orientation to the one just reached stops the screen from
            // rotating again on its own until a later change.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            // dip2px converts the dp value to pixels for the current screen; on a density of 2.0,
            // 224 dp becomes 448 px.
            layoutParams.height = SystemUtil.dip2px(mActivity, 224);
            videoPlayer.setLayoutParams(layoutParams);
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose;
     * cancelling leaves them logged out, and the prompt returns on the next onResume.
     */
    private void showLoginDialog() {

        new MaterialDialog.Builder(mActivity)
                .limitIconToDefaultSize()
                .cancelable(false)
                .title(R.string.info_title)
                .content("登录后才可以提取，现在登录吗？")
                .positiveText("极速登录")
                .negativeText("取消")
                .stackingBehavior(StackingBehavior.ADAPTIVE)
                .onPositive((dialog, which) -> {
                    QuickLoginActivity.startForResult((BasicActivity) mActivity);
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Runs on every return to the screen, so the VIP button and the login prompt are re-evaluated
     * after a purchase or login in another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (model.vip()) {
            buy_vip_button.setVisibility(View.GONE);
        } else {
            buy_vip_button.setVisibility(View.VISIBLE);
        }
        if (!model.login()) {
            showLoginDialog();
        } else {

            showClipboardDialog();
        }
    }


    private void showClipboardDialog() {

        // The check runs one second after resume, on the main thread's looper, so the dialog opens
        // once the screen is in front.
        new Handler().postDelayed(() -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            if (!cm.hasPrimaryClip()) return;

            // Only plain-text clips are considered, and only the first item of the clip is read.
            if (cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
                if (item.getText() == null || item.getText().toString().equals("")) return;

                String url = item.getText().toString();

                if (StringUtil.isEmpty(url)) {

                } else {

                    // matcherHttp pulls the link out of the clipboard text; the dialog is skipped
                    // when there is no link, when it equals the link already in the edit box, the
                    // last extracted result, or the link the user last declined.
                    String  clipUrl      = MatcherUtil.matcherHttp(url.trim());
                    boolean hasClipData  = !TextUtils.isEmpty(url_edit.getText());
                    boolean hasFinishUrl = StringUtil.isString(result_url);
                    if (StringUtil.isEmpty(clipUrl)) return;

                    if (hasClipData) {
                        String editUrl = MatcherUtil.matcherHttp(url_edit.getText().toString().trim());
                        if (editUrl.equals(clipUrl.trim())) {
                            return;
                        }
                    }
                    if (hasFinishUrl) {
                        if (clipUrl.equals(result_url)) {
                            return;
                        }
                    }
                    if (StringUtil.isString(closeUrl) && closeUrl.equals(clipUrl)) {
                        return;
                    }

                    new MaterialDialog.Builder(mActivity)
                            .limitIconToDefaultSize()
                            .title("要打开剪贴板中的链接吗？")
                            .content(clipUrl)
                            .positiveText("打开")
                            .negativeText("取消")
                            .stackingBehavior(StackingBehavior.ADAPTIVE)
                            .onPositive((dialog, which) -> {
                                // Accepting fills the edit box and goes through the same VIP and
                                // free-count path as the extract button, which reads the URL back
                                // from the box.
                                url_edit.setText(clipUrl);
                                novipExtractVideo();
                            })
                            .onNegative((dialog, which) -> {
                                closeUrl = clipUrl;
                                dialog.dismiss();
                            })
                            .show();
                }
            }

        }, 1000);
    }

    /**
     * For non-VIP users nothing is requested yet: the dialog shows the remaining count, and
     * extraction starts only when the dialog calls onExtractVideo.
     */
    private void novipExtractVideo() {
        if (!model.vip()) {//如果不是会员
            if (freeNumDialog == null) {
                freeNumDialog = new FreeNumDialog(this, FreeNumDialog.DType.extract, this);
            }
            if (!freeNumDialog.isShowing()) {
                freeNumDialog.show();
            }
            // Pushes the cached count immediately; later changes reach the dialog through the
            // observer registered in initCenter.
            freeNumDialog.setFreeNum(model.getFreeNum().getValue());
        } else {
            extractVideo();
        }

    }

    private void initCenter(Bundle savedInstanceState) {


        extractVideoPre = new ExtractVideoPre(mActivity);

        // The observer is bound to this activity's lifecycle and only forwards values while a
        // free-count dialog exists.
        model.getFreeNum().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer free_num) {
                if (freeNumDialog != null) {
                    freeNumDialog.setFreeNum(free_num);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back, for example to leave fullscreen; a true
        // result means it consumed the press.
        if (JiaoZiVideoPlay.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player when the screen loses focus stops playback in the background.
        JiaoZiVideoPlay.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (freeNumDialog != null && freeNumDialog.isShowing()) {
            freeNumDialog.dismiss();
            freeNumDialog = null;
        }
    }


    private void initAction() {

        action_back.setOnClickListener(view -> {
            finish();
        });

        extract_video_btn.setOnClickListener(v -> {
            // An empty box only shows a toast; a logged-out user is sent to quick login instead of
            // extracting.
            if (TextUtils.isEmpty(url_edit.getText())) {
                ToastUtils.showShort("请输入链接");
                return;
            }

            if (model.login()) {
                novipExtractVideo();
            } else {
                QuickLoginActivity.startForResult((BasicActivity) mActivity);
            }

        });
        common_input_clear.setOnClickListener(v -> {
            url_edit.setText("");
        });

        // throttleFirst keeps the first tap and drops any further taps within 200 ms, so a quick
        // double tap opens one save dialog.
        RxView.clicks(save_button)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe((Unit) -> {
                    downloadMp4();
                });

        buy_vip_button.setOnClickListener(v -> {
            BuyVipActivity.start(mActivity, "提取页面");
        });

        copy_url_button.setOnClickListener(view -> {
            Toast.makeText(mActivity, "链接已复制", Toast.LENGTH_SHORT).show();
            ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(result_url);
        });
        md5_switch.setOnClickListener(view -> {
            // The checkbox is flipped first and its new state is then passed to the presenter,
            // which can push a state back through initView(boolean).
            md5_switch_value.setChecked(!md5_switch_value.isChecked());
            extractVideoPre.setMd5SwitchValue(md5_switch_value.isChecked());
        });

        extract_md5_help.setOnClickListener(view -> {
            DialogUtil.showTipDialog(mActivity, "只修改MD5后就能变成原创视频吗？", "不能，修改MD5只是其中一个步骤。因为视频平台是从多方面进行判断是否为原创视频的，例如MD5是否一致、画面相似度、音频相似度，等。", "我知道了", (di, i) -> {

            });
        });
    }


    /**
     * Shows the loading dialog, which stays up until freeNumView or onError closes it, then sends
     * the normalized link without a captcha code.
     */
    private void extractVideo() {

        if (loadImgDialog == null) {
            loadImgDialog = new HttpLoadImgDialog(this, true);
        }
        loadImgDialog.show();

        String url = MatcherUtil.matcherHttp(url_edit.getText().toString().trim());


        extractVideoPre.getExtractVideo(url, this);

    }


    /**
     * 保存视频
     */
    public void downloadMp4() {

        // Logged-out users are sent to quick login and nothing is saved.
        if (!model.login()) {
            QuickLoginActivity.startForResult((BasicActivity) mActivity);
            return;
        }

        // The save dialog is only built inside the callback handed to saveVideoPermission.
        CommUtil.saveVideoPermission(mActivity, () -> {

            // The dialog's callback receives the downloaded file, which is then optionally
            // rewritten and finally registered with the gallery.
            new SaveVideoDialog(mActivity, result_url, video -> {
                String videoPath = video.getAbsolutePath();

                String newVideoPath = null;
                String oldMd5       = null;
                String newMd5       = null;

                if (md5_switch_value.isChecked()) {
                    try {
                        // The copy is named with the download folder, the current time in
                        // milliseconds and the original file's suffix, so repeated saves get
                        // distinct names.
                        newVideoPath = AppConfig.downloadPath + System.currentTimeMillis() + FFmpegEditor.getFileSuffixName(videoPath);
                        oldMd5 = MD5Utils.encode(new FileInputStream(videoPath));
                        MD5Utils.newMD5(videoPath, newVideoPath);
                        newMd5 = MD5Utils.encode(new FileInputStream(newVideoPath));

                        // The original is deleted only after both hashes were computed; an
                        // exception in any earlier step leaves it in place.
                        SDUtil.removeFile(video.getAbsolutePath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The path switches to the copy and the tip comparing both hashes appears only
                // when every step produced a value; otherwise the original file is the one
                // scanned.
                if (md5_switch_value.isChecked() && StringUtil.isString(newVideoPath) && StringUtil.isString(oldMd5) && StringUtil.isString(newMd5)) {
                    new MD5TipDialog(mActivity, newMd5, oldMd5).show();
                    videoPath = newVideoPath;
                }

                // Copies the final file into the album and registers it with the media store so it
                // shows up in the gallery.
                try {
                    SDUtil.scanFile(mActivity, videoPath, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).show();

        });

    }


    @Override
    public void initView(ExtractPlatformBean extractPlatformBean) {

    }

    /**
     * Lets the presenter restore the stored switch state without going through the click handler.
     */
    @Override
    public void initView(boolean md5switchValue) {
        md5_switch_value.setChecked(md5switchValue);
    }

    @Override
    public void extractVideoView(ExtractVideoBean extractVideoBean) {

        // The refresh is scheduled for every response, including captcha demands and empty
        // results; its reply through freeNumView also closes the loading dialog opened by
        // extractVideo.
        delayRefreshFreeNum();

        if (extractVideoBean.getData() != null) {
            // A result is applied only when no captcha image is needed and the result URL is
            // non-empty; any other response changes nothing on screen.
            if (extractVideoBean.getData().getNeed_captcha_img() == 0) {//不展示验证码
                if (StringUtil.isString(extractVideoBean.getData().getResult_url())) {

                    if (captchaDialog != null) {
                        captchaDialog.cancel();
                        captchaDialog = null;
                    }

                    //加载视频
                    result_url = extractVideoBean.getData().getResult_url();
                    videoPlayer.setUp(extractVideoBean.getData().getResult_url());

                    // The slide-in animation plays only the first time a result appears; later
                    // results just load the new URL into the visible player.
                    if (video_layout.getVisibility() == View.GONE) {
                        anim_layout.setAnimation(AnimationUtil.moveToViewBottom());
                        video_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    private void delayRefreshFreeNum() {
        // One second later the handler fetches the free count.
        handler.sendEmptyMessageDelayed(0, 1000);
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.blue_title_bg;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    /**
     * 获取验证码弹窗
     */
    public CaptchaDialog getCaptchaDialog() {
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(mActivity);
            captchaDialog.setDialogOnListener(this);
        }
        return captchaDialog;
    }

    @Override
    public void displayCaptchaImgView() {
        // Called when the presenter needs a captcha; it opens or reuses the dialog and calls its
        // play method.
        getCaptchaDialog().play();
    }

    @Override
    public void onBtnOk() {

        // A non-empty code resends the same normalized link from the edit box together with the
        // code; an empty code only shows a toast and the dialog stays open.
        String editCode = getCaptchaDialog().getEditCaptchaContent();
        if (StringUtil.isString(editCode)) {

            String url = MatcherUtil.matcherHttp(url_edit.getText().toString().trim());

            extractVideoPre.getExtractVideo(url, editCode, this);

        } else {
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void onBtnCancel() {
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }

    @Override
    public void onError(Exception e) {

        // On failure the captcha dialog is dismissed and forgotten, while the loading dialog is
        // hidden but kept for reuse.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }

        if (loadImgDialog != null) {
            loadImgDialog.dismiss();
        }
    }

    @Override
    public void onRefreshFreeNum() {

        // Shows the loading dialog while the count is fetched; freeNumView cancels it when the
        // answer arrives.
        if (loadImgDialog == null) {
            loadImgDialog = new HttpLoadImgDialog(this, true);
        }
        loadImgDialog.show();
        extractVideoPre.getFreeNum(this);
    }

    @Override
    public void onExtractVideo() {
        // Called by the free-count dialog once the user goes ahead with a free extraction.
        extractVideo();
    }

    @Override
    public void onTaskCenter() {
        TaskCenterActivity.start(mActivity);
    }

    @Override
    public void onBuyVip() {
        BuyVipActivity.start(mActivity, "提取页面");
    }

    @Override
    public void freeNumView(FreeNumBean freeNumBean) {

        // The loading dialog is cancelled and dropped, so the next request builds a new one.
        if (loadImgDialog != null && loadImgDialog.isShowing()) {
            loadImgDialog.cancel();
            loadImgDialog = null;
        }
        // Storing the count in the model fires the observer from initCenter, which updates an open
        // free-count dialog.
        model.setFreeNum(freeNumBean.getData().getFree_num());
    }
}
