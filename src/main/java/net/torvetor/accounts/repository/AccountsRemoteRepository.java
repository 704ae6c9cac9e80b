package net.torvetor.accounts.repository;

import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.repository.resp.LoginMiaoYanResp;
import net.torvetor.accounts.repository.resp.LoginResp;
import net.torvetor.accounts.repository.resp.LoginSmsResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.repository.resp.RegisterResp;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.net.listener.RetrofitCallback;

import okhttp3.ResponseBody;

/**
 * @describe（远程数据源接口）
 */
public interface AccountsRemoteRepository {

    //登录
    void userLogin(String username, String password, String token, ResponseCallback<LoginResp> callback);

    //设备号登录
    void loginMiaoYan(String opToken, String token, String operator, ResponseCallback<LoginMiaoYanResp> callback);

    //绑定微信
    void bindingWechat(String code, ResponseCallback<LoginResp> callback);

    //解绑绑定微信
    void unBindingWechat(ResponseCallback callback);

    //微信登录
    void loginWechat(String code, ResponseCallback<LoginTokenResp> callback);

    //QQ登录
    void loginQQ(String openid, String token, ResponseCallback<LoginTokenResp> callback);

    //友盟一键登录
    void loginUmeng(String accessToken, ResponseCallback<LoginTokenResp> callback);

    //验证码登录
    void loginSms(String key, String code, ResponseCallback<LoginSmsResp> callback);

    //注册
    void register(String account, String pwd, String code, ResponseCallback<RegisterResp> callback);

    //获取验证码
    void getCaptchasms(String phone, String captchaImg, int smsType, ResponseCallback<CaptchaSmsResp> callback);

    //获取绑定验证码
    void getCaptchaSmsBindNumber(String phone, String captchaImg, ResponseCallback<CaptchaSmsResp> callback);

    //绑定
    void bindPhone(String mobile, String token, ResponseCallback callback);

    //修改密码
    void findPassword(String username, String password, String token, ResponseCallback callback);

    //验证验证码
    void captchaSmsCheck(String mobile, String token, ResponseCallback callback);

    //注销
    void logoff(ResponseCallback callback);

    //获取图形验证码
    void captcha(String key, RetrofitCallback<ResponseBody> callback);
}
