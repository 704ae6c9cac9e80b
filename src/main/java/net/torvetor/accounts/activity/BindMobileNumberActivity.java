/*
 * Lets a signed-in user enter a new mobile number to bind, checks it on the device, asks the
 * server to send an SMS code, and then opens the SMS verification screen. The layout is bound to
 * RegisterViewModel, with this activity as its listener, so text, focus and button events arrive
 * through the listener methods below. onNextClick validates the number and calls
 * reqCaptchasmsBind. If the server asks for an image captcha, a GraphicVeriDialog is shown, and
 * submitting it calls reqCaptchasmsBind again with the typed captcha. A RESULT_OK from the SMS
 * screen is passed on to whoever started this screen through startForResult.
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
import net.torvetor.accounts.dialog.GraphicVeriDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.CaptchaSmsResp;
import net.torvetor.accounts.utils.SoftKeyboardUtil;
import net.torvetor.accounts.vm.RegisterViewModel;
import net.torvetor.framework.annotation.AVM;
import net.torvetor.framework.base.BaseActivity;
import net.torvetor.framework.base.DataBindingConfig;
import net.torvetor.framework.net.listener.ResponseCallback;

public class BindMobileNumberActivity extends BaseActivity
        implements ActivityRegisterListener {
    /**
     * Request code passed to startActivityForResult, so the caller can recognise this screen's
     * result in its own onActivityResult.
     */
    public static final int REQUEST_CODE_BIND = 1007;
    @AVM
    private RegisterViewModel mViewModel;

    private GraphicVeriDialog mGraphicVeriDialog;
    /**
     * Number that is bound now, read from the "currentPhone" extra. If that extra is absent this
     * stays null, equals never matches, and the duplicate check in onNextClick lets any valid
     * number through.
     */
    private String currentPhone;

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        return new DataBindingConfig(R.layout.accounts_activity_bind_number, BR.vm, mViewModel)
                .addBindingParams(BR.listener, this);
    }

    public static void startForResult(Activity activity, String currentPhone) {
        Intent intent = new Intent(activity, BindMobileNumberActivity.class);
        intent.putExtra("currentPhone", currentPhone);
        activity.startActivityForResult(intent, REQUEST_CODE_BIND);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onBackPressed() {
        // An explicit RESULT_CANCELED lets the caller tell a back press apart from a finished
        // bind.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child screen returning RESULT_OK closes this one and
        // hands the child's data intent up unchanged. Any other result code keeps the screen open
        // so the user can try again.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void getExtraDatas(Intent intent) {
        super.getExtraDatas(intent);
        currentPhone = intent.getStringExtra("currentPhone");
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
        // 不是手机号
        if (!Utils.isMobileNO(mViewModel.content.get())) {
            Toast.makeText(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Binding the number that is already bound is refused before any request is sent.
        if (mViewModel.content.get().equals(currentPhone)) {
            Toast.makeText(mActivity, "该手机号与当前绑定的手机号相同", Toast.LENGTH_SHORT).show();
            return;
        }

        // The first request goes without a captcha, and the server's reply decides whether an
        // image captcha is needed.
        reqCaptchasmsBind("");
    }

    private void reqCaptchasmsBind(String captcha) {
        // The loading indicator shown here is hidden in the callback's onFinish.
        showLoading();
        AccountsRepository.getInstance().getCaptchasms(mViewModel.content.get(), captcha,
                4, new ResponseCallback<CaptchaSmsResp>(mActivity) {
                    @Override
                    public void onSuccess(int code, String msg, CaptchaSmsResp captchaSmsResp) {
                        // 根据返回码跳转
                        if (mGraphicVeriDialog != null && mGraphicVeriDialog.isShowing()) {
                            mGraphicVeriDialog.dismiss();
                        }

                        if (captchaSmsResp.getNeed_captcha_img() == 1) { // 图形验证码
                            displayCaptchaImage();
                        } else { // 下一步，
                            // 跳转短信
                            SmsCaptchaActivity.startForResult(mActivity, SmsCaptchaActivity.type_bind,
                                    mViewModel.content.get());
                        }
                    }

                    // onFailed is overridden without calling super and does nothing here, and the
                    // loading indicator is still cleared in onFinish.
                    @Override
                    public void onFailed(int code, String msg, CaptchaSmsResp captchaSmsResp) {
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
        // The Next flag is recomputed after every edit, so it stays true only while the whole text
        // passes Utils.isMobileNO.
        mViewModel.hasNext.set(Utils.isMobileNO(s.toString()));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mViewModel.contentFocused.set(hasFocus);
    }

    public void displayCaptchaImage() {
        // Each call builds a new dialog for the entered number. Its submit callback goes back into
        // reqCaptchasmsBind with the typed captcha.
        mGraphicVeriDialog = new GraphicVeriDialog(mActivity, mViewModel.content.get(), captcha -> reqCaptchasmsBind(captcha));
        if (mGraphicVeriDialog.isShowing()) {
            mGraphicVeriDialog.refresh();
        } else {
            mGraphicVeriDialog.show();
            // The 500 ms delay gives the dialog time to appear before the keyboard is sent to its
            // input field.
            SoftKeyboardUtil.delayShowSoftInput(mActivity, mGraphicVeriDialog.getEdittext(), 500);
        }

    }
}
