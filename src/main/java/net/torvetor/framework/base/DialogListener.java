package net.torvetor.framework.base;

import android.view.View;

/**
 * Clicks of the two buttons of dialog_text.
 */
public interface DialogListener {
    void onConfirmClick(View view);

    void onCancelClick(View view);
}
