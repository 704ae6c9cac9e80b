/*
 * Builds the operator one-tap login screen by hiding the SDK's own body and title and filling the
 * SDK container with a custom layout that offers one-tap, SMS, WeChat and QQ login. Every login
 * entry first checks the agreement tick in checkBoxState; when it is unticked, the row shakes and
 * a tip dialog appears, and confirming that dialog resumes whichever login LOGINTYPE recorded. The
 * static sActivity and finishActivity let any success callback close the screen. WeChat and QQ
 * success paths store the returned token, report through LoginCallback, record the login mode and
 * then finish.
 */
package net.torvetor.accounts.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.mob.secverify.ui.component.LoginAdapter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import net.torvetor.accounts.LoginMode;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.DialogLoginTipListener;
import net.torvetor.accounts.config.AccountsConfig;
import net.torvetor.accounts.dialog.LoginTipDialog;
import net.torvetor.accounts.repository.AccountsRepository;
import net.torvetor.accounts.repository.resp.LoginTokenResp;
import net.torvetor.accounts.utils.OpenLoginEventStatus;
import net.torvetor.accounts.utils.OperatorUtils;
import net.torvetor.framework.Config;
import net.torvetor.framework.base.WebActivity;
import net.torvetor.framework.net.listener.ResponseCallback;
import net.torvetor.framework.repository.Repository;
import net.torvetor.framework.wxapi.WechatOAuth2;

public class QuickLoginView extends LoginAdapter {

    private Button btnLogin;
    private CheckBox cbAgreement;
    private LinearLayout vgContainer;
    private ViewGroup vgBody;
    private RelativeLayout rlTitle;
    private View contentView;
    /**
     * Held statically so that finishActivity, which is static, can close the screen from login
     * callbacks; it is set in onCreate before init registers any of those callbacks.
     */
    private static Activity sActivity;


