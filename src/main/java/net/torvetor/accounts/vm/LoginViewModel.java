/*
 * Holds bindable state for a password login screen: account and password text, their focus flags,
 * a password toggle, and which third-party login entries are visible. After each change, the
 * setters recompute showOtherLoginMode as WeChat OR QQ. Setting the public flag fields directly
 * skips that update.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * 密码登录
 *
 **/
public class LoginViewModel extends ViewModel {

    public ObservableBoolean supportWechatLogin = new ObservableBoolean(true);
    public ObservableBoolean supportQQLogin = new ObservableBoolean(false);
    public ObservableBoolean showOtherLoginMode = new ObservableBoolean(true);
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableBoolean accountFocused = new ObservableBoolean(false);
    public ObservableBoolean passwordFocused = new ObservableBoolean(false);
    public ObservableBoolean checkPassword = new ObservableBoolean(false);

    public void setSupportWechatLogin(boolean supportWechatLogin) {
        this.supportWechatLogin.set(supportWechatLogin);
        otherLoginMode();
    }

    public void setSupportQQLogin(boolean supportQQLogin) {
        this.supportQQLogin.set(supportQQLogin);
        otherLoginMode();
    }

    /**
     * The defaults give true OR false, which is why showOtherLoginMode starts out true.
     */
    private void otherLoginMode() {
        showOtherLoginMode.set(supportWechatLogin.get() || supportQQLogin.get());
    }
}
