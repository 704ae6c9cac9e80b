/*
 * Login callbacks for the login result, login platform data and a captcha, plus the inherited
 * error handling.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.LoginBean;
import com.syvonia.android.http.bean.LoginPlatformBean;

public interface InitLoginView extends HttpErrView {
    void initView(LoginBean loginBean);

    void initLoginPlatformView(LoginPlatformBean loginPlatformBean);

    void displayCaptchaImgView();
}
