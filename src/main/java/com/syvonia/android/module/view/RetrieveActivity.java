/*
 * A screen for recovering an account by phone number: the user types a number, and the Retrieve
 * button sends it to RetrievePre. When displayCaptchaImgView is called, a captcha dialog opens.
 * Its OK button sends the number again, this time with the typed code. success closes the dialog
 * and opens InputEmailCodeActivity, passing the phone number and the fixed type value. The dialog
 * is created only when needed and is dropped whenever it closes, so each round starts with a new
 * one.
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
import com.syvonia.android.module.presenter.RetrievePre;
import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;

@Deprecated
public class RetrieveActivity extends SimpleActivity implements InitCaptchaPhoneView, DialogOnListener {
    /**
     * Sent as the "type" extra to InputEmailCodeActivity in success. Nothing else in this class
     * reads it.
     */
    public static final String type = "2";
    /**
     * Created lazily by getCaptchaDialog and set back to null whenever it is dismissed. The next
     * captcha request therefore builds a new dialog.
     */
    CaptchaDialog captchaDialog;
    TextView retrieveBtn;
    ImageView editClear;
    EditText phoneEdit;
    RetrievePre retrievePre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        findViewById(R.id.open_protocol).setOnClickListener(v -> JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement));
        retrieveBtn = findViewById(R.id.retrieve_btn);
        editClear = findViewById(R.id.edit_clear);
        phoneEdit = findViewById(R.id.phone_edit);
    }

    private void initCenter(Bundle savedInstanceState) {
        // savedInstanceState is not used. The presenter is given only the host activity.
        retrievePre = new RetrievePre(mActivity);
    }

    private void initAction() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon and the Retrieve button change together. The button is enabled
                // only while StringUtil.isString accepts the current text.
                if (StringUtil.isString(s.toString())) {
                    editClear.setVisibility(View.VISIBLE);
                    retrieveBtn.setEnabled(true);
                } else {
                    editClear.setVisibility(View.GONE);
                    retrieveBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editClear.setOnClickListener(v -> {
            phoneEdit.setText("");
        });
        retrieveBtn.setOnClickListener(v -> {
            // Checks again at click time, so an empty field never reaches the presenter.
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                return;
            }
            // The first request carries only the phone number. The overload that also takes a
            // captcha code is used from onBtnOk.
            retrievePre.getCaptchaPhoneRetrieve(phoneEdit.getText().toString(), this);
        });
    }

    /**
     * Registers this activity as the dialog listener, so the dialog's OK and Cancel buttons land
     * in onBtnOk and onBtnCancel.
     */
    public CaptchaDialog getCaptchaDialog() {
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(mActivity);
            captchaDialog.setDialogOnListener(this);
        }
        return captchaDialog;
    }

    @Override
    public void displayCaptchaImgView() {
        getCaptchaDialog().play();
    }

    @Override
    public void success() {
        // Closes the captcha dialog if one is open, then continues with the number read from the
        // field at this moment.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
        Intent intent = new Intent(mActivity, InputEmailCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phoneEdit.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onBtnOk() {
        // If the dialog's code field is rejected by StringUtil.isString, only a toast asking for
        // the code is shown and the dialog stays open.
        String s = getCaptchaDialog().getEditCaptchaContent();
        if (StringUtil.isString(s)) {
            retrievePre.getCaptchaPhoneRetrieve(phoneEdit.getText().toString(), s, this);
        } else {
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void onBtnCancel() {
        // Dropping the reference makes the next getCaptchaDialog call build a new dialog.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }

    @Override
    public void onError(Exception e) {

    }
}
