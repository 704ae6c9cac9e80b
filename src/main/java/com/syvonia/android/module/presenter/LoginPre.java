/*
 * Starts phone-and-password or third-party map logins and init fetches through the inherited
 * ApiModel, and reads the last login type and the stored account from SPModel.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.config.LoginEvent;
import com.syvonia.android.module.model.SPModel;
import com.syvonia.android.module.viewinterface.InitLoginView;
import com.syvonia.android.module.viewinterface.InitMainView;

import java.util.HashMap;

@Deprecated
public class LoginPre extends BasePro {
    public LoginPre(Activity context) {
        super(context);
    }

    public void setLogin(String phone, String Password, InitLoginView loginBeanView) {
        // Delegates with an empty captcha string to the four-argument overload.
        setLogin(phone, Password, "", loginBeanView);
    }

    public void setLogin(String phone, String Password, String captcha, InitLoginView loginBeanView) {
        apiModel.getLogin(context, phone, Password, captcha, loginBeanView);
    }

    public void setLoginPlatform(HashMap<String, Object> map, InitLoginView loginBeanView) {
        apiModel.getLoginPlatform(context, map, loginBeanView);
    }

    public void getInit(InitMainView initMainView) {
        apiModel.getInit(context, initMainView);
    }

    /**
     * Both readers return SPModel values directly and make no request.
     */
    public LoginEvent getLastLoginType() {
        return SPModel.getLastLoginEvent();
    }

    public String getAccountDef() {
        return SPModel.getAccount();
    }
}