    private ImageButton onBackClick = null;
    private TextView serverAgreement = null;
    private static TextView appNameView = null;
    private TextView server = null;
    private TextView phoneNumber = null;
    private TextView onProblemClick = null;
    private static ImageView lastLogin = null;
    private static ImageView qqLastLogin = null;
    private static ImageView wechatLastLogin = null;
    private static ImageView phoneLastLogin = null;
    private LinearLayout onQuickLoginClick = null;
    private LinearLayout onCheckChangeClick = null;
    // 用户协议
    private TextView onUserAgreementClick = null;
    // 隐私政策
    private TextView onPrivacyPolicyClick = null;
    // 其他登录方式
    private TextView otherLoginType = null;
    private LinearLayout onMobileLoginClick = null;
    private LinearLayout onWechatLoginClick = null;
    private LinearLayout onQQLoginClick = null;
    /**
     * The login entry tapped most recently, written before the agreement check so the dialog's
     * confirm button can resume that same login; the initial 10 matches no entry, so a confirm
     * without a prior tap only ticks the agreement.
     */
    private static int LOGINTYPE = 10;
    private static int PHONE = 0;
    private static int WECHAT = 1;
    private static int QQ = 2;
    private static int ONELOGIN = 3;
    private ImageView checkBox = null;
    private LoginTipDialog loginTipDialog;
    /**
     * Read from the persisted agreement flag when the adapter is constructed; the row toggle and
     * the dialog confirm keep it and the stored flag in step.
     */
    private boolean checkBoxState = AccountsRepository.getInstance().getAgreement();
    /**
     * Built on the first failed agreement check and then reused for later shakes.
     */
    private ObjectAnimator animator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before init so that listeners registered there find an activity to
        // finish.
        sActivity = getActivity();
        init();
        setImmTheme();
    }

    /**
     * Does nothing when no screen was created yet or it is already finishing, so repeated success
     * callbacks cannot finish twice.
     */
    public static void finishActivity() {
        if (sActivity != null && !sActivity.isFinishing()) {
            sActivity.finish();
        }
    }

    private void init() {
        OpenLoginEventStatus.getInstance().openMY();
        // Registers a WeChat listener that only reports success and closes; initView registers
        // another listener later in this same call.
        WechatOAuth2.initLogin(new WechatOAuth2.OnWechatLoginListener() {
            @Override
            public void onLoginSuccess(SendAuth.Resp resp) {
                super.onLoginSuccess(resp);
                LoginCallback.loginSuccess();
                finishActivity();
            }
        });
        vgBody = getBodyView();
        vgContainer = (LinearLayout) getContainerView();
        rlTitle = getTitlelayout();
        cbAgreement = getAgreementCheckbox();
        btnLogin = getLoginBtn();

        // The SDK's own body and title are hidden, and only its container, its agreement checkbox
        // and its login button stay in use behind the custom layout.
        vgBody.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        contentView = View.inflate(getActivity(), R.layout.one_login, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vgContainer.addView(contentView, params);


        // initView has to run first because it looks up phoneNumber; the text is then copied from
        // the SDK's phone number view.
        initView();
        phoneNumber.setText(getSecurityPhoneText().getText());

        // Operator types 1, 2 and 3 each set their own terms title and provider line; any other
        // value keeps the layout's default text.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            serverAgreement.setText("《中国移动认证服务条款》");
            server.setText("中国移动提供认证服务");
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            serverAgreement.setText("《中国联通认证服务条款》");
            server.setText("中国联通提供认证服务");
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            serverAgreement.setText("《中国电信认证服务条款》");
            server.setText("中国电信提供认证服务");
        }

        // The operator type is read again at click time, and an unknown type makes the click do
        // nothing.
        serverAgreement.setOnClickListener(view -> {
            if (OperatorUtils.getCellularOperatorType() == 1) {
                WebActivity.start(getActivity(), "https://wap.cmpassport.com/resources/html/contract.html", "");
            } else if (OperatorUtils.getCellularOperatorType() == 2) {
                WebActivity.start(getActivity(), "https://ms.zzx9.cn/html/oauth/protocol2.html", "");
            } else if (OperatorUtils.getCellularOperatorType() == 3) {
                WebActivity.start(getActivity(), "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=", "");
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // All view lookups run before any listener or visibility change below uses them.
        onBackClick = contentView.findViewById(R.id.onBackClick);
        serverAgreement = contentView.findViewById(R.id.serverAgreement);
        appNameView = contentView.findViewById(R.id.appName);
        server = contentView.findViewById(R.id.server);
        phoneNumber = contentView.findViewById(R.id.phoneNumber);
        onProblemClick = contentView.findViewById(R.id.onProblemClick);
        lastLogin = contentView.findViewById(R.id.lastLogin);
        qqLastLogin = contentView.findViewById(R.id.qqLastLogin);
        wechatLastLogin = contentView.findViewById(R.id.wechatLastLogin);
        phoneLastLogin = contentView.findViewById(R.id.phoneLastLogin);
        onQuickLoginClick = contentView.findViewById(R.id.onQuickLoginClick);
        onCheckChangeClick = contentView.findViewById(R.id.onCheckChangeClick);
        onUserAgreementClick = contentView.findViewById(R.id.onUserAgreementClick);
        onPrivacyPolicyClick = contentView.findViewById(R.id.onPrivacyPolicyClick);
        otherLoginType = contentView.findViewById(R.id.otherLoginType);
        onMobileLoginClick = contentView.findViewById(R.id.onMobileLoginClick);
        onWechatLoginClick = contentView.findViewById(R.id.onWechatLoginClick);
        onQQLoginClick = contentView.findViewById(R.id.onQQLoginClick);
        checkBox = contentView.findViewById(R.id.checkBoxState);

        appNameView.setText(Config.getInstance().getAppName());

        // All four last-login badges are hidden first, so at most the one matching the stored mode
        // is shown afterwards.
        lastLogin.setVisibility(View.INVISIBLE);
        qqLastLogin.setVisibility(View.INVISIBLE);
        wechatLastLogin.setVisibility(View.INVISIBLE);
        phoneLastLogin.setVisibility(View.INVISIBLE);

        // Entries for disabled providers are GONE, not INVISIBLE, so they take no space in the
        // row.
        onQQLoginClick.setVisibility(AccountsConfig.getInstance().isSupportQQLogin() ? View.VISIBLE : View.GONE);
        onWechatLoginClick.setVisibility(AccountsConfig.getInstance().isSupportWechatLogin() ? View.VISIBLE : View.GONE);

        if (checkBoxState) {
            checkBox.setBackgroundResource(R.drawable.sign_in_check_box_check);
        } else {
            checkBox.setBackgroundResource(R.drawable.sign_in_check_box);
        }

        // The null check is needed because switching on a null enum throws a NullPointerException;
        // with no stored mode every badge stays hidden.
        if (AccountsRepository.getInstance().lastLoginMode() != null) {
            switch (AccountsRepository.getInstance().lastLoginMode()) {
                case quick:
                    lastLogin.setVisibility(View.VISIBLE);
                    break;
                case wechat:
                    wechatLastLogin.setVisibility(View.VISIBLE);
                    break;
                case qq:
                    qqLastLogin.setVisibility(View.VISIBLE);
                    break;
                case mobile:
                    phoneLastLogin.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        onProblemClick.setOnClickListener(view -> AccountsConfig.getInstance().getCallback().onProblemCall(getActivity()));
        onBackClick.setOnClickListener(view -> finishActivity());
        // Each login entry stores its LOGINTYPE before the agreement check, so a declined check
        // can be resumed from the tip dialog.
        onQQLoginClick.setOnClickListener(view -> {
            LOGINTYPE = QQ;
            if (verifyCheckedAgreements()) {
                qqLogin();
            } else {
                showDialog(getActivity());
            }
        });
        onWechatLoginClick.setOnClickListener(view -> {
            LOGINTYPE = WECHAT;
            if (verifyCheckedAgreements()) {
                wechatLogin();
            } else {
                showDialog(getActivity());
            }
        });
        onMobileLoginClick.setOnClickListener(view -> {
            LOGINTYPE = PHONE;
            if (verifyCheckedAgreements()) {
                mobileLogin();
            } else {
                showDialog(getActivity());
            }
        });
        // One-tap login ticks the SDK's agreement checkbox and clicks the SDK's login button, so
        // the SDK runs its own flow with its agreement condition met.
        onQuickLoginClick.setOnClickListener(view -> {
            LOGINTYPE = ONELOGIN;
            if (verifyCheckedAgreements()) {
                cbAgreement.setChecked(true);
                btnLogin.performClick();
            } else {
                showDialog(getActivity());
            }
        });
        onPrivacyPolicyClick.setOnClickListener(view -> WebActivity.start(getActivity(), AccountsRepository.getInstance().getPrivacyPolicyUrl(), "隐私政策"));
        onUserAgreementClick.setOnClickListener(view -> WebActivity.start(getActivity(), AccountsRepository.getInstance().getAgreementUrl(), "用户协议"));
        // Flips the tick, updates the drawable and persists the new value, so the next screen
        // opens with the same state.
        onCheckChangeClick.setOnClickListener(view -> {
            if (checkBoxState) {
                checkBox.setBackgroundResource(R.drawable.sign_in_check_box);
                checkBoxState = false;
            } else {
                checkBox.setBackgroundResource(R.drawable.sign_in_check_box_check);
                checkBoxState = true;
            }
            AccountsRepository.getInstance().setAgreement(checkBoxState);
        });

        // This listener exchanges the WeChat auth code for a login token; on success it stores the
        // token, reports success, records WeChat as the last mode and closes, while failures fall
        // back to the base callback's handling.
        WechatOAuth2.initLogin(new WechatOAuth2.OnWechatLoginListener() {
            @Override
            public void onLoginSuccess(SendAuth.Resp resp) {
                super.onLoginSuccess(resp);
                AccountsRepository.getInstance().loginWechat(resp.code, new ResponseCallback<LoginTokenResp>(QuickLoginView.this.getActivity()) {
                    @Override
                    public void onSuccess(int code, String msg, LoginTokenResp resp) {
                        Repository.getInstance().setUserToken(resp.getToken());
                        LoginCallback.loginSuccess();
                        AccountsRepository.getInstance().setLoginMode(LoginMode.wechat);
                        finishActivity();
                    }

                    @Override
                    public void onFailed(int code, String msg, LoginTokenResp resp) {
                        super.onFailed(code, msg, resp);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        });
    }

    /**
     * Returns true when the agreement is ticked. Otherwise it shakes the agreement row:
     * translationX runs through nine keyframes (20, -20 four times, then 0) over 500 ms, about 62
     * ms per step, and ends back at 0. A running shake is cancelled first so each tap restarts it
     * from the start. It then returns false.
     */
    private boolean verifyCheckedAgreements() {
        if (!checkBoxState) {
            if (animator == null) {
                PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("translationX", 20, -20, 20, -20, 20, -20, 20, -20, 0);
                animator = ObjectAnimator.ofPropertyValuesHolder(onCheckChangeClick, valuesHolder).setDuration(500);
            }
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
            return false;
        } else {
            return true;
        }
    }

    private void wechatLogin() {
        // The repository's WeChat support flag decides this; when it is false only a not-installed
        // toast is shown.
        if (AccountsRepository.getInstance().getSupportWechatLogin()) {
            WechatOAuth2.login();
        } else {
            Toast.makeText(getActivity(), "尚未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private void mobileLogin() {
        // The SMS login screen is started for a result, so its outcome comes back to the host
        // activity.
        LoginSmsActivity.startForResult(getActivity());
    }

    /**
     * A new dialog is created on each call. Confirming ticks and persists the agreement, runs the
     * login that LOGINTYPE names, then dismisses; cancelling only dismisses. The links inside the
     * dialog open web pages in the given activity.
     */
    private void showDialog(Activity activity) {
        loginTipDialog = new LoginTipDialog(activity, new DialogLoginTipListener() {
            @Override
            public void onCancelClick(View view) {
                if (loginTipDialog != null) {
                    loginTipDialog.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View view) {
                checkBox.setBackgroundResource(R.drawable.sign_in_check_box_check);
                AccountsRepository.getInstance().setAgreement(true);
                checkBoxState = true;
                if (LOGINTYPE == PHONE) {
                    mobileLogin();
                } else if (LOGINTYPE == WECHAT) {
                    wechatLogin();
                } else if (LOGINTYPE == QQ) {
                    qqLogin();
                } else if (LOGINTYPE == ONELOGIN) {
                    // Same one-tap path as the direct entry: tick the SDK checkbox, then trigger
                    // its login button.
                    cbAgreement.setChecked(true);
                    btnLogin.performClick();
                }

                if (loginTipDialog != null) {
                    loginTipDialog.dismiss();
                }
            }


            @Override
            public void onPrivacyPolicyClick(View view) {
                WebActivity.start(activity, AccountsRepository.getInstance().getPrivacyPolicyUrl(), "隐私政策");
            }


            @Override
            public void onUserAgreementClick(View view) {
                WebActivity.start(activity, AccountsRepository.getInstance().getAgreementUrl(), "用户协议");
            }

            @Override
            public void onServiceProviderClick(String url) {
                WebActivity.start(activity, url, "");
            }


        });

        // The dialog's operator terms link is chosen by operator type just like the screen text;
        // for other types no operator message is set.
        if (OperatorUtils.getCellularOperatorType() == 1) {
            loginTipDialog.setMessage("《中国移动认证服务条款》", "https://wap.cmpassport.com/resources/html/contract.html");
        } else if (OperatorUtils.getCellularOperatorType() == 2) {
            loginTipDialog.setMessage("《中国联通认证服务条款》", "https://ms.zzx9.cn/html/oauth/protocol2.html");
        } else if (OperatorUtils.getCellularOperatorType() == 3) {
            loginTipDialog.setMessage("《中国电信认证服务条款》", "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=");
        }

        // Shows the dialog only while the activity is still alive, so a dialog is never attached
        // to a finishing window.
        if (!loginTipDialog.isShowing() && !activity.isFinishing()) {
            loginTipDialog.show();
        }
    }

    /**
     * QQ authorization is delegated to the configured callback; the openId and accessToken it
     * returns are exchanged for a token, and success stores it, reports, records QQ as the last
     * mode and closes. Failures are left to the base callback because onFailed is not overridden.
     */
    private void qqLogin() {
        AccountsConfig.getInstance().getQQLoginCallback().onQQLogin((openId, accessToken) ->
                AccountsRepository.getInstance().loginQQ(openId, accessToken, new ResponseCallback<LoginTokenResp>(getActivity()) {
                    @Override
                    public void onSuccess(int code, String msg, LoginTokenResp resp) {
                        Repository.getInstance().setUserToken(resp.getToken());
                        LoginCallback.loginSuccess();
                        AccountsRepository.getInstance().setLoginMode(LoginMode.qq);
                        finishActivity();
                    }

                    @Override
                    public void onFinish() {
                    }
                }));
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Makes the status bar transparent and lets the layout draw beneath it.
     */
    private void setImmTheme() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);

        // From API 23 the flags are set again with the light status bar flag, so the status bar
        // icons are drawn dark on the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
