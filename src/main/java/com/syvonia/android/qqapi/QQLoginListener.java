/*
 * Handles QQ login callbacks by parsing the completed response with Gson and passing the openid
 * and access token to the listener given at construction. Error, cancel and warning callbacks do
 * nothing.
 */
package com.syvonia.android.qqapi;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import net.torvetor.accounts.activity.listener.OnQQLoginListener;

public class QQLoginListener implements IUiListener {
    OnQQLoginListener listener;
    public QQLoginListener(OnQQLoginListener listener) {
        this.listener = listener;
    }

    /**
     * With this constructor the listener stays null, so a successful login is parsed but reported
     * to no one.
     */
    public QQLoginListener() {
    }

    @Override
    public void onComplete(Object response) {
        // Any failure here, including a null response or one that does not parse, shows a short
        // toast instead of calling the listener.
        try {
            QQCallBackBean bean = new Gson().fromJson(response.toString(), QQCallBackBean.class);
            if (listener != null) {
                listener.onQQLoginCall(bean.openid, bean.access_token);
            }
        } catch (Exception  e) {
            ToastUtils.showShort("登录失败");
        }
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int code) {

    }
}
