/*
 * Runs the login screen: it collects an account and password, shows which third-party login was
 * used last, and passes login requests to LoginPre. onCreate binds the views, then initCenter
 * creates the presenter and restores UI state from it, then initAction attaches listeners, which
 * use loginPre and so must come after initCenter. The presenter answers through the InitLoginView
 * and InitMainView callbacks: initView(LoginBean) closes any captcha dialog and requests init
 * data, and initView(InitData) stores that data in the shared MainViewModel and finishes the
 * activity. When a captcha is required, displayCaptchaImgView opens a lazily built CaptchaDialog,
 * and its OK button resubmits the login with the typed code.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.beans.InitData;
import com.syvonia.android.dialog.CaptchaDialog;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.http.Url;
import com.syvonia.android.http.bean.LoginBean;
import com.syvonia.android.http.bean.LoginPlatformBean;
import com.syvonia.android.module.presenter.LoginPre;
import com.syvonia.android.module.viewinterface.InitLoginView;
import com.syvonia.android.module.viewinterface.InitMainView;
import com.syvonia.android.qqapi.QQLoginListener;
import com.syvonia.android.qqapi.QQUtil;
import com.syvonia.android.util.JumpUtil;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.vm.MainViewModel;
import com.tencent.tauth.Tencent;

import net.torvetor.framework.annotation.GVM;

/**
 * Implements three callback interfaces so that LoginPre can report the login result, a captcha
 * request, errors, the third-party login result and init data back to this screen, and so that
 * CaptchaDialog can report its buttons.
 */
@Deprecated
public class LoginActivity extends SimpleActivity implements InitLoginView, DialogOnListener, InitMainView {

    /**
     * 登录
     */
    TextView loginBtn;

    /**
     * 上次登录提示 QQ
     */
    TextView last_qq_login;
    /**
     * 上次登录提示 微信
     */
    TextView last_wechat_login;

    /**
     * 账号
     */
    EditText accountEdit;
    /**
     * 密码
     */
    EditText passwordEdit;
    /**
     * 清除账号
     */
    ImageView account_clear_btn;
    /**
     * 密码状态
     */
    ImageView password_state_btn;

    /**
     * qq登录
     */
    ImageView qq_login;

    /**
     * 微信登录
     */
    ImageView wechat_login;

    /**
     * 注册
     */
    TextView registerBtn;

    /**
     * 忘记密码
     */
    TextView retrieveBtn;

    /**
     * Stays null until initCenter runs, and every click handler and presenter callback below
     * dereferences it.
     */
    LoginPre loginPre;

    @GVM
    MainViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls look up views in
        // this layout.
        setContentView(R.layout.activity_login);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        loginBtn = findViewById(R.id.login_btn);

        last_qq_login = findViewById(R.id.last_qq_login);
        last_wechat_login = findViewById(R.id.last_wechat_login);

        accountEdit = findViewById(R.id.account_edit);
        passwordEdit = findViewById(R.id.password_edit);

        account_clear_btn = findViewById(R.id.account_clear_btn);
        password_state_btn = findViewById(R.id.password_state_btn);

        qq_login = findViewById(R.id.qq_login);
        wechat_login = findViewById(R.id.wechat_login);

        registerBtn = findViewById(R.id.register_btn);
        retrieveBtn = findViewById(R.id.retrieve_btn);

