/*
 * Shows a two-button prompt: the four strings and the dialog itself are bound as layout variables,
 * and each click method dismisses the dialog before calling back.
 */
package net.torvetor.framework.base;

import android.content.Context;
import android.view.View;

import net.torvetor.framework.BR;
import net.torvetor.framework.R;

/**
 * Title, message and an agree/refuse pair (layout dialog_modal); either button closes it and then
 * tells the listener.
 */
public class ModalDialog extends BaseDialog {

    public interface OnModalListener {
        void onAgree();

        void onRefuse();
    }

    private final String title;
    private final String message;
    private final String agree;
    private final String refuse;
    private final OnModalListener listener;

    public ModalDialog(Context context, String title, String message, String agree, String refuse, OnModalListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.agree = agree;
        this.refuse = refuse;
        this.listener = listener;
    }

    @Override
    protected DataBindingConfig initDataBindingConfig() {
        // This dialog, not the OnModalListener, is bound as listener; the caller's listener is
        // reached only through onAgreeClick and onRefuseClick.
        return new DataBindingConfig(R.layout.dialog_modal)
                .addBindingParams(BR.title, title)
                .addBindingParams(BR.message, message)
                .addBindingParams(BR.agree, agree)
                .addBindingParams(BR.refuse, refuse)
                .addBindingParams(BR.listener, this);
    }

    public void onAgreeClick(View view) {
        // Dismissed before the callback, so the dialog is already closing when the listener runs;
        // the listener is called without a null check and must be set.
        dismiss();
        listener.onAgree();
    }

    public void onRefuseClick(View view) {
        dismiss();
        listener.onRefuse();
    }
}
