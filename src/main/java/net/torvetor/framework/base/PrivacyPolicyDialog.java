/*
 * Builds the consent text as one spannable: an intro, a link labelled as the user agreement, a
 * joining word, a link for the privacy policy and an outro, all taken from string resources. Each
 * link opens its URL in WebActivity with its label as the title. The text and the dialog itself
 * are bound into the layout.
 */
package net.torvetor.framework.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.torvetor.framework.BR;
import net.torvetor.framework.Config;
import net.torvetor.framework.R;
import net.torvetor.framework.base.listener.DialogPrivacyPolicyListener;
import net.torvetor.framework.repository.Repository;

/**
 * The consent prompt (layout dialog_privacy_policy): the text links the user agreement and the
 * privacy policy pages (opened in WebActivity). Agreeing records the consent in Repository, so
 * Repository.privacyPolicyIsReminder() turns false, and then calls onAgree; refusing records
 * nothing and calls onRefuse.
 */
public class PrivacyPolicyDialog extends BaseDialog implements DialogPrivacyPolicyListener {

    private final String agreementUrl;
    private final String privacyUrl;
    private final Config.OnPrivacyAgreementListener onAgree;
    private final Runnable onRefuse;

    public PrivacyPolicyDialog(Context context, String agreementUrl, String privacyUrl,
                               Config.OnPrivacyAgreementListener onAgree, Runnable onRefuse) {
        super(context);
        this.agreementUrl = agreementUrl;
        this.privacyUrl = privacyUrl;
        this.onAgree = onAgree;
        this.onRefuse = onRefuse;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.fw_privacy_policy_intro));
        appendLink(text, getContext().getString(R.string.fw_user_agreement), agreementUrl);
        text.append(getContext().getString(R.string.fw_and));
        appendLink(text, getContext().getString(R.string.fw_privacy_policy), privacyUrl);
        text.append(getContext().getString(R.string.fw_privacy_policy_outro));
        return new DataBindingConfig(R.layout.dialog_privacy_policy)
                .addBindingParams(BR.privacyPolicy, text)
                .addBindingParams(BR.listener, this);
    }

    /**
     * Without LinkMovementMethod the ClickableSpans get no taps; this runs after setContentView in
     * BaseDialog.onCreate, so the view can be found.
     */
    @Override
    protected void initView() {
        ((TextView) mBinding.getRoot().findViewById(R.id.privacyPolicyText)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String label, String url) {
        // start is taken before the append so the span covers exactly the label: with 12
        // characters already present and a 4-character label, the span runs from 12 to 16.
        int start = text.length();
        text.append(label);
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after the label, such as the joining word,
        // out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // getContext() is the dialog's context; when it is not an Activity,
                // WebActivity.start adds NEW_TASK.
                WebActivity.start(getContext(), url, label);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the link is drawn in the
                // theme colour without the default underline.
                ds.setColor(Config.getInstance().getThemeColor());
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onAgreeClick(View view) {
        // Consent is recorded before the callback, so onAgree already finds it stored.
        Repository.getInstance().agreePrivacyPolicy();
        dismiss();
        if (onAgree != null) onAgree.agree();
    }

    @Override
    public void onRefuseClick(View view) {
        dismiss();
        if (onRefuse != null) onRefuse.run();
    }
}
