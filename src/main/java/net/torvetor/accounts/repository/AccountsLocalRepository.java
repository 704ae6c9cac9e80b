package net.torvetor.accounts.repository;

import net.torvetor.accounts.LoginMode;

/**
 * @describe（账号安全模块本地数据源接口）
 */
public interface AccountsLocalRepository {
    //最后一次登录方式
    LoginMode lastLoginMode();

    //设置登录方式
    void setLoginMode(LoginMode loginMode);

    //获取隐私协议状态
    boolean getAgreement();

    //设置隐私协议状态
    void setAgreement(boolean agree);

    //是否支持一键登录
    boolean getSupportQuickLogin();

    //设置是否支持一键登录
    void setSupportQuickLogin(boolean support);

    //是否支持微信登录
    boolean getSupportWechatLogin();

    //设置是否支持微信登录
    void setSupportWechatLogin(boolean support);

    //获取用户协议Url
    String getAgreementUrl();

    //获取隐私政策Url
    String getPrivacyPolicyUrl();

    //获取友盟App秘钥
    String umengAppSecret();

    //获取带参数的用户协议Url
    String getAgreementUrlParams();

    //获取带参数的隐私政策Url
    String getPrivacyPolicyUrlParams();
}
