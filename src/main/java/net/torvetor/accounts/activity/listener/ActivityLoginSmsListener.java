/*
 * Click callbacks for an SMS login screen that also extends View.OnFocusChangeListener and
 * TextWatcher, so a single implementer handles clicks, focus changes and text edits.
 */
package net.torvetor.accounts.activity.listener;

import android.text.TextWatcher;
import android.view.View;

public interface ActivityLoginSmsListener extends View.OnFocusChangeListener, TextWatcher {
    void onBackClick(View view);

    void onPasswordLoginClick(View view);

    void onNextClick(View view);

    void onClearTextClick(View view);

    void onQQLoginClick(View view);

    void onWechatLoginClick(View view);

    void onUserAgreementClick(View view);

    void onPrivacyPolicyClick(View view);
}
