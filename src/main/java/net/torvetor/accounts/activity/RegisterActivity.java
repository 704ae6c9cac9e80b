/*
 * Asks for a phone number to start either registration or password retrieval, with the flow chosen
 * by an intent extra. Next validates the number and requests an SMS code, with the server's answer
 * choosing one of three paths: an image captcha dialog whose entered code repeats the request, the
 * SMS code screen, or, when the response body is null, the reset password screen directly. Any
 * successful result from those child screens is passed up and this screen closes.
 */
package net.torvetor.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.ActivityRegisterListener;
import net.torvetor.accounts.config.Utils;
import net.torvetor.accounts.databinding.AccountsActivityRegisterBinding;
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.RegisterViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.utils.BuryingPointUtil;

public class RegisterActivity extends BaseActivity implements ActivityRegisterListener {

    public static final int type_register = 0;
    public static final int type_retrieve_password = 1;
    /**
     * Request code used by callers to recognise this screen's result in their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REGISTER = 1004;
    private static final String extra_type = "type";

    private GraphicVeriDialog mGraphicVeriDialog;// 图片验证码
    private int type = 0;

    @AVM
    private RegisterViewModel mViewModel;


    public static void startForResult(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(extra_type, type);
        activity.startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }


    @Override
    protected void getExtraDatas(Intent intent) {
        // A missing extra falls back to the register flow.
        type = intent.getIntExtra(extra_type, type_register);
    }

    @Override
    protected void initView() {
        // Both flows set typePassword to false; any other type leaves the title unset.
        switch (type) {
            case type_register:
                mViewModel.title.set("注册账号");
                mViewModel.typePassword.set(false);
                break;
            case type_retrieve_password:
                mViewModel.title.set("找回密码");
                mViewModel.typePassword.set(false);
                break;
        }
        // The keyboard is opened on the phone field after a 500 ms delay instead of at once.
        SoftKeyboardUtil.delayShowSoftInput(mActivity, ((AccountsActivityRegisterBinding) mBinding).phone, 500);

    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // The layout binds the view model as vm and this activity as listener, which is how the
        // text, focus and click callbacks below are reached.
        return new DataBindingConfig(R.layout.accounts_activity_register, BR.vm, mViewModel)
                .addBindingParams(BR.listener, this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Next is enabled only while the typed text passes the mobile number check.
        mViewModel.hasNext.set(Utils.isMobileNO(s.toString()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mViewModel.contentFocused.set(hasFocus);
    }


    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED, so the caller can tell an abandoned flow from a
        // completed one.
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
        // The bound content is validated again at click time before any request is sent.
        if (!Utils.isMobileNO(mViewModel.content.get())) {
            Toast.makeText(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first request carries an empty image code; later requests carry the code typed into
        // the captcha dialog.
        reqCaptchasmsRegister("", type);
    }


    /**
     * Maps the flow type to the server's SMS type: register is 1, retrieval is 2, and any other
     * type is 0. The loading indicator shown here is hidden in onFinish.
     */
    private void reqCaptchasmsRegister(String verify_code, int type) {
        showLoading();
        int smsType = 0;
        switch (type) {
            case RegisterActivity.type_register:
                smsType = 1;
                break;
            case RegisterActivity.type_retrieve_password:
                smsType = 2;
                break;
        }
        AccountsRepository.getInstance().getCaptchasms(mViewModel.content.get(),
                verify_code,
                smsType,
                new ResponseCallback<CaptchaSmsResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, CaptchaSmsResp resp) {
                        // Any successful answer closes an open captcha dialog, including when the
                        // server asks for a new image.
                        if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                            mGraphicVeriDialog.dismiss();
                        }

                        // A null body skips the SMS screen and opens reset password with an empty
                        // code.
                        if (resp == null) {
                            ResetPasswordActivity.startForResult(mActivity, type, mViewModel.content.get(), "");
                            return;
                        }

                        // With code 0 and need_captcha_img equal to 1, a new captcha dialog is
                        // shown and any tips text appears as its error; for example, a wrong image
                        // code yields tips that show in the fresh dialog. Every other successful
                        // answer moves on to the SMS code screen.
                        if (code == 0 && resp.getNeed_captcha_img() == 1) {
                            displayCaptchaImage(type);
                            if (!resp.getTips().isEmpty()) {
                                mGraphicVeriDialog.verifyError(resp.getTips());
                            }
                        } else {
                            SmsCaptchaActivity.startForResult(mActivity, type, mViewModel.content.get());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, CaptchaSmsResp resp) {
                        // A register failure event is only recorded when the failure reports code
                        // 0 and no image captcha is needed.
                        if (code == 0 && resp.getNeed_captcha_img() != 1) {
                            addRegisterFail("手机号密码注册", "请求我方注册短信验证码失败 失败原因：" + msg);
                        }

                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                });
    }

    private void addRegisterFail(String way, String reasons) {
        // Sends a register_fail analytics event with the registration way and the failure reason
        // as its two parameters.
        BuryingPointUtil.onEvent(this, "register_fail", "注册失败埋点数据：",
                new String[]{"register_way", "reasons"}, new Object[]{way, reasons});
    }

    public void displayCaptchaImage(int type) {
        // The dialog's callback repeats the SMS request with the typed image code and the same
        // flow type, which closes the captcha loop.
        mGraphicVeriDialog = new GraphicVeriDialog(mActivity, mViewModel.content.get(), code -> reqCaptchasmsRegister(code, type));
        if (mGraphicVeriDialog.isShowing()) {
            mGraphicVeriDialog.refresh();
        } else {
            mGraphicVeriDialog.show();
            SoftKeyboardUtil.delayShowSoftInput(mActivity, mGraphicVeriDialog.getEdittext(), 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any OK result from a child screen is forwarded with its
        // data and closes this screen, while other results keep it open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
