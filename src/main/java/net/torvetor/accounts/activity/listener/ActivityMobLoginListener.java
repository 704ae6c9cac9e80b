/*
 * Callbacks for a login screen. The four login actions also receive the Activity and an RxJava
 * Consumer<Boolean>, through which the implementer passes a boolean outcome back to the caller.
 * The other callbacks get only the View, and applyPrivacy takes a boolean directly.
 */
package net.torvetor.accounts.activity.listener;

import android.app.Activity;
import android.view.View;

import io.reactivex.functions.Consumer;

public interface ActivityMobLoginListener {
    void onBackClick(View view);

    void onQuickLoginClick(Activity activity, View view, Consumer<Boolean> consumer);

    void onMobileLoginClick(Activity activity, View view, Consumer<Boolean> consumer);

    void onQQLoginClick(Activity activity, View view, Consumer<Boolean> consumer);

    void onWechatLoginClick(Activity activity, View view, Consumer<Boolean> consumer);

    void onCheckChangeClick(View view);

    void onUserAgreementClick(View view);

    void onPrivacyPolicyClick(View view);

    void applyPrivacy(boolean check);

    void onProblemClick(View view);

}
