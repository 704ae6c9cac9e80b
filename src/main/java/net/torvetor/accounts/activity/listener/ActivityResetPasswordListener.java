/*
 * Click callbacks, including a password-visibility toggle, combined with
 * View.OnFocusChangeListener and TextWatcher so one implementer serves clicks, focus and text
 * changes.
 */
package net.torvetor.accounts.activity.listener;

import android.text.TextWatcher;
import android.view.View;

public interface ActivityResetPasswordListener extends View.OnFocusChangeListener, TextWatcher{
    void onBackClick(View view);

    void onChangePasswordVisibleClick(View view);

    void onNextClick(View view);

    void onClearTextClick(View view);

}
