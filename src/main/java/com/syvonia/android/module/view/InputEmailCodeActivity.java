/*
 * Screen for entering a four-character code sent to the phone passed in the intent, checking it,
 * and then moving on to PasswordActivity. Key presses from NumberKeyView append to or trim the
 * content string. setText then redraws the four boxes, marking the next empty box with a blinking
 * cursor, and the fourth character starts the check through InputEmailCodePre. A 60-second RxJava
 * countdown starts when the screen opens and again on each resend; the disposable field also
 * serves as the flag that a countdown is running. An image captcha dialog is built on demand and
 * feeds its text into a new code request.
 */
package com.syvonia.android.module.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.dialog.CaptchaDialog;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.http.bean.FormatBean;
import com.syvonia.android.module.presenter.InputEmailCodePre;
import com.syvonia.android.module.viewinterface.InitCaptchaPhoneView;
import com.syvonia.android.module.viewinterface.InitHttpBeanView;
import com.syvonia.android.util.StringUtil;
import com.syvonia.android.util.ToastUtil;
import com.syvonia.android.view.NumberKeyView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Deprecated
public class InputEmailCodeActivity extends SimpleActivity implements InitCaptchaPhoneView, InitHttpBeanView<FormatBean>, DialogOnListener {


    NumberKeyView keyboardKey;
    TextView phoneText;
    TextView resendBtn;
    TextView errMsg;

    /**
     * codeText_n shows the nth character of content, or nothing.
     */
    TextView codeText_1;
    TextView codeText_2;
    TextView codeText_3;
    TextView codeText_4;

    /**
     * Box backgrounds: the box waiting for input gets input_email_code_sel and the others
     * input_email_code_def.
     */
    FrameLayout code_1_layout;
    FrameLayout code_2_layout;
    FrameLayout code_3_layout;
    FrameLayout code_4_layout;

