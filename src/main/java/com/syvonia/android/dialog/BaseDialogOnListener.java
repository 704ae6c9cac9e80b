/*
 * Adapter for DialogOnListener that forwards onBtnOk to the abstract onOkBtn and ignores cancel,
 * so subclasses only implement the OK action.
 */
package com.syvonia.android.dialog;

public abstract class BaseDialogOnListener implements DialogOnListener {

    @Override
    public void onBtnOk() {

        onOkBtn();
    }
    @Override
    public void onBtnCancel() {

    }

    public abstract void onOkBtn();

}
