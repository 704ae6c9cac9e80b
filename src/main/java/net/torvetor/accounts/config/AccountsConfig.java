/*
 * Holds the account module's settings in one process-wide object: endpoint URLs, login feature
 * flags, a default hint text, the theme colour and drawable resource IDs, and host-app callbacks.
 * Setters return the same instance, so a host can configure everything in one fluent chain, and
 * getters read back what was stored. A few methods do more. initMiaoYan configures the SecVerify
 * SDK and, after a 200 ms timer, starts pre-verification; its callback sets isSupportMobLogin.
 * setSupportWechatLogin copies its flag into AccountsRepository. The Drawable getters resolve
 * resource IDs through the stored Context, so setContext must be called first.
 */
package net.torvetor.accounts.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.mob.MobSDK;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.QuickLoginView;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.utils.Logger;

public final class AccountsConfig {
    private static AccountsConfig instance;

    /**
     * Creates the shared instance lazily under a double-checked lock. The first call also
     * constructs the Handler field, and a no-argument Handler requires a Looper on the calling
     * thread.
     */
    public static AccountsConfig getInstance() {
        if (instance == null) {
            synchronized (AccountsConfig.class) {
                if (instance == null) {
                    instance = new AccountsConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Needed by each get...Drawable method, which throws NullPointerException if setContext was
     * never called.
     */
    private Context context;
    /**
     * The endpoint URLs are only stored and returned here; nothing in this class validates them.
     */
    private String loginApiUrl;
    /**
     * Read by getLoginMiaoYanApiUrl and written by setgetLoginMiaoYanApiUrl, the one accessor pair
     * whose names don't follow the field.
     */
    private String miaoYanApiUrl;
    private String bindingWechatUrl;
    private String unBindingWechatUrl;
    private String loginSmsApiUrl;
    private String loginQQApiUrl;
    private String loginWechatApiUrl;
    @Deprecated
    private String loginPlatformApiUrl;
    private String loginUMengApiUrl;
    private String captchaSmsApiUrl;
    private String captchaSmsBindingApiUrl;
    private String bindNumberApiUrl;
    private String registerApiUrl;
    private String checkCaptchaSmsApiUrl;
    private String changePwdApiUrl;
    private String logoffApiUrl;

    /**
     * Null until setCallback is called, and getCallback does not check it, so callers must handle
     * null.
     */
    private OnAccountModuleCallback callback;

    /**
     * Wechat login defaults to on and QQ login to off; only the Wechat setter also updates
     * AccountsRepository.
     */
    private boolean supportWechatLogin = true;

    private boolean supportQQLogin = false;

    /**
     * openAgreement and auditMode are plain flags, both false by default, with no logic attached
     * in this class.
     */
    private boolean openAgreement = false;

    private boolean auditMode = false;

    /**
     * The default hint is two bullet lines separated by a newline; setCancelAccountHint replaces
     * it as a whole.
     */
    private String cancelAccountHint = "• 账号中的剩余金币数量\n" +
            "• 账号中的签到次数及任务记录";

    private String umengAuthSecret;
    /**
     * Stays false until the pre-verification started by initMiaoYan succeeds, and is set back to
     * false if that fails.
     */
    private boolean isSupportMobLogin = false;

    /**
     * Bound to the Looper of the thread that first calls getInstance.
     */
    private final Handler handler = new Handler();

    // region 主题资源变量
    private int themeColor = 0xff4b66f5;
    private int themeCheckedResId = R.drawable.sign_in_check_box_check;
    private int themeNextResId = R.drawable.register_next_btn;
    private int themeCompleteResId = R.drawable.register_complete_btn;
    private int themePasswordVisibleResId = R.drawable.common_password_visible;
    private int themePasswordInvisibleResId = R.drawable.common_password_invisible;


    public Context getContext() {
        return context;
    }

    public AccountsConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public String getLoginApiUrl() {
        return loginApiUrl;
    }

    public AccountsConfig setLoginApiUrl(String loginApiUrl) {
        this.loginApiUrl = loginApiUrl;
        return this;
    }

    /**
     * Returns the boxed flag, which reads false both while pre-verification is still pending and
     * after it has failed, so callers can't tell the two apart.
     */
    public Boolean isSupportMobLogin() {
        return isSupportMobLogin;
    }

    /**
     * Configures SecVerify and schedules pre-verification, then returns at once. The outcome
     * arrives later, only through the callback that sets isSupportMobLogin.
     */
    public AccountsConfig initMiaoYan() {
        MobSDK.submitPolicyGrantResult(true);
        SecVerify.setTimeOut(5000);
        // 设置授权页样式
        UiSettings settings = new UiSettings.Builder().build();
        // Installs a UiSettings built with no options; the custom layout comes from the adapter
        // class registered next.
        SecVerify.setUiSettings(settings);
        // 设置自定义view页面
        SecVerify.setAdapterClass(QuickLoginView.class);
        // 延迟200毫秒后执行前置操作
        Observable.timer(200L, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            // Runs where Observable.timer emits by default, RxJava's computation scheduler, so
            // preVerify is issued off the calling thread.
            SecVerify.preVerify(new PreVerifyCallback() {
                @Override
                public void onComplete(Void data) {
                    // 前置成功，加速授权流程
                    isSupportMobLogin = true;
                }

                @Override
                public void onFailure(VerifyException e) {
                    // Logs the VerifyException and leaves the flag false, so isSupportMobLogin
                    // reports no support.
                    Logger.e(e);
                    isSupportMobLogin = false;
                }
            });
        });
        return this;
    }

    /**
     * Turns SecVerify's debug output on or off; the policy grant stays as initMiaoYan submits it.
     */
    public AccountsConfig setMiaoYanDebug(boolean isDebug) {
        SecVerify.setDebugMode(isDebug);
        return this;
    }

    public String getBindingWechatUrl() {
        return bindingWechatUrl;
    }

    public AccountsConfig setBindingWechatUrl(String bindingWechatUrl) {
        this.bindingWechatUrl = bindingWechatUrl;
        return this;
    }

    public String getUnBindingWechatUrl() {
        return unBindingWechatUrl;
    }

    public AccountsConfig setUnBindingWechatUrl(String unBindingWechatUrl) {
        this.unBindingWechatUrl = unBindingWechatUrl;
        return this;
    }

    @Deprecated
    public String getLoginPlatformApiUrl() {
        return loginPlatformApiUrl;
    }

    @Deprecated
    public AccountsConfig setLoginPlatformApiUrl(String loginPlatformApiUrl) {
        this.loginPlatformApiUrl = loginPlatformApiUrl;
        return this;
    }

    public String getLoginWechatApiUrl() {
        return loginWechatApiUrl;
    }

    public AccountsConfig setLoginWechatApiUrl(String loginWechatApiUrl) {
        this.loginWechatApiUrl = loginWechatApiUrl;
        return this;
    }

    public String getLoginQQApiUrl() {
        return loginQQApiUrl;
    }

    public AccountsConfig setLoginQQApiUrl(String loginQQApiUrl) {
        this.loginQQApiUrl = loginQQApiUrl;
        return this;
    }

    public String getLoginUMengApiUrl() {
        return loginUMengApiUrl;
    }

    public AccountsConfig setLoginUMengApiUrl(String loginUMengApiUrl) {
        this.loginUMengApiUrl = loginUMengApiUrl;
        return this;
    }

    public String getLoginSmsApiUrl() {
        return loginSmsApiUrl;
    }

    public AccountsConfig setLoginSmsApiUrl(String loginSmsApiUrl) {
        this.loginSmsApiUrl = loginSmsApiUrl;
        return this;
    }

    public String getCaptchaSmsBindingApiUrl() {
        return captchaSmsBindingApiUrl;
    }

    public AccountsConfig setCaptchaSmsBindingApiUrl(String captchaSmsBindingApiUrl) {
        this.captchaSmsBindingApiUrl = captchaSmsBindingApiUrl;
        return this;
    }

    public String getRegisterApiUrl() {
        return registerApiUrl;
    }

    public AccountsConfig setRegisterApiUrl(String registerApiUrl) {
        this.registerApiUrl = registerApiUrl;
        return this;
    }

    public String getChangePwdApiUrl() {
        return changePwdApiUrl;
    }

    public AccountsConfig setChangePwdApiUrl(String changePwdApiUrl) {
        this.changePwdApiUrl = changePwdApiUrl;
        return this;
    }

    public String getCaptchaSmsApiUrl() {
        return captchaSmsApiUrl;
    }

    public AccountsConfig setCaptchaSmsApiUrl(String captchaSmsApiUrl) {
        this.captchaSmsApiUrl = captchaSmsApiUrl;
        return this;
    }

    public String getBindNumberApiUrl() {
        return bindNumberApiUrl;
    }

    public AccountsConfig setBindNumberApiUrl(String bindNumberApiUrl) {
        this.bindNumberApiUrl = bindNumberApiUrl;
        return this;
    }

    public String getCheckCaptchaSmsApiUrl() {
        return checkCaptchaSmsApiUrl;
    }

    public AccountsConfig setCheckCaptchaSmsApiUrl(String checkCaptchaSmsApiUrl) {
        this.checkCaptchaSmsApiUrl = checkCaptchaSmsApiUrl;
        return this;
    }

    public String getLogoffApiUrl() {
        return logoffApiUrl;
    }

    public AccountsConfig setLogoffApiUrl(String logoffApiUrl) {
        this.logoffApiUrl = logoffApiUrl;
        return this;
    }

    public String getLoginMiaoYanApiUrl() {
        return miaoYanApiUrl;
    }

    /**
     * Writes miaoYanApiUrl, the field that getLoginMiaoYanApiUrl returns.
     */
    public AccountsConfig setgetLoginMiaoYanApiUrl(String miaoYanApiUrl) {
        this.miaoYanApiUrl = miaoYanApiUrl;
        return this;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public AccountsConfig setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    /**
     * Returns the raw resource ID, which, unlike getThemeCheckedDrawable, works without a Context.
     */
    public int getThemeCheckedResId() {
        return themeCheckedResId;
    }

    /**
     * Resolves the stored ID through the Context on every call, so a later setThemeCheckedResId
     * takes effect on the next call.
     */
    public Drawable getThemeCheckedDrawable() {
        return context.getResources().getDrawable(themeCheckedResId);
    }

    public AccountsConfig setThemeCheckedResId(int themeCheckedResId) {
        this.themeCheckedResId = themeCheckedResId;
        return this;
    }

    /**
     * This drawable and the remaining themed drawables have no plain ID getter; they are only
     * available as Drawables.
     */
    public Drawable getThemeNextDrawable() {
        return context.getResources().getDrawable(themeNextResId);
    }

    public AccountsConfig setThemeNextResId(int themeNextResId) {
        this.themeNextResId = themeNextResId;
        return this;
    }

    public Drawable getThemeCompleteDrawable() {
        return context.getResources().getDrawable(themeCompleteResId);
    }

    public AccountsConfig setThemeCompleteResId(int themeCompleteResId) {
        this.themeCompleteResId = themeCompleteResId;
        return this;
    }

    public Drawable getThemePasswordVisibleDrawable() {
        return context.getResources().getDrawable(themePasswordVisibleResId);
    }

    public AccountsConfig setThemePasswordVisibleResId(int themePasswordVisibleResId) {
        this.themePasswordVisibleResId = themePasswordVisibleResId;
        return this;
    }

    public Drawable getThemePasswordInvisibleDrawable() {
        return context.getResources().getDrawable(themePasswordInvisibleResId);
    }

    public AccountsConfig setThemePasswordInvisibleResId(int themePasswordInvisibleResId) {
        this.themePasswordInvisibleResId = themePasswordInvisibleResId;
        return this;
    }

    public String getUmengAuthSecret() {
        return umengAuthSecret;
    }

    public AccountsConfig setUmengAuthSecret(String umengAuthSecret) {
        this.umengAuthSecret = umengAuthSecret;
        return this;
    }

    public boolean isSupportWechatLogin() {
        return supportWechatLogin;
    }

    /**
     * Keeps this field and AccountsRepository in step, but only when the flag is changed through
     * this setter.
     */
    public AccountsConfig setSupportWechatLogin(boolean supportWechatLogin) {
        this.supportWechatLogin = supportWechatLogin;
        AccountsRepository.getInstance().setSupportWechatLogin(supportWechatLogin);
        return this;
    }

    public boolean isSupportQQLogin() {
        return this.supportQQLogin;
    }

    /**
     * Unlike setSupportWechatLogin, this changes only the local field.
     */
    public AccountsConfig setSupportQQLogin(boolean supportQQLogin) {
        this.supportQQLogin = supportQQLogin;
        return this;
    }

    public boolean isOpenAgreement() {
        return openAgreement;
    }

    public AccountsConfig setOpenAgreement(boolean openAgreement) {
        this.openAgreement = openAgreement;
        return this;
    }

    public boolean isAuditMode() {
        return auditMode;
    }

    public AccountsConfig setAuditMode(boolean auditMode) {
        this.auditMode = auditMode;
        return this;
    }

    public String getCancelAccountHint() {
        return cancelAccountHint;
    }

    public AccountsConfig setCancelAccountHint(String cancelAccountHint) {
        this.cancelAccountHint = cancelAccountHint;
        return this;
    }

    public AccountsConfig setCallback(OnAccountModuleCallback callback) {
        this.callback = callback;
        return this;
    }

    public OnAccountModuleCallback getCallback() {
        return this.callback;
    }

    /**
     * Separate from OnAccountModuleCallback and, like it, null until set.
     */
    private OnQQLoginCallback qqLoginCallback;

    public OnQQLoginCallback getQQLoginCallback() {
        return this.qqLoginCallback;
    }

    /**
     * Returns void, so unlike the other setters it cannot be part of a fluent chain.
     */
    public void setQQLoginCallback(OnQQLoginCallback callback) {
        this.qqLoginCallback = callback;
    }
}
