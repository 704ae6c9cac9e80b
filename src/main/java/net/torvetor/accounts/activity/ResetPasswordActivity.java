/*
 * Collects a password after the SMS step and submits it either as a new phone-number registration
 * or as a password reset. The type extra read in getExtraDatas decides which of the two it does.
 * startForResult packs the type, phone and SMS code into the intent, and getExtraDatas unpacks
 * them into fields before either submit method reads them. The password lives in the view model's
 * content field, which is bound through the layout with this activity as listener. A successful
 * submit returns RESULT_OK with the type echoed back under the same extra key; leaving any other
 * way returns RESULT_CANCELED.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityResetPasswordListener;
import net.torvetor.accounts.databinding.AccountsActivityResetPasswordBinding;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.RegisterResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.ResetPasswordViewModel;
import net.torvetor.accounts.vm.UserViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.annotation.GVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.utils.BuryingPointUtil;
import net.torvetor.framework.utils.StringUtil;

public class ResetPasswordActivity extends BaseActivity implements ActivityResetPasswordListener {
    /**
     * Request code for the caller's onActivityResult; SmsCaptchaActivity does not check it and
     * forwards any RESULT_OK from this screen to its own caller.
     */
    public static final int REQUEST_CODE_RESET = 1005;
    /**
     * Extra keys shared by startForResult, getExtraDatas and the result intent; the type key is
     * reused so the caller can tell which flow finished.
     */
    private static final String phoneNumber = "phoneNumber";
    private static final String captchaSmsNumber = "captchaSmsNumber";
    @AVM
    private ResetPasswordViewModel mViewModel;
    @GVM
    private UserViewModel mUserViewModel;

    private static final String extra_type = "type";
    /**
     * Defaults to 0, so without the extra the screen behaves as registration.
     */
    private int type = 0;
    private String phone;
    private String captchaSms;

    // 0 注册  1 找回密码
    public static void startForResult(Activity activity, int type, String phone, String captchaSms) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra(extra_type, type);
        intent.putExtra(phoneNumber, phone);
        intent.putExtra(captchaSmsNumber, captchaSms);
        activity.startActivityForResult(intent, REQUEST_CODE_RESET);
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        // A missing type extra falls back to 0 (register); a missing phone or code reads as null
        // and is passed to the repository as it is.
        type = intent.getIntExtra(extra_type, 0);
        phone = intent.getStringExtra(phoneNumber);
        captchaSms = intent.getStringExtra(captchaSmsNumber);
    }

    @Override
    protected void initView() {
        // Marks the field as focused before the keyboard appears; the keyboard opens on the
        // password input after a 500 ms delay.
        mViewModel.contentFocused.set(true);
        SoftKeyboardUtil.delayShowSoftInput(mActivity, ((AccountsActivityResetPasswordBinding) mBinding).inputPassword, 500L);
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.accounts_activity_reset_password, BR.vm, mViewModel).addBindingParams(BR.listener, this);
    }

    @Override
    public void onBackPressed() {
        // Every exit other than a successful submit reports RESULT_CANCELED, which
        // SmsCaptchaActivity ignores, so that screen stays open.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onChangePasswordVisibleClick(View view) {
        // Each tap inverts checkPassword, which the layout bound to BR.vm reads.
        if (mViewModel.checkPassword.get()) {
            mViewModel.checkPassword.set(false);
        } else {
            mViewModel.checkPassword.set(true);
        }
    }

    @Override
    public void onClearTextClick(View view) {
        mViewModel.content.set("");
    }

    @Override
    public void onNextClick(View view) {
        // Type 0 registers and type 1 resets; any other value makes the next button do nothing.
        switch (type) {
            case 0:
                reqRegister();
                break;
            case 1:
                reqFindPassword();
                break;
            default:
                break;
        }
    }

    private void reqFindPassword() {
        // showLoading is paired with hideLoading in the callback's onFinish.
        showLoading();
        AccountsRepository.getInstance().findPassword(phone, mViewModel.content.get(), captchaSms, new ResponseCallback(mActivity) {
            @Override
            public void onSuccess(int code, String message, Object data) {
                // The result carries type 1 to mark a finished reset. onFailed is not overridden
                // here, so failures fall to ResponseCallback's own handling and the screen stays
                // open.
                Intent intent = new Intent();
                intent.putExtra(extra_type, 1);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void reqRegister() {
        showLoading();
        AccountsRepository.getInstance().register(phone, mViewModel.content.get(), captchaSms, new ResponseCallback<RegisterResp>(mActivity) {
            // Order on success: store the returned token, set loginWay to 1, call
            // LoginCallback.loginSuccess, publish and persist mobile as the last login mode, log
            // the success event, close QuickLoginView, and return RESULT_OK with type 0.
            @Override
            public void onSuccess(int code, String message, RegisterResp data) {
                // 保存token
                Repository.getInstance().setUserToken(data.getToken());
                // 保存登录成功的方式
                mUserViewModel.loginWay = 1;
                LoginCallback.loginSuccess();
                // 保存最新的登录方式
                mUserViewModel.lastLoginMode.postValue(LoginMode.mobile);
                AccountsRepository.getInstance().setLoginMode(LoginMode.mobile);
                addRegisterSuccessPoints("手机号密码注册");
                Intent intent = new Intent();
                QuickLoginView.finishActivity();
                intent.putExtra(extra_type, 0);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String message, RegisterResp data) {
                // Keeps the base failure handling, then logs a register_fail event with the server
                // message appended to the reason.
                super.onFailed(code, message, data);
                addRegisterFailPoints("手机号密码注册", "请求我方注册接口失败 失败原因：" + message);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Both event helpers send an event name, a label and parallel key and value arrays, so the two
     * arrays must match in length and order.
     */
    private void addRegisterFailPoints(String registerWay, String reasons) {
        BuryingPointUtil.onEvent(this, "register_fail", "注册失败埋点数据：",
                new String[]{"register_way", "reasons"},
                new Object[]{registerWay, reasons});
    }

    private void addRegisterSuccessPoints(String registerWay) {
        BuryingPointUtil.onEvent(this, "register_success", "注册成功埋点数据：",
                new String[]{"register_way"},
                new Object[]{registerWay});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit; the next step is enabled only while StringUtil.isString accepts
        // the current text.
        mViewModel.hasNext.set(StringUtil.isString(s.toString()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirrors the input's focus into contentFocused, the same flag initView sets to true.
        mViewModel.contentFocused.set(hasFocus);
    }
}
