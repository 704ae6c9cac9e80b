/*
 * Holds two bindable values for a one-tap login screen: agreement consent, which starts unchecked,
 * and an integer login type, which starts at 0.
 */
package net.torvetor.accounts.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * 一键登录
 *
 **/
public class OneLoginViewModel extends ViewModel {

    public ObservableBoolean checkedAgreement = new ObservableBoolean(false);
    public ObservableInt loginType = new ObservableInt();
}
