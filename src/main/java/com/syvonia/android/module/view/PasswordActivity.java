/*
 * Collects the login password in the last step of either registration or password retrieval. The
 * type, phone and captcha_sms Intent extras set the prompt text and are passed to InputPasswordPre
 * with the password. The presenter answers through initRegisterView or initRetrieveView. If the
 * server again asks for an SMS captcha, ActivityCollector is released and the matching phone or
 * retrieve screen is opened. Otherwise the presenter's init call returns InitData, which is stored
 * in MainViewModel before the collected activities are released and this screen finishes.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.http.Url;
import com.syvonia.android.http.bean.RegisterBean;
import com.syvonia.android.http.bean.RetrieveBean;
import com.syvonia.android.module.presenter.InputPasswordPre;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.module.viewinterface.InitPasswordView;
import com.syvonia.android.util.ActivityCollector;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.vm.MainViewModel;

import net.torvetor.framework.annotation.GVM;

@Deprecated
public class PasswordActivity extends SimpleActivity implements InitPasswordView, InitMainView{

    TextView tip_msg;
    EditText passwordEdit;
    ImageView edit_clear;
    LinearLayout controllerLayout;
    ImageView password_state_btn;
    /**
     * Switched by the eye button. It starts false, so the password starts masked.
     */
    boolean flag = false;//眼睛按键点击状态 false：不可见，true：可见
    TextView okBtn;
//type  1:注册，其他：找回密码
    String type;
    /**
     * Both come from Intent extras and are sent unchanged with the password.
     */
    String phone, captcha_sms;
    InputPasswordPre inputPasswordPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        tip_msg = findViewById(R.id.tip_msg);
        edit_clear = findViewById(R.id.edit_clear);
        password_state_btn = findViewById(R.id.password_state_btn);
        okBtn = findViewById(R.id.ok_btn);
        passwordEdit = findViewById(R.id.password_edit);
        controllerLayout = findViewById(R.id.controller_layout);
        findViewById(R.id.open_protocol).setOnClickListener(v -> {
            JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement);
        });
    }

    private void initCenter(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        // The type extra is required, because equals is called on it directly. "1" selects the
        // registration prompt and any other value selects the new-password prompt.
        if (type.equals("1")) {
            tip_msg.setText("最后，请设置登录密码");
        } else {
            tip_msg.setText("请设置新的登录密码");
        }

        phone = getIntent().getStringExtra("phone");
        captcha_sms = getIntent().getStringExtra("captcha_sms");

        // The presenter gets the same type, so it can decide whether to send a register call or a
        // retrieve call.
        inputPasswordPre = new InputPasswordPre(mActivity, type);
    }

    private void initAction() {
        this.passwordEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye and clear controls and the OK button are shown or enabled only while
                // StringUtil.isString accepts the current text. Clearing the field hides them
                // again.
                if (StringUtil.isString(s.toString())) {
                    controllerLayout.setVisibility(View.VISIBLE);
                    okBtn.setEnabled(true);
                } else {
                    controllerLayout.setVisibility(View.GONE);
                    okBtn.setEnabled(false);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

        this.edit_clear.setOnClickListener(v -> this.passwordEdit.setText(""));

        password_state_btn.setOnClickListener(v -> {
            // The state is flipped before it is read, so the first tap reveals the password.
            flag = !flag;
            //设置EditText的显示和隐藏
            if (flag) {// 显示密码
                password_state_btn.setImageResource(R.mipmap.common_password_visible);
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them again.
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {// 隐藏密码
                password_state_btn.setImageResource(R.mipmap.common_password_invisible);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordEdit.postInvalidate();
            //切换后将EditText光标置于末尾
            Spannable spanText = passwordEdit.getText();
            if (spanText != null) {
                Selection.setSelection(spanText, spanText.length());
            }
        });

        okBtn.setOnClickListener(v -> {
            // Length is checked only on submit: five characters such as "abc12" show the format
            // toast, while six or more go to the presenter.
            if (TextUtils.isEmpty(passwordEdit.getText()) || passwordEdit.getText().toString().length() < 6) {
                ToastUtils.showShort("请按照格式正确输入密码");
                return;
            }
            inputPasswordPre.setPassWord(phone, captcha_sms, passwordEdit.getText().toString(), this);
        });
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void initRetrieveView(RetrieveBean retrieveBean) {
        // A response with null data is ignored, so the screen stays open.
        if (retrieveBean.getData() != null) {
            // A need_captcha_sms value of 1 sends the user back to start retrieval again; any
            // other value moves on to load init data, which arrives in initView.
            if (retrieveBean.getData().getNeed_captcha_sms() == 1) {
                ActivityCollector.release();
                startActivity(new Intent(mActivity, RetrieveActivity.class));//找回密码界面
            } else {
                inputPasswordPre.getInit(this);
            }
        }

    }

    @Override
    public void initRegisterView(RegisterBean registerBean) {
        if (registerBean.getData() != null) {
            // Handled like the retrieve response, except that the restart screen is
            // RegisterActivity.
            if (registerBean.getData().getNeed_captcha_sms() == 1) {
                ActivityCollector.release();
                startActivity(new Intent(mActivity, RegisterActivity.class));//注册界面
            } else {
                inputPasswordPre.getInit(this);
            }
        }
    }

    @GVM
    MainViewModel model;

    @Override
    public void initView(InitData initData) {
        // The init data is stored first, then the collected flow activities are released, then
        // this screen closes.
        model.setInit(initData);
        ActivityCollector.release();
        finish();
    }
}
