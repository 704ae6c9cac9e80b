/*
 * Base callback for HttpResp responses tied to an Activity, which it uses for toasts and for a
 * forced re-login dialog. Each response is first checked for an invalid token, then passed to
 * onSuccess or onFailed by its code, and a message that StringUtil.isString accepts is toasted; a
 * null response or transport error ends in onFailed with -1. The offline dialog lives in a static
 * field, so all instances share one at a time, and a lifecycle callback clears it when its
 * activity is destroyed.
 */
package net.torvetor.framework.net.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;

import net.torvetor.framework.Config;
import net.torvetor.framework.base.CommonDialog;
import net.torvetor.framework.net.http.resp.HttpResp;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.StringUtil;
import net.torvetor.framework.utils.ToastTool;

/**
 * 通用处理响应
 */
public abstract class ResponseCallback<T> extends RetrofitCallback<HttpResp<T>> {
    private final Activity activity;

    private static CommonDialog offlineDialog;

    public ResponseCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(int errCode, String message, T data);

    public void onFailed(int errCode, String message, T data) {

    }

    @Override
    public void onSuccess(HttpResp<T> resp) {
        if (resp != null) {
            // The token is cleared and the dialog raised before onSuccess or onFailed run.
            if (resp.isInvalidToken()) {
                invalidTokenDialog();
            }
            if (resp.isSuccessful()) {//请求成功
                onSuccess(resp.getErrCode(), resp.getMessage(), resp.getData());
            } else {//请求失败
                // The payload is dropped on failure, so subclasses get null data.
                onFailed(resp.getErrCode(), resp.getMessage(), null);
            }
            if (StringUtil.isString(resp.getMessage())) {
                ToastUtils.showShort(resp.getMessage());
            }
        } else {
            // A null response goes through onError, so it also shows the network toast and ends in
            // onFailed with -1.
            onError(new Throwable("response error"));
        }
    }

    /**
     * token失效弹窗
     */
    private void invalidTokenDialog() {
        // The token is cleared even when no dialog can be shown.
        Repository.getInstance().setUserToken("");
        // A finishing activity can't host a dialog, so the shared reference is dropped and nothing
        // is shown.
        if (activity.isFinishing()) {
            offlineDialog = null;
            return;
        }
        // A dialog still showing from an earlier response is closed so only the newest remains.
        if (offlineDialog != null && offlineDialog.isShowing()) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
        offlineDialog = new CommonDialog(activity, "下线提醒", "当前账号已在其它地方登录 是否重新登录", "重新登录", "取消", new CommonDialog.OnCommonListener() {
            @Override
            public boolean onOkCall() {
                if (Config.getInstance().getReloginAction() != null) {
                    // Exceptions from the configured action are printed and swallowed, so this
                    // still returns true.
                    try {
                        Config.getInstance().getReloginAction().run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public boolean onCancelCall() {

                if (Config.getInstance().getLogoutAction() != null) {
                    try {
                        Config.getInstance().getLogoutAction().run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        offlineDialog.show();
        final CommonDialog shown = offlineDialog;
        // Registered on the Application so the static reference does not outlive this activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                // Cleared only while it still points to the dialog made here; a newer dialog from
                // a later response is left alone.
                if (offlineDialog == shown) {
                    offlineDialog = null;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        if (Config.getInstance().newNetErrToast()) {
            ToastTool.show(activity, "无法连接网络，请检查\nWiFi或移动网络是否\n正常");
        } else {
            ToastUtils.showShort("网络出小差了，请稍后重试");
        }
        // The throwable's message, possibly null, is passed on as the failure message.
        onFailed(-1, t.getMessage(), null);
    }
}
