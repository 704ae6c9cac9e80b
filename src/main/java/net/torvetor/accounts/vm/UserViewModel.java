/*
 * Exposes user account state and operations to bind and unbind WeChat. Each operation hands a
 * request to the accounts repository with a ResponseCallback tied to the activity. The caller's
 * action runs only when onSuccess fires, and no failure handler is overridden here. The last login
 * mode is read from the repository once, when the model is created.
 */
package net.torvetor.accounts.vm;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.functions.Action;

import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.framework.net.listener.ResponseCallback;

/**
 * UserViewModel
 *
 **/
public class UserViewModel extends ViewModel {

    /**
     * A plain int rather than an observable, so changing it does not notify bound views.
     */
    public int loginWay = 0; //登录方式

    public MutableLiveData<String> bindingPhoneState = new MutableLiveData<>("");
    public MutableLiveData<LoginMode> lastLoginMode = new MutableLiveData<>(AccountsRepository.getInstance().lastLoginMode());

    /**
     * 绑定微信
     *
     * @param activity 回调参数
     * @param resp     当前绑定的微信信息
     * @param bindAction 绑定回调
     */
    public void bindingWechat(Activity activity, SendAuth.Resp resp, Action bindAction) {
        // Only the authorization code from the WeChat response is sent. resp must be non-null,
        // because reading resp.code on null throws.
        AccountsRepository.getInstance().bindingWechat(resp.code, new ResponseCallback(activity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                try {
                    // Action.run declares Exception, so the error is caught and logged here
                    // instead of propagating into the callback.
                    bindAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 解绑微信
     *
     * @param activity 回调参数
     * @param unbindAction 解绑回调
     */
    public void unBindingWechat(Activity activity, Action unbindAction) {
        AccountsRepository.getInstance().unBindingWechat(new ResponseCallback(activity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                try {
                    // As with binding, a throwing action is logged rather than passed up from
                    // onSuccess.
                    unbindAction.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
