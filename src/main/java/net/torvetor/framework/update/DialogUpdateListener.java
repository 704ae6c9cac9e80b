package net.torvetor.framework.update;

import android.view.View;

/**
 * Clicks of the two buttons of dialog_update.
 */
public interface DialogUpdateListener {
    void onUpdateClick(View view);

    void onCancelClick(View view);
}
