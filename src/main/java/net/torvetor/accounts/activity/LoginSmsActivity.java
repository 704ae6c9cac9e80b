/*
 * Runs a phone-number login screen that asks the server for an SMS code, with WeChat and QQ login
 * as alternatives, and reports the outcome to its caller through setResult. The phone number lives
 * in LoginSmsViewModel.content. onNextClick checks it and calls loginSmsCaptchaSms with an empty
 * captcha; the server reply then either opens GraphicVeriDialog, whose input calls
 * loginSmsCaptchaSms again, or launches SmsCaptchaActivity. A WeChat or QQ success stores the
 * token, records the login mode, closes QuickLoginView and finishes with RESULT_OK, and any child
 * screen that returns RESULT_OK ends this one the same way.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityLoginSmsListener;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.config.Utils;
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.LoginSmsViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.wxapi.WechatOAuth2;

/**
 * Handles the layout's click, text and focus events itself, since initDataBindingConfig binds this
 * activity as the layout's listener.
 */
public class LoginSmsActivity extends BaseActivity implements ActivityLoginSmsListener {

    /**
     * Filled in by the framework from the annotation. It holds the typed phone number and the
     * flags the layout reads.
     */
    @AVM
    private LoginSmsViewModel mViewModel;

    /**
     * Also filled in by the framework. Only lastLoginMode is used here, set after a WeChat or QQ
     * login succeeds.
     */
    @GVM
    private UserViewModel mUserViewModel;

    /**
     * Callers compare this code in their own onActivityResult to recognise the result of this
     * screen.
     */
    public static final int REQUEST_CODE_LOGIN_SMS = 1002;

    /**
     * Stays null until the server first asks for an image captcha. A later success reply checks it
     * for null before dismissing it.
     */
    private GraphicVeriDialog mGraphicVeriDialog;

    /**
     * Has to be started for a result, because the caller learns whether login happened only from
     * RESULT_OK or RESULT_CANCELED.
     */
    public static void startForResult(Activity activity){
        Intent i = new Intent(activity, LoginSmsActivity.class);
        activity.startActivityForResult(i, LoginSmsActivity.REQUEST_CODE_LOGIN_SMS);
    }

