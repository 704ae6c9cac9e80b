/*
 * Holds bindable state for an SMS code entry screen: focus, the typed code, a phone prompt, an
 * error message, a time text and an error flag. Every text field starts as an empty string and
 * both flags start false, so bindings never read null at the start.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * 短信验证码
 *
 **/
public class SmsCaptchaViewModel extends ViewModel {

    public ObservableBoolean focused = new ObservableBoolean(false);
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> phoneMessage = new ObservableField<>("");
    // 错误信息提示
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public ObservableBoolean verifyCodeError = new ObservableBoolean(false);
}
