/*
 * Callbacks for a screen with send-code and next actions that also extends TextWatcher and
 * View.OnFocusChangeListener.
 */
package net.torvetor.accounts.activity.listener;

import android.text.TextWatcher;
import android.view.View;

public interface ActivitySmscaptchaListener extends TextWatcher, View.OnFocusChangeListener {
    void onBackClick(View view);

    void onSendVeriCodeClick(View view);

    void onNextClick(View view);
}
