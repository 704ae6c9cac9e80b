/*
 * Error view that receives either a register result or a retrieve result, each through its own
 * method.
 */
package com.syvonia.android.module.viewinterface;

import com.syvonia.android.http.bean.RegisterBean;
import com.syvonia.android.http.bean.RetrieveBean;

public interface InitPasswordView extends HttpErrView {

    void initRegisterView(RegisterBean registerBean);

    void initRetrieveView(RetrieveBean retrieveBean);
}
