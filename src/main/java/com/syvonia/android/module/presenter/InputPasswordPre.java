/*
 * Submits a phone, SMS code and password as either a registration or a retrieval, depending on the
 * type string given at construction, and can also fetch init data.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.module.viewinterface.InitPasswordView;

@Deprecated
public class InputPasswordPre extends BasePro {
    String type;

    public InputPasswordPre(Activity context, String type) {
        super(context);
        this.type = type;
    }

    public void setPassWord(String phone, String captchaSms, String password, InitPasswordView passwordBeanView) {
        // Type "1" registers and any other non-null value retrieves; a null type throws here.
        if (type.equals("1")) apiModel.getRegister(context, phone, captchaSms, password, passwordBeanView);
        else apiModel.getRetrieve(context, phone, captchaSms, password, passwordBeanView);
    }

    public void getInit(InitMainView initMainView) {
        apiModel.getInit(context, initMainView);
    }
}
