/*
 * Runs the home screen: a two-tab ViewPager, a privacy consent prompt, the app update flow and a
 * press-back-twice exit. onCreate builds the tabs, shows the privacy dialog when MainPre reports
 * the reminder as pending, observes MainViewModel's update and quick-login values, and registers a
 * login callback that reloads init data through MainPre. Init data comes back through initView
 * into the model. Update info reaches updateView, which either opens an external viewer or
 * downloads the package with installsApk, taking a detour through the install-permission settings
 * on API 26 and above that resumes in onActivityResult. apkUrl carries the download address from
 * updateView to installsApk.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.syvonia.android.AppConfig;
import com.syvonia.android.R;
import com.syvonia.android.adapter.MainAdapter;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.beans.InitUpdate;
import com.syvonia.android.config.TabBar;
import com.syvonia.android.dialog.BaseDialogOnListener;
import com.syvonia.android.dialog.DownLoadProgressDialog;
import com.syvonia.android.dialog.PrivacyPolicyDialog;
import com.syvonia.android.http.Serivce.DownLoadObserver;
import com.syvonia.android.http.Serivce.DownloadManager;
import com.syvonia.android.http.Url;
import com.syvonia.android.http.bean.DownloadInfo;
import com.syvonia.android.module.presenter.MainPre;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.util.CommUtil;
import com.syvonia.android.util.DialogUtil;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.util.Utils;
import com.syvonia.android.vm.MainViewModel;

import java.io.File;

import net.torvetor.accounts.activity.LoginCallback;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.GVM;

/**
 * Implements InitMainView so that MainPre can deliver init data or an error back to this screen.
 */
@Deprecated
public class MainActivity extends SimpleActivity implements InitMainView {

    /**
     * 标签栏
     */
    TabLayout tabLayout;

    /**
     * 中心
     * 所有页面均用此 {@link ViewPager} 填充
     */
    ViewPager viewPager;

    MainPre mainPre;

    @GVM
    private MainViewModel model;

