/*
 * Requests a retrieval captcha for a phone number through the inherited ApiModel; the two-argument
 * form sends an empty captcha string.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;

@Deprecated
public class RetrievePre extends BasePro {
    public RetrievePre(Activity context) {
        super(context);
    }

    public void getCaptchaPhoneRetrieve(String phone, InitCaptchaPhoneView captchaPhoneView) {
        getCaptchaPhoneRetrieve(phone, "", captchaPhoneView);
    }

    public void getCaptchaPhoneRetrieve(String phone, String captcha, InitCaptchaPhoneView captchaPhoneView) {
        apiModel.getCaptchaPhoneRetrieve(context, phone, captcha, captchaPhoneView);
    }
}