        //协议
        findViewById(R.id.open_protocol).setOnClickListener(view -> {
            JumpUtil.JumpToWebViewActivity(mActivity, Url.agreement);
        });
    }

    private void initCenter(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry, even though the account field is filled in just
        // below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        loginPre = new LoginPre(mActivity);

        // Holds both hint views so the blink loop below can find whichever one the switch left
        // visible.
        View[] lastLoginViews = new View[]{
                last_wechat_login,
                last_qq_login
        };

        // Each listed case makes at most one hint visible, so at most one view starts the blink
        // animation.
        switch (loginPre.getLastLoginType()) {
            case def: {
                last_wechat_login.setVisibility(View.INVISIBLE);
                last_qq_login.setVisibility(View.INVISIBLE);
            }
            break;
            case login_wechat_event: {
                last_wechat_login.setVisibility(View.VISIBLE);
                last_qq_login.setVisibility(View.INVISIBLE);
            }
            break;
            case login_qq_event: {
                last_wechat_login.setVisibility(View.INVISIBLE);
                last_qq_login.setVisibility(View.VISIBLE);
            }
            break;
        }

        //填入上次登录的账号
        accountEdit.setText(loginPre.getAccountDef());


        //显示闪动动画
        Animation animationSet = AnimationUtils.loadAnimation(this, R.anim.last_login_tip_anim);
        // Only a visible hint is animated. Its listener restarts the same animation after each
        // end, so the hint keeps blinking while the screen is open. finalPos copies pos because
        // the lambda needs an effectively final value.
        for (int pos = 0; pos < lastLoginViews.length; pos++) {
            if (lastLoginViews[pos].getVisibility() == View.VISIBLE) {
                lastLoginViews[pos].startAnimation(animationSet);
                int finalPos = pos;
                Handler handler = new Handler();
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Waits 750 ms after each run before starting the next, which gives the
                        // gap between blinks.
                        handler.postDelayed(() -> lastLoginViews[finalPos].startAnimation(animationSet), 750);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    private void initAction() {
        //登录按钮
        loginBtn.setOnClickListener(view -> {
            // textWatcher enables the button only when both trimmed fields pass
            // StringUtil.isString, while these checks test the untrimmed text.
            if (TextUtils.isEmpty(accountEdit.getText())) {
                ToastUtils.showShort("请正确输入账号");
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText())) {
                ToastUtils.showShort("请正确输入密码");
                return;
            }
            // This is the overload without a captcha; onBtnOk calls the captcha overload with the
            // same two fields.
            loginPre.setLogin(accountEdit.getText().toString(), passwordEdit.getText().toString(), LoginActivity.this);
        });

        //qq登录
        qq_login.setOnClickListener(view -> {
            // The result returns through onActivityResult, which forwards it to this same
            // qqLoginListener instance.
            QQUtil.getInstance(mActivity).login(mActivity, qqLoginListener);
        });

        //微信登录
        wechat_login.setOnClickListener(view -> {
        });

        //添加监听，控制按钮是否显示与禁用
        accountEdit.addTextChangedListener(textWatcher);
        // Both fields share one watcher, so an edit in either field re-evaluates the button state
        // from both.
        passwordEdit.addTextChangedListener(textWatcher);

        //清除账号
        account_clear_btn.setOnClickListener(view -> accountEdit.setText(""));

        //密码状态
        password_state_btn.setOnClickListener(view -> {
            // true means the password is shown as plain text. The field starts false, which
            // matches the masked initial state.
            flag = !flag;
            if (flag) {
                password_state_btn.setImageResource(R.mipmap.common_password_visible);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                password_state_btn.setImageResource(R.mipmap.common_password_invisible);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            //切换后将EditText光标置于末尾
            passwordEdit.postInvalidate();
            // After the transformation switch, the selection is moved to the end of the text so
            // that typing continues after the last character.
            Editable edit = passwordEdit.getText();
            if (edit != null) {
                Selection.setSelection(edit, edit.length());
            }
        });

        //注册
        registerBtn.setOnClickListener(view -> startActivity(new Intent(mActivity, RegisterActivity.class)));

        //忘记密码
        retrieveBtn.setOnClickListener(view -> startActivity(new Intent(mActivity, RetrieveActivity.class)));
    }


    /**
     * Kept as a field so that the login call and onActivityResult hand results to the same
     * listener.
     */
    QQLoginListener qqLoginListener = new QQLoginListener();
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads both fields directly instead of using charSequence, because this watcher
            // serves both fields and charSequence only holds the edited one.
            String account = accountEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();

            // The clear button shows only while the trimmed account passes isString, and it is
            // GONE otherwise so it takes no layout space.
            account_clear_btn.setVisibility(StringUtil.isString(account) ? View.VISIBLE : View.GONE);
            if (StringUtil.isString(account) && StringUtil.isString(password)) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Password visibility state flipped by password_state_btn.
     */
    boolean flag = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK first. For the one request code and the result codes
        // checked below, the data is also passed to handleResultData with the same listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqLoginListener);
            }
        }
    }

    CaptchaDialog captchaDialog;

    /**
     * Builds the dialog on first use and registers this activity as its listener, so onBtnOk and
     * onBtnCancel arrive here. The close paths reset the field to null, so the next call creates a
     * fresh dialog.
     */
    public CaptchaDialog getCaptchaDialog() {
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(mActivity);
            captchaDialog.setDialogOnListener(this);
        }
        return captchaDialog;
    }

    /**
     * Closes any captcha dialog left from a captcha login, then asks for init data, which arrives
     * in initView(InitData) or onError.
     */
    @Override
    public void initView(LoginBean loginBean) {
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }

        loginPre.getInit(this);
    }

    @Override
    public void displayCaptchaImgView() {
        // Goes through getCaptchaDialog, so a dialog is created if none is open.
        getCaptchaDialog().play();
    }

    @Override
    public void onBtnOk() {
        // Resubmits the current account and password text together with the captcha. An empty
        // captcha only shows a toast and leaves the dialog open.
        String captcha = getCaptchaDialog().getEditCaptchaContent();
        if (StringUtil.isString(captcha)) {
            loginPre.setLogin(accountEdit.getText().toString(), passwordEdit.getText().toString(), captcha, this);
        } else {
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void onBtnCancel() {
        // Clears the reference so that a later captcha request builds a new dialog instead of
        // reusing the cancelled one.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }

    @Override
    public void onError(Exception e) {
        // A failed request closes the captcha dialog the same way, so a retry starts from a new
        // dialog.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }

    @Override
    public void initLoginPlatformView(LoginPlatformBean loginPlatformBean) {
        // Continues to the init data request only when the response has data with a non-empty
        // token; otherwise nothing happens on this screen.
        if (loginPlatformBean.getData() != null && StringUtil.isString(loginPlatformBean.getData().getToken())) {
            loginPre.getInit(this);
        }
    }

    @Override
    public void initView(InitData initData) {
        // Stores the data in the shared model before finish, so it is already there when this
        // screen closes.
        model.setInit(initData);
        //加载首页 结束登录页
        finish();
    }
}