    @Override
    protected void initView() {
        EditText inputPhone = findViewById(R.id.inputPhone);
        //延迟弹出手机号输入框键盘
        SoftKeyboardUtil.delayShowSoftInput(mActivity, inputPhone, 500);

        // Copies the global config into the view model so the layout can decide which third-party
        // login options to show.
        mViewModel.setSupportWechatLogin(AccountsConfig.getInstance().isSupportWechatLogin());
        mViewModel.setSupportQQLogin(AccountsConfig.getInstance().isSupportQQLogin());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registers the WeChat listener each time the screen becomes visible, so the response from
        // the WeChat app is delivered to this instance.
        WechatOAuth2.initLogin(new WechatOAuth2.OnWechatLoginListener() {
                    @Override
                    public void onLoginFailed(int errCode, String errStr) {
                        super.onLoginFailed(errCode, errStr);
                        addLoginFail("微信登录","微信登录调用失败 错误码: "+errCode+" 错误信息："+errStr);
                    }


                    @Override
                    public void onLoginCancel() {
                super.onLoginCancel();
                addLoginFail("微信登录","吊起微信登录,用户取消登录");
            }

                    @Override
            public void onLoginSuccess(SendAuth.Resp resp) {
                showLoading();
                // Exchanges the authorization code from WeChat for this app's login token.
                AccountsRepository.getInstance().loginWechat(resp.code, new ResponseCallback<LoginTokenResp>(mActivity) {

                    @Override
                    public void onSuccess(int code, String msg, LoginTokenResp data) {
                        // The token is stored before LoginCallback and the mode updates run, so
                        // code they trigger can already use it.
                        Repository.getInstance().setUserToken(data.getToken());
                        LoginCallback.loginSuccess();
                        mUserViewModel.lastLoginMode.postValue(LoginMode.wechat);
                        AccountsRepository.getInstance().setLoginMode(LoginMode.wechat);
                        // The result is set before finish so the caller receives RESULT_OK and not
                        // the default.
                        setResult(RESULT_OK);
                        QuickLoginView.finishActivity();
                        addLoginSuccess("微信登录");
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg, LoginTokenResp data) {
                super.onFailed(code, msg, data);
                        addLoginFail("微信登录","请求我方微信登录接口失败 失败原因："+msg);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * Sends a login_fail analytics event that carries the login method and a readable reason.
     */
    private void addLoginFail(String login_way, String reasons) {
        BuryingPointUtil.onEvent(mActivity,"login_fail","登录失败埋点数据",
                new String[]{"login_way","reasons"},new Object[]{login_way,reasons});
    }

    /**
     * Sends a login_success analytics event that carries only the login method.
     */
    private void addLoginSuccess(String login_way) {
        BuryingPointUtil.onEvent(mActivity,"login_success","登录成功埋点数据",
                new String[]{"login_way"},new Object[]{login_way});
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.accounts_activity_login_sms, BR.vm, mViewModel)
                .addBindingParams(BR.listener, this);
    }

    /**
     * Leaving with back always reports RESULT_CANCELED, so the caller can tell it apart from a
     * completed login.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClearTextClick(View view) {
        mViewModel.content.set("");
    }

    @Override
    public void onNextClick(View view) {
        // The keyboard is hidden before validation, so the toast shown for a bad number is not
        // hidden behind it.
        KeyboardUtils.hideSoftInput(mActivity);
        if (!Utils.isMobileNO(mViewModel.content.get())) {
            Toast.makeText(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the first request with an empty captcha. A captcha is sent only after the server
        // has asked for one.
        loginSmsCaptchaSms("");
    }

    @Override
    public void onPasswordLoginClick(View view) {
        LoginActivity.startForResult(mActivity);
    }

    @Override
    public void onWechatLoginClick(View view) {
        // isUnInstall reports that WeChat is missing, so the negation means WeChat is installed
        // and login can start.
        if (!WechatOAuth2.isUnInstall()) {
            WechatOAuth2.login();
        } else {
            Toast.makeText(mActivity, "尚未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onQQLoginClick(View view) {
        // The host app performs the QQ authorization through the config callback and passes back
        // the openID and token, which are then exchanged for this app's token.
        AccountsConfig.getInstance().getCallback().onSendQQCall(mActivity, (openID, token) -> {
            showLoading();
            AccountsRepository.getInstance().loginQQ(openID, token, new ResponseCallback<LoginTokenResp>(mActivity) {
                @Override
                public void onSuccess(int code, String msg, LoginTokenResp data) {
                    Repository.getInstance().setUserToken(data.getToken());
                    LoginCallback.loginSuccess();
                    mUserViewModel.lastLoginMode.postValue(LoginMode.qq);
                    AccountsRepository.getInstance().setLoginMode(LoginMode.qq);
                    QuickLoginView.finishActivity();
                    setResult(RESULT_OK);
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
    public void onUserAgreementClick(View view) {
        WebActivity.start(mActivity,
                AccountsRepository.getInstance().getAgreementUrl(),
                "用户协议");
    }

    @Override
    public void onPrivacyPolicyClick(View view) {
        WebActivity.start(mActivity,
                AccountsRepository.getInstance().getPrivacyPolicyUrl(),
                "隐私政策");
    }

    /**
     * Passes the current phone number to the dialog, and the entered captcha comes back through
     * loginSmsCaptchaSms, which closes the loop of requests.
     */
    public void displayCaptchaImage() {
        mGraphicVeriDialog = new GraphicVeriDialog(mActivity, mViewModel.content.get(), this::loginSmsCaptchaSms);
        if (mGraphicVeriDialog.isShowing()) {
            mGraphicVeriDialog.refresh();
        } else {
            mGraphicVeriDialog.show();
            SoftKeyboardUtil.delayShowSoftInput(mActivity, mGraphicVeriDialog.getEdittext(), 500);
        }
    }

    /**
     * Shared by the first request, which has an empty captcha, and by each captcha retry from the
     * dialog, so each attempt calls the same endpoint with the same phone number.
     */
    private void loginSmsCaptchaSms(String captcha) {
        showLoading();
        AccountsRepository.getInstance().getCaptchasms(
                mViewModel.content.get(),
                captcha,
                3,
                new ResponseCallback<CaptchaSmsResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, CaptchaSmsResp data) {
                        // Any open captcha dialog is closed first. When the server asks again,
                        // displayCaptchaImage builds a new dialog.
                        if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                            mGraphicVeriDialog.dismiss();
                        }
                        // A value of 1 means the server wants an image captcha, for example after
                        // repeated requests. Any other value means the SMS was sent, so the code
                        // entry screen opens.
                        if (data.getNeed_captcha_img() == 1) {
                            displayCaptchaImage();
                            // Non-empty tips are shown in the dialog as a verification error, such
                            // as a wrong captcha on the previous try.
                            if (!data.getTips().isEmpty()) mGraphicVeriDialog.verifyError(data.getTips());
                        } else {
                            SmsCaptchaActivity.startForResult(mActivity, SmsCaptchaActivity.type_login_sms, mViewModel.content.get());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, CaptchaSmsResp data) {
                        // A failure is logged only when code is 0 and no image captcha is
                        // requested, so a captcha prompt is not counted as a login failure.
                        if (code == 0 && data.getNeed_captcha_img() != 1){
                            addLoginFail("手机号验证码","获取我方手机短信接口失败 失败原因："+msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed on each edit, so hasNext follows whether the whole current text passes
        // Utils.isMobileNO.
        mViewModel.hasNext.set(Utils.isMobileNO(s.toString()));
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Tracks focus in the view model so the layout can react to it, and brings up the keyboard
        // when the field gains focus.
        mViewModel.contentFocused.set(focused);
        if (focused) KeyboardUtils.showSoftInput(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches any request code. A RESULT_OK from password login, SMS code entry or the QQ flow
        // completes this screen too, and other results leave it open.
        if (resultCode == RESULT_OK) {
            // The QQ result is first passed to the host callback, when one is configured, so the
            // QQ flow can finish its own processing.
            if (AccountsConfig.getInstance().getCallback() != null)
                AccountsConfig.getInstance().getCallback().onQQActivityResult(mActivity, requestCode,
                        resultCode, data);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