    /**
     * Cursor views; setText leaves at most one of them visible and animating.
     */
    View code_anim_1;
    View code_anim_2;
    View code_anim_3;
    View code_anim_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_email_code);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks no longer update this activity's views after
        // it is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        keyboardKey = findViewById(R.id.keyboard_key);
        phoneText = findViewById(R.id.phone_text);
        resendBtn = findViewById(R.id.resend_btn);
        errMsg = findViewById(R.id.err_msg);

        codeText_1 = findViewById(R.id.code_text_1);
        codeText_2 = findViewById(R.id.code_text_2);
        codeText_3 = findViewById(R.id.code_text_3);
        codeText_4 = findViewById(R.id.code_text_4);

        code_anim_1 = findViewById(R.id.code_anim_1);
        code_anim_2 = findViewById(R.id.code_anim_2);
        code_anim_3 = findViewById(R.id.code_anim_3);
        code_anim_4 = findViewById(R.id.code_anim_4);

        code_1_layout = findViewById(R.id.code_1_layout);
        code_2_layout = findViewById(R.id.code_2_layout);
        code_3_layout = findViewById(R.id.code_3_layout);
        code_4_layout = findViewById(R.id.code_4_layout);
    }

    /**
     * Holds the subscription only while a countdown runs; onComplete sets it back to null, and the
     * resend button acts only when it is null.
     */
    Disposable disposable;
    /**
     * Read from the intent and forwarded to PasswordActivity after a successful check.
     */
    String type;
    String phone;
    InputEmailCodePre inputEmailCodePre;

    private void initCenter(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");

        // The presenter receives the same type extra that is stored in type.
        inputEmailCodePre = new InputEmailCodePre(mActivity, getIntent().getStringExtra("type"));
        phone = getIntent().getStringExtra("phone");

        phoneText.setText(phone);

        // content is still empty here, so this draws four blank boxes with the cursor in the
        // first.
        setText(getContent());

        // 60-second countdown before the code can be requested again
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the toast layout as the countdown starts, then stores d so
                        // onDestroy and the resend guard can see it.
                        ToastUtil.layout(mActivity, R.layout.toast_layout);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // interval starts at 0 with no delay and take(60) passes ticks 0 to 59, so
                        // the label counts down from 60 to 1.
                        resendBtn.setText((60 - aLong) + "秒后重新获取");
                        resendBtn.setTextColor(Color.parseColor("#C6C6CB"));
                        resendBtn.setBackgroundResource(R.drawable.input_email_code_def);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs right after the 60th tick: restores the resend look and clears
                        // disposable, which lets the resend button work again.
                        resendBtn.setText("重新发送");
                        resendBtn.setTextColor(Color.parseColor("#4B67F5"));
                        resendBtn.setBackgroundResource(R.drawable.input_email_code_sel);
                        disposable.dispose();
                        disposable = null;
                    }
                });
    }


    /**
     * Code typed so far, 0 to 4 characters; it starts empty rather than null because setContent
     * and setText read its length.
     */
    private String content = "";
    CaptchaDialog captchaDialog;

    public CaptchaDialog getCaptchaDialog() {
        // Built on first use with this activity as the button listener; success and onBtnCancel
        // set it back to null, so the next call builds a new dialog.
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(mActivity);
            captchaDialog.setDialogOnListener(this);
        }
        return captchaDialog;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Appends only while fewer than 4 characters are held, so key presses after the fourth are
        // dropped; for example "123" plus "4" gives "1234", and the redraw then starts the check.
        if (this.content.length() < 4) {
            this.content += content;
            setText(this.content);
        }
    }

    public void onDelContent() {
        // Removes the last character and does nothing when content is empty; "12" becomes "1" and
        // the cursor moves back to the second box.
        if (this.content.length() > 0) {
            this.content = this.content.substring(0, this.content.length() - 1);
            setText(this.content);
        }
    }

    private void setText(CharSequence content) {
        // Redraws from scratch: every box is first reset to the empty state with the cursor in box
        // 1. Each length check below then fills one more box and moves the cursor one box further,
        // overriding the block before it. For "12" the first two blocks run, leaving text in boxes
        // 1 and 2 and the cursor in box 3.
        codeText_1.setText("");
        codeText_2.setText("");
        codeText_3.setText("");
        codeText_4.setText("");
        code_1_layout.setBackgroundResource(R.drawable.input_email_code_sel);
        code_2_layout.setBackgroundResource(R.drawable.input_email_code_def);
        code_3_layout.setBackgroundResource(R.drawable.input_email_code_def);
        code_4_layout.setBackgroundResource(R.drawable.input_email_code_def);
        code_anim_1.setVisibility(View.VISIBLE);
        // One Animation instance is shared, and whichever block runs last starts it on the only
        // cursor left visible.
        Animation anim = AnimationUtils.loadAnimation(InputEmailCodeActivity.this, R.anim.input_cursor_anim);
        code_anim_1.startAnimation(anim);
        code_anim_2.setVisibility(View.INVISIBLE);
        code_anim_2.clearAnimation();
        code_anim_3.setVisibility(View.INVISIBLE);
        code_anim_3.clearAnimation();
        code_anim_4.setVisibility(View.INVISIBLE);
        code_anim_4.clearAnimation();


        if (content.length() > 0) {
            codeText_1.setText(content.subSequence(0, 1));
            code_2_layout.setBackgroundResource(R.drawable.input_email_code_sel);
            code_anim_2.setVisibility(View.VISIBLE);
            code_anim_2.startAnimation(anim);
            code_anim_1.setVisibility(View.INVISIBLE);
            code_anim_1.clearAnimation();
            code_anim_3.setVisibility(View.INVISIBLE);
            code_anim_3.clearAnimation();
            code_anim_4.setVisibility(View.INVISIBLE);
            code_anim_4.clearAnimation();

            code_1_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_3_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_4_layout.setBackgroundResource(R.drawable.input_email_code_def);
        }
        if (content.length() > 1) {
            codeText_2.setText(content.subSequence(1, 2));
            code_3_layout.setBackgroundResource(R.drawable.input_email_code_sel);
            code_anim_3.setVisibility(View.VISIBLE);
            code_anim_3.startAnimation(anim);
            code_anim_1.setVisibility(View.INVISIBLE);
            code_anim_1.clearAnimation();
            code_anim_2.setVisibility(View.INVISIBLE);
            code_anim_2.clearAnimation();
            code_anim_4.setVisibility(View.INVISIBLE);
            code_anim_4.clearAnimation();

            code_1_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_2_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_4_layout.setBackgroundResource(R.drawable.input_email_code_def);
        }
        if (content.length() > 2) {
            codeText_3.setText(content.subSequence(2, 3));
            code_4_layout.setBackgroundResource(R.drawable.input_email_code_sel);
            code_anim_4.setVisibility(View.VISIBLE);
            code_anim_4.startAnimation(anim);
            code_anim_1.setVisibility(View.INVISIBLE);
            code_anim_1.clearAnimation();
            code_anim_2.setVisibility(View.INVISIBLE);
            code_anim_2.clearAnimation();
            code_anim_3.setVisibility(View.INVISIBLE);
            code_anim_3.clearAnimation();

            code_1_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_2_layout.setBackgroundResource(R.drawable.input_email_code_def);
            code_3_layout.setBackgroundResource(R.drawable.input_email_code_def);
        }
        // With four characters present no cursor is shown and the code is submitted. Because
        // setContent stops at four, another check happens only after a character is deleted and
        // typed again.
        if (content.length() > 3) {
            codeText_4.setText(content.subSequence(3, 4));

            code_anim_4.setVisibility(View.INVISIBLE);
            code_anim_4.clearAnimation();
            code_anim_1.setVisibility(View.INVISIBLE);
            code_anim_1.clearAnimation();
            code_anim_2.setVisibility(View.INVISIBLE);
            code_anim_2.clearAnimation();
            code_anim_3.setVisibility(View.INVISIBLE);
            code_anim_3.clearAnimation();

            onFinish();
        }

    }

    private void onFinish() {
        // Sends phone and code to the presenter; the answer comes back through
        // initView(FormatBean).
        inputEmailCodePre.getCaptchaSmsCheck(phone, getContent(), this);
    }

    private void initAction() {
        // Digits and deletes from the on-screen keyboard are the only way content changes.
        keyboardKey.setKeyBoardListener(new NumberKeyView.KeyBoardListener() {
            @Override
            public void setNum(String num) {
                setContent(num);
            }

            @Override
            public void onDel() {
                onDelContent();
            }
        });

        resendBtn.setOnClickListener(v -> {
            // While a countdown runs the click is ignored; otherwise it requests a new code and
            // starts the same 60-second countdown as initCenter, without the toast.
            if (disposable == null) {
                inputEmailCodePre.getCaptchaPhone(phone, InputEmailCodeActivity.this);
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                resendBtn.setText((60 - aLong) + "秒后重新获取");
                                resendBtn.setTextColor(Color.parseColor("#C6C6CB"));
                                resendBtn.setBackgroundResource(R.drawable.input_email_code_def);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                resendBtn.setText("重新发送");
                                resendBtn.setTextColor(Color.parseColor("#4B67F5"));
                                resendBtn.setBackgroundResource(R.drawable.input_email_code_sel);
                                disposable.dispose();
                                disposable = null;
                            }
                        });
            }
        });
    }

    @Override
    public void displayCaptchaImgView() {
        // Shows the captcha dialog, creating it first if there is none.
        getCaptchaDialog().play();
    }

    @Override
    public void success() {
        // Closes and drops any open captcha dialog, then shows the toast layout.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
        ToastUtil.layout(mActivity, R.layout.toast_layout);
    }

    @Override
    public void onBtnOk() {
        // Repeats the code request with the captcha text; a blank entry only shows a toast and
        // leaves the dialog open.
        String captcha = getCaptchaDialog().getEditCaptchaContent();
        if (StringUtil.isString(captcha)) {
            inputEmailCodePre.getCaptchaPhone(phone, captcha, this);
        } else {
            ToastUtils.showShort("请输入验证码");
        }
    }

    @Override
    public void onBtnCancel() {
        // Closes the dialog and clears the reference so getCaptchaDialog builds a new one next
        // time.
        if (captchaDialog != null) {
            captchaDialog.cancel();
            captchaDialog = null;
        }
    }

    @Override
    public void initView(FormatBean formatBean) {
        // Result of the code check. Code 0 shows the error line and keeps the typed content, so
        // the user deletes and retypes to try again. Any other code hides the error and opens
        // PasswordActivity with type, phone and the typed code as captcha_sms.
        if (formatBean.getCode() == 0) {
            errMsg.setVisibility(View.VISIBLE);
        } else {
            errMsg.setVisibility(View.GONE);
            Intent to = new Intent(mActivity, PasswordActivity.class);
            to.putExtra("type", type);
            to.putExtra("phone", phone);
            to.putExtra("captcha_sms", getContent());
            startActivity(to);
        }
    }

    @Override
    public void onError(Exception e) {

    }
}
