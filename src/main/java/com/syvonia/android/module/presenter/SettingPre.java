/*
 * Forwards logout, log-off-user and init requests through the inherited ApiModel with the stored
 * Activity; each result goes to the callback supplied by the caller.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.module.viewinterface.InitMainView;

@Deprecated
public class SettingPre extends BasePro {
    public SettingPre(Activity context) {
        super(context);
    }

    public void getLogout(InitHttpBeanView<FormatBean> initHttpBeanView) {
        apiModel.getLogout(context, initHttpBeanView);
    }

    public void getLogOffUser(InitHttpBeanView<FormatBean> initHttpBeanView) {
        apiModel.getLogOffUser(context, initHttpBeanView);
    }

    public void getInit(InitMainView initMainView) {
        apiModel.getInit(context, initMainView);
    }
}
