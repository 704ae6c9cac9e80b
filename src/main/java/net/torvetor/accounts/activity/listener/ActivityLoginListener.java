/*
 * Click callbacks for a login screen, each receiving the clicked View. Extending
 * View.OnFocusChangeListener means an implementer also gets focus changes and can be set directly
 * as a view's focus listener.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface ActivityLoginListener extends View.OnFocusChangeListener {
    void onRegisterClick(View view);

    void onResetPasswordClick(View view);

    void onChangePasswordVisibleClick(View view);

    void onLoginClick(View view);

    void onQQLoginClick(View view);

    void onWechatLoginClick(View view);

    void onBackClick(View view);

    void onClearPhoneClick(View view);

    void onClearPasswordClick(View view);

    void onUserAgreementClick(View view);

    void onPrivacyPolicyClick(View view);
}
