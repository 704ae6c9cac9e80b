/*
 * Click callbacks that also extend View.OnFocusChangeListener and TextWatcher, so one object
 * reacts to clicks, focus and typing.
 */
package net.torvetor.accounts.activity.listener;

import android.text.TextWatcher;
import android.view.View;

public interface ActivityRegisterListener extends View.OnFocusChangeListener, TextWatcher {
    void onBackClick(View view);

    void onNextClick(View view);

    void onClearTextClick(View view);

}
