/*
 * Handles the SMS verification step shared by registration, password reset, SMS login and phone
 * binding, with the flow chosen by the type extra. On open it starts a 60-second countdown, and
 * backing out needs confirmation while it runs. Typing four characters submits the code on its
 * own. Login and bind finish on this screen. Register and reset only check the code here and then
 * open ResetPasswordActivity, whose RESULT_OK is passed straight back to this activity's caller.
 * Asking for a new code may open an image captcha dialog, whose entered code goes back into
 * reqCaptchasms; TimeCount and onBackPressed share the millisLeft and flag fields.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivitySmscaptchaListener;
import net.torvetor.accounts.databinding.AccountsActivitySmscaptchaBinding;
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.repository.resp.LoginSmsResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.SmsCaptchaViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.base.TextDialog;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.DialogUtil;

public class SmsCaptchaActivity extends BaseActivity implements ActivitySmscaptchaListener {
    /**
     * Request code for launching this screen; onActivityResult here does not check the request
     * code of the results it receives.
     */
    public static final int REQUEST_CODE_SMS = 1006;
    @AVM
    private SmsCaptchaViewModel mViewModel;
    @GVM
    private UserViewModel mUserViewModel;

    private static final String verifyCodeType = "verifyCodeType";
    private static final String phoneNumber = "phone";
    /**
     * Flow types carried in the verifyCodeType extra; reqCaptchasms maps each one to a server SMS
     * type that is one higher.
     */
    public static final int type_register = 0;
    public static final int type_retrieve_password = 1;
    public static final int type_login_sms = 2;
    public static final int type_bind = 3;
    private int type;
    /**
     * Last remaining time reported by onTick; the back-press confirmation shows it in whole
     * seconds.
     */
    private long millisLeft = 0L;
    /**
     * 1 while the countdown runs and 0 after it ends; it starts at 1, so confirmation is asked
     * from the moment the screen opens.
     */
    private int flag = 1;
    /**
     * Replaced by a new instance each time a resend starts a countdown.
     */
    private TimeCount timeCount;
    private String phone;

    private EditText inputVeriCode;
    /**
     * Created by displayCaptchaImage; any later successful SMS request dismisses it.
     */
    private GraphicVeriDialog mGraphicVeriDialog;

    public static void startForResult(Activity activity, int type, String phoneNumber) {
        Intent intent = new Intent(activity, SmsCaptchaActivity.class);
        intent.putExtra(verifyCodeType, type);
        intent.putExtra(SmsCaptchaActivity.phoneNumber, phoneNumber);
        activity.startActivityForResult(intent, REQUEST_CODE_SMS);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        // A missing type falls back to type_register.
        type = getIntent().getIntExtra(verifyCodeType, type_register);
        phone = getIntent().getStringExtra(SmsCaptchaActivity.phoneNumber);
    }


    @Override
    protected void initView() {
        inputVeriCode = ((AccountsActivitySmscaptchaBinding) mBinding).inputVeriCode;
        mViewModel.phoneMessage.set("已发送至 " + phone);
        // The countdown starts at once, with 60000 ms in total and 1000 ms ticks, without this
        // screen sending a request first.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        mViewModel.focused.set(true);
        SoftKeyboardUtil.delayShowSoftInput(mActivity, inputVeriCode, 500L);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.accounts_activity_smscaptcha, BR.vm, mViewModel).addBindingParams(BR.listener, this);
    }

    @Override
    public void onBackPressed() {
        // While the countdown runs, backing out needs confirmation. The message shows millisLeft
        // in whole seconds, so 42700 ms gives 42. Once the timer has finished, back cancels at
        // once.
        if (flag == 1) {
            DialogUtil.showConfirm(this, "验证码预计" + millisLeft / 1000
                    + "秒内送达。确定取消吗？", new TextDialog.OnTextDialogListener() {
                @Override
                public void onDialogConfirmClick() {
                    // Cancelling before finish stops further onTick writes into the view model.
                    timeCount.cancel();
                    setResult(RESULT_CANCELED);
                    finish();
                }
                @Override
                public void onDialogCancelClick() {
                }
            });
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not write to the view model after the activity
        // is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onNextClick(View view) {
        nextClick();
    }

    private void nextClick() {
        // Login and bind are completed here. Every other type, register and reset included, only
        // has its code checked here and continues on the password screen.
        if (type == type_login_sms) {
            reqLoginSms();
        } else if (type == type_bind) {
            bindPhone();
        } else {
            reqCaptchaSmsCheck();
        }
    }

    private void bindPhone() {
        showLoading();
        // Sends the phone and the typed code. Success publishes the bound number through
        // bindingPhoneState and returns RESULT_OK; failure publishes an empty string and clears
        // the entry through verifyError.
        AccountsRepository.getInstance().bindPhone(phone, mViewModel.verifyCode.get(), new ResponseCallback(mActivity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                //通知         UserViewModel.bindingPhoneState   展示绑定的手机号
                mUserViewModel.bindingPhoneState.postValue(phone);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String message, Object data) {
                super.onFailed(code, message, data);
                //通知         UserViewModel.bindingPhoneState   设置默认
                mUserViewModel.bindingPhoneState.postValue("");
                verifyError("短信验证码不正确，请重新输入");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void reqCaptchaSmsCheck() {
        showLoading();
        AccountsRepository.getInstance().captchaSmsCheck(phone, mViewModel.verifyCode.get(), new ResponseCallback(mActivity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                // Passes on the same type and the checked code. This activity stays open
                // underneath and finishes only when onActivityResult sees RESULT_OK.
                ResetPasswordActivity.startForResult(mActivity, type, phone, mViewModel.verifyCode.get());
            }

            @Override
            public void onFailed(int code, String message, Object data) {
                // Only the register flow logs a failure event; every type shows the same error and
                // clears the entry.
                if(type == type_register) {
                    addRegisterFailPoints("手机号密码注册", "请求我方注册账号短信验证码校验失败 失败原因：" + message);
                }
                verifyError("短信验证码不正确，请重新输入");
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Empties the code, raises the error flag for the layout and drops focus. Clearing the code
     * leaves the length at 0, so afterTextChanged does not submit again; onFocusChange clears the
     * flag once the field regains focus.
     */
    private void verifyError(String errorMessage) {
        mViewModel.verifyCode.set("");
        mViewModel.verifyCodeError.set(true);
        mViewModel.errorMessage.set(errorMessage);
        inputVeriCode.clearFocus();
    }

    private void reqLoginSms() {
        showLoading();
        AccountsRepository.getInstance().loginSms(phone, mViewModel.verifyCode.get(), new ResponseCallback<LoginSmsResp>(mActivity) {
            @Override
            public void onSuccess(int code, String message, LoginSmsResp data) {
                // A success response whose need_captcha_sms is 1 is treated as a rejection: its
                // tips text becomes the error message and no token is stored.
                if (data.getNeed_captcha_sms() != 1) {
                    // 保存token
                    Repository.getInstance().setUserToken(data.getToken());
                    // After the token is stored, LoginCallback is notified, QuickLoginView is
                    // closed, and mobile is published and persisted as the last login mode.
                    // RESULT_OK is then set, the success event is logged and the screen finishes.
                    LoginCallback.loginSuccess();
                    QuickLoginView.finishActivity();
                    // 保存最新的登录方式
                    mUserViewModel.lastLoginMode.postValue(LoginMode.mobile);
                    AccountsRepository.getInstance().setLoginMode(LoginMode.mobile);
                    setResult(RESULT_OK);
                    addLoginSuccessMaiDian("手机号验证码");
                    finish();
                } else {
                    verifyError(data.getTips());
                }
            }

            @Override
            public void onFailed(int code, String message, LoginSmsResp data) {
                super.onFailed(code, message, data);
                // Shows the server message as a toast next to the fixed inline error, then logs
                // login_fail with that message in the reason.
                ToastUtils.showShort(message);
                verifyError("短信验证码不正确，请重新输入");
                addLoginFailMaiDian("手机号验证码", "请求我方手机号验证码登录接口失败 失败原因：" + message);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Event helpers send parallel key and value arrays, which must match in length and order.
     */
    private void addLoginFailMaiDian(String loginWay, String reasons) {
        BuryingPointUtil.onEvent(this, "login_fail", "登录失败埋点数据",
                new String[]{"login_way", "reasons"},
                new Object[]{loginWay, reasons});
    }

    private void addLoginSuccessMaiDian(String loginWay) {
        BuryingPointUtil.onEvent(this, "login_success", "登录成功埋点数据",
                new String[]{"login_way"},
                new Object[]{loginWay});
    }

    @Override
    public void onSendVeriCodeClick(View view) {
        // A manual resend sends an empty image captcha code; the captcha dialog's callback calls
        // reqCaptchasms again with the code the user entered.
        reqCaptchasms("");
    }

    private void reqCaptchasms(String captchaCode) {
        showLoading();
        // Maps the local flow to the server's SMS type: register 0 to 1, reset 1 to 2, login 2 to
        // 3 and bind 3 to 4; any other type sends 0.
        int smsType = 0;
        switch (type) {
            case type_register:
                smsType = 1;
                break;
            case type_retrieve_password:
                smsType = 2;
                break;
            case type_login_sms:
                smsType = 3;
                break;
            case type_bind:
                smsType = 4;
                break;
            default:
                smsType = 0;
                break;
        }
        AccountsRepository.getInstance().getCaptchasms(phone, captchaCode, smsType, new ResponseCallback<CaptchaSmsResp>(mActivity) {
            @Override
            public void onSuccess(int code, String message, CaptchaSmsResp data) {
                // Every successful response closes an open image captcha dialog before the body is
                // examined, so a new one is built below if it is needed again.
                if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                    mGraphicVeriDialog.dismiss();
                }
                // When there is no response body, the register and reset flows move to the password
                // screen with an empty SMS code. Login and bind start a new countdown.
                if (data == null) {
                    if (type == type_register || type == type_retrieve_password) {
                        ResetPasswordActivity.startForResult(mActivity, type, phone, "");
                    } else {
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }
                } else {
                    // When need_captcha_img is 1, a fresh image captcha dialog opens and shows any
                    // non-empty tips. No countdown starts until a later request succeeds without
                    // the captcha.
                    if (data.getNeed_captcha_img() == 1) {       //是否展示图形验证码
                        displayCaptchaImage();
                        if (!data.getTips().isEmpty()) {
                            mGraphicVeriDialog.verifyError(data.getTips());
                        }
                    } else {
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message, CaptchaSmsResp data) {
                super.onFailed(code, message, data);
                // Only register failures are logged as events.
                if (type == type_register) {
                    addRegisterFailPoints("手机号密码注册", "请求我方注册短信验证码失败 失败原因：" + message);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void addRegisterFailPoints(String registerWay, String reasons) {
        BuryingPointUtil.onEvent(this, "register_fail", "注册失败埋点数据：",
                new String[]{"register_way", "reasons"},
                new Object[]{registerWay, reasons});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mViewModel.verifyCode.set(s.toString());
        // Submits when the length becomes exactly four. A fifth character does not submit again,
        // but deleting back to four does.
        if (s.toString().length() == 4) {
            nextClick();
        }
    }

    public void displayCaptchaImage() {
        // A new dialog is built on each call, with reqCaptchasms as its callback, so the code it
        // collects is sent with the next SMS request.
        mGraphicVeriDialog = new GraphicVeriDialog(mActivity, phone, this::reqCaptchasms);
        if (mGraphicVeriDialog.isShowing()) {
            mGraphicVeriDialog.refresh();
        } else {
            mGraphicVeriDialog.show();
            // The keyboard opens on the dialog's input after 500 ms.
            SoftKeyboardUtil.delayShowSoftInput(mActivity, mGraphicVeriDialog.getEdittext(), 500L);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mViewModel.focused.set(hasFocus);
        // Regaining focus clears the error state that verifyError set.
        if (hasFocus) {
            mViewModel.verifyCodeError.set(false);
        }
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        /**
         *
         * @param millisInFuture 总倒计时时间（毫秒）
         * @param countDownInterval 触发 onTick 回调的间隔（毫秒）
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick records the remaining time for onBackPressed and sets the label in whole
            // seconds; for example, 59400 ms shows 59s.
            millisLeft = millisUntilFinished;
            flag = 1;
            mViewModel.time.set(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // After the countdown ends, back no longer asks for confirmation and the label
            // switches to the resend text.
            flag = 0;
            mViewModel.time.set("重新发送");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the password screen is passed on with its data, including the type
        // extra, and closes this screen too. Any other result leaves it open so the code can be
        // tried again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
