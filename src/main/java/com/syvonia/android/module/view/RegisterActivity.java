/*
 * Runs the phone-number step of registration. Tapping the register button passes the number to
 * RegisterPre. When the presenter calls displayCaptchaImgView, an image captcha appears in a
 * CaptchaDialog, and the dialog's OK button sends the number again with the typed captcha. When
 * the presenter calls success, the dialog closes and InputEmailCodeActivity opens with type "1"
 * and the phone. The dialog is created on demand and nulled whenever it closes, so each captcha
 * request gets a fresh one.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.dialog.CaptchaDialog;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.http.Url;
import com.syvonia.android.module.presenter.RegisterPre;
import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;

@Deprecated
public class RegisterActivity extends SimpleActivity implements InitCaptchaPhoneView, DialogOnListener {
    CaptchaDialog captchaDialog;
    RegisterPre registerPre;

    EditText phoneEdit;
    ImageView editClear;
    TextView registerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        findViewById(R.id.open_protocol).setOnClickListener(v -> JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement));
        registerBtn = findViewById(R.id.register_btn);
        editClear = findViewById(R.id.edit_clear);
        phoneEdit = findViewById(R.id.phone_edit);
    }

    private void initCenter(Bundle savedInstanceState) {
        registerPre = new RegisterPre(mActivity);
    }

    private void initAction() {
        phoneEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon and register button are shown or enabled only while
                // StringUtil.isString accepts the typed number.
                if (StringUtil.isString(s.toString())) {
                    editClear.setVisibility(View.VISIBLE);
                    registerBtn.setEnabled(true);
                } else {
                    editClear.setVisibility(View.GONE);
                    registerBtn.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
        editClear.setOnClickListener(v -> {
            phoneEdit.setText("");
        });
        registerBtn.setOnClickListener(v -> {
            // An empty field is ignored silently, with no toast.
            if (TextUtils.isEmpty(phoneEdit.getText())) return;
            registerPre.getCaptchaPhoneRegister(phoneEdit.getText().toString(), this);

        });
    }

    @Override
    public void onError(Exception e) {

    }

    //type  1:注册
    public static final String type = "1";

    @Override
    public void displayCaptchaImgView() {
        // getCaptchaDialog creates the dialog on first use, so play runs on the existing dialog or
        // a new one.
        getCaptchaDialog().play();

    }

    @Override
    public void success() {
        // Closes and drops any open captcha dialog before the next screen starts; this screen
        // itself stays open.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
        Intent intent = new Intent(mActivity, InputEmailCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phoneEdit.getText().toString());
        startActivity(intent);
    }

    public CaptchaDialog getCaptchaDialog() {
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(mActivity);
            // This activity listens for the dialog's buttons, which route to onBtnOk and
            // onBtnCancel.
            captchaDialog.setDialogOnListener(this);
        }
        return captchaDialog;
    }

    @Override
    public void onBtnOk() {
        String captcha = getCaptchaDialog().getEditCaptchaContent();
        // A captcha that StringUtil.isString rejects shows a toast and keeps the dialog open;
        // otherwise the phone is sent again with the captcha.
        if (StringUtil.isString(captcha)) {
            registerPre.getCaptchaPhoneRegister(phoneEdit.getText().toString(), captcha, this);
        } else {
            ToastUtils.showShort("请输入验证码");
        }

    }

    @Override
    public void onBtnCancel() {
        // Nulling the field makes the next getCaptchaDialog build a new dialog.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }
}
