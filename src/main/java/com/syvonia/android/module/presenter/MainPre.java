/*
 * Fetches init data for the main screen and decides whether the privacy-policy reminder should
 * show, using the stored user token and an SPModel flag.
 */
package com.syvonia.android.module.presenter;

import android.app.Activity;

import com.syvonia.android.module.model.SPModel;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.util.StringUtil;

import net.torvetor.framework.repository.Repository;

@Deprecated
public class MainPre extends BasePro {

    public MainPre(Activity context) {
        super(context);
    }

    public void getInitData(InitMainView initMainView) {
        apiModel.getInit(context, initMainView);
    }

    public boolean privacyPolicyIsReminder() {
        // When StringUtil.isString accepts the user token, the reminder is skipped regardless of
        // the stored flag; otherwise SPModel decides.
        if (StringUtil.isString(Repository.getInstance().userToken())) return false;

        return SPModel.privacyPolicyIsReminder();
    }

    public void privacyPolicyCloseReminder() {
        SPModel.privacyPolicyCloseReminder();
    }
}
