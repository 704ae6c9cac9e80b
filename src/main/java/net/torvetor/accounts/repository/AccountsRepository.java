/*
 * Acts as the single account data source, combining network calls with values kept in shared
 * preferences through SPUtils. Each remote method wraps its arguments in a request object and
 * creates an AccountsService from the shared RetrofitClient. It then calls that service with an
 * endpoint URL read from AccountsConfig and enqueues the given callback, so results arrive there
 * asynchronously. Agreement and privacy URLs are built from Config's base URL, optionally carrying
 * a fresh HttpReq's client and device fields as query parameters. Local getters and setters read
 * and write fixed preference keys, each with its own default.
 */
package net.torvetor.accounts.repository;

import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;

import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.repository.http.AccountsService;
import net.torvetor.accounts.repository.req.BindPhoneReq;
import net.torvetor.accounts.repository.req.BindingWechatReq;
import net.torvetor.accounts.repository.req.CaptchaSmsBindReq;
import net.torvetor.accounts.repository.req.CaptchaSmsCheckReq;
import net.torvetor.accounts.repository.req.CaptchaSmsRegisterReq;
import net.torvetor.accounts.repository.req.FindPasswordReq;
import net.torvetor.accounts.repository.req.LoginMiaoYanReq;
import net.torvetor.accounts.repository.req.LoginQQReq;
import net.torvetor.accounts.repository.req.LoginReq;
import net.torvetor.accounts.repository.req.LoginSmsReq;
import net.torvetor.accounts.repository.req.LoginUmengReq;
import net.torvetor.accounts.repository.req.LoginWechatReq;
import net.torvetor.accounts.repository.req.RegisterReq;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.repository.resp.LoginMiaoYanResp;
import net.torvetor.accounts.repository.resp.LoginResp;
import net.torvetor.accounts.repository.resp.LoginSmsResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.repository.resp.RegisterResp;
import net.torvetor.framework.Config;
import net.torvetor.framework.net.RetrofitClient;
import net.torvetor.framework.net.http.req.HttpReq;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.net.listener.RetrofitCallback;

import okhttp3.ResponseBody;

/**
 * 账户安全相关数据请求与本地存储处理
 */
public class AccountsRepository implements AccountsLocalRepository, AccountsRemoteRepository {

    //单例
    private static AccountsRepository instance;

