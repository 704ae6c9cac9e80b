/*
 * A single callback for a screen whose only action is going back.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface ActivityQuickLoginProblemListener {
    void onBackClick(View view);
}
