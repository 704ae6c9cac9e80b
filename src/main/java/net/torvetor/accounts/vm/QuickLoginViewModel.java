/*
 * Holds bindable state for a quick login screen and derives a recommended login mode and a
 * remembered last mode from the enabled methods. Changing quick-login or WeChat support reruns
 * recommends. recommends picks WeChat when it is enabled and installed, otherwise mobile, and
 * decides whether other modes can be offered. The quick-login setter and setLastLoginMode both
 * stop lastLoginMode from being quick while quick login is unsupported, and use mobile instead.
 * Agreement consent starts from the value stored by the accounts repository.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.wxapi.WechatOAuth2;

/**
 * 快速登录
 *
 **/
public class QuickLoginViewModel extends ViewModel {

    /**
     * Starts as WeChat without checking whether WeChat is installed. That check only happens once
     * setSupportQuickLogin or setSupportWechatLogin runs recommends.
     */
    public ObservableField<LoginMode> recommendsLoginMode = new ObservableField<>(LoginMode.wechat);

    public ObservableBoolean supportQuickLogin = new ObservableBoolean(true);
    public ObservableBoolean supportWechatLogin = new ObservableBoolean(true);
    public ObservableBoolean supportQQLogin = new ObservableBoolean(false);

    public ObservableBoolean showOtherLoginMode = new ObservableBoolean(true);
    public ObservableField<LoginMode> lastLoginMode = new ObservableField<>();

    public ObservableBoolean loading = new ObservableBoolean(false);
    // 登录类型
    public ObservableInt loginType = new ObservableInt();
    public ObservableBoolean checkedAgreement = new ObservableBoolean(AccountsRepository.getInstance().getAgreement());

    public ObservableBoolean isSupportQuickLogin = new ObservableBoolean(false);

    public void setSupportQuickLogin(boolean supportQuickLogin) {
        this.supportQuickLogin.set(supportQuickLogin);
        recommends();
        // Covers the order in which the last mode was stored before quick login was switched off:
        // a stored quick mode is replaced by mobile.
        if (!supportQuickLogin && lastLoginMode.get() == LoginMode.quick) {
            lastLoginMode.set(LoginMode.mobile);
        }
    }

    public void setSupportWechatLogin(boolean supportWechatLogin) {
        this.supportWechatLogin.set(supportWechatLogin);
        recommends();
    }

    /**
     * Does not call recommends, so showOtherLoginMode only reflects a QQ change after the next
     * quick-login or WeChat update.
     */
    public void setSupportQQLogin(boolean supportQQLogin) {
        this.supportQQLogin.set(supportQQLogin);
    }

    public void setLastLoginMode(LoginMode lastLoginMode) {
        // Example: with quick login off, a saved mode of quick becomes mobile. Any other mode, or
        // any mode while quick login is on, is stored as given.
        if (supportQuickLogin.get() || lastLoginMode != LoginMode.quick) {
            this.lastLoginMode.set(lastLoginMode);
        } else {
            this.lastLoginMode.set(LoginMode.mobile);
        }
    }

    /**
     * 默认推荐的登录方式
     */
    private void recommends() {
        // The install state is read again on every call, so a later install or removal only
        // changes the recommendation when a setter runs again.
        if (supportWechatLogin.get() && !WechatOAuth2.isUnInstall()) {
            recommendsLoginMode.set(LoginMode.wechat);
            // 微信登录方式已被推荐，必定可以唤起其他登录方式
            showOtherLoginMode.set(true);
        } else {
            recommendsLoginMode.set(LoginMode.mobile);
            // 是否可以唤起其他登录方式，取决于qq
            showOtherLoginMode.set(supportQQLogin.get());
        }
    }
}
