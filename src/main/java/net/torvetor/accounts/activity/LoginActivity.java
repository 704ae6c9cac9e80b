/*
 * Login screen that offers phone-and-password, WeChat and QQ sign-in, plus links to registration,
 * password reset, the user agreement and the privacy policy. Each successful path ends the same
 * way: it stores the token in Repository, runs LoginCallback.loginSuccess, records the login mode
 * in both UserViewModel.lastLoginMode and AccountsRepository, sets RESULT_OK and finishes.
 * Password login goes through reqLogin. The server may reply that an image captcha is needed, in
 * which case GraphicVeriDialog collects it and calls reqLogin again. WeChat results come back
 * through the listener registered in onStart, QQ results through the callback in AccountsConfig,
 * and results from child screens through onActivityResult.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityLoginListener;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.databinding.AccountsActivityLoginBinding;
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.LoginResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.LoginViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.StringUtil;
import net.torvetor.framework.wxapi.WechatOAuth2;

public class LoginActivity extends BaseActivity implements ActivityLoginListener {
    /**
     * Request code the caller uses to recognise this screen's result.
     */
    public static final int REQUEST_CODE_LOGIN = 1003;

    @AVM
    private LoginViewModel mViewModel;
    @GVM
    private UserViewModel mUserViewModel;

    /**
     * Current captcha dialog. reqLogin dismisses it and sets it to null on every reply, so each
     * new captcha round builds a fresh dialog.
     */
    private GraphicVeriDialog mGraphicVeriDialog;


    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The phone field starts focused with the cursor after any prefilled account text, and the
        // keyboard is shown after 500 ms.
        mViewModel.accountFocused.set(true);
        ((AccountsActivityLoginBinding) mBinding).phone.setSelection(mViewModel.account.get().length());
        SoftKeyboardUtil.delayShowSoftInput(mActivity, ((AccountsActivityLoginBinding) mBinding).phone, 500);
        // The WeChat and QQ support flags from AccountsConfig are copied into the view model so
        // the bound layout can use them.
        mViewModel.setSupportWechatLogin(AccountsConfig.getInstance().isSupportWechatLogin());
        mViewModel.setSupportQQLogin(AccountsConfig.getInstance().isSupportQQLogin());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered in onStart, so it is installed again every time the screen
        // becomes visible, including after switching back from the WeChat app.
        WechatOAuth2.initLogin(new WechatOAuth2.OnWechatLoginListener() {
            @Override
            public void onLoginFailed(int errCode, String message) {
                super.onLoginFailed(errCode, message);
                addLoginFail("微信登录", "微信登录调用失败 错误码: " + errCode  +" 错误信息：" + message);
            }

            @Override
            public void onLoginCancel() {
                super.onLoginCancel();
                addLoginFail("微信登录", "吊起微信登录,用户取消登录");
            }

            @Override
            public void onLoginSuccess(SendAuth.Resp resp) {
                showLoading();
                // The authorization code from SendAuth.Resp is exchanged with the server for a
                // user token.
                AccountsRepository.getInstance().loginWechat(resp.code, new ResponseCallback<LoginTokenResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, LoginTokenResp data) {
                        Repository.getInstance().setUserToken(data.getToken());
                        LoginCallback.loginSuccess();
                        mUserViewModel.lastLoginMode.postValue(LoginMode.wechat);
                        AccountsRepository.getInstance().setLoginMode(LoginMode.wechat);
                        QuickLoginView.finishActivity();
                        addLoginSuccess("微信登录");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg, LoginTokenResp data) {
                        super.onFailed(code, msg, data);
                        addLoginFail("微信登录","请求我方微信登录接口失败 失败原因：" + msg);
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
        return new DataBindingConfig(R.layout.accounts_activity_login, BR.vm, mViewModel)
                .addBindingParams(BR.listener, this);
    }

    private void addLoginFail(String login_way, String reasons){
        // The keys and values are parallel arrays matched by index: login_way goes with the first
        // value and reasons with the second.
        BuryingPointUtil.onEvent(mActivity, "login_fail", "登录失败埋点数据", new String[]{"login_way", "reasons"}, new Object[]{login_way, reasons});
    }

    private void addLoginSuccess(String login_way){
        BuryingPointUtil.onEvent(mActivity, "login_success", "登录成功埋点数据", new String[]{"login_way"}, new Object[]{login_way});
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // One focus handler serves both fields. It tells them apart by comparing the view with the
        // binding's fields, and then moves that field's cursor to the end of its text.
        if (v == ((AccountsActivityLoginBinding) mBinding).phone) {
            mViewModel.accountFocused.set(hasFocus);
            ((AccountsActivityLoginBinding) mBinding).phone.setSelection(mViewModel.account.get().length());
        } else if (v == ((AccountsActivityLoginBinding) mBinding).password) {
            mViewModel.passwordFocused.set(hasFocus);
            ((AccountsActivityLoginBinding) mBinding).password.setSelection(mViewModel.password.get().length());
        }
    }

    public void displayGraphicVeriDialog() {
        // The dialog is built with the current account. Submitting it calls reqLogin with the
        // typed captcha, which resends the account and password.
        mGraphicVeriDialog = new GraphicVeriDialog(mActivity, mViewModel.account.get(), captcha -> reqLogin(captcha));
        if (mGraphicVeriDialog.isShowing()) {
            mGraphicVeriDialog.refresh();
        } else {
            mGraphicVeriDialog.show();
            SoftKeyboardUtil.delayShowSoftInput(mActivity, mGraphicVeriDialog.getEdittext(), 500);
        }

    }

    private void reqLogin(String captcha) {
        showLoading();
        AccountsRepository.getInstance().userLogin(mViewModel.account.get(), mViewModel.password.get(),
                captcha, new ResponseCallback<LoginResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, LoginResp data) {
                        // Any open dialog is closed on every successful reply. If a captcha is
                        // still required, a new one is shown below.
                        if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                            mGraphicVeriDialog.dismiss();
                            mGraphicVeriDialog = null;
                        }

                        // When the server asks for an image captcha, a fresh dialog opens. Any
                        // tips text from the reply, such as the reason the last captcha was
                        // rejected, is shown as its error.
                        if (data.getNeed_captcha_img() == 1) {
                            displayGraphicVeriDialog();
                            if (!data.getTips().isEmpty()) {
                                mGraphicVeriDialog.verifyError(data.getTips());
                            }
                            return;
                        }

                        // A reply with no captcha request and an empty token changes nothing, and
                        // the screen stays open with only the loading indicator cleared.
                        if (!data.getToken().isEmpty()) {
                            Repository.getInstance().setUserToken(data.getToken());
                            LoginCallback.loginSuccess();
                            QuickLoginView.finishActivity();
                            mUserViewModel.lastLoginMode.postValue(LoginMode.mobile);
                            AccountsRepository.getInstance().setLoginMode(LoginMode.mobile);
                            addLoginSuccess("手机号密码");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, LoginResp data) {
                        // The failure is recorded with the server's message, and the dialog is
                        // closed so the next attempt starts again from the login button.
                        addLoginFail("手机号密码", "获取我方手机号密码登录接口失败 失败原因：" + msg);
                        if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                            mGraphicVeriDialog.dismiss();
                            mGraphicVeriDialog = null;
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. On RESULT_OK the data is first forwarded to the configured
        // callback's onQQActivityResult, if a callback exists. The screen then closes with
        // RESULT_OK unless the "type" extra is 1; an absent extra reads as 0, which also closes
        // the screen.
        if (resultCode == Activity.RESULT_OK) {
            if (AccountsConfig.getInstance().getCallback() != null) {
                AccountsConfig.getInstance().getCallback().onQQActivityResult(mActivity, requestCode, resultCode ,data);
            }

            if (data.getIntExtra("type", 0) != 1) {
                setResult(Activity.RESULT_OK);
                finish();
            }

        }
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();

    }

    @Override
    public void onLoginClick(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
        // The checks run in order, so an empty account is reported before an empty password.
        if (!StringUtil.isString(mViewModel.account.get())) {
            Toast.makeText(mActivity, "请输入用户名！", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.isString(mViewModel.password.get())) {
            Toast.makeText(mActivity, "请输入密码！", Toast.LENGTH_SHORT).show();

        } else if (!StringUtil.isString(mViewModel.password.get()) && !StringUtil.isString(mViewModel.account.get())) {
            Toast.makeText(mActivity, "请输入用户名或密码！", Toast.LENGTH_SHORT).show();

        } else {
            // The first attempt sends an empty captcha, and the server decides whether one is
            // required.
            reqLogin("");
        }
    }

    @Override
    public void onWechatLoginClick(View view) {
        // If the WeChat app is present, login() opens it, and the outcome arrives through the
        // listener installed in onStart.
        if (!WechatOAuth2.isUnInstall()) {
            WechatOAuth2.login();

        } else {
            Toast.makeText(mActivity, "尚未安装微信", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onQQLoginClick(View view) {
        // QQ authorization is handed to the app-supplied callback. It returns an openId and
        // accessToken, which loginQQ exchanges for a user token.
        AccountsConfig.getInstance().getCallback().onSendQQCall(mActivity, (openId, accessToken) -> {
            showLoading();
            AccountsRepository.getInstance().loginQQ(openId, accessToken, new ResponseCallback<LoginTokenResp>(mActivity) {
                @Override
                public void onSuccess(int code, String msg, LoginTokenResp data) {
                    Repository.getInstance().setUserToken(data.getToken());
                    LoginCallback.loginSuccess();
                    mUserViewModel.lastLoginMode.postValue(LoginMode.qq);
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

    @Override
    public void onRegisterClick(View view) {
        // Registration and password reset both open RegisterActivity with a different mode. Its
        // RESULT_OK is handled in onActivityResult.
        RegisterActivity.startForResult(mActivity, RegisterActivity.type_register);
    }

    @Override
    public void onResetPasswordClick(View view) {
        RegisterActivity.startForResult(mActivity, RegisterActivity.type_retrieve_password);
    }

    @Override
    public void onClearPhoneClick(View view) {
        mViewModel.account.set("");
    }

    @Override
    public void onClearPasswordClick(View view) {
        mViewModel.password.set("");
    }

    @Override
    public void onChangePasswordVisibleClick(View view) {
        // Flipping checkPassword switches whether the bound password field shows its text.
        mViewModel.checkPassword.set(!mViewModel.checkPassword.get());
    }

    @Override
    public void onUserAgreementClick(View view) {
        // The agreement URL comes from AccountsRepository and opens in WebActivity with a page
        // title.
        WebActivity.start(this, AccountsRepository.getInstance().getAgreementUrl(), "用户协议");
    }

    @Override
    public void onPrivacyPolicyClick(View view) {
        WebActivity.start(this, AccountsRepository.getInstance().getPrivacyPolicyUrl(), "隐私政策");
    }
}
