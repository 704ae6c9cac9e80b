package net.torvetor.framework.base.listener;

import android.view.View;

/**
 * Clicks of the two buttons of dialog_privacy_policy.
 */
public interface DialogPrivacyPolicyListener {
    void onAgreeClick(View view);

    void onRefuseClick(View view);
}
