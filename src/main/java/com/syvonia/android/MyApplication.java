package com.syvonia.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.syvonia.android.activity.OnlineHelpActivity;
import com.syvonia.android.adsdk.AdBeiziSdk;
import com.syvonia.android.adsdk.AdMobileSdk;
import com.syvonia.android.adsdk.AdTTSdk;
import com.syvonia.android.datasource.DataRepository;
import com.syvonia.android.qqapi.QQLoginListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.QyGlideImageLoader;
import com.syvonia.server.StubServer;
import com.tencent.tauth.Tencent;

import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.config.OnAccountModuleCallback;
import net.torvetor.accounts.activity.listener.OnQQLoginListener;
import net.torvetor.framework.Config;
import net.torvetor.framework.base.PrivacyPolicyDialog;
import net.torvetor.framework.repository.Repository;

import java.io.File;
import java.io.IOException;

/**
 * The app's Application, named in the manifest. Holds the process-wide instance that helpers,
 * view models and media code take their Context from, and starts the app: the base URL (the
 * string setting api_url; when it is empty, the server replacement is started in this process on
 * 127.0.0.1 and a free port, its data under the app's files dir), the framework Config, the
 * accounts module's endpoints and callback, and - once the privacy policy is agreed - the ad,
 * customer-service and one-tap-login SDKs.
 */
public class MyApplication extends Application {

    private static final String VERSION_NAME = "5.1.1";

    private static MyApplication instance;
    /** One in-process server per process, so the base URL stays the same for its whole life. */
    private static StubServer server;

    private boolean sdkInited;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        AppConfig.init(this);

        String apiUrl = getString(R.string.api_url);
        if (apiUrl.isEmpty()) apiUrl = startServer();
        Config.getInstance().setApiUrl(apiUrl)
                .setAvailableHost(new String[]{apiUrl})
                .setContext(this)
                .setAppName(getString(R.string.app_name))
                .setPackageName(getPackageName())
                .setVersionName(VERSION_NAME)
                .setChannel(getString(R.string.channel))
                .setAesPassword(getString(R.string.aes_password))
                .setAesIv(getString(R.string.aes_iv))
                .setWXAppId(getString(R.string.wx_app_id))
                .setFeedbackApi("v8/feedback");

        AccountsConfig.getInstance().setContext(this)
                .setLoginApiUrl("v8/login")
                .setLoginSmsApiUrl("v8/login_sms")
                .setLoginWechatApiUrl("v8/login_wechat")
                .setLoginQQApiUrl("v8/login_qq")
                .setgetLoginMiaoYanApiUrl("v8/login_miaoyan")
                .setLoginUMengApiUrl("v8/login_umeng")
                .setCaptchaSmsApiUrl("v8/get_captcha_sms")
                .setCaptchaSmsBindingApiUrl("v8/get_captcha_sms_bind")
                .setCheckCaptchaSmsApiUrl("v8/captcha_sms_check")
                .setRegisterApiUrl("v8/register")
                .setChangePwdApiUrl("v8/change_password")
                .setLogoffApiUrl("v8/logoff")
                .setBindNumberApiUrl("v8/bind_phone")
                .setBindingWechatUrl("v8/binding_wechat")
                .setUnBindingWechatUrl("v8/unbinding_wechat")
                .setSupportWechatLogin(true)
                .setSupportQQLogin(true)
                .setCallback(accountCallback);

        if (!Repository.getInstance().privacyPolicyIsReminder()) initSdk();
    }

    private String startServer() {
        if (server == null) {
            StubServer s = new StubServer(new File(getFilesDir(), "server"), 0);
            try {
                s.start();
            } catch (IOException e) {
                throw new IllegalStateException("server replacement did not start", e);
            }
            server = s;
        }
        return server.baseUrl();
    }

    /**
     * Shows the privacy-policy dialog while consent is not recorded; agreeing records it, starts
     * the SDKs that wait for consent and runs onAgree, refusing runs onRefuse. With consent already
     * given, onAgree runs at once. With force the dialog can only be left through its buttons.
     */
    public void agreePrivacyPolicy(Activity activity, boolean force, String agreementUrl, String privacyUrl,
                                   Runnable onAgree, Runnable onRefuse) {
        Config.getInstance().setOnPrivacyAgreementListener(() -> {
            initSdk();
            onAgree.run();
        });
        Config.getInstance().canShowPrivacyPolicy(new Config.OnCanShowPrivacyPolicyListener() {
            @Override
            public void onCanShow(Config.OnPrivacyAgreementListener listener) {
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity, agreementUrl, privacyUrl, listener, onRefuse);
                dialog.setCancelable(!force);
                dialog.show();
            }

            @Override
            public void onCall() {
                onAgree.run();
            }
        });
    }

    /** The SDKs that may only start after the privacy policy is agreed. */
    private void initSdk() {
        if (sdkInited) return;
        sdkInited = true;
        boolean personalized = DataRepository.getInstance().isPersonalizedRecommendation();
        AdTTSdk.init(this);
        AdBeiziSdk.init(this, personalized);
        AdMobileSdk.init(this, personalized);
        Unicorn.init(this, getString(R.string.qiyu_app_key), new YSFOptions(), new QyGlideImageLoader(this));
        AccountsConfig.getInstance().initMiaoYan();
    }

    /** QQ login for the login screens, and the "problem" link, which opens online help. */
    private final OnAccountModuleCallback accountCallback = new OnAccountModuleCallback() {
        private QQLoginListener qqLoginListener;

        @Override
        public void onSendQQCall(Activity context, OnQQLoginListener call) {
            qqLoginListener = new QQLoginListener(call);
            QQUtil.getInstance(context).login(context, qqLoginListener);
        }

        @Override
        public void onQQActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }

        @Override
        public void onProblemCall(Activity context) {
            OnlineHelpActivity.start(context);
        }
    };
}
