/*
 * Presents a login screen offering SMS, WeChat, QQ and a recommended login mode, plus a static
 * entry point that first tries a one-tap operator verification through SecVerify and opens this
 * screen only when that path is unavailable or fails. Every button first records its choice in
 * mViewModel.loginType and then checks the agreement checkbox; if it is unchecked, the checkbox
 * row shakes, a toast appears and a tip dialog opens whose confirm button replays the stored
 * choice. WeChat and QQ logins exchange their platform credentials for a user token, save it,
 * notify LoginCallback, record the login mode and finish with RESULT_OK. The SMS screen reports
 * back through onActivityResult, where any OK result also closes this screen with RESULT_OK.
 */
package net.torvetor.accounts.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.functions.Consumer;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityMobLoginListener;
import net.torvetor.accounts.activity.listener.ActivityQuickLoginListener;
import net.torvetor.accounts.activity.listener.DialogLoginTipListener;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.databinding.AccountsActivityQuickLoginBinding;
import net.torvetor.accounts.dialog.LoginTipDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.LoginMiaoYanResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.utils.OpenLoginEventStatus;
import net.torvetor.accounts.vm.QuickLoginViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.Config;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.BasicActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.wxapi.WechatOAuth2;

public class QuickLoginActivity extends BaseActivity implements ActivityQuickLoginListener, ActivityMobLoginListener {
    /**
     * Request code used every time startForResult opens this screen with startActivityForResult.
     */
    public static final int REQUEST_CODE_QUICK_LOGIN = 1001;

    /**
     * Values stored in mViewModel.loginType so the agreement dialog can replay the tapped option;
     * OTHER stands for the recommended login mode.
     */
    private static final int PHONE = 0, WECHAT = 1, QQ = 2, OTHER = 3;

    /**
     * Not assigned in this class, yet initDataBindingConfig dereferences it, so it must already be
     * filled when binding setup runs.
     */
    @AVM
    private QuickLoginViewModel mViewModel;
    /**
     * Supplies lastLoginMode when the binding is built and receives the new mode after WeChat or
     * QQ succeeds.
     */
    @GVM
    private UserViewModel mUserViewModel;

    /**
     * Holds the most recent tip dialog so that dialog's own cancel and confirm callbacks can
     * dismiss it; each showDialog call replaces it.
     */
    private LoginTipDialog loginTipDialog;
    /**
     * Shake animation for the agreement row, created on the first failed agreement check and
     * reused afterwards.
     */
    ObjectAnimator animator;

    /**
     * Shorthand that passes false, so no loading indicator is shown while operator verification
     * runs.
     */
    public static void startForResult(BasicActivity activity) {
        startForResult(activity, false);
    }

