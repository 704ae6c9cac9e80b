/*
 * Requests a registration captcha for a phone number through the inherited ApiModel; the
 * two-argument form sends an empty captcha string.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;

@Deprecated
public class RegisterPre extends BasePro {
    public RegisterPre(Activity context) {
        super(context);
    }

    public void getCaptchaPhoneRegister(String phone, InitCaptchaPhoneView captchaPhoneView) {
        getCaptchaPhoneRegister(phone, "", captchaPhoneView);
    }

    public void getCaptchaPhoneRegister(String phone, String captcha, InitCaptchaPhoneView captchaPhoneView) {
        apiModel.getCaptchaPhoneRegister(context, phone, captcha, captchaPhoneView);
    }
}
