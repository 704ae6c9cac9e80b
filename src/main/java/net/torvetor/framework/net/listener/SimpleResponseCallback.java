/*
 * Activity-free variant of the response callback: it dispatches by code and toasts the server
 * message. On an invalid token it only clears the stored token, after dispatch, and shows no
 * dialog.
 */
package net.torvetor.framework.net.listener;

import com.blankj.utilcode.util.ToastUtils;

import net.torvetor.framework.net.http.resp.HttpResp;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.StringUtil;

public abstract class SimpleResponseCallback<T> extends RetrofitCallback<HttpResp<T>> {

    public abstract void onSuccess(int errCode, String message, T data);

    public void onFailed(int errCode, String message, T data) {

    }

    @Override
    public void onSuccess(HttpResp<T> resp) {
        if (resp != null) {
            if (resp.isSuccessful()) {//请求成功
                onSuccess(resp.getErrCode(), resp.getMessage(), resp.getData());
            } else {//请求失败
                onFailed(resp.getErrCode(), resp.getMessage(), null);
            }
            if (StringUtil.isString(resp.getMessage())) {
                ToastUtils.showShort(resp.getMessage());
            }
            if (resp.isInvalidToken()) {
                clearUserToken();
            }
        } else {
            // A null response is handled like a transport error: a toast, then onFailed with -1
            // and the throwable's message.
            onError(new Throwable("response error"));
        }
    }

    /**
     * token失效时清除本地token
     */
    private void clearUserToken() {
        // Requests built afterwards pick up the cleared token through HttpReq's field initializer.
        Repository.getInstance().setUserToken("");
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.showShort("网络出小差了，请稍后重试");
        onFailed(-1, t.getMessage(), null);
    }

}
