/*
 * Dialog callbacks for confirm, cancel and onChangeGraphicVeriClick, each given the clicked View.
 */
package net.torvetor.accounts.activity.listener;

import android.view.View;

public interface DialogGraphicVeriListener {
    void onConfirmClick(View view);

    void onCancelClick(View view);

    void onChangeGraphicVeriClick(View view);
}
