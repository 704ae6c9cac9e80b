/*
 * Error view with callbacks to show a captcha image and report success.
 */
package com.syvonia.android.module.viewinterface;

public interface InitCaptchaPhoneView extends HttpErrView {
    void displayCaptchaImgView();

    void success();
}
