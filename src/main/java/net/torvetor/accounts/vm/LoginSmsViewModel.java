/*
 * Holds bindable state for an SMS login screen: the entered text, its focus, the next-step flag,
 * agreement consent and which third-party login entries are visible. Both setters recompute
 * showOtherLoginMode as the WeChat flag OR the QQ flag, so change those flags through the setters
 * rather than by writing the public fields directly.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import net.torvetor.accounts.config.AccountsConfig;

/**
 * 短信登录
 *
 **/
public class LoginSmsViewModel extends ViewModel {

    public ObservableBoolean supportWechatLogin = new ObservableBoolean(true);
    public ObservableBoolean supportQQLogin = new ObservableBoolean(false);
    public ObservableBoolean showOtherLoginMode = new ObservableBoolean(true);
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableBoolean contentFocused = new ObservableBoolean(false);
    public ObservableBoolean hasNext = new ObservableBoolean(false);

    /**
     * Starts checked when AccountsConfig reports the agreement is not open. When the agreement is
     * open it starts unchecked and the user has to tick it.
     */
    public ObservableBoolean checkedAgreement = new ObservableBoolean(!AccountsConfig.getInstance().isOpenAgreement());

    public void setSupportWechatLogin(boolean supportWechatLogin) {
        this.supportWechatLogin.set(supportWechatLogin);
        otherLoginMode();
    }

    public void setSupportQQLogin(boolean supportQQLogin) {
        this.supportQQLogin.set(supportQQLogin);
        otherLoginMode();
    }

    /**
     * With the defaults (WeChat true, QQ false) this gives true. It becomes false only when both
     * flags are off.
     */
    private void otherLoginMode() {
        showOtherLoginMode.set(supportWechatLogin.get() || supportQQLogin.get());
    }
}