    @GVM
    private UserViewModel userViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with AppTheme.
        setTheme(R.style.AppTheme);
        mainPre = new MainPre(this);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        // Created once and reused by every installsApk run.
        downLoadProgressDialog = new DownLoadProgressDialog(this);
        //初始化适配器
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between the
        // two tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        //TabLayout的模式: fixed 所有的Tab都会被压缩在屏幕经过均分后一个区域里 scrollable 可滑动的Tab布局
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Assumes the adapter supplies at least two pages and TabBar has at least two entries;
        // otherwise getTabAt or values()[i] fails.
        for (int i = 0; i < 2; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.main_tab_view, null);
            ((TextView) tabView.findViewById(R.id.tab_view_text)).setText(TabBar.values()[i].tabString);
            ((ImageView) tabView.findViewById(R.id.tab_view_img)).setImageResource(TabBar.values()[i].tabIcon);
            // The custom view replaces the default tab content, and the listeners below read
            // tab_view_text from it, so every tab needs one.
            tabLayout.getTabAt(i).setCustomView(tabView);
        }

        //选中第一个
        TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_view_text);
        // The listener is added after setup and does not cover the tab already selected, so the
        // first tab is coloured here by hand.
        textView.setTextColor(getResources().getColor(R.color.tab_bar_sel_color));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                TextView textView = tab.getCustomView().findViewById(R.id.tab_view_text);
                textView.setTextColor(getResources().getColor(R.color.tab_bar_sel_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_view_text);
                // On deselection the text colour is reset and the icon is set back to the TabBar
                // icon; selection changes only the text colour.
                textView.setTextColor(getResources().getColor(R.color.tab_bar_un_sel_color));
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_view_img)).setImageResource(TabBar.values()[tab.getPosition()].tabIcon);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // onOK records that the prompt was closed and dismisses the dialog, while onCancel only
        // shows a toast and leaves the dialog open.
        if (mainPre.privacyPolicyIsReminder()) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.show();
            privacyPolicyDialog.setOnClickListener(new PrivacyPolicyDialog.PrivacyPolicyListener() {
                @Override
                public void onOK() {
                    mainPre.privacyPolicyCloseReminder();
                    privacyPolicyDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showShort("需要获得您的同意后才能继续使用水印宝提供的服务");
                }

                @Override
                public void openPrivacyPolicy() {
                    JumpUtil.JumpToWebViewActivity(mActivity, Url.privacy_policy);
                }

                @Override
                public void openAgreement() {
                    JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement);
                }
            });
        }

        // Every update value goes to updateView, which ignores null.
        model.getUpdate().observe(this, this::updateView);

        // Forwards the server's quick-login flag to the accounts repository.
        model.getQuickLogin().observe(this, isQuickLogin -> {
            //是否支持快速登录
            AccountsRepository.getInstance().setSupportQuickLogin(isQuickLogin);
        });

        //注册登录回调
        LoginCallback.register(() -> updateData());
    }

    /**
     * Reloads init data, and the result arrives in initView or onError. The login callback
     * registered in onCreate calls this after a login.
     */
    public void updateData() {
        mainPre.getInitData(this);
    }

    //更新相关

    String apkUrl;

    DownLoadProgressDialog downLoadProgressDialog;

    /**
     * Marks the return from the install-permission settings screen opened in updateView.
     */
    public static final int RequestCode = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from that settings screen starts the download; any other result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == RequestCode) {
            installsApk();
        }
    }

    @Override
    public void onError(Exception e) {
        model.Err();
    }

    @Override
    public void initView(InitData initData) {
        model.setInit(initData);
    }

    public void updateView(InitUpdate updateBean) {
        if (updateBean != null) {
            // Saved for installsApk, which reads apkUrl instead of taking the bean.
            apkUrl = updateBean.getDown_page_url();
            DialogUtil.showConfirm(mActivity, updateBean.getDescription(), new BaseDialogOnListener() {
                @Override
                public void onOkBtn() {
                    // A value of 1 sends the user to the download page in an external viewer; any
                    // other value downloads inside the app.
                    if (updateBean.getOn_browser_open() == 1) {
                        //跳转其他的浏览器下载
                        JumpUtil.JumpToExternalViewer(mActivity, updateBean.getDown_page_url());
                    } else {
                        //是否直接安装
                        if (Build.VERSION.SDK_INT >= 26) {
                            // From API 26 on, the app must hold install permission. If it does
                            // not, a confirm dialog opens the settings screen for result, and
                            // onActivityResult starts the download on return.
                            if (getPackageManager().canRequestPackageInstalls()) {
                                installsApk();
                            } else {
                                DialogUtil.showConfirm(mActivity, "应用缺少允许安装权限，请单击【确定】按钮前往设置中心进行权限授权", new BaseDialogOnListener() {
                                    @Override
                                    public void onOkBtn() {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                        // The package: URI limits the settings screen to this
                                        // app's entry.
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, RequestCode);
                                    }
                                });
                            }
                        } else {
                            installsApk();
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs only after storage permission is granted. It shows a 0 to 100 progress dialog, deletes
     * any earlier update.apk so the download starts fresh, and downloads apkUrl into downloadPath
     * with its last character removed.
     */
    public void installsApk() {
        CommUtil.loadStoragePermission(mActivity, () -> {
            downLoadProgressDialog.show();
            downLoadProgressDialog.initMax(100);
            downLoadProgressDialog.initMessage("更新包下载中...");
            File file = new File(AppConfig.downloadPath + "update.apk");
            if (file.exists()) {
                file.delete();
            }
            DownloadManager.getInstance().download(apkUrl, "update.apk", StringUtil.removeLastChar(AppConfig.downloadPath), new DownLoadObserver() {
                @Override
                public void onNext(DownloadInfo value) {
                    super.onNext(value);
                    // Converts bytes to a percentage. For example, 512 of 2048 gives 0.25, and
                    // 0.25 times 100 gives 25. The double cast keeps the division from truncating
                    // to 0.
                    downLoadProgressDialog.initProgress((int) ((double) value.getProgress() / value.getTotal() * 100));
                }

                @Override
                public void onComplete() {
                    // downloadInfo comes from DownLoadObserver. Only when it is set does
                    // completion close the dialog and hand the file path to the installer intent.
                    if (downloadInfo != null) {
                        downLoadProgressDialog.dismiss();
                        //下载完成  跳转安装页
                        Utils.getInstallIntent(mActivity, downloadInfo.getPath());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (downloadInfo != null) {
                        ToastUtils.showShort("下载失败，请稍后再试或联系客服");
                        downLoadProgressDialog.dismiss();
                    }
                }
            });
        }, "权限申请", "即将下载最新版APP，需要文件写入权限，请在下个弹窗中点击“允许”。");
    }

    /**
     * Static, so it belongs to the class rather than to one activity instance.
     */
    private static boolean isExit = false;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message clears the flag, and the only message sent is the delayed one from
            // onKeyDown.
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press arms isExit and schedules its reset after 2000 ms. A second press
        // within that window finishes the activity and ends the process. super is not called for
        // back, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否是返回键
            if (!isExit) {
                isExit = true; // 准备退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

                //两秒钟后将isExit置为false
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
