/*
 * Two-button callback contract: onBtnOk for confirm and onBtnCancel for cancel.
 */
package com.syvonia.android.dialog;

public interface DialogOnListener  {
     void onBtnOk();
     void onBtnCancel();
}
