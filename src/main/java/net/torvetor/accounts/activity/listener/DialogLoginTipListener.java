/*
 * Dialog callbacks that are given the clicked View, except onServiceProviderClick, which receives
 * the provider as a String.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface DialogLoginTipListener {
    void onConfirmClick(View view);

    void onCancelClick(View view);

    void onServiceProviderClick(String serviceProvider);

    void onUserAgreementClick(View view);

    void onPrivacyPolicyClick(View view);
}
