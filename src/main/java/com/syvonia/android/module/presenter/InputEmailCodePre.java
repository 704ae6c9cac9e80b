/*
 * Requests phone captchas for either registration or retrieval, chosen by the type string fixed at
 * construction, and checks an SMS code, all through the inherited ApiModel.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;

@Deprecated
public class InputEmailCodePre extends BasePro {
    /**
     * Must be non-null, because getCaptchaPhone calls equals on it.
     */
    String type;

    public InputEmailCodePre(Activity context, String type) {
        super(context);
        this.type = type;
    }

    public void getCaptchaSmsCheck(String phone, String smsCode, InitHttpBeanView<FormatBean> initHttpBeanView) {
        apiModel.getCaptchaSmsCheck(context, phone, smsCode, initHttpBeanView);
    }

    public void getCaptchaPhone(String phone,InitCaptchaPhoneView captchaPhoneView) {
        // Delegates with an empty captcha string.
        getCaptchaPhone(phone,"",captchaPhoneView);
    }
    public void getCaptchaPhone(String phone, String captcha, InitCaptchaPhoneView captchaPhoneView) {
        // Only the exact value "1" selects the registration request; any other value, such as "2",
        // selects retrieval.
        if (type.equals("1")) apiModel.getCaptchaPhoneRegister(context, phone, captcha, captchaPhoneView);
        else apiModel.getCaptchaPhoneRetrieve(context, phone, captcha, captchaPhoneView);
    }
}