    /**
     * Creates the one instance lazily. The second null check inside the lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static AccountsRepository getInstance() {
        if (instance == null) {
            synchronized (AccountsRepository.class) {
                if (instance == null) {
                    instance = new AccountsRepository();
                }
            }
        }
        return instance;
    }

    //获取Service对象的封装方法
    private AccountsService getAccountsService() {
        // Creates a new service proxy from the shared Retrofit on every call instead of caching
        // one.
        return RetrofitClient.getInstance().getRetrofit().create(AccountsService.class);
    }

    @Override
    public void userLogin(String username, String password, String token, ResponseCallback<LoginResp> callback) {
        //用户登录
        LoginReq loginDto = new LoginReq(username, password, token);
        // enqueue runs the request off the calling thread and reports to callback, so this method
        // returns at once; every remote method below follows the same pattern.
        getAccountsService().login(AccountsConfig.getInstance().getLoginApiUrl(), loginDto).enqueue(callback);
    }

    @Override
    public void loginMiaoYan(String opToken, String token, String operator, ResponseCallback<LoginMiaoYanResp> callback) {
        //设备号登录
        getAccountsService().loginMiaoYan(AccountsConfig.getInstance().getLoginMiaoYanApiUrl(), new LoginMiaoYanReq(opToken, token, operator)).enqueue(callback);
    }

    @Override
    public void bindingWechat(String code, ResponseCallback callback) {
        //绑定微信
        getAccountsService().bindingWechat(AccountsConfig.getInstance().getBindingWechatUrl(), new BindingWechatReq(code)).enqueue(callback);
    }

    @Override
    public void unBindingWechat(ResponseCallback callback) {
        //解绑微信
        getAccountsService().unbindingWechat(AccountsConfig.getInstance().getUnBindingWechatUrl(), new HttpReq()).enqueue(callback);
    }

    @Override
    public void loginWechat(String code, ResponseCallback<LoginTokenResp> callback) {
        //微信登录
        LoginWechatReq loginDto = new LoginWechatReq(code);
        getAccountsService().loginWechat(AccountsConfig.getInstance().getLoginWechatApiUrl(), loginDto).enqueue(callback);
    }

    @Override
    public void loginQQ(String openid, String token, ResponseCallback<LoginTokenResp> callback) {
        //QQ登录
        LoginQQReq loginDto = new LoginQQReq(openid, token);
        getAccountsService().loginQQ(AccountsConfig.getInstance().getLoginQQApiUrl(), loginDto).enqueue(callback);
    }

    @Override
    public void loginUmeng(String accessToken, ResponseCallback<LoginTokenResp> callback) {
        //友盟一键登录
        getAccountsService().loginUmeng(AccountsConfig.getInstance().getLoginUMengApiUrl(), new LoginUmengReq(accessToken)).enqueue(callback);
    }

    @Override
    public void loginSms(String mobile, String code, ResponseCallback<LoginSmsResp> callback) {
        //验证码登录
        getAccountsService().loginSms(AccountsConfig.getInstance().getLoginSmsApiUrl(), new LoginSmsReq(mobile, code)).enqueue(callback);
    }

    @Override
    public void register(String mobile, String password, String code, ResponseCallback<RegisterResp> callback) {
        //注册
        RegisterReq registerReq = new RegisterReq(mobile, password, code);
        getAccountsService().register(AccountsConfig.getInstance().getRegisterApiUrl(), registerReq).enqueue(callback);
    }

    @Override
    public void getCaptchasms(String phone, String captchaImg, int smsType, ResponseCallback<CaptchaSmsResp> callback) {
        //获取验证码
        CaptchaSmsRegisterReq captchaSmsDto = new CaptchaSmsRegisterReq(phone, captchaImg, smsType);
        // smsType is passed through unchanged; its value is not checked here.
        getAccountsService().captchaSms(AccountsConfig.getInstance().getCaptchaSmsApiUrl(), captchaSmsDto).enqueue(callback);
    }

    @Override
    public void getCaptchaSmsBindNumber(String phone, String captchaImg, ResponseCallback<CaptchaSmsResp> callback) {
        //获取绑定的电话号码验证码
        CaptchaSmsBindReq captchaSmsBindDto = new CaptchaSmsBindReq(phone, captchaImg);
        // Like getCaptchasms, but without an SMS type and sent to the binding endpoint.
        getAccountsService().captchaSmsBind(AccountsConfig.getInstance().getCaptchaSmsBindingApiUrl(), captchaSmsBindDto).enqueue(callback);
    }

    @Override
    public void bindPhone(String mobile, String token, ResponseCallback callback) {
        //绑定手机号码
        BindPhoneReq bindPhoneDto = new BindPhoneReq(mobile, token);
        getAccountsService().bindPhone(AccountsConfig.getInstance().getBindNumberApiUrl(), bindPhoneDto).enqueue(callback);
    }

    @Override
    public void findPassword(String username, String password, String token, ResponseCallback callback) {
        //修改密码
        FindPasswordReq findPasswordDto = new FindPasswordReq(username, password, token);
        getAccountsService().findPassword(AccountsConfig.getInstance().getChangePwdApiUrl(), findPasswordDto).enqueue(callback);
    }

    @Override
    public void captchaSmsCheck(String mobile, String token, ResponseCallback callback) {
        //验证验证码
        CaptchaSmsCheckReq captchaSmsCheckDto = new CaptchaSmsCheckReq(mobile, token);
        getAccountsService().captchaSmsCheck(AccountsConfig.getInstance().getCheckCaptchaSmsApiUrl(), captchaSmsCheckDto).enqueue(callback);
    }

    @Override
    public void logoff(ResponseCallback callback) {
        //注销
        getAccountsService().logoff(AccountsConfig.getInstance().getLogoffApiUrl(), new HttpReq()).enqueue(callback);
    }

    @Override
    public void captcha(String key, RetrofitCallback<ResponseBody> callback) {
        //获取图形验证码
        StringBuilder builder = new StringBuilder();
        // Builds the path and query by hand: with key "abc" and a clock reading of 12345 ms, the
        // string is "common/captcha?t12345&key=abc". The current time makes each request string
        // different.
        builder.append("common/captcha");
        builder.append("?t");
        builder.append(System.currentTimeMillis());
        builder.append("&key=");
        builder.append(key);
        getAccountsService().captcha(builder.toString()).enqueue(callback);
    }

    //获取友盟App授权Secret
    @Override
    public String umengAppSecret() {
        // Read from AccountsConfig on each call, not from preferences.
        return AccountsConfig.getInstance().getUmengAuthSecret();
    }

    //获取用户协议Url
    @Override
    public String getAgreementUrl() {
        // Plain concatenation, so the base URL must already end with the separator expected before
        // app/agreement.
        return Config.getInstance().getBaseUrl() + "app/agreement";
    }

    //获取隐私政策Url
    @Override
    public String getPrivacyPolicyUrl() {
        return Config.getInstance().getBaseUrl() + "app/privacy_policy";
    }

    //获取带参数的用户协议Url
    @Override
    public String getAgreementUrlParams() {
        // A fresh HttpReq supplies the client and device values, so fields such as token and
        // timestamp reflect the moment the URL is built.
        HttpReq httpReq = new HttpReq();
        // Uri.Builder percent-encodes each parameter name and value, so values containing spaces
        // or symbols stay valid in the query.
        Uri.Builder builder = Uri.parse(Config.getInstance().getBaseUrl() + "app/agreement").buildUpon();
        builder.appendQueryParameter("name", Config.getInstance().getAppName());
        builder.appendQueryParameter("token", httpReq.getToken());
        // Numeric fields go through String.valueOf because appendQueryParameter takes strings.
        builder.appendQueryParameter("client_type", String.valueOf(httpReq.getClient_type()));
        builder.appendQueryParameter("client_version", httpReq.getClient_version());
        builder.appendQueryParameter("system", String.valueOf(httpReq.getSystem()));
        builder.appendQueryParameter("system_version", httpReq.getSystem_version());
        builder.appendQueryParameter("device_model", httpReq.getDevice_model());
        builder.appendQueryParameter("device_name", httpReq.getDevice_name());
        builder.appendQueryParameter("device_type", String.valueOf(httpReq.getDevice_type()));
        builder.appendQueryParameter("network", String.valueOf(httpReq.getNetwork()));
        builder.appendQueryParameter("operator", httpReq.getOperator());
        builder.appendQueryParameter("uuid", httpReq.getUuid());
        builder.appendQueryParameter("package_channel", httpReq.getPackage_channel());
        builder.appendQueryParameter("timestamp", httpReq.getTimestamp());
        builder.appendQueryParameter("package_name", httpReq.getPackage_name());
        return builder.build().toString();
    }

    //获取带参数的隐私政策Url
    @Override
    public String getPrivacyPolicyUrlParams() {
        // Identical to getAgreementUrlParams except for the app/privacy_policy path, so the two
        // parameter lists must be kept in step.
        HttpReq httpReq = new HttpReq();
        Uri.Builder builder = Uri.parse(Config.getInstance().getBaseUrl() + "app/privacy_policy").buildUpon();
        builder.appendQueryParameter("name", Config.getInstance().getAppName());
        builder.appendQueryParameter("token", httpReq.getToken());
        builder.appendQueryParameter("client_type", String.valueOf(httpReq.getClient_type()));
        builder.appendQueryParameter("client_version", httpReq.getClient_version());
        builder.appendQueryParameter("system", String.valueOf(httpReq.getSystem()));
        builder.appendQueryParameter("system_version", httpReq.getSystem_version());
        builder.appendQueryParameter("device_model", httpReq.getDevice_model());
        builder.appendQueryParameter("device_name", httpReq.getDevice_name());
        builder.appendQueryParameter("device_type", String.valueOf(httpReq.getDevice_type()));
        builder.appendQueryParameter("network", String.valueOf(httpReq.getNetwork()));
        builder.appendQueryParameter("operator", httpReq.getOperator());
        builder.appendQueryParameter("uuid", httpReq.getUuid());
        builder.appendQueryParameter("package_channel", httpReq.getPackage_channel());
        builder.appendQueryParameter("timestamp", httpReq.getTimestamp());
        builder.appendQueryParameter("package_name", httpReq.getPackage_name());
        return builder.build().toString();
    }

    /**
     * Holds the preference key for the last login mode. Changing this or any inline key below
     * loses values already saved under the old key.
     */
    private class SP {
        //记录最后一次登录方式
        private static final String loginMode = "login_mode";
    }