    /**
     * Exchanges the operator verification result (op token, token and operator) for a user token
     * through loginMiaoYan. On success it saves the token, notifies LoginCallback, records quick
     * mode, then closes the progress dialog and the SecVerify auth page. On failure it passes true
     * to the consumer so the caller can fall back, wrapping any checked exception from accept in a
     * RuntimeException.
     */
    private static void mYLoginSuccess(Activity activity, VerifyResult verifyResult, Consumer<Boolean> consumer) {
        String token = verifyResult.getOpToken();
        String accessCode = verifyResult.getToken();
        String operator = verifyResult.getOperator();
        AccountsRepository.getInstance().loginMiaoYan(token, accessCode, operator, new ResponseCallback<LoginMiaoYanResp>(activity) {
            @Override
            public void onSuccess(int code, String msg, LoginMiaoYanResp data) {
                Repository.getInstance().setUserToken(data.getToken());
                LoginCallback.loginSuccess();
                AccountsRepository.getInstance().setLoginMode(LoginMode.quick);
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
            }

            @Override
            public void onFailed(int code, String msg, LoginMiaoYanResp data) {
                super.onFailed(code, msg, data);
                CommonProgressDialog.dismissProgressDialog();
                //秒验登录失败了,提供跳入短信验证码登陆
                try {
                    consumer.accept(true);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Picks one of three routes: if the repository reports quick login unsupported, this screen
     * opens at once; if the config supports mob login, SecVerify runs first; otherwise this screen
     * opens. isQuickLogin only decides whether a loading indicator is shown during verification.
     */
    public static void startForResult(BasicActivity activity, boolean isQuickLogin) {
        if (!AccountsRepository.getInstance().getSupportQuickLogin()) {
            activity.startActivityForResult(new Intent(activity, QuickLoginActivity.class), REQUEST_CODE_QUICK_LOGIN);
            return;
        }
        if (AccountsConfig.getInstance().isSupportMobLogin()) {
            if (isQuickLogin) {
                // Shown only for quick login, but every verification callback below calls
                // hideLoading regardless.
                activity.showLoading();
            }
            SecVerify.verify(new VerifyCallback() {
                @Override
                public void onOtherLogin() {
                    //切换其他登录方式,停止加载
                    activity.hideLoading();
                }

                @Override
                public void onUserCanceled() {
                    //用户取消了,停止加载
                    activity.hideLoading();
                }

                @Override
                public void onComplete(VerifyResult verifyResult) {
                    //成功了,开始校验。
                    activity.hideLoading();
                    // The consumer runs only when the server exchange fails, sending the user to
                    // SMS login instead.
                    QuickLoginActivity.mYLoginSuccess(activity, verifyResult, aBoolean -> {
                        LoginSmsActivity.startForResult(activity);
                    });
                }

                @Override
                public void onFailure(VerifyException e) {
                    activity.hideLoading();
                    // Failure code 91500 ends the flow silently; any other code falls back to
                    // opening the full login screen.
                    if (e.getCode() == 91500) {
                        return;
                    }
                    Intent intent = new Intent(activity, QuickLoginActivity.class);
                    activity.startActivityForResult(intent, REQUEST_CODE_QUICK_LOGIN);
                }
            });
        } else {
            Intent intent = new Intent(activity, QuickLoginActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE_QUICK_LOGIN);
        }
    }

    @Override
    protected void initView() {
        OpenLoginEventStatus.getInstance().openWx();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart rather than once, so the WeChat listener is set anew each time the
        // screen starts; the result of wechatLogin arrives here.
        WechatOAuth2.initLogin(new WechatOAuth2.OnWechatLoginListener() {
            @Override
            public void onLoginFailed(int errCode, String errMsg) {
                super.onLoginFailed(errCode, errMsg);
                // Failure and cancel only record a login_fail event through addLoginFailMaiDian;
                // the screen stays open so the user can retry.
                addLoginFailMaiDian("微信登录", "微信登录调用失败 错误码: " + errCode + " 错误信息：" + errMsg);
            }

            @Override
            public void onLoginCancel() {
                super.onLoginCancel();
                addLoginFailMaiDian("微信登录", "吊起微信登录,用户取消登录");
            }

            @Override
            public void onLoginSuccess(SendAuth.Resp resp) {
                // Paired with hideLoading in onFinish.
                showLoading();
                AccountsRepository.getInstance().loginWechat(resp.code, new ResponseCallback<LoginTokenResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, LoginTokenResp data) {
                        // The last mode is recorded in the shared UserViewModel and in the
                        // repository, and the checkbox is forced on, before the screen reports
                        // RESULT_OK and closes.
                        Repository.getInstance().setUserToken(data.getToken());
                        LoginCallback.loginSuccess();
                        mUserViewModel.lastLoginMode.postValue(LoginMode.wechat);
                        mViewModel.checkedAgreement.set(true);
                        AccountsRepository.getInstance().setLoginMode(LoginMode.wechat);
                        addLoginSuccess("微信登录");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg, LoginTokenResp data) {
                        super.onFailed(code, msg, data);
                        // Clears the loading flag that wechatLogin set, since the screen stays
                        // open after a failed exchange.
                        mViewModel.loading.set(false);
                        addLoginFailMaiDian("微信登录", "请求我方微信登录接口失败 失败原因：" + msg);
                    }


                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }
        });
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The support flags and last login mode are copied into the view model before the binding
        // is created, because the layout reads them from vm.
        mViewModel.setSupportWechatLogin(AccountsConfig.getInstance().isSupportWechatLogin());
        mViewModel.setSupportQQLogin(AccountsConfig.getInstance().isSupportQQLogin());
        mViewModel.setLastLoginMode(mUserViewModel.lastLoginMode.getValue());
        mViewModel.isSupportQuickLogin.set(AccountsRepository.getInstance().getSupportQuickLogin());
        // Passes the value just stored in isSupportQuickLogin, so both hold the repository's
        // answer.
        mViewModel.setSupportQuickLogin(mViewModel.isSupportQuickLogin.get());
        // Binds vm, the app name and this activity as listener, so layout clicks reach the
        // listener methods below.
        return new DataBindingConfig(R.layout.accounts_activity_quick_login, BR.vm, mViewModel)
                .addBindingParams(BR.appname, Config.getInstance().getAppName())
                .addBindingParams(BR.listener, this);
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onProblemClick(View view) {
        AccountsConfig.getInstance().getCallback().onProblemCall(mActivity);
    }

    @Override
    public void onQuickLoginClick(Activity activity, View view, Consumer<Boolean> consumer) {
        // OTHER is stored before the agreement check so that, if the dialog opens, confirming
        // replays the recommended mode.
        mViewModel.loginType.set(OTHER);
        if (verifyCheckedAgreements()) {
            // Only wechat and mobile recommendations start a login; any other mode does nothing.
            switch (mViewModel.recommendsLoginMode.get()) {
                case wechat:
                    wechatLogin();
                    break;
                case mobile:
                    mobileLogin();
                    break;
                default:
                    break;
            }
        } else {
            showDialog(activity);
        }
    }

    @Override
    public void onQuickLoginClick(View view) {
        // Delegates with this activity and a null consumer; none of the three-argument handlers
        // reads the consumer.
        onQuickLoginClick(mActivity, view, null);
    }

    @Override
    public void onCheckChangeClick(View v) {
        // Toggles the checkbox, then persists the new value so the repository matches the screen.
        mViewModel.checkedAgreement.set(!mViewModel.checkedAgreement.get());
        AccountsRepository.getInstance().setAgreement(mViewModel.checkedAgreement.get());
    }

    /**
     * Returns true when the agreement is checked; otherwise it toasts, shakes the checkbox row and
     * returns false without starting any login.
     */
    private boolean verifyCheckedAgreements() {
        LinearLayout layout = ((AccountsActivityQuickLoginBinding) mBinding).checkedAgreement;
        if (!mViewModel.checkedAgreement.get()) {
            Toast.makeText(mActivity, "请先勾选同意《用户服务协议》及《隐私政策》", Toast.LENGTH_SHORT).show();
            if (animator == null) {
                // The row swings between +20 and -20 pixels eight times and settles at 0, all
                // within the 500 ms set below.
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 20, -20, 20, -20, 20, -20, 20, -20, 0);
                animator = ObjectAnimator.ofPropertyValuesHolder(layout, translationX);
                animator.setDuration(500);
            }
            // Cancelling a running shake first makes a repeated tap restart the animation from its
            // first keyframe.
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
            return false;
        }
        return true;
    }

    @Override
    public void onPrivacyPolicyClick(View v) {
        WebActivity.start(mActivity, AccountsRepository.getInstance().getPrivacyPolicyUrl(), "隐私政策");
    }

    @Override
    public void onUserAgreementClick(View v) {
        WebActivity.start(mActivity, AccountsRepository.getInstance().getAgreementUrl(), "用户协议");
    }


    @Override
    public void onMobileLoginClick(Activity activity, View view, Consumer<Boolean> consumer) {
        // The choice is recorded before the check so the dialog confirm can resume this login; the
        // WeChat and QQ handlers follow the same order.
        mViewModel.loginType.set(PHONE);
        if (verifyCheckedAgreements()) {
            mobileLogin();
        } else {
            showDialog(activity);
        }
    }

    @Override
    public void onWechatLoginClick(Activity activity, View view, Consumer<Boolean> consumer) {
        mViewModel.loginType.set(WECHAT);
        if (verifyCheckedAgreements()) {
            wechatLogin();
        } else {
            showDialog(activity);
        }
    }

    @Override
    public void onQQLoginClick(Activity activity, View view, Consumer<Boolean> consumer) {
        mViewModel.loginType.set(QQ);
        if (verifyCheckedAgreements()) {
            qqLogin();
        } else {
            showDialog(activity);
        }
    }

    @Override
    public void applyPrivacy(boolean checked) {
        // Updates only the view model; unlike onCheckChangeClick, the repository's agreement value
        // is left as it was.
        mViewModel.checkedAgreement.set(checked);
    }

    @Override
    public void onMobileLoginClick(View v) {
        onMobileLoginClick(mActivity, v, null);
    }

    @Override
    public void onWechatLoginClick(View v) {
        onWechatLoginClick(mActivity, v, null);
    }

    @Override
    public void onQQLoginClick(View v) {
        onQQLoginClick(mActivity, v, null);
    }

    private void addLoginFailMaiDian(String loginWay, String reasons) {
        // Keys and values are parallel arrays, so login_way pairs with loginWay and reasons with
        // reasons by index.
        BuryingPointUtil.onEvent(mActivity, "login_fail", "登录失败埋点数据", new String[]{"login_way", "reasons"}, new Object[]{loginWay, reasons});
    }

    private void addLoginSuccess(String loginWay) {
        BuryingPointUtil.onEvent(mActivity, "login_success", "登录成功埋点数据", new String[]{"login_way"}, new Object[]{loginWay});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void wechatLogin() {
        // isUnInstall returning false means WeChat can be launched; the loading flag is raised
        // before login so it covers the round trip handled by the onStart listener.
        if (!WechatOAuth2.isUnInstall()) {
            mViewModel.loading.set(true);
            WechatOAuth2.login();
        } else {
            Toast.makeText(mActivity, "尚未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private void qqLogin() {
        // The QQ SDK step is delegated to the config callback, which hands back openId and
        // accessToken; unlike WeChat, this path logs no analytics event.
        AccountsConfig.getInstance().getCallback().onSendQQCall(this, (openId, accessToken) -> {
            showLoading();
            AccountsRepository.getInstance().loginQQ(openId, accessToken, new ResponseCallback<LoginTokenResp>(mActivity) {
                @Override
                public void onSuccess(int code, String msg, LoginTokenResp data) {
                    Repository.getInstance().setUserToken(data.getToken());
                    LoginCallback.loginSuccess();
                    mUserViewModel.lastLoginMode.postValue(LoginMode.qq);
                    mViewModel.checkedAgreement.set(true);
                    AccountsRepository.getInstance().setLoginMode(LoginMode.qq);
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        });
    }

    private void mobileLogin() {
        // Its result comes back through onActivityResult, which closes this screen on success.
        LoginSmsActivity.startForResult(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen with RESULT_OK, whatever the request code; before that,
        // the config callback, when set, gets the result through onQQActivityResult. Other results
        // leave the screen open.
        if (resultCode == Activity.RESULT_OK) {
            if (AccountsConfig.getInstance().getCallback() != null) {
                AccountsConfig.getInstance().getCallback().onQQActivityResult(mActivity, requestCode, resultCode, data);
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void showDialog(Activity activity) {
        // Confirming marks the agreement as accepted, persists it, replays the login stored in
        // loginType (OTHER falls through to the recommended mode) and then dismisses the dialog.
        loginTipDialog = new LoginTipDialog(activity, new DialogLoginTipListener() {
            @Override
            public void onUserAgreementClick(View v) {
                WebActivity.start(mActivity, AccountsRepository.getInstance().getAgreementUrl(), "用户协议");
            }

            @Override
            public void onPrivacyPolicyClick(View v) {
                WebActivity.start(mActivity, AccountsRepository.getInstance().getPrivacyPolicyUrl(), "隐私政策");
            }

            @Override
            public void onCancelClick(View v) {
                if (loginTipDialog != null) {
                    loginTipDialog.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View v) {
                //登陆逻辑
                mViewModel.checkedAgreement.set(true);
                AccountsRepository.getInstance().setAgreement(mViewModel.checkedAgreement.get());
                switch (mViewModel.loginType.get()) {
                    case PHONE:
                        mobileLogin();
                        break;
                    case WECHAT:
                        wechatLogin();
                        break;
                    case QQ:
                        qqLogin();
                        break;
                    case OTHER:
                        switch (mViewModel.recommendsLoginMode.get()) {
                            case wechat:
                                wechatLogin();
                                break;
                            case mobile:
                                mobileLogin();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                if (loginTipDialog != null) {
                    loginTipDialog.dismiss();
                }
            }

            @Override
            public void onServiceProviderClick(String url) {

            }
        });
        // Showing a dialog on an activity that is finishing would attach a window to a dying
        // activity, so the dialog is shown only while the activity is alive.
        if (!loginTipDialog.isShowing() && !activity.isFinishing()) {
            loginTipDialog.show();
        }
    }
}
