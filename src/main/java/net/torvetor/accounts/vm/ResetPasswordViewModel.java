/*
 * Holds bindable state for a change-password screen: the entered text and its focus, a password
 * toggle, and whether the next step is available. The text starts empty and the flags start false.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * 修改密码
 *
 **/
public class ResetPasswordViewModel extends ViewModel {

    public ObservableField<String> content = new ObservableField<>("");
    public ObservableBoolean contentFocused = new ObservableBoolean(false);
    public ObservableBoolean checkPassword = new ObservableBoolean(false);
    public ObservableBoolean hasNext = new ObservableBoolean(false);
}