    @Override
    public LoginMode lastLoginMode() {
        // The enum's code is stored, not its ordinal or name, so reordering LoginMode does not
        // change what is read back.
        int loginMode = SPUtils.getInstance().getInt(SP.loginMode);
        LoginMode[] values = LoginMode.values();
        for (LoginMode value : values) {
            if (value.getCode() == loginMode)
                return value;
        }
        // Reached when no LoginMode code equals the stored int, for example when the key was never
        // written and no mode uses SPUtils' default value; callers must handle null.
        return null;
    }

    @Override
    public void setLoginMode(LoginMode mode) {
        // mode must not be null, because its code is read here.
        SPUtils.getInstance().put(SP.loginMode, mode.getCode());
    }

    @Override
    public boolean getAgreement() {
        // Defaults to false, so the agreement counts as not accepted until setAgreement(true) is
        // stored.
        return SPUtils.getInstance().getBoolean("Agreement", false);
    }

    @Override
    public void setAgreement(boolean agree) {
        SPUtils.getInstance().put("Agreement", agree);
    }

    @Override
    public boolean getSupportQuickLogin() {
        // Unlike the other flags, quick login counts as supported until it is explicitly set to
        // false.
        return SPUtils.getInstance().getBoolean("SupportQuickLogin", true);
    }

    @Override
    public void setSupportQuickLogin(boolean support) {
        SPUtils.getInstance().put("SupportQuickLogin", support);
    }

    @Override
    public boolean getSupportWechatLogin() {
        // WeChat login stays off until setSupportWechatLogin(true) is stored.
        return SPUtils.getInstance().getBoolean("SupportWechatLogin", false);
    }

    @Override
    public void setSupportWechatLogin(boolean support) {
        SPUtils.getInstance().put("SupportWechatLogin", support);
    }
}
