/*
 * Builds a centered, non-cancelable agreement prompt whose sentence links to the user agreement,
 * the privacy policy and, optionally, one extra named document. setMessage must be called before
 * the first show, because onCreate builds the styled text once from messages and url. It then
 * binds that text and the DialogLoginTipListener to the layout. Each link is a ClickableSpan that
 * calls the listener, paired with a blue ForegroundColorSpan over the same character range, with
 * underlines turned off.
 */
package net.torvetor.accounts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import net.torvetor.accounts.BR;
import net.torvetor.accounts.R;
import net.torvetor.accounts.activity.listener.DialogLoginTipListener;
import net.torvetor.accounts.databinding.AccountsDialogLoginTipBinding;
import net.torvetor.framework.utils.StringUtil;

public class LoginTipDialog extends Dialog {
    private AccountsDialogLoginTipBinding mBinding;
    private Context context;
    private DialogLoginTipListener listener;
    /**
     * Built once in getContentSpan and bound to the layout as ssb.
     */
    private SpannableStringBuilder spannable;
    /**
     * Optional name of an extra document appended to the sentence; url is what
     * onServiceProviderClick receives when that name is tapped.
     */
    private String messages;
    private String url;

    public LoginTipDialog(Context context, DialogLoginTipListener listener) {
        this(context, 0, listener);
    }

    public LoginTipDialog(Context context, int themeResId, DialogLoginTipListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Takes effect only if called before onCreate runs, that is before the first show; later calls
     * do not rebuild the text.
     */
    public void setMessage(String messages, String url) {
        this.messages = messages;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflation so the spannable exists when it is bound as ssb.
        getContentSpan();
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.accounts_dialog_login_tip, null, false);
        mBinding.setVariable(BR.listener, this.listener);
        mBinding.setVariable(BR.ssb, spannable);
        setContentView(mBinding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = new DisplayMetrics();
        Window dialogWindow = getWindow();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 80% of the display width, truncated: for example, 864 pixels on a 1080-pixel display.
        lp.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.transpant);
    }

    private void getContentSpan() {
        // The fixed sentence is 40 characters long. When StringUtil.isString accepts messages, a
        // separator follows at index 40 and messages starts at index 41.
        String text = "为了更好的保障您的合法权益，请您阅读并同意以下协议《用户服务协议》及《隐私政策》" + (StringUtil.isString(this.messages) ? "、" + this.messages : "");
        spannable = new SpannableStringBuilder(text);
        // Offsets 25 to 33 cover the first bracketed title, brackets included (indices 25 through
        // 32). These hard-coded offsets, and those below, must change whenever the fixed sentence
        // changes.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                if (listener != null) listener.onUserAgreementClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turning off the underline leaves each link styled only by the color span added
                // below.
                ds.setUnderlineText(false);
            }
        }, 25, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 34 to 40 cover the second bracketed title, indices 34 through 39, which ends the
        // fixed sentence.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                if (listener != null) listener.onPrivacyPolicyClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (StringUtil.isString(messages)) {
            // Covers exactly the appended name: for a four-character messages, indices 41 through
            // 44, with end 45.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    // Unlike the two fixed links, this passes the url from setMessage rather than
                    // the view.
                    if (listener != null) listener.onServiceProviderClick(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 41, 41 + messages.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The color spans repeat the click ranges so every link shows the same blue.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#17549B")), 25, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#17549B")), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (StringUtil.isString(messages)) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#17549B")), 41, 41 + messages.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
