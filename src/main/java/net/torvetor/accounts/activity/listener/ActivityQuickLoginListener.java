/*
 * Click callbacks for a login screen, each receiving only the clicked View, with no Activity or
 * Consumer result as in the Mob variant.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface ActivityQuickLoginListener {
    void onBackClick(View view);

    void onQuickLoginClick(View view);

    void onMobileLoginClick(View view);

    void onQQLoginClick(View view);

    void onWechatLoginClick(View view);

    void onUserAgreementClick(View view);

    void onPrivacyPolicyClick(View view);

    void onCheckChangeClick(View view);

    void onProblemClick(View view);
}
