/*
 * Main tabbed screen. The pager adapter is bound through the layout, and the static
 * setupWithViewPager attaches it and gives each tab a custom view. initView observes MainViewModel
 * for app updates and the quick-login flag, and runs the privacy-policy agreement, which either
 * starts recommendations and an init refresh or finishes the activity. It also routes QQ login
 * through a static listener, which onActivityResult passes to the Tencent SDK. Pressing back twice
 * within one second ends the process.
 */
package com.syvonia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.syvonia.android.AppConfig;
import com.syvonia.android.MyApplication;
import com.syvonia.android.BR;
import com.syvonia.android.R;
import com.syvonia.android.adapter.MainAdapter;
import com.syvonia.android.base.SimpleBaseActivity;
import com.syvonia.android.beans.InitUpdate;
import com.syvonia.android.config.TabBar;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.http.Url;
import com.syvonia.android.qqapi.QQLoginListener;
import com.syvonia.android.vm.MainViewModel;
import com.tencent.tauth.Tencent;

import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.update.Update;

public class MainActivity extends SimpleBaseActivity{

    public static void start(Activity activity){
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @GVM
    private MainViewModel model;
    @GVM
    private UserViewModel userViewModel;

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // Built with the support fragment manager and handed to the layout as the adapter binding.
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
        return new DataBindingConfig(R.layout.db_main).addBindingParams(BR.adapter, adapter);
    }

    @Override
    protected void initView() {
        model.getUpdate().observe(this, this::updateApk);
        // Any emission turns quick login support on; the emitted value is ignored.
        model.getQuickLogin().observe(this, b -> AccountsRepository.getInstance().setSupportQuickLogin(true));
        // The first callback turns on personalized recommendation and then refreshes init data;
        // this::finish is handed over as the other outcome.
        MyApplication.getInstance().agreePrivacyPolicy(this,true, Url.agreement, Url.privacy_policy, () -> {
            DataRepository.getInstance().initPersonalizedRecommendation();
            model.refreshInit(mActivity);
        }, this::finish);

        AccountsConfig.getInstance().setOpenAgreement(true);
        // Keeps the login listener in the static field so that onActivityResult can pass it to
        // Tencent after QQLoginSupportActivity runs.
        AccountsConfig.getInstance().setQQLoginCallback(listener -> {
            qqLoginListener = new QQLoginListener(listener);
            startActivity(new Intent(mActivity, QQLoginSupportActivity.class));
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each re-delivered intent refreshes init data without recreating the screen.
        model.refreshInit(mActivity);
    }

    private void updateApk(InitUpdate update) {
        // A null update means there is nothing to offer; the observer can emit null.
        if (update == null) return;
        // For example, version "2.0" is saved as downloadPath + "apk/watermark-2.0.apk"; the
        // update is optional, and it opens in a browser only when on_browser_open is 1.
        new Update.Builder(this)
                .setApkUrl(update.getDown_page_url())//apk地址
                .setVersionName(update.getVersion())//更新的版本号
                .setDescription(update.getDescription())//更新的内容
                .setSavePath(AppConfig.downloadPath + "apk/watermark" + "-" + update.getVersion() + ".apk")
                .setForce(false)
                .setOpenBrowser(update.getOn_browser_open() == 1)
                .build();
    }

    @Override
    protected void offlineAction() {
        model.refreshInit(mActivity);
    }

    public static void setupWithViewPager(TabLayout tabLayout, FragmentPagerAdapter adapter){
        // The pager is looked up from the tab layout's root view; when it is absent, the tabs
        // still get their custom views.
        ViewPager viewPager = tabLayout.getRootView().findViewById(R.id.view_pager);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        initTabs(tabLayout);
    }

    private static void initTabs(TabLayout tabLayout){
        // Tab i takes TabBar.values()[i], so TabBar needs at least as many constants as there are
        // tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.main_tab_view, null);
            ((TextView) view.findViewById(R.id.tab_view_text)).setText(TabBar.values()[i].tabString);
            ((ImageView) view.findViewById(R.id.tab_view_img)).setImageResource(TabBar.values()[i].tabIcon);
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    private long exitTime = 0;
    @Override public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast; a second press within
        // 1000 ms ends the process.
        if ((System.currentTimeMillis() - exitTime) < 1000L)
            System.exit(0);
        else {
            exitTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出应用");
        }
    }

    /**
     * Shared between the QQ login callback and onActivityResult; it stays null until a QQ login
     * has started.
     */
    public static QQLoginListener qqLoginListener;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Results are passed to the Tencent SDK only when resultCode is RESULT_OK.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
            if (requestCode == 10100) {
                if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                    Tencent.handleResultData(data, qqLoginListener);
                }
            }
        }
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
