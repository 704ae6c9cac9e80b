/*
 * Splash screen that decides how long to wait before opening MainActivity. It finishes at once
 * when an existing task is brought to the front. Members leave after two seconds. Users who have
 * already agreed to the privacy policy get a Beizi splash ad, with a TT ad as the fallback.
 * Everyone else gets a short countdown. One main-thread handler drives the skip-button countdown
 * through message 0, and goToMainActivity and onPause clear it. The canJumpImmediately flag makes
 * an ad click or skip wait until the activity is visible again before leaving.
 */
package com.syvonia.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.adsdk.AdBeiziSdk;
import com.syvonia.android.adsdk.AdTTSdk;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.databinding.DbLauncherBinding;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.Logger;

public class LauncherActivity extends SimpleBaseActivity {


    @GVM
    private UserViewModel userViewModel;
    @GVM
    private MainViewModel mainViewModel;

    private FrameLayout adContainer;
    private TextView adSkip;
    //穿山甲广告加载成功
    private boolean adLoadSuccess = false;

    /**
     * Passed to the Beizi loader as its timeout, and compared against size * 1000 in the handler.
     */
    private static final int OverTime = 5000;
    /**
     * When this is false, the first jumpWhenCanClick call only arms it, and the next call or the
     * next onResume leaves the screen.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.db_launcher).addBindingParams(BR.listener, this);
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Countdown step: with size 5, the check 5000 < 5000 is false, so "5 | 跳过" is shown
            // and size drops to 4; this repeats each second until size reaches 0, then the screen
            // leaves.
            if (OverTime < size * 1000 || size == 0) {
                adSkip.setText("跳过");
                handler.removeMessages(0);
                adSkip.setVisibility(View.GONE);
                goToMainActivity();
            } else {
                adSkip.setText(size + " | " + "跳过");
                size--;
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void initView() {
        // The refresh runs before the brought-to-front check, so it happens even when this
        // instance finishes at once.
        mainViewModel.refreshInit(mActivity);
        adContainer = ((DbLauncherBinding) mBinding).adContainer;
        adSkip = ((DbLauncherBinding) mBinding).adSkip;
        //已有实例被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        if (DataRepository.getInstance().vip()){
            handler.postDelayed(this::goToMainActivity, 2000);
            return;
        }
        //已经同意 用户协议 隐私政策
        if (!Repository.getInstance().privacyPolicyIsReminder()) {
            // Fallback timer: if no ad removes this message, the countdown starts at 3 s and
            // leaves about five seconds later.
            handler.sendEmptyMessageDelayed(0, 3000);
            //获取控件宽高
            adContainer.post(() -> {
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                if (width == 0) {
                    width = ScreenUtils.getScreenWidth();
                }
                if (height == 0) {
                    height = ScreenUtils.getScreenHeight();
                }
                int finalWidth = width;
                int finalHeight = height;
                //广告加载出来会移除handler中的倒计时消息
                AdBeiziSdk.loadSplashAd(mActivity, adContainer, finalWidth, finalHeight, OverTime, this::jumpWhenCanClick, () ->
                        new AdTTSdk.TTLauncherView(this, finalWidth, finalHeight, new AdTTSdk.TTLauncherView.Callback() {
                            @Override
                            public void onTTLoadCompleted(View view) {
                                // Replaces the pending 3 s fallback with an immediate countdown,
                                // which starts from the current size.
                                handler.removeMessages(0);
                                adLoadSuccess = true;
                                super.onTTLoadCompleted(view);
                                handler.sendEmptyMessage(0);
                                adSkip.setVisibility(View.VISIBLE);
                                adContainer.removeAllViews();
                                adContainer.addView(view);
                            }

                            @Override
                            public void onTTAdClick() {
                                Logger.e("穿山甲广告点击");
                                // Clearing the flag first means this call only arms it; leaving
                                // waits for the next call or for onResume.
                                canJumpImmediately = false;
                                jumpWhenCanClick();
                            }

                            @Override
                            public void onTTAdSkip() {
                                Logger.e("穿山甲广告跳转");
                                canJumpImmediately = false;
                                jumpWhenCanClick();
                            }

                            @Override
                            public void onTTLoadFailed(String code) {
                                Logger.e("穿山甲广告加载失败：" + code);
                                // Load failure and timeout both skip the countdown and leave at
                                // once.
                                goToMainActivity();
                            }

                            @Override
                            public void onTTTimeOver() {
                                Logger.e("穿山甲广告加载超时");
                                goToMainActivity();
                            }
                        }), () -> Logger.e("beizi点击广告"));
            });
        }else {
            // Before the privacy policy is agreed, the countdown shows "1 | 跳过" after one second,
            // then leaves one second later.
            size = 1;
            handler.sendEmptyMessageDelayed(0,1000 );
        }
    }

    /**
     * Leaves only on the second trigger; for example, an ad click arms the flag, and returning
     * from the ad page calls onResume, which sees true and leaves.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            goToMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause removed every message, so the countdown resumes here only after an ad has
        // loaded.
        if (!handler.hasMessages(0) && adLoadSuccess) {
            //广告出现后再执行
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also drops the member path's delayed goToMainActivity, and onResume does not
        // re-post that one.
        handler.removeCallbacksAndMessages(null);
    }

    private void goToMainActivity() {
        // Clearing the handler first keeps a pending countdown message from starting MainActivity
        // a second time.
        handler.removeCallbacksAndMessages(null);
        MainActivity.start(this);
        finish();
    }

    /**
     * Seconds left on the countdown; the non-agreed branch sets it to 1, and the handler
     * decrements it.
     */
    int size = 5;

    public void onSkipAdClick(View view) {
        goToMainActivity();
    }
}
