/*
 * Keeps the screen's observable state in one ViewModel, so it outlives configuration changes. Both
 * strings start as "" and every flag starts false, so bound views show blank text until the values
 * are set.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * 注册 / 找回密码 / 绑定手机号
 *
 **/
public class RegisterViewModel extends ViewModel {

    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> content = new ObservableField<>("");

    public ObservableBoolean typePassword = new ObservableBoolean(false);

    public ObservableBoolean hasNext = new ObservableBoolean(false);

    public ObservableBoolean contentFocused = new ObservableBoolean(false);
}
