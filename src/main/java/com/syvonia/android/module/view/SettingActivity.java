/*
 * A settings screen that opens the feedback, about, agreement and privacy pages. It also lets the
 * user clear the video and picture output folders, log out, or delete the account. The logout and
 * account-deletion items are visible only when the view model reports a signed-in user. Both go
 * through SettingPre with this activity as the callback. A response with code 1 makes the
 * presenter fetch init data, and initView(InitData) stores that data in MainViewModel and closes
 * the screen. Clearing the cache deletes the folders on a background thread and then refreshes the
 * size label on the main thread.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.http.Url;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.presenter.SettingPre;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.FileUtils;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.vm.MainViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.torvetor.framework.annotation.GVM;

@Deprecated
public class SettingActivity extends SimpleActivity implements InitHttpBeanView<FormatBean>, InitMainView {

    LinearLayout setting_feedback_item_view;
    LinearLayout setting_about_item_view;
    LinearLayout setting_agreement_item_view;
    LinearLayout setting_policy_item_view;
    LinearLayout setting_clear_item_view;
    LinearLayout setting_log_off_user_item_view;
    TextView setting_clear_content, logout_btn;
    SettingPre settingPre;
    /**
     * Filled in initCenter with the video output folder at index 0 and the picture folder at index
     * 1. Clearing walks every entry, but the size label reads only index 0.
     */
    List<String> path = new ArrayList<>();
    TextView versionCode;
    /**
     * initCenter calls login() on this field, so it must already be set when onCreate reaches
     * initCenter.
     */
    @GVM
    MainViewModel model;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        setting_clear_item_view = findViewById(R.id.setting_clear_item_view);
        setting_about_item_view = findViewById(R.id.setting_about_item_view);
        setting_feedback_item_view = findViewById(R.id.setting_feedback_item_view);
        setting_clear_content = findViewById(R.id.setting_clear_content);
        setting_agreement_item_view = findViewById(R.id.setting_agreement_item_view);
        setting_policy_item_view = findViewById(R.id.setting_policy_item_view);
        logout_btn = findViewById(R.id.logout_btn);
        setting_log_off_user_item_view = findViewById(R.id.setting_log_off_user_item_view);
        versionCode = findViewById(R.id.version_code);
    }


    private void initCenter(Bundle savedInstanceState) {
        // Visibility is decided once, at creation. A later change in login state does not update
        // these two views while this screen is open.
        if (model.login()) {
            logout_btn.setVisibility(View.VISIBLE);
            setting_log_off_user_item_view.setVisibility(View.VISIBLE);
        } else {
            logout_btn.setVisibility(View.GONE);
            setting_log_off_user_item_view.setVisibility(View.GONE);
        }
        settingPre = new SettingPre(this);
        path.add(AppConfig.mp4OutPath);
        path.add(AppConfig.picOutPath);
        // The label shows only the size of AppConfig.mp4OutPath. The picture folder is not
        // counted.
        setting_clear_content.setText(FileUtils.getDirSize(path.get(0)));
    }

    private void initAction() {
        versionCode.setText("当前版本:5.1.1");
        logout_btn.setOnClickListener(v -> {
            settingPre.getLogout(this);
        });
        setting_feedback_item_view.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, FeedbackActivity.class));
        });
        setting_log_off_user_item_view.setOnClickListener(v -> {
            // Deleting the account needs two confirmations in a row. Cancelling either dialog does
            // nothing, so no request is sent.
            DialogUtil.showConfirm(mActivity, "注销后账号、会员信息等相关记录将被删除，无法找回。确认注销吗？", "取消", "确认注销", new DialogOnListener() {
                @Override
                public void onBtnOk() {
                    DialogUtil.showConfirm(mActivity, "避免你误操作注销账号，现在再次向你确认是否注销账号？注销后无法找回", "取消", "确认注销", new DialogOnListener() {
                        @Override
                        public void onBtnOk() {
                            // Uses SettingActivity.this because a bare this here would refer to
                            // the anonymous listener, not the activity.
                            settingPre.getLogOffUser(SettingActivity.this);
                        }

                        @Override
                        public void onBtnCancel() {

                        }
                    });
                }

                @Override
                public void onBtnCancel() {
                }
            });
        });
        setting_about_item_view.setOnClickListener(v -> {
            JumpUtil.JumpToWebViewActivity(mActivity, Url.about);
        });
        setting_agreement_item_view.setOnClickListener(v -> {
            JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement);
        });
        setting_policy_item_view.setOnClickListener(v -> {
            JumpUtil.JumpToWebViewActivity(mActivity, Url.privacy_policy);
        });
        setting_clear_item_view.setOnClickListener(v -> {
            // File deletion runs on the io scheduler so it does not block the UI. Results come
            // back on the main thread because onComplete updates a TextView.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                    for (int i = 0; i < path.size(); i++) {
                        FileUtils.deleteAllInDir(path.get(i));
                    }
                    // No items are ever emitted, so onNext never runs. Only completion refreshes
                    // the label. An exception thrown by the deletion goes to the empty onError,
                    // and the label is then left unchanged.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Measured again after deletion, so the label shows whatever is left
                            // in the video folder.
                            setting_clear_content.setText(FileUtils.getDirSize(path.get(0)));
                        }
                    });
        });
    }

    @Override
    public void initView(FormatBean httpBean) {
        // Any code other than 1 is ignored, so the screen stays open. Code 1 makes the presenter
        // fetch init data, which arrives in initView(InitData).
        if (httpBean.getCode() == 1) {
            settingPre.getInit(this);
        }
    }

    @Override
    public void initView(InitData d) {
        // Stores the new init data in the shared view model before closing, so the data is in
        // place for the screen that appears next.
        model.setInit(d);
        finish();
    }

    @Override
    public void onError(Exception ex) {

    }
}
