/*
 * Settings screen. It shows the size of the video output cache, the login state and a fixed
 * version string, and it opens web pages, recommendation management, feedback and account
 * cancellation. Clearing the cache deletes both output directories on an IO thread and then
 * re-measures them. Logout shows a loading state and calls viewModel.logout with this activity as
 * its callback: success deletes the stored token, refreshes the shared init data and finishes,
 * while an error only hides the loading state.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qiyukf.unicorn.api.Unicorn;
import com.syvonia.android.AppConfig;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.activity.listeners.ActivitySettingsListener;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.http.Url;
import com.syvonia.android.module.model.SPModel;
import com.syvonia.android.module.view.FeedbackActivity;
import com.syvonia.android.util.FileUtils;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.vm.MainViewModel;
import com.syvonia.android.vm.SettingsViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.torvetor.accounts.activity.CancelAccountActivity;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.repository.Repository;

public class SettingsActivity extends SimpleBaseActivity implements ActivitySettingsListener,
        SettingsViewModel.Callback{

    @AVM
    private SettingsViewModel viewModel;
    @GVM
    private MainViewModel mainViewModel;
    @GVM
    private UserViewModel userViewModel;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.db_settings, BR.vm, viewModel)
                .addBindingParams(BR.listener, this);
    }

    @Override
    protected void initView() {
        // Only the video output directory is measured, although clearing also empties the picture
        // directory.
        viewModel.cacheSize.set(FileUtils.getDirSize(AppConfig.mp4OutPath));
        // The login flag follows StringUtil.isString applied to the stored user token.
        viewModel.login.set(StringUtil.isString(Repository.getInstance().userToken()));
        // The version text is a literal, not read from the package.
        viewModel.versionName.set("5.1.1");//设置版本号
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClearCacheClick(View view) {
        // The deletion results are ignored; the size is re-measured on the main thread only when
        // both directories finish without error, and an error leaves the old value shown.
        Observable.just(AppConfig.mp4OutPath, AppConfig.picOutPath)
                .map(FileUtils::deleteAllInDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {}, e -> {}, () -> viewModel.cacheSize.set(FileUtils.getDirSize(AppConfig.mp4OutPath)));
    }

    @Override
    public void onPrivacyPolicyClick(View view) {
        //隐私协议
        JumpUtil.JumpToWebViewActivity(mActivity, Url.privacy_policy);
    }

    @Override
    public void onAgreementClick(View view) {
        //用户规则
        JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement);
    }

    @Override
    public void onAboutClick(View view) {
        JumpUtil.JumpToWebViewActivity(mActivity, Url.about);
    }

    @Override
    public void onRecommendManageClick(View view) {
        RecommendManageActivity.start(mActivity);
    }

    @Override
    public void onFeedbackClick(View view) {
        startActivity(new Intent(mActivity, FeedbackActivity.class));
    }

    @Override
    public void onLogoutClick(View view) {
        // Loading is shown before the async logout, and both callbacks hide it.
        showLoading();
        Unicorn.logout();
        viewModel.logout(mActivity, this);
    }

    @Override
    public void onLogoffClick(View view) {
        CancelAccountActivity.startForResult(mActivity);
    }

    @Override
    public void onLogoutSuccess() {
        hideLoading();
        // The token is deleted only after the server logout succeeds, and the shared init data is
        // then refreshed so other screens see the logged-out state.
        SPModel.deleteToken();
        mainViewModel.refreshInit(mActivity);
        finish();
    }

    @Override
    public void onLogoutError(String msg) {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when account cancellation returns RESULT_OK for its own request code.
        if (requestCode == CancelAccountActivity.REQUEST_CODE && resultCode == RESULT_OK)
            finish();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }
}
